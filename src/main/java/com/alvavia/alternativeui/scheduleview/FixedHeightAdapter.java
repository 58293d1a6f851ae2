/*
 * Sizes each static grid cell to fill the parent's width and take the measured size as its height;
 * everything else comes from StaticGridBase.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.ViewGroup.LayoutParams;

final class FixedHeightAdapter extends StaticGridBase
{
	public FixedHeightAdapter(final ScheduleAdapter dataSource,
		final TimeScale timeOrientation)
	{
		super(dataSource, timeOrientation);
	}

	@Override
	protected final void applySize(
		final LayoutParams params, final int measuredSize)
	{
		params.width = LayoutParams.MATCH_PARENT;
		params.height = measuredSize;
	}
}
