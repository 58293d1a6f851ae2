package app.network;

import android.graphics.Bitmap;
import app.challenge.ChallengeInfo;
import app.challenge.ManualInputAction;
import app.model.ResultSummary;
import app.settings.Setting;
import app.settings.UserAccount;

public interface Gallery {
    void loadGalleryItem(long id, GalleryOwnerListener listener);
    void subscribeGallery(GalleryOwnerListener listener);
    void loadGalleryList(GalleryListListener listener);
    void uploadGalleryItem(Setting setting, ChallengeInfo challengeInfo, GalleryEditListener listener);
    void createGalleryAlbum(UserAccount account, ManualInputAction action, GalleryItemListener listener);
    void loadGalleryAlbum(UserAccount account, GalleryItemListener listener);
    void setGalleryCover(UserAccount account, Setting setting, Bitmap cover, GalleryEditListener listener);
    void renameGalleryItem(UserAccount account, Setting setting, String name, GalleryEditListener listener);
    void moveGalleryItem(UserAccount account, Setting setting, ManualInputAction action, GalleryEditListener listener);
    void addGalleryItem(UserAccount account, Setting setting, GalleryEditListener listener);
    /**
     * Visibility changes are answered through GalleryListListener, not an edit listener.
     */
    void setGalleryVisibility(boolean visible, GalleryListListener listener);

    interface GalleryOwnerListener {
        void onGalleryOwnerLoaded(UserAccount account);
        void onGalleryOwnerError(ResultSummary summary);
    }

    interface GalleryItemListener {
        void onGalleryAlbumLoaded(UserAccount account);
        void onGalleryAlbumUpdated(UserAccount account, ManualInputAction action);
        /**
         * Album errors carry the UserAccount for the same reason.
         */
        void onGalleryAlbumError(UserAccount account, ResultSummary summary);
    }

    interface GalleryListListener {
        /**
         * The list comes with a separate int count alongside the array.
         */
        void onGalleryListLoaded(UserAccount[] accounts, int count);
        void onGalleryListError(ResultSummary summary);
    }

    /**
     * Upload, cover, rename, move and add all answer through this listener, so one implementation
     * sees every edit result.
     */
    interface GalleryEditListener {
        void onGalleryItemLoaded(Setting setting);
        void onGalleryItemMoved(Setting setting, ManualInputAction action);
        void onGalleryItemUploaded(Setting setting, ChallengeInfo challengeInfo);
        /**
         * The Setting is passed back with the error so a shared listener can tell which edit
         * failed.
         */
        void onGalleryItemError(Setting setting, ResultSummary summary);
        void onGalleryItemRemoved(Setting setting);
    }
}
