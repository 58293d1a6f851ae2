/*
 * Declares no members; event handling is inherited from MediaButtonReceiver unchanged.
 */
package com.alvavia.android.flowpanama;

import app.main.MediaButtonReceiver;

public class ClientMediaButtonEventReceiver extends MediaButtonReceiver {

}
