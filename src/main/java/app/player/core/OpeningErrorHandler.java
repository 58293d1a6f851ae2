/*
 * Maps an opening ErrorCode2 to a notice string. The two invalid-stream codes share the streaming
 * message; the download, license, DRM and unsupported-output codes each get their own; any other
 * code falls back to the playback message. The result goes to showNotice with the detail text, so
 * opening failures appear as notices rather than through showError.
 */
package app.player.core;

import com.alvavia.android.flowpanama.R;

import app.player.ErrorCode2;

final class OpeningErrorHandler implements ErrorReporter {

    private final ErrorCode2 error;
    private final String detail;
    private final int errorCode;

    OpeningErrorHandler(ErrorCode2 error, String detail) {
        this.error = error;
        this.errorCode = 0;
        this.detail = detail;
    }

    @Override
    public final void report(BasePlayer handler) {
        int noticeResId;
        if (error == ErrorCode2.INVALID_STREAM || error == ErrorCode2.INVALID_STREAM_URI) {
            noticeResId = R.string.player_error_message_streaming;
        } else if (error == ErrorCode2.DOWNLOAD_ERROR) {
            noticeResId = R.string.player_error_message_download;
        } else if (error == ErrorCode2.LICENSE_ERROR) {
            noticeResId = R.string.player_error_message_license;
        } else if (error == ErrorCode2.DRM_ERROR) {
            noticeResId = R.string.player_error_message_drm_fail;
        } else if (error == ErrorCode2.UNSUPPORTED_OUTPUT_DEVICE) {
            noticeResId = R.string.player_error_message_unsupported_display;
        } else {
            noticeResId = R.string.player_error_message_playback;
        }
        handler.showNotice(noticeResId, detail);
    }

}
