package com.alvavia.alternativeui.scheduleview;

import android.content.Context;

final class LeftEdgeGlowView extends
	EdgeGlowView
{
	public LeftEdgeGlowView(final Context context)
	{
		// The start glow is rotated 270 degrees and the end glow 90, so width and height swap and
		// the glow width is the view's height.
		super(context, 270, 90);
	}

	@Override
	protected final float getContentOffset(final int w, final int h)
	{
		// A zero width is reported as 1, so the offset is never zero.
		return w == 0 ? 1 : w;
	}

	@Override
	protected final float getStartEdgeOffset(final int h)
	{
		return -h;
	}

	@Override
	protected final float getStartGlowingEdgeOffsetY()
	{
		return 0;
	}

	@Override
	protected final int getGlowWidth(final int w, final int h)
	{
		return h;
	}

	@Override
	protected final int getGlowHeight(final int w, final int h)
	{
		return w;
	}

	@Override
	protected final float getEndEdgeOffsetX(final int w)
	{
		return 0;
	}

	@Override
	protected final float getEndEdgeOffsetY(final int w, final int h)
	{
		return -w;
	}
}
