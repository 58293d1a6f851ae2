/*
 * Implements a vertically scrolling adapter view that lays out, scrolls and recycles its own rows.
 * Rows are ListItem objects kept top to bottom in visibleItems, with firstPosition as the adapter
 * position of the first one, and an ItemsManager supplied by the subclass creates, binds, pools
 * and recycles them. Touch input goes through a gesture detector whose scroll and fling callbacks
 * drive a FlingScroller. applyScroll turns each scroller step into fillBelow or fillAbove,
 * recycles rows that leave the viewport and shifts the rest, reposting itself until the scroller
 * finishes or an edge stops it. onLayout rebuilds the rows from firstPosition and a first-row
 * offset, and a SlotTracker of row heights backs the scrollbar range and offset.
 */
package com.alvavia.alternativeui.listview;

import resources.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import com.alvavia.alternativeui.view.Direction;
import com.alvavia.alternativeui.view.FocusContainer;
import com.alvavia.alternativeui.view.ViewRecycler;
import com.alvavia.alternativeui.widget.DragGestureDetector;
import com.alvavia.alternativeui.widget.FlingScroller;
import com.alvavia.alternativeui.widget.ReleaseAwareGestureDetector;
import com.alvavia.alternativeui.widget.SlotTracker;

import java.util.ArrayList;

/**
 * Subclasses supply the row model through createItemsManager, plus default layout params and the
 * selected index; canScroll can be overridden to block click dispatch.
 */
public abstract class AbstractListView extends AdapterView<Adapter> implements FocusContainer {

    /**
     * Pairs the click and long-click listener lookups with their invocation so the tap and
     * long-press callbacks share one dispatch path; the id argument passed to listeners is always
     * 0.
     */
    private static enum ItemClickType {
        CLICK {
            @Override
            public boolean hasListener(final AdapterView listView) {
                return listView.getOnItemClickListener() != null;
            }

            // A plain click always reports the event as handled, whatever the listener does.
            @Override
            public boolean performAction(final AdapterView listView,
                    final View itemView, final int position) {
                listView.getOnItemClickListener().onItemClick(
                        listView, itemView, position, 0);
                return true;
            }
        },
        /**
         * A long click returns whatever the listener returns.
         */
        LONG_CLICK {
            @Override
            public boolean hasListener(final AdapterView listView) {
                return listView.getOnItemLongClickListener() != null;
            }

            @Override
            public boolean performAction(final AdapterView listView,
                    final View itemView, final int position) {
                return listView.getOnItemLongClickListener().onItemLongClick(
                        listView, itemView, position, 0);
            }
        };

        /**
         * Callers check hasListener before performAction, since performAction dereferences the
         * listener without a null check.
         */
        public abstract boolean hasListener(AdapterView listView);

        public abstract boolean performAction(AdapterView listView,
                View item, int position);
    }

    /**
     * Runs applyScroll when taken from the view's message queue; applyScroll reposts it while the
     * scroller is unfinished, and onDown removes it to stop a fling.
     */
    private static final class ScrollRunnable implements Runnable {
        private final AbstractListView owner;

        private ScrollRunnable(final AbstractListView list) {
            owner = list;
        }

        @Override
        public final void run() {
            owner.applyScroll();
        }
    }

    /**
     * Rows currently laid out, ordered top to bottom; index i holds adapter position firstPosition
     * + i. Row top and bottom are measured from the top of the padded content area, so 0 is the
     * first visible pixel and getHeightWithoutPaddings() is the end.
     */
    protected ArrayList<ListItem> visibleItems;

    /**
     * Adapter position of visibleItems.get(0); fillAbove, recycleTopItems, onLayout, setAdapter
     * and setListState change it.
     */
    protected int firstPosition;

    /**
     * Drives both drags and flings; onDown marks it finished so a new touch stops any running
     * fling.
     */
    final FlingScroller scroller;

    final ScrollRunnable scrollRunnable = new ScrollRunnable(this);

    /**
     * Decides whether onInterceptTouchEvent takes a gesture from children: onDrag accepts only a
     * drag that moved more vertically than horizontally and farther than the platform touch slop.
     * Example with a slop of 8: a move of 3 across and 10 down is accepted, while 12 across and 10
     * down is not.
     */
    private final DragGestureDetector slopDetector = new DragGestureDetector() {
        private final float touchSlop = ViewConfiguration.get(getContext())
                .getScaledTouchSlop();

        @Override
        public boolean onDrag(final float startX, final float startY,
                final float currentX, final float currentY) {
            final float dY = Math.abs(currentY - startY);
            return dY > Math.abs(currentX - startX) &&
                    dY > touchSlop;
        }
    };

    /**
     * Handles taps, long presses, scrolls and flings; long press stays off until a long-click
     * listener is set.
     */
    private final ReleaseAwareGestureDetector gestureDetector;

    /**
     * The glow flags only gate the onPull calls in applyScroll; a glow already pulled still
     * finishes drawing after its flag is turned off.
     */
    private boolean topGlowEnabled;

    private boolean bottomGlowEnabled;

    private final EdgeEffectCompat topGlow;

    private final EdgeEffectCompat bottomGlow;

    /**
     * First-row offset restored by setListState and consumed by the next onLayout; 0 means nothing
     * is pending, so a restored offset of exactly 0 leaves the current first-row offset in place.
     */
    private int pendingOffset;

    /**
     * Replaced on every setAdapter; during construction it is created with a null adapter, so
     * getCount reports 0.
     */
    private ItemsManager itemsManager;

    /**
     * Row heights by adapter position for the scrollbar math; rebuilt by updateHeightCache and
     * updated slot by slot as the fills lay out rows.
     */
    private SlotTracker heightCache;

