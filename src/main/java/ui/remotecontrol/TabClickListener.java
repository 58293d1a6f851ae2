/*
 * Switches the remote view to the tab held at the clicked list position.
 */
package ui.remotecontrol;

import android.view.View;
import android.widget.AdapterView;

final class TabClickListener implements AdapterView.OnItemClickListener
{
   private final RemoteControlView view;

   TabClickListener(RemoteControlView view)
   {
      this.view = view;
   }

   @Override
   public final void onItemClick(AdapterView adapterView, View stringView, int position, long id)
   {
      // switch tab
      view.selectTab((RemoteTab)adapterView.getItemAtPosition(position));
   }
}
