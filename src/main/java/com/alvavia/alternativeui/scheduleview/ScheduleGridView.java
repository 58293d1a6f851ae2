/*
 * Lays out a schedule as a fixed set of child views, one per GridSection, built from a
 * ScheduleAdapter on each layout pass and reused on later passes. Touches go first through a
 * gesture detector, which picks a ScrollTarget on each down event; that target drives two
 * FlingScroller instances, and refreshScroll keeps syncing the children's offsets and reposting
 * itself until both scrollers finish. Key focus moves between sections through a ScheduleKeyMap,
 * which is rebuilt whenever the orientation or either header position changes. Values that arrive
 * before the children exist (offset, list states, time, focus) are kept in pending fields, which
 * the next onLayout uses once and then clears.
 */
package com.alvavia.alternativeui.scheduleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alvavia.alternativeui.listview.HorizontalListView;
import com.alvavia.alternativeui.listview.ListViewSavedState;
import com.alvavia.alternativeui.listview.VerticalListView;
import com.alvavia.alternativeui.view.Direction;
import com.alvavia.alternativeui.view.FocusContainer;
import com.alvavia.alternativeui.widget.FlingScroller;
import com.alvavia.alternativeui.widget.ReleaseAwareGestureDetector;

import resources.R;

/**
 * A schedule layout, containing:
 * <ul>
 * <li>A fixed cell in the upper left corner</li>
 * <li>Horizontal or vertical "cross-axis" timeline </li>
 * <li>Horizontal or vertical "main-axis" event group header</li>
 * <li>Two-way panning grid of event durations</li>
 * <li>Optional fixed event duration view along cross-axis</li>
 * <li>Optional fixed event duration view along main-axis</li>
 * </ul>
 */
public class ScheduleGridView extends ViewGroup {

	/**
	 * Focus navigation tables derived from the orientation and the two header positions. Every
	 * setter of those three values rebuilds this, so key moves always follow the current
	 * arrangement.
	 */
	private ScheduleKeyMap layoutRules;

	/**
	 * Pixels per unit and unit duration. onLayout passes it to the time header and the nested
	 * event lists, and its setters request a layout so the lists are rebuilt with the new scale.
	 */
	public final TimeScale timeScale = new TimeScale();

    /**
     * Cross-axis offset requested before the children exist. onLayout reads it only when building
     * from zero children and then resets it to zero.
     */
    private int pendingSolidOffset;

	private CornerClickListener cornerClickListener;

	private CornerLongClickListener cornerLongClickListener;

	private EventGroupHeaderClickListener eventGroupHeaderClickListener;

	private EventGroupHeaderLongClickListener eventGroupHeaderLongClickListener;

	private TimelineItemClickListener timelineHeaderClickListener;

	private TimelineItemLongClickListener timelineHeaderLongClickListener;

	private EventItemClickListener eventItemClickListener;

	private EventItemLongClickListener eventItemLongClickListener;

	/**
	 * Section that currently holds key focus. It stays null until focusChild finds an active
	 * section; onKeyDown and moveFocus do nothing while it is null.
	 */
	private GridSection focusedSection;

	/**
	 * Set together with pendingFocusRect when focus arrives while no children exist; onLayout
	 * delivers the stored focus through focusChild and then clears both.
	 */
	private Direction pendingFocusDirection;

	private final Rect pendingFocusRect = new Rect();

	/**
	 * List states restored from saved instance state. onLayout hands each to the list it creates,
	 * then nulls it so later layouts keep the live scroll position.
	 */
	private ListViewSavedState pendingEventsState;

	private ListViewSavedState pendingTimeState;

	ScheduleAdapter adapter;


	/**
	 * -1 means no explicit time was requested. Any other value is passed to the time header list
	 * on the next layout and then reset to -1; the data observer also uses it in preference to the
	 * header's position.
	 */
	long currentTime = -1;

	/**
	 * Registered on the adapter in setAdapter. It fans the adapter's change and invalidation
	 * notices out to the adapters of the child lists, then rebinds the pre-events and post-events
	 * views.
	 */
	private final DataSetObserver dataObserver = new DataSetObserver() {

		@Override
		public void onChanged() {
			// With no children nothing has been built yet, and the next onLayout reads fresh
			// adapter data anyway.
			if (getChildCount() == 0) {
				return;
			}
			((MeasuredAdapterBase) ((AdapterView<?>) GridSection.EVENTS_HEADER.getChildView
					(ScheduleGridView.this)).getAdapter()).observable.notifyChanged();

			// The events list adapter is notified as well as the event group header, so rows and
			// headers stay in step.
			AdapterView<?> eventsView = (AdapterView<?>) GridSection.EVENTS.getChildView(ScheduleGridView.this);
			((HeaderListAdapter) eventsView.getAdapter()).observable.notifyChanged();

			AdapterView<?> timeHeaderView = (AdapterView<?>) GridSection.TIME_HEADER
					.getChildView(ScheduleGridView.this);
			StaticGridBase timeAdapter = (StaticGridBase) timeHeaderView.getAdapter();

			ListViewSavedState timeState;
            // This local shadows the field. The anchor time is read from the header's current list
            // state before rebuildItems runs, because the offset lookup depends on the old items;
            // stateAt then gives the position that shows the same time over the new items.
            long currentTime;
            if (ScheduleGridView.this.currentTime == -1) {
                currentTime = timeAdapter.getOffsetFor(timeOrientation.getListState2(timeHeaderView));
            }
            else {
                currentTime = ScheduleGridView.this.currentTime;
            }

			// Must run after the anchor time is read and before stateAt, or the position would be
			// computed from stale items.
			timeAdapter.rebuildItems();

			// Fix the time header's position
			timeState = timeAdapter.stateAt(currentTime);
			timeOrientation.restoreListState(timeHeaderView, timeState);

			// Only rows currently attached as children of the events list are visited here.
			int count = eventsView.getChildCount();

			// Fix the list states of all the duration event rows
			for (int i = 0; i < count; i++) {
				AdapterView<?> child = (AdapterView<?>) eventsView.getChildAt(i);
				SectionSelectionBase childAdapter = (SectionSelectionBase) child.getAdapter();

				// The selected section is recomputed before the rebuild. A value of -1 leaves that
				// row's list state untouched.
				childAdapter.selectedSection = childAdapter.findSelectedIndex();
				childAdapter.rebuildItems();

				if (childAdapter.selectedSection != -1) {
					// Each row is scrolled to the same anchor time as the time header, so the rows
					// and the header stay aligned after the rebuild.
					ListViewSavedState newState = childAdapter.stateAt(currentTime);
					timeOrientation.restoreListState(child, newState);
				}
			}

			// The existing pre-events and post-events views are handed back to the adapter for
			// rebinding. The returned views are discarded, so only changes made to the passed
			// views take effect.
			ScheduleAdapter scheduleAdapter = getAdapter();

			scheduleAdapter.getCornerView(ScheduleGridView.this, GridSection.PRE_EVENTS
					.getChildView(ScheduleGridView.this));
			scheduleAdapter.getEndView(ScheduleGridView.this, GridSection.POST_EVENTS
					.getChildView(ScheduleGridView.this));
		}

		// Same fan-out as onChanged but with notifyInvalidated and without re-anchoring the time
		// position. The corner header is also rebound here.
		@Override
		public void onInvalidated() {
			if (getChildCount() == 0) {
				return;
			}

			View cornerView = GridSection.CORNER_HEADER.getChildView(ScheduleGridView.this);
			// As with the views below, the return value is ignored, so the adapter has to update
			// the passed corner view in place.
			adapter.getHeaderView(ScheduleGridView.this, cornerView);

			((MeasuredAdapterBase) ((AdapterView<?>) GridSection.EVENTS_HEADER
					.getChildView(ScheduleGridView.this)).getAdapter()).observable.notifyInvalidated();

			((StaticGridBase) ((AdapterView<?>) GridSection.TIME_HEADER.getChildView(ScheduleGridView.this))
					.getAdapter()).observable.notifyInvalidated();

			AdapterView<?> eventsView = (AdapterView<?>) GridSection.EVENTS.getChildView(ScheduleGridView.this);
			int count = eventsView.getChildCount();

			for (int i = 0; i < count; i++) {
				AdapterView<?> child = (AdapterView<?>) eventsView.getChildAt(i);
				((SectionSelectionBase) child.getAdapter()).observable.notifyInvalidated();
			}

			ScheduleAdapter scheduleAdapter = getAdapter();

			scheduleAdapter.getCornerView(ScheduleGridView.this, GridSection.PRE_EVENTS
					.getChildView(ScheduleGridView.this));
			scheduleAdapter.getEndView(ScheduleGridView.this, GridSection.POST_EVENTS
					.getChildView(ScheduleGridView.this));
		}
	};

