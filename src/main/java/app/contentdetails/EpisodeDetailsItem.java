/*
 * Detail row holding a single piece of episode text. Its EPISODE_DETAILS view is itself the
 * TextView, so bind casts the whole view instead of looking up a child.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class EpisodeDetailsItem extends DetailItem {

    private final CharSequence    text;

    public EpisodeDetailsItem(final CharSequence text) {
        super(DetailLayout.EPISODE_DETAILS);
        this.text = text;
    }

    @Override
    final void bind(final View view, final ViewGroup parent) {
        ((TextView) view).setText(text);
    }

}
