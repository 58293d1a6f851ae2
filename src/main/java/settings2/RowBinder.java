/*
 * Base for one adapter row: layout fixes the inflated view, and bindView fills it.
 */
package settings2;

import android.view.View;

abstract class RowBinder {
    final ItemLayout layout;

    RowBinder(ItemLayout layout) {
        this.layout = layout;
    }

    abstract void bindView(View v, SettingsAdapter adapter);
}
