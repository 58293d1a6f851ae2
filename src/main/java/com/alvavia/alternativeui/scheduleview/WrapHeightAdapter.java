/*
 * Makes each row's height match its parent and records the row's declared width as its measured
 * size, or 0 when the view had no layout params.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.ViewGroup.LayoutParams;

final class WrapHeightAdapter extends MeasuredAdapterBase
{
	protected WrapHeightAdapter(final ScheduleAdapter dataSource)
	{
		super(dataSource);
	}

	@Override
	protected final void applyLayoutParams(final LayoutParams layoutParams)
	{
		layoutParams.height = LayoutParams.MATCH_PARENT;
	}

	@Override
	protected final int getLayoutWidth(final LayoutParams layoutParams)
	{
		return layoutParams.width;
	}
}
