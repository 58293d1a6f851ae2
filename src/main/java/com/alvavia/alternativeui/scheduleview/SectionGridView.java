/*
 * Section-selection adapter for a vertical layout. Each item fills the parent's width and uses its
 * time-derived size as its height.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.ViewGroup;

final class SectionGridView extends SectionSelectionBase {
	
	public SectionGridView(ScheduleAdapter adapter, TimeScale scale) {
		super(adapter, scale);
	}
	
	@Override
	protected final void applySize(ViewGroup.LayoutParams params, int size) {
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = size;
	}
}
