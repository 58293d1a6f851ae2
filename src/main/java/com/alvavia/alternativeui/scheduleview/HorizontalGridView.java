/*
 * Supplies the horizontally scrolling list behind a HeaderListAdapter. createView builds a
 * HorizontalListView over a FixedWidthListAdapter that uses the given adapter and scale. List
 * state is read from the list passed to the constructor and written back to whichever view is
 * handed in. Layout sizing fills the parent's width and sets the given height.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alvavia.alternativeui.listview.HorizontalListView;
import com.alvavia.alternativeui.listview.ListViewSavedState;

final class HorizontalGridView extends HeaderListAdapter {
	private final HorizontalListView listView;

	HorizontalGridView(ScheduleAdapter adapter, TimeScale scale, MeasuredAdapterBase timesSizer,
			StaticGridBase columnHeaders, HorizontalListView listView) {
		super(adapter, scale, timesSizer, columnHeaders);
		// getListState reads from this stored list, not from any list that createView builds.
		this.listView = listView;
	}
	
	@Override
	protected final AdapterView createView(ScheduleAdapter adapter, TimeScale scale,
			ViewGroup parent) {
		HorizontalListView listView = new HorizontalListView(parent.getContext());
		listView.setHorizontalScrollBarEnabled(false);
		listView.setExpandCollapseDelay(0);
		listView.setExpandCollapseDuration(0);
		listView.setAdapter(new FixedWidthListAdapter(adapter, scale));
		return listView;
	}
	
	@Override
	protected final ListViewSavedState getListState() {
		return listView.getListState();
	}
	
	@Override
	protected final void applyListState(AdapterView view, ListViewSavedState state) {
		HorizontalListView listView = (HorizontalListView) view;
		// The cast requires the view to be a HorizontalListView, such as one returned by
		// createView.
		listView.setListStateAndLayout(state);
	}
	
	@Override
	protected final void applyLayoutSize(ViewGroup.LayoutParams params, int size) {
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = size;
	}
}
