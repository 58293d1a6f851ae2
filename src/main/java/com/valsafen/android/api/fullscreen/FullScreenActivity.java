package com.valsafen.android.api.fullscreen;

import com.valsafen.android.internal.fullscreen.FullScreenActivityImpl;

/**
 * The activity that shows a player in full screen. Apps may extend it and set their class on the
 * player's full-screen manager; it must be declared in the app's manifest.
 */
public class FullScreenActivity extends FullScreenActivityImpl {
}
