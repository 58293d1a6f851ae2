/*
 * Lists the remote's tabs, each naming its label string. A tab's ordinal picks the shown page, so
 * declaration order must match the page switcher's children.
 */
package ui.remotecontrol;

import com.alvavia.android.flowpanama.R;

public enum RemoteTab
{
   FUNCTIONS
   {
      @Override
      public final int getLabelResource()
      {
         return R.string.remote_control_label_tab_functions;
      }
   },

   NUMBERS
   {
      @Override
      public final int getLabelResource()
      {
         return R.string.remote_control_label_tab_numbers;
      }
   };

   public abstract int getLabelResource();
}
