package com.valsafen.android.api.player;

/**
 * How much of the media the player has at the current position (the HTML media readyState
 * numbers 0 to 4).
 */
public enum ReadyState {
    HAVE_NOTHING(0),
    HAVE_METADATA(1),
    HAVE_CURRENT_DATA(2),
    HAVE_FUTURE_DATA(3),
    HAVE_ENOUGH_DATA(4);

    private final int state;

    ReadyState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * @return the state with this number; an unknown number gives HAVE_NOTHING.
     */
    public static ReadyState from(int state) {
        for (ReadyState value : values()) {
            if (value.state == state) {
                return value;
            }
        }
        return HAVE_NOTHING;
    }
}
