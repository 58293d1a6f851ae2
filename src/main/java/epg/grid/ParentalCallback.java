/*
 * Handles the outcome of a parental-control playback check for the guide grid. A blocked result
 * shows a long toast. Granted access either plays the channel or opens the program's details,
 * depending on the downloadsEnabled feature flag. It reaches the view, configuration and
 * navigation only through the EpgGridFragment given at construction.
 */
package epg.grid;

import android.widget.Toast;

import app.analytics.ChangeReason;
import app.assets.MediaPlaybackManager;
import app.details.ContentDetailsActivity;
import app.epg.ChannelItem;
import app.epg.ProgramItem;
import app.parentalcontrol.PlaybackGate;
import app.player.ui.PlaybackDialogs;

import com.alvavia.android.flowpanama.R;

final class ParentalCallback implements PlaybackGate {

    /**
     * Supplies the view, configuration, activity and navigation manager for every outcome.
     */
    final EpgGridFragment fragment;

    ParentalCallback(EpgGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onParentalOff() {
        fragment.viewInterface.showToast(Toast.LENGTH_LONG, R.string.media_restriction_message_parental_blocked);
    }

    @Override
    public final void onAccessGranted(ChannelItem channelItem, ProgramItem programItem) {
        // With downloads enabled, access plays the channel through the playback manager with
        // dialogs on the current activity. Otherwise the program's details page opens.
        boolean offlineEnabled = fragment.getConfig().features.downloadsEnabled;
        if (offlineEnabled) {
            android.support.v4.app.FragmentActivity activity = fragment.getActivity();
            MediaPlaybackManager playbackManager = MediaPlaybackManager.getInstance();
            ChangeReason changeReason = ChangeReason.CHANNEL;
            playbackManager.playChannel(channelItem, programItem, changeReason, new PlaybackDialogs(activity));
        }
        else {
            ContentDetailsActivity details = new ContentDetailsActivity.ActivityBuilder()
                    .setContent(programItem)
                    .build();
            fragment.getNavigationManager().navigateTo(details);
        }
    }
}
