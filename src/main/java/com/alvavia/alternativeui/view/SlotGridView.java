/*
 * Lays out adapter items on a grid of rows and columns, where each item names its own cell and
 * span. Touches go through a gesture detector that presses the child under the finger and reports
 * taps as item clicks. D-pad keys move focus among the children through FocusDirection and
 * FocusUtils. Through FocusContainer, a parent can move focus into, around and out of the grid.
 * focusedView is the state shared by key handling and the focus methods.
 */
package com.alvavia.alternativeui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.focus.FocusUtils;
import resources.R;
import com.alvavia.alternativeui.widget.FocusDirection;

public class SlotGridView extends ViewGroup implements FocusContainer {
    /**
     * An interface used to receive a notification when an item is clicked
     */
    public interface OnItemClickListener {
        void onItemClick(SlotGridView parent, int index);
    }

    /**
     * Both counts are divisors in onLayout, so they must be positive; they stay 1 unless the XML
     * attributes or the setters change them.
     */
    private int rows = 1;
    private int columns = 1;
    private SlotAdapter adapter;
    /**
     * The child that currently holds the grid's focus, or null; setFocus and D-pad moves set it
     * and releaseFocus clears it.
     */
    private View focusedView;

    public SlotGridView(Context context) {
        super(context);

        // The one-argument constructor reads no attributes, so the grid stays at 1x1 until the
        // setters run.
        gestureDetector = createGestureDetector(context);
    }

