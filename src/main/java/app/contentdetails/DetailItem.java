/*
 * Base for rows on the content details screen. Each item names the DetailLayout that creates its
 * view and binds its own data into that view later.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;

abstract class DetailItem {

    final DetailLayout    layout;

    DetailItem(final DetailLayout layout) {
        this.layout = layout;
    }

    abstract void bind(View view, ViewGroup parent);

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DetailItem)) {
            return false;
        }

        final DetailItem other = (DetailItem) obj;

        // Only the layout is compared, so two items with the same layout are equal whatever data
        // they hold, and hashCode matches by using the ordinal.
        return layout == other.layout;
    }

    @Override
    public int hashCode() {
        return layout.ordinal();
    }

}
