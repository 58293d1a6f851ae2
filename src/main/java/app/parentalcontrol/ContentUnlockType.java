package app.parentalcontrol;

import android.content.DialogInterface;

import app.MintApplication;
import app.assets.EpgManager;
import app.challenge.ChallengeInfo;
import app.epg.ProgramItem;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Playlist;
import app.pvr.model.Recording2;
import app.ui.LocalizedMessageMap;
import password.PasswordEnterDialog;
import vod.SeriesSummary;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles parental control logic for {@link MediaItem}s.
 */
enum ContentUnlockType {

    /**
     * Program items are unlocked by clearing their schedule's access restriction; the handler reports
     * the outcome or asks for a PIN.
     */
    EPG(ProgramItem.class) {

        @Override
        public void unlock(RestrictionUi ui, MediaItem content, UnlockListener callback) {
            // Progress is shown before the request, and every handler callback hides it again.
            ui.showProgress();
            final ContentUnlockHandler eventHandler =
                    new ContentUnlockHandler(ui, callback, content);
            final ProgramItem program = (ProgramItem) content;
            EpgManager.getInstance().clearScheduleAccessRestriction(program.scheduleId, eventHandler);
        }

        @Override
        public boolean isRestricted(MediaItem content) {
            final ProgramItem program = (ProgramItem) content;
            return program.restricted;
        }
    },

    /**
     * isRestricted is always false here, so checkUnlock passes these items straight to onUnlocked
     * and unlock is never reached.
     */
    VOD(VodAsset.class) {

        @Override
        public void unlock(RestrictionUi ui, MediaItem content, UnlockListener callback) {

        }

        @Override
        public boolean isRestricted(MediaItem content) {
            return false;
        }
    },

    /**
     * Like VOD, never restricted, so checkUnlock grants series summaries without calling unlock.
     */
    VOD_SERIES(SeriesSummary.class) {

        @Override
        public void unlock(RestrictionUi ui, MediaItem content, UnlockListener callback) {

        }

        @Override
        public boolean isRestricted(MediaItem content) {
            return false;
        }
    },

    /**
     * Recordings follow the program rules through their brief program item and its schedule id.
     */
    PVR(Recording2.class) {

        @Override
        public void unlock(RestrictionUi ui, MediaItem content, UnlockListener callback) {
            final Recording2 recording = (Recording2) content;
            ui.showProgress();
            final ContentUnlockHandler eventHandler =
                    new ContentUnlockHandler(ui, callback, content);
            EpgManager.getInstance().clearScheduleAccessRestriction(recording.brief.scheduleId, eventHandler);
        }

        @Override
        public boolean isRestricted(MediaItem content) {
            final Recording2 recording = (Recording2) content;
            // Delegates to EPG, so a recording is restricted exactly when its brief program is.
            return EPG.isRestricted(recording.brief);
        }
    };

    /**
     * Keyed by exact runtime class; subclasses of the listed classes are not found.
     */
    private static final Map<Class<? extends MediaItem>, ContentUnlockType> typesByClass =
            new HashMap<>();

    static {
        // This block must stay below the map declaration; otherwise typesByClass would still be
        // null here and put would throw NullPointerException.
        for(ContentUnlockType type : values()) {
            typesByClass.put(type.contentClass, type);
        }
    }


    private final Class<? extends MediaItem> contentClass;

    private ContentUnlockType(Class<? extends MediaItem> contentClass) {
        this.contentClass = contentClass;
    }

    /**
     * Gets the restriction handlers for a content item.
     * @param content the content to find restriction handlers of.
     */
    static ContentUnlockType fromContent(MediaItem content) {
        // Returns null for any class not listed, including subclasses; checkUnlock turns null into
        // IllegalArgumentException.
        return typesByClass.get(content.getClass());
    }


    /**
     * Attempts to unlock {@code content} by handling its parental controls.
     * @param ui Ui management helper.
     * @param content content to enable playback for.
     * @param callback used to notify callers of the unlocked content.
     */
    public abstract void unlock(RestrictionUi ui, MediaItem content, UnlockListener callback);

    /**
     * @param content a content
     * @return true if {@code content} is parentally restricted.
     */
    public abstract boolean isRestricted(MediaItem content);


    /**
     * Listener for one unlock attempt. It passes itself to each retry, so the result of every PIN
     * entry returns here.
     */
    static final class ContentUnlockHandler implements Playlist.PlaylistStateListener {

        final RestrictionUi ui;
        private final MintApplication application;
        private final UnlockListener callback;
        private final MediaItem content;

        public ContentUnlockHandler(
                RestrictionUi ui,
                UnlockListener callback,
                MediaItem content) {
            // Captured once; it is null if the view had no context at the time this handler was
            // created.
            this.application = ui.getApplication();
            this.ui = ui;
            this.callback = callback;
            this.content = content;
        }

        @Override
        public void onAccessRestrictionSet(long entityId, boolean restricted) {
            // The entity id from the callback is published as the schedule id.
            application.eventBus.publish(new ScheduleUnblockedEvent(entityId, restricted));
            ui.hideProgress();
            //noinspection ConstantConditions
            final MediaItem copied = content.copy();
            callback.onUnlocked(copied);
        }

        @Override
        public void onAccessRestrictionChallenge(
                final long entityId,
                final boolean restricted,
                final ChallengeInfo info) {
            // Hide progress before prompting; the OK handler shows it again while the PIN is
            // checked.
            ui.hideProgress();

            DialogInterface.OnClickListener clickListener =
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ui.showProgress();

                            PasswordEnterDialog passwordDialog = (PasswordEnterDialog)dialog;
                            String newValue = passwordDialog.getPasswordText();
                            ChallengeInfo finished = info.withValue(newValue);
                            // The retry passes this handler again. A rejected PIN then comes back
                            // as another prompt or as onAccessRestrictionError.
                            EpgManager.getInstance().setScheduleAccessRestriction(
                                    entityId,
                                    restricted,
                                    finished,
                                    ContentUnlockHandler.this);
                        }
                    };


            String message = LocalizedMessageMap.getLocalizedMessage(info.stringId, "");

            ui.showUnlockDialog(message, info.parentalPin, clickListener);
        }

        @Override
        public void onAccessRestrictionError(ResultSummary summary) {
            // Errors end the attempt; the listener is never called.
            ui.hideProgress();
            ui.showError(
                    summary.detail,
                    R.string.media_restriction_error_message_unblock_schedule);
        }

    }

}
