/*
 * Draws a centred horizontal row of positionCount drawables, using the active one at
 * activePosition and the inactive one elsewhere, with gap pixels between them. Each drawable is
 * sized from its attribute if set, else from its intrinsic size, else from a density-based
 * default. Both setters invalidate the view so the next onDraw uses the new values.
 */
package com.alvavia.alternativeui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import resources.R;

/**
 * A generic positional indicator for ViewPager implementations, that supports fixed size drawables.
 */
public class ViewPagerIndicator extends View {

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The fallback size uses scaledDensity, so the 12-unit default follows the user's font
        // scale the same way sp units do.
        float density = metrics.scaledDensity;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);

        inactiveDrawable = a.getDrawable(R.styleable.ViewPagerIndicator_inactiveDrawable);
        inactiveWidth = resolveWidth(a, R.styleable.ViewPagerIndicator_inactiveWidth, inactiveDrawable, density);
        inactiveHeight = resolveHeight(a, R.styleable.ViewPagerIndicator_inactiveHeight, inactiveDrawable, density);
        // Bounds are fixed here at the origin; onDraw places each drawable by translating the
        // canvas instead of changing its bounds.
        inactiveDrawable.setBounds(0, 0, inactiveWidth, inactiveHeight);

        activeDrawable = a.getDrawable(R.styleable.ViewPagerIndicator_activeDrawable);
        activeWidth = resolveWidth(a, R.styleable.ViewPagerIndicator_activeWidth, activeDrawable, density);
        activeHeight = resolveHeight(a, R.styleable.ViewPagerIndicator_activeHeight, activeDrawable, density);
        activeDrawable.setBounds(0, 0, activeWidth, activeHeight);

        gap = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_gap, 0);

        a.recycle();
    }

    private static int resolveWidth(TypedArray a, int widthAttr, Drawable drawable, float density) {
        int width = a.getDimensionPixelSize(widthAttr, 0);
        // For example, with no width attribute, an intrinsic width of -1 and a density of 2, the
        // width becomes 24.
        if (width == 0) width = drawable.getIntrinsicWidth();
        if (width <= 0) width = Math.round(12 * density);
        return width;
    }

    private static int resolveHeight(TypedArray a, int heightAttr, Drawable drawable, float density) {
        int height = a.getDimensionPixelSize(heightAttr, 0);
        if (height == 0) height = drawable.getIntrinsicHeight();
        if (height <= 0) height = Math.round(12 * density);
        return height;
    }

    private int positionCount;
    private int activePosition;
    private final Drawable activeDrawable;
    private final Drawable inactiveDrawable;
    private final int activeWidth;
    private final int activeHeight;
    private final int inactiveWidth;
    private final int inactiveHeight;
    private final int gap;

    @Override protected void onDraw(Canvas canvas) {
        // With no positions, nothing is drawn.
        if (positionCount == 0) return;

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        int save = canvas.save();
        // With 5 positions, an active width of 20, an inactive width of 10 and a gap of 8, the row
        // is 20 + 40 + 32 = 92 px, so in a 200 px view it starts at 54.
        final int totalWidth = activeWidth + inactiveWidth * (positionCount - 1) + gap * (positionCount - 1);
        int left = (viewWidth - totalWidth) / 2;
        // top holds the vertical translation applied so far, so each step adds only the difference
        // needed to centre the next drawable.
        int top = 0;

        for (int i = 0; i < positionCount; i++) {
            final Drawable d;
            final int adjustLeftBy;
            final int adjustTopBy;
            if (i == activePosition) {
                d = activeDrawable;
                adjustTopBy = (viewHeight - activeHeight) / 2 - top;
                adjustLeftBy = activeWidth + gap;
            }
            else {
                d = inactiveDrawable;
                adjustTopBy = (viewHeight - inactiveHeight) / 2 - top;
                adjustLeftBy = inactiveWidth + gap;
            }
            top += adjustTopBy;
            // canvas translations accumulate, so only the offset to the previous drawable is applied
            canvas.translate(left, adjustTopBy);
            d.draw(canvas);
            // The next horizontal step is the width of the drawable just drawn plus the gap.
            left = adjustLeftBy;
        }
        // Restoring to the saved count undoes all the translations made in the loop.
        canvas.restoreToCount(save);
    }

    public void setActivePositionIndex(int activeIndex) {
        // The index is not range-checked; one that matches no position draws every slot with the
        // inactive drawable.
        this.activePosition = activeIndex;
        invalidate();
    }

    public void setPositionCount(int count) {
        this.positionCount = count;
        invalidate();
    }
}
