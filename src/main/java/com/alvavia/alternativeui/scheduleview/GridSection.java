/*
 * Names the child slots of the schedule grid and maps each one to the grid child whose index
 * equals its ordinal, so the declaration order must match the order of the children; replaceView
 * inserts at that same index. Header and event sections first offer a key to the selected cell,
 * then treat DPAD_CENTER as an item click, and pass other keys to the grid's time orientation for
 * navigation. moveFocus measures the source section's view and enters the target with those
 * bounds. EVENTS_HEADER and EVENTS then scroll the pre- and post-events views off when they
 * overlap, while PRE_EVENTS and POST_EVENTS scroll by offsets taken from their own edges.
 */
package com.alvavia.alternativeui.scheduleview;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import app.focus.FocusUtils;
import com.alvavia.alternativeui.view.Direction;
import com.alvavia.alternativeui.view.FocusContainer;

public enum GridSection
{
	/**
	 * Never consumes a key.
	 */
	CORNER_HEADER
	{
		@Override
		public final boolean handleKeyEvent(final ScheduleGridView grid,
			final int keyCode, final KeyEvent event)
		{
			return false;
		}
	},

	EVENTS_HEADER
	{
		@Override
		public final boolean handleKeyEvent(final ScheduleGridView grid,
			final int keyCode, final KeyEvent event)
		{
			// Returns false when the header list or its selection is absent, so the key is left
			// unconsumed.
			final AdapterView<?> headers = (AdapterView<?>) getChildView(grid);
			if (headers == null)
				return false;
			final View header = headers.getSelectedView();
			if (header == null)
				return false;
			if (header.onKeyDown(keyCode, event))
				return true;

			final AdapterView<?> headerList =
				(AdapterView<?>) EVENTS_HEADER.getChildView(grid);
			// The centre key clicks the selected header, using the time orientation's cross index
			// as the position and 0 as the id.
			if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
			{
				headerList.performItemClick(headerList.getSelectedView(),
					grid.timeOrientation.getCrossSelectedIndex(headerList), 0);
				return true;
			}

			// Any other key becomes a Direction and is handled along the horizontal axis, and that
			// result decides whether the key counts as consumed.
			final Direction key = Direction.fromKeyCode(keyCode);
			return grid.timeOrientation.handleHorizontalKey(grid, headerList, key);
		}

		@Override
		public boolean moveFocusBack(
			final ScheduleGridView grid, final Direction focusKey, final Rect focusBounds)
		{
			// Scrolling only happens after focus has actually entered the view.
			if (!super.moveFocusBack(grid, focusKey, focusBounds))
				return false;

			scrollIntoView(grid);

			return true;
		}

		@Override
		protected boolean moveFocusInto(
			final ScheduleGridView grid, final Direction focusKey, final Rect focusBounds)
		{
			if (!super.moveFocusInto(grid, focusKey, focusBounds))
				return false;

			scrollIntoView(grid);

			return true;
		}

		@Override
		public boolean moveFocus(
			final ScheduleGridView grid, final Direction focusKey,
			final GridSection from)
		{
			if (!super.moveFocus(grid, focusKey, from))
				return false;

			scrollIntoView(grid);

			return true;
		}
	},

	TIME_HEADER
	{
		@Override
		public final boolean handleKeyEvent(final ScheduleGridView grid,
			final int keyCode, final KeyEvent event)
		{
			final AdapterView<?> headers = (AdapterView<?>) TIME_HEADER.getChildView(grid);
			// Returns false while no time header is selected; otherwise the centre key clicks the
			// selected header at its main-axis index.
			if (headers.getSelectedView() == null)
				return false;

			if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
			{
				headers.performItemClick(headers.getSelectedView(),
					grid.timeOrientation.getSelectedMainIndex(headers), 0);
				return true;
			}

			final Direction key = Direction.fromKeyCode(keyCode);
			return grid.timeOrientation.handleVerticalKey(grid, headers, key);
		}
	},

