/*
 * A toolbar progress indicator: a single centred ImageView shows a circular progress drawable on a
 * filled disc, both coloured from the toolbarProgressColor attribute. It extends this package's
 * focus-tracking FrameLayout. The drawable is kept in a public final field so that code holding
 * the view can reach it after construction.
 */
package com.alvavia.alternativeui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import resources.R;

public class ToolbarProgressView extends FrameLayout {

    public final CircularProgressDrawable progressDrawable;

    public ToolbarProgressView(final Context context) {
        this(context, null);
    }

    public ToolbarProgressView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarProgressView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // load custom attributes
        final TypedArray attributes = context
                .obtainStyledAttributes(attrs, R.styleable.ToolbarProgressView);
        // Falls back to the given opaque colour when the attribute is not set.
        final int progressColor = attributes.getColor(
                R.styleable.ToolbarProgressView_toolbarProgressColor, 0xFFFAFAFA);
        // The color has already been copied into a local, so the array can be recycled here before
        // it is used.
        attributes.recycle();

        // A round disc of the progress color behind the spinning ring.
        final ImageView progressDrawer = new ImageView(context);
        final ShapeDrawable disc = new ShapeDrawable(new OvalShape());
        disc.getPaint().setColor(progressColor);
        progressDrawer.setBackground(disc);

        progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
        // Uses the same color as the disc behind it.
        progressDrawable.setBackgroundColor(progressColor);
        progressDrawable.setAlpha(255);

        progressDrawer.setImageDrawable(progressDrawable);

        // The only child, centered within this view.
        // The spinner has no size of its own, so the disc takes the platform's 40 dp.
        final int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        addView(progressDrawer, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

}
