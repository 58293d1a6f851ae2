/*
 * Click handler for the error page's retry button, restarting device loading from the first step
 * through its fragment.
 */
package ui.remotecontrol;

import android.view.View;

final class RetryClickListener implements View.OnClickListener
{
   private final RemoteControlFragment fragment;

   RetryClickListener(RemoteControlFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view)
   {
      fragment.reloadDevices();
   }
}
