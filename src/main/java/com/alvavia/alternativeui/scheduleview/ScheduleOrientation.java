/*
 * Adapts the schedule grid's lists, layout and scrolling to one of two axis arrangements: in
 * HORIZONTAL the main list runs left to right and the cross lists run top to bottom, and VERTICAL
 * swaps the two. Each constant implements the same abstract operations, so the grid can call one
 * orientation object without checking the axis itself. Those operations cover creating or reusing
 * the main, cross and nested cross lists, measuring and placing children, cells and header edges,
 * driving FlingScroller scrolls and flings, and keeping the grid sections in step in
 * syncScrollOffsets. Key navigation is also routed through the orientation. Shared static helpers
 * handle exact measuring, clamping, reading scroller deltas and stepping focus one item with edge
 * overshoot checks. Every method that takes two FlingScrollers uses the first as the x scroller
 * and the second as the y scroller, whatever its parameter names say.
 */
package com.alvavia.alternativeui.scheduleview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.focus.FocusUtils;
import com.alvavia.alternativeui.listview.HorizontalListView;
import com.alvavia.alternativeui.listview.ListViewSavedState;
import com.alvavia.alternativeui.listview.VerticalListView;
import com.alvavia.alternativeui.view.Direction;
import com.alvavia.alternativeui.widget.FlingScroller;

/**
 * Defines abstraction over vertical/horizontal orientation
 */
public enum ScheduleOrientation {

    /*
     * Main is horizontal
     * Cross is vertical
     */
    HORIZONTAL(0) {

        // Scratch rectangle shared by every key-handling call on HORIZONTAL, because an enum
        // constant exists once. It carries the old selection's bounds from FocusUtils.fillBounds
        // to FocusUtils.updateFocusBounds within a single selection step, so its content means
        // nothing between calls.
        private final Rect tempRect = new Rect();

        // Builds the inner list for one outer cell: a VerticalListView whose HorizontalGridView
        // adapter reads the outer list's MeasuredAdapterBase and the outer grid's StaticGridBase
        // adapter. The casts require outerGrid to be a HorizontalListView with a StaticGridBase
        // adapter.
        @Override
        AdapterView createNestedCrossList(AdapterView outerListView,
                                          AdapterView outerGrid,
                                          ScheduleAdapter scheduleAdapter,
                                          TimeScale timeScale,
                                          ListViewSavedState savedState,
                                          View reuse) {
            // A reused VerticalListView is returned untouched, so savedState is applied only to a
            // newly built list.
            if (reuse instanceof VerticalListView) {
                return (AdapterView) reuse;
            }
            StaticGridBase outerAdapter = (StaticGridBase) outerGrid.getAdapter();
            VerticalListView verticalListView = new VerticalListView(outerListView.getContext());
            verticalListView.setTopGlowingEdgeEnabled(false);
            verticalListView.setBottomGlowingEdgeEnabled(false);
            final HorizontalGridView horizontalAdapter =
                    new HorizontalGridView(scheduleAdapter, timeScale,
                            (MeasuredAdapterBase) outerListView.getAdapter(),
                            outerAdapter,
                            (HorizontalListView) outerGrid);
            verticalListView.setAdapter(horizontalAdapter);
            if (savedState != null) {
                verticalListView.setListState(savedState);
            }
            return verticalListView;
        }

        // Makes the child span the full width it is measured against. Existing params are changed
        // in place and keep their height; a view with no params gets MATCH_PARENT by WRAP_CONTENT,
        // attached to the view so later calls find it.
        private ViewGroup.LayoutParams ensureFullWidthParams(View view) {
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                final ViewGroup.LayoutParams set = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(set);
                return set;
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return params;
        }

        // Places a child just above offset p: its bottom edge sits at p and its top edge is its
        // measured height above that. With MATCH_PARENT width, measureWithChildSpec makes the
        // width exactly spineFixedSize. Example: p = 0, outerPadding = 8, spineFixedSize = 100,
        // measured height 40 gives bounds (8, -40, 108, 0).
        @Override
        void layoutFixedChild(int outerPadding, int p, int spineFixedSize, int measureSize, View child) {
            final ViewGroup.LayoutParams layoutParams = ensureFullWidthParams(child);
            measureWithChildSpec(child, spineFixedSize, measureSize, layoutParams.width, layoutParams.height);
            final int measuredH = child.getMeasuredHeight();
            final int childTop = -measuredH + p;
            final int childBottom = p;
            child.layout(outerPadding, childTop, outerPadding + spineFixedSize, childBottom);
        }

        // The cross axis is vertical here, so cross size and start are the view's height and top.
        @Override
        int getCrossSize(View v) {
            return v.getHeight();
        }

        @Override
        int getCrossStart(View v) {
            return v.getTop();
        }

        // Stretches borderView over the run of cross children from startChild to endChild, using
        // startChild's horizontal bounds and endChild's bottom.
        @Override
        void layoutCrossSpan(AdapterView listView, View startChild, View endChild, View borderView) {
            // Left:
            final int left = startChild.getLeft();
            // Right:
            final int right = startChild.getRight();
            // Top:
            final int top;
            // A start child of zero height has no meaningful top, so the span starts at the list's
            // own top instead.
            if (startChild.getHeight() == 0) {
                top = listView.getTop();
            } else {
                top = startChild.getTop();
            }
            // Bottom:
            final int bottom = endChild.getBottom();
            borderView.layout(left, top, right, bottom);
        }

        // The nested list takes the inner list's horizontal bounds and the outer list's full
        // vertical extent.
        @Override
        void layoutNestedCross(AdapterView outer, AdapterView inner, AdapterView children) {
            final int left = inner.getLeft();
            final int right = inner.getRight();
            final int top = outer.getTop();
            children.layout(left, top, right, outer.getBottom());
        }

        // Creates the vertical cross list with glow, fading edges and scroll bar off, and wraps
        // the adapter in VerticalSizer. A reused VerticalListView is returned as it is, and
        // savedState is not applied to it.
        @Override
        AdapterView createCrossList(Context context, ScheduleAdapter adapter, ListViewSavedState
                savedState, View reuse) {
            if (reuse instanceof VerticalListView) {
                return (VerticalListView) reuse;
            } else {
                VerticalListView outerField = new VerticalListView(context);
                outerField.setTopGlowingEdgeEnabled(false);
                outerField.setBottomGlowingEdgeEnabled(false);
                outerField.setVerticalFadingEdgeEnabled(false);
                outerField.setVerticalScrollBarEnabled(false);

                outerField.setAdapter(new VerticalSizer(adapter));
                if (savedState != null) {
                    outerField.setListState(savedState);
                }
                return outerField;
            }
        }

        // Returns the horizontal main list, built once with a FixedWidthAdapter, and optionally
        // moves it to a time position.
        @Override
        AdapterView createMainList(Context context, ScheduleAdapter adapter, TimeScale timeScale, long millis, View reuse) {
            final HorizontalListView result;
            if (reuse instanceof HorizontalListView) {
                result = (HorizontalListView) reuse;
            } else {
                result = new HorizontalListView(context);
                result.setLeftGlowingEdgeEnabled(false);
                result.setRightGlowingEdgeEnabled(false);
                result.setHorizontalFadingEdgeEnabled(false);
                result.setHorizontalScrollBarEnabled(false);
                // Zero delay and duration make expand and collapse changes take effect without
                // animation.
                result.setExpandCollapseDelay(0);
                result.setExpandCollapseDuration(0);
                final FixedWidthAdapter fixedWidthAdapter = new FixedWidthAdapter(adapter, timeScale);
                // Items are rebuilt before the adapter is attached, so the list's first read sees
                // a filled adapter.
                fixedWidthAdapter.rebuildItems();
                result.setAdapter(fixedWidthAdapter);
            }
            // -1 means no time to restore. Any other value is turned into a list state by the
            // adapter's stateAt, for reused lists too, so a reused list must already carry a
            // FixedWidthAdapter.
            if (millis != -1L) {
                final FixedWidthAdapter fixedWidthAdapter = (FixedWidthAdapter) result.getAdapter();
                final ListViewSavedState savedState = fixedWidthAdapter.stateAt(millis);
                result.setListState(savedState);
            }
            return result;
        }

        // Both index getters require the list types HORIZONTAL uses: a HorizontalListView for the
        // main list and a VerticalListView for the cross list.
        @Override
        int getSelectedMainIndex(AdapterView listView) {
            final HorizontalListView horizontalListView = (HorizontalListView) listView;
            return horizontalListView.getSelectedIndex();
        }

        @Override
        int getCrossSelectedIndex(AdapterView listView) {
            final VerticalListView verticalListView = (VerticalListView) listView;
            return verticalListView.getSelectedIndex();
        }

        // Reads the main list state; the cast requires a HorizontalListView.
        @Override
        public ListViewSavedState getListState2(AdapterView listView) {
            final HorizontalListView horizontalListView = (HorizontalListView) listView;
            return horizontalListView.getListState();
        }

        // Items are LeftEdgeGlowView here and rows are GlowingGridView; VERTICAL swaps the two. A
        // view of the wrong type is not reused, and a new one is created instead.
        @Override
        EdgeGlowView getOrCreateItemView(Context context, View v) {
            final EdgeGlowView result;
            if (v instanceof LeftEdgeGlowView) {
                result = (EdgeGlowView) v;
            } else {
                result = new LeftEdgeGlowView(context);
            }
            return result;
        }

        // Measures the child at spineFixedSize wide (full width via ensureFullWidthParams) inside
        // measureSize. It then places it with its left at left and its top at right + measureSize.
        // Example: left 10, right 20, spineFixedSize 100, measureSize 50, measured height 30 gives
        // (10, 70, 110, 100).
        @Override
        void layoutMainChild(int left, int right, int spineFixedSize, int measureSize, View child) {
            final ViewGroup.LayoutParams layoutParams = ensureFullWidthParams(child);
            measureWithChildSpec(child, spineFixedSize, measureSize, layoutParams.width, layoutParams.height);
            child.layout(
                    left,
                    right + measureSize,
                    left + spineFixedSize,
                    right + measureSize + child.getMeasuredHeight());
        }

        @Override
        EdgeGlowView getOrCreateRowView(Context context, View v) {
            final EdgeGlowView result;
            if (v instanceof GlowingGridView) {
                result = (EdgeGlowView) v;
            } else {
                result = new GlowingGridView(context);
            }
            return result;
        }

        // Positions one cell inside its slot. Children without params get WRAP_CONTENT both ways,
        // so measureWithChildSpec caps them at sectionSize by measureSize rather than forcing that
        // size. The main alignment then places the measured width along x from itemX, and the
        // cross alignment places the measured height along y from itemY.
        @Override
        void layoutCell(Alignment mainAlignment, Alignment crossAlignment, int itemX, int itemY, int sectionSize, int measureSize, View child) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                child.setLayoutParams(params);
            }
            measureWithChildSpec(child, sectionSize, measureSize, params.width, params.height);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Main axis:
            final int left = mainAlignment.getSlotStart(itemX, sectionSize, childWidth);
            final int right = mainAlignment.getSlotEnd(itemX, sectionSize, childWidth);
            // Cross axis positioning (center, fill, etc):
            final int top = crossAlignment.getCrossStart(itemY, measureSize, childHeight);
            final int bottom = crossAlignment.getCrossEnd(itemY, measureSize, childHeight);

