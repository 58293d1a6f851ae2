/*
 * Gives each item the measured size as its width and the parent's full height, and keeps the
 * section-selection behaviour of SectionSelectionBase unchanged.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.ViewGroup.LayoutParams;

final class FixedWidthListAdapter extends SectionSelectionBase
{
	FixedWidthListAdapter(final ScheduleAdapter dataSource,
		final TimeScale itemFactory)
	{
		super(dataSource, itemFactory);
	}

	@Override
	protected final void applySize(
		final LayoutParams layoutParams, final int measuredSize)
	{
		layoutParams.width = measuredSize;
		layoutParams.height = LayoutParams.MATCH_PARENT;
	}
}
