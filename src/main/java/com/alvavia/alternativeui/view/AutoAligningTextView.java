/*
 * Shifts its drawn text horizontally by an offset that ScrollEdge computes from an anchor
 * ancestor, the offset to it, its parent's width and the measured text width. onLayout derives the
 * alignment from the TextView gravity and finds the anchor by climbing anchorNestingLevel parents.
 * onDraw applies the cached result. setText keeps textWidth current between layouts.
 */
package com.alvavia.alternativeui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import resources.R;

/**
 * Translates its text horizontally by the offset computed for the
 * alignment given by its gravity.
 */
public class AutoAligningTextView extends TextView {

	private int anchorNestingLevel;
	/**
	 * Width of the whole text measured as one line with the current paint.
	 */
	private float textWidth;
	private int anchorOffset;
	private View anchorView = this;
	private int anchorWidth;
	private ScrollEdge alignment = ScrollEdge.NONE;

	/**
	 * No attributes are read here, so anchorNestingLevel stays 0 and this view is its own anchor.
	 */
	public AutoAligningTextView(Context context) {
		super(context);
	}

	public AutoAligningTextView(Context context, AttributeSet attr) {
		super(context, attr);
		readAttributes(context, attr, 0);
	}

	public AutoAligningTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs, defStyle);
	}

	private void readAttributes(Context context, AttributeSet attrs,
			int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AutoAligningView, defStyle, 0);

		anchorNestingLevel = a.getInt(
				R.styleable.AutoAligningView_anchorNestingLevel, 0);

		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float tx = alignment.computeOffset(this, anchorView, anchorOffset,
				anchorWidth, textWidth);

		if (tx == 0) {
			super.onDraw(canvas);
			return;
		}

		int saveCount = canvas.save();
		canvas.translate(tx, 0);
		super.onDraw(canvas);
		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		int gravity = getGravity();

		// LEFT is tested first. CENTER_HORIZONTAL matches neither mask and gives NONE, so the text
		// is drawn unshifted.
		if ((gravity & Gravity.LEFT) == Gravity.LEFT)
			alignment = ScrollEdge.LEFT;
		else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT)
			alignment = ScrollEdge.RIGHT;
		else
			alignment = ScrollEdge.NONE;

		if (alignment == ScrollEdge.NONE)
			return;

		View anchor = this;
		int anchorOffset = 0;

		// The same climb as in AutoAligningFrameLayout: the left of this view and of each ancestor
		// passed is summed, and the anchor's parent must be a View.
		for (int i = 0; i < anchorNestingLevel; i++) {
			anchorOffset += anchor.getLeft();
			anchor = (View) anchor.getParent();
		}

		this.anchorView = anchor;
		this.anchorOffset = anchorOffset;
		this.anchorWidth = ((View) anchor.getParent()).getWidth();

		CharSequence text = getText();
		Paint paint = getPaint();
		// Remeasured here so that textWidth follows paint changes, such as text size, made after
		// setText.
		textWidth = paint.measureText(text, 0, text.length());
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		Paint paint = getPaint();
		// a null text is shown as empty text
		textWidth = text == null ? 0 : paint.measureText(text, 0, text.length());
	}
}
