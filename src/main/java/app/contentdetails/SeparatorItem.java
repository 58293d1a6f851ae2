/*
 * Separator row: its zero-height view carries no data, so binding does nothing.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;

final class SeparatorItem extends DetailItem {

    SeparatorItem() {
        super(DetailLayout.POSTER_SEPARATOR);
    }

    @Override
    final void bind(final View view, final ViewGroup parent) {
       // nothing to do...
    }

}
