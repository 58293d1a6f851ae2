/*
 * Header list adapter whose rows are VerticalListView instances, each showing one section through
 * a SectionGridView adapter. The scroll state is read from the single VerticalListView passed at
 * construction and applied to every row, so the rows follow that list. Each row takes the measured
 * size as its width and fills the parent's height.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;

import com.alvavia.alternativeui.listview.ListViewSavedState;
import com.alvavia.alternativeui.listview.VerticalListView;

final class VerticalListAdapter extends HeaderListAdapter
{
	final private VerticalListView listView;

	VerticalListAdapter(final ScheduleAdapter dataSource,
		final TimeScale itemFactory,
		final MeasuredAdapterBase widthAdapter,
		final StaticGridBase sizeAdapter, final VerticalListView listView)
	{
		super(dataSource, itemFactory, widthAdapter, sizeAdapter);
		this.listView = listView;
	}

	@Override
	protected final AdapterView createView(
		final ScheduleAdapter dataSource, final TimeScale itemFactory,
		final ViewGroup parent)
	{
		final VerticalListView listView =
			new VerticalListView(parent.getContext());
		listView.setVerticalScrollBarEnabled(false);
		// A zero delay and duration make expand and collapse changes immediate in every row.
		listView.setExpandCollapseDelay(0);
		listView.setExpandCollapseDuration(0);
		listView.setAdapter(new SectionGridView(dataSource, itemFactory));
		return listView;
	}

	@Override
	protected final ListViewSavedState getListState()
	{
		return listView.getListState();
	}

	@Override
	protected final void applyListState(
		final AdapterView view, final ListViewSavedState lvss)
	{
		((VerticalListView) view).setListStateAndLayout(lvss);
	}

	@Override
	protected final void applyLayoutSize(
		final LayoutParams layoutParams, final int measuredSize)
	{
		layoutParams.width = measuredSize;
		layoutParams.height = LayoutParams.MATCH_PARENT;
	}
}
