/*
 * Shows three rows from a WheelAdapter, with the current item in the middle. Each change of the
 * current item rebuilds every row through setCurrentItem and rebuildItems: an explicit set, a new
 * adapter, a data change, a drag step or a tap. The views of in-range rows are kept per row and
 * handed back to the adapter for reuse. A drag past the touch slop moves one item per row height,
 * and a tap without a drag selects the row under the finger and performs a click.
 */
package com.alvavia.mintui.widget.wheelscroller;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import wheel.WheelAdapter;

/**
 * A vertical wheel that shows the current item of a WheelAdapter in the middle, with its neighbours
 * above and below. Dragging moves one item per item height; tapping a neighbour selects it. Rows
 * outside the adapter's range show the adapter's empty item.
 */
public class WheelView extends LinearLayout {

    /**
     * Must be odd so that one row is the middle; half is 1, so the rows show current-1, current
     * and current+1.
     */
    private static final int VISIBLE_ITEMS = 3;

    private WheelAdapter viewAdapter;
    /**
     * Kept within 0..count-1, or 0 when there is no adapter or it has no items.
     */
    private int currentItem;
    /**
     * Cleared when the adapter changes, so a new adapter never receives views made by the old one.
     */
    private final List<View> itemViews = new ArrayList<>();
    private final int touchSlop;
    private float lastY;
    /**
     * Pixels dragged since the last item step; its sign gives the direction, and each step takes
     * one row height off it.
     */
    private float dragDistance;
    private boolean dragging;

    /**
     * Both callbacks clamp the current item to the new count again and rebuild the rows.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(currentItem);
        }

        @Override
        public void onInvalidated() {
            setCurrentItem(currentItem);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Moves the observer from the old adapter to the new one and keeps the current index, clamped
     * again; a null adapter leaves the wheel empty.
     */
    public final void setViewAdapter(WheelAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterObserver(dataObserver);
        }
        viewAdapter = adapter;
        itemViews.clear();
        if (adapter != null) {
            adapter.registerObserver(dataObserver);
        }
        setCurrentItem(currentItem);
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes are clamped to the adapter's items.
     */
    public final void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // Example: with 5 items, 7 becomes 4 and -2 becomes 0; with 0 items, min gives -1 and max
        // makes it 0.
        currentItem = Math.max(0, Math.min(index, count - 1));
        rebuildItems();
    }

    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        int half = VISIBLE_ITEMS / 2;
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            // Example: with current item 0, the rows ask for -1 (out of range), 0 and 1.
            int index = currentItem - half + row;
            View cached = row < itemViews.size() ? itemViews.get(row) : null;
            boolean inRange = index >= 0 && index < count;
            View item = inRange
                    ? viewAdapter.getView(index, cached, this)
                    : viewAdapter.getEmptyItem(null, this);
            if (item == null && count > 0) {
                // Without an empty item, an unused row keeps the height of a real one.
                item = viewAdapter.getView(0, null, this);
                item.setVisibility(INVISIBLE);
            } else if (item == null) {
                // With no items and no empty item, a bare view fills the row.
                item = new View(getContext());
            }
            if (inRange) {
                item.setVisibility(VISIBLE);
                // Pads with nulls so a later row can be stored when earlier rows were out of
                // range: at current item 0, row 1 needs index 0 filled first.
                while (itemViews.size() <= row) {
                    itemViews.add(null);
                }
                itemViews.set(row, item);
            }
            // The middle row is the selection; its neighbours are dimmed.
            item.setAlpha(row == half ? 1f : 0.4f);
            // addView rejects a child that still has a parent, so a view the adapter returns still
            // attached elsewhere is detached first.
            if (item.getParent() != null) {
                ((LinearLayout) item.getParent()).removeView(item);
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int itemHeight() {
        int height = getChildCount() == 0 ? 0 : getChildAt(0).getHeight();
        // Falls back to a third of the wheel before layout, and to at least 1, so the drag loop
        // always ends.
        return height > 0 ? height : Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragDistance = 0;
                dragging = false;
                // Returning true on down is what delivers the later move and up events to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                dragDistance += dy;
                // Once the slop is passed, dragging stays on until up or cancel, and the whole
                // distance from the touch-down counts toward steps.
                if (Math.abs(dragDistance) > touchSlop) {
                    dragging = true;
                }
                int step = itemHeight();
                // Dragging down brings the earlier items into the middle.
                while (dragging && Math.abs(dragDistance) >= step) {
                    // Example: with a 50 px step and 120 px dragged down, two steps move the
                    // current item back by 2 and leave 20 px; at either end the clamp drops the
                    // extra steps.
                    int delta = dragDistance > 0 ? -1 : 1;
                    dragDistance += delta * step;
                    setCurrentItem(currentItem + delta);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // The row under the finger: the rows' heights may differ (a day's date on two lines).
                    int row = 0;
                    // Takes the first row whose bottom is below the finger, and the last row takes
                    // anything lower; a tap in row 0 selects current-1.
                    while (row < getChildCount() - 1 && event.getY() >= getChildAt(row).getBottom()) {
                        row++;
                    }
                    setCurrentItem(currentItem + row - VISIBLE_ITEMS / 2);
                    // Comes after the selection, so click listeners already see the new current
                    // item.
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
