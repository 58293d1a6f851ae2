/*
 * Inflates the settings list layout, finds its AdapterView by id, and gives it an adapter over
 * every SettingItem in enum order. Each row is the inflated item layout, treated as a TextView
 * that shows the item's title.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.fragments.ListViewWrapper;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Collections;

public class SettingsListFragment extends ListViewWrapper {

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_setting_list, container, false);
        AdapterView listView = findAdapterView(view);
        // createView and the base class use the same lookup, so the adapter lands on the list that
        // findAdapterView returns.
        listView.setAdapter(new SettingsListFragment.SettingsListAdapter());
        return view;
    }

    @Override
    protected final AdapterView findAdapterView(View view) {
        return (AdapterView) view.findViewById(R.id.AccountSettingsList);
    }

    private static final class SettingsListAdapter extends BaseAdapter {

        /**
         * Copied from SettingItem.values() once, so position n is the nth constant.
         */
        private final ArrayList<SettingItem> items;

        private SettingsListAdapter() {
            items = new ArrayList<>();
            Collections.addAll(items, SettingItem.values());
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
            // The position doubles as the id, which is stable because the list never changes.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; a new row is inflated only when none is passed in.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.account_setting_list_item, parent, false);
            }

            SettingItem item = items.get(position);
            // The item layout's root must be a TextView, or the cast throws.
            TextView nameText = (TextView) convertView;
            nameText.setText(item.titleResId);
            return convertView;
        }
    }
}