	/**
	 * Reset when a touch is released and when a fling starts. setEventGroupOverscrollListener
	 * replaces it with one that holds the given listener; by default it holds null.
	 */
	GridResetter overscrollHandler = new GridResetter(null);

	/**
	 * Field initializers run after the superclass constructor, so getContext() already returns the
	 * context here.
	 */
	public final FlingScroller horizontalScroller = new FlingScroller(getContext());

	public final FlingScroller verticalScroller = new FlingScroller(getContext());

	/**
	 * Posted by refreshScroll so that scrolling advances one step per message loop turn until both
	 * scrollers finish.
	 */
	final Runnable scrollRunnable = new Runnable() {

		@Override
		public void run() {
			refreshScroll();
		}
	};

	/**
	 * Sets the orientation of the time axis.
	 */
	public void setTimeOrientation(int timeOrientation2) {
		// Axis values are compared, so setting the current orientation again skips the rebuild and
		// the layout request.
		if (timeOrientation.axis == timeOrientation2) {
			return;
		}

		this.timeOrientation = ScheduleOrientation.fromValue(timeOrientation2);
		// The focus map depends on the orientation, so it is rebuilt along with it.
		this.layoutRules = ScheduleKeyMap.forLayout(this.timeOrientation, eventGroupHeaderPosition,
				timeHeaderPosition);

		requestLayout();
	}


    /**
     * Returns the time shown at the time header's current list position.
     */
    public long getCurrentTime() {
        AdapterView<?> timeView = (AdapterView<?>) GridSection.TIME_HEADER
                .getChildView(ScheduleGridView.this);
        // Before the time header exists, returns the pending time if one was set, or 0 when the
        // field holds -1.
        if (timeView == null) {
            return (currentTime != -1) ? currentTime : 0;
        }


        ListViewSavedState listState2 = timeOrientation.getListState2(timeView);
        StaticGridBase adapter = ((StaticGridBase) timeView.getAdapter());


        return adapter.getOffsetFor(listState2);
    }

