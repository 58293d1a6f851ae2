/*
 * Supplies the tab strip with one label per RemoteTab in declaration order. The selected tab is
 * drawn bold in the selected colour and the others plainly. The view sets selectedTab before
 * calling setAdapter. A view handed back for reuse is restyled instead of inflated again.
 */
package ui.remotecontrol;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public final class TabListAdapter extends BaseAdapter
{
   private final RemoteTab[] tabs = RemoteTab.values();

   /**
    * Left null until set; while null, no tab matches and every label is drawn as normal.
    */
   RemoteTab selectedTab;

   @Override
   public final int getCount()
   {
      return tabs.length;
   }

   @Override
   public final Object getItem(int position)
   {
      return tabs[position];
   }

   @Override
   public final long getItemId(int position)
   {
      // Tabs are fixed, so the position serves as a stable id.
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent)
   {
      TextView labelView = convertView == null ? (TextView)LayoutInflater.from(parent.getContext()).
                           inflate(R.layout.remote_control_tab_item, parent, false) :
                           (TextView)convertView;

      RemoteTab item = tabs[position];
      labelView.setText(item.getLabelResource());

      Resources resources = parent.getResources();
      // Both branches set colour and typeface, so a reused view that was bold does not keep that
      // style for an unselected tab.
      if (item == selectedTab)
      {
         labelView.setTextColor(resources.getColor(R.color.navigation_item_selected));
         labelView.setTypeface(null, Typeface.BOLD);
      }
      else
      {
         labelView.setTextColor(resources.getColor(R.color.navigation_item_normal));
         labelView.setTypeface(null, Typeface.NORMAL);
      }

      return labelView;
   }
}
