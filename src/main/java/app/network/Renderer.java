package app.network;

import android.graphics.Bitmap;
import app.challenge.StepActionBase;
import app.model.NameValuePair;
import app.model.ResultSummary;
import app.user.AccountInfo;
import app.user.UserRole;

public interface Renderer {
    void renderFrame(long id, Bitmap frame, RendererPlayListener listener);
    void renderPair(AccountInfo accountInfo, UserRole userRole, RendererSessionListener listener);
    void renderSurface(long id, NameValuePair surface, RendererFrameListener listener);
    void renderText(long id, String text, RendererPlayListener listener);
    void renderTextState(long id, String text, RendererStateListener listener);
    void stopRender(long id, RendererStopListener listener);

    interface RendererFrameListener {
        void onRenderFrame(NameValuePair frame);
        /**
         * The frame is passed back with the error so the failing surface can be identified.
         */
        void onRenderFrameError(NameValuePair frame, ResultSummary summary);
    }

    /**
     * renderFrame and renderText share this listener, so it cannot tell which call completed.
     */
    interface RendererPlayListener {
        void onRenderPlayed();
        void onRenderPlayError(ResultSummary summary);
    }

    interface RendererSessionListener {
        void onRenderPairLoaded(AccountInfo accountInfo);
        /**
         * Pair errors pass the AccountInfo back with the summary.
         */
        void onRenderPairError(AccountInfo accountInfo, ResultSummary summary);
    }

    interface RendererStateListener {
        /**
         * State requests have two failure callbacks: one with no ResultSummary and one with it.
         */
        void onRenderStateError();
        void onRenderStateFailed(ResultSummary summary);
        void onRenderStateLoaded(StepActionBase action);
    }

    interface RendererStopListener {
        void onRenderStopped();
        void onRenderStopError(ResultSummary summary);
    }
}