    /**
     * Both glows default to enabled when no attributes are given.
     */
    protected AbstractListView(final Context context) {
        super(context);

        scroller = new FlingScroller(context);

        gestureDetector = createGestureDetector(context);

        topGlowEnabled = true;
        bottomGlowEnabled = true;

        topGlow = new EdgeEffectCompat(context);
        bottomGlow = new EdgeEffectCompat(context);

        // init calls the abstract createItemsManager, so the subclass override runs before the
        // subclass's own constructor body and field initializers.
        init();
    }

    protected AbstractListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected AbstractListView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);

        scroller = new FlingScroller(context);

        gestureDetector = createGestureDetector(context);

        // The glow flags come from the AbsListView styleable and default to true; the TypedArray
        // is recycled right after reading.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AbsListView);
        topGlowEnabled = a.getBoolean(
                R.styleable.AbsListView_isStartGlowingEdgeEnabled, true);
        bottomGlowEnabled = a.getBoolean(
                R.styleable.AbsListView_isEndGlowingEdgeEnabled, true);
        a.recycle();

        topGlow = new EdgeEffectCompat(context);
        bottomGlow = new EdgeEffectCompat(context);

        init();
    }

    public abstract int getSelectedIndex();

    /**
     * Long-press detection follows the listener: passing null turns it off, so onLongPress fires
     * only while a listener exists.
     */
    @Override
    public void setOnItemLongClickListener(
            final OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(listener);
        gestureDetector.setIsLongpressEnabled(listener != null);
    }

    /**
     * Checked only before click and long-click dispatch; returning false suppresses both, while
     * scrolling still works.
     */
    protected boolean canScroll() {
        return true;
    }

    @Override
    public abstract ViewGroup.LayoutParams generateDefaultLayoutParams();

    /**
     * Builds the detector whose callbacks carry all touch behaviour; totalScroll accumulates the
     * vertical movement of one gesture and separates taps from drags.
     */
    private ReleaseAwareGestureDetector createGestureDetector(
            final Context context) {
        final ReleaseAwareGestureDetector gestureDetector = new ReleaseAwareGestureDetector(
                context,
                new ReleaseAwareGestureDetector.OnTouchReleaseListener() {
                    // 1.6 times the touch slop; once a gesture's accumulated scroll passes it, the
                    // gesture no longer counts as a tap or long press. Example: a slop of 8 px
                    // gives 12.8 px.
                    private final float pressThreshold = ViewConfiguration
                            .get(context).getScaledTouchSlop()
                            * 1.6f;

                    private float totalScroll;

                    // On release, pressed highlights are cleared, and the release counts as
                    // consumed when the gesture scrolled at least pressThreshold.
                    @Override
                    public boolean onTouchRelease() {
                        cancelPressedItems();

                        return Math.abs(totalScroll) >= pressThreshold;
                    }

                    // Each new touch resets the scroll total and halts any fling, both by
                    // finishing the scroller and by removing the pending step; returning true
                    // keeps the detector receiving the gesture.
                    @Override
                    public boolean onDown(final MotionEvent e) {
                        totalScroll = 0;
                        scroller.finished = true;
                        removeCallbacks(scrollRunnable);
                        return true;
                    }

                    // An upward finger fling has a negative Y velocity, and negating it gives the
                    // positive direction that applyScroll treats as revealing later rows; the
                    // velocity is also halved. A mainly vertical fling sets totalScroll to
                    // pressThreshold, so onTouchRelease reports the gesture as consumed.
                    @Override
                    public boolean onFling(final MotionEvent e1,
                            final MotionEvent e2, final float velocityX,
                            final float velocityY) {
                        awakenScrollBars();
                        flingBy(-velocityY * 0.5f);

                        if (Math.abs(velocityX) < Math.abs(velocityY)) {
                            totalScroll = pressThreshold;
                            return true;
                        }

                        return false;
                    }

                    // Ignored once the gesture scrolled past pressThreshold. Otherwise the row
                    // under the finger is found among the visible rows, and the listener receives
                    // the value getItemId returns for that row's adapter position, firstPosition
                    // plus its index.
                    @Override
                    public void onLongPress(final MotionEvent e) {
                        if (Math.abs(totalScroll) > pressThreshold) {
                            return;
                        }

                        cancelPressedItems();

                        final int x = Math.round(e.getX());
                        final int y = Math.round(e.getY());

                        if (canScroll()) {
                            if (ItemClickType.LONG_CLICK
                                    .hasListener(AbstractListView.this)) {
                                final int position = indexAt(x, y);
                                if (position != -1) {
                                    final ListItem listItem = visibleItems
                                            .get(position);
                                    final int itemPosition = listItem
                                            .getItemId(firstPosition
                                                    + position);
                                    ItemClickType.LONG_CLICK.performAction(
                                            AbstractListView.this,
                                            listItem.getView(),
                                            itemPosition);
                                }
                            }
                        }
                    }

                    // distanceY is positive when the finger moves up, which scrollByDelta treats
                    // as scrolling toward later rows; the return value claims the event only when
                    // the motion is more vertical than horizontal.
                    @Override
                    public boolean onScroll(final MotionEvent e1,
                            final MotionEvent e2, final float distanceX,
                            final float distanceY) {
                        totalScroll += distanceY;

                        awakenScrollBars();
                        scrollByDelta(distanceY, 0);

                        return Math.abs(distanceX) < Math.abs(distanceY);
                    }

                    // Highlights the row under the finger when the detector reports a held press;
                    // a point outside every visible row is ignored.
                    @Override
                    public void onShowPress(final MotionEvent ev) {
                        final int x = Math.round(ev.getX());
                        final int y = Math.round(ev.getY());

                        final int index = indexAt(x, y);

                        ListItem item = null;

                        if (index != -1) {
                            item = visibleItems.get(index);
                        }

                        if (item != null) {
                            item.onPressed();
                        }
                    }

                    // Uses the same hit test and position mapping as onLongPress but returns the
                    // result of the click dispatch; it returns false when the gesture scrolled too
                    // far, canScroll is false, no listener is set or no row is hit.
                    @Override
                    public boolean onSingleTapUp(final MotionEvent e) {
                        if (Math.abs(totalScroll) > pressThreshold) {
                            return false;
                        }

                        cancelPressedItems();

                        final int x = Math.round(e.getX());
                        final int y = Math.round(e.getY());

                        if (canScroll()) {
                            if (ItemClickType.CLICK
                                    .hasListener(AbstractListView.this)) {
                                final int position = indexAt(x, y);
                                if (position != -1) {
                                    final ListItem listItem = visibleItems
                                            .get(position);
                                    final int itemPosition = listItem
                                            .getItemId(firstPosition
                                                    + position);
                                    return ItemClickType.CLICK.performAction(
                                            AbstractListView.this,
                                            listItem.getView(),
                                            itemPosition);
                                }
                            }
                        }

                        return false;
                    }
                });

        // Off until setOnItemLongClickListener installs a listener.
        gestureDetector.setIsLongpressEnabled(false);
        return gestureDetector;
    }

    /**
     * Called with null during construction and with each new adapter from setAdapter, so
     * implementations must accept a null adapter.
     */
    protected abstract ItemsManager createItemsManager(Adapter adapter);

    /**
     * setWillNotDraw(false) lets the view's own draw pass run, where the vertical fading edges are
     * rendered; the empty row list and zero-sized height cache let the other methods run before
     * the first layout.
     */
    private void init() {
        setWillNotDraw(false);
        setVerticalFadingEdgeEnabled(true);
        setVerticalScrollBarEnabled(false);

        itemsManager = createItemsManager(null);
        visibleItems = new ArrayList<ListItem>(0);
        heightCache = new SlotTracker(0, 0);
    }

    /**
     * Returns an index into visibleItems, not an adapter position, or -1 when the point hits no
     * row. Bounds are inclusive, so a point on the line shared by two adjacent rows resolves to
     * the upper one.
     */
    private int indexAt(final int x, final int y) {
        final ArrayList<ListItem> visibleItems = this.visibleItems;

        final int size = visibleItems.size();

        for (int i = 0; i < size; i++) {
            final ListItem listItem = visibleItems.get(i);

            // @formatter:off
            if (x >= listItem.left && x <= listItem.left + listItem.width &&
                y >= listItem.top && y <= listItem.top + listItem.height) {
            // @formatter:on
                return i;
            }
        }

        return -1;
    }

    /**
     * Only the first row's position and its top offset are saved; layout rebuilds everything else
     * from these two values.
     */
    private void fillListState(final ListViewSavedState state) {
        state.firstItemIndex = firstPosition;
        state.firstItemOffset = getFirstItemOffset();
    }

    /**
     * save and restoreToCount keep the rotation and translation from leaking into later drawing;
     * the result is true while the glow still needs frames.
     */
    private boolean drawEdgeEffect(final Canvas canvas, final EdgeEffectCompat edge,
            final float rotation, final float dX, final float dY) {
        final int restoreCount = canvas.save();

        canvas.rotate(rotation);
        canvas.translate(dX, dY);

        edge.setSize(
                getWidthWithoutPaddings(),
                getHeightWithoutPaddings());

        final boolean draw = edge.draw(canvas);

        canvas.restoreToCount(restoreCount);

        return draw;
    }

    /**
     * Places the row so its bottom sits at the given coordinate and returns its height, which
     * fillAbove and onLayout subtract to find the next bottom. The row is sized first because its
     * height is read to compute the top.
     */
    private int layoutItemAbove(final ListItem listItem, final int bottom) {
        final int top = getPaddingTop();
        final int left = getPaddingLeft();

        listItem.setSize(getWidthWithoutPaddings(),
                getHeightWithoutPaddings());
        listItem.layoutAt(bottom - listItem.height, left, top);

        return listItem.height;
    }

    /**
     * Mirror of layoutItemAbove: the row's top goes at the given coordinate, and its height is
     * returned for the caller's running total.
     */
    private int layoutItemBelow(final ListItem listItem, final int top) {
        final int left = getPaddingLeft();
        final int paddingTop = getPaddingTop();

        listItem.setSize(getWidthWithoutPaddings(),
                getHeightWithoutPaddings());
        listItem.layoutAt(top, left, paddingTop);

        return listItem.height;
    }

    /**
     * Empties visibleItems; recyclable rows go back through the items manager, and the rest are
     * only detached.
     */
    private void recycleViews() {
        while (visibleItems.size() > 0) {
            final ListItem listItem = visibleItems.remove(0);
            if (listItem.recyclable) {
                itemsManager.recycleItem(this, listItem);
            } else {
                listItem.onDetach(this);
            }
        }
    }

    /**
     * Performs one animation step: it reads how far the scroller advanced since the last step,
     * fills rows on the side being revealed, recycles rows pushed off the other side, shifts the
     * rest and returns the distance actually moved. Positive values reveal rows below. When the
     * fill returns less than requested, the list has hit an end, so the shortfall feeds the glow
     * and the scroller is finished; otherwise the step reposts itself.
     */
    private int applyScroll() {
        final FlingScroller scroller = this.scroller;

        final int oldY = scroller.currY;
        scroller.computeScrollOffset();

        final int newY = scroller.currY;

        // Reading currY before computeScrollOffset turns the scroller's absolute position into a
        // per-step distance. Example: currY going from 120 to 170 yields a scroll of 50, so the
        // content moves up 50 px.
        int scroll = newY - oldY;
        final int heightWithoutPadding = getHeightWithoutPaddings();

        int delta;

        if (scroll > 0) {
            // A single step never moves more than one screen height
            if (scroll > heightWithoutPadding) {
                scroll = heightWithoutPadding;
            }

            delta = fillBelow(scroll);

            // The glow pull is the unmet part of the step as a fraction of the viewport: asking
            // for 50 and getting 30 in a 1000 px view pulls 0.02.
            if (delta < scroll && bottomGlowEnabled) {
                int heightWithoutPaddings =
                        getHeightWithoutPaddings();
                bottomGlow
                        .onPull(
                                (float) (scroll - delta)
                                        / heightWithoutPaddings);
            }
            // Recycling works on the post-move positions computed from delta before the rows are
            // actually shifted, so both calls take the same delta.
            recycleTopItems(delta);
            offsetAllItems(-delta);
        } else if (scroll < 0) {
            // The same one-screen clamp applies to upward steps.
            if (scroll < -heightWithoutPadding) {
                scroll = -heightWithoutPadding;
            }

            delta = fillAbove(scroll);

            // fillAbove returns a smaller magnitude when the first row is reached, so delta >
            // scroll means the top edge stopped part of the step.
            if (delta > scroll && topGlowEnabled) {
                final int heightWithoutPaddings =
                        getHeightWithoutPaddings();
                topGlow
                        .onPull(
                                (float) (delta - scroll)
                                        / heightWithoutPaddings);
            }
            // Rows that will sit wholly below the viewport after this upward move are recycled
            // before the shift.
            recycleBottomItems(delta);
            offsetAllItems(-delta);
        } else {
            delta = 0;
        }

        invalidate();

        // A step that could not move its full distance means an edge was hit, so the fling stops
        // there.
        if (delta != scroll) {
            scroller.finished = true;
        }

        // The step repeats on a later pass of the message loop while the scroller still has
        // distance left.
        if (!scroller.finished) {
            post(scrollRunnable);
        }

        return delta;
    }

    /**
     * Clears pressed highlights on every visible row; called before any scroll and whenever a
     * gesture ends or a child claims the touch.
     */
    private void cancelPressedItems() {
        final ArrayList<ListItem> visibleItems = this.visibleItems;
        final int size = this.visibleItems.size();
        for (int i = 0; i < size; i++) {
            visibleItems.get(i).cancelPress();
        }
    }

    /**
     * Starts a fling with unbounded limits; the list ends are enforced by applyScroll, which
     * finishes the scroller when a fill falls short. Does nothing without items, and the first
     * step is applied immediately.
     */
    protected final void flingBy(final float velocityY) {
        if (itemsManager.getCount() == 0) {
            return;
        }

        cancelPressedItems();

        scroller.fling(0, Math.round(velocityY), 0, 0, Integer.MIN_VALUE,
                Integer.MAX_VALUE);
        applyScroll();
    }

    /**
     * Scrolls by a drag distance, positive toward later rows; velocityY is handed to startScroll
     * as given, and the first step is applied at once.
     */
    protected final void scrollByDelta(final float scroll,
            final int velocityY) {
        if (itemsManager.getCount() == 0) {
            return;
        }

        cancelPressedItems();

        scroller.startScroll(0, Math.round(scroll), velocityY);
        applyScroll();
    }

    /**
     * Shifts count rows from start by delta, trimming count so it never runs past the end: start 2
     * and count 10 with 5 rows shifts rows 2 to 4.
     */
    protected final void offsetItems(final int start, int count,
            final int delta) {
        final ArrayList<ListItem> visibleItems = this.visibleItems;
        final int size = visibleItems.size();

        if (start + count > size) {
            count = size - start;
        }

        for (int i = start; i < start + count; i++) {
            visibleItems.get(i).offsetBy(delta);
        }
    }

    /**
     * Only widens ViewGroup's protected method to public; the behaviour is unchanged.
     */
    @Override
    public boolean addViewInLayout(final View child, final int index,
            final LayoutParams params,
            final boolean preventRequestLayout) {
        return super.addViewInLayout(child, index, params,
                preventRequestLayout);
    }

    /**
     * Replaces the height cache with a tracker sized to the current item count, passing the
     * integer mean of the visible heights and setting each visible row's slot to its real height.
     * Example: visible heights 40, 60 and 50 give 50. The previous tracker, with any heights it
     * held for rows now off screen, is discarded.
     */
    protected final void updateHeightCache() {
        final ArrayList<ListItem> visibleItems = this.visibleItems;

        final int count = visibleItems.size();
        int displayedSum = 0;
        for (final ListItem listItem : visibleItems) {
            displayedSum += listItem.height;
        }
        // An empty list gives 0, which avoids division by zero.
        final int averageHeight = count == 0 ? 0 : displayedSum
                / count;

        final SlotTracker newCache = new SlotTracker(
                itemsManager.getCount(), averageHeight);

        for (int i = 0; i < visibleItems.size(); i++) {
            newCache.setSlot(firstPosition + i, visibleItems.get(i).height);
        }

        heightCache = newCache;
    }

    protected final void offsetAllItems(final int delta) {
        offsetItems(0, visibleItems.size(), delta);
    }

    /**
     * Lays out new rows below the last one until the viewport bottom would be covered after moving
     * delta px, and returns how far the list may really move. totalHeight is the last row's bottom
     * after the move, and delta is added back when placing rows because the shift has not happened
     * yet. Example with a 1000 px view, first top -10, rows spanning 1040 px and no more items:
     * asking for 50 gives totalHeight 980, so only 30 is returned and the last row ends at 1000.
     */
    protected int fillBelow(final int delta) {
        final int heightWithoutPadding = getHeightWithoutPaddings();

        final int firstOffset = getFirstItemOffset();

        final ItemsManager itemsManager = this.itemsManager;
        final ArrayList<ListItem> rowItems = this.visibleItems;

        int lastPosition = firstPosition + rowItems.size();
        final int count = itemsManager.getCount();

        int totalHeight = firstOffset - delta
                + getDisplayedItemsFullHeight();

        final SlotTracker heightCache = this.heightCache;

        while (totalHeight < heightWithoutPadding && lastPosition < count) {
            final ListItem listItem = itemsManager.obtainItem(this,
                    lastPosition);
            rowItems.add(listItem);
            final int itemHeight = layoutItemBelow(listItem, totalHeight
                    + delta);

            totalHeight += itemHeight;
            heightCache.setSlot(lastPosition, itemHeight);

            ++lastPosition;
        }

        // When the rows end above the viewport bottom, the step is reduced by the gap and never
        // goes below 0, so content already shorter than the view does not move.
        if (totalHeight <= heightWithoutPadding) {
            int updatedDelta = delta - (heightWithoutPadding - totalHeight);

            if (updatedDelta < 0) {
                updatedDelta = 0;
            }
            return updatedDelta;
        }

        return delta;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeightWithoutPaddings();
    }

    /**
     * Returns the pixel distance from the top of all content to the top of the viewport: the
     * summed heights of the rows before firstPosition minus the first row's offset. The sum is
     * walked incrementally from the tracker's last cached position, adding forward or subtracting
     * backward, with -1 slots counted as slotSize. Example: cachedStart 2 with sum 100, slots[2]
     * 50, slots[3] -1, slotSize 40 and target 4 gives 190; a first-row top of -15 makes 205.
     */
    @Override
    protected int computeVerticalScrollOffset() {
        final SlotTracker heightCache = this.heightCache;
        int position = firstPosition;
        final int scrollOffset = getFirstItemOffset();

        final int[] slots = heightCache.slots;
        // Positions past the end of the slot array are pulled back to the last slot; a negative
        // result returns 0.
        position = position > slots.length ? slots.length - 1 : position;

        if (position < 0) {
            return 0;
        }

        final int slotSize = heightCache.slotSize;
        int index = heightCache.cachedStart;
        int cachedEndSum = heightCache.cachedEnd;

        final int delta = position >= index ? 1 : -1;
        if (delta == 1) {
            while (index < position) {
                final int height = slots[index];
                if (height == -1) {
                    cachedEndSum += slotSize;
                } else {
                    cachedEndSum += height;
                }
                index += delta;
            }
        } else {
            // Walking backward, the slot just before cachedStart is removed first, so the loop
            // subtracts slots cachedStart-1 down to position inclusive.
            index--;
            while (index >= position) {
                final int height = slots[index];
                if (height == -1) {
                    cachedEndSum -= slotSize;
                } else {
                    cachedEndSum -= height;
                }
                index += delta;
            }
        }

        // Storing the new position and sum means the next call only walks the distance scrolled
        // since this one.
        heightCache.cachedStart = position;
        heightCache.cachedEnd = cachedEndSum;

        return cachedEndSum - scrollOffset;
    }

    /**
     * The scrollbar range is the tracker's total span, against an extent equal to the padded
     * content height.
     */
    @Override
    protected int computeVerticalScrollRange() {
        return heightCache.totalSpan;
    }

    /**
     * Removes rows that will lie wholly above the viewport once the list moves scrollY px up,
     * advancing firstPosition for each. offsetSum is a row's post-move top. Example: first top
     * -10, height 40 and scrollY 60 give offsetSum -70 and a bottom of -30, so that row is
     * recycled.
     */
    protected void recycleTopItems(final int scrollY) {
        final ItemsManager itemsManager = this.itemsManager;
        final ArrayList<ListItem> rowItems = this.visibleItems;

        ListItem listItem = rowItems.get(0);
        int position = firstPosition;
        int offsetSum = getFirstItemOffset() - scrollY;

        // A row ending exactly at 0 is kept, since the test is strictly below 0.
        while (offsetSum + listItem.height < 0) {
            offsetSum += listItem.height;
            rowItems.remove(0);
            itemsManager.recycleItem(this, listItem);

            listItem = rowItems.get(0);
            position++;
        }

        firstPosition = position;
    }

    /**
     * The glows draw after the children so they overlay them, and only when the over-scroll mode
     * allows; a glow still animating schedules another frame.
     */
    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);

        final int overScrollMode = ViewCompat.getOverScrollMode(this);

        if (overScrollMode == View.OVER_SCROLL_ALWAYS ||
                overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            boolean needsInvalidate = false;

            final EdgeEffectCompat topGlow = this.topGlow;
            if (!topGlow.isFinished()) {
                final float dX = getPaddingLeft();
                final float dY = getPaddingTop();

                needsInvalidate |= drawEdgeEffect(canvas, topGlow, 0f, dX,
                        dY);
            }

            // The bottom glow is rotated 180 degrees around the canvas origin, so translating by
            // minus the width and height, with padding added back, places it flipped along the
            // bottom edge.
            final EdgeEffectCompat bottomGlow = this.bottomGlow;
            // @formatter:off
            if (!bottomGlow.isFinished() && drawEdgeEffect(canvas, bottomGlow, 180f,
                    -getWidth() + getPaddingRight(),
                    -getHeight() + getPaddingBottom())) {
            // @formatter:on
                needsInvalidate = true;
            }

            if (needsInvalidate) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    /**
     * Left empty so the list's pressed state is not pushed to child views; row highlights come
     * from ListItem.onPressed and cancelPress.
     */
    @Override
    protected void dispatchSetPressed(final boolean pressed) {
    }

    /**
     * Likewise keeps the list's selected state from reaching its children.
     */
    @Override
    public void dispatchSetSelected(final boolean selected) {
    }

    /**
     * Lays out rows above the first one for a negative delta until the top edge would be covered,
     * updates firstPosition and returns the distance the list can actually move. totalHeight is
     * the space left above the first row after the move. Example: the first row is at position 0
     * with top -20 and delta is -50, which leaves 30 px uncovered, so -20 is returned and that row
     * lands at 0.
     */
    protected final int fillAbove(final int delta) {
        final int firstOffset = getFirstItemOffset();

        final ItemsManager itemsManager = this.itemsManager;
        final ArrayList<ListItem> rowItems = this.visibleItems;

        int firstPosition = this.firstPosition - 1;

        int totalHeight = firstOffset - delta;

        final SlotTracker heightCache = this.heightCache;

        // The loop continues while totalHeight is 0 or more, and stops after the first row that
        // reaches past the top or once position 0 has been added.
        while (totalHeight >= 0 && firstPosition >= 0) {
            final ListItem listItem = itemsManager.obtainItem(this,
                    firstPosition);
            rowItems.add(0, listItem);
            final int itemHeight = layoutItemAbove(listItem, totalHeight
                    + delta);
            totalHeight -= itemHeight;
            heightCache.setSlot(firstPosition, itemHeight);

            --firstPosition;
        }

        // The loop leaves the counter one below the last row added, hence the +1.
        this.firstPosition = firstPosition + 1;

        if (totalHeight > 0) {
            return delta + totalHeight;
        } else {
            return delta;
        }
    }

    /**
     * Removes rows that will lie wholly below the viewport after a move of scrollY, which is
     * negative here, so bottom - scrollY is a row's post-move bottom. Only the tail is trimmed, so
     * firstPosition is unaffected.
     */
    protected void recycleBottomItems(final int scrollY) {
        final ItemsManager itemsManager = this.itemsManager;
        final ArrayList<ListItem> rowItems = this.visibleItems;

        int index = rowItems.size() - 1;
        ListItem listItem = rowItems.get(index);
        int offsetSum = listItem.bottom - scrollY;
        final int heightWithoutPaddings =
                getHeightWithoutPaddings();

        while (offsetSum - listItem.height > heightWithoutPaddings) {
            offsetSum -= listItem.height;
            rowItems.remove(index);
            itemsManager.recycleItem(this, listItem);

            listItem = rowItems.get(--index);
        }
    }

    /**
     * Programmatic scroll by delta px, positive toward later rows; returns the distance
     * applyScroll moved on this first step, or 0 without items. A shorter return tells the caller
     * an end was reached.
     */
    public final int scrollContentBy(final int delta) {
        if (itemsManager.getCount() == 0) {
            return 0;
        }

        cancelPressedItems();

        scroller.startScroll(0, delta, 0);
        return applyScroll();
    }

    @Override
    public Adapter getAdapter() {
        return itemsManager.adapter;
    }

    /**
     * Full strength while adapter positions remain beyond the last visible row; otherwise the
     * fraction of the last row that lies past the bottom. Example: a view height of 1000, bottom
     * padding 0 and a last row with bottom 1020 and height 40 give 0.5.
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        final ArrayList<ListItem> views = visibleItems;

        final int count = itemsManager.getCount();
        final int childCount = views.size();

        if (firstPosition + childCount < count) {
            return 1.0f;
        }

        if (childCount == 0) {
            return 0;
        }

        final ListItem lastChild = views.get(childCount - 1);

        return (float) (lastChild.bottom - getHeight() + getPaddingBottom())
                / lastChild.height;
    }

    /**
     * Span from the first row's top to the last row's bottom, which relies on the rows being
     * contiguous; 0 with no rows.
     */
    protected int getDisplayedItemsFullHeight() {
        final ArrayList<ListItem> rowItems = this.visibleItems;
        final int count = rowItems.size();
        if (count == 0) {
            return 0;
        }
        return rowItems.get(count - 1).bottom
                - rowItems.get(0).top;
    }

    /**
     * Top of the first row relative to the padded content top, normally 0 or negative; 0 with no
     * rows.
     */
    protected int getFirstItemOffset() {
        final ArrayList<ListItem> visibleItems = this.visibleItems;
        if (visibleItems.size() == 0) {
            return 0;
        }
        return visibleItems.get(0).top;
    }

    protected int getHeightWithoutPaddings() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    protected ItemsManager getItemsManager() {
        return itemsManager;
    }

    protected int getLastItemBottom() {
        final ArrayList<ListItem> visibleItems = this.visibleItems;
        final int childCount = visibleItems.size();
        if (childCount == 0) {
            return 0;
        }
        return visibleItems.get(childCount - 1).bottom;
    }

    /**
     * A snapshot without super state, which can later be passed to setListState or
     * setListStateAndLayout.
     */
    public ListViewSavedState getListState() {
        final ListViewSavedState state = new ListViewSavedState();
        fillListState(state);
        return state;
    }

    /**
     * At position 0 the strength is the hidden fraction of the first row: top -10 on a 40 px row
     * gives 0.25; any later first position gives full strength.
     */
    @Override
    protected float getTopFadingEdgeStrength() {
        if (firstPosition != 0) {
            return 1.0f;
        }
        final ArrayList<ListItem> visibleItems = this.visibleItems;

        if (visibleItems.size() == 0) {
            return 0.0f;
        }
        return (float) -getFirstItemOffset()
                / visibleItems.get(0).height;
    }

    protected int getWidthWithoutPaddings() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Gaining focus hands the platform direction, mapped through Direction, and the previous focus
     * rectangle to setFocus; losing focus calls releaseFocus.
     */
    @Override
    protected void onFocusChanged(final boolean gainFocus,
            final int direction, final Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (gainFocus) {
            setFocus(Direction.fromFocusDirection(direction),
                    previouslyFocusedRect);
        } else {
            releaseFocus();
        }
    }

    /**
     * Only down and up events reach the gesture detector here, so a touch that starts on a child
     * still reaches onDown and stops a fling; whether the list takes over is left to slopDetector,
     * and once it does, onTouchEvent receives the rest.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        final int actionMasked = ev.getAction() & MotionEvent.ACTION_MASK;

        if (actionMasked == MotionEvent.ACTION_DOWN ||
                actionMasked == MotionEvent.ACTION_UP) {
            gestureDetector.onTouchEvent(ev);
        }

        return slopDetector.onTouchEvent(ev);
    }

    /**
     * Rebuilds the visible rows from firstPosition and the first-row offset, reusing rows already
     * in visibleItems by index and obtaining the rest, until the viewport is covered. If the rows
     * run out first, earlier rows are prepended and everything is shifted so the content either
     * ends at the bottom or starts at the top; otherwise surplus trailing rows are recycled. The
     * height cache is rebuilt at the end.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t,
            final int r, final int b) {
        final ItemsManager itemsManager = this.itemsManager;

        final int itemCount = itemsManager.getCount();
        if (itemCount == 0) {
            updateHeightCache();
            return;
        }

        final int heightWithoutPaddings = getHeightWithoutPaddings();

        final ArrayList<ListItem> visibleItems = this.visibleItems;

        // A pending offset from restored state takes precedence over the current first-row top and
        // is cleared so it applies only once.
        int firstOffset = pendingOffset == 0 ? getFirstItemOffset()
                : pendingOffset;
        pendingOffset = 0;

        int totalHeight = firstOffset;
        // A first position larger than the item count is clamped to it.
        int firstPosition = this.firstPosition > itemCount ? itemCount : this.firstPosition;
        final int oldFirstPosition = firstPosition;
        int currentPosition = firstPosition;

        // Items from the first visible position downwards
        while (totalHeight < heightWithoutPaddings &&
                currentPosition < itemCount) {
            ListItem listItem;

            final int listIndex = currentPosition - firstPosition;
            if (listIndex < visibleItems.size()) {
                listItem = visibleItems.get(listIndex);
            } else {
                listItem = itemsManager.obtainItem(this, currentPosition);
                visibleItems.add(listItem);
            }

            totalHeight += layoutItemBelow(listItem, totalHeight);
            currentPosition++;
        }

        if (totalHeight < heightWithoutPaddings) {
            // dy tracks the height covered so far, while firstOffset follows the new first row's
            // top. Example with a 1000 px view: rows from position 5 fill 0 to 700, then two 200
            // px rows are prepended, making dy 1100 and firstOffset -400; since dy reached the
            // viewport height, everything shifts by 1000 - 700 = 300, so the last row ends at 1000
            // and the first starts at -100.
            int dy = totalHeight - firstOffset;
            // Prepend rows
            while (dy < heightWithoutPaddings && firstPosition > 0) {
                --firstPosition;

                final ListItem listItem = itemsManager.obtainItem(this,
                        firstPosition);
                visibleItems.add(0, listItem);
                final int offset = layoutItemAbove(listItem, firstOffset);
                dy += listItem.height;
                firstOffset -= offset;
            }
            this.firstPosition = firstPosition;

            final int offsetDelta;

            // When even position 0 cannot fill the view, the first row is moved to the top
            // instead, which leaves the gap at the bottom.
            if (dy < heightWithoutPaddings) {
                offsetDelta = -firstOffset;
            } else {
                offsetDelta = heightWithoutPaddings - totalHeight;
            }

            offsetAllItems(offsetDelta);
        } else {
            // The rows laid out in this pass sit at the front of visibleItems; anything after them
            // is no longer visible and is recycled from the end.
            final int oldCount = currentPosition - oldFirstPosition;
            while (oldCount < visibleItems.size()) {
                itemsManager.recycleItem(this,
                        visibleItems.remove(visibleItems.size() - 1));
            }
        }

        updateHeightCache();
    }

    /**
     * Measures content only when items exist. If either dimension is not exact, one row is
     * measured: the first visible one, or a row temporarily obtained for position 0 and recycled
     * afterwards. An AT_MOST width becomes that row's width times the item count plus padding, and
     * an AT_MOST height becomes the row's height plus padding, each capped at the spec size; other
     * modes keep the spec size.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec,
            final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final ItemsManager itemsManager = this.itemsManager;
        final int count = itemsManager.getCount();

        if (count == 0) {
            return;
        }

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final int horizontalPadding = getPaddingLeft() + getPaddingRight();
        final int verticalPadding = getPaddingTop() + getPaddingBottom();

        int height = 0;
        int width = 0;

        if (count > 0 && (widthMode != MeasureSpec.EXACTLY ||
                heightMode != MeasureSpec.EXACTLY)) {
            final ArrayList<ListItem> visibleItems = this.visibleItems;
            final ListItem listItem = visibleItems.size() > 0 ? visibleItems
                    .get(0)
                    : itemsManager.obtainItem(this, 0);
            listItem.measureChild(widthMeasureSpec, horizontalPadding,
                    heightMeasureSpec, verticalPadding);
            height = listItem.height;
            width = listItem.width;

            if (visibleItems.size() == 0) {
                itemsManager.recycleItem(this, listItem);
            }
        }

        int measuredWidth = widthSize;
        if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = width * count + horizontalPadding;
            if (measuredWidth >= widthSize) {
                measuredWidth = widthSize;
            }
        }

        int measuredHeight = heightSize;
        if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = height + verticalPadding;
            if (measuredHeight >= heightSize) {
                measuredHeight = heightSize;
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Restores the saved position only from a ListViewSavedState, and any other state gives the
     * superclass EMPTY_STATE; the position is applied on the next layout.
     */
    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof ListViewSavedState) {
            final ListViewSavedState listState = (ListViewSavedState) state;

            super.onRestoreInstanceState(listState.getSuperState());
            setListState(listState);
        } else {
            super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        }
    }

    /**
     * Wraps the superclass state with the first visible position and its offset.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final ListViewSavedState myState = new ListViewSavedState(
                superState);

        fillListState(myState);
        return myState;
    }

    /**
     * The gesture detector gets first claim, and unconsumed events fall through to the default
     * handling.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /**
     * When a child takes over the gesture, row highlights are cleared before the request passes
     * up.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(
            final boolean disallowIntercept) {
        if (disallowIntercept) {
            cancelPressedItems();
        }

        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * A null adapter on either side, or a change of adapter class, drops all child views and
     * starts a new row list; a same-class swap detaches the rows through recycleViews instead.
     * Either way a new items manager is built, the list returns to position 0 and a layout is
     * requested.
     */
    @Override
    public void setAdapter(final Adapter adapter) {
        Adapter oldAdapter = itemsManager.adapter;

        if (oldAdapter == null || adapter == null ||
                oldAdapter.getClass() != adapter.getClass()) {
            removeAllViewsInLayout();
            visibleItems = new ArrayList<ListItem>();
        } else {
            recycleViews();
        }

        itemsManager = createItemsManager(adapter);

        firstPosition = 0;

        requestLayout();
    }

    public void setBottomGlowingEdgeEnabled(final boolean enabled) {
        bottomGlowEnabled = enabled;
    }

    /**
     * Only stores the position and offset; nothing moves until onLayout runs, where the offset is
     * consumed.
     */
    public void setListState(final ListViewSavedState state) {
        firstPosition = state.firstItemIndex;
        pendingOffset = state.firstItemOffset;
    }

    /**
     * Applies a saved position at once: all rows are released, then onLayout is called directly to
     * rebuild from the restored position, which is why the lint check against calling onLayout is
     * suppressed.
     */
    @SuppressLint("WrongCall")
    public void setListStateAndLayout(final ListViewSavedState state) {
        recycleViews();
        setListState(state);
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
    }

    public void setTopGlowingEdgeEnabled(final boolean enabled) {
        topGlowEnabled = enabled;
    }

    /**
     * Owns row creation and reuse for one adapter: obtainItem takes a row from the pool or has the
     * subclass create one, then binds and attaches it, and recycleItem detaches it and may pool
     * it. The subclass defines how many rows an adapter yields and what a row is.
     */
    protected static abstract class ItemsManager {

        final Adapter adapter;

        /**
         * Created with the adapter's view type count, or 0 without an adapter, and passed to every
         * bind and recycle call.
         */
        private final ViewRecycler recycler;

        /**
         * Pool of detached rows; only rows marked recyclable are added.
         */
        private final ArrayList<ListItem> recycledItems;

        protected ItemsManager(final Adapter adapter) {
            final int viewTypeCount = adapter == null ? 0
                    : adapter.getViewTypeCount();

            this.adapter = adapter;
            recycler = new ViewRecycler(viewTypeCount);
            recycledItems = new ArrayList<ListItem>();
        }

        protected abstract int countItems(Adapter adapter);

        protected abstract ListItem createItem();

        /**
         * 0 without an adapter, which makes the scroll, fling and layout entry points return
         * early.
         */
        public final int getCount() {
            if (adapter == null) {
                return 0;
            }

            return countItems(adapter);
        }

        /**
         * Reuses the oldest pooled row if there is one, otherwise creates one; either way it is
         * bound to the position with the view recycler and attached to the list before being
         * returned.
         */
        public final ListItem obtainItem(final AbstractListView listView,
                final int position) {
            ListItem listItem;

            if (recycledItems.size() == 0) {
                listItem = createItem();
            } else {
                listItem = recycledItems.remove(0);
            }

            listItem.bindWithPool(listView, position, adapter, recycler);
            listItem.attach(listView);

            return listItem;
        }

        /**
         * Detaches the row and passes it to recycleView before deciding whether to pool it, so
         * rows that are not pooled still go through both steps.
         */
        public final void recycleItem(final AbstractListView listView,
                final ListItem listItem) {
            listItem.onDetach(listView);

            listItem.recycleView(recycler);

            if (listItem.recyclable) {
                recycledItems.add(listItem);
            }
        }
    }

    /**
     * Row model kept by the list: the list reads and writes the geometry fields directly during
     * layout, scrolling and hit tests, while subclasses bind adapter data, lay out child views and
     * react to press, focus and recycle events.
     */
    protected static abstract class ListItem {

        /**
         * The layout helpers read width and height right after calling setSize, so whatever
         * setSize leaves here is the extent they use.
         */
        int width;

        int height;

        int left;

        /**
         * top and bottom are relative to the padded content top; offsetBy keeps them in step.
         */
        int top;

        int bottom;

        /**
         * Decides whether recycleViews routes the row through the items manager, and whether
         * recycleItem returns it to the pool.
         */
        boolean recyclable;

        /**
         * Called when item touch is canceled.
         */
        public abstract void cancelPress();

        public abstract void attach(final AbstractListView listView);

        public abstract void bind(final AbstractListView listView, int index,
                Adapter adapter);

        public abstract void bindWithPool(final AbstractListView listView,
                int index, Adapter adapter, ViewRecycler recycler);

        public abstract int getItemId(final int index);

        public abstract View getView();

        /**
         * Positions the row at the given top with its current height.
         */
        public final void layoutAt(final int top, final int left,
                final int paddingTop) {
            setBounds(top, left, paddingTop, height);
        }

        protected abstract void layoutChildren(int offsetY, int left,
                int paddingTop);

        public abstract void measureChild(int parentWidthMeasureSpec,
                int widthUsed, int parentHeightMeasureSpec, int heightUsed);

        public abstract void onDetach(AbstractListView listView);

        protected abstract void onOffsetChanged(int dY);

        public abstract void onFocusCleared(Direction direction,
                Rect previousFocus);

        public abstract void onFocusChanged(Direction direction,
                Rect previousFocus);

        public abstract void onPressed();

        public abstract void recycleView(final ViewRecycler recycler);

        /**
         * Moves the row vertically, then lets the subclass move its child views by the same
         * amount.
         */
        public final void offsetBy(final int dY) {
            top += dY;
            bottom += dY;
            onOffsetChanged(dY);
        }

        public abstract void resetState();

        public abstract void onReleased();

        public abstract void onRecycled();

        public abstract void setSize(int width, int height);

        /**
         * Records top and a bottom of top + height, then has the subclass lay out children with
         * the left edge, the top shifted down by the top padding, and the height.
         */
        public final void setBounds(final int top, final int left,
                final int paddingTop,
                final int height) {
            this.left = 0;
            this.top = top;
            this.bottom = top + height;

            layoutChildren(left, top + paddingTop, height);
        }
    }
}
