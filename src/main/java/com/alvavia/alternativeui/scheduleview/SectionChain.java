/*
 * Ordered lists of grid sections that are tried in turn when looking for a place to put focus.
 * findActiveSection walks a chain front to back. It returns the first section whose child exists,
 * is a FocusContainer with children and, when requested, overlaps the grid's visible area. The
 * order of each constant's arguments is therefore its priority.
 */
package com.alvavia.alternativeui.scheduleview;

import static com.alvavia.alternativeui.scheduleview.GridSection.CORNER_HEADER;
import static com.alvavia.alternativeui.scheduleview.GridSection.EVENTS;
import static com.alvavia.alternativeui.scheduleview.GridSection.EVENTS_HEADER;
import static com.alvavia.alternativeui.scheduleview.GridSection.POST_EVENTS;
import static com.alvavia.alternativeui.scheduleview.GridSection.PRE_EVENTS;
import static com.alvavia.alternativeui.scheduleview.GridSection.TIME_HEADER;

import android.view.View;

import com.alvavia.alternativeui.view.FocusContainer;

enum SectionChain
{
	PRE_TIMEHEADER_EV_POST(PRE_EVENTS, TIME_HEADER, EVENTS, POST_EVENTS),
	PRE_CORNER_EVHEADER_POST(PRE_EVENTS, CORNER_HEADER, EVENTS_HEADER, POST_EVENTS),
	POST_EVHEADER_CORNER_PRE(POST_EVENTS, EVENTS_HEADER, CORNER_HEADER, PRE_EVENTS),
	CORNER_EVHEADER_POST(CORNER_HEADER, EVENTS_HEADER, POST_EVENTS),
	TIMEHEADER_EV(TIME_HEADER, EVENTS),
	PRE(PRE_EVENTS),
	EVHEADER_POST(EVENTS_HEADER, POST_EVENTS),
	CORNER(CORNER_HEADER),
	EV_POST(EVENTS, POST_EVENTS),
	EV(EVENTS),
	CORNER_PRE(CORNER_HEADER, PRE_EVENTS),
	POST(POST_EVENTS),
	EVHEADER(EVENTS_HEADER),
	TIMEHEADER_PRE(TIME_HEADER, PRE_EVENTS),
	EVHEADER_CORNER_PRE(EVENTS_HEADER, CORNER_HEADER, PRE_EVENTS),
	;

	private final GridSection[] sections;

	SectionChain(GridSection... sections)
	{
		// An empty chain fails when the enum class initialises, so every constant has at least one
		// section.
		if (sections.length == 0)
			throw new IllegalStateException("Chain " + name() + " has to have at" +
				" least one component.");
		this.sections = sections;
	}

	/**
	 * Returns the first section of the chain whose view can take focus, or
	 * null if there is none.
	 */
	final GridSection findActiveSection(
		final ScheduleGridView grid, final boolean checkVisible)
	{
		for (final GridSection section : sections)
		{
			final View childView = section.getChildView(grid);
			// With checkVisible false, off-screen sections still qualify; e.g. in TIMEHEADER_EV a
			// scrolled-away time header with children is still chosen ahead of EVENTS.
			final boolean isVisible =
				childView != null && (!checkVisible || GridSection.isVisibleIn(grid, childView));
			if (isVisible && childView instanceof FocusContainer
				&& ((FocusContainer) childView).hasChildViews())
				return section;
		}
		return null;
	}
}
