/*
 * Holds an index and an optional overscroll listener. Calling reset sets the index back to zero
 * and then notifies the listener, if one was given.
 */
package com.alvavia.alternativeui.scheduleview;

final class GridResetter {
	final ScheduleGridView.EventGroupOverscrollListener listener;
	int index;

	GridResetter(ScheduleGridView.EventGroupOverscrollListener listener) {
		this.listener = listener;
	}
	
	final void reset() {
		index = 0;
		if (listener != null) listener.onOverscrollEnd();
	}
}
