package com.alvavia.alternativeui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.u_2;
import android.support.v4.widget.v_2;
import android.util.AttributeSet;
import android.view.Gravity;
import res.Resources2;

/**
 * FrameLayout here is this package's focus container, not the platform class, so this view takes
 * part in D-pad focus handling.
 */
public class ToolbarProgressView extends FrameLayout {

    public final v_2 progressDrawable;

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
                .obtainStyledAttributes(attrs, Resources2.Styleable.ToolbarProgressView);
        // An opaque default is used when the attribute is absent. The same color is passed to both
        // the child and the drawable.
        final int progressColor = attributes.getColor(
                Resources2.Styleable.ToolbarProgressView_toolbarProgressColor, 0xFFFAFAFA);
        attributes.recycle();

        final u_2 progressDrawer = new u_2(context, progressColor);

        progressDrawable = new v_2(context, progressDrawer);
        progressDrawable.b(progressColor);
        progressDrawable.setAlpha(255);

        progressDrawer.setImageDrawable(progressDrawable);

        // The only child, sized to its content and centered within this view.
        addView(progressDrawer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

}
