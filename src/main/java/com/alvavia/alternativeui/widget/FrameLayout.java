/*
 * Turns a frame layout into a focus container that tracks one focused child and routes key presses
 * through it. setFocus picks a child with a FocusDirection search inside a source rectangle.
 * moveFocus calls setFocus while nothing is focused and otherwise passes the move on to the child.
 * onKeyDown lets the child handle the key first, then tries a click on the centre key, and last
 * moves focus to the neighbour that FocusDirection finds. The focusedChild field is the state they
 * share, and releaseFocus sets it back to null so that the next moveFocus starts again through
 * setFocus.
 */
package com.alvavia.alternativeui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import app.focus.FocusUtils;
import com.alvavia.alternativeui.view.Direction;
import com.alvavia.alternativeui.view.FocusContainer;

public class FrameLayout extends android.widget.FrameLayout
    implements FocusContainer {

  /**
   * Null while no child holds focus. setFocus and a successful directional move in onKeyDown
   * assign it, and releaseFocus clears it.
   */
  private View focusedChild;

  public FrameLayout(Context context) {
    super(context);
  }

  public FrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final void setFocus(Direction direction, Rect sourceRect) {
    com.alvavia.alternativeui.widget.FocusDirection focusDir = com.alvavia.alternativeui.widget.FocusDirection.fromDirection(direction);
 
    // The old child is handed to clearFocus before the field is overwritten, because after the
    // assignment below there is no reference left to it.
    if (focusedChild != null) {
      FocusUtils.clearFocus(focusedChild);
    }

    // The search may return null, for example when no child lies in that direction. The field then
    // stays null and the next moveFocus runs setFocus again.
    focusedChild = focusDir.findNextFocusInRect(this, sourceRect);
 
    if (focusedChild != null) {
      FocusUtils.highlight(focusedChild, direction, sourceRect);
    }
  }

  @Override
  public final void moveFocus(Direction direction, Rect sourceRect) {
    // With no current child, a move works like a fresh setFocus from the same direction and
    // rectangle.
    if (focusedChild == null) {
      setFocus(direction, sourceRect);
    } else {
      FocusUtils.focus(focusedChild, direction, sourceRect);
    }
 }

  @Override
  public final void applyFocus() {
    if (focusedChild == null) {
      return;
    }
    FocusUtils.deselect(focusedChild);
  }

  @Override
  public final void releaseFocus() {
    if (focusedChild == null) {
      return;
    }
    FocusUtils.clearFocus(focusedChild);
    focusedChild = null;
  }

  @Override
  public void dispatchSetSelected(boolean flag) {
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (focusedChild == null) {
      return super.onKeyDown(keyCode, event);
    }
    // The child's onKeyDown always runs, but its true result ends handling only for a nested
    // FocusContainer. A plain view that returns true still falls through to the click and movement
    // checks below.
    if ( focusedChild.onKeyDown(keyCode, event) 
        && focusedChild instanceof FocusContainer ) {
      return true;
    }
    if ( keyCode == KeyEvent.KEYCODE_DPAD_CENTER
         && focusedChild.performClick() ) {
      return true;
    }
    // Keys that map to no direction are left to the superclass. A directional key whose move fails
    // returns false instead of going to the superclass.
    Direction direction = Direction.fromKeyCode(keyCode);
    if (direction == null) {
      return super.onKeyDown(keyCode, event);
    }
    com.alvavia.alternativeui.widget.FocusDirection focusDir = com.alvavia.alternativeui.widget.FocusDirection.fromDirection(direction);
    View nextFocus = focusDir.findNextFocusFromView(this, focusedChild);
    // focusedChild is replaced only when FocusUtils.moveFocus reports success, so on failure the
    // old child stays focused.
    if ( FocusUtils.moveFocus(focusedChild, nextFocus, direction) ) {
      focusedChild = nextFocus;
      return true;
    }
    return false;
  }

  @Override
  public final void fillFocusRect(Rect outRect) {
    // focusedChild is passed as it is, even when it is null because nothing is focused.
    FocusUtils.computeBounds(this, focusedChild, outRect);
  }

  @Override
  public final boolean hasChildViews() {
    return (getChildCount() > 0);
  }
}
