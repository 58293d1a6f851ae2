/*
 * Decides which playback buttons a recording's details screen offers and starts playback when one
 * is pressed. The base controller calls the hook methods, and each hook puts a button on the view
 * bound to one of three click listeners. Every listener reads the current ContentParams at click
 * time and passes them to the MediaPlaybackManager singleton with ChangeReason.GUIDE and a new
 * PlaybackDialogs built on the activity.
 */
package app.recording;

import android.app.Activity;
import android.view.View;

import app.analytics.ChangeReason;
import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.assets.MediaPlaybackManager;
import app.epg.ChannelItem;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.player.ui.PlaybackDialogs;
import app.pvr.model.RecordingItem;

/**
 * {@link BaseWatchController} which handles the play actions of a {@link RecordingItem}.
 */
public final class RecordingButtonsPresenter extends BaseWatchController {
    RecordingButtonsPresenter(ContentDetailsView view, Activity activity,
            ContentParams params) {
        super(view, activity, params);
    }

    @Override
    protected final void onProgramChanged(ProgramItem program) {
        // The play-recording button is shown in every case. The watch-channel button is added only
        // when the program is not restricted.
        viewInterface.showActionButton(DetailAction.PLAY_RECORDING, playRecordingClickListener);
        if (!program.restricted) {
            viewInterface.addActionButton(DetailAction.WATCH_CHANNEL, watchChannelClickListener);
        }
    }

    @Override
    public final void activate() {
        // Activation only reruns the inherited refresh and does no extra setup of its own.
        refresh();
    }

    @Override
    protected final void onRestartAvailable() {
        // Restart availability offers the same watch-program action that onProgramAvailable
        // offers.
        viewInterface.showActionButton(DetailAction.WATCH_PROGRAM, watchProgramClickListener);
    }

    @Override
    protected final void onProgramAvailable() {
        viewInterface.showActionButton(DetailAction.WATCH_PROGRAM, watchProgramClickListener);
    }

    @Override
    protected final void onLiveAvailable() {
        viewInterface.showActionButton(DetailAction.WATCH_CHANNEL, watchChannelClickListener);
    }

    @Override
    protected final void onUnlocked() {
        // Adds the watch-channel button that onProgramChanged holds back while the program is
        // restricted.
        viewInterface.addActionButton(DetailAction.WATCH_CHANNEL, watchChannelClickListener);
    }

    private final View.OnClickListener watchChannelClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            MediaPlaybackManager.getInstance().playChannel(
                params.channel, params.program, params.details, ChangeReason.GUIDE,
                    new PlaybackDialogs(activity));
        }
    };

    private final View.OnClickListener watchProgramClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // Starts playback of the program through playProgram, passing params through without
            // null checks.
            MediaPlaybackManager.getInstance().playProgram(
                params.channel, params.program, params.details, ChangeReason.GUIDE,
                    new PlaybackDialogs(activity));
        }
    };

    private final View.OnClickListener playRecordingClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            ChannelItem channel = params.channel;
            ProgramInfo details = params.details;
            RecordingItem recording = params.session;
            // Recording playback needs the channel, the details and the recording session, so the
            // click does nothing if any of them is missing. The program is not checked and is
            // passed on as it stands.
            if (channel == null || details == null || recording == null) {
                return;
            }
            ProgramItem program = params.program;
            MediaPlaybackManager.getInstance().playRecording(channel, program, details,
                recording, ChangeReason.GUIDE, new PlaybackDialogs(activity));

        }
    };

}
