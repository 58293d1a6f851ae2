/*
 * Supplies the layout for the account settings list and puts a SettingListAdapter over a given
 * group array into its list view.
 */
package account.settings;

import app.config2.SettingGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.fragments.ListViewWrapper;

import com.alvavia.android.flowpanama.R;

public class SettingsListView extends ListViewWrapper {

   protected final View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.account_setting_list, parent, false);
   }

   protected final AdapterView findAdapterView(View view) {
      return (AdapterView)view.findViewById(R.id.AccountSettingsList);
   }

   final void setSettings(SettingGroup[] settings) {
      View root = this.view;
      // Before the view exists there is no list to fill, so the call is ignored rather than
      // queued.
      if(root == null) {
         return;
      }

      AdapterView listView = this.findAdapterView(root);
      // Each call installs a new adapter, replacing whatever groups were shown before.
      SettingListAdapter adapter = new SettingListAdapter(settings);
      listView.setAdapter(adapter);
   }
}
