package com.valsafen.android.api.player.track.texttrack;

/**
 * How far a text track's cues have loaded (the HTML track readyState numbers 0 to 3).
 */
public enum TextTrackReadyState {
    NONE(0),
    LOADING(1),
    LOADED(2),
    ERROR(3);

    private final int state;

    TextTrackReadyState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * @return the state with this number; an unknown number gives NONE.
     */
    public static TextTrackReadyState from(int state) {
        for (TextTrackReadyState value : values()) {
            if (value.state == state) {
                return value;
            }
        }
        return NONE;
    }
}
