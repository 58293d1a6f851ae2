/*
 * Adds a checked flag to an ImageView and exposes it as state_checked in the drawable state, so a
 * state list drawable can show a checked image.
 */
package com.alvavia.alternativeui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class CheckboxImageView extends ImageView implements Checkable {
	private static final int[] CHECKED_STATE = { android.R.attr.state_checked };

	private boolean checked;

	public CheckboxImageView(Context context) {
		super(context);
	}

	public CheckboxImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CheckboxImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();

		// Pushes the new state into the image drawable and redraws; without an image there is
		// nothing to update.
		Drawable d = getDrawable();
		if (d == null)
			return;

		d.setState(getDrawableState());
		invalidate();
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved so that state_checked fits when it is merged.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE);
		}
		return drawableState;
	}

	@Override
	public void setChecked(boolean isChecked) {
		// An unchanged value returns early; a change rebuilds the drawable state, which reaches
		// the image through drawableStateChanged.
		if (checked == isChecked)
			return;

		checked = isChecked;
		refreshDrawableState();
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

}
