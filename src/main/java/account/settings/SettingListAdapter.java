/*
 * Binds a fixed array of setting groups to a list, one row per group showing the group's localized
 * name. getItem returns the group itself, which the click listener in AccountSettingsListFragment
 * casts back to SettingGroup, and the item id is just the position.
 */
package account.settings;

import app.config2.SettingGroup;
import app.settings2.SettingName;
import app.ui.ResourceIdLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

final class SettingListAdapter extends BaseAdapter {

   private final SettingGroup[] settings;


   SettingListAdapter(SettingGroup[] settings) {
      this.settings = settings;
   }

   public final int getCount() {
      return this.settings.length;
   }

   public final Object getItem(int position) {
      return this.settings[position];
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      View view;
      // A recycled row is reused as is, so only the label changes; a new row is inflated without
      // attaching it, because the list adds it itself.
      if(convertView == null) {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_setting_list_item, parent, false);
      } else {
         view = convertView;
      }

      SettingName name = SettingName.fromName(this.settings[position].identity);
      CharSequence label = ResourceIdLookup.getLocalizedString(parent.getContext(), name);
      ((TextView)view).setText(label);
      return view;
   }
}
