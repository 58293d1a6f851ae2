package app.network;

import android.graphics.Bitmap;
import app.challenge.ChallengeInfo;
import app.challenge.ManualInputAction;
import app.model.ResultSummary;
import app.settings.Setting;
import app.settings.UserAccount;

public interface Gallery {
    void loadUser(long id, GalleryOwnerListener listener);
    void loadSessionUser(GalleryOwnerListener listener);
    void loadUsers(GalleryListListener listener);
    void submitLocalChallenge(Setting setting, ChallengeInfo challengeInfo, GalleryEditListener listener);
    void submitDeleteUserChallenge(UserAccount account, ManualInputAction action, GalleryItemListener listener);
    void deleteUser(UserAccount account, GalleryItemListener listener);
    void submitImageValue(UserAccount account, Setting setting, Bitmap image, GalleryEditListener listener);
    void submitValue(UserAccount account, Setting setting, String value, GalleryEditListener listener);
    void submitChallengeAnswer(UserAccount account, Setting setting, ManualInputAction action, GalleryEditListener listener);
    void updateSetting(UserAccount account, Setting setting, GalleryEditListener listener);
    /**
     * Like loadUsers(listener), answered through GalleryListListener; images are left out, and
     * the current user id is added only when isCloud is false.
     */
    void loadUsers(boolean isCloud, GalleryListListener listener);

    interface GalleryOwnerListener {
        void onUserLoaded(UserAccount account);
        void onUserError(ResultSummary summary);
    }

    interface GalleryItemListener {
        void onUserDeleted(UserAccount account);
        void onUserDeleteChallenged(UserAccount account, ManualInputAction action);
        /**
         * Delete errors carry the UserAccount for the same reason.
         */
        void onUserDeleteError(UserAccount account, ResultSummary summary);
    }

    interface GalleryListListener {
        /**
         * The users come with the number of profiles that may still be added (remainingProfiles).
         */
        void onUsersLoaded(UserAccount[] accounts, int remainingProfiles);
        void onUsersError(ResultSummary summary);
    }

    /**
     * submitLocalChallenge, submitImageValue, submitValue, submitChallengeAnswer and updateSetting
     * all answer through this listener, so one implementation sees every edit result.
     */
    interface GalleryEditListener {
        void onSettingValueRequired(Setting setting);
        void onSettingChallengeRequired(Setting setting, ManualInputAction action);
        void onSettingLocalChallengeRequired(Setting setting, ChallengeInfo challengeInfo);
        /**
         * The Setting is passed back with the error so a shared listener can tell which edit
         * failed.
         */
        void onSettingUpdateError(Setting setting, ResultSummary summary);
        void onSettingUpdated(Setting setting);
    }
}
