/*
 * Decides whether restricted live TV or media items may be used, and drives the server unlock with
 * PIN prompts. checkAccess handles a channel and program pair through an UnblockTask. checkUnlock
 * handles a single media item through its ContentUnlockType after sending an analytics message.
 * Both share one RestrictionUi for progress, PIN dialogs and errors, and both report through a
 * callback, at once when nothing is restricted or checks are off, otherwise from the server
 * response. Each server call, including PIN retries, is given the same task, so every response
 * returns to it.
 */
package app.parentalcontrol;

import android.content.DialogInterface;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.EntityType;
import app.assets.EpgManager;
import services.SessionManager2;
import app.assets.MessageBridge;
import app.challenge.ChallengeInfo;
import app.config.BaseApplication;
import app.epg.ChannelItem;
import app.epg.ProgramItem;
import app.epg.Rating2;
import app.epg.RatingSystem2;
import app.fragments.BaseView;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Playlist;
import app.messagebus.BusMessage;
import app.ui.LocalizedMessageMap;
import password.PasswordEnterDialog;

import com.alvavia.android.flowpanama.R;

/**
 * Controls parental control logic for {@link MediaItem}s.
 */
public class UnlockController {

    private final BaseApplication.ApplicationProvider<MintApplication> appProvider;
    /**
     * Protected so subclasses can hand it to their listeners; one instance serves every check from
     * this controller, so its progress dialog is shared.
     */
    protected final RestrictionUi ui;


    public UnlockController(BaseApplication.ApplicationProvider<MintApplication> appProvider,
            BaseView view) {

        this.appProvider = appProvider;
        this.ui = new RestrictionUi(view);
    }

    /**
     * If parental controls are enabled and either/or content is restricted, prompts the user if
     * relevant, and notifies {@code callback} if play is allowed.
     *
     *
     * @param channel The {@link ChannelItem} to check restrictions for.
     * @param schedule The {@link ProgramItem} to check restrictions for.
     * @param callback used to notify callers when/if playback is allowed.
     */
    public final void checkAccess(
            ChannelItem channel,
            ProgramItem schedule,
            PlaybackGate callback) {

        // Unrestricted pairs are granted at once, without reading config or showing progress.
        if (!channel.restrictedForUser && !schedule.restricted) {
            callback.onAccessGranted(channel, schedule);
            return;
        }

        MintApplication application = appProvider.getApplication();
        // With checks turned off the caller gets onParentalOff rather than a grant, and no server
        // call is made.
        if(!application.frontEndConfig.features.checkParentalRestriction) {
            callback.onParentalOff();
            return;
        }

        ui.showProgress();
        // A restricted channel is handled first; when both channel and program are restricted,
        // only the channel is cleared and the schedule reaches the grant unchanged.
        if(channel.restrictedForUser) {
            ChannelUnblockTask createdTask =
                    new ChannelUnblockTask(ui, callback, channel, schedule);
            // The channel path clears by channel id, and its PIN retry uses
            // setChannelAccessRestriction.
            EpgManager.getInstance().clearChannelAccessRestriction(channel.id, createdTask);
        } else /*schedule.restricted*/ {
            ScheduleUnblockTask createdTask =
                    new ScheduleUnblockTask(ui, callback, channel, schedule);
            // The program path clears by schedule id, and its PIN retry uses setScheduleAccessRestriction.
            EpgManager.getInstance().clearScheduleAccessRestriction(schedule.scheduleId, createdTask);
        }
    }

    /**
     * If parental controls are enabled and content is restricted, prompts the user if
     * relevant, and notifies {@code callback} if use is allowed.
     *
     * <p>The supplied {@code content}'s parental restriction status will be used to determine
     * whether or not the content is restricted.
     *
     * @param content The media item to check parental controls for.
     * @param callback used to notify callers when/if media item use is allowed.
     */
    public final void checkUnlock(MediaItem content, UnlockListener callback) {
        ContentUnlockType type = ContentUnlockType.fromContent(content);

        // Only ProgramItem, VodAsset, SeriesSummary and Recording2, at their exact runtime class,
        // are known.
        if(type == null) {
            throw new IllegalArgumentException("Unknown Searchable item");
        }

        // Video assets and series are never restricted, so they pass straight through and the
        // caller receives the same instance it passed in.
        if(!type.isRestricted(content)) {
            callback.onUnlocked(content);
            return;
        }

        MintApplication application = appProvider.getApplication();
        if(!application.frontEndConfig.features.checkParentalRestriction) {
            callback.onBlocked();
            return;
        }

        // log an event
        long ratingId = SessionManager2.getInstance().getSessionUser().getParentalRating();
        Rating2 rating = RatingSystem2.findRating(
                MintApplication.getChannelGuide().getRatingSystems(), ratingId);

        // A missing rating is reported as an empty name rather than failing.
        String ratingName = rating == null ? "" : rating.name.value;
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        final EntityType type1 = content.getType();
        long contentId = content.getId();
        // The message is built and sent only when tracking is enabled, though the rating lookup
        // above runs either way.
        if (tracker.enabled) {
            BusMessage event = new BusMessage("BlockRatings");
            event.putString("EntityType", type1.name());
            event.putLong("EntityID", contentId);
            event.putString("ParentalRatingID", ratingName);
            MessageBridge.sendMessage(event);
        }

        // execute the logic
        type.unlock(ui, content, callback);
    }


