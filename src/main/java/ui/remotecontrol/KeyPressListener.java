/*
 * Single-method callback receiving one remote key code per press.
 */
package ui.remotecontrol;

import com.alvavia.mint.console.framework.remotecontrol.KeyCode;

public interface KeyPressListener
{
   void onKey(KeyCode keyCode);
}
