/*
 * Extends GestureDetector so that a lift or cancel the base detector did not consume is reported
 * to the listener's onTouchRelease.
 */
package com.alvavia.alternativeui.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ReleaseAwareGestureDetector extends GestureDetector {

	public ReleaseAwareGestureDetector(Context context, OnTouchReleaseListener listener) {
		super(context, listener);
		this.releaseListener = listener;
	}

	private OnTouchReleaseListener releaseListener;

	public interface OnTouchReleaseListener extends GestureDetector.OnGestureListener {

		public boolean onTouchRelease();
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (super.onTouchEvent(event)) {
			return true;
		}
		// The mask removes pointer index bits, so that the action can be compared with the plain
		// up and cancel codes.
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if ((action != MotionEvent.ACTION_UP) && (action != MotionEvent.ACTION_CANCEL)) {
			return false;
		}
		// The listener's answer becomes this event's handled result.
		return releaseListener.onTouchRelease();
	}

}
