/*
 * Declares no members; it behaves exactly as its MediaPlayerActivity base.
 */
package com.alvavia.android.flowpanama;

import app.player.core.MediaPlayerActivity;

public class ClientMediaPlayerActivity extends MediaPlayerActivity {

}