            child.layout(left, top, right, bottom);
        }

        // Main-axis scrolling is horizontal here, so the delta goes in the x slot and y stays 0.
        @Override
        void scrollMainAxis(FlingScroller scroller, int delta, int duration) {
            scroller.startScroll(delta, 0, duration);
        }

        // Only the second scroller moves, flung vertically by the rounded y speed with unbounded y
        // limits and x pinned to 0; speedX and the first scroller are not touched.
        @Override
        void flingMain(FlingScroller main, FlingScroller cross, float speedX, float speedY) {
            cross.fling(0, Math.round(speedY), 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        // Same scroller as flingMain, but the rounded y speed is passed as a scroll distance
        // covered over the given duration.
        @Override
        void flingMainDuration(FlingScroller main, FlingScroller cross, float speedX, float speedY, int duration) {
            cross.startScroll(0, Math.round(speedY), duration);
        }

        // The duration is proportional to distance, one full list width per second. Example:
        // distance -540 on a 1080 px list gives 500 ms. The list must already be laid out with a
        // nonzero width, since its width is the divisor.
        @Override
        public void smoothScrollMain(FlingScroller main, FlingScroller cross, int distance, AdapterView eventsList) {
            main.startScroll(distance, 0, Math.abs(distance) * 1000 / eventsList.getWidth());
        }

        // Applies one frame of scroller motion to every grid section. Vertical motion is offered
        // first to the overscroll listener, then to the sections before or after the events, then
        // to the events header and the event columns, then to the remaining sections. Horizontal
        // motion goes to the time header, and each row follows by the amount the header really
        // moved. Whatever cannot be consumed updates a border indicator and may stop the scroller.
        @Override
        void syncScrollOffsets(ScheduleGridView gridView, FlingScroller main, FlingScroller cross) {
            // Each call advances its scroller once, so this must run once per frame; dx comes from
            // the first scroller and dy from the second.
            final int dx = getScrollDeltaX(main);
            final int dy = getScrollDeltaY(cross);
            final VerticalListView eventsListVertical = (VerticalListView)
                    GridSection.EVENTS_HEADER.getChildView(gridView);
            // One frame never moves further than the height of the events header list. Example: dy
            // 1500 on an 800 px list becomes 800.
            final int dy1 = clampOffset(dy, eventsListVertical.getHeight());

            // Part of the scroll that goes to the overscroll listener first
            int overscroll;
            // The handler's index is a budget drained by positive motion. Example: index 30, dy1
            // 50 gives index -20, overscroll 30, and index becomes 0. With index 30 and dy1 10,
            // index becomes 20 and overscroll is 10. Negative dy1 always ends with overscroll 0,
            // because the listener is only asked when overscroll > 0.
            if (gridView.overscrollHandler.listener != null) {
                int index = gridView.overscrollHandler.index - Math.abs(dy1);
                if (index < 0) {
                    overscroll = dy1 < 0 ? dy1 - index : index + dy1;
                    index = 0;
                } else {
                    overscroll = dy1;
                }
                // The new index is stored only if the listener accepts it; otherwise nothing
                // counts as consumed by overscroll.
                if (overscroll > 0 && gridView.overscrollHandler.listener.onOverscrollDelta(index)) {
                    gridView.overscrollHandler.index = index;
                } else {
                    overscroll = 0;
                }
            } else {
                overscroll = 0;
            }

            // Positive motion goes to the sections before the events first and negative motion to
            // those after. The code treats each call's return value as the amount consumed, and
            // adds it to the running total.
            final int remaining = dy1 - overscroll;
            final int scrolled = overscroll + (dy1 > 0 ?
                    gridView.scrollPreEventsHorizontally(remaining) :
                    gridView.scrollPostEventsHorizontally(remaining));
            // Whatever is left scrolls the events header list. The event columns list gets the
            // same delta, which keeps it aligned with the header.
            final int listDelta = dy1 - scrolled;
            final int listScrolled = scrolled + eventsListVertical.scrollContentBy(listDelta);
            final VerticalListView columnValues = (VerticalListView)
                    GridSection.EVENTS.getChildView(gridView);
            columnValues.scrollContentBy(listDelta);
            final int remainingAfterList = dy1 - listScrolled;
            // Any rest that the events lists did not take goes to the sections on the opposite
            // side. dy2 is then the total consumed out of dy1.
            final int dy2 = listScrolled + (dy1 > 0 ?
                    gridView.scrollPostEventsHorizontally(remainingAfterList) :
                    gridView.scrollPreEventsHorizontally(remainingAfterList));
            final HorizontalListView timeHeaderList = (HorizontalListView)
                    GridSection.TIME_HEADER.getChildView(gridView);
            // The time header's consumed x motion, not the raw dx, is applied to every visible row
            // so rows never drift from the header.
            final int shiftH = timeHeaderList.scrollContentBy(dx);
            final int columnCount = columnValues.getChildCount();
            for (int i = 0; i < columnCount; i++) {
                final HorizontalListView mainList = (HorizontalListView) columnValues.getChildAt(i);
                mainList.scrollContentBy(shiftH);
            }
            // Some vertical motion was not consumed, so the event group border indicator is told
            // both the requested and the consumed amounts.
            if (dy1 != dy2) {
                gridView.updateBorderIndicator(GridSection.EVENT_GROUP_BORDERS_INDICATOR, dy1, dy2);
                // While the cross scroller is still running it is stopped here. Only after it has
                // finished is a negative shortfall returned to the listener, by raising the index
                // by its size.
                if (cross.finished) {
                    final int overscroll2 = dy1 - dy2;
                    if (gridView.overscrollHandler.listener != null) {
                        final int dy3 = gridView.overscrollHandler.index + Math.abs(overscroll2);
                        if (overscroll2 < 0 && gridView.overscrollHandler.listener.onOverscrollDelta(dy3)) {
                            gridView.overscrollHandler.index = dy3;
                        }
                    }
                } else {
                    cross.finished = true;
                }
            }
            // The time header hit a limit, so its indicator is updated and the main scroller is
            // stopped.
            if (dx != shiftH) {
                gridView.updateBorderIndicator(GridSection.TIME_BORDERS_INDICATOR, dx, shiftH);
                main.finished = true;
            }
        }

        // Shifts every grid child vertically by delta, but only when the header list already sits
        // at the matching end. Negative delta needs the last section's view with its bottom
        // exactly at the list height, and positive delta needs the first view with its top at 0.
        // Otherwise delta becomes 0, yet the children are still offset by that 0.
        @Override
        void scrollGridBy(ScheduleGridView gridView, int delta, View listView, View defaultChild, View overscrollChild) {
            if (delta == 0) {
                return;
            }
            final VerticalListView headerListView = (VerticalListView) listView;
            if (delta < 0) {    // Scrolling forward
                final View afterLast = headerListView.getViewAt(gridView.getAdapter().getSectionCount() - 1);
                if (afterLast == null || afterLast.getBottom() != headerListView.getHeight()) {
                    delta = 0;
                }
            } else {    // Scrolling back
                final View beforeFirst = headerListView.getViewAt(0);
                if (beforeFirst == null || beforeFirst.getTop() != 0) {
                    delta = 0;
                }
            }
            // The move is then capped by the height of the child on that side. Example: delta 80
            // with a 50 px default child becomes 50.
            if (delta > 0 && defaultChild.getHeight() < delta) {
                delta = defaultChild.getHeight(); // Don't overscroll more than the default child
            }
            if (delta < 0 && overscrollChild.getHeight() < -delta) {
                delta = -overscrollChild.getHeight(); // Don't overscroll more than the overscroll child
            }
            gridView.offsetChildrenVertically(delta);
        }

        // Measures the list exactly at the anchor's width by the section size minus the anchor's
        // height. It then places it at the anchor's left and right, with vertical edges from the
        // alignment. mainPadding does not enter the result here.
        @Override
        void layoutHeaderEdge(Alignment mainAlignment, int mainPadding, int sectionSize, View anchor, AdapterView list) {
            measureExactly(list, anchor.getWidth(), sectionSize - anchor.getHeight());
            int left = anchor.getLeft();
            int right = anchor.getRight();
            int top = mainAlignment.getViewCrossStart(anchor, list);
            final int bottom = mainAlignment.getViewCrossEnd(anchor, list);
            list.layout(
                    left,
                    top,
                    right,
                    bottom);
        }

        // Measures the list exactly at the full width minus the anchor's width by the anchor's
        // height. It takes its horizontal edges from the alignment and its vertical edges from the
        // anchor.
        @Override
        void layoutMainHeaderEdge(Alignment alignment, int width, int height, View anchor, AdapterView list) {
            measureExactly(list, width - anchor.getWidth(), anchor.getHeight());
            final int left = alignment.getViewStart(anchor, list);
            final int right = alignment.getViewEnd(anchor, list);
            list.layout(left, anchor.getTop(), right, anchor.getBottom());
        }

        // Applies the state and lays the list out in one step; the cast requires a
        // HorizontalListView.
        @Override
        void restoreListState(AdapterView eventsHeader, ListViewSavedState dummyState) {
            ((HorizontalListView) eventsHeader).setListStateAndLayout(dummyState);
        }

        // UP and DOWN move between rows of the date column, while LEFT and RIGHT move within the
        // selected row; any other direction returns false.
        @Override
        boolean handleKey(ScheduleGridView scheduleGridView, AdapterView dateList, Direction direction) {
            final VerticalListView dateCol = (VerticalListView) dateList;
            // This cast runs for every direction, so the column's selected view must be a
            // HorizontalListView or null even for UP and DOWN.
            final HorizontalListView eventsRow = (HorizontalListView) dateCol.getSelectedView();
            if (direction == Direction.UP) {
                return selectPreviousVertical(scheduleGridView, dateCol, tempRect);
            } else if (direction == Direction.DOWN) {
                return selectNextVertical(scheduleGridView, dateCol, tempRect);
            } else if (direction == Direction.LEFT) {
                return selectPreviousHorizontal(scheduleGridView, eventsRow, tempRect);
            } else if (direction == Direction.RIGHT) {
                return selectNextHorizontal(scheduleGridView, eventsRow, tempRect);
            }
            return false;
        }

        // The events header row accepts only LEFT and RIGHT; any other direction returns false.
        @Override
        boolean handleVerticalKey(ScheduleGridView gridView, AdapterView eventsHeaderList, Direction direction) {
            final HorizontalListView headerRow = (HorizontalListView) eventsHeaderList;
            if (direction == Direction.LEFT) {
                return selectPreviousHorizontal(gridView, headerRow, tempRect);
            } else if (direction == Direction.RIGHT) {
                return selectNextHorizontal(gridView, headerRow, tempRect);
            } else {
                return false;
            }
        }

        // The date column accepts only UP and DOWN; any other direction returns false.
        @Override
        boolean handleHorizontalKey(ScheduleGridView gridView, AdapterView dateList, Direction direction) {
            final VerticalListView dateCol = (VerticalListView) dateList;
            if (direction == Direction.UP) {
                return selectPreviousVertical(gridView, dateCol, tempRect);
            } else if (direction == Direction.DOWN) {
                return selectNextVertical(gridView, dateCol, tempRect);
            } else {
                return false;
            }
        }

    },

    /*
     * Main is vertical
     * Cross is horizontal
     */
    VERTICAL(1) {

        // Mirror of HORIZONTAL: a HorizontalListView holding a VerticalListAdapter, built from the
        // outer list's MeasuredAdapterBase and the outer grid's StaticGridBase adapter. The casts
        // require outerGrid to be a VerticalListView.
        @Override
        AdapterView createNestedCrossList(AdapterView outerListView,
                                          AdapterView outerGrid,
                                          ScheduleAdapter scheduleAdapter,
                                          TimeScale timeScale,
                                          ListViewSavedState savedState,
                                          View reuse) {
            // A reused HorizontalListView is returned untouched, so savedState is applied only to
            // a newly built list.
            if (reuse instanceof HorizontalListView) {
                return (AdapterView) reuse;
            }
            StaticGridBase outerAdapter = (StaticGridBase) outerGrid.getAdapter();
            HorizontalListView horizontalListView = new HorizontalListView(outerListView.getContext());
            horizontalListView.setLeftGlowingEdgeEnabled(false);
            horizontalListView.setRightGlowingEdgeEnabled(false);
            final VerticalListAdapter verticalListAdapter =
                    new VerticalListAdapter(scheduleAdapter, timeScale,
                            (MeasuredAdapterBase) outerListView.getAdapter(),
                            outerAdapter,
                            (VerticalListView) outerGrid);
            horizontalListView.setAdapter(verticalListAdapter);
            if (savedState != null) {
                horizontalListView.setListState(savedState);
            }
            return horizontalListView;
        }

        // Height counterpart of ensureFullWidthParams: it forces MATCH_PARENT height and keeps the
        // existing width. A view with no params gets WRAP_CONTENT by MATCH_PARENT.
        private ViewGroup.LayoutParams ensureFullHeightParams(View view) {
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                final ViewGroup.LayoutParams set = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(set);
                return set;
            }
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            return params;
        }

        // The cross axis is horizontal here, so cross start and size are the view's left and
        // width.
        @Override
        int getCrossStart(View v) {
            return v.getLeft();
        }

        @Override
        int getCrossSize(View v) {
            return v.getWidth();
        }

        // pRight and pBottom are used as the measuring width and height, and pTop as the top
        // offset. The child ends at pLeft and extends left by its measured width. Example: pLeft
        // 0, pTop 10, pRight 80, pBottom 300, measured width 60 gives (-60, 10, 0, 310).
        @Override
        void layoutFixedChild(int pLeft, int pTop, int pRight, int pBottom, View child) {
            final ViewGroup.LayoutParams lp = ensureFullHeightParams(child);
            measureWithChildSpec(child, pRight, pBottom, lp.width, lp.height);
            final int measuredW = child.getMeasuredWidth();
            final int childLeft = -measuredW + pLeft;
            final int childRight = pLeft;
            final int childTop = pTop;
            final int childBottom = pBottom + pTop;
            child.layout(childLeft, childTop, childRight, childBottom);
        }

        // Spans borderView horizontally from startChild, or from the list's left when startChild
        // has zero width, to endChild's right. It uses startChild's vertical bounds.
        @Override
        void layoutCrossSpan(AdapterView listView, View startChild, View endChild, View borderView) {
            final int left;
            if (startChild.getWidth() == 0) {
                left = listView.getLeft();
            } else {
                left = startChild.getLeft();
            }
            final int right = endChild.getRight();
            final int top = startChild.getTop();
            final int bottom = startChild.getBottom();
            borderView.layout(left, top, right, bottom);
        }

        // The nested list takes the outer list's horizontal bounds and the inner list's vertical
        // bounds.
        @Override
        void layoutNestedCross(AdapterView outer, AdapterView inner, AdapterView children) {
            final int left = outer.getLeft();
            final int right = outer.getRight();
            final int top = inner.getTop();
            children.layout(left, top, right, inner.getBottom());
        }

        // A reused HorizontalListView is returned as it is, without savedState. A new one has
        // glow, fading edges and scroll bar off and wraps the adapter in WrapHeightAdapter.
        @Override
        AdapterView createCrossList(Context context, ScheduleAdapter adapter, ListViewSavedState savedState, View reuse) {
            if (reuse instanceof HorizontalListView) {
                return (HorizontalListView) reuse;
            } else {
                HorizontalListView innerField = new HorizontalListView(context);
                innerField.setLeftGlowingEdgeEnabled(false);
                innerField.setRightGlowingEdgeEnabled(false);
                innerField.setHorizontalFadingEdgeEnabled(false);
                innerField.setHorizontalScrollBarEnabled(false);

                innerField.setAdapter(new WrapHeightAdapter(adapter));
                if (savedState != null) {
                    innerField.setListState(savedState);
                }
                return innerField;
            }
        }

        // Vertical counterpart of HORIZONTAL's createMainList, built once with a
        // FixedHeightAdapter whose items are rebuilt before it is attached.
        @Override
        AdapterView createMainList(Context context, ScheduleAdapter adapter, TimeScale timeScale, long millis, View reuse) {
            final VerticalListView result;
            if (reuse instanceof VerticalListView) {
                result = (VerticalListView) reuse;
            } else {
                result = new VerticalListView(context);
                result.setTopGlowingEdgeEnabled(false);
                result.setBottomGlowingEdgeEnabled(false);
                result.setVerticalFadingEdgeEnabled(false);
                result.setVerticalScrollBarEnabled(false);
                result.setExpandCollapseDelay(0);
                result.setExpandCollapseDuration(0);
                final FixedHeightAdapter fixedHeightAdapter =
                        new FixedHeightAdapter(adapter, timeScale);
                fixedHeightAdapter.rebuildItems();
                result.setAdapter(fixedHeightAdapter);
            }
            // As in HORIZONTAL, -1 skips restoring; otherwise a reused list must already carry a
            // FixedHeightAdapter for the cast.
            if (millis != -1L) {
                final FixedHeightAdapter fixedHeightAdapter =
                        (FixedHeightAdapter) result.getAdapter();
                final ListViewSavedState savedState = fixedHeightAdapter.stateAt(millis);
                result.setListState(savedState);
            }
            return result;
        }

        @Override
        boolean handleVerticalKey(ScheduleGridView gridView, AdapterView list, Direction direction) {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        boolean handleHorizontalKey(ScheduleGridView gridView, AdapterView list, Direction direction) {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        int getSelectedMainIndex(AdapterView listView) {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        int getCrossSelectedIndex(AdapterView listView) {
            throw new UnsupportedOperationException("Not implemented");
        }

        // Reads the main list state; the cast requires a VerticalListView.
        @Override
        public ListViewSavedState getListState2(AdapterView listView) {
            return ((VerticalListView) listView).getListState();
        }

        @Override
        EdgeGlowView getOrCreateItemView(Context context, View v) {

            final EdgeGlowView result;
            if (v instanceof GlowingGridView) {
                result = (EdgeGlowView) v;
            } else {
                result = new GlowingGridView(context);
            }
            return result;
        }

        // The left argument is not read. The child's left edge is spineFixedSize + top, its top is
        // top, and it is measureSize tall. Example: spineFixedSize 100, top 20, measured width 40,
        // measureSize 300 gives (120, 20, 160, 320).
        @Override
        void layoutMainChild(int left, int top, int spineFixedSize, int measureSize, View child) {
            ViewGroup.LayoutParams layoutParams = ensureFullHeightParams(child);
            measureWithChildSpec(child, spineFixedSize, measureSize, layoutParams.width, layoutParams.height);
            final int childLeft = spineFixedSize + top;
            child.layout(
                    childLeft,
                    top,
                    child.getMeasuredWidth() + childLeft,
                    measureSize + top);
        }

        @Override
        EdgeGlowView getOrCreateRowView(Context context, View v) {
            final EdgeGlowView result;
            if (v instanceof LeftEdgeGlowView) {
                result = (EdgeGlowView) v;
            } else {
                result = new LeftEdgeGlowView(context);
            }
            return result;
        }

        // Here the cross alignment places the measured width along x from spanPos, and the main
        // alignment places the measured height along y from itemPos through its cross-start and
        // cross-end methods.
        @Override
        void layoutCell(Alignment mainAlignment, Alignment crossAlignment, int spanPos, int itemPos, int sectionSize, int measureSize, View child) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                child.setLayoutParams(params);
            }
            measureWithChildSpec(child, sectionSize, measureSize, params.width, params.height);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            final int left = crossAlignment.getSlotStart(spanPos, sectionSize, childWidth);
            final int right = crossAlignment.getSlotEnd(spanPos, sectionSize, childWidth);
            final int top = mainAlignment.getCrossStart(itemPos, measureSize, childHeight);
            final int bottom = mainAlignment.getCrossEnd(itemPos, measureSize, childHeight);
            child.layout(left, top, right, bottom);

        }

        // Main-axis scrolling is vertical here, so the delta goes in the y slot.
        @Override
        void scrollMainAxis(FlingScroller scroller, int delta, int duration) {
            scroller.startScroll(0, delta, duration);
        }

        // Only the first scroller moves, flung horizontally by the rounded x speed with unbounded
        // x limits and y pinned to 0.
        @Override
        void flingMain(FlingScroller cross, FlingScroller main, float speedX, float speedY) {
            cross.fling(Math.round(speedX), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }

        // Same first scroller, with the rounded x speed passed as a distance covered over the
        // given duration.
        @Override
        void flingMainDuration(FlingScroller cross, FlingScroller main, float speedX, float speedY, int duration) {
            cross.startScroll(Math.round(speedX), 0, duration);
        }

        // Moves the second scroller vertically at one full list height per second; the list must
        // have a nonzero height.
        @Override
        public void smoothScrollMain(FlingScroller cross, FlingScroller main, int distance, AdapterView eventsList) {
            main.startScroll(0, distance, Math.abs(distance) * 1000 / eventsList.getHeight());
        }

        // Horizontal motion is clamped to the events header width and shared between the sections
        // before and after the events and the events lists, with no overscroll listener. Vertical
        // motion goes to the time header, and each column follows by what the header consumed.
        @Override
        void syncScrollOffsets(ScheduleGridView gridView, FlingScroller cross, FlingScroller main) {
            final int dx = getScrollDeltaX(cross);
            final int dy = getScrollDeltaY(main);
            final HorizontalListView eventsListHorizontal = (HorizontalListView)
                    GridSection.EVENTS_HEADER.getChildView(gridView);
            // One frame never moves further than the width of the events header list.
            final int shiftH = clampOffset(dx, eventsListHorizontal.getWidth());
            final int scrolled = shiftH > 0 ? gridView.scrollPreEventsVertically(shiftH) :
                    gridView.scrollPostEventsVertically(shiftH);
            // After the pre or post sections take their share, the rest scrolls the events header.
            // The event columns list gets the same delta.
            final int listDelta = shiftH - scrolled;
            final int listScrolled = eventsListHorizontal.scrollContentBy(listDelta);
            final HorizontalListView columnValues = (HorizontalListView)
                    GridSection.EVENTS.getChildView(gridView);
            columnValues.scrollContentBy(listDelta);
            // shiftH2 totals what the first sections, the header and the opposite sections
            // consumed. It differs from shiftH only when motion was left over.
            final int shiftH2 = scrolled + (shiftH > 0 ?
                    gridView.scrollPostEventsVertically(listDelta - listScrolled) :
                    gridView.scrollPreEventsVertically(listDelta - listScrolled)) + listScrolled;
            final VerticalListView timeHeaderList = (VerticalListView)
                    GridSection.TIME_HEADER.getChildView(gridView);
            // Each visible column follows the time header's consumed y motion, not the raw dy.
            final int shiftV = timeHeaderList.scrollContentBy(dy);
            final int columnCount = columnValues.getChildCount();
            for (int i = 0; i < columnCount; i++) {
                final VerticalListView minorColumn = (VerticalListView) columnValues.getChildAt(i);
                minorColumn.scrollContentBy(shiftV);
            }
            // Unconsumed horizontal motion updates the event group indicator and stops the first
            // scroller, without waiting for it to finish.
            if (shiftH != shiftH2) {
                gridView.updateBorderIndicator(GridSection.EVENT_GROUP_BORDERS_INDICATOR, shiftH, shiftH2);
                cross.finished = true;
            }
            // Unconsumed vertical motion updates the time indicator and stops the second scroller.
            if (dy != shiftV) {
                gridView.updateBorderIndicator(GridSection.TIME_BORDERS_INDICATOR, dy, shiftV);
                main.finished = true;
            }
        }

        // Horizontal mirror of HORIZONTAL's scrollGridBy. Negative delta needs the last section's
        // right edge at the list width, positive delta needs the first view's left at 0, and the
        // result is capped by the side child's width.
        @Override
        void scrollGridBy(ScheduleGridView gridView, int delta, View listView, View defaultChild, View overscrollChild) {
            if (delta == 0) {
                return;
            }
            final HorizontalListView columnHeaderList = (HorizontalListView) listView;
            if (delta < 0) {    // Scrolling forward
                final View afterLast = columnHeaderList.getViewAt(gridView.getAdapter().getSectionCount() - 1);
                if (afterLast == null || afterLast.getRight() != columnHeaderList.getWidth()) {
                    delta = 0;
                }
            } else {    // Scrolling back
                final View beforeFirst = columnHeaderList.getViewAt(0);
                if (beforeFirst == null || beforeFirst.getLeft() != 0) {
                    delta = 0;
                }
            }
            if (delta > 0 && defaultChild.getWidth() < delta) {
                delta = defaultChild.getWidth(); // Don't overscroll more than the default child
            }
            if (delta < 0 && overscrollChild.getWidth() < -delta) {
                delta = -overscrollChild.getWidth(); // Don't overscroll more than the overscroll child
            }
            gridView.offsetChildrenHorizontally(delta);
        }

        // Measures the list exactly at mainPadding minus the anchor's width by the anchor's
        // height. It takes its horizontal edges from the alignment and its vertical edges from the
        // anchor.
        @Override
        void layoutHeaderEdge(Alignment mainAlignment, int mainPadding, int sectionSize, View anchor, AdapterView list) {
            measureExactly(list, mainPadding - anchor.getWidth(), anchor.getHeight());
            final int left = mainAlignment.getViewStart(anchor, list);
            final int right = mainAlignment.getViewEnd(anchor, list);
            list.layout(
                    left,
                    anchor.getTop(),
                    right,
                    anchor.getBottom());
        }

        // Measures the list exactly at the anchor's width by the full height minus the anchor's
        // height. It takes its horizontal edges from the anchor and its vertical edges from the
        // alignment.
        @Override
        void layoutMainHeaderEdge(Alignment alignment, int width, int height, View anchor, AdapterView list) {
            measureExactly(list, anchor.getWidth(), height - anchor.getHeight());
            final int left = anchor.getLeft();
            final int right = anchor.getRight();
            list.layout(left, alignment.getViewCrossStart(anchor, list), right, alignment.getViewCrossEnd(anchor, list));
        }

        // Applies the state and lays the list out; the cast requires a VerticalListView.
        @Override
        void restoreListState(AdapterView eventsHeader, ListViewSavedState dummyState) {
            ((VerticalListView) eventsHeader).setListStateAndLayout(dummyState);
        }

        @Override
        boolean handleKey(ScheduleGridView scheduleGridView, AdapterView dateList, Direction direction) {
            throw new UnsupportedOperationException("Not implemented");
        }
    };

    /**
     * Limits offset to the range [-viewSize, viewSize]. Example: 1200 with 800 gives 800, -900
     * gives -800, and 300 stays 300.
     */
    protected static int clampOffset(final int offset, final int viewSize) {
        if (offset > viewSize) {
            return viewSize;
        }
        if (offset < -viewSize) {
            return -viewSize;
        }
        return offset;
    }

    /**
     * Numeric code of the constant: 0 for HORIZONTAL and 1 for VERTICAL. fromValue turns it back
     * into the constant.
     */
    final int axis;

    ScheduleOrientation(int crossAxis) {
        this.axis = crossAxis;
    }

    /**
     * Only 0 maps to HORIZONTAL; every other value, not just 1, maps to VERTICAL.
     */
    static ScheduleOrientation fromValue(int axis) {
        return axis == 0 ? HORIZONTAL : VERTICAL;
    }

    /**
     * Forces the view to exactly width by height, whatever its layout params say.
     */
    protected static void measureExactly(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    /**
     * Treats width by height as an exact parent and lets getChildMeasureSpec, with no padding,
     * apply the child's params. MATCH_PARENT yields exactly that size, WRAP_CONTENT yields at most
     * that size, and a fixed size yields that size.
     */
    protected static void measureWithChildSpec(View view, int width, int height, int widthParam, int heightParam) {
        final int childWidthSpec1 = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        final int childHeightSpec1 = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(
                ViewGroup.getChildMeasureSpec(childWidthSpec1, 0,
                        widthParam),
                ViewGroup.getChildMeasureSpec(childHeightSpec1, 0,
                        heightParam));
    }

    abstract int getCrossStart(View v);

    abstract void layoutFixedChild(int outerPadding, int p, int spineFixedSize, int measureSize, View child);

    abstract int getCrossSize(View v);

    abstract void layoutCrossSpan(AdapterView listView, View startChild, View endChild, View afterLastChild);

    abstract void layoutNestedCross(AdapterView outer, AdapterView inner, AdapterView children);

    abstract AdapterView createCrossList(Context context, ScheduleAdapter adapter, ListViewSavedState savedState, View reuse);

    abstract AdapterView createMainList(Context context, ScheduleAdapter adapter, TimeScale timeScale, long millis, View reuse);

    abstract AdapterView createNestedCrossList(AdapterView outerListView,
                                               AdapterView outerGrid,
                                               ScheduleAdapter scheduleAdapter,
                                               TimeScale timeScale,
                                               ListViewSavedState savedState, View reuse);

    abstract int getSelectedMainIndex(AdapterView listView);

    abstract int getCrossSelectedIndex(AdapterView listView);

    /**
     * Returns the main list's saved state; each constant casts to its own main list type.
     */
    public abstract ListViewSavedState getListState2(AdapterView listView);

    abstract EdgeGlowView getOrCreateItemView(Context context, View v);

    /**
     * The meaning of the four ints differs by constant; see each override.
     */
    abstract void layoutMainChild(int pLeft, int pTop, int pRight, int pBottom, View liveView);

    abstract EdgeGlowView getOrCreateRowView(Context context, View v);

    abstract void layoutCell(Alignment mainAlignment, Alignment crossAlignment, int spanPos, int itemPos, int sectionSize, int measureSize, View child);

    abstract void scrollMainAxis(FlingScroller main, int diff, int duration);

    abstract void flingMain(FlingScroller cross, FlingScroller main, float speedX, float speedY);

    abstract void flingMainDuration(FlingScroller cross, FlingScroller main, float speedX, float speedY, int duration);

    public abstract void smoothScrollMain(FlingScroller cross, FlingScroller main, int distance, AdapterView eventsList);

    abstract void syncScrollOffsets(ScheduleGridView gridView, FlingScroller cross, FlingScroller main);

    /**
     * Both overrides leave the grid unmoved unless the header list is already at the matching end,
     * and cap the move by the size of the child on that side.
     */
    abstract void scrollGridBy(ScheduleGridView gridView, int delta, View listView, View randomChild, View afterLastChild);

    abstract void layoutHeaderEdge(Alignment mainAlignment, int mainPadding, int sectionSize, View anchor, AdapterView list);

    abstract void layoutMainHeaderEdge(Alignment alignment, int width, int height, View anchor, AdapterView list);

    abstract void restoreListState(AdapterView outerList, ListViewSavedState savedState);

    /**
     * Routes a direction key either to another row or column of the date list or along the
     * selected row.
     */
    abstract boolean handleKey(ScheduleGridView scheduleGridView, AdapterView dateList, Direction direction);

    /**
     * Moves selection one item left, or scrolls instead when the current item is too far off the
     * left edge. overshoot is the item's left edge, not below minus half the list width. If at
     * most a quarter of the item is hidden, the selection moves; if more is hidden, or the
     * half-width cap applies, the view scrolls by overshoot over 300 ms and keeps the selection.
     * Example: list 1000, item 200 wide at left -30, index 3: the view jumps by -31 and index 2 is
     * selected. At left -120 it scrolls -120 animated.
     */
    protected static boolean selectPreviousHorizontal(ScheduleGridView gridView, final HorizontalListView innerListView, Rect tempRect) {
        final int i = innerListView.getSelectedIndex();
        final View prevSelected = innerListView.getSelectedView();
        final int left = prevSelected.getLeft();
        final int gridWidth = innerListView.getWidth();
        final int left1 = -gridWidth / 2;
        final int overshoot = Math.max(left, left1);
        final int overshootThreshold = -prevSelected.getWidth() / 4;
        // The first item with any part hidden is scrolled into view instead of refusing.
        if (overshoot >= overshootThreshold &&
                overshoot != left1 && (i != 0 || overshoot >= 0)) {
            // The first item is already fully shown, so there is nothing to move to and the key is
            // not consumed.
            if (i == 0) {
                return false;
            } else {
                // The old item is first snapped one pixel past fully visible, with no animation,
                // so its bounds are accurate when copied into tempRect.
                if (overshoot <= 0) {
                    gridView.scrollHorizontallyByPixels(overshoot - 1, 0);
                }
                // The old bounds are kept so the focus move to the new item can start from where
                // the old one was.
                FocusUtils.fillBounds(prevSelected, tempRect);
                innerListView.setSelection(i - 1);
                final View view = innerListView.getSelectedView();
                FocusUtils.updateFocusBounds(view, Direction.LEFT, tempRect);
                final int left2 = view.getLeft();
                // If the newly selected item starts off screen, it is scrolled in by at most half
                // the list width, animated over 300 ms.
                final int bottom1 = Math.max(left2, left1);
                if (bottom1 < 0) {
                    gridView.scrollHorizontallyByPixels(bottom1, 300);
                }
                return true;
            }
        }
        gridView.scrollHorizontallyByPixels(overshoot, 300);
        return true;
    }

    abstract boolean handleVerticalKey(ScheduleGridView gridView, AdapterView eventsHeaderList, Direction direction);

    abstract boolean handleHorizontalKey(ScheduleGridView gridView, AdapterView dateList, Direction direction);

    /**
     * Right-hand counterpart of selectPreviousHorizontal. right1 is how far the item's right edge
     * passes the list's right edge, capped at half the list width. Example: list 1000, item 200
     * wide with right 1030 and not last: right1 is 30, below the 50 threshold, so the view jumps
     * by 31 and the next item is selected. With right 1100, right1 is 100 and the view scrolls 100
     * over 300 ms.
     */
    protected static boolean selectNextHorizontal(ScheduleGridView gridView, final HorizontalListView innerListView, Rect tempRect) {
        final int i = innerListView.getSelectedIndex();
        final View prevSelected = innerListView.getSelectedView();
        final int selectedWidth = innerListView.getWidth();
        final int count = innerListView.getAdapter().getCount();
        final int right = prevSelected.getRight();
        final int right2Avail = right - selectedWidth;
        final int halfWidth = selectedWidth / 2;
        final int right1 = Math.min(right2Avail, halfWidth);
        // Select next view if there's less than a quarter of the view overshoot
        final int overshootThreshold = prevSelected.getWidth() / 4;
        // The last item with any part hidden is scrolled in instead of refusing; a fully shown
        // last item returns false.
        if (right1 <= overshootThreshold && right1 != halfWidth &&
                (i != count - 1 || right1 <= 0)) {
            if (i == count - 1) {
                return false;
            } else {
                // Snaps the old item one pixel inside the right edge without animation before its
                // bounds are copied into tempRect.
                if (right1 >= 0) {
                    gridView.scrollHorizontallyByPixels(right1 + 1, 0);
                }
                FocusUtils.fillBounds(prevSelected, tempRect);
                innerListView.setSelection(i + 1);
                final View view = innerListView.getSelectedView();
                FocusUtils.updateFocusBounds(view, Direction.RIGHT, tempRect);
                final int viewRightNew = view.getRight();
                // The new item's right overflow, capped at half the list width, is scrolled in
                // with animation when positive.
                final int newRight2Avail = viewRightNew - selectedWidth;
                final int newRight1 = Math.min(newRight2Avail, halfWidth);
                if (newRight1 > 0) {
                    gridView.scrollHorizontallyByPixels(newRight1, 300);
                }
                return true;
            }
        }
        // Too much is hidden, or the cap applied, so the view scrolls and the selection stays.
        gridView.scrollHorizontallyByPixels(right1, 300);
        return true;
    }

    /**
     * Vertical counterpart of selectPreviousHorizontal, using tops and heights, a 250 ms animation
     * and UP as the focus direction. Example: list 800, item 120 tall with top -20, index 2: -20
     * is not below the -30 threshold, so the view jumps by -21 and index 1 is selected.
     */
    protected static boolean selectPreviousVertical(ScheduleGridView gridView, final VerticalListView innerListView, Rect tempRect) {
        final int i = innerListView.getSelectedIndex();
        final View prevSelected = innerListView.getSelectedView();
        final int top = prevSelected.getTop();
        final int gridHeight = innerListView.getHeight();
        final int top1 = -gridHeight / 2;
        // Calculate top overshoot
        final int overshoot = Math.max(top, top1);
        final int overshootThreshold = -prevSelected.getHeight() / 4;
        if (overshoot >= overshootThreshold &&
                overshoot != top1 && (i != 0 || overshoot >= 0)) {
            if (i == 0) {
                return false;
            } else {
                // Instant snap so the old item is fully visible before its bounds are recorded.
                if (overshoot <= 0) {
                    gridView.scrollByPixelsAnimated(0.0F, overshoot - 1, 0);
                }
                FocusUtils.fillBounds(prevSelected, tempRect);
                innerListView.setSelection(i - 1);
                final View view = innerListView.getSelectedView();
                FocusUtils.updateFocusBounds(view, Direction.UP, tempRect);
                final int top2 = view.getTop();
                final int bottom1 = Math.max(top2, top1);
                if (bottom1 < 0) {
                    gridView.scrollByPixelsAnimated(0.0F, bottom1, 250);
                }
                return true;
            }
        }
        // More than a quarter hidden, or the half-height cap applied: the view scrolls by
        // overshoot and the selection stays.
        gridView.scrollByPixelsAnimated(0.0F, overshoot, 250);
        return true;
    }

    /**
     * Advances the scroller and returns how far its x position moved.
     */
    protected static int getScrollDeltaX(FlingScroller scroller) {
        // Reads the position before advancing. A second call in the same pass advances again and
        // returns only the later step.
        final int x = scroller.currX;
        scroller.computeScrollOffset();
        return scroller.currX - x;
    }

    /**
     * Vertical counterpart of selectNextHorizontal. bottom1 is how far the item's bottom passes
     * the list's bottom, capped at half the list height. Example: list 800, item 120 tall with
     * bottom 820: bottom1 is 20, within the 30 threshold, so the view jumps by 21 and the next
     * item is selected.
     */
    protected static boolean selectNextVertical(ScheduleGridView gridView, final VerticalListView innerListView, Rect tempRect) {
        final int i = innerListView.getSelectedIndex();
        final View prevSelected = innerListView.getSelectedView();
        final int selectedHeight = innerListView.getHeight();
        final int count = innerListView.getAdapter().getCount();
        final int bottom = prevSelected.getBottom();
        final int bottom2Avail = bottom - selectedHeight;
        final int halfHeight = selectedHeight / 2;
        final int bottom1 = Math.min(bottom2Avail, halfHeight);
        // Select next view if there's less than a quarter of the view overshoot
        final int overshootThreshold = prevSelected.getHeight() / 4;
        // The last item returns false only when fully shown; otherwise it is scrolled into view.
        if (bottom1 <= overshootThreshold && bottom1 != halfHeight &&
                (i != count - 1 || bottom1 <= 0)) {
            if (i == count - 1) {
                return false;
            } else {
                // Snaps the old item one pixel inside the bottom edge, instantly, before recording
                // its bounds.
                if (bottom1 >= 0) {
                    gridView.scrollByPixelsAnimated(0.0F, bottom1 + 1, 0);
                }
                FocusUtils.fillBounds(prevSelected, tempRect);
                innerListView.setSelection(i + 1);
                final View view = innerListView.getSelectedView();
                FocusUtils.updateFocusBounds(view, Direction.DOWN, tempRect);
                final int viewBottomNew = view.getBottom();
                final int newBottom2Avail = viewBottomNew - selectedHeight;
                final int newBottom1 = Math.min(newBottom2Avail, halfHeight);
                if (newBottom1 > 0) {
                    gridView.scrollByPixelsAnimated(0.0F, newBottom1, 250);
                }
                return true;
            }
        }
        // Too far hidden, or the half-height cap applied: the view scrolls by bottom1 over 250 ms
        // and the selection stays.
        gridView.scrollByPixelsAnimated(0.0F, bottom1, 250);
        return true;
    }

    /**
     * Advances the scroller and returns how far its y position moved.
     */
    protected static int getScrollDeltaY(FlingScroller scroller) {
        // Same single-advance rule as getScrollDeltaX, for the y position.
        final int y = scroller.currY;
        scroller.computeScrollOffset();
        return scroller.currY - y;
    }
}