    public SlotGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        gestureDetector = createGestureDetector(context);
        readAttributes(context, attrs);
    }

    public SlotGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        gestureDetector = createGestureDetector(context);
        readAttributes(context, attrs);
    }

    /**
     * Long press is switched off on the detector, so onLongPress is never reached.
     */
    private com.alvavia.alternativeui.widget.ReleaseAwareGestureDetector createGestureDetector(Context context) {
    	com.alvavia.alternativeui.widget.ReleaseAwareGestureDetector.OnTouchReleaseListener listener = new com.alvavia.alternativeui.widget.ReleaseAwareGestureDetector.OnTouchReleaseListener() {
	        private final float touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

			// Returning true marks the down event as consumed, so dispatchTouchEvent claims the
			// gesture and its later events arrive here.
			@Override public boolean onDown(MotionEvent e) { return true; }

			@Override public void onShowPress(MotionEvent e) {
	            int x = Math.round(e.getX());
	            int y = Math.round(e.getY());
	            int index = childIndexAt(x, y);
	            if (index != -1) {
	                getChildAt(index).setPressed(true);
	            }
			}

			@Override public boolean onSingleTapUp(MotionEvent e) {
	            int x = Math.round(e.getX());
	            int y = Math.round(e.getY());
	            // Pressed state is cleared before the listener check, so a tap still un-presses
	            // the child even when no listener is set.
	            clearPressedState();
	            if (itemClickListener == null) {
	                return false;
	            }
	            int index = childIndexAt(x, y);
	            if (index == -1) {
	                return false;
	            }
	            getChildAt(index);
	            itemClickListener.onItemClick(SlotGridView.this, index);
	            return true;
			}

			@Override public boolean onTouchRelease() {
	            clearPressedState();
	            return true;
			}

			// A fling clears the pressed child but is not consumed by the detector.
			@Override public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
	            clearPressedState();
	            return false;
			}

			@Override public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
	            return false;
			}

			@Override public void onLongPress(MotionEvent e) {}
		};
        com.alvavia.alternativeui.widget.ReleaseAwareGestureDetector result = new com.alvavia.alternativeui.widget.ReleaseAwareGestureDetector(context, listener);
        result.setIsLongpressEnabled(false);
        return result;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // A missing rowCount or colCount attribute falls back to 1.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlotGridView);
        rows = ta.getInteger(R.styleable.SlotGridView_rowCount, 1);
        columns = ta.getInteger(R.styleable.SlotGridView_colCount, 1);
        ta.recycle();
    }

    /**
     * The comparisons are strict, so a point exactly on a child's edge hits nothing: a child
     * spanning 0 to 100 misses x = 0 and x = 100. The first match in child order wins, and -1
     * means no child.
     */
    final int childIndexAt(int x, int y) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getLeft() < x && child.getRight() > x &&
                    child.getTop() < y && child.getBottom() > y) {
                return i;
            }
        }
        return -1;
    }

    public final Object getItem(int position) {
        if (adapter == null) return null;
        return adapter.getItem(position);
    }

    /**
     * Children are reset one by one because dispatchSetPressed below does not pass pressed state
     * down to them.
     */
    final void clearPressedState() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setPressed(false);
        }
    }

    private final com.alvavia.alternativeui.widget.ReleaseAwareGestureDetector gestureDetector;

    @Override
	protected void dispatchSetPressed(boolean pressed) {
        // pressed state is not propagated to the children
    }

    @Override
	public void dispatchSetSelected(boolean selected) {
        // selected state is not propagated to the children
    }

    @Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the detector first and then the children, and the result is true if
        // either consumed it.
        boolean consumedByGestureDetector = gestureDetector.onTouchEvent(ev);
        boolean consumedByChildren = super.dispatchTouchEvent(ev);
        return consumedByGestureDetector | consumedByChildren;
    }

    @Override
    public final boolean hasChildViews() {
        return getChildCount() > 0;
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Without a focused child, keys get the default View handling.
        if (focusedView == null) return super.onKeyDown(keyCode, event);

        // With a listener set, the centre key reports the focused child's index as a click before
        // the child sees the key.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && itemClickListener != null) {
            itemClickListener.onItemClick(this, indexOfChild(focusedView));
            return true;
        }

        // The child sees the key first, but its consumption counts here only if it is itself a
        // FocusContainer; a plain child returning true still lets the grid act on the key.
        if (focusedView.onKeyDown(keyCode, event) && focusedView instanceof FocusContainer) return true;

        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && focusedView.performClick()) {
            return true;
        }

        Direction direction = Direction.fromKeyCode(keyCode);
        if (null == direction) return super.onKeyDown(keyCode, event);

        // focusedView moves to the neighbour only when FocusUtils.moveFocus reports success;
        // otherwise false is returned and the parent can take the key.
        View focusedTarget = com.alvavia.alternativeui.widget.FocusDirection.fromDirection(direction).findNextFocusFromView(this, focusedView);
        if (FocusUtils.moveFocus(focusedView, focusedTarget, direction)) {
        	focusedView = focusedTarget;
        	return true;
        }
        return false;
    }

    public int getColumnsCount() {
        return columns;
    }

    public int getRowsCount() {
        return rows;
    }

    @Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Without an adapter, layout does nothing and any existing children keep their old
        // positions.
        if (adapter == null) return;

        int paddingL = getPaddingLeft();
        int paddingT = getPaddingTop();
        int width = getWidth() - paddingL - getPaddingRight();
        int height = getHeight() - paddingT - getPaddingBottom();
        // Integer division drops the remainder: 302 px of inner width over 4 columns gives 75 px
        // cells, and 2 px stay unused.
        int cellWidth = width / columns;
        int cellHeight = height / rows;

        int childCount = getChildCount();
        int dataCount = adapter.getCount();

        for (int i = 0; i < dataCount; i++) {
            // With a cellWidth of 75 and left padding 10, an item at column 2 with span 2 starts
            // at 160 and is 150 px wide.
            int left = paddingL + cellWidth * adapter.getColumn(i);
            int columnSpanWidth = cellWidth * adapter.getColumnSpan(i);
            int top = paddingT + cellHeight * adapter.getRow(i);
            int rowSpanHeight = cellHeight * adapter.getRowSpan(i);

            // Child i always shows item i, and children beyond the current count are created and
            // appended.
            View recycled = childCount > i ? getChildAt(i) : null;
            View convertView;

            if (recycled != null) {
                // existing children are rebound in place, the returned view is not used
                adapter.getView(i, recycled, this, columnSpanWidth, rowSpanHeight);
                convertView = recycled;
            }
            else {
                convertView = adapter.getView(i, null, this, columnSpanWidth, rowSpanHeight);
                LayoutParams params = convertView.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(columnSpanWidth, rowSpanHeight);
                }
                else {
                    params.width = columnSpanWidth;
                    params.height = rowSpanHeight;
                }
                // Adding with preventRequestLayout set to true keeps this add from scheduling
                // another layout pass while onLayout is running.
                addViewInLayout(convertView, -1, params, true);
            }

            // Always measure views before layouting them:
            int widthSpec = MeasureSpec.makeMeasureSpec(columnSpanWidth, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(rowSpanHeight, MeasureSpec.EXACTLY);
            // The measure spec is EXACTLY the cell size, so children are measured to fill their
            // cell before being placed in it.
            convertView.measure(widthSpec, heightSpec);
            convertView.layout(left, top, left + columnSpanWidth, top + rowSpanHeight);
        }

        if (childCount > dataCount) {
            // remove the child views that have no item anymore
            for (int i = childCount; i-- > dataCount;) {
                View view = getChildAt(i);
                removeViewInLayout(view);
            }
        }
    }

    public void setAdapter(SlotAdapter adapter) {
        // Items are bound and laid out in onLayout, so a layout request is enough to show the new
        // adapter.
        this.adapter = adapter;
        requestLayout();
    }

    /**
     * Neither count setter requests a layout, so a new value takes effect at the next layout.
     */
    public void setColumnsCount(int columns) {
        this.columns = columns;
    }

    /**
     * Read by both the tap handler and onKeyDown; a null listener disables item clicks.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setRowsCount(int rows) {
        this.rows = rows;
    }

    @Override
	public final void fillFocusRect(Rect rect) {
		// focusedView is passed as is, even when it is null.
		FocusUtils.computeBounds(this, focusedView, rect);
	}

    @Override
	public final void moveFocus(Direction direction, Rect origin) {
		// With nothing focused, a move acts as entering the grid from origin; otherwise the
		// focused child handles the move through FocusUtils.focus.
		if (null == focusedView) {
			setFocus(direction, origin);
			return;
		}
		FocusUtils.focus(focusedView, direction, origin);
	}

	@Override
	public final void setFocus(Direction direction, Rect origin) {
		// The old child loses focus first; if no child lies in origin for this direction,
		// focusedView becomes null and nothing is highlighted.
		com.alvavia.alternativeui.widget.FocusDirection fd = com.alvavia.alternativeui.widget.FocusDirection.fromDirection(direction);
		if (null != focusedView) {
			FocusUtils.clearFocus(focusedView);
		}
		focusedView = fd.findNextFocusInRect(this, origin);
		if (null != focusedView) {
			FocusUtils.highlight(focusedView, direction, origin);
		}
	}
	
	@Override
	public final void applyFocus() {
		if (null == focusedView) return;
		// Does nothing while no child is focused; otherwise the focused child goes to
		// FocusUtils.deselect.
		FocusUtils.deselect(focusedView);
	}

	@Override
	public final void releaseFocus() {
		// Nulling focusedView makes the next moveFocus enter the grid through setFocus.
		if (null == focusedView) return;
		FocusUtils.clearFocus(focusedView);
		focusedView = null;
	}

	/**
	 * Supplies the item count, the items, and each item's column, row and spans in cells. getView
	 * gets a recycled view, or null when a new one is needed, and the span size in pixels.
	 */
	public interface SlotAdapter {

        int getCount();

        Object getItem(int position);

        View getView(int position, View recycledView, ViewGroup parent, int columnSpanWidth, int rowSpanHeight);

        int getColumn(int position);

        int getColumnSpan(int position);

        int getRow(int position);

        int getRowSpan(int position);
    }
}
