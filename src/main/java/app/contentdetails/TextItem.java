/*
 * State for animator child 1 that puts one string into the TextView at that position.
 */
package app.contentdetails;

import android.view.View;
import android.widget.TextView;

final class TextItem extends ViewItem {

    final String   text;

    TextItem(final String text) {
        super(1);
        this.text = text;
    }

    @Override
    final void bind(final View view) {
        ((TextView) view).setText(text);
    }

}
