/*
 * Non-interactive menu row that shows a category heading in a single TextView, using view type 1.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

final class CategoryMenuItem implements MenuItemType {
    private final String label;

    CategoryMenuItem(String label) {
        this.label = label;
    }


    @Override
    public final int getViewType() {
        return 1;
    }


    @Override
    public final void bindView(View view) {

        TextView textView = (TextView) view;

        textView.setText(label);

        // All three flags are turned off so the heading can't be tapped, selected or focused like
        // a navigation row.
        textView.setClickable(false);
        textView.setEnabled(false);
        textView.setFocusable(false);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.docking_menu_category_item;
    }
}