    static abstract class UnblockTask implements Playlist.PlaylistStateListener {

        protected final MintApplication application;

        protected final RestrictionUi ui;
        protected final PlaybackGate callback;
        protected final ChannelItem channel;
        protected final ProgramItem schedule;


        public UnblockTask(
                RestrictionUi ui,
                PlaybackGate callback,
                ChannelItem channel,
                ProgramItem schedule) {
            // The application is fetched once here and used later to publish the unblock event.
            this.application = ui.getApplication();
            this.ui = ui;
            this.callback = callback;
            this.channel = channel;
            this.schedule = schedule;
        }

        protected abstract int getErrorMessageId();


        @Override
        public final void onAccessRestrictionChallenge(
                final long entityId,
                final boolean restricted,
                final ChallengeInfo info) {

            // Progress is hidden before the PIN dialog so the two do not overlap; only the
            // dialog's OK button gets the click listener.
            ui.hideProgress();

            DialogInterface.OnClickListener clickListener =
                    new UnlockClickListener(this, info, entityId, restricted);

            String message = LocalizedMessageMap.getLocalizedMessage(info.stringId, "");

            ui.showUnlockDialog(message, info.parentalPin, clickListener);
        }

        protected abstract void unblock(
                ChallengeInfo info,
                long entityId,
                boolean restricted);

        /**
         * Reached from UnlockClickListener on OK. The dialog must be the PasswordEnterDialog that
         * showUnlockDialog built, since it is cast to read the entered PIN. The PIN is attached to
         * the challenge and the subclass resends it with this task, so another challenge, an error
         * or success returns here.
         */
        final void onUnlockConfirmed(
                ChallengeInfo info,
                long entityId,
                boolean restricted,
                DialogInterface dialog) {
            ui.showProgress();

            PasswordEnterDialog passwordDialog = (PasswordEnterDialog)dialog;
            String newValue = passwordDialog.getPasswordText();
            ChallengeInfo finished = info.withValue(newValue);
            unblock(finished, entityId, restricted);
        }

        @Override
        public final void onAccessRestrictionError(ResultSummary summary) {
            // The server's detail is shown with the channel or schedule error string chosen by the
            // subclass.
            ui.hideProgress();
            ui.showError(summary.detail, getErrorMessageId());
        }

    }

    static final class ChannelUnblockTask extends UnblockTask {

        ChannelUnblockTask(
                RestrictionUi ui,
                PlaybackGate callback,
                ChannelItem channel,
                ProgramItem schedule) {
            super(ui, callback, channel, schedule);
        }

        @Override
        protected int getErrorMessageId() {
            return R.string.media_restriction_error_message_unblock_channel;
        }

        @Override
        public void onAccessRestrictionSet(long entityId, boolean restricted) {
            application.eventBus.publish(new ChannelUnblockedEvent(entityId, restricted));
            ui.hideProgress();
            // The granted channel is a new ChannelItem built from the original, keeping its
            // favorite flag and passing false, while the schedule goes through unchanged.
            ChannelItem unlocked = new ChannelItem(channel, channel.favorite, false);
            callback.onAccessGranted(unlocked, schedule);
        }

        @Override
        protected void unblock(ChallengeInfo info, long entityId, boolean restricted) {
            EpgManager.getInstance().setChannelAccessRestriction(entityId, restricted, info, this);
        }

    }


    static final class ScheduleUnblockTask extends UnblockTask {

        ScheduleUnblockTask(
                RestrictionUi ui,
                PlaybackGate callback,
                ChannelItem channel,
                ProgramItem schedule) {
            super(ui, callback, channel, schedule);
        }

        @Override
        protected int getErrorMessageId() {
            return R.string.media_restriction_error_message_unblock_schedule;
        }

        @Override
        public void onAccessRestrictionSet(long entityId, boolean restricted) {
            application.eventBus.publish(new ScheduleUnblockedEvent(entityId, restricted));
            ui.hideProgress();
            // Only the program is replaced, by a copy with restricted set to false; the channel is
            // passed unchanged.
            ProgramItem unlocked = schedule.withRestricted(false);
            callback.onAccessGranted(channel, unlocked);
        }

        @Override
        protected void unblock(ChallengeInfo info, long entityId, boolean restricted) {
            EpgManager.getInstance().setScheduleAccessRestriction(entityId, restricted, info, this);
        }

    }
}
