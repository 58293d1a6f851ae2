/*
 * Feeds ScheduleGridAdapter with the ScheduleAdapter's rows, using each row's start, duration and
 * item as a source item. Gaps and the empty case are drawn with the footer view. Each row is drawn
 * with the section view for its index.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.View;
import android.view.ViewGroup;

abstract class StaticGridBase extends ScheduleGridAdapter {
	
	protected StaticGridBase(ScheduleAdapter adapter, TimeScale scale) {
		super(adapter, scale);
	}
	
	@Override
	protected final int getSourceCount() {
		return adapter.getRowCount();
	}
	
	@Override
	protected final int getSourceViewType(int index) {
		// The row's section row count serves as its view type, and ScheduleGridAdapter shifts it
		// up by one.
		return adapter.getSectionRowCount(index);
	}
	
	@Override
	protected final long getSourceStart(int index) {
		return adapter.getRowStart(index);
	}
	
	@Override
	protected final long getSourceDuration(int index) {
		return adapter.getRowDuration(index);
	}
	
	@Override
	protected final int getSourceViewTypeCount() {
		return adapter.getColumnCount();
	}
	
	@Override
	protected final Object getSourceItem(int index) {
		return adapter.getRowItem(index);
	}
	
	@Override
	protected final View createHeaderView(ViewGroup parent, View convertView) {
		return adapter.getFooterView(parent, convertView);
	}
	
	@Override
	protected final View createItemView(ViewGroup parent, View convertView, int index) {
		return adapter.getSectionView(parent, convertView, index);
	}
}
