/*
 * Keeps only the children that cover the visible width, with firstPosition as the adapter position
 * of child 0, and shifts or rebinds them as the content moves. Layout rebinds from firstPosition
 * only after a data change or a new list state; otherwise it places the bound children again.
 * scrollContentBy offsets children, fills gaps at either end from the adapter and puts children
 * wholly out of view into scrap lists that obtainView takes from. Touch goes through a
 * GestureDetector, and a fling is replayed frame by frame through scrollContentBy until the
 * scroller stops or an end is reached.
 */
package com.alvavia.alternativeui.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import resources.R;

/**
 * List that lays its items out from left to right and scrolls sideways by drag, fling or
 * scrollContentBy. Items take the list's height (less padding) unless their layout params say
 * otherwise, and their own width. Views scrolled out are recycled by view type.
 */
public class HorizontalListView extends NestedListView {

    private Adapter adapter;
    /**
     * Registered on the current adapter by setAdapter, and unregistered from the old one there.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only flags the change: the next onLayout then rebinds every visible item instead of
            // reusing the bound views, and may fade in new items.
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // Invalidation drops every child at once and restarts from the first item with no
            // selection; the next layout binds afresh.
            recycleAllChildren();
            firstPosition = 0;
            selectedPosition = -1;
            requestLayout();
            invalidate();
        }
    };

    /** Adapter position of the first child. */
    private int firstPosition;
    /** Offset of the first item from the left padding edge, applied by the next layout. */
    private int pendingOffset;
    /**
     * Set by setListState and setSelection; onLayout uses the offset once and clears this flag.
     */
    private boolean hasPendingOffset;
    /**
     * Adapter position of the selected item, or -1 for none; setSelection accepts only 0 to count
     * - 1.
     */
    private int selectedPosition = -1;
    /**
     * Set by the data observer and cleared by the next onLayout, which then rebinds instead of
     * only placing the children again.
     */
    private boolean dataChanged;
    /**
     * True while onLayout or scrollContentBy binds and places children.
     */
    private boolean inLayout;

    /**
     * Recycled views keyed by the view type they were made for; obtainView takes the most recently
     * added one of the wanted type.
     */
    private final SparseArray<ArrayList<View>> scrapViews = new SparseArray<>();
    // the type each view was made for: a position's type may change with the data before it is recycled
    private final java.util.Map<View, Integer> viewTypes = new java.util.WeakHashMap<>();
    /** Items shown after the last layout; items not among them fade in after a data change. */
    private final Set<Object> shownItems = new HashSet<>();

    /**
     * Read from the ListView attributes, 0 ms by default.
     */
    private int expandCollapseDelay;
    /**
     * Read from the ListView attributes, 300 ms by default.
     */
    private int expandCollapseDuration;

    /**
     * Whether overscroll at each end pulls a glow; both default to true from the AbsListView
     * attributes.
     */
    private boolean leftGlowEnabled;
    private boolean rightGlowEnabled;
    private final EdgeEffectCompat leftGlow;
    private final EdgeEffectCompat rightGlow;

    /**
     * Drives flings only: each fling starts at x = 0, and flingRunnable applies the change in x
     * per frame.
     */
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * A move must pass this many pixels horizontally, and more than it moves vertically, to start
     * a drag.
     */
    private final int touchSlop;
    /**
     * Where the current gesture went down, compared with each move to detect a drag.
     */
    private float downX;
    private float downY;
    /**
     * True once a gesture has become a sideways drag; reset on down, up and cancel.
     */
    private boolean dragging;
    /** The down event already went to the gesture detector through onInterceptTouchEvent. */
    private boolean downSeen;

