package app.network;

import android.graphics.Bitmap;
import app.challenge.StepActionBase;
import app.model.NameValuePair;
import app.model.ResultSummary;
import app.user.AccountInfo;
import app.user.UserRole;

public interface Renderer {
    void uploadAvatar(long userId, Bitmap image, RendererPlayListener listener);
    void addUserToGroup(AccountInfo accountInfo, UserRole userRole, RendererSessionListener listener);
    void updateUserAttribute(long userId, NameValuePair attribute, RendererFrameListener listener);
    void updateAvatarUrl(long userId, String avatarUrl, RendererPlayListener listener);
    void updatePin(long userId, String pin, RendererStateListener listener);
    void removeUserFromGroup(long userId, RendererStopListener listener);

    interface RendererFrameListener {
        void onUserAttributeUpdated(NameValuePair attribute);
        /**
         * The attribute is passed back with the error so the failing attribute can be identified.
         */
        void onUserAttributeUpdateError(NameValuePair attribute, ResultSummary summary);
    }

    /**
     * uploadAvatar and updateAvatarUrl share this listener, so it cannot tell which call completed.
     */
    interface RendererPlayListener {
        void onAvatarUpdated();
        void onAvatarUpdateError(ResultSummary summary);
    }

    interface RendererSessionListener {
        void onUserAdded(AccountInfo accountInfo);
        /**
         * Add-user errors pass the AccountInfo back with the summary.
         */
        void onAddUserError(AccountInfo accountInfo, ResultSummary summary);
    }

    interface RendererStateListener {
        /**
         * A PIN update ends in one of three callbacks: updated, failed with a ResultSummary, or
         * challenged with a step action.
         */
        void onPinUpdated();
        void onPinUpdateError(ResultSummary summary);
        void onPinUpdateChallenged(StepActionBase action);
    }

    interface RendererStopListener {
        void onUserRemoved();
        void onRemoveUserError(ResultSummary summary);
    }
}