	EVENTS
	{
		@Override
		public final boolean handleKeyEvent(final ScheduleGridView grid,
			final int keyCode, final KeyEvent event)
		{
			final AdapterView<?> eventGroups = (AdapterView<?>) getChildView(grid);
			if (eventGroups == null)
				return false;
			// Each child of the events list is itself an AdapterView for one event group, and the
			// selected cell lives inside the selected group.
			final AdapterView<?> selectedGroup = (AdapterView<?>) eventGroups.getSelectedView();
			if (selectedGroup == null)
				return false;
			final View cell = selectedGroup.getSelectedView();
			// The cell gets the key first; a null cell does not block the click or the navigation
			// below.
			if (cell != null && cell.onKeyDown(keyCode, event))
				return true;

			final AdapterView<?> events =
				(AdapterView<?>) EVENTS.getChildView(grid);
			// The centre click goes to the selected group at its main-axis index, not to the outer
			// events list.
			if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
			{
				selectedGroup.performItemClick(selectedGroup.getSelectedView(),
					grid.timeOrientation.getSelectedMainIndex(selectedGroup), 0);
				return true;
			}

			// Navigation runs on the outer events list, so moves between groups and moves within a
			// group are both left to handleKey.
			final Direction key = Direction.fromKeyCode(keyCode);
			final boolean focusMovedToEventGroup =
				grid.timeOrientation.handleKey(grid, events, key);

			return focusMovedToEventGroup;
		}

		@Override
		public boolean moveFocusBack(
			final ScheduleGridView grid, final Direction focusKey, final Rect focusBounds)
		{
			if (!super.moveFocusBack(grid, focusKey, focusBounds))
				return false;

			scrollIntoView(grid);

			return true;
		}

		@Override
		protected boolean moveFocusInto(
			final ScheduleGridView grid, final Direction focusKey, final Rect focusBounds)
		{
			if (!super.moveFocusInto(grid, focusKey, focusBounds))
				return false;

			scrollIntoView(grid);

			return true;
		}

		@Override
		public boolean moveFocus(
			final ScheduleGridView grid, final Direction focusKey,
			final GridSection from)
		{
			if (!super.moveFocus(grid, focusKey, from))
				return false;

			scrollIntoView(grid);

			return true;
		}
	},

	TIME_BORDERS_INDICATOR
	{
		@Override
		public final boolean handleKeyEvent(final ScheduleGridView grid,
			final int keyCode, final KeyEvent event)
		{
			// Indicator sections never handle keys; any call throws IllegalStateException.
			throw new IllegalStateException(name() + " cannot handle key events.");
		}
	},

	PRE_EVENTS
	{
		@Override
		public final boolean handleKeyEvent(final ScheduleGridView grid,
			final int keyCode, final KeyEvent event)
		{
			// The key goes straight to the view, and a missing view means the key is not consumed.
			final View view = getChildView(grid);
			return view != null && view.onKeyDown(keyCode, event);
		}

		@Override
		public boolean moveFocus(
			final ScheduleGridView grid, final Direction focusKey,
			final GridSection from)
		{
			if (!super.moveFocus(grid, focusKey, from))
				return false;

			final View preEvents = getChildView(grid);
			grid.scrollByPixelsAnimated(
				preEvents.getLeft(), preEvents.getTop(), SCROLL_DURATION_MS);
			return true;
		}
	},

	POST_EVENTS
	{
		@Override
		public final boolean handleKeyEvent(final ScheduleGridView grid,
			final int keyCode, final KeyEvent event)
		{
			final View view = getChildView(grid);
			return view != null && view.onKeyDown(keyCode, event);
		}

		@Override
		public boolean moveFocus(
			final ScheduleGridView grid, final Direction focusKey,
			final GridSection from)
		{
			if (!super.moveFocus(grid, focusKey, from))
				return false;

			// These are the right and bottom edges of the area inside the padding. The scroll is
			// the distance from the view's right and bottom edges to them; e.g. a view right of
			// 1300, with grid width 1280 and right padding 20, gives 1300 - 1260 = 40.
			final int gridRight = grid.getWidth() - grid.getPaddingRight();
			final int gridBottom = grid.getHeight() - grid.getPaddingBottom();
			final View postEvents = getChildView(grid);

			grid.scrollByPixelsAnimated(
				postEvents.getRight() - gridRight, postEvents.getBottom() - gridBottom,
				SCROLL_DURATION_MS);
			return true;
		}
	},

	EVENT_GROUP_BORDERS_INDICATOR
	{
		@Override
		public final boolean handleKeyEvent(final ScheduleGridView grid,
			final int keyCode, final KeyEvent event)
		{
			throw new IllegalStateException(name() + " cannot handle key events.");
		}
	};

	/**
	 * Duration in milliseconds of every animated scroll started by this enum.
	 */
	private static final int SCROLL_DURATION_MS = 500;

