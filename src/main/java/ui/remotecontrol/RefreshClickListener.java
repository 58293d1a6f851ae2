/*
 * Click handler on the refresh button that has its fragment reload playback state for the selected
 * device.
 */
package ui.remotecontrol;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener
{
   private final RemoteControlFragment fragment;

   RefreshClickListener(RemoteControlFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view)
   {
      fragment.refreshPlayback();
   }
}
