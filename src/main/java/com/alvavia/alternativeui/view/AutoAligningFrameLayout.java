/*
 * Shifts each child horizontally while drawing, by an offset that ScrollEdge computes from an
 * anchor ancestor, the offset to that anchor and the width of the anchor's parent. onLayout maps
 * the gravity value to an alignment and, unless the alignment is NONE, climbs anchorNestingLevel
 * parents to find the anchor, caching the results in fields that drawChild reads.
 */
package com.alvavia.alternativeui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import resources.R;

/**
 * Translates its children horizontally by the offset computed for the
 * configured alignment.
 */
public class AutoAligningFrameLayout extends FrameLayout {

	/**
	 * Sum of getLeft() of this view and each ancestor passed on the way to anchorView; it is 0
	 * before the first aligned layout.
	 */
	private int anchorOffset;
	private View anchorView = this;
	private int anchorWidth;
	private ScrollEdge alignment = ScrollEdge.NONE;
	private int anchorNestingLevel;
	private int gravity = 0;

	public AutoAligningFrameLayout(Context context) {
		super(context);
	}

	public AutoAligningFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoAligningFrameLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AutoAligningView, defStyle, 0);

		anchorNestingLevel = a.getInt(
				R.styleable.AutoAligningView_anchorNestingLevel, 0);
		gravity = a.getInt(
				R.styleable.AutoAligningView_gravity, 0);

		a.recycle();

	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		float tx = alignment.computeOffset(this, anchorView, anchorOffset,
				anchorWidth, child.getWidth());

		if (tx == 0) {
			return super.drawChild(canvas, child, drawingTime);
		}

		// Save and restore keep the translation to this one child; a zero offset skips them.
		int saveCount = canvas.save();
		canvas.translate(tx, 0);
		boolean result = super.drawChild(canvas, child, drawingTime);
		canvas.restoreToCount(saveCount);

		return result;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// 1 aligns left, 2 aligns right, anything else disables alignment
		if (gravity == 1)
			alignment = ScrollEdge.LEFT;
		else if (gravity == 2)
			alignment = ScrollEdge.RIGHT;
		else
			alignment = ScrollEdge.NONE;

		if (alignment == ScrollEdge.NONE)
			return;

		View anchor = this;
		int anchorOffset = 0;

		// Level 2 adds the left of this view and of its parent and ends on the grandparent; level
		// 0 keeps this view with offset 0. The chain needs anchorNestingLevel + 1 View ancestors,
		// because the anchor's parent is cast too.
		for (int i = 0; i < anchorNestingLevel; i++) {
			anchorOffset += anchor.getLeft();
			anchor = (View) anchor.getParent();
		}

		this.anchorView = anchor;
		this.anchorOffset = anchorOffset;
		this.anchorWidth = ((View) anchor.getParent()).getWidth();
	}
	
	public void setGravity(int gravity) {
		// Gravity is read only in onLayout, hence the new layout pass.
		this.gravity = gravity;
		requestLayout();
	}

}
