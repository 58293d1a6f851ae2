/*
 * Turns a stream of touch events into drag callbacks that follow one active pointer. A subclass
 * implements onDrag. A down event records the pointer and where it touched. Lifting that pointer
 * while others stay down hands tracking to another pointer, and each move reports the anchor point
 * along with that pointer's current position.
 */
package com.alvavia.alternativeui.widget;

import android.view.MotionEvent;

public abstract class DragGestureDetector {
    private int activePointerId;
    /**
     * Updated only on a down event or a pointer hand-off, never on a move, so onDrag receives the
     * anchor point rather than the previous move position.
     */
    private float lastX, lastY;

    public abstract boolean onDrag(final float startX, final float startY, final float dragX, final float dragY);

    public final boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()&MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
            } break;
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = (event.getAction()&MotionEvent.ACTION_POINTER_INDEX_MASK)>>MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // Index 1 when index 0 lifts, otherwise index 0, so the replacement is a
                    // pointer that is still down.
                    final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
            } break;
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = event.findPointerIndex(activePointerId);
                // The tracked pointer is not in this event, so tracking re-anchors to index 0 and
                // the move returns false without a callback.
                if (pointerIndex == -1) {
                    activePointerId = event.getPointerId(0);
                    break;
                }
                else {
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);
                    return onDrag(lastX, lastY, x, y);
                }
            }
            case MotionEvent.ACTION_UP: {
                activePointerId = -1;
                lastX = lastY = 0;
            } break;
        }
        return false;
    }
}
