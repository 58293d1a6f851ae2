/*
 * Draws its image clipped to an oval that fills the padded content area, ringed by a border whose
 * color a ColorStateList picks from the pressed, selected and activated states. createCircleBitmap
 * renders the image, mask and border into one cached bitmap. The bitmap is rebuilt on layout, in
 * every image setter and on each of those three state changes. onDraw only copies the bitmap at
 * the padding offset and skips ImageView's own drawing. All drawing shares one Paint, so each step
 * sets its transfer mode first.
 */
package com.alvavia.alternativeui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import resources.R;

public class CircleImageView extends ImageView {

	private static final PorterDuffXfermode SRC_IN_XFERMODE = new PorterDuffXfermode(
	    PorterDuff.Mode.SRC_IN);

	private static final PorterDuffXfermode SRC_OVER_XFERMODE = new PorterDuffXfermode(
	    PorterDuff.Mode.SRC_OVER);

	private static final PorterDuffXfermode SRC_XFERMODE = new PorterDuffXfermode(
	    PorterDuff.Mode.SRC);

	// STATE SETS

	private static final int[] EMPTY_STATE = {};
	private static final int[] SELECTED_STATE = { android.R.attr.state_selected };
	private static final int[] PRESSED_STATE = { android.R.attr.state_pressed };
	private static final int[] ACTIVATED_STATE = { android.R.attr.state_activated };

	private static final int[] PRESSED_SELECTED_STATE = {
		android.R.attr.state_pressed, android.R.attr.state_selected };
	private static final int[] PRESSED_ACTIVATED_STATE = {
		android.R.attr.state_pressed, android.R.attr.state_activated };

	private final Paint paint = new Paint();
	private float borderWidth = 6.0f;
	/**
	 * Used when no border color attribute is set, and as the fallback for states the list lacks.
	 */
	private ColorStateList borderColor = ColorStateList.valueOf(0xFF888888);

	/**
	 * Null until a layout with a sized drawable and content area exists; while it is null, onDraw
	 * draws nothing.
	 */
	private Bitmap circleBitmap;

	{
		initPaint();
	}

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);
	}

	private Bitmap createCircleBitmap() {
		final Drawable source = getDrawable();

		final int width = getWidth() - getPaddingLeft() - getPaddingRight();
		final int height = getHeight() - getPaddingTop() - getPaddingBottom();

		// Returns null when there is no drawable, when the drawable has no intrinsic size, such as
		// a plain color, or when the view is not yet laid out.
		if (source == null || source.getIntrinsicWidth() <= 0
		    || source.getIntrinsicHeight() <= 0 || width <= 0 || height <= 0)
			return null;

		// draw source bitmap

		final Bitmap srcBitmap = Bitmap.createBitmap(
		    source.getIntrinsicWidth(), source.getIntrinsicHeight(),
		    Bitmap.Config.ARGB_8888);
		final Canvas srcCanvas = new Canvas(srcBitmap);
		// The drawable draws with its current bounds onto a bitmap of its intrinsic size.
		source.draw(srcCanvas);

		// draw circle bitmap

		final Bitmap circleBitmap = Bitmap.createBitmap(width, height,
		    Bitmap.Config.ARGB_8888);
		final Canvas circleCanvas = new Canvas(circleBitmap);
		final float strokeWidth = borderWidth;
		final float strokeWidthBy2 = strokeWidth / 2.0f;

		float adjustWidth;

		// The mask is inset by less than the stroke, so its edge falls under the border band. A 6
		// px border insets the mask by 4 px, while the border oval, inset 3 px with a 6 px stroke,
		// covers 0 to 6 px from each side.
		if (strokeWidth >= 2.0f) {
			adjustWidth = strokeWidth - 2.0f;
		} else if (strokeWidth >= 1.0f) {
			adjustWidth = strokeWidth - 1.0f;
		} else {
			adjustWidth = strokeWidth;
		}

		// draw circle mask

		final RectF bounds = new RectF();
		bounds.left = adjustWidth;
		bounds.right = width - adjustWidth;
		bounds.top = adjustWidth;
		bounds.bottom = height - adjustWidth;

		// SRC writes opaque black inside the oval and leaves the rest transparent.
		paint.setXfermode(SRC_XFERMODE);
		paint.setColor(0xFF000000);
		paint.setStyle(Paint.Style.FILL);
		circleCanvas.drawOval(bounds, paint);

		// copy source bitmap to dest bitmap masked
		
		final Rect srcBounds = new Rect(0, 0, srcBitmap.getWidth(),
		    srcBitmap.getHeight());

		// SRC_IN keeps the image only where the mask is opaque; the image is stretched to the mask
		// bounds whatever its aspect ratio.
		paint.setXfermode(SRC_IN_XFERMODE);
		circleCanvas.drawBitmap(srcBitmap, srcBounds, bounds, paint);

		// draw circle border outline

		bounds.left = strokeWidthBy2;
		bounds.right = width - strokeWidthBy2;
		bounds.top = strokeWidthBy2;
		bounds.bottom = height - strokeWidthBy2;

		final int borderColor = this.borderColor.getColorForState(
		    getBorderState(), 0xFF888888);

		paint.setXfermode(SRC_XFERMODE);
		paint.setColor(borderColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		circleCanvas.drawOval(bounds, paint);

		return circleBitmap;
	}

	/**
	 * The order of the checks sets priority: pressed with selected beats pressed with activated,
	 * so all three flags give PRESSED_SELECTED_STATE.
	 */
	private int[] getBorderState() {
		final boolean pressed = isPressed();
		final boolean selected = isSelected();
		final boolean activated = isActivated();

		if (pressed && selected)
			return PRESSED_SELECTED_STATE;
		if (pressed && activated)
			return PRESSED_ACTIVATED_STATE;
		if (pressed)
			return PRESSED_STATE;
		if (selected)
			return SELECTED_STATE;
		if (activated)
			return ACTIVATED_STATE;

		return EMPTY_STATE;
	}

	private void initPaint() {
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
		    R.styleable.CircleImageView);

		// getDimension returns pixels, and the 6.0f default is in pixels too.
		borderWidth = a.getDimension(
		    R.styleable.CircleImageView_circleBorderWidth, 6.0f);
		ColorStateList color = a.getColorStateList(R.styleable.CircleImageView_circleBorderColor);

		if (color != null)
			borderColor = color;
		
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final Bitmap circleBitmap = this.circleBitmap;

		if (circleBitmap == null)
			return;

		// SRC_OVER blends the bitmap over what lies behind it; otherwise the paint would still
		// hold SRC from the last rebuild.
		paint.setXfermode(SRC_OVER_XFERMODE);
		canvas.drawBitmap(circleBitmap, getPaddingLeft(), getPaddingTop(), paint);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
	    int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// createCircleBitmap returns null when there is no drawable or it has no size.
		circleBitmap = createCircleBitmap();
	}

	@Override
	public void setActivated(boolean activated) {
		super.setActivated(activated);
		// Rebuilt because the border color depends on this state, then invalidated to show it;
		// setPressed and setSelected do the same.
		circleBitmap = createCircleBitmap();
		invalidate();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		circleBitmap = createCircleBitmap();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		circleBitmap = createCircleBitmap();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		circleBitmap = createCircleBitmap();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		circleBitmap = createCircleBitmap();
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		circleBitmap = createCircleBitmap();
		invalidate();
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		circleBitmap = createCircleBitmap();
		invalidate();
	}
}