    /**
     * Applies one animation frame of a fling: it scrolls by the scroller's progress since the
     * previous frame and reposts itself until the scroller ends.
     */
    private final Runnable flingRunnable = new Runnable() {
        // Scroller x already applied; reset to 0 whenever a fling ends, to match the next fling's
        // start.
        private int lastX;

        @Override
        public void run() {
            if (scroller.isFinished()) {
                lastX = 0;
                return;
            }
            scroller.computeScrollOffset();
            final int x = scroller.getCurrX();
            // For example, a scroller at 340 after 300 on the last frame scrolls the content by
            // 40.
            final int delta = x - lastX;
            lastX = x;
            final int moved = scrollContentBy(delta);
            // The fling stops at either end of the list.
            if (moved != delta) {
                scroller.forceFinished(true);
                lastX = 0;
                return;
            }
            // Runs again on the next animation frame.
            ViewCompat.postOnAnimation(HorizontalListView.this, this);
        }
    };

    public HorizontalListView(final Context context) {
        this(context, null);
    }

    public HorizontalListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Glow flags come from the AbsListView attributes and fade-in timing from the ListView
        // ones; each array is recycled once its values are read.
        final TypedArray glow = context.obtainStyledAttributes(attrs, R.styleable.AbsListView, defStyle, 0);
        leftGlowEnabled = glow.getBoolean(R.styleable.AbsListView_isStartGlowingEdgeEnabled, true);
        rightGlowEnabled = glow.getBoolean(R.styleable.AbsListView_isEndGlowingEdgeEnabled, true);
        glow.recycle();

        final TypedArray list = context.obtainStyledAttributes(attrs, R.styleable.ListView, defStyle, 0);
        expandCollapseDelay = list.getInteger(R.styleable.ListView_expandCollapseDelay, 0);
        expandCollapseDuration = list.getInteger(R.styleable.ListView_expandCollapseDuration, 300);
        list.recycle();

