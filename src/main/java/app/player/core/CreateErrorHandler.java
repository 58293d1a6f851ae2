/*
 * Turns a failed initialization step into an error message. DRM initialization gets its own string
 * resource and every other step gets the generic creation message; either one goes to showError
 * together with the detail text.
 */
package app.player.core;

import com.alvavia.android.flowpanama.R;

import app.player.InitStep;

final class CreateErrorHandler implements ErrorReporter {

    private final InitStep error;
    private final String detail;
    private final int errorCode;

    CreateErrorHandler(InitStep error, String detail) {
        this.error = error;
        this.errorCode = 0;
        this.detail = detail;
    }

    @Override
    public final void report(BasePlayer listener) {
        int errorNoticeId;
        if (error == InitStep.DRM_INITIALIZATION) {
            errorNoticeId = R.string.player_error_message_drm_creation;
        } else {
            errorNoticeId = R.string.player_error_message_creation;
        }
        listener.showError(errorNoticeId, detail);
    }

}
