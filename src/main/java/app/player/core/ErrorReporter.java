package app.player.core;

/**
 * A player failure kept in PlayerState2.error, so that start() can show it again to a new screen.
 */
public interface ErrorReporter {

    /**
     * Shows the failure through the player's hooks (showError, showNotice or onPlaybackError).
     */
    void report(BasePlayer handler);
}
