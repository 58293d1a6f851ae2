/*
 * Implements Cast by handing every query and lifecycle call to one ChromecastImpl created in the
 * constructor.
 */
package com.valsafen.android.internal.cast;

import android.content.Context;

import com.valsafen.android.api.cast.Cast;
import com.valsafen.android.internal.cast.chromecast.ChromecastImpl;
import com.valsafen.android.internal.event.DefaultPlayerEventDispatcher;
import com.valsafen.android.internal.util.JavaScript;

public class CastImpl implements Cast {

	private final ChromecastImpl chromecast;

	public CastImpl(Context context, JavaScript javaScript, DefaultPlayerEventDispatcher playerEventDispatcher) {
		chromecast = new ChromecastImpl(context, javaScript, playerEventDispatcher);
	}

	@Override
	public ChromecastImpl getChromecast() {
		return chromecast;
	}

	@Override
	public boolean isCasting() {
		return chromecast.isCasting();
	}

	public void onResume() {
		chromecast.onResume();
	}

	/**
	 * Pause is forwarded only while casting, whereas resume and destroy are always forwarded.
	 */
	public void onPause() {
		if (chromecast.isCasting()) {
			chromecast.onPause();
		}
	}

	public void onDestroy() {
		chromecast.onDestroy();
	}
}
