/*
 * Sizes each static grid cell with the measured size as its width and the parent's full height;
 * everything else comes from StaticGridBase.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.ViewGroup.LayoutParams;

final class FixedWidthAdapter extends StaticGridBase
{
	FixedWidthAdapter(final ScheduleAdapter dataSource,
		final TimeScale timeOrientation)
	{
		super(dataSource, timeOrientation);
	}

	@Override
	protected final void applySize(
		final LayoutParams layoutParams, final int measuredSize)
	{
		layoutParams.width = measuredSize;
		layoutParams.height = LayoutParams.MATCH_PARENT;
	}
}
