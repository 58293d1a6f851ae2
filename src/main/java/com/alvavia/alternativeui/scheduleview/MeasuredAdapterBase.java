/*
 * Adapter over the data source's sections that records, by section index, the layout size each row
 * view declares. getView fetches the row view, lets the subclass adjust its layout params, and
 * reads one dimension back into measuredSizes. Other adapters look that value up by the same
 * index.
 */
package com.alvavia.alternativeui.scheduleview;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

abstract class MeasuredAdapterBase extends BaseScheduleAdapter
{
	private final ScheduleAdapter dataSource;

	final SparseIntArray measuredSizes;

	protected MeasuredAdapterBase(final ScheduleAdapter dataSource)
	{
		this.dataSource = dataSource;
		measuredSizes = new SparseIntArray();
	}

	protected abstract void applyLayoutParams(final LayoutParams layoutParams);

	protected abstract int getLayoutWidth(final LayoutParams layoutParams);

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
	public View getView(
		final int fixedIndex, final View reusableView,
		final ViewGroup parent)
	{
		final View v =
			dataSource.getRowView(parent, reusableView, fixedIndex);
		LayoutParams layoutParams = v.getLayoutParams();
		// A new params object is only used to read a size; it is not set on the view.
		if (layoutParams == null)
			layoutParams = new LayoutParams(0, 0);
		applyLayoutParams(layoutParams);

		final int measuredSize = getLayoutWidth(layoutParams);

		// Any earlier value for the index is overwritten, so the map holds the size from the
		// latest view produced.
		measuredSizes.put(fixedIndex, measuredSize);

		return v;
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}
}
