/*
 * Menu row for a navigation item, using view type 2, that shows the item's name and, when one is
 * set, its icon.
 */
package app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.catalog.Identifier;
import app.catalog.NamedItem;

import com.alvavia.android.flowpanama.R;

final class NavigationMenuItem implements MenuItemType {
    final NamedItem item;

    NavigationMenuItem(NamedItem item) {
        this.item = item;
    }


    @Override
    public final int getViewType() {
        return 2;
    }


    @Override
    public final void bindView(View view) {

        TextView nameView = (TextView) view.findViewById(R.id.docking_menu_item_name);

        Identifier identifier = item.getType();

        nameView.setText(identifier.name);

        // version is passed to setImageResource as a drawable id. A value of -1 means no icon and
        // leaves the layout's image unchanged.
        if (identifier.version != -1) {
            ((ImageView) view.findViewById(R.id.docking_menu_item_image)).setImageResource(identifier.version);
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.docking_menu_navigation_item;
    }
}
