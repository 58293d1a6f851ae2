/*
 * Contract for menu rows: view type, layout resource to inflate, and view binding.
 */
package app.main;

import android.view.View;

interface MenuItemType {

    int getViewType();

    void bindView(View view);

    int getLayoutId();
}
