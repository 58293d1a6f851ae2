/*
 * Helpers that move selection and focus between views, treating FocusContainer views specially so
 * they can manage their own inner focus. Focus is moved by reading the old view's bounds into a
 * shared rectangle, clearing the old view, then highlighting the new one with those bounds and a
 * direction. Screen bounds come from the view's on-screen location plus its size. The static
 * scratch objects are shared by every call.
 */
package app.focus;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.alternativeui.view.Direction;
import com.alvavia.alternativeui.view.FocusContainer;

public final class FocusUtils {

    /**
     * Reused scratch objects, so each call overwrites what the previous call wrote into them.
     */
    private static final Rect tempRect = new Rect();
    private static final int[] location = new int[2];


    /**
     * Unlike clearFocus, a container here gets applyFocus rather than releaseFocus after being
     * unselected.
     */
    public static void deselect(View view) {
        view.setSelected(false);
        if (!(view instanceof FocusContainer)) {
            return;
        }
        ((FocusContainer) view).applyFocus();
    }


    /**
     * Containers supply their own focus rectangle; any other view reports its whole on-screen box.
     */
    public static void fillBounds(View view, Rect focusedArea) {
        if (view instanceof FocusContainer) {
            ((FocusContainer) view).fillFocusRect(focusedArea);
            return;
        }
        getScreenBounds(view, focusedArea);
    }


    /**
     * Example: a view at screen position (100, 40) that is 200 wide and 50 high gives left 100,
     * right 300, top 40, bottom 90.
     */
    public static void getScreenBounds(View view, Rect bounds) {
        int[] location = FocusUtils.location;
        view.getLocationOnScreen(location);
        bounds.left = location[0];
        bounds.right = bounds.left + view.getWidth();
        bounds.top = location[1];
        bounds.bottom = bounds.top + view.getHeight();
    }


    /**
     * Walks up from the view itself and returns the first one whose measured width or height is
     * positive, or null if the walk reaches a null parent first.
     */
    public static View findMeasuredAncestor(View child) {
        while (child != null) {
            int state = child.getMeasuredWidth();
            if (state > 0) {
                return child;
            }
            state = child.getMeasuredHeight();
            if (state > 0) {
                return child;
            }
            child = (View) child.getParent();
        }
        return null;
    }


    public static void updateFocusBounds(View view, Direction direction, Rect bounds) {
        if (view instanceof FocusContainer) {
            ((FocusContainer) view).setFocus(direction, bounds);
        }
    }


    public static void clearFocus(View view) {
        view.setSelected(false);
        if (!(view instanceof FocusContainer)) {
            return;
        }
        ((FocusContainer) view).releaseFocus();
    }


    /**
     * Differs from highlight only in calling moveFocus rather than setFocus on a container.
     */
    public static void focus(View view, Direction direction, Rect bounds) {
        view.setSelected(true);
        if (!(view instanceof FocusContainer)) {
            return;
        }
        ((FocusContainer) view).moveFocus(direction, bounds);
    }


    public static void highlight(View view, Direction direction, Rect bounds) {
        view.setSelected(true);
        if (!(view instanceof FocusContainer)) {
            return;
        }
        ((FocusContainer) view).setFocus(direction, bounds);
    }


    /**
     * With no previous focus the whole root view's screen box is used as the starting rectangle.
     */
    public static void computeBounds(ViewGroup root, View oldFocus, Rect bounds) {
        if (oldFocus == null) {
            getScreenBounds(root, bounds);
            return;
        }
        fillBounds(oldFocus, bounds);
    }


    /**
     * Returns false and changes nothing if either view is null.
     */
    public static boolean moveFocus(View oldFocus, View newFocus, Direction direction) {
        if (oldFocus == null || newFocus == null) {
            return false;
        }

        // Clear old information
        Rect tempRect = FocusUtils.tempRect;
        // Bounds must be read before clearFocus, because releasing a container may change the
        // rectangle it reports.
        fillBounds(oldFocus, tempRect);
        clearFocus(oldFocus);

        // Apply new bounds
        highlight(newFocus, direction, tempRect);

        return true;
    }



}
