/*
 * Turns a selected profile and an ordered map of category titles to entries into the flat row list
 * of the drawer menu. Each row inflates and binds itself through its own layout id and bindView.
 * setItems replaces the whole list and notifies the list view, while the other methods only read
 * it.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.catalog.NamedItem;
import app.settings.UserAccount;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Manages the content of the drawer menu
 */
final class DockingMenuAdapter extends BaseAdapter {
    /**
     * After any setItems call, position 0 holds the user row, followed by each category header and
     * then that category's entries.
     */
    final List<MenuItemType> items = new ArrayList<MenuItemType>();

    public final void setItems(UserAccount selectedProfile, LinkedHashMap<String, List<NamedItem>> menuCategories) {

        items.clear();

        items.add(new UserMenuItem(selectedProfile));

        // Example: the categories {Entertainment: [A, B], Other: [C]} give the rows User,
        // Entertainment, A, B, Other, C, so getCount returns 6. The order follows the map's
        // insertion order.
        for(String groupId : menuCategories.keySet()) {
            items.add(new CategoryMenuItem(groupId));
            for(NamedItem item : menuCategories.get(groupId)) {
                items.add(new NavigationMenuItem(item));
            }
        }

        notifyDataSetChanged();
    }


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setItems changes the list.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        MenuItemType item = items.get(position);
        return item.getViewType();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuItemType menuItem = items.get(position);

        // The list view passes back only a recycled view of the same view type as this position,
        // so bindView can reuse it without a new inflate.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(menuItem.getLayoutId(), parent, false);
        }

        menuItem.bindView(convertView);

        return convertView;
    }

    @Override
    public final int getViewTypeCount() {
        // Must cover every value getViewType returns; setItems creates three row classes.
        return 3;
    }

}