	/**
	 * Scrolls the pre/post events views out of the visible area if they
	 * overlap it.
	 */
	protected static void scrollIntoView(final ScheduleGridView grid)
	{
		// Pre-events is scrolled by its right and bottom edges. Post-events is scrolled by how far
		// its left and top edges sit from the padded right and bottom; e.g. a left edge of 1200
		// against 1260 gives -60. The two checks are independent, so one call can start both
		// scrolls.
		final View preEvents = PRE_EVENTS.getChildView(grid);
		if (isVisibleIn(grid, preEvents))
			grid.scrollByPixelsAnimated(
				preEvents.getRight(), preEvents.getBottom(),
				SCROLL_DURATION_MS);
		final View postEvents = POST_EVENTS.getChildView(grid);
		if (isVisibleIn(grid, postEvents))
		{
			final int gridRight = grid.getWidth() - grid.getPaddingRight();
			final int gridBottom = grid.getHeight() - grid.getPaddingBottom();
			grid.scrollByPixelsAnimated(
				postEvents.getLeft() - gridRight, postEvents.getTop() - gridBottom,
				SCROLL_DURATION_MS);
		}
	}

	/**
	 * Limits value to start..end and assumes start <= end.
	 */
	private static int clamp(final int start, final int end, final int value)
	{
		if (value < start)
			return start;
		if (value > end)
			return end;
		return value;
	}

	/**
	 * Length of the part of start2..end2 that lies inside start..end; e.g. 0..100 against 80..150
	 * gives 100 - 80 = 20, and disjoint ranges give 0.
	 */
	private static int overlapLength(
		final int start, final int end, final int start2, final int end2)
	{
		final int clampedStart2 = clamp(start, end, start2);
		final int clampedEnd2 = clamp(start, end, end2);
		return clampedEnd2 - clampedStart2;
	}

	/**
	 * True if the child overlaps the grid's area inside its padding.
	 */
	static boolean isVisibleIn(
		final ScheduleGridView grid, final View child)
	{
		// Zero overlap on either axis makes the product 0, so a child that only touches the padded
		// edge does not count as visible.
		return overlapLength(grid.getPaddingLeft(), grid.getWidth() - grid.getPaddingRight(), child.getLeft(),
			child.getRight())
			* overlapLength(grid.getPaddingTop(), grid.getHeight() - grid.getPaddingBottom(), child.getTop(),
				child.getBottom()) > 0;
	}

	/**
	 * Scratch rectangle for moveFocus; because each constant owns one, every call for that section
	 * shares it.
	 */
	private final Rect tmpRect = new Rect();

	public final View getChildView(final ScheduleGridView grid)
	{
		// Relies on the children being ordered like the constants; callers treat a null result as
		// an absent section.
		return grid.getChildAt(ordinal());
	}

	public final void replaceView(
		final ScheduleGridView grid, final View oldView, final View newView)
	{
		// Passing the same view changes nothing. Otherwise the old view is removed without
		// requesting layout and the new one is added at the section's index, and a null old view
		// means the new one is only added.
		if (oldView != null && oldView != newView)
			grid.removeViewInLayout(oldView);
		if (oldView != newView)
			grid.addViewInLayout(newView, ordinal(), newView.getLayoutParams(), true);
	}

	public abstract boolean handleKeyEvent(
		final ScheduleGridView grid, final int keyCode, final KeyEvent event);

	/**
	 * Re-enters the section: a FocusContainer moves its focus by direction and bounds, and any
	 * other view is just marked selected. Returns false only when the child is absent.
	 */
	public boolean moveFocusBack(
		final ScheduleGridView grid, final Direction focusKey, final Rect focusBounds)
	{
		final View view = getChildView(grid);
		if (view == null)
			return false;
		if (view instanceof FocusContainer)
			((FocusContainer) view).moveFocus(focusKey, focusBounds);
		else
			view.setSelected(true);
		return true;
	}

	/**
	 * Same as moveFocusBack, except that a FocusContainer gets setFocus, which places focus from
	 * the given bounds instead of moving it.
	 */
	protected boolean moveFocusInto(
		final ScheduleGridView grid, final Direction focusKey, final Rect focusBounds)
	{
		final View view = getChildView(grid);
		if (view == null)
			return false;
		if (view instanceof FocusContainer)
			((FocusContainer) view).setFocus(focusKey, focusBounds);
		else
			view.setSelected(true);
		return true;
	}

	public boolean moveFocus(
		final ScheduleGridView grid, final Direction focusKey, final GridSection from)
	{
		// The source view's bounds are filled into tmpRect by FocusUtils and used to enter this
		// section; a missing source view cancels the move.
		final View view = from.getChildView(grid);
		if (view == null)
			return false;
		FocusUtils.fillBounds(view, tmpRect);
		return moveFocusInto(grid, focusKey, tmpRect);
	}
}