        leftGlow = new EdgeEffectCompat(context);
        rightGlow = new EdgeEffectCompat(context);
        scroller = new OverScroller(context);
        // Scaled to the display density; onInterceptTouchEvent compares moves against it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(final MotionEvent e) {
                // A new touch stops any running fling; returning true lets the detector go on to
                // report scrolls, flings and taps.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
                    final float distanceY) {
                // distanceX is the previous x minus the current x, so dragging the finger left
                // gives a positive delta that shows later items. The part that could not be
                // scrolled at an end goes to the glow.
                final int delta = Math.round(distanceX);
                final int moved = scrollContentBy(delta);
                pullGlow(delta - moved);
                return true;
            }

            @Override
            public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
                    final float velocityY) {
                // Negated for the same reason: a leftward fling has a negative velocity but must
                // show later items.
                fling(-velocityX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(final MotionEvent e) {
                // A tap between items or past the last one is not a click.
                final int index = childIndexAt(e.getX(), e.getY());
                if (index < 0) return false;
                // Child index plus firstPosition gives the adapter position passed to the
                // listener.
                final int position = firstPosition + index;
                return performItemClick(getChildAt(index), position, adapter.getItemId(position));
            }

            @Override
            public void onLongPress(final MotionEvent e) {
                final int index = childIndexAt(e.getX(), e.getY());
                // Haptic feedback follows only when the listener reports that it consumed the long
                // press.
                final OnItemLongClickListener listener = getOnItemLongClickListener();
                if (index < 0 || listener == null) return;
                final int position = firstPosition + index;
                if (listener.onItemLongClick(HorizontalListView.this, getChildAt(index), position,
                        adapter.getItemId(position))) {
                    performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
                }
            }
        });
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(true);
    }

    // ADAPTER

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * The list starts again at the first item.
     */
    @Override
    public void setAdapter(final Adapter adapter) {
        // The old adapter's observer is removed so that its changes no longer lay out this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        // Children are recycled while the old adapter is still set; afterwards all scrap is
        // dropped, since the new adapter's view types may stand for other layouts.
        recycleAllChildren();
        scrapViews.clear();
        shownItems.clear();
        this.adapter = adapter;
        firstPosition = 0;
        hasPendingOffset = false;
        selectedPosition = -1;
        dataChanged = false;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        requestLayout();
        invalidate();
    }

    private int getItemCount() {
        // No adapter counts as an empty list.
        return adapter == null ? 0 : adapter.getCount();
    }

    // SETTINGS

    public void setLeftGlowingEdgeEnabled(final boolean enabled) {
        leftGlowEnabled = enabled;
    }

    public void setRightGlowingEdgeEnabled(final boolean enabled) {
        rightGlowEnabled = enabled;
    }

    /** Delay in ms before items added by a data change fade in. */
    public void setExpandCollapseDelay(final int delay) {
        expandCollapseDelay = delay;
    }

    /** Duration in ms of the fade-in of items added by a data change; 0 shows them at once. */
    public void setExpandCollapseDuration(final int duration) {
        expandCollapseDuration = duration;
    }

    /**
     * Maps an adapter index to its view, or returns null when it is outside the visible window.
     */
    public View getViewAt(final int index) {
        // index is an adapter position; subtracting firstPosition gives the child index, so
        // position 7 with firstPosition 5 is child 2.
        final int viewIndex = index - firstPosition;
        if (viewIndex < 0 || viewIndex >= getChildCount()) return null;
        return getChildAt(viewIndex);
    }

    // SELECTION

    public int getSelectedIndex() {
        return selectedPosition;
    }

    @Override
    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    @Override
    public View getSelectedView() {
        final int index = selectedPosition - firstPosition;
        if (selectedPosition < 0 || index < 0 || index >= getChildCount()) return null;
        return getChildAt(index);
    }

    /**
     * Selects the item and scrolls it fully into view; -1 clears the selection.
     */
    @Override
    public void setSelection(final int position) {
        final int count = getItemCount();
        // A negative or too large position clears the selection.
        selectedPosition = (position < 0 || position >= count) ? -1 : position;
        if (selectedPosition != -1) {
            final int index = selectedPosition - firstPosition;
            if (index < 0 || index >= getChildCount()) {
                // Off screen: the selected item becomes the first one.
                recycleAllChildren();
                firstPosition = selectedPosition;
                pendingOffset = 0;
                hasPendingOffset = true;
                // Laid out at once so that the selected child exists before updateSelectedStates
                // marks it; near the end of the data, onLayout pulls earlier items back in.
                layoutNow();
            } else {
                final View child = getChildAt(index);
                final int left = getPaddingLeft();
                final int right = getWidth() - getPaddingRight();
                // Hidden in part at the left: scroll back by the hidden part so that its left
                // meets the left padding edge.
                if (child.getLeft() < left) {
                    scrollContentBy(child.getLeft() - left);
                } else if (child.getRight() > right) {
                    // Hidden in part at the right: scroll by the overflow, but no further than
                    // would hide its left. With edges 0 and 500, a child at 450..600 scrolls by
                    // 100; one at 100..700, wider than the view, also scrolls by 100 and ends at
                    // the left edge.
                    scrollContentBy(Math.min(child.getRight() - right, child.getLeft() - left));
                }
            }
        }
        // Runs in every case, so clearing the selection also unmarks the old child.
        updateSelectedStates();
    }

    private void updateSelectedStates() {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            // Each child's adapter position is firstPosition plus its index.
            getChildAt(i).setSelected(firstPosition + i == selectedPosition);
        }
    }

    // STATE

    @Override
    public ListViewSavedState getListState() {
        final ListViewSavedState state = new ListViewSavedState();
        fillListState(state);
        return state;
    }

    private void fillListState(final ListViewSavedState state) {
        // The offset is the first child's left relative to the left padding; a first child at -40
        // with 8 pixels of padding saves -48.
        state.firstItemIndex = firstPosition;
        // With no children yet, a pending offset from an earlier setListState is kept, so a state
        // saved before the first layout survives.
        state.firstItemOffset = getChildCount() == 0
                ? (hasPendingOffset ? pendingOffset : 0)
                : getChildAt(0).getLeft() - getPaddingLeft();
    }

    @Override
    public void setListState(final ListViewSavedState state) {
        // Children go now; hasPendingOffset sends the next onLayout down the rebinding path, which
        // clamps an index past the end.
        recycleAllChildren();
        firstPosition = Math.max(0, state.firstItemIndex);
        pendingOffset = state.firstItemOffset;
        hasPendingOffset = true;
        requestLayout();
    }

    /**
     * Lays the items out at once, with the current bounds, instead of on the next layout pass.
     */
    public void setListStateAndLayout(final ListViewSavedState state) {
        setListState(state);
        layoutNow();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the parent's state so onRestoreInstanceState can unwrap it.
        final ListViewSavedState state = new ListViewSavedState(super.onSaveInstanceState());
        fillListState(state);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // Any other Parcelable goes straight to the parent.
        if (state instanceof ListViewSavedState) {
            final ListViewSavedState listState = (ListViewSavedState) state;
            super.onRestoreInstanceState(listState.getSuperState());
            setListState(listState);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    // MEASURE AND LAYOUT

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Items take their own width and the list's height.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * A size that is not EXACTLY is measured from the first item: its height plus padding, and its
     * width times the item count plus padding, both capped by an AT_MOST size.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        final int count = getItemCount();
        if (count > 0 && (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY)) {
            final View item = obtainView(0);
            final ViewGroup.LayoutParams params = paramsOf(item);
            // Sizes fixed in the layout params are measured exactly; anything else is
            // unconstrained, so the item reports its natural size.
            final int childHeightSpec = (params.height >= 0)
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            final int childWidthSpec = (params.width >= 0)
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            item.measure(childWidthSpec, childHeightSpec);
            // Every item is taken to be as wide as the first: a 120-pixel item, 5 items and 8
            // pixels of padding on each side give 616.
            final int contentWidth = item.getMeasuredWidth() * count + getPaddingLeft() + getPaddingRight();
            final int contentHeight = item.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // The measured view goes back to the scrap so that the first layout can reuse it.
            addScrap(0, item);
            // AT_MOST 400 with 616 of content gives 400; an UNSPECIFIED size takes the content
            // size; EXACTLY keeps the given size.
            if (widthMode == MeasureSpec.AT_MOST) width = Math.min(contentWidth, width);
            else if (widthMode == MeasureSpec.UNSPECIFIED) width = contentWidth;
            if (heightMode == MeasureSpec.AT_MOST) height = Math.min(contentHeight, height);
            else if (heightMode == MeasureSpec.UNSPECIFIED) height = contentHeight;
        } else if (count == 0) {
            // With no items, an unspecified size shrinks to the padding alone.
            if (widthMode == MeasureSpec.UNSPECIFIED) width = getPaddingLeft() + getPaddingRight();
            if (heightMode == MeasureSpec.UNSPECIFIED) height = getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void requestLayout() {
        // Binding a view during layout must not schedule another layout pass.
        if (!inLayout) super.requestLayout();
    }

    @SuppressLint("WrongCall")
    private void layoutNow() {
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }

    /**
     * Rebinds every visible item from firstPosition, keeping the first item's offset, then fills
     * the width. Content shorter than the width is pulled back to the right edge, or to the left
     * edge when it all fits. That is after a data change or a new list state only: any other
     * layout lays the bound items out again, since an outer list lays out a row that it is
     * removing, and that row's adapter may point past the end of the outer data.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        inLayout = true;
        try {
            // Nothing changed: each bound child is measured and placed again from the first
            // child's left, and the adapter is not asked for views.
            if (!dataChanged && !hasPendingOffset && getChildCount() > 0) {
                int left = getChildAt(0).getLeft();
                for (int i = 0, children = getChildCount(); i < children; i++) {
                    left = layoutChild(getChildAt(i), left, true).getRight();
                }
                // Gaps left by a changed width are then filled, and children pushed out of view
                // are recycled.
                fillRight();
                recycleOffscreen();
                return;
            }
            final int count = getItemCount();
            int left;
            if (hasPendingOffset) {
                // A pending offset counts from the left padding and applies once.
                left = getPaddingLeft() + pendingOffset;
                hasPendingOffset = false;
            } else {
                // Otherwise the first child's current left is kept, so a data change does not move
                // the scroll.
                left = getChildCount() > 0 ? getChildAt(0).getLeft() : getPaddingLeft();
            }
            // Copied before recycling, so that items shown before the change can be told from new
            // ones.
            final Set<Object> previousItems = new HashSet<>(shownItems);
            // No fade on the first fill after an adapter is set or after an empty list, when every
            // item would count as new.
            final boolean animateNew = dataChanged && expandCollapseDuration > 0 && !previousItems.isEmpty();
            dataChanged = false;
            recycleAllChildren();
            if (count == 0) {
                firstPosition = 0;
                shownItems.clear();
                return;
            }
            // When the data shrank below firstPosition, filling starts from the last item at the
            // left edge; the pull-back below then brings earlier items in.
            if (firstPosition >= count) {
                firstPosition = count - 1;
                left = getPaddingLeft();
            }
            // A selection past the new end is dropped.
            if (selectedPosition >= count) selectedPosition = -1;

            final int rightEdge = getWidth() - getPaddingRight();
            int position = firstPosition;
            int right = left;
            // Binds items left to right until one reaches the right padding edge or the items run
            // out.
            while (position < count && right < rightEdge) {
                right = addChild(position, right, true).getRight();
                position++;
            }
            // A list with no room (for example one sized 0 by 0) shows nothing.
            if (getChildCount() == 0) {
                shownItems.clear();
                return;
            }
            final View first = getChildAt(0);
            // A positive offset would leave a gap before the first item, so the row moves back to
            // the left padding.
            if (first.getLeft() > getPaddingLeft()) {
                offsetChildren(getPaddingLeft() - first.getLeft());
            }
            fillRight();
            // Pull shorter content back to the right edge, bringing in items before the first.
            final View last = getChildAt(getChildCount() - 1);
            // Example: a 500-pixel list with no padding, three 100-pixel items and firstPosition 2
            // at 0..100. The row shifts to 400..500, fillLeft adds items 1 and 0 down to 200, and
            // the gap this leaves at the left moves the whole row back to 0..300.
            if (firstPosition + getChildCount() == count && last.getRight() < rightEdge) {
                offsetChildren(rightEdge - last.getRight());
                fillLeft();
                final View head = getChildAt(0);
                if (head.getLeft() > getPaddingLeft()) offsetChildren(getPaddingLeft() - head.getLeft());
            }
            recycleOffscreen();

            // Rebuilt from the items now visible; null items are neither tracked nor faded.
            shownItems.clear();
            for (int i = 0, children = getChildCount(); i < children; i++) {
                final Object item = adapter.getItem(firstPosition + i);
                if (item == null) continue;
                shownItems.add(item);
                // An item equal to one shown before the change keeps full alpha; the set compares
                // with equals and hashCode.
                if (animateNew && !previousItems.contains(item)) {
                    final View child = getChildAt(i);
                    child.setAlpha(0f);
                    child.animate().alpha(1f).setStartDelay(expandCollapseDelay)
                            .setDuration(expandCollapseDuration).start();
                }
            }
            updateSelectedStates();
        } finally {
            // Cleared in finally, so an exception from the adapter cannot leave requestLayout
            // blocked.
            inLayout = false;
        }
    }

    private static ViewGroup.LayoutParams paramsOf(final View child) {
        final ViewGroup.LayoutParams params = child.getLayoutParams();
        // Views that the adapter returns without layout params get the defaults: their own width,
        // full height.
        return params != null ? params
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private View obtainView(final int position) {
        final int type = adapter.getItemViewType(position);
        View scrap = null;
        // A negative type never takes a recycled view, and its item is always bound with a null
        // view.
        if (type >= 0) {
            final ArrayList<View> views = scrapViews.get(type);
            if (views != null && !views.isEmpty()) scrap = views.remove(views.size() - 1);
        }
        final View view = adapter.getView(position, scrap, this);
        // Remembered per view so that addScrap returns it to the pool it came from; the map holds
        // views weakly, so dropped views are not kept alive.
        viewTypes.put(view, type);
        return view;
    }

    private void addScrap(final int position, final View view) {
        final Integer made = viewTypes.get(view);
        // The adapter's type is used only for a view that obtainView did not make, and then the
        // position must be valid.
        final int type = made != null ? made : adapter.getItemViewType(position);
        // A negative type (IGNORE_ITEM_VIEW_TYPE) is never reused.
        if (type < 0) return;
        ArrayList<View> views = scrapViews.get(type);
        if (views == null) {
            views = new ArrayList<>();
            scrapViews.put(type, views);
        }
        views.add(view);
    }

    /**
     * Adds the item's view at the right end (edge = its left) or the left end (edge = its right).
     */
    private View addChild(final int position, final int edge, final boolean atEnd) {
        final View child = obtainView(position);
        // Index -1 appends and 0 prepends; the view is added without a layout request.
        addViewInLayout(child, atEnd ? -1 : 0, paramsOf(child), true);
        // Set as the view is bound, because a recycled view may still be marked from another
        // position.
        child.setSelected(position == selectedPosition);
        return layoutChild(child, edge, atEnd);
    }

    /** Measures the item and lays it out with its left (atEnd) or its right at the edge. */
    private View layoutChild(final View child, final int edge, final boolean atEnd) {
        final ViewGroup.LayoutParams params = paramsOf(child);
        // Room inside the padding; specs built from it never go below zero.
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Height: a fixed size is exact, MATCH_PARENT fills the padded height exactly, and
        // WRAP_CONTENT may take up to it.
        final int heightSpec = params.height >= 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : params.height == ViewGroup.LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.AT_MOST);
        // Width: a fixed size is exact, MATCH_PARENT takes the full padded width, and WRAP_CONTENT
        // is unconstrained so the item is as wide as it asks.
        final int widthSpec = params.width >= 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : params.width == ViewGroup.LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
        final int childWidth = child.getMeasuredWidth();
        // Every item is aligned at the top padding; a shorter item leaves space below it.
        final int top = getPaddingTop();
        if (atEnd) {
            child.layout(edge, top, edge + childWidth, top + child.getMeasuredHeight());
        } else {
            // Left-side additions put their right on the edge, so they sit just before the current
            // first child.
            child.layout(edge - childWidth, top, edge, top + child.getMeasuredHeight());
        }
        return child;
    }

    private void recycleAllChildren() {
        if (adapter != null) {
            for (int i = 0, count = getChildCount(); i < count; i++) {
                final int position = firstPosition + i;
                // Positions past the adapter's end are not scrapped; after the data shrank,
                // addScrap could otherwise ask the adapter for the type of a position it no longer
                // has.
                if (position < adapter.getCount()) addScrap(position, getChildAt(i));
            }
        }
        // All children are detached in layout mode, without requesting another layout.
        removeAllViewsInLayout();
    }

    private void offsetChildren(final int dx) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            getChildAt(i).offsetLeftAndRight(dx);
        }
    }

    /**
     * Appends items after the last child while there is room before the right padding edge and
     * items remain.
     */
    private void fillRight() {
        final int count = getItemCount();
        final int rightEdge = getWidth() - getPaddingRight();
        while (getChildCount() > 0) {
            final int next = firstPosition + getChildCount();
            final View last = getChildAt(getChildCount() - 1);
            if (next >= count || last.getRight() >= rightEdge) return;
            addChild(next, last.getRight(), true);
        }
    }

    /**
     * Prepends items before the first child while its left lies right of the left padding and
     * earlier items exist, lowering firstPosition for each.
     */
    private void fillLeft() {
        final int leftEdge = getPaddingLeft();
        while (getChildCount() > 0 && firstPosition > 0) {
            final View first = getChildAt(0);
            if (first.getLeft() <= leftEdge) return;
            firstPosition--;
            addChild(firstPosition, first.getLeft(), false);
        }
    }

    /**
     * Recycles the items that lie wholly outside the padding edges, keeping at least one.
     */
    private void recycleOffscreen() {
        final int leftEdge = getPaddingLeft();
        final int rightEdge = getWidth() - getPaddingRight();
        // A child counts as off screen only when its right is at or left of the left padding;
        // children in view in part stay.
        while (getChildCount() > 1 && getChildAt(0).getRight() <= leftEdge) {
            addScrap(firstPosition, getChildAt(0));
            removeViewsInLayout(0, 1);
            // Removing from the front makes the next item child 0, so firstPosition advances.
            firstPosition++;
        }
        while (getChildCount() > 1 && getChildAt(getChildCount() - 1).getLeft() >= rightEdge) {
            final int last = getChildCount() - 1;
            addScrap(firstPosition + last, getChildAt(last));
            removeViewsInLayout(last, 1);
        }
    }

    // SCROLLING

    /**
     * Moves the content by delta pixels (positive shows later items) and returns the distance
     * moved, which is less than asked at either end of the list.
     */
    public int scrollContentBy(final int delta) {
        // Nothing can move without children, which also covers having no adapter.
        if (delta == 0 || getChildCount() == 0) return 0;
        inLayout = true;
        int moved;
        try {
            final int count = getItemCount();
            if (delta > 0) {
                final int rightEdge = getWidth() - getPaddingRight();
                // Children move first and the ends are checked afterwards, correcting any move
                // past them.
                offsetChildren(-delta);
                fillRight();
                final View last = getChildAt(getChildCount() - 1);
                moved = delta;
                // Example: right edge 500, last item at 520, delta 50. It moves to 470, 30 short,
                // so it goes back 30 and 20 is returned. The min with delta keeps a row already
                // short of the edge from moving right.
                if (firstPosition + getChildCount() == count && last.getRight() < rightEdge) {
                    // Hit the end: give back what went past it, but never move backwards.
                    final int back = Math.min(rightEdge - last.getRight(), delta);
                    offsetChildren(back);
                    moved = delta - back;
                }
            } else {
                final int leftEdge = getPaddingLeft();
                offsetChildren(-delta);
                fillLeft();
                final View first = getChildAt(0);
                moved = delta;
                // The same rule at the start: the first item may not end up right of the left
                // padding.
                if (firstPosition == 0 && first.getLeft() > leftEdge) {
                    final int back = Math.min(first.getLeft() - leftEdge, -delta);
                    offsetChildren(-back);
                    moved = delta + back;
                }
            }
            // Filled again after the correction, since moving back can open room at the other end;
            // children wholly out of view are then recycled.
            fillRight();
            fillLeft();
            recycleOffscreen();
            updateSelectedStates();
        } finally {
            inLayout = false;
        }
        // Only real movement shows the scroll bars and redraws.
        if (moved != 0) {
            awakenScrollBars();
            invalidate();
        }
        return moved;
    }

    private void fling(final float velocityX) {
        if (getChildCount() == 0) return;
        scroller.forceFinished(true);
        // The range is unbounded: the list finds the ends itself, through flingRunnable comparing
        // the distance moved with the distance asked.
        scroller.fling(0, 0, Math.round(velocityX), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        ViewCompat.postOnAnimation(this, flingRunnable);
    }

    private void pullGlow(final int overscroll) {
        final int width = getWidth();
        // A zero width is skipped so that the pull is never divided by it.
        if (overscroll == 0 || width == 0) return;
        // A negative remainder means the drag tried to go before the first item. The pull is a
        // fraction of the width: 40 pixels in a 400-pixel list pulls 0.1.
        if (overscroll < 0 && leftGlowEnabled) {
            leftGlow.onPull((float) -overscroll / width);
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (overscroll > 0 && rightGlowEnabled) {
            rightGlow.onPull((float) overscroll / width);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private int childIndexAt(final float x, final float y) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);
            // Left and top are inclusive, right and bottom exclusive, so a point on a shared edge
            // belongs to the right-hand item.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    // TOUCH AND KEYS

    /**
     * Takes the touch stream over from the children once it turns into a sideways drag; the outer
     * lists are then kept from taking it.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is recorded and fed to the detector here, since a child that handles it
                // keeps it from this view's onTouchEvent.
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                gestureDetector.onTouchEvent(ev);
                // Tells onTouchEvent that the detector already has this down.
                downSeen = true;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    final float dx = Math.abs(ev.getX() - downX);
                    final float dy = Math.abs(ev.getY() - downY);
                    // Only a mostly horizontal move past the touch slop counts; a vertical one is
                    // left to the children and the outer lists.
                    if (dx > touchSlop && dx > dy) {
                        dragging = true;
                        final ViewParent parent = getParent();
                        // From here on the parents may not intercept, so an outer list cannot take
                        // the drag.
                        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Returning true takes the stream from the child, and the events after it reach
                // onTouchEvent.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A child took the touch: the detector drops its pending tap and long press.
                final MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                gestureDetector.onTouchEvent(cancel);
                cancel.recycle();
                dragging = false;
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        final int action = ev.getActionMasked();
        // A down that already went through onInterceptTouchEvent is not fed twice; returning true
        // keeps the rest of the gesture coming here.
        if (action == MotionEvent.ACTION_DOWN && downSeen) {
            downSeen = false;
            return true;
        }
        downSeen = false;
        final boolean handled = gestureDetector.onTouchEvent(ev);
        // At the end of a gesture the glows start to recede, and a redraw runs their release.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            leftGlow.onRelease();
            rightGlow.onRelease();
            ViewCompat.postInvalidateOnAnimation(this);
        }
        return handled || super.onTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // D-pad left and right move the selection only when one exists and stay within the items;
        // at either end the key goes to the parent class.
        if (selectedPosition != -1) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && selectedPosition > 0) {
                setSelection(selectedPosition - 1);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && selectedPosition < getItemCount() - 1) {
                setSelection(selectedPosition + 1);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // DRAWING

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
        boolean invalidate = false;
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A glow draws along its own top edge; rotating by 270 degrees and translating lays that
        // edge along the left side, across the padded height.
        if (!leftGlow.isFinished()) {
            final int save = canvas.save();
            canvas.rotate(270f);
            canvas.translate(-getHeight() + getPaddingBottom(), 0);
            leftGlow.setSize(height, getWidth());
            invalidate |= leftGlow.draw(canvas);
            canvas.restoreToCount(save);
        }
        if (!rightGlow.isFinished()) {
            final int save = canvas.save();
            // Rotating by 90 degrees with this translation lays the edge along the right side.
            canvas.rotate(90f);
            canvas.translate(getPaddingTop(), -getWidth());
            rightGlow.setSize(height, getWidth());
            invalidate |= rightGlow.draw(canvas);
            canvas.restoreToCount(save);
        }
        // draw returns true while a glow is still animating, so another frame is requested.
        if (invalidate) ViewCompat.postInvalidateOnAnimation(this);
    }

    /** Full strength unless the first item is shown; then the part of it hidden at the left. */
    @Override
    protected float getLeftFadingEdgeStrength() {
        if (getChildCount() == 0) return 0f;
        // Earlier items exist off screen, so the fade is at full strength.
        if (firstPosition > 0) return 1f;
        final View first = getChildAt(0);
        // Example: a 200-pixel first item at left -50 with no padding hides 50 pixels, giving
        // 0.25.
        final int hidden = getPaddingLeft() - first.getLeft();
        return hidden <= 0 || first.getWidth() == 0 ? 0f : Math.min(1f, (float) hidden / first.getWidth());
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        final int children = getChildCount();
        if (children == 0) return 0f;
        // Later items exist off screen, so full strength; otherwise the hidden part of the last
        // item decides, as on the left.
        if (firstPosition + children < getItemCount()) return 1f;
        final View last = getChildAt(children - 1);
        final int hidden = last.getRight() - (getWidth() - getPaddingRight());
        return hidden <= 0 || last.getWidth() == 0 ? 0f : Math.min(1f, (float) hidden / last.getWidth());
    }

    /** The scroll bar counts items, 100 units each. */
    @Override
    protected int computeHorizontalScrollRange() {
        return getItemCount() * 100;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        if (getChildCount() == 0) return 0;
        final View first = getChildAt(0);
        final int width = Math.max(1, first.getWidth());
        // Example: firstPosition 3 with a 200-pixel first item hidden by 50 pixels gives 300 + 25
        // = 325. The width is at least 1, so the division never uses zero.
        return Math.max(0, firstPosition * 100 + (getPaddingLeft() - first.getLeft()) * 100 / width);
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        // The extent counts every bound child, those in view only in part included, so the thumb
        // covers that many items.
        return getChildCount() * 100;
    }
}
