/*
 * ViewItem for animator child 1. The view is a TextView and shows the lines joined with newlines.
 */
package app.contentdetails;

import android.view.View;
import android.widget.TextView;

import app.util.StringUtils;

public final class LinesItem extends ViewItem {

    public final String[] lines;

    public LinesItem(final String[] lines) {
        super(1);

        this.lines = lines;
    }

    @Override
    final void bind(final View view) {
        final TextView textView = (TextView) view;
        textView.setText(StringUtils.join("\n", lines));
    }

}
