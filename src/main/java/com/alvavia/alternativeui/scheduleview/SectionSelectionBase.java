/*
 * Feeds ScheduleGridAdapter with the items of one chosen section of the ScheduleAdapter.
 * setSection picks the section, remembers its item and rebuilds the timeline. findSelectedIndex
 * finds that remembered item again by equality. While selectedSection is -1, there are no source
 * items and the header and item views are plain empty Views.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.View;
import android.view.ViewGroup;

abstract class SectionSelectionBase extends ScheduleGridAdapter {
	
	/**
	 * A value of -1 means that no section is selected.
	 */
	int selectedSection = -1;
	
	private Object selectedItem;
	
	protected SectionSelectionBase(ScheduleAdapter adapter, TimeScale scale) {
		super(adapter, scale);
	}
	
	@Override
	protected final int getSourceCount() {
		return selectedSection == -1 ? 0 : adapter.getItemCount(selectedSection);
	}
	
	@Override
	protected final int getSourceViewType(int index) {
		return selectedSection == -1 ? -1 : adapter.getItemViewTypeAt(selectedSection, index);
	}
	
	@Override
	public int getItemViewType(int position) {
		return selectedSection == -1 ? -1 : super.getItemViewType(position);
	}
	
	@Override
	protected final long getSourceStart(int index) {
		return adapter.getItemStart(selectedSection, index);
	}
	
	@Override
	protected final long getSourceDuration(int index) {
		return adapter.getItemDuration(selectedSection, index);
	}
	
	@Override
	protected final int getSourceViewTypeCount() {
		// One type beyond the adapter's own count is added for the fillers, which
		// ScheduleGridAdapter numbers 0.
		return adapter.getViewTypeCount() + 1;
	}
	
	@Override
	protected final Object getSourceItem(int index) {
		return adapter.getItemData(selectedSection, index);
	}
	
	@Override
	protected final View createHeaderView(ViewGroup parent, View convertView) {
		if (selectedSection == -1) {
			return new View(parent.getContext());
		}
		return adapter.getColumnView(parent, convertView, selectedSection);
	}
	
	@Override
	protected final View createItemView(ViewGroup parent, View convertView, int index) {
		if (selectedSection == -1) {
			return new View(parent.getContext());
		}
		return adapter.getCellView(parent, convertView, selectedSection, index);
	}
	
	final int findSelectedIndex() {
		int count = adapter.getSectionCount();
		for (int i = 0; i < count; i++) {
			// Matching uses equals on each section's item, so the section is found by value even
			// if its position has changed. If there is no match, the method returns -1.
			if (adapter.getItem(i).equals(selectedItem)) {
				return i;
			}
		}
		return -1;
	}
	
	final void setSection(int i) {
		selectedSection = i;
		// Setting -1 keeps the previous selectedItem and the current items, and does no rebuild.
		if (i == -1) {
			return;
		}
		selectedItem = adapter.getItem(i);
		rebuildItems();
	}
}
