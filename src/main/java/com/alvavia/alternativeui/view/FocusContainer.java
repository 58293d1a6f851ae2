/*
 * A view that holds a focused child and lets parents move, set, apply and release that focus.
 */
package com.alvavia.alternativeui.view;

import android.graphics.Rect;

public interface FocusContainer {
    public void fillFocusRect(Rect bounds);
    public void moveFocus(Direction direction, Rect from);
    public void setFocus(Direction direction, Rect within);
    public void applyFocus();
	public boolean hasChildViews();
	public void releaseFocus();
}
