package app.player.core;

import com.alvavia.android.flowpanama.R;

import app.player.PlayerState2;

/**
 * The three connection errors each get their own message, and any other error gets the generic
 * one. The original PlayerState2 is passed on so the subclass can still inspect it.
 */
final class PlaybackErrorHandler implements ErrorReporter {

    private final PlayerState2 error;
    private final String detail;
    private final int errorCode;

    PlaybackErrorHandler(PlayerState2 error, String detail) {
        this.error = error;
        this.errorCode = 0;
        this.detail = detail;
    }

    @Override
    public final void report(BasePlayer handler) {
        int messageId;
        if (error == PlayerState2.CONNECTION_ERROR) {
            messageId = R.string.player_error_message_connection_failure;
        } else if (error == PlayerState2.CONNECTION_TIMEOUT) {
            messageId = R.string.player_error_message_connection_timeout;
        } else if (error == PlayerState2.CONNECTION_LOST) {
            messageId = R.string.player_error_message_connection_lost;
        } else {
            messageId = R.string.player_error_message_playback;
        }
        handler.onPlaybackError(error, messageId, detail);
    }

}
