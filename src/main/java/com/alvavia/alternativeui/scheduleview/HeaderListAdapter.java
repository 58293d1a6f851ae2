/*
 * Adapter whose items are whole nested list views, one per section of the schedule data. getView
 * creates or reuses a list and points its SectionSelectionBase adapter at the section. It then
 * sizes the list from the value the width adapter recorded for that section and measures it
 * against the parent's full size. Finally it applies a scroll state derived from the current
 * list's state, so each row lines up with it. Subclasses supply the list type, the way to read and
 * apply list state, and the axis that receives the size.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;

import com.alvavia.alternativeui.listview.ListViewSavedState;

abstract class HeaderListAdapter extends BaseScheduleAdapter
{
	private final ScheduleAdapter dataSource;

	private final TimeScale itemFactory;

	private final MeasuredAdapterBase widthAdapter;

	private final StaticGridBase sizeAdapter;

	/**
	 * Only lists created after these are set receive them, because reused rows keep the listeners
	 * they were created with.
	 */
	AdapterView.OnItemClickListener itemClickListener;

	AdapterView.OnItemLongClickListener itemLongClickListener;

	protected HeaderListAdapter(final ScheduleAdapter dataSource,
		final TimeScale itemFactory,
		final MeasuredAdapterBase widthAdapter, final StaticGridBase sizeAdapter)
	{
		this.dataSource = dataSource;
		this.itemFactory = itemFactory;
		this.widthAdapter = widthAdapter;
		this.sizeAdapter = sizeAdapter;
	}

	protected abstract AdapterView createView(
		final ScheduleAdapter dataSource, final TimeScale itemFactory,
		final ViewGroup parent);

	protected abstract ListViewSavedState getListState();

	protected abstract void applyListState(
		final AdapterView view, final ListViewSavedState lvss);

	protected abstract void applyLayoutSize(
		final LayoutParams layoutParams, final int measuredSize);

	@Override
	public int getCount()
	{
		return dataSource.getSectionCount();
	}

	@Override
	public Object getItem(final int position)
	{
		return dataSource.getItem(position);
	}

	@Override
	public int getItemViewType(final int position)
	{
		return 0;
	}

	@Override
	public View getView(final int fixedIndex, final View rowView, final ViewGroup parent)
	{
		final AdapterView listView;
		if (rowView == null)
		{
			listView = createView(dataSource, itemFactory, parent);
			listView.setOnItemClickListener(itemClickListener);
			listView.setOnItemLongClickListener(itemLongClickListener);
		}
		else
			listView = (AdapterView) rowView;
		// Assumes createView installs a SectionSelectionBase adapter; setSection retargets reused
		// rows as well as new ones.
		final SectionSelectionBase castAdapter =
			(SectionSelectionBase) listView.getAdapter();
		castAdapter.setSection(fixedIndex);

		LayoutParams layoutParams = listView.getLayoutParams();
		if (layoutParams == null)
		{
			layoutParams = new LayoutParams(0, 0);
			listView.setLayoutParams(layoutParams);
		}
		// Defaults to 0 until the width adapter's getView has run for this index.
		final int measuredSize = widthAdapter.measuredSizes.get(fixedIndex, 0);

		// MATCH_PARENT and WRAP_CONTENT are both rejected, so only a concrete size reaches the
		// layout params.
		if (measuredSize == LayoutParams.MATCH_PARENT
			|| measuredSize == LayoutParams.WRAP_CONTENT)
			throw new IllegalArgumentException(
				"match_parent and wrap_content are not allowed as Event Group Header View layout parameters");

		applyLayoutSize(layoutParams, measuredSize);

		// The shared list state becomes a per-row state through the size adapter's offset and the
		// row adapter's stateAt.
		final ListViewSavedState listState = getListState();
		final ListViewSavedState itemState =
			castAdapter.stateAt(sizeAdapter.getOffsetFor(listState));

		final int fixedWidthSpec =
			MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY);
		final int fixedHeightSpec =
			MeasureSpec.makeMeasureSpec(parent.getHeight(), MeasureSpec.EXACTLY);
		// getChildMeasureSpec turns a fixed size into an exact spec and MATCH_PARENT into the
		// parent's full size, and measuring here gives applyListState a sized view to lay out.
		listView.measure(ViewGroup.getChildMeasureSpec(fixedWidthSpec, 0,
			layoutParams.width), ViewGroup.getChildMeasureSpec(fixedHeightSpec, 0,
			layoutParams.height));
		applyListState(listView, itemState);

		return listView;
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

}
