/*
 * Converts Android focus-search constants and D-pad key codes into one of four directions. Forward
 * focus counts as DOWN and backward focus counts as UP. Both lookups read static hash maps that
 * are filled once when the enum class is initialised.
 */
package com.alvavia.alternativeui.view;

import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public enum Direction {
    LEFT, RIGHT, UP, DOWN;

    private static final Map<Integer, Direction> FOCUS_DIRECTIONS;
    static {
        FOCUS_DIRECTIONS = new HashMap<Integer, Direction>();
        FOCUS_DIRECTIONS.put(View.FOCUS_LEFT, LEFT);
        FOCUS_DIRECTIONS.put(View.FOCUS_RIGHT, RIGHT);
        FOCUS_DIRECTIONS.put(View.FOCUS_UP, UP);
        FOCUS_DIRECTIONS.put(View.FOCUS_BACKWARD, UP);
        FOCUS_DIRECTIONS.put(View.FOCUS_DOWN, DOWN);
        FOCUS_DIRECTIONS.put(View.FOCUS_FORWARD, DOWN);
    }

    private static final Map<Integer, Direction> KEY_DIRECTIONS;
    static {
        KEY_DIRECTIONS = new HashMap<Integer, Direction>();
        KEY_DIRECTIONS.put(KeyEvent.KEYCODE_DPAD_LEFT, LEFT);
        KEY_DIRECTIONS.put(KeyEvent.KEYCODE_DPAD_RIGHT, RIGHT);
        KEY_DIRECTIONS.put(KeyEvent.KEYCODE_DPAD_UP, UP);
        KEY_DIRECTIONS.put(KeyEvent.KEYCODE_DPAD_DOWN, DOWN);
    }

    public static Direction fromFocusDirection(int direction) {
        return FOCUS_DIRECTIONS.get(direction);
    }

    /**
     * Any key code other than the four D-pad arrows returns null, and callers such as
     * SlotGridView.onKeyDown rely on that to hand other keys back to default handling.
     */
    public static Direction fromKeyCode(int keyCode) {
        return KEY_DIRECTIONS.get(keyCode);
    }
}
