/*
 * Shows adapter items as a vertical, scrolling column of child views, with a selection that
 * follows its adapter object through data changes and animates inserts and removals. When the
 * adapter reports a change, the objects bound to the visible items are diffed against the adapter.
 * Inserted items are added collapsed and grown, removed items shrink and are then recycled, and a
 * space step scrolls in content to fill any gap; one InsertDeleteAnimation drives all of this
 * frame by frame. While that animation is held in pendingAnimation, layout, refresh, rebinding and
 * focus requests are stored as PendingAction objects and run once it reaches full progress. D-pad
 * keys move the selection between non-collapsed items, and the FocusStrategy constants choose the
 * item that takes focus when focus enters the list.
 */
package com.alvavia.alternativeui.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.alvavia.alternativeui.view.Direction;
import com.alvavia.alternativeui.view.FocusContainer;
import com.alvavia.alternativeui.view.ViewRecycler;
import com.alvavia.alternativeui.widget.FocusDirection;
import app.diff.DeleteAtom;
import app.diff.DiffAtom;
import app.diff.DiffCalculator;
import app.diff.InsertAtom;
import app.focus.FocusUtils;
import resources.R;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VerticalListView extends AbstractListView {

    /**
     * Chooses the slot in the visible items that should take focus when focus enters the list
     * moving in a given direction; fromDirection looks the constant up by its Direction and falls
     * back to DOWN.
     */
    private enum FocusStrategy {
        LEFT(Direction.LEFT) {

            // One Rect per constant, overwritten on every call with the list's screen bounds from
            // FocusUtils.getScreenBounds.
            private final Rect screenBounds = new Rect();

            @Override
            public final int findFocusCandidate(
                    final VerticalListView listView, final ArrayList<ListItem> items, final Rect prevFocusedRect) {
                // With no previous focus rectangle there is nothing to line up with, so the UP
                // rule is used instead.
                if (prevFocusedRect == null) {
                    return UP.findFocusCandidate(listView, items, prevFocusedRect);
                }
                final int paddingTop = listView.getPaddingTop();
                // Despite its name this is the lower edge of the content area: the list height
                // minus the bottom padding.
                final int paddingBottom = listView.getHeight() - listView.getPaddingBottom();

                FocusUtils.getScreenBounds(listView, screenBounds);

                // Moves the previous focus range into the list's own coordinates by subtracting
                // the list's screen top, so it can be compared with the children's getTop and
                // getBottom.
                final int focusFrom = prevFocusedRect.top - screenBounds.top;
                final int focusTo = prevFocusedRect.bottom - screenBounds.top;

                return findBestVisibleIndex(items, paddingTop, paddingBottom, focusFrom, focusTo);
            }
        },
        RIGHT(Direction.RIGHT) {
            private final Rect screenBounds = new Rect();

            @Override
            public final int findFocusCandidate(
                    final VerticalListView listView, final ArrayList<ListItem> items, final Rect prevFocusedRect) {
                // Without a previous rectangle the DOWN rule picks the first mostly visible item.
                if (prevFocusedRect == null) {
                    return DOWN.findFocusCandidate(listView, items, prevFocusedRect);
                }
                final int paddingTop = listView.getPaddingTop();
                final int paddingBottom = listView.getHeight() - listView.getPaddingBottom();

                FocusUtils.getScreenBounds(listView, screenBounds);

                final int focusFrom = prevFocusedRect.top - screenBounds.top;
                final int focusTo = prevFocusedRect.bottom - screenBounds.top;

                return findBestVisibleIndex(items, paddingTop, paddingBottom, focusFrom, focusTo);
            }
        },
        UP(Direction.UP) {
            @Override
            public final int findFocusCandidate(
                    final VerticalListView listView, final ArrayList<ListItem> items, final Rect prevFocusedRect) {
                // Focus arriving while moving up lands at the bottom. The last visible item is
                // chosen if more than half of it shows or its visible part exceeds 30dp, else the
                // one above it. Example: content height 400, last item top 350 and height 80 give
                // 50px visible; 50/80 = 0.625, so size - 1 is returned.
                final int size = items.size();
                if (size == 0) {
                    // An empty list yields -1, which setFocus treats as no candidate.
                    return -1;
                }
                if (size == 1) {
                    return 0;
                }
                final int listHeightWithoutPaddings = listView.getHeightWithoutPaddings();
                final ListItem item = items.get(size - 1);
                final int itemHeight = item.height;

                // The visible part of the last item is taken as the content height minus the
                // item's top.
                final int visibleHeight = listHeightWithoutPaddings - item.top;

                final float visibleHeightDp = DisplayUtils.pxToDp(listView.getResources(), visibleHeight);

                final boolean selectLast = visibleHeight * 1.0f / itemHeight > 0.5f || visibleHeightDp > 30;

                return selectLast ? size - 1 : size - 2;
            }
        },
        DOWN(Direction.DOWN) {

            @Override
            public final int findFocusCandidate(
                    final VerticalListView listView, final ArrayList<ListItem> items, final Rect prevFocusedRect) {
                final int size = items.size();
                if (size == 0) {
                    return -1;
                }
                if (size == 1) {
                    return 0;
                }
                // Mirror of UP for the top edge: the first item counts as visible up to its
                // bottom. Example: bottom 30 and height 100 give a ratio of 0.3, so index 1 is
                // returned unless 30px is more than 30dp on this display.
                final ListItem item = items.get(0);
                final int itemHeight = item.height;
                final int visibleHeight = item.bottom;

                final float visibleHeightDp = DisplayUtils.pxToDp(listView.getResources(), visibleHeight);

                final boolean selectFirst = visibleHeight * 1.0f / itemHeight > 0.5f || visibleHeightDp > 30;

                return selectFirst ? 0 : 1;
            }
        };
        /**
         * Picks the visible item whose clipped vertical span overlaps the clipped previous focus
         * span most, as measured by FocusDirection.getOverlap. Both spans are first clamped to the
         * content area between paddingTop and paddingBottom. The scan returns at once when an
         * overlap equals the whole focus span or the whole clipped item span. Otherwise the first
         * item with the largest overlap wins, and -1 comes back when no overlap exceeds 0.
         */
        protected static int findBestVisibleIndex(
                final ArrayList<ListItem> items, final int paddingTop, final int paddingBottom, final int focusFrom,
                final int focusTo) {
            int maxOverlap = 0;
            int bestFitIndex = -1;

            final int from = focusFrom < paddingTop ? paddingTop : focusFrom;
            final int to = focusTo > paddingBottom ? paddingBottom : focusTo;

            final int size = items.size();

            for (int i = 0; i < size; i++) {

                final ListItem listItem = items.get(i);

                final int realFocusFrom = listItem.getView().getTop() < paddingTop ? paddingTop
                        : listItem.getView().getTop();

                final int realFocusTo = listItem.getView().getBottom() > paddingBottom ? paddingBottom : listItem
                        .getView()
                        .getBottom();

                final int overlap = com.alvavia.alternativeui.widget.FocusDirection.getOverlap(from, to, realFocusFrom, realFocusTo);

                // The strict comparison keeps the earlier item on ties.
                if (overlap > maxOverlap) {
                    if (overlap == to - from) {
                        return i;
                    }
                    if (overlap == realFocusTo - realFocusFrom) {
                        return i;
                    }
                    maxOverlap = overlap;
                    bestFitIndex = i;
                }
            }
            return bestFitIndex;
        }

        /**
         * HashMap.get accepts null, so a null or unmapped direction also yields DOWN.
         */
        public static FocusStrategy fromDirection(final Direction direction) {
            final FocusStrategy focusStrategy = directionMap.get(direction);
            return focusStrategy == null ? DOWN : focusStrategy;
        }
        public abstract int findFocusCandidate(
                VerticalListView listView, ArrayList<ListItem> items, Rect prevFocusedRect);
        /**
         * Filled in the static block below, which runs after every constant has been constructed,
         * so each constant is reachable by its direction.
         */
        private final static Map<Direction, FocusStrategy> directionMap = new HashMap<Direction, FocusStrategy>();

        static {
            for (final FocusStrategy value : FocusStrategy.values()) {
                directionMap.put(value.direction, value);
            }
        }
        private final Direction direction;

        private FocusStrategy(final Direction direction) {
            this.direction = direction;
        }
    }
    /**
     * Wraps one adapter child view for the vertical list. It binds the view through the adapter,
     * measures it against the content size and lays it out at a given top and height. It moves the
     * view vertically on offset changes and hands the view back to a ViewRecycler keyed by view
     * type.
     */
    protected static final class VerticalListItem extends AbstractListView.ListItem {
        @Override
        protected final void onOffsetChanged(final int diff) {
            // Offsets are purely vertical; this is how scrolling and the insert and remove
            // animators shift items.
            view.offsetTopAndBottom(diff);
        }

        @Override
        public final void attach(final AbstractListView listView) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Adapter views may come without layout params; the list's defaults of full width and
            // wrapped height are set so measureChild can read width and height from them.
            if (layoutParams == null) {
                layoutParams = listView.generateDefaultLayoutParams();
                view.setLayoutParams(layoutParams);
            }
            // addViewInLayout adds the child without requesting another layout pass, since attach
            // can run while the list is already laying out or animating.
            listView.addViewInLayout(view, -1, layoutParams, true);
        }

        @Override
        public final void bind(final AbstractListView listView, final int position, final Adapter adapter) {
            // The view returned by getView is not stored, so this item keeps its current view; the
            // selected state is refreshed against the list's selected index.
            final View convertView = view;
            adapter.getView(position, convertView, listView);
            view.setSelected(position == listView.getSelectedIndex());
        }

        @Override
        public final void bindWithPool(
                final AbstractListView listView, final int position, final Adapter adapter,
                final ViewRecycler viewRecycler) {
            // A scrap view of the same view type is offered to the adapter as convertView, and
            // whatever view comes back becomes this item's view.
            final int keyType = adapter.getItemViewType(position);
            final View convertView = viewRecycler.getScrapView(keyType);
            final View v = adapter.getView(position, convertView, listView);
            view = v;
            v.setSelected(position == listView.getSelectedIndex());

            item = adapter.getItem(position);
            // viewType is recorded so recycleView can return the view to the pool under the same
            // key.
            viewType = adapter.getItemViewType(position);
            recyclable = true;
        }

        @Override
        protected final void layoutChildren(final int l, final int t, final int h) {
            // Width comes from the last measure, while the height is supplied by the caller, so an
            // animator can lay an item out shorter than its measured height.
            view.layout(l, t, l + width, t + h);
        }

        /**
         * The parent arguments are used as MeasureSpecs, since ViewGroup.getChildMeasureSpec
         * expects a spec. The child's layout width and height then choose between exact and
         * at-most constraints, and the measured size is cached in width and height.
         */
        @Override
        public final void measureChild(
                final int parentWidth, final int paddingHor, final int parentHeight, final int paddingVer) {
            final LayoutParams layoutParams = view.getLayoutParams();
            final int childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidth, paddingHor, layoutParams.width);
            final int childHeightSpec = ViewGroup.getChildMeasureSpec(parentHeight, paddingVer, layoutParams.height);
            view.measure(childWidthSpec, childHeightSpec);

            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }

        @Override
        public final void setSize(final int width, final int height) {
            // Builds EXACTLY specs and passes them with zero padding. Example: setSize(480, 800)
            // with MATCH_PARENT width and WRAP_CONTENT height measures the view at exactly 480
            // wide and at most 800 tall.
            final int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            final int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            measureChild(childWidthSpec, 0, childHeightSpec, 0);
        }

        @Override
        public final void onReleased() {
            FocusUtils.deselect(view);
        }

        @Override
        public final void onFocusCleared(final Direction direction, final Rect prevFocusedRect) {
            FocusUtils.highlight(view, direction, prevFocusedRect);
        }

        @Override
        public final void onFocusChanged(final Direction direction, final Rect prevFocusedRect) {
            FocusUtils.focus(view, direction, prevFocusedRect);
        }

        @Override
        public final void onRecycled() {
            FocusUtils.clearFocus(view);
        }

        @Override
        public final void cancelPress() {
            view.setPressed(false);
        }

        @Override
        public final void onPressed() {
            view.setPressed(true);
        }

        @Override
        public final void onDetach(final AbstractListView listView) {
            // Any running enter or exit animation is cleared before the view leaves the list.
            view.clearAnimation();
            listView.removeViewInLayout(view);
        }

        public final void startAnimation(final Animation animation) {
            // Animations come from XML attributes and are null when none were set, so null simply
            // means no animation.
            if (animation == null) {
                return;
            }
            view.startAnimation(animation);
        }

        @Override
        public final View getView() {
            return view;
        }

        @Override
        public final void recycleView(final ViewRecycler viewRecycler) {
            // A viewType of -1 means the view did not come through bindWithPool, so it is not
            // pooled. After pooling, the type is reset, so a repeated call cannot add the same
            // view twice.
            if (viewType != -1) {
                viewRecycler.addScrapView(viewType, view);
                viewType = -1;
            }
            // Clearing item makes getItem2 return null, which is how ItemInsertAnimator and
            // ItemRemoveAnimator learn that their item has been recycled.
            view = null;
            item = null;
        }

        public final Object getItem2() {
            return item;
        }

        @Override
        public final void resetState() {
            // Resetting reuses the focus-cleared handling with a fixed DOWN direction and no
            // previous rectangle, so FocusUtils.highlight receives null for the rectangle.
            onFocusCleared(Direction.DOWN, null);
        }

        @Override
        public final int getItemId(final int position) {
            // The id is simply the adapter position.
            return position;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append(this.getClass().getSimpleName());
            sb.append(" item: ").append(item);
            // Identity is shown as the hash code in upper-case hexadecimal.
            sb.append(" @ ").append(Integer.toString(hashCode(), 16).toUpperCase());
            return sb.toString();
        }
        protected View view;
        protected Object item;
        /**
         * Adapter view type used as the ViewRecycler key, or -1 when the view should not be
         * pooled.
         */
        protected int viewType;
    }
    /**
     * Supplies the base ItemsManager with the adapter's count and with VerticalListItem instances.
     */
    protected static final class VerticalItemsManager extends ItemsManager {
        public VerticalItemsManager(final Adapter adapter) {
            super(adapter);
        }

        @Override
        protected final int countItems(final Adapter adapter) {
            return adapter.getCount();
        }

        @Override
        protected final ListItem createItem() {
            return new VerticalListItem();
        }
    }
    /**
     * Deferred releaseFocus, queued while an insert or remove animation runs.
     */
    private final class DeselectAction extends PendingAction {
        @Override
        public final void execute() {
            releaseFocus();
        }
    }
    /**
     * Deferred moveFocus, replayed with the same direction and rectangle after the animation ends.
     */
    private final class FocusAction extends PendingAction {
        public FocusAction(final Direction direction, final Rect prevFocusedRect) {
            this.direction = direction;
            rect = prevFocusedRect;
        }

        @Override
        public final void execute() {
            moveFocus(direction, rect);
        }
        private final Direction direction;
        private final Rect rect;

    }
    /**
     * Deferred setFocus, replayed with the same direction and rectangle after the animation ends.
     */
    private final class FocusNavigateAction extends PendingAction {
        public FocusNavigateAction(final Direction direction, final Rect prevFocusedRect) {
            this.direction = direction;
            rect = prevFocusedRect;
        }

        @Override
        public final void execute() {
            setFocus(direction, rect);
        }
        private final Direction direction;
        private final Rect rect;

    }
    /**
     * One source of steps in an InsertDeleteAnimation. animateStep applies the state for a
     * progress between 0 and 1 and returns how many pixels it grew (positive) or shrank (negative)
     * the content. reset runs once in the animation's constructor, isRunning tells
     * trimFinishedItems whether to keep the animator, and finish runs once at full progress.
     */
    private interface AnimatedItem {
        int animateStep(float progress);

        void reset();

        boolean isRunning();

        void finish();
    }
    /**
     * Runnable that drives every animator of one data change on the view's message queue. It
     * reposts itself until the elapsed time reaches the duration, then settles the list and
     * replays the deferred actions.
     */
    private final class InsertDeleteAnimation implements Runnable {
        public InsertDeleteAnimation(final ArrayList<AnimatedItem> animations, final long duration) {
            this.animations = animations;
            startTime = System.currentTimeMillis();
            this.duration = duration;
            // Counts the removal animators. While they run, their collapsing items stay in
            // visibleItems, and fillBelow and recycleTopItems correct firstPosition by this
            // number.
            int count = 0;
            for (final AnimatedItem i : animations) {
                i.reset();
                if (i instanceof ItemRemoveAnimator) {
                    count++;
                }
            }
            pendingCount = count;
        }

        /**
         * Drops animators that are no longer running, walking backwards so removals don't shift
         * unvisited indices, and lowers pendingCount for each removal animator dropped.
         */
        public final void trimFinishedItems() {
            final ArrayList<AnimatedItem> inserts = InsertDeleteAnimation.this.animations;
            for (int i = inserts.size() - 1; i >= 0; i--) {
                final AnimatedItem animatedItem = inserts.get(i);
                if (!animatedItem.isRunning()) {
                    inserts.remove(i);
                    if (animatedItem instanceof ItemRemoveAnimator) {
                        pendingCount--;
                    }
                }
            }
        }

        @Override
        public final void run() {
            final long now = System.currentTimeMillis();
            // Example: with a duration of 300 and 150 ms elapsed, progress is 0.5; the clamp keeps
            // a late frame at 1 and an early one at 0.
            final float progress = (float) (now - startTime) / duration;
            final float progressClamped = Math.min(1f, Math.max(0f, progress));

            final ArrayList<AnimatedItem> animatedItems = InsertDeleteAnimation.this.animations;
            final int size = animatedItems.size();
            // The summed height change tells which way the content moved this frame.
            int offsetSum = 0;
            for (int i = 0; i < size; i++) {
                offsetSum += animatedItems.get(i).animateStep(progressClamped);
            }
            // Content grew, so items pushed past the bottom are recycled.
            if (offsetSum > 0) {
                recycleBottomItems(0);
            } else {
                // Content shrank, so new items are appended below. If the last item still ends
                // above the content bottom, fillAbove gets that gap as a negative number and every
                // item is shifted by the negation of what it returns.
                if (offsetSum < 0) {
                    fillBelow(0);
                    final int lastItemBottom = getLastItemBottom();
                    final int listHeightWithoutPaddings = getHeightWithoutPaddings();
                    if (lastItemBottom < listHeightWithoutPaddings) {
                        final int delta = fillAbove(lastItemBottom - listHeightWithoutPaddings);
                        offsetAllItems(-delta);
                    }
                }
            }
            // At full progress pendingAnimation is cleared first, so code run from here, deferred
            // actions included, no longer defers itself. Each animator then finishes, the visible
            // items are rebound and the height cache is refreshed.
            if (progressClamped == 1f) {
                pendingAnimation = null;
                for (final AnimatedItem animation : animations) {
                    animation.finish();
                }
                init();
                updateHeightCache();
                // The deferred actions are copied and the set is cleared before any of them runs,
                // so an action that queues another one, such as a RefreshAction, adds it to the
                // fresh set.
                final PendingAction[] actions = new PendingAction[pendingActions.size()];
                pendingActions.toArray(actions);
                pendingActions.clear();
                for (final PendingAction pendingAction : actions) {
                    pendingAction.execute();
                }
            } else {
                // Not finished yet, so this runs again on a later pass of the view's message
                // queue.
                post(this);
            }
            invalidate();
        }
        private final ArrayList<AnimatedItem> animations;
        private final long duration;
        private final long startTime;

        /**
         * Package-visible because the list reads it from fillBelow and recycleTopItems.
         */
        int pendingCount;
    }
    /**
     * Grows a newly inserted item from zero to its measured height and pushes every item after it
     * down by the same amount on each step.
     */
    private final class ItemInsertAnimator implements AnimatedItem {
        public ItemInsertAnimator(final VerticalListItem listItem) {
            this.listItem = listItem;
            listItem.recyclable = false;
        }

        @Override
        public final void finish() {}

        @Override
        public final boolean isRunning() {
            // The item counts as running until it is recycled, which nulls its bound object;
            // finish therefore has nothing to do.
            return listItem.getItem2() != null;
        }

        @Override
        public final void reset() {
            lastHeight = 0;
        }

        @Override
        public final int animateStep(final float progress) {
            final ListItem listItem = ItemInsertAnimator.this.listItem;
            final int fullHeight = listItem.height;
            // Example: full height 120 at progress 0.25 gives 30; with lastHeight 0 the step
            // returns 30, and the following items move down by 30.
            final int newHeight = Math.min(Math.round(fullHeight * progress), fullHeight);
            listItem.setBounds(
                    listItem.top, getPaddingLeft(), getPaddingTop(), newHeight);
            // Only the change since the previous step is applied, so the total shift of the
            // following items stays equal to the item's current height.
            final int diff = newHeight - lastHeight;
            lastHeight = newHeight;
            final ArrayList<ListItem> inserts = visibleItems;
            final int index = inserts.indexOf(listItem);
            offsetItems(index + 1, inserts.size() - index - 1, diff);
            return diff;
        }
        private final VerticalListItem listItem;

        private int lastHeight;
    }
    /**
     * Shrinks a deleted item from its full height to zero, pulling later items up, and at the end
     * takes it out of visibleItems and hands it to the items manager for recycling.
     */
    private final class ItemRemoveAnimator implements AnimatedItem {
        public ItemRemoveAnimator(final VerticalListItem listItem) {
            this.listItem = listItem;
            listItem.recyclable = false;
        }

        @Override
        public final void finish() {
            final ArrayList<ListItem> deletes = visibleItems;
            final int index = deletes.indexOf(listItem);
            // The item may already have left visibleItems through scrolling, in which case it is
            // not recycled again here.
            if (index != -1) {
                deletes.remove(index);
                getItemsManager().recycleItem(VerticalListView.this, listItem);
            }
        }

        @Override
        public final boolean isRunning() {
            return listItem.getItem2() != null;
        }

        @Override
        public final void reset() {
            // Starting from the full height makes the first step's difference negative.
            lastHeight = listItem.height;
        }

        @Override
        public final int animateStep(final float progress) {
            final ListItem listItem = ItemRemoveAnimator.this.listItem;
            final int fullHeight = listItem.height;
            // Example: full height 120 at progress 0.5 gives 60, and the step returns -60 when
            // lastHeight was 120.
            final int newHeight = Math.max(0, Math.round(fullHeight * (1f - progress)));
            listItem.setBounds(
                    listItem.top, getPaddingLeft(), getPaddingTop(), newHeight);
            final int diff = newHeight - lastHeight;
            lastHeight = newHeight;
            final ArrayList<ListItem> deletes = visibleItems;
            final int index = deletes.indexOf(listItem);
            offsetItems(index + 1, deletes.size() - index - 1, diff);
            return diff;
        }

        private final VerticalListItem listItem;

        private int lastHeight;
    }
    /**
     * Stores an onLayout call that arrived during an animation, so it can be replayed with the
     * same arguments afterwards.
     */
    private final class LayoutAction extends PendingAction {
        private LayoutAction(final boolean changed, final int l, final int t, final int r, final int b) {
            this.changed = changed;
            left = l;
            top = t;
            right = r;
            bottom = b;
        }
        /**
         * onLayout is called directly here, which the lint check would otherwise flag.
         */
        @SuppressLint("WrongCall")
        @Override
        public final void execute() {
            onLayout(changed, left, top, right, bottom);
        }
        private final int top;
        private final boolean changed;
        private final int left;

        private final int right;

        private final int bottom;

    }
    /**
     * Replays data-change handling that was postponed because an animation was running. If another
     * animation has started by the time it runs, it queues a new RefreshAction instead.
     */
    private final class RefreshAction extends PendingAction {
        @Override
        public final void execute() {
            if (pendingAnimation == null) {
                // Follows the same steps as the data observer's onChanged, which carries the
                // detailed notes.
                final Object[] oldItems = getVisibleItemsList();

                final DiffCalculator diffCalculator = new DiffCalculator(oldItems, selectedItem);
                diffCalculator.calculateDiff(getAdapter());

                final int newFirstPosition = diffCalculator.matchStart;
                final DiffAtom[] atoms = diffCalculator.getAtoms();
                final int selectedPosition = diffCalculator.selectedPosition;

                final ItemsManager itemsManager = getItemsManager();
                final ArrayList<ListItem> visibleItems = VerticalListView.this.visibleItems;

                final ArrayList<AnimatedItem> deletionAnimations = new ArrayList<AnimatedItem>();

                final int paddingLeft = getPaddingLeft();
                final int paddingTop = getPaddingTop();
                final int prevHeight = getDisplayedItemsFullHeight();
                int newHeight = prevHeight;

                setSelectedPosition(selectedPosition);

                int numDeletions = 0;

                for (final DiffAtom atom : atoms) {
                    if (atom instanceof InsertAtom) {
                        final InsertAtom insertAtom = (InsertAtom) atom;
                        final VerticalListItem listItem = (VerticalListItem) itemsManager.obtainItem(
                                VerticalListView.this, insertAtom.sourceIndex);

                        listItem.setSize(getWidthWithoutPaddings(), getHeightWithoutPaddings());
                        newHeight += listItem.height;

                        final int listPosition = insertAtom.listPosition;
                        final int newInsertTop;
                        if (visibleItems.size() <= listPosition) {
                            newInsertTop = visibleItems.get(visibleItems.size() - 1).bottom;
                            visibleItems.add(listItem);
                        } else {
                            newInsertTop = visibleItems.get(listPosition).top;
                            visibleItems.add(listPosition, listItem);
                        }

                        listItem.setBounds(newInsertTop, paddingLeft, paddingTop, 0);

                        listItem.startAnimation(enterAnimation);
                        deletionAnimations.add(new ItemInsertAnimator(listItem));
                    } else {
                        final DeleteAtom deleteAtom = (DeleteAtom) atom;
                        final VerticalListItem listItem = (VerticalListItem) visibleItems.get(deleteAtom.listPosition);
                        listItem.startAnimation(exitAnimation);
                        numDeletions++;
                        newHeight -= listItem.height;

                        deletionAnimations.add(new ItemRemoveAnimator(listItem));
                    }
                }

                final int listHeightWithoutPaddings = getHeightWithoutPaddings();
                final int adapterCount = getItemsManager().getCount();
                int newItemsToShow = newFirstPosition + visibleItems.size() - numDeletions;
                int newBottom = visibleItems.size() == 0 ? 0 : visibleItems.get(visibleItems.size() - 1).bottom;
                while (prevHeight < listHeightWithoutPaddings && listHeightWithoutPaddings > newHeight
                        && newItemsToShow < adapterCount) {
                    final VerticalListItem listItem = (VerticalListItem) itemsManager.obtainItem(
                            VerticalListView.this, newItemsToShow);
                    listItem.setSize(getWidthWithoutPaddings(), getHeightWithoutPaddings());
                    newHeight += listItem.height;
                    visibleItems.add(listItem);

                    listItem.setBounds(newBottom, paddingLeft, paddingTop, 0);

                    newBottom = listItem.bottom;
                    listItem.startAnimation(enterAnimation);
                    deletionAnimations.add(new ItemInsertAnimator(listItem));
                    newItemsToShow++;
                }
                if (visibleItems.size() == 0) {
                    return;
                }

                if (listHeightWithoutPaddings > newHeight) {
                    deletionAnimations.add(0, new SpaceAnimator(listHeightWithoutPaddings - newHeight));
                }

                firstPosition = newFirstPosition;
                if (deletionAnimations.size() == 0) {
                    init();
                    return;
                }
                pendingAnimation = new InsertDeleteAnimation(deletionAnimations, expandCollapseDuration);
                if (expandCollapseDelay == 0) {
                    pendingAnimation.run();
                } else {
                    postDelayed(pendingAnimation, expandCollapseDelay);
                }
            } else {
                // Still animating, so the refresh waits for the next completion.
                addPendingAction(new RefreshAction());
            }
        }
    }
    private final class ReselectAction extends PendingAction {
        @Override
        public final void execute() {
            applyFocus();
        }
    }
    private final class RelayoutAction extends PendingAction {
        @Override
        public final void execute() {
            recycleViews();
        }
    }
    private final class SpaceAnimator implements AnimatedItem {

        private SpaceAnimator(final int space) {
            this.space = space;
        }

        @Override
        public final void finish() {
            final int dp = moved - space;
            if (dp < 0) {
                scrollBy(dp);
            }
        }

        @Override
        public final boolean isRunning() {
            return moved < space;
        }

        @Override
        public final void reset() {
            moved = 0;
        }

        @Override
        public final int animateStep(final float progress) {
            if (!isRunning()) {
                return 0;
            }
            final int targetMoved = Math.round(progress * space);
            final int dp = moved - targetMoved;
            final int scrolled = scrollBy(dp);
            moved = dp == scrolled ? targetMoved : space;
            return -scrolled;
        }
        private int moved;

        private final int space;

        private int scrollBy(final int dp) {
            final int scrolled = fillAbove(dp);
            offsetAllItems(-scrolled);
            return scrolled;
        }
    }
    /**
     * Reacts to adapter changes. onChanged animates the difference between the visible items and
     * the adapter, deferring itself while an animation is already running; onInvalidated only
     * rebinds.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public final void onChanged() {
            if (pendingAnimation != null) {
                addPendingAction(new RefreshAction());
            } else {
                // The bound objects of the visible items are the old state the diff starts from;
                // the selected object lets the calculator report where the selection now sits.
                final Object[] oldItems = getVisibleItemsList();

                final DiffCalculator diffCalculator = new DiffCalculator(oldItems, selectedItem);
                diffCalculator.calculateDiff(getAdapter());

                // matchStart becomes the new firstPosition once all atoms have been applied.
                final int newFirstPosition = diffCalculator.matchStart;
                final DiffAtom[] atoms = diffCalculator.getAtoms();
                final int selectedPosition = diffCalculator.selectedPosition;

                final ItemsManager itemsManager = getItemsManager();
                final ArrayList<ListItem> visibleItems = VerticalListView.this.visibleItems;

                final ArrayList<AnimatedItem> deletionAnimations = new ArrayList<AnimatedItem>();

                final int paddingLeft = getPaddingLeft();
                final int paddingTop = getPaddingTop();
                final int prevHeight = getDisplayedItemsFullHeight();
                int newHeight = prevHeight;

                // The selection moves to its new adapter index before the list is touched, which
                // also reloads selectedItem from the adapter.
                setSelectedPosition(selectedPosition);

                int numDeletions = 0;

                // Atoms are applied in order against visibleItems as it stands, so later list
                // positions see items added by earlier inserts; removed items stay in the list
                // until their animator finishes.
                for (final DiffAtom atom : atoms) {
                    if (atom instanceof InsertAtom) {
                        final InsertAtom insertAtom = (InsertAtom) atom;
                        final VerticalListItem listItem = (VerticalListItem) itemsManager.obtainItem(
                                VerticalListView.this, insertAtom.sourceIndex);

                        // Each new item is measured against the content size, then starts with
                        // height 0 at its slot's top and grows to that measured height.
                        listItem.setSize(getWidthWithoutPaddings(), getHeightWithoutPaddings());
                        newHeight += listItem.height;

                        final int listPosition = insertAtom.listPosition;
                        final int newInsertTop;
                        // A position at or past the end appends after the last visible item's
                        // bottom; otherwise the new item takes the top of the item it displaces.
                        if (visibleItems.size() <= listPosition) {
                            newInsertTop = visibleItems.get(visibleItems.size() - 1).bottom;
                            visibleItems.add(listItem);
                        } else {
                            newInsertTop = visibleItems.get(listPosition).top;
                            visibleItems.add(listPosition, listItem);
                        }

                        listItem.setBounds(newInsertTop, paddingLeft, paddingTop, 0);

                        listItem.startAnimation(enterAnimation);
                        deletionAnimations.add(new ItemInsertAnimator(listItem));
                    } else {
                        final DeleteAtom deleteAtom = (DeleteAtom) atom;
                        final VerticalListItem listItem = (VerticalListItem) visibleItems.get(deleteAtom.listPosition);
                        listItem.startAnimation(exitAnimation);
                        numDeletions++;
                        // newHeight tracks the content height expected once every animation is
                        // done.
                        newHeight -= listItem.height;

                        deletionAnimations.add(new ItemRemoveAnimator(listItem));
                    }
                }

                final int listHeightWithoutPaddings = getHeightWithoutPaddings();
                final int adapterCount = getItemsManager().getCount();
                // This is the adapter index just after the last surviving visible item. Example:
                // new first position 3, six visible items after the inserts and two pending
                // deletions give index 7.
                int newItemsToShow = newFirstPosition + visibleItems.size() - numDeletions;
                int newBottom = visibleItems.size() == 0 ? 0 : visibleItems.get(visibleItems.size() - 1).bottom;
                // Only when the list was not full before the change, more items are appended
                // collapsed at the bottom and animated in, until the expected height reaches the
                // content height or the adapter runs out.
                while (prevHeight < listHeightWithoutPaddings && listHeightWithoutPaddings > newHeight
                        && newItemsToShow < adapterCount) {
                    final VerticalListItem listItem = (VerticalListItem) itemsManager.obtainItem(
                            VerticalListView.this, newItemsToShow);
                    listItem.setSize(getWidthWithoutPaddings(), getHeightWithoutPaddings());
                    newHeight += listItem.height;
                    visibleItems.add(listItem);

                    listItem.setBounds(newBottom, paddingLeft, paddingTop, 0);

                    newBottom = listItem.bottom;
                    listItem.startAnimation(enterAnimation);
                    deletionAnimations.add(new ItemInsertAnimator(listItem));
                    newItemsToShow++;
                }
                // Nothing is visible, so no animation is built and firstPosition is left as it
                // was.
                if (visibleItems.size() == 0) {
                    return;
                }

                // If the content will still be shorter than the list, a SpaceAnimator for the gap
                // is put first, so it steps before the item animators on each frame.
                if (listHeightWithoutPaddings > newHeight) {
                    deletionAnimations.add(0, new SpaceAnimator(listHeightWithoutPaddings - newHeight));
                }

                firstPosition = newFirstPosition;
                // With no atoms and nothing appended, the visible items are rebound directly.
                if (deletionAnimations.size() == 0) {
                    init();
                    return;
                }
                pendingAnimation = new InsertDeleteAnimation(deletionAnimations, expandCollapseDuration);
                // With no delay the first frame runs at once, inside this callback.
                if (expandCollapseDelay == 0) {
                    pendingAnimation.run();
                } else {
                    postDelayed(pendingAnimation, expandCollapseDelay);
                }
            }
        }

        @Override
        public final void onInvalidated() {
            // Invalidation only rebinds each visible child at its position.
            recycleViews();
        }
    };

    /**
     * Adapter object of the selection, null when nothing is selected; it lets the selection follow
     * its object when positions shift.
     */
    private Object selectedItem;

    private Animation enterAnimation;

    private Animation exitAnimation;

    /**
     * Milliseconds before an insert or remove animation starts, and its length; both can be set by
     * XML attributes or the setters.
     */
    private int expandCollapseDelay = 0;
    private int expandCollapseDuration = 300;

    /**
     * Set while an insert or remove animation is scheduled or running; many methods defer their
     * work while it is non-null.
     */
    private InsertDeleteAnimation pendingAnimation;

    /**
     * Actions postponed during an animation and run once at full progress. Being a HashSet, it
     * does not run them in the order they were added.
     */
    private final Set<PendingAction> pendingActions = new HashSet<PendingAction>();

    /**
     * Adapter index of the selection, or -1.
     */
    private int selectedPosition = -1;
    /**
     * Reused to carry the old selection's bounds to the next item during key navigation.
     */
    private final Rect selectionRect = new Rect();

    /**
     * Without attributes the animations stay null and the defaults of 0 delay and 300 duration
     * apply.
     */
    public VerticalListView(final Context context) {
        super(context);
    }

    public VerticalListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public VerticalListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Maps an adapter index into the visible window and returns null outside it. Example: with
     * firstPosition 10 and five visible items, indices 10 to 14 return views.
     */
    public View getViewAt(final int index) {
        if (visibleItems == null) {
            return null;
        }
        final int viewIndex = index - firstPosition;
        if (viewIndex < 0) {
            return null;
        }
        if (viewIndex >= visibleItems.size()) {
            return null;
        }
        final VerticalListItem listItem = (VerticalListItem) visibleItems.get(viewIndex);
        return listItem.getView();
    }

    @Override
    protected final ItemsManager createItemsManager(final Adapter adapter) {
        return new VerticalItemsManager(adapter);
    }

    /**
     * Rebinds each visible item in place when the adapter still holds an equal object at the same
     * position. Items whose object differs keep their old content, and the loop stops at the first
     * position past the adapter's end.
     */
    protected void init() {
        final int visItemsCount = visibleItems.size();
        final Adapter adapter = getAdapter();
        final int itemsCount = adapter.getCount();
        for (int i = 0; i < visItemsCount; i++) {
            if (firstPosition + i >= itemsCount) {
                return;
            }
            final VerticalListItem listItem = (VerticalListItem) visibleItems.get(i);
            final Object currencyA = adapter.getItem(firstPosition + i);
            if (currencyA != null && currencyA.equals(listItem.getItem2())) {
                final View v = listItem.getView();
                adapter.getView(firstPosition + i, v, this);
            }
        }
    }

    @Override
    public final void fillFocusRect(final Rect rect) {
        FocusUtils.computeBounds(this, getSelectedView(), rect);
    }

    /**
     * While removal animators run, their collapsing items still sit in visibleItems. The base fill
     * therefore runs with firstPosition lowered by pendingCount, and the value is restored
     * afterwards. Example: firstPosition 5 with two pending removals makes the base class see 3.
     */
    @Override
    protected final int fillBelow(final int top) {
        final int realItemsCount = pendingAnimation == null ? 0 : pendingAnimation.pendingCount;
        firstPosition -= realItemsCount;
        final int scrolled = super.fillBelow(top);
        firstPosition += realItemsCount;
        return scrolled;
    }

    /**
     * Scrolling is refused while items are animating in or out.
     */
    @Override
    protected final boolean canScroll() {
        return pendingAnimation == null;
    }

    @Override
    public final void applyFocus() {
        // While animating, a ReselectAction is queued to repeat this later, and the current item
        // is still handled now.
        if (pendingAnimation != null) {
            addPendingAction(new ReselectAction());
        }
        // The selection's adapter index minus firstPosition gives its slot in visibleItems; a slot
        // out of range means the selected item is not shown.
        final int focusIndex = selectedPosition - firstPosition;
        if (focusIndex < 0) {
            return;
        }
        if (focusIndex >= visibleItems.size()) {
            return;
        }
        visibleItems.get(focusIndex).onReleased();
    }

    @Override
    protected final void recycleBottomItems(final int bottomMax) {
        // After the base recycling, animators whose items were just recycled are dropped, which
        // lowers pendingCount for removals.
        super.recycleBottomItems(bottomMax);
        if (pendingAnimation != null) {
            pendingAnimation.trimFinishedItems();
        }
    }

    @Override
    public final void releaseFocus() {
        if (pendingAnimation != null) {
            addPendingAction(new DeselectAction());
        }
        // The slot is computed before the selection is cleared, because clearing sets
        // selectedPosition to -1.
        final int focusIndex = selectedPosition - firstPosition;
        setSelectedPosition(-1);
        if (focusIndex < 0) {
            return;
        }
        if (focusIndex >= visibleItems.size()) {
            return;
        }
        visibleItems.get(focusIndex).onRecycled();
    }

    @Override
    protected final void recycleTopItems(final int topMin) {
        super.recycleTopItems(topMin);
        if (pendingAnimation != null) {
            // Example: if pendingCount falls from 2 to 1 because a collapsing item was recycled
            // off the top, firstPosition goes down by one, since that item had no adapter
            // position.
            final int items = pendingAnimation.pendingCount;
            pendingAnimation.trimFinishedItems();
            firstPosition += pendingAnimation.pendingCount - items;
        }
    }

    /**
     * Rebinds each child to the adapter position firstPosition + i. It reads visibleItems by child
     * index, so it expects the child count to match. During an animation a RelayoutAction is
     * queued instead.
     */
    protected final void recycleViews() {
        if (pendingAnimation == null) {
            final int childCount = getChildCount();
            final Adapter adapter = getAdapter();
            for (int i = 0; i < childCount; i++) {
                final ListItem listItem = visibleItems.get(i);
                listItem.bind(this, firstPosition + i, adapter);
            }
        } else {
            addPendingAction(new RelayoutAction());
        }
    }

    /**
     * Reads the add and remove animations and the delay and duration, then recycles the TypedArray
     * as the framework requires.
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListView);

        enterAnimation = loadAnimation(context, a, R.styleable.ListView_addViewAnimation);

        exitAnimation = loadAnimation(context, a, R.styleable.ListView_removeViewAnimation);

        expandCollapseDelay = a.getInteger(R.styleable.ListView_expandCollapseDelay, 0);
        expandCollapseDuration = a.getInteger(R.styleable.ListView_expandCollapseDuration, 300);

        a.recycle();
    }
    /**
     * A resource id of 0 means the attribute is absent, which gives no animation.
     */
    private static Animation loadAnimation(
            final Context context, final TypedArray a, final int attribute) {
        final int enterResource = a.getResourceId(attribute, 0);
        if (enterResource == 0) {
            return null;
        }
        return AnimationUtils.loadAnimation(context, enterResource);
    }

    /**
     * Lets the selected view see the key first, and handles center as a click. It then moves the
     * selection up or down by one non-collapsed item, or scrolls to bring it into view. Left and
     * right return false.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        final View selectedView = getSelectedView();

        if (selectedView == null) {
            return super.onKeyDown(keyCode, event);
        }

        // A view that consumes the key ends handling here only if it is a FocusContainer; other
        // views fall through to the list's own handling.
        if (selectedView.onKeyDown(keyCode, event)) {
            if (selectedView instanceof FocusContainer) {
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (selectedView.performClick()) {
                return true;
            }
        }
        final int index = getSelectedIndex();
        final AdapterView.OnItemClickListener listener = getOnItemClickListener();
        // If the view did not handle the click itself, center goes to the item click listener with
        // id 0.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && listener != null) {
            listener.onItemClick(this, selectedView, index, 0L);
            return true;
        }

        final Direction direction = Direction.fromKeyCode(keyCode);

        if (direction == null) {
            return super.onKeyDown(keyCode, event);
        }

        if (direction == Direction.UP) {
            // Negative when the selected view's top lies above the content area. It is clamped to
            // one pixel less than the content height, and reaching that clamp marks a view too far
            // off to step from.
            int deltaY = selectedView.getTop() - getPaddingTop();
            final int minPadding = -getHeightWithoutPaddings() + 1;
            if (deltaY < minPadding) {
                deltaY = minPadding;
            }
            // The selection moves only if at most a quarter of the view is hidden above, the value
            // was not clamped, and the view is either not the first item or fully shown. Example:
            // height 200 and deltaY -20 pass (-20 >= -50), so the list jumps by -21 and the
            // previous item is selected. With deltaY -120 the test fails, and the list scrolls by
            // -120 using 250.
            if (deltaY >= -selectedView.getHeight() / 4 && deltaY != minPadding && (index != 0 || deltaY >= 0)) {
                if (index == 0) {
                    // The first item is fully visible, so the key is left unhandled.
                    return false;
                }
                if (deltaY <= 0) {
                    // A partly hidden view is first revealed at once, scrolling one pixel past its
                    // top.
                    scrollByDelta(deltaY - 1, 0);
                }
                FocusUtils.fillBounds(selectedView, selectionRect);

                // skip collapsed items above the selection
                int prevIndex = index - firstPosition - 1;
                // Items with height 0, such as ones collapsing after removal, are skipped; if none
                // is left above in the window, the key returns false.
                while (prevIndex >= 0 && visibleItems.get(prevIndex).height == 0) {
                    prevIndex--;
                }
                final int indexOfNext = prevIndex >= 0 ? prevIndex + firstPosition : -1;

                if (indexOfNext < 0) {
                    return false;
                }

                setSelection(indexOfNext);

                final View newSelectedView = getSelectedView();
                // The old bounds in selectionRect are passed to FocusUtils together with the
                // direction for the new view.
                FocusUtils.updateFocusBounds(newSelectedView, direction, selectionRect);
                deltaY = newSelectedView.getTop() - getPaddingTop();
                if (deltaY < minPadding) {
                    deltaY = minPadding;
                }
                // If the new selection's top is inside the content area no scroll is needed;
                // otherwise the list scrolls by deltaY using 250.
                if (deltaY >= 0) {
                    return true;
                }
            }
            scrollByDelta(deltaY, 250);
            return true;
        } else {
            if (direction == Direction.DOWN) {
                final int listHeightWithoutPaddings = getHeightWithoutPaddings();
                final int adapterCount = getItemsManager().getCount();
                // Positive when the selected view's bottom passes the content limit; this case
                // mirrors UP, with the last adapter item in place of the first.
                int deltaY = selectedView.getBottom() - listHeightWithoutPaddings + getPaddingBottom();
                final int maxPadding = listHeightWithoutPaddings - 1;
                if (deltaY > maxPadding) {
                    deltaY = maxPadding;
                }
                // Example: height 200 and deltaY 40 pass (40 <= 50), so the list jumps by 41 and
                // the next non-collapsed item is selected.
                if (deltaY <= selectedView.getHeight() / 4 && deltaY != maxPadding
                        && (index != adapterCount - 1 || deltaY <= 0)) {
                    if (index == adapterCount - 1) {
                        return false;
                    }
                    if (deltaY >= 0) {
                        scrollByDelta(deltaY + 1, 0);
                    }

                    FocusUtils.fillBounds(selectedView, selectionRect);

                    // skip collapsed items below the selection
                    final int itemsCount = visibleItems.size();
                    int nextIndex = index - firstPosition + 1;
                    while (nextIndex < itemsCount && visibleItems.get(nextIndex).height == 0) {
                        nextIndex++;
                    }
                    final int indexOfNext = nextIndex < itemsCount ? firstPosition + nextIndex : -1;

                    if (indexOfNext == -1) {
                        return false;
                    }

                    setSelection(indexOfNext);

                    final View newSelectedView = getSelectedView();
                    FocusUtils.updateFocusBounds(newSelectedView, Direction.DOWN, selectionRect);
                    deltaY = newSelectedView.getBottom() - listHeightWithoutPaddings + getPaddingBottom();
                    if (deltaY > maxPadding) {
                        deltaY = maxPadding;
                    }
                    if (deltaY <= 0) {
                        return true;
                    }
                }
                scrollByDelta(deltaY, 250);
                return true;
            } else {
                // Left and right are not handled here.
                return false;
            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(
            final boolean changed, final int l, final int t, final int r, final int b) {
        // Layout is postponed while an animation runs and is replayed with the same arguments when
        // it ends.
        if (pendingAnimation == null) {
            super.onLayout(changed, l, t, r, b);
        } else {
            addPendingAction(new LayoutAction(changed, l, t, r, b));
        }
    }

    @Override
    public int getSelectedIndex() {
        return selectedPosition;
    }

    @Override
    public View getSelectedView() {
        // Returns null when the selection lies outside the visible window.
        final int focusIndex = selectedPosition - firstPosition;
        if (focusIndex < 0) {
            return null;
        }
        if (focusIndex >= visibleItems.size()) {
            return null;
        }
        return ((VerticalListItem) visibleItems.get(focusIndex)).getView();
    }

    /**
     * Snapshot of the adapter objects bound to the visible items, in visible order.
     */
    private Object[] getVisibleItemsList() {
        final ArrayList<ListItem> internalItems = visibleItems;
        final int internalSize = internalItems.size();
        final Object[] oldItems = new Object[internalSize];
        for (int i = 0; i < internalSize; i++) {
            oldItems[i] = ((VerticalListItem) internalItems.get(i)).getItem2();
        }
        return oldItems;
    }

    /**
     * Linear search by equals over the whole adapter, returning -1 for null or an absent object.
     */
    private int indexOfItem(final Object item) {
        if (item == null) {
            return -1;
        }
        final Adapter adapter = getAdapter();
        final int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            final Object adapterItem = adapter.getItem(i);
            if (item.equals(adapterItem)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts focus back on the remembered selected object at its current adapter index, and falls
     * back to setFocus when no object is remembered. While animating, the call is also queued to
     * run again afterwards.
     */
    @Override
    public final void moveFocus(final Direction direction, final Rect prevFocusedRect) {
        if (pendingAnimation != null) {
            addPendingAction(new FocusAction(direction, prevFocusedRect));
        }
        if (selectedItem == null) {
            setFocus(direction, prevFocusedRect);
        } else {
            selectedPosition = indexOfItem(selectedItem);
            final int focusIndex = selectedPosition - firstPosition;
            // If the object is no longer in the visible window, the remembered object is dropped,
            // while selectedPosition keeps the index just found.
            if (focusIndex < 0 || focusIndex >= visibleItems.size()) {
                selectedItem = null;
                return;
            }

            final ListItem listItem = visibleItems.get(focusIndex);
            listItem.onFocusChanged(direction, prevFocusedRect);
        }
    }

    @Override
    public final boolean hasChildViews() {
        // True whenever the adapter has any items, visible or not.
        return getItemsManager().getCount() > 0;
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        // A running animation is cancelled and the deferred actions are dropped, since they were
        // built for the old data.
        if (pendingAnimation != null) {
            removeCallbacks(pendingAnimation);
            pendingAnimation = null;
        }
        pendingActions.clear();
        final Adapter oldAdapter = getAdapter();
        // The observer moves from the old adapter to the new one, so only the current adapter
        // drives animations.
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(dataObserver);
        }

        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    public void setExpandCollapseDelay(final int millis) {
        expandCollapseDelay = millis;
    }

    public void setExpandCollapseDuration(final int duration) {
        expandCollapseDuration = duration;
    }

    @Override
    public void setListStateAndLayout(final ListViewSavedState savedState) {
        // The selected object is remembered and the selection cleared before the base class
        // restores the saved state; the object is then looked up again.
        final Object savedSelectedItem = selectedItem;
        setSelectedPosition(-1);

        super.setListStateAndLayout(savedState);

        if (savedSelectedItem == null) {
            return;
        }

        final int newSelection = indexOfItem(savedSelectedItem);

        int selection = newSelection;
        // selection to first or last if element was removed
        final int lowerBound = firstPosition;
        final int upperBound = lowerBound - 1 + visibleItems.size();
        if (selection < lowerBound) {
            selection = lowerBound;
        } else {
            if (selection > upperBound) {
                selection = upperBound;
            }
        }
        setSelection(selection);
    }

    /**
     * Keeps selectedItem in step with the index by reading the object from the adapter; the index
     * must be -1 or valid for the adapter.
     */
    private void setSelectedPosition(final int index) {
        selectedPosition = index;
        selectedItem = index == -1 ? null : getAdapter().getItem(index);
    }

    @Override
    public void setSelection(final int index) {
        // Selecting the current index again does nothing, so no release or reset happens.
        if (selectedPosition == index) {
            return;
        }
        if (selectedPosition != -1) { // Release prev focused view
            final int prevIndex = selectedPosition - firstPosition;
            if (prevIndex >= 0 && prevIndex < visibleItems.size()) {
                visibleItems.get(prevIndex).onRecycled();
            }
        }
        setSelectedPosition(index);
        final int currentIndex = selectedPosition - firstPosition;
        if (currentIndex >= 0 && currentIndex < visibleItems.size()) {
            // The new item, if visible, goes through resetState; focus itself is applied
            // separately by the focus methods.
            visibleItems.get(currentIndex).resetState();
        }
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Full content width and wrapped height; attach uses these for views that come without
        // params.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adds the action unless the set already contains an equal one.
     */
    private void addPendingAction(final PendingAction runnable) {
        if (pendingActions.contains(runnable)) {
            return;
        }
        pendingActions.add(runnable);
    }

    /**
     * Selects the visible item that the direction's FocusStrategy prefers. A -1 from the strategy,
     * or the already selected position, changes nothing. While animating, the call is also queued
     * to run again afterwards.
     */
    @Override
    public final void setFocus(final Direction direction, final Rect prevFocusedRect) {
        if (pendingAnimation != null) {
            addPendingAction(new FocusNavigateAction(direction, prevFocusedRect));
        }

        final FocusStrategy focusStrategy = FocusStrategy.fromDirection(direction);

        final int pos = focusStrategy.findFocusCandidate(this, visibleItems, prevFocusedRect);

        // The strategy returns a slot in visibleItems, and adding firstPosition turns it into an
        // adapter index.
        final int focusedAdapterIndex = firstPosition + pos;
        if (pos == -1) {
            // Do nothing
        } else if (focusedAdapterIndex == selectedPosition) {
            // Do nothing
        } else {
            if (selectedPosition != -1) { // Release prev focused view
                // setSelection(-1) releases the old view. The new position is then set directly,
                // without the reset that setSelection would apply.
                setSelection(-1);
            }
            setSelectedPosition(focusedAdapterIndex);
            final ListItem listItem = visibleItems.get(pos);
            // The new item is told that focus arrived from this direction, together with the
            // previous rectangle if there is one.
            listItem.onFocusCleared(direction, prevFocusedRect);
        }
    }

}