	/**
	 * Picks a scroll target on each down event and forwards drags and flings to it. Whatever these
	 * callbacks return decides, in dispatchTouchEvent, whether the children receive a cancel in
	 * place of the event.
	 */
	private final ReleaseAwareGestureDetector.OnTouchReleaseListener gestureListener = new ReleaseAwareGestureDetector.OnTouchReleaseListener() {

		// Chosen per gesture in onDown and cleared on release. While it is null, scroll and fling
		// events are ignored and reported as not consumed.
		private ScrollTarget scrollTarget;

		@Override
		public boolean onTouchRelease() {
			scrollTarget = null;
			// Ending the gesture also ends any overscroll the handler was tracking.
			overscrollHandler.reset();
			return false;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return (scrollTarget == null) ? false : scrollTarget.onScrollBy(ScheduleGridView.this, distanceX,
					distanceY);
		}

		@Override
		public void onLongPress(MotionEvent e) {}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Fling velocities are negated so they share the sign of GestureDetector scroll
			// distances, which are positive when the finger moves left or up.
			overscrollHandler.reset();
			return (scrollTarget == null) ? false : scrollTarget.onFlingBy(ScheduleGridView.this, -velocityX,
					-velocityY);
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// The pre-events view is tested first, then the post-events view. Any other point,
			// including the headers, maps to the main events grid.
			int effectX = (int) e.getX();
			int effectY = (int) e.getY();
			if (isPointInView(effectX, effectY, GridSection.PRE_EVENTS.getChildView(ScheduleGridView.this))) {
				scrollTarget = ScrollTarget.PRE_EVENTS;
			}
			else if (isPointInView(effectX, effectY, GridSection.POST_EVENTS.getChildView(ScheduleGridView.this))) {
				scrollTarget = ScrollTarget.POST_EVENTS;
			}
			else {
				scrollTarget = ScrollTarget.EVENTS;
			}
			// A new touch stops any running fling and drops the queued scroll step, so the finger
			// takes over at once.
			horizontalScroller.finished = true;
			verticalScroller.finished = true;
			removeCallbacks(scrollRunnable);
			// Returning false keeps the down event from being cancelled for the children, so their
			// own press and click handling still starts.
			return false;
		}
	};

	/**
	 * Built in a field initializer, so it exists before either constructor body disables long
	 * press on it.
	 */
	private final ReleaseAwareGestureDetector gestureDetector = new ReleaseAwareGestureDetector(getContext(),
			gestureListener);

	/**
	 * Maps the layout, scroll and list-state calls onto the horizontal or the vertical axis.
	 * Replaced by setTimeOrientation.
	 */
	public ScheduleOrientation timeOrientation;

	private Alignment eventGroupHeaderPosition;

	private Alignment timeHeaderPosition;

	/**
	 * Constructs a ScheduleGridView.
	 *
	 * @param context
	 *            The context the view runs in.
	 */
	public ScheduleGridView(Context context) {
		// Defaults: horizontal time axis, both headers at the start edge.
		super(context);

		timeOrientation = ScheduleOrientation.HORIZONTAL;
		eventGroupHeaderPosition = Alignment.START;
		timeHeaderPosition = Alignment.START;
		layoutRules = ScheduleKeyMap.forLayout(timeOrientation, eventGroupHeaderPosition, timeHeaderPosition);

		// With long-press detection on, GestureDetector stops reporting scroll events after a long
		// press; turning it off keeps a slow drag panning.
		gestureDetector.setIsLongpressEnabled(false);
	}

	public ScheduleGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScheduleGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Reads orientation, header positions and time scale from XML. Without attributes this
		// gives index 0 for all three positions, 1.0 pixel per unit and 1000 ms per unit.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScheduleView, defStyle, 0);
		timeOrientation = ScheduleOrientation.fromValue(array.getInt(R.styleable.ScheduleView_timeOrientation, 0));
		eventGroupHeaderPosition = Alignment.fromIndex(array.getInt(
				R.styleable.ScheduleView_eventGroupHeaderPosition, 0));
		timeHeaderPosition = Alignment.fromIndex(array.getInt(R.styleable.ScheduleView_timeHeaderPosition, 0));
		layoutRules = ScheduleKeyMap.forLayout(timeOrientation, eventGroupHeaderPosition, timeHeaderPosition);
		timeScale.setPixelsPerUnit(array.getDimension(R.styleable.ScheduleView_timeUnitSizeDimension, 1.0f));
		timeScale.unitDuration = array.getInt(R.styleable.ScheduleView_timeUnitSizeMillis, 1000);
		// TypedArray must be recycled after use, as the platform requires.
		array.recycle();

		gestureDetector.setIsLongpressEnabled(false);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

		if (gainFocus) {
			Direction directionObj = Direction.fromFocusDirection(direction);

			// No children yet means no section can take focus, so the direction and rect are kept
			// for onLayout.
			if (getChildCount() == 0) {
				// Deliver the focus on the next layout pass
				pendingFocusDirection = directionObj;

				if (previouslyFocusedRect != null) {
					pendingFocusRect.set(previouslyFocusedRect);
				}
				else {
					pendingFocusRect.setEmpty();
				}
				return;
			}
			else if (focusedSection == null) {
				focusChild(directionObj, previouslyFocusedRect);
			}
			else {
				focusedSection.moveFocusBack(this, directionObj, previouslyFocusedRect);
			}

			// Focus has been delivered here, so any stale pending request is dropped.
			pendingFocusDirection = null;
			pendingFocusRect.setEmpty();
		}
		else {
			// Losing focus hands it back from the section's view: a FocusContainer releases it,
			// and any other view just loses its selected state.
			if (focusedSection != null) {
				View focusTarget = focusedSection.getChildView(this);
				if (focusTarget != null) {
					if (focusTarget instanceof FocusContainer) {
						((FocusContainer) focusTarget).releaseFocus();
					}
					else {
						focusTarget.setSelected(false);
					}
				}
			}
			pendingFocusDirection = null;
			pendingFocusRect.setEmpty();
		}
	}

	/**
	 * Finds the first active section in the chain mapped to the entry direction and moves focus
	 * into it. A null direction, or a direction with no chain, leaves focus unassigned.
	 */
	private void focusChild(Direction direction, Rect previouslyFocusedRect) {
		SectionChain children;
		if (direction == null) {
			children = null;
		}
		else {
			// The direction map is keyed by the Direction enum's ordinal.
			children = layoutRules.directionMap.get(direction.ordinal());
		}
		if (children == null) {
			return;
		}
		focusedSection = children.findActiveSection(this, true);

		if (focusedSection != null) {
			focusedSection.moveFocusBack(this, direction, previouslyFocusedRect);
		}
	}

	/**
	 * Order matters here. Keys are swallowed while either scroller is still running, so focus
	 * cannot move mid-animation. After that the focused section gets first chance, then the
	 * superclass, and only then is the key code turned into a direction to move between sections.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (focusedSection == null) {
			return false;
		}
		if (!horizontalScroller.finished || !verticalScroller.finished) {
			return true;
		}
		if (focusedSection.handleKeyEvent(this, keyCode, event)) {
			return true;
		}
		if (super.onKeyDown(keyCode, event)) {
			return true;
		}
		Direction directionObj = Direction.fromKeyCode(keyCode);

		return moveFocus(directionObj);
	}

	/**
	 * Looks up the chain of sections reached from the focused section in the given direction and
	 * picks its first active section. The new section takes focus before the old view lets go of
	 * it. Returns true only when focus actually moved.
	 */
	public boolean moveFocus(Direction direction) {
		if (focusedSection == null) {
			return false;
		}

		SectionChain nextSections;
		if (direction == null) {
			nextSections = null;
		}
		else {
			// The key combines the current section and the direction, so the same direction can
			// lead to different sections depending on where focus is.
			int moveKey = ScheduleKeyMap.makeKey(focusedSection, direction);
			nextSections = layoutRules.keyMap.get(moveKey);
		}
		if (nextSections == null) {
			return false;
		}
		GridSection nextSection = nextSections.findActiveSection(this, false);

		if (nextSection != null) {
			nextSection.moveFocus(this, direction, focusedSection);

			View oldView = focusedSection.getChildView(this);

			if (oldView != null) {
				if (oldView instanceof FocusContainer) {
					((FocusContainer) oldView).releaseFocus();
				}
				else {
					oldView.setSelected(false);
				}
			}

			focusedSection = nextSection;

			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * All four edges are inclusive. For a view with left 0 and right 100, x equal to 100 counts as
	 * inside, so a point on a shared border falls in both neighbouring views and the caller's test
	 * order decides.
	 */
	static boolean isPointInView(int x, int y, View view) {
		return view != null && x >= view.getLeft() && x <= view.getRight() && y >= view.getTop()
				&& y <= view.getBottom();
	}

	/**
	 * These factory methods return null when no listener is stored, so passing their result to a
	 * child clears that child's listener. Each wraps the listener together with this grid view.
	 */
	private OnClickListener createCornerClickListener() {
		return (cornerClickListener == null) ? null : new CornerClickHandler(this, cornerClickListener);
	}

	private OnLongClickListener createCornerLongClickListener() {
		return (cornerLongClickListener == null) ? null : new CornerLongClickHandler(this,
				cornerLongClickListener);
	}

	private AdapterView.OnItemClickListener createEventGroupHeaderClickListener() {
		return (eventGroupHeaderClickListener == null) ? null : new EventGroupHeaderClickHandler(this,
				eventGroupHeaderClickListener);
	}

	private AdapterView.OnItemLongClickListener createEventGroupHeaderLongClickListener() {
		return (eventGroupHeaderLongClickListener == null) ? null : new EventGroupHeaderLongClickHandler(
				this, eventGroupHeaderLongClickListener);
	}

	private AdapterView.OnItemClickListener createTimelineHeaderClickListener() {
		return (timelineHeaderClickListener == null) ? null : new TimelineItemClickHandler(this,
				timelineHeaderClickListener);
	}

	private AdapterView.OnItemLongClickListener createTimelineHeaderLongClickListener() {
		return (timelineHeaderLongClickListener == null) ? null : new TimelineItemLongClickHandler(this,
				timelineHeaderLongClickListener);
	}

	private AdapterView.OnItemClickListener createEventItemClickListener() {
		return (eventItemClickListener == null) ? null : new EventItemClickHandler(this, eventItemClickListener);
	}

	private AdapterView.OnItemLongClickListener createEventItemLongClickListener() {
		return (eventItemLongClickListener == null) ? null : new EventItemLongClickHandler(this,
				eventItemLongClickListener);
	}

	/**
	 * Builds or rebuilds every section in a fixed order, since later sections are sized from
	 * earlier ones. The corner comes first, then the event group header, the time header, the
	 * nested event rows sized from both headers, the indicators that cover the grid, the
	 * pre-events and post-events views, and last the cross-axis offset and any pending focus.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Without an adapter nothing can be built, so the grid stays empty.
		if (adapter == null) {
			return;
		}

		int childCount = getChildCount();
		// Children are either absent, after setAdapter clears them, or present for every section.
		// Any count in between throws.
		if (childCount > 0 && childCount != GridSection.values().length) {
			throw new IllegalStateException(ScheduleGridView.class.getSimpleName() + " instance can have only "
					+ "0 or " + GridSection.values().length + " items.");
		}

		// Retrieve the position of the time header
		int solidOffset = 0;
		// When rebuilding, the time header's current cross-axis start is kept so the grid does not
		// jump back; on a first build the pending offset is used once.
		if (childCount == GridSection.values().length) {
			View timeHeader = GridSection.TIME_HEADER.getChildView(this);
			solidOffset = timeOrientation.getCrossStart(timeHeader);
		}
		else {
			solidOffset = pendingSolidOffset;
			pendingSolidOffset = 0;
		}

		// Figure out how our layout area looks like
		int leftPadding = getPaddingLeft();
		int topPadding = getPaddingTop();
		// The layout area excludes padding on all sides.
		int layoutWidth = right - left - leftPadding - getPaddingRight();
		int layoutHeight = bottom - top - topPadding - getPaddingBottom();

		// (re)build and measure the corner header
		View oldCornerHeader = (childCount > 0) ? GridSection.CORNER_HEADER.getChildView(this) : null;
		// The adapter receives the old corner view, or null on a first build, so it can reuse it.
		// replaceView then puts the result into the corner's slot.
		View cornerHeader = adapter.getHeaderView(this, oldCornerHeader);
		GridSection.CORNER_HEADER.replaceView(this, oldCornerHeader, cornerHeader);
		// Listeners are set again on every pass because the adapter may have returned a new view.
		cornerHeader.setOnClickListener(createCornerClickListener());
		cornerHeader.setOnLongClickListener(createCornerLongClickListener());

		timeOrientation.layoutCell(eventGroupHeaderPosition, timeHeaderPosition, leftPadding, topPadding,
				layoutWidth, layoutHeight, cornerHeader);

		// (re)build the event group header list
		View eventGroupHeader = (childCount > 0) ? GridSection.EVENTS_HEADER.getChildView(this) : null;
		AdapterView<?> eventGroupHeaderList = timeOrientation.createCrossList(getContext(), adapter,
				pendingEventsState, eventGroupHeader);
		// The restored state is consumed by the list just created and must not be applied again.
		pendingEventsState = null;
		GridSection.EVENTS_HEADER.replaceView(this, eventGroupHeader, eventGroupHeaderList);
		eventGroupHeaderList.setOnItemClickListener(createEventGroupHeaderClickListener());
		eventGroupHeaderList.setOnItemLongClickListener(createEventGroupHeaderLongClickListener());

		// Align the event group header edge
		timeOrientation.layoutHeaderEdge(eventGroupHeaderPosition, layoutWidth, layoutHeight, cornerHeader,
				eventGroupHeaderList);

		// (re)build the time header list
		View timeHeader = (childCount > 0) ? GridSection.TIME_HEADER.getChildView(this) : null;
		AdapterView<?> timeHeaderView = timeOrientation.createMainList(getContext(), adapter, timeScale,
				currentTime, timeHeader);
		// Reset so later layouts keep the time header's live position instead of jumping back to
		// this time.
		currentTime = -1;
		GridSection.TIME_HEADER.replaceView(this, timeHeader, timeHeaderView);
		timeHeaderView.setOnItemClickListener(createTimelineHeaderClickListener());
		timeHeaderView.setOnItemLongClickListener(createTimelineHeaderLongClickListener());

		// Align the time header edge
		timeOrientation.layoutMainHeaderEdge(timeHeaderPosition, layoutWidth, layoutHeight, cornerHeader,
				timeHeaderView);

		// (re)build the duration rows list
		View timedEventsListView = (childCount > 0) ? GridSection.EVENTS.getChildView(this) : null;
		// The nested rows are built from both header lists created above, which is why they come
		// after them.
		AdapterView<?> timedEventsList = timeOrientation.createNestedCrossList(eventGroupHeaderList,
				timeHeaderView, adapter, timeScale, pendingTimeState, timedEventsListView);
		pendingTimeState = null;
		GridSection.EVENTS.replaceView(this, timedEventsListView, timedEventsList);
		// Event item listeners are stored on the row adapter instead of being set on the list
		// itself; the setters below also push them into rows that are already attached.
		HeaderListAdapter scheduleAdapter = (HeaderListAdapter) timedEventsList.getAdapter();
		scheduleAdapter.itemClickListener = createEventItemClickListener();
		scheduleAdapter.itemLongClickListener = createEventItemLongClickListener();

		timeOrientation.layoutNestedCross(eventGroupHeaderList, timeHeaderView, timedEventsList);

		// We only know where these are after we know what timedEventsList is
		View timeIndicatorsViewView = (childCount > 0) ? GridSection.TIME_BORDERS_INDICATOR
				.getChildView(this) : null;
		EdgeGlowView timeIndicatorsView = timeOrientation.getOrCreateItemView(getContext(),
				timeIndicatorsViewView);
		GridSection.TIME_BORDERS_INDICATOR.replaceView(this, timeIndicatorsViewView, timeIndicatorsView);
		int gridLeft = timedEventsList.getLeft();
		int gridTop = timedEventsList.getTop();
		int gridRight = timedEventsList.getRight();
		int gridBottom = timedEventsList.getBottom();
		// The time border indicator covers exactly the bounds of the event grid.
		timeIndicatorsView.layout(gridLeft, gridTop, gridRight, gridBottom);

		// (re)build the pre duration rows views
		View oldPreEventsView = (childCount > 0) ? GridSection.PRE_EVENTS.getChildView(this) : null;
		View preEventsView = adapter.getCornerView(this, oldPreEventsView);
		GridSection.PRE_EVENTS.replaceView(this, oldPreEventsView, preEventsView);
		timeOrientation.layoutFixedChild(leftPadding, topPadding, layoutWidth, layoutHeight, preEventsView);

		// (re)build the post duration rows views
		View oldPostEventsView = (childCount > 0) ? GridSection.POST_EVENTS.getChildView(this) : null;
		View postEventsView = adapter.getEndView(this, oldPostEventsView);
		GridSection.POST_EVENTS.replaceView(this, oldPostEventsView, postEventsView);
		timeOrientation.layoutMainChild(leftPadding, topPadding, layoutWidth, layoutHeight, postEventsView);

		// We only know where these are after we know what timedEventsList and
		// preEventsView are
		View rowIndicatorsViewView = (childCount > 0) ? GridSection.EVENT_GROUP_BORDERS_INDICATOR
				.getChildView(this) : null;
		EdgeGlowView rowIndicatorsView = timeOrientation.getOrCreateRowView(getContext(), rowIndicatorsViewView);
		GridSection.EVENT_GROUP_BORDERS_INDICATOR.replaceView(this, rowIndicatorsViewView,
				rowIndicatorsView);
		// The row border indicator is sized from the grid and from the pre-events and post-events
		// views, so it has to come after all three.
		timeOrientation.layoutCrossSpan(timedEventsList, preEventsView, postEventsView, rowIndicatorsView);

        // On a first build with no requested offset, the grid starts offset by the pre-events
        // view's cross size. For a size of 120, solidOffset becomes 120 and is passed to
        // scrollGridBy.
        if (childCount == 0 && solidOffset == 0) {
            solidOffset = timeOrientation.getCrossSize(preEventsView);
        }

		// The offset is applied only after every child has its final bounds.
		timeOrientation.scrollGridBy(this, solidOffset, timedEventsList, preEventsView, postEventsView);

		if (pendingFocusDirection != null) {
			// There was some focus change that we couldn't deliver during the
			// last layout pass
			focusChild(pendingFocusDirection, pendingFocusRect);
			pendingFocusDirection = null;
			pendingFocusRect.set(0, 0, 0, 0);
		}
	}

	/**
	 * Made public so that classes outside this view can add children during layout, which the
	 * protected ViewGroup method does not allow.
	 */
	@Override
	public boolean addViewInLayout(View child, int index, LayoutParams params,
			boolean preventRequestLayout) {
		return super.addViewInLayout(child, index, params, preventRequestLayout);
	}

	/* package */ void scrollHorizontallyByPixels(int fromX, int monitorWidth) {
		// Without an adapter there is no grid to scroll, so the request is dropped.
		if (adapter == null) {
			return;
		}

		// The orientation sets up the horizontal scroller, and refreshScroll then starts the step
		// loop.
		timeOrientation.scrollMainAxis(horizontalScroller, fromX, monitorWidth);
		refreshScroll();
	}

	/* package */ void scrollByPixels(float dx, float dy) {
		if (adapter == null) {
			return;
		}

		// The drag amounts go to both scrollers through the orientation's fling setup.
		timeOrientation.flingMain(horizontalScroller, verticalScroller, dx, dy);
		refreshScroll();
	}

	/* package */ void scrollByPixelsAnimated(float dx, float dy, int duration) {
		if (adapter == null) {
			return;
		}

		// Like scrollByPixels but with an explicit duration; the PRE_EVENTS and POST_EVENTS
		// targets pass 0.
		timeOrientation.flingMainDuration(horizontalScroller, verticalScroller, dx, dy, duration);
		refreshScroll();
	}

	/* package */ void updateBorderIndicator(GridSection section, int oldScroll, int scrollDifference) {
		// A positive difference pulls the start edge and any other value pulls the end edge, each
		// scaled by the indicator's content offset. For oldScroll 10 and scrollDifference 30, the
		// difference is 20 and the start edge gets -20 divided by contentOffset.
		int unitDifference = scrollDifference - oldScroll;
		EdgeGlowView preEventsIndicator = (EdgeGlowView) section.getChildView(this);

		if (unitDifference > 0) {
			preEventsIndicator.startEdge.onPull(-unitDifference / preEventsIndicator.contentOffset);
		}
		else {
			preEventsIndicator.endEdge.onPull(unitDifference / preEventsIndicator.contentOffset);
		}

		preEventsIndicator.invalidate();
	}

	/* package */ int scrollPreEventsHorizontally(int dx) {
		// Clamps dx so the pre-events view moves left until at most its right edge reaches 0, and
		// right until at most its left edge reaches 0, then shifts all children and returns the
		// amount used. For a view with left -50 and right 70, dx 100 becomes 70 and dx -80 becomes
		// -50.
		if (dx == 0) {
			return 0;
		}

		View preEventsView = GridSection.PRE_EVENTS.getChildView(this);
		int dx2 = dx;

		if (dx > 0) {
			int normalSize = preEventsView.getRight();
			dx2 = (dx > normalSize) ? normalSize : dx;
		}
		else {
			int maxSize = preEventsView.getLeft();
			dx2 = (dx < maxSize) ? maxSize : dx;
		}

		// Every child moves together, so the headers, the grid and the indicators stay aligned.
		offsetChildrenHorizontally(-dx2);
		return dx2;
	}

	/* package */ void offsetChildrenHorizontally(int dx) {
		// Shifts each child's bounds without a new layout, then invalidates so the new positions
		// are drawn.
		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			getChildAt(i).offsetLeftAndRight(dx);
		}

		invalidate();
	}

	/* package */ int scrollPostEventsHorizontally(int dx) {
		// Same clamping as the pre-events version, measured against the padded right edge. With
		// width 500, no padding, and the view at left 450, right 550: dx 200 becomes 50, which
		// brings the right edge to 500; dx -100 becomes -50, which brings the left edge to 500.
		if (dx == 0) {
			return 0;
		}

		View postEventsView = GridSection.POST_EVENTS.getChildView(this);
		int dx2 = dx;

		int widthWithPadding = getWidth() - getPaddingRight();

		if (dx > 0) {
			int normalSize = postEventsView.getRight() - widthWithPadding;
			dx2 = (normalSize >= dx) ? dx : normalSize;
		}
		else {
			int maxSize = postEventsView.getLeft() - widthWithPadding;
			dx2 = (maxSize <= dx) ? dx : maxSize;
		}

		offsetChildrenHorizontally(-dx2);
		return dx2;
	}

	/* package */ int scrollPreEventsVertically(int dy) {
		// Vertical counterpart of scrollPreEventsHorizontally, using the top and bottom of the
		// pre-events view instead of left and right.
		if (dy == 0) {
			return 0;
		}

		View preEventsView = GridSection.PRE_EVENTS.getChildView(this);
		int dy2 = dy;

		if (dy > 0) {
			int normalSize = preEventsView.getBottom();
			dy2 = (dy > normalSize) ? normalSize : dy;
		}
		else {
			int maxSize = preEventsView.getTop();
			dy2 = (dy < maxSize) ? maxSize : dy;
		}

		offsetChildrenVertically(-dy2);
		return dy2;
	}

	/* package */ void offsetChildrenVertically(int dy) {
		// Vertical counterpart of offsetChildrenHorizontally; it moves every child, then
		// invalidates.
		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			getChildAt(i).offsetTopAndBottom(dy);
		}

		invalidate();
	}

	/* package */ int scrollPostEventsVertically(int dy) {
		// Vertical counterpart of scrollPostEventsHorizontally, clamped against the height minus
		// the bottom padding.
		if (dy == 0) {
			return 0;
		}

		View postEventsView = GridSection.POST_EVENTS.getChildView(this);
		int dy2 = dy;

		int heightWithPadding = getHeight() - getPaddingBottom();

		if (dy > 0) {
			int normalSize = postEventsView.getBottom() - heightWithPadding;
			dy2 = (normalSize >= dy) ? dy : normalSize;
		}
		else {
			int maxSize = postEventsView.getTop() - heightWithPadding;
			dy2 = (maxSize <= dy) ? dy : maxSize;
		}

		offsetChildrenVertically(-dy2);
		return dy2;
	}

	public final void refreshScroll() {
		// Applies the scrollers' current positions to the children and reposts itself while either
		// scroller still runs. onDown stops the loop by removing the posted runnable.
		timeOrientation.syncScrollOffsets(this, horizontalScroller, verticalScroller);

		if (!horizontalScroller.finished || !verticalScroller.finished) {
			post(scrollRunnable);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		MotionEvent original = ev;
		// The detector sees every event first. When it reports the event consumed, the children
		// get a copy marked ACTION_CANCEL, so their presses and clicks end once the grid itself is
		// panning.
		if (gestureDetector.onTouchEvent(ev)) {
			ev = MotionEvent.obtain(ev);
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}

		super.dispatchTouchEvent(ev);
		// Only the copy made here is recycled; the caller's original event is left alone.
		if (ev != original) {
			ev.recycle();
		}

		// Always returns true, so this view keeps receiving the rest of every gesture.
		return true;
	}

	/**********************************************************************
	 * Parcelable overrides
	 *********************************************************************/

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(null);

		if (state == null) {
			return;
		}

		// The saved values only become pending state; the next onLayout applies them when it
		// builds from zero children.
		ScheduleState schedulestate = (ScheduleState) state;

		pendingSolidOffset = schedulestate.position;
		pendingEventsState = schedulestate.listState;
		pendingTimeState = schedulestate.listState;
		// The saved time goes into currentTime, so the time header is rebuilt at the time it
		// showed when saved.
		currentTime = schedulestate.timestamp;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		super.onSaveInstanceState();

		// Returns null until every section exists, since the list states below can only be read
		// from built children.
		if (getChildCount() < GridSection.values().length) {
			return null;
		}

		View firstChild = GridSection.EVENTS_HEADER.getChildView(this);

		ListViewSavedState eventListState = null;
		// The header list is either a horizontal or a vertical list, depending on the orientation,
		// and the state is read through its concrete type.
		if (firstChild instanceof HorizontalListView) {
			eventListState = ((HorizontalListView) firstChild).getListState();
		}
		else {
			eventListState = ((VerticalListView) firstChild).getListState();
		}

		AdapterView<?> timeView = (AdapterView<?>) GridSection.TIME_HEADER.getChildView(this);

		ListViewSavedState listState2 = null;
		if (timeView instanceof HorizontalListView) {
			listState2 = ((HorizontalListView) timeView).getListState();
		}
		else {
			listState2 = ((VerticalListView) timeView).getListState();
		}

		// The timestamp comes from the time header's list state; pos is the same cross-axis start
		// that onLayout reads back as solidOffset.
		long timestamp = ((ScheduleGridAdapter) timeView.getAdapter()).getOffsetFor(listState2);
		int pos = timeOrientation.getCrossStart(timeView);

		return new ScheduleState(pos, eventListState, timestamp);
	}

	/**********************************************************************
	 * Visual decoration attributes
	 *********************************************************************/

	public void setCurrentTime(long time) {
		// Stored and applied on the next layout, which passes it to the time header and then
		// resets the field to -1.
		this.currentTime = time;
		requestLayout();
	}

	/**
	 * Sets the cross-axis position of the time header and the event grid.
	 *
	 * @param offset
	 *            Offset in pixels.
	 */
	public void setSolidOffset(int offset) {
		// Before the build the offset waits for onLayout. Afterwards it is applied at once; the
		// local named preEventsView holds the EVENTS grid, and the two pre-events and post-events
		// views are passed with it.
		if (getChildCount() < GridSection.values().length) {
			pendingSolidOffset = offset;
		}
		else {
			View preEventsView = GridSection.EVENTS.getChildView(this);
			View child = GridSection.PRE_EVENTS.getChildView(this);
			View child2 = GridSection.POST_EVENTS.getChildView(this);
			timeOrientation.scrollGridBy(this, offset, preEventsView, child, child2);
		}
	}

	/**
	 * Sets the duration of one time unit.
	 *
	 * @param unitMillis
	 *            Number of milliseconds per time unit.
	 */
	public void setUnitMillis(long unitMillis) {
		// A layout is requested so the lists are rebuilt with the new duration.
		timeScale.unitDuration = unitMillis;
		requestLayout();
	}

	public void setUnitPixels(float unitPixels) {
		timeScale.setPixelsPerUnit(unitPixels);
		requestLayout();
	}

	/**
	 * Sets the position of the time header.
	 *
	 * @param preference
	 *            Position index of the time header.
	 */
	public void setTimeHeaderPosition(int preference) {
		// The stored position is compared by edge index, so repeating the current value does
		// nothing. Otherwise the focus map is rebuilt, since the neighbouring sections change.
		if (timeHeaderPosition.edgeIndex == preference) {
			return;
		}

		this.timeHeaderPosition = Alignment.fromIndex(preference);
		this.layoutRules = ScheduleKeyMap.forLayout(timeOrientation, eventGroupHeaderPosition,
				timeHeaderPosition);

		requestLayout();
	}

	public int getTimeHeaderPosition() {
		return this.timeHeaderPosition.edgeIndex;
	}

	/**
	 * Sets the position of the event group header.
	 *
	 * @param preference
	 *            Position index of the event group header.
	 */
	public void setEventGroupHeaderPosition(int preference) {
		// Same pattern as setTimeHeaderPosition: skip when unchanged, otherwise rebuild the focus
		// map and request a layout.
		if (eventGroupHeaderPosition.edgeIndex == preference) {
			return;
		}

		this.eventGroupHeaderPosition = Alignment.fromIndex(preference);
		this.layoutRules = ScheduleKeyMap.forLayout(timeOrientation, eventGroupHeaderPosition,
				timeHeaderPosition);

		requestLayout();
	}

	public int getEventGroupHeaderPosition() {
		return this.eventGroupHeaderPosition.edgeIndex;
	}

	public int getTimeOrientation() {
		return this.timeOrientation.axis;
	}

	public void setEventGroupOverscrollListener(EventGroupOverscrollListener listener) {
		// Replaces the whole handler, so any overscroll the old one was tracking is dropped.
		overscrollHandler = new GridResetter(listener);
	}

	/**********************************************************************
	 * Adapter attributes
	 *********************************************************************/

	/**
	 * Sets the adapter that provides the schedule's views and data.
	 *
	 * @param newAdapter
	 *            the adapter, or null.
	 */
	public void setAdapter(ScheduleAdapter newAdapter) {
		// The observer moves from the old adapter to the new one, so notices from the old adapter
		// no longer reach this view.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}

		this.adapter = newAdapter;

		if (newAdapter != null) {
			newAdapter.registerDataSetObserver(dataObserver);
		}

		// All children are removed so the next onLayout builds every section from zero, which
		// keeps the zero-or-all child invariant. With a null adapter, onLayout returns early and
		// the view stays empty.
		removeAllViewsInLayout();
		requestLayout();
	}

	public ScheduleAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Gets the view shown before the events.
	 *
	 * @return the pre events view, or null if the layout is not built yet
	 */
	public View getPreEventsView() {
		// Returns null until every section has been built.
		return (getChildCount() < GridSection.values().length) ? null : GridSection.PRE_EVENTS
				.getChildView(this);
	}

	public View getPostEventsView() {
		return (getChildCount() < GridSection.values().length) ? null : GridSection.POST_EVENTS
				.getChildView(this);
	}

	/**********************************************************************
	 * Interaction listeners
	 *********************************************************************/

	/**
	 * Register a callback to be invoked when a corner view is clicked.
	 *
	 * @param listener
	 *            The callback that will run.
	 */
	public void setOnCornerClickListener(CornerClickListener listener) {
		// The listener is stored first, so a layout that runs later attaches it even when no
		// corner view exists yet.
		cornerClickListener = listener;
		View headerView = GridSection.CORNER_HEADER.getChildView(this);

		if (headerView == null) {
			return;
		}

		// A null listener passes null and clears the click handler on the current view.
		headerView.setOnClickListener((listener == null) ? null : createCornerClickListener());
	}

	/**
	 * Register a callback to be invoked when a corner view is long-clicked.
	 *
	 * @param listener
	 *            The callback that will run.
	 */
	public void setOnCornerLongClickListener(CornerLongClickListener listener) {
		cornerLongClickListener = listener;
		View headerView = GridSection.CORNER_HEADER.getChildView(this);

		if (headerView == null) {
			return;
		}

		headerView.setOnLongClickListener((listener == null) ? null : createCornerLongClickListener());
	}

	/**
	 * Register a callback to be invoked when an event group header item is clicked.
	 *
	 * @param listener
	 *            The callback that will run.
	 */
	public void setOnEventGroupHeaderItemClickListener(EventGroupHeaderClickListener listener) {
		eventGroupHeaderClickListener = listener;
		// Same pattern as the corner setters: store the listener, then update the live list if it
		// exists.
		AdapterView<?> eventGroupHeaderView = (AdapterView<?>) GridSection.EVENTS_HEADER
				.getChildView(this);

		if (eventGroupHeaderView == null) {
			return;
		}

		eventGroupHeaderView.setOnItemClickListener((listener == null) ? null
				: createEventGroupHeaderClickListener());
	}

	/**
	 * Register a callback to be invoked when an event group header item is long-clicked.
	 *
	 * @param listener
	 *            The callback that will run.
	 */
	public void setOnEventGroupHeaderItemLongClickListener(EventGroupHeaderLongClickListener listener) {
		eventGroupHeaderLongClickListener = listener;
		AdapterView<?> eventGroupHeaderView = (AdapterView<?>) GridSection.EVENTS_HEADER
				.getChildView(this);

		if (eventGroupHeaderView == null) {
			return;
		}

		eventGroupHeaderView
				.setOnItemLongClickListener((listener == null) ? null
						: createEventGroupHeaderLongClickListener());
	}

	/**
	 * Register a callback to be invoked when a timeline header item is clicked.
	 *
	 * @param listener
	 *            The callback that will run.
	 */
	public void setOnTimelineHeaderItemClickListener(TimelineItemClickListener listener) {
		timelineHeaderClickListener = listener;
		// The time header is updated only when it already exists; otherwise onLayout attaches the
		// stored listener.
		AdapterView<?> timeView = (AdapterView<?>) GridSection.TIME_HEADER
				.getChildView(this);

		if (timeView == null) {
			return;
		}

		timeView.setOnItemClickListener((listener == null) ? null : createTimelineHeaderClickListener());
	}

	/**
	 * Register a callback to be invoked when a timeline header item is long-clicked.
	 *
	 * @param listener
	 *            The callback that will run.
	 */
	public void setOnTimelineHeaderItemLongClickListener(TimelineItemLongClickListener listener) {
		timelineHeaderLongClickListener = listener;
		AdapterView<?> timeView = (AdapterView<?>) GridSection.TIME_HEADER
				.getChildView(this);

		if (timeView == null) {
			return;
		}

		timeView.setOnItemLongClickListener((listener == null) ? null
				: createTimelineHeaderLongClickListener());
	}

	/**
	 * Register a callback to be invoked when an event item is clicked.
	 *
	 * @param listener
	 *            The callback that will run.
	 */
	public void setOnEventItemClickListener(EventItemClickListener listener) {
		eventItemClickListener = listener;
		AdapterView<?> gridView = (AdapterView<?>) GridSection.EVENTS.getChildView(this);
		if (gridView == null) {
			return;
		}

		// The listener goes both to the row adapter and to each row attached right now, so
		// existing rows and rows created later both get it.
		AdapterView.OnItemClickListener tempListener = (listener == null) ? null : createEventItemClickListener();
		((HeaderListAdapter) gridView.getAdapter()).itemClickListener = tempListener;
		int count = gridView.getChildCount();
		for (int i = 0; i < count; i++) {
			((AdapterView<?>) gridView.getChildAt(i)).setOnItemClickListener(tempListener);
		}
	}

	/**
	 * Register a callback to be invoked when an event item is long-clicked.
	 *
	 * @param listener
	 *            The callback that will run.
	 */
	public void setOnEventItemLongClickListener(EventItemLongClickListener listener) {
		eventItemLongClickListener = listener;
		AdapterView<?> gridView = (AdapterView<?>) GridSection.EVENTS.getChildView(this);
		if (gridView == null) {
			return;
		}

		// Same split as the click setter: the row adapter and each currently attached row.
		AdapterView.OnItemLongClickListener tempListener = (listener == null) ? null
				: createEventItemLongClickListener();
		((HeaderListAdapter) gridView.getAdapter()).itemLongClickListener = tempListener;
		int count = gridView.getChildCount();
		for (int i = 0; i < count; i++) {
			((AdapterView<?>) gridView.getChildAt(i)).setOnItemLongClickListener(tempListener);
		}
	}

	private static final class CornerClickHandler implements OnClickListener {

		private final CornerClickListener listener;

		private final ScheduleGridView gridView;

		private CornerClickHandler(ScheduleGridView gridView, CornerClickListener listener) {
			this.gridView = gridView;
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {

		}
	}

	/**
	 * Forwards a long click on the corner to the listener and returns its result as the consumed
	 * flag.
	 */
	private static final class CornerLongClickHandler implements OnLongClickListener {

		private final CornerLongClickListener listener;

		private final ScheduleGridView gridView;

		private CornerLongClickHandler(ScheduleGridView gridView, CornerLongClickListener listener) {
			this.gridView = gridView;
			this.listener = listener;
		}

		@Override
		public boolean onLongClick(View v) {
			return listener.onCornerLongClick();
		}
	}

	private static final class EventGroupHeaderClickHandler implements AdapterView.OnItemClickListener {

		private final EventGroupHeaderClickListener listener;

		private final ScheduleGridView gridView;

		private EventGroupHeaderClickHandler(ScheduleGridView gridView, EventGroupHeaderClickListener listener) {
			this.gridView = gridView;
			this.listener = listener;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		}
	}

	/**
	 * Forwards long clicks on event group header items, ignoring the position, and returns the
	 * listener's result.
	 */
	private static final class EventGroupHeaderLongClickHandler implements AdapterView.OnItemLongClickListener {

		private final EventGroupHeaderLongClickListener listener;

		private final ScheduleGridView gridView;

		private EventGroupHeaderLongClickHandler(ScheduleGridView gridView, EventGroupHeaderLongClickListener listener) {
			this.gridView = gridView;
			this.listener = listener;
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			return listener.onEventGroupHeaderLongClick();
		}

	}

	private static final class TimelineItemClickHandler implements AdapterView.OnItemClickListener {

		private final TimelineItemClickListener listener;

		private final ScheduleGridView gridView;

		private TimelineItemClickHandler(ScheduleGridView gridView, TimelineItemClickListener listener) {
			this.gridView = gridView;
			this.listener = listener;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			((ScheduleGridAdapter) parent.getAdapter()).getItem(position);
		}

	}

	/**
	 * Reads the time header item at the pressed position. Items with index -1 go to the fallback
	 * callback; all others go to onTimelineItemLongClick.
	 */
	private static final class TimelineItemLongClickHandler implements AdapterView.OnItemLongClickListener {

		private final TimelineItemLongClickListener listener;

		private final ScheduleGridView gridView;

		private TimelineItemLongClickHandler(ScheduleGridView gridView, TimelineItemLongClickListener listener) {
			this.gridView = gridView;
			this.listener = listener;
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			ScheduleGridAdapter.ScheduleItem scheduleItem = (ScheduleGridAdapter.ScheduleItem) ((ScheduleGridAdapter) parent
					.getAdapter()).getItem(position);

			if (scheduleItem.index == -1) {
				return listener.onTimelineLongClickFallback();
			}

			return listener.onTimelineItemLongClick();
		}

	}

	/**
	 * Reads the row adapter's selected section and the pressed item's index. Items with index -1
	 * are ignored; otherwise the grid, the section and the index go to the listener.
	 */
	private static final class EventItemClickHandler implements AdapterView.OnItemClickListener {

		private final EventItemClickListener listener;

		private final ScheduleGridView gridView;

		private EventItemClickHandler(ScheduleGridView gridView, EventItemClickListener listener) {
			this.gridView = gridView;
			this.listener = listener;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			SectionSelectionBase selectionBase = (SectionSelectionBase) parent.getAdapter();
			ScheduleGridAdapter.ScheduleItem item = (ScheduleGridAdapter.ScheduleItem) selectionBase.getItem(position);

			int section = selectionBase.selectedSection;
			int index = item.index;

			if (index == -1) {
				return;
			}

			listener.onEventItemClick(gridView, section, index);
		}
	}

	/**
	 * Same split as the timeline handler: index -1 calls the fallback callback, and any other item
	 * calls onEventItemLongClick.
	 */
	private static final class EventItemLongClickHandler implements AdapterView.OnItemLongClickListener {

		private final EventItemLongClickListener listener;

		private final ScheduleGridView gridView;

		private EventItemLongClickHandler(ScheduleGridView gridView, EventItemLongClickListener listener) {
			this.gridView = gridView;
			this.listener = listener;
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			SectionSelectionBase selectionBase = (SectionSelectionBase) parent.getAdapter();
			ScheduleGridAdapter.ScheduleItem item = (ScheduleGridAdapter.ScheduleItem) selectionBase.getItem(position);

			if (item.index == -1) {
				return listener.onEventLongClickFallback();
			}

			return listener.onEventItemLongClick();
		}
	}

	/**
	 * Decides how a drag or fling is applied, based on where the gesture started. EVENTS feeds the
	 * scrollers directly and returns true, so dispatchTouchEvent cancels the event for the
	 * children. The pre-events and post-events targets go through the orientation helpers and
	 * return false, so their children still get the events unchanged.
	 */
	private static enum ScrollTarget {
		EVENTS {

			@Override
			public boolean onScrollBy(ScheduleGridView gridView, float dx, float dy) {
				if (gridView.adapter != null) {
					// Each drag step is rounded to whole pixels; dx goes only to the horizontal
					// scroller and dy only to the vertical one.
					gridView.horizontalScroller.startScroll(Math.round(dx), 0, 0);
					gridView.verticalScroller.startScroll(0, Math.round(dy), 0);
					gridView.refreshScroll();
				}
				// Returns true even without an adapter, so the children still get the cancel while
				// the grid has nothing to scroll.
				return true;
			}

			@Override
			public boolean onFlingBy(ScheduleGridView gridView, float dx, float dy) {
				if (gridView.adapter != null) {
					// Each axis is flung on its own scroller with its own rounded velocity, then
					// the step loop is started.
					gridView.horizontalScroller.fling(Math.round(dx), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
					gridView.verticalScroller.fling(0, Math.round(dy), 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
					gridView.refreshScroll();
				}
				return true;
			}
		},
		PRE_EVENTS {

			@Override
			public boolean onScrollBy(ScheduleGridView gridView, float dx, float dy) {
				// A drag over these views becomes an animated scroll with zero duration, which
				// goes through the orientation's fling setup.
				gridView.scrollByPixelsAnimated(dx, dy, 0);
				return false;
			}

			@Override
			public boolean onFlingBy(ScheduleGridView gridView, float dx, float dy) {
				gridView.scrollByPixels(dx, dy);
				return false;
			}
		},
		POST_EVENTS {

			@Override
			public boolean onScrollBy(ScheduleGridView gridView, float dx, float dy) {
				gridView.scrollByPixelsAnimated(dx, dy, 0);
				return false;
			}

			@Override
			public boolean onFlingBy(ScheduleGridView gridView, float dx, float dy) {
				gridView.scrollByPixels(dx, dy);
				return false;
			}
		};

		public abstract boolean onScrollBy(ScheduleGridView gridView, float dx, float dy);

		public abstract boolean onFlingBy(ScheduleGridView gridView, float dx, float dy);
	}

	public interface CornerClickListener {

	}

	public interface CornerLongClickListener {

		boolean onCornerLongClick();
	}

	public interface EventGroupHeaderClickListener {

	}

	public interface EventGroupHeaderLongClickListener {

		boolean onEventGroupHeaderLongClick();
	}

	public interface TimelineItemClickListener {

	}

	/**
	 * The fallback is called for time header items whose index is -1; the other method is called
	 * for all remaining items.
	 */
	public interface TimelineItemLongClickListener {

		boolean onTimelineItemLongClick();

		boolean onTimelineLongClickFallback();
	}

	public interface EventItemClickListener {

		/**
		 * section is the row adapter's selected section, and index is the item's index, which is
		 * never -1 here.
		 */
		void onEventItemClick(ScheduleGridView gridView, int section, int index);
	}

	public interface EventItemLongClickListener {

		boolean onEventItemLongClick();

		/**
		 * The fallback is called for event items whose index is -1.
		 */
		boolean onEventLongClickFallback();
	}

	public interface EventGroupOverscrollListener {

		void onOverscrollEnd();

		/**
		 * Passed to the GridResetter built in setEventGroupOverscrollListener.
		 */
		boolean onOverscrollDelta(int dx);
	}
}
