/*
 * Playback-capable watch controller that turns the routing hooks of its base into playback and
 * action buttons. Each hook starts a stream only when nothing has started yet (mode is null), and
 * selectMode shows the button that matches a mode. The three play methods reset the playback
 * fragment, record the new mode and keep the handle returned by the playback manager. release
 * closes the fragment and the playback session for that handle, while activate and deactivate
 * start and stop the fragment alongside the screen.
 */
package app.recording;

import android.app.Activity;
import android.view.View;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.ChangeReason;
import app.analytics.EntityType;
import app.assets.MediaPlaybackManager;
import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.epg.ChannelItem;
import app.epg.ProgramItem;
import app.fragments.RootNavigationManager;
import app.model2.TypedContentRef;
import app.player.PlayerController;
import player.PlaybackCallbacks;
import player.PlaybackFragment;
import player.PlaybackType;

final class WatchController extends BaseWatchController {

  /**
   * Playback fragment built around the player created for this activity; it is started, stopped,
   * reset and closed with the screen.
   */
  private final PlaybackFragment actions;
  /**
   * The kind of playback last started, or null when nothing has started. The hooks check it so a
   * refresh does not restart a stream.
   */
  PlaybackType mode;
  /**
   * Mode of the button last shown, re-applied on activate; null removes the watch button.
   */
  private PlaybackType lastMode;
  /**
   * Set after the first report, so restrictions are sent to analytics at most once per controller.
   */
  private boolean linearReported;
  /**
   * Handle from the last play call, used when the session is closed on release.
   */
  private TypedContentRef subscription = TypedContentRef.UNKNOWN;

  private final View.OnClickListener watchLiveListener =
    new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Re-adds the button for the mode playing before the click, then starts the matching
        // stream.
        WatchController.this.selectMode(WatchController.this.mode);
        WatchController.this.watchChannel();
      }
    };
  private final View.OnClickListener restartListener =
    new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        WatchController.this.selectMode(WatchController.this.mode);
        WatchController.this.watchProgram();
      }
    };
  private final View.OnClickListener recordingListener =
    new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        WatchController.this.selectMode(WatchController.this.mode);
        WatchController.this.playRecording();
      }
    };

  WatchController(
    ContentDetailsView viewInterface,
    Activity activity,
    ContentParams params,
    RootNavigationManager.RootNavigationHost host
  )
  {
    super(viewInterface, activity, params);
    PlayerController player =
      ((MintApplication) activity.getApplication())
        .moduleRegistry.createPlayer(activity);
    this.actions =
      new PlaybackFragment(viewInterface, host, player, activity);
  }

  @Override
  public final void release() {
    // Closes the playback session, at position zero, for the handle from the last start, or for UNKNOWN if nothing started.
    this.actions.close();
    MediaPlaybackManager.getInstance()
      .closePlayback(this.subscription, 0L);
  }

  @Override
  protected final void onProgramChanged(ProgramItem program) {
    // With an active recording session and nothing playing yet, the recording starts.
    if (this.mode == null) {
      this.playRecording();
    }

    // An unrestricted program airing now also gets the watch-live button.
    if (program != null && !program.restricted) {
      this.selectMode(PlaybackType.CHANNEL);
    }
  }

  @Override
  protected final void reportLinearChannel(
    ProgramItem program,
    ChannelItem channel,
    String[] reasons
  )
  {
    if (!this.linearReported) {
      this.linearReported = true;
      int count = reasons.length;
      String[] keys = new String[count];

      for (int i = 0; i < count; ++i) {
        // Each reason becomes an analytics key with spaces turned to underscores; for example "a b
        // c" becomes "a_b_c".
        keys[i] = reasons[i].replaceAll(" ", "_");
      }

      AnalyticsTracker.getInstance()
        .sendContentRestriction(
          EntityType.LINEAR_CHANNEL,
          program.programId,
          program.title,
          channel.displayName,
          keys
        );
    }
  }

  final void selectMode(PlaybackType mode) {
    this.lastMode = mode;
    if (mode == PlaybackType.CHANNEL) {
      this.viewInterface
        .addActionButton(DetailAction.WATCH_LIVE, this.watchLiveListener);
    } else if (mode == PlaybackType.PROGRAM) {
      this.viewInterface
        .addActionButton(DetailAction.WATCH_RESTART, this.restartListener);
    } else if (mode == PlaybackType.RECORDING) {
      this.viewInterface
        .addActionButton(DetailAction.PLAY_RECORDING, this.recordingListener);
    } else {
      // Any mode other than the three handled ones, including null, removes the watch action.
      this.viewInterface.removeActionButton(DetailAction.WATCH_CHANNEL);
    }

  }

  @Override
  public final void activate() {
    this.actions.start();
    // Restores the button shown before pause, because routing removes WATCH_CHANNEL on every pass.
    this.selectMode(this.lastMode);
  }

  @Override
  public final void deactivate() {
    this.actions.stop();
  }

  final void watchChannel() {
    this.actions.reset();
    this.mode = PlaybackType.CHANNEL;
    PlaybackCallbacks callbacks =
      new PlaybackCallbacks(
        this.viewInterface,
        this.actions,
        PlaybackType.CHANNEL
      );
    // The returned handle replaces the previous one, so release closes only the most recent
    // session.
    this.subscription =
      MediaPlaybackManager.getInstance()
        .playChannel(
          this.params.channel,
          this.params.program,
          this.params.details,
          ChangeReason.GUIDE,
          callbacks
        );
  }

  final void watchProgram() {
    this.actions.reset();
    this.mode = PlaybackType.PROGRAM;
    PlaybackCallbacks callbacks =
      new PlaybackCallbacks(
        this.viewInterface,
        this.actions,
        PlaybackType.PROGRAM
      );
    this.subscription =
      MediaPlaybackManager.getInstance()
        .playProgram(
          this.params.channel,
          this.params.program,
          this.params.details,
          ChangeReason.GUIDE,
          callbacks
        );
  }

  final void playRecording() {
    this.actions.reset();
    this.mode = PlaybackType.RECORDING;
    PlaybackCallbacks callbacks =
      new PlaybackCallbacks(
        this.viewInterface,
        this.actions,
        PlaybackType.RECORDING
      );
    this.subscription =
      MediaPlaybackManager.getInstance()
        .playRecording(
          this.params.channel,
          this.params.program,
          this.params.details,
          this.params.session,
          ChangeReason.GUIDE,
          callbacks
        );
  }

  @Override
  protected final void onLiveAvailable() {
    // An ended program gets no live stream; its description is cleared instead.
    if (this.params.program.hasEnded()) {
      this.viewInterface.clearDescription();
    } else if (this.mode == null) {
      this.watchChannel();
    }

  }

  @Override
  protected final void onProgramAvailable() {
    if (this.mode == null) {
      this.watchChannel();
    }

    // The restart button is shown even when a stream was already playing.
    this.selectMode(PlaybackType.PROGRAM);
  }

  @Override
  protected final void onRestartAvailable() {
    // Catch-up is played from the program's start, unless something is already playing.
    if (this.mode == null) {
      this.watchProgram();
    }

  }

  /**
   * Pay-per-view offers are handled by the purchase controller, so nothing plays here.
   */
  @Override
  protected final void onUnlocked() {}
}
