/*
 * Genres row that fills a header and a joined value from the genre array.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.util.StringUtils;

public final class GenresItem extends DetailItem {

    private final String[] genres;

    public GenresItem(final String[] genres) {
        super(DetailLayout.GENRES);
        this.genres = genres;
    }

    @Override
    final void bind(final View view, final ViewGroup parent) {
        final TextView header = (TextView) view.findViewById(R.id.GenresHeader);
        // A one-element array picks the singular header; any other length, zero included, picks
        // the plural.
        header.setText(genres.length == 1 ? R.string.content_details_label_genre
                : R.string.content_details_label_genres);

        final TextView value = (TextView) view.findViewById(R.id.GenresValue);
        // Genres are joined with a comma and a space between them.
        value.setText(StringUtils.join(", ", genres));
    }

}
