/*
 * Places a band of fixed length inside a pane, either at the pane's start or against its end,
 * along the main axis and the cross axis. The Slot and Cross methods work on plain numbers: an
 * offset, the pane length and the band length. The View methods derive a band from a reference
 * view's edges and the measured width or height of a list view placed beside it. START grows the
 * band forward from the reference edge, and END grows it backward so that the band finishes at the
 * reference edge.
 */
package com.alvavia.alternativeui.scheduleview;

import android.view.View;
import android.widget.AdapterView;

enum Alignment
{
	/**
	 * The band begins at the offset whatever the pane size; e.g. offset 10 and fixedSize 30 give a
	 * slot of 10..40 on either axis.
	 */
	START(0)
	{
		@Override
		final int getSlotStart(
			final int offset, final int paneSize, final int fixedSize)
		{
			return offset;
		}

		// The main range runs from the view's right edge to that edge plus the list's measured
		// width; the cross range does the same from the bottom edge with the measured height.
		@Override
		final int getViewStart(final View view, final AdapterView listView)
		{
			return view.getRight();
		}

		@Override
		final int getSlotEnd(
			final int offset, final int paneSize, final int fixedSize)
		{
			return offset + fixedSize;
		}

		@Override
		final int getViewEnd(final View view, final AdapterView listView)
		{
			return view.getRight() + listView.getMeasuredWidth();
		}

		@Override
		final int getCrossStart(
			final int offset, final int paneSize, final int fixedSize)
		{
			return offset;
		}

		@Override
		final int getViewCrossStart(final View view, final AdapterView listView)
		{
			return view.getBottom();
		}

		@Override
		final int getCrossEnd(
			final int offset, final int paneSize, final int fixedSize)
		{
			return offset + fixedSize;
		}

		@Override
		final int getViewCrossEnd(final View view, final AdapterView listView)
		{
			return view.getBottom() + listView.getMeasuredHeight();
		}
	},

	/**
	 * The band ends at offset + paneSize; e.g. offset 10, paneSize 100 and fixedSize 30 give a
	 * slot of 80..110.
	 */
	END(1)
	{
		@Override
		final int getSlotStart(
			final int offset, final int paneSize, final int fixedSize)
		{
			return offset + paneSize - fixedSize;
		}

		// This mirrors START: the range ends at the view's left edge and reaches back by the
		// list's measured width, and on the cross axis it ends at the top edge.
		@Override
		final int getViewStart(final View view, final AdapterView listView)
		{
			return view.getLeft() - listView.getMeasuredWidth();
		}

		@Override
		final int getSlotEnd(
			final int offset, final int paneSize, final int fixedSize)
		{
			return offset + paneSize;
		}

		@Override
		final int getViewEnd(final View view, final AdapterView listView)
		{
			return view.getLeft();
		}

		@Override
		final int getCrossStart(
			final int offset, final int paneSize, final int fixedSize)
		{
			return offset + paneSize - fixedSize;
		}

		@Override
		final int getViewCrossStart(final View view, final AdapterView listView)
		{
			return view.getTop() - listView.getMeasuredHeight();
		}

		@Override
		final int getCrossEnd(
			final int offset, final int paneSize, final int fixedSize)
		{
			return offset + paneSize;
		}

		@Override
		final int getViewCrossEnd(final View view, final AdapterView listView)
		{
			return view.getTop();
		}
	};

	/**
	 * Every index other than 0, including negatives, maps to END, so this is the inverse of
	 * edgeIndex for both constants.
	 */
	static Alignment fromIndex(final int index)
	{
		switch (index)
		{
			case 0:
				return START;
			default:
				return END;
		}
	}

	/**
	 * 0 for START and 1 for END, so fromIndex(edgeIndex) returns the same constant.
	 */
	final int edgeIndex;

	Alignment(final int edgeIndex)
	{
		this.edgeIndex = edgeIndex;
	}

	abstract int getSlotStart(
		final int offset, final int paneSize, final int fixedSize);

	abstract int getViewStart(
		final View view, final AdapterView eventGroupHeaderView);

	abstract int getSlotEnd(
		final int offset, final int paneSize, final int fixedSize);

	abstract int getViewEnd(
		final View view, final AdapterView eventGroupHeaderView);

	abstract int getCrossStart(
		final int offset, final int paneSize, final int fixedSize);

	abstract int getViewCrossStart(
		final View view, final AdapterView eventGroupHeaderView);

	abstract int getCrossEnd(
		final int offset, final int paneSize, final int fixedSize);

	abstract int getViewCrossEnd(
		final View view, final AdapterView eventGroupHeaderView);
}
