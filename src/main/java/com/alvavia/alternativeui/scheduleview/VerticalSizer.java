/*
 * Vertical measuring variant of MeasuredAdapterBase. Layout params are set to fill the parent's
 * width, and the measured length is read from the params' height.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.ViewGroup;

final class VerticalSizer extends MeasuredAdapterBase {

	protected VerticalSizer(ScheduleAdapter adapter) {
		super(adapter);
	}
	
	@Override
	protected final void applyLayoutParams(ViewGroup.LayoutParams params) {
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
	}
	
	@Override
	protected final int getLayoutWidth(ViewGroup.LayoutParams params) {
		return params.height;
	}
}
