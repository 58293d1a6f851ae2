/*
 * Presents one EPG program's details screen and coordinates the controllers that act on it. On
 * resume it shows the brief program info and then loads the channel list. Program details are
 * fetched only after the channel lookup exists, and both loads write into the shared
 * ContentParams. After each change, every controller is refreshed in the order it was created.
 * Event bus handlers merge purchases, cancellations and recording changes into those params and
 * trigger the same refresh. Pause, resume and finish are forwarded to the controllers as
 * deactivate, activate and release.
 */
package app.recording;

import android.app.Activity;
import android.content.Context;

import app.assets.SubscriptionCache;
import lookup.ChannelLookup;
import app.contentdetails.ContentDetailsAdapter;
import app.contentdetails.ItemKind;
import app.contentdetails.AudioInfoItem;
import app.contentdetails.PosterItem;
import app.contentdetails.TimeChannelItem;
import app.details.ContentDetailsView;
import app.details.DetailsPresenter;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.epg.PpvInfo;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.assets.EpgManager;
import app.config.SessionProvider;
import app.entitlement.EntitlementInfo;
import app.image.ImageSource;
import app.model.ResultSummary;
import app.network.Playlist;
import app.fragments.NestedNavigationManager;
import app.fragments.RootNavigationManager;
import app.pvr.model.RecordingItem;
import restriction.BaseContentRestriction;
import app.util.StringUtils;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

import net.engio.mbassy.listener.Handler;

public final class ProgramDetailsPresenter extends DetailsPresenter {
  /**
   * Fixed at construction; refresh, activate, deactivate and release are sent in this order.
   */
  private final ContentController[] contentControllers;
  private final ContentParams contentParams;
  /**
   * Null until the first channel load finishes. It acts as the gate that lets initializeDetails
   * fetch.
   */
  private ChannelLookup<ChannelItem> channelMap;
  private final ChannelGuide.Listener fetchChannelsListener =
    new ChannelGuide.Listener() {
      @Override
      public final void onChannelsError(ResultSummary result) {
        // On failure an empty lookup still opens the gate, so details load with no channel and
        // routing shows no watch action.
        ProgramDetailsPresenter.this.channelMap = new ChannelLookup<>();
        ProgramDetailsPresenter.this.initializeDetails();
      }

      @Override
      public final void onChannelsLoaded(ChannelItem[] channels) {
        ProgramDetailsPresenter.this.channelMap = ChannelItem.toLookup(channels);
        ChannelItem channel = (ChannelItem) ProgramDetailsPresenter.this.channelMap.get(ProgramDetailsPresenter.this.contentParams.program.channelId);
        ProgramDetailsPresenter.this.contentParams.channel = channel;
        // When the screen is no longer active, the channel is stored but nothing is drawn. The
        // next resume uses the cached lookup and fetches details then.
        if (!ProgramDetailsPresenter.this.isActive()) {
          return;
        }
        ProgramDetailsPresenter.this.showChannelInfo();
        ProgramDetailsPresenter.this.onContentUpdate();
        ProgramDetailsPresenter.this.initializeDetails();
      }
    };
  private final Playlist.PlaylistRemoveListener getProgramDetailsListener = new Playlist.PlaylistRemoveListener() {
    @Override
    public final void onProgramDetailsLoaded(ProgramInfo program) {
      ProgramDetailsPresenter.this.contentParams.details = program;
      ProgramDetailsPresenter.this.showDetailsInfo(program);
      ProgramDetailsPresenter.this.onContentUpdate();
      ProgramDetailsPresenter.this.onDetailsFetched();
    }

    @Override
    public final void onProgramDetailsError(ResultSummary result) {
      // A failed details fetch shows the error text. Details stay null, so the next
      // initializeDetails will try again.
      ProgramDetailsPresenter.this.viewInterface.setDurationText(result.detail, R.string.content_details_error_message_fetching_epg_details);
    }
  };

  /**
   * The session is set before details exist, so only the session is stored at this point.
   */
  public ProgramDetailsPresenter(ContentDetailsView viewInterface, Activity activity, RootNavigationManager.RootNavigationHost rootNav, NestedNavigationManager.NestedNavigationHost paneNav, ProgramItem program, RecordingItem session) {
    super(viewInterface, activity, paneNav, program);
    this.contentParams = new ContentParams(program);
    this.contentParams.setSession(session);
    List<ContentController> controllers = new ArrayList<>();
    // The poster feature decides which controller owns the watch buttons: a recording-buttons
    // presenter, or the playback WatchController.
    if (config.features.epgPoster) {
      controllers.add(new RecordingButtonsPresenter(viewInterface, activity, this.contentParams));
    } else {
      controllers.add(new WatchController(viewInterface, activity, this.contentParams, rootNav));
    }

    // The recording controller is added only when the subscription has the network PVR settings
    // group.
    if (SubscriptionCache.getInstance().getSettingsGroup("com.alvavia.mint.videos.subscription.NetworkPersonalVideoRecorderFeature") != null) {
      controllers.add(new RecordingController(viewInterface, activity, this.contentParams, rootNav, paneNav));
    }

    controllers.add(new PayPerViewController(viewInterface, activity, this.contentParams, paneNav));
    this.contentControllers = (ContentController[])controllers.toArray(new ContentController[controllers.size()]);
    // Subscribed for purchase and recording events until finish unsubscribes.
    this.application.eventBus.subscribe(this);
  }

  private void showBriefInfo() {
    ProgramItem program = this.contentParams.program;
    if (config.features.epgPoster) {
      this.viewInterface.setPosterImage(program.getProgramRef());
    }

    ContentDetailsView view = this.viewInterface;
    long startTime = program.startTime;
    ContentDetailsAdapter adapter = view.getAdapter2();
    if (adapter != null) {
      // Start time is formatted relative to now. The adapter is notified only when the text
      // differs from what is shown, which avoids redraws on every resume.
      String timeText = view.infoJoiner.formatStart(startTime, System.currentTimeMillis());
      TimeChannelItem timeItem = adapter.ensureTimeChannel();
      boolean changed;
      if (StringUtils.equalsSafe(timeText, timeItem.startTime)) {
        changed = false;
      } else {
        timeItem.startTime = timeText;
        changed = true;
      }
      if (changed) {
        adapter.notifyDataSetChanged();
      }
    }

    this.viewInterface.setDate(program.duration);
    this.viewInterface.setAdditionalInfo(program.rating);
    // Episode details are shown only for programs that are part of a series.
    if (program.partOfSeries) {
      this.viewInterface.showEpisodeDetails(program.seasonNumber, program.episodeNumber, program.episodeTitle);
    }

  }

  private void showChannelInfo() {
    ChannelItem channel = this.contentParams.channel;
    // Without a channel, the channel name, logo and available-on info are cleared. The poster is
    // cleared too when it is not used for the program image.
    if (channel == null) {
      if (!config.features.epgPoster) {
        this.viewInterface.setPosterImage((ImageSource)null);
      }

      this.viewInterface.setChannel((String)null, (ImageSource)null);
      this.viewInterface.setAvailableOn((BaseContentRestriction[])null);
    } else {
      if (!config.features.epgPoster) {
        ContentDetailsView view = this.viewInterface;
        ImageSource logo = channel.getLogo();
        ContentDetailsAdapter adapter = view.getAdapter2();
        if (adapter != null) {
          PosterItem poster = adapter.ensurePoster();
          boolean changed;
          // The logo replaces the poster in PART scale mode only when image or mode differ. The
          // adapter is notified only then.
          if (logo.equals(poster.image) && poster.scaleMode == PosterItem.ScaleMode.PART) {
            changed = false;
          } else {
            poster.image = logo;
            poster.scaleMode = PosterItem.ScaleMode.PART;
            changed = true;
          }
          if (changed) {
            adapter.notifyDataSetChanged();
          }
        }
      }

      this.viewInterface.setChannel(channel.displayName, channel.getLogo());
      BaseContentRestriction[] restrictions = channel.contentRestrictions;
      this.viewInterface.setAvailableOn(restrictions);
    }
  }

  private void showDetailsInfo(ProgramInfo details) {
    this.viewInterface.setPlaybackState(details.closedCaptioned, details.hdLevel, details.descriptiveVideo);
    this.viewInterface.setDescription(details.description);
    ContentDetailsView view = this.viewInterface;
    String audio = details.audio;
    ContentDetailsAdapter adapter = view.getAdapter2();
    if (adapter != null) {
      int key = ContentDetailsAdapter.sectionKey(ItemKind.AUDIO_INFO);
      boolean added;
      // The audio section is added only if absent; an existing one is not replaced.
      if (adapter.sections.indexOfKey(key) < 0) {
        AudioInfoItem audioItem = new AudioInfoItem(audio);
        adapter.sections.put(key, audioItem);
        added = true;
      } else {
        added = false;
      }
      if (added) {
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public final void finish() {
    // Unsubscribes before releasing the controllers, so no event reaches them during teardown.
    this.application.eventBus.unsubscribe(this);
    ContentController[] controllers = this.contentControllers;
    int count = controllers.length;

    for(int index = 0; index < count; ++index) {
      ContentController controller = controllers[index];
      controller.release();
    }

  }

  @Override
  public final String getTitle(Context context) {
    return this.contentParams.program.title;
  }

  @Handler
  public final void handleMessage(PurchaseEvent event) {
    ProgramInfo info = this.contentParams.details;
    // A null result marks a cancelled purchase: details are dropped and fetched again, and the
    // fetch listener refreshes the controllers. With no details loaded, the event is ignored.
    if (info != null && event.purchaseResult == null) {
      // A cancelled purchase: the details are fetched again.
      this.contentParams.details = null;
      this.initializeDetails();
    } else if (info != null) {
      EntitlementInfo purchase = event.purchaseResult;
      PpvInfo ppvInfo = info.ppvInfo;
      if (ppvInfo != null) {
        // Keeps the offer fields and takes the cancellation window and id from the entitlement.
        // The details are then rebuilt around it, since the PPV info is replaced as a whole.
        PpvInfo updated = new PpvInfo(ppvInfo.offerId, ppvInfo.purchasePrice, ppvInfo.ppvAvailable, ppvInfo.previewWindow, ppvInfo.saleWindow, purchase.cancellationWindow, purchase.id);
        info = new ProgramInfo(info.programId, info.title, info.genres, info.movieReleaseYear, info.roleNames, info.audio, info.description, info.restricted, info.ratingValue, info.closedCaptioned, info.networkPvrRecordingId, info.networkPvrRecordingSetId, info.recordingTypes, info.attributes, info.durationMillis, info.startTimeMillis, info.catchUpTv, info.descriptiveVideo, info.channelId, info.seasonNumber, info.episodeNumber, info.episodeTitle, updated, info.airType, info.seriesId, info.hdLevel);
      }

      this.contentParams.details = info;
      // Runs even when the details carry no PPV info, in which case they are stored unchanged.
      this.onContentUpdate();
    }
  }

  @Handler
  public final void handleMessage(RecordingCreatedEvent event) {
    RecordingItem recording = event.recording;
    // Matches both program id and schedule id, so a recording for another airing of the same
    // program is ignored.
    if (this.contentParams.program.programId == event.programId && this.contentParams.program.scheduleId == recording.scheduleId) {
      ProgramInfo details = this.contentParams.details;
      if (details != null) {
        details = details.copyWithRange(recording);
        this.contentParams.details = details;
        this.contentParams.setSession(recording);
        this.onContentUpdate();
      }
    }
  }

  @Handler
  public final void handleMessage(RecordingDeletedEvent event) {
    // Deletion matches on program id only. The details lose their recording range and the session
    // is cleared.
    if (this.contentParams.program.programId == event.programId) {
      ProgramInfo details = this.contentParams.details;
      if (details != null) {
        details = details.copyWithRange((RecordingItem)null);
        this.contentParams.details = details;
        this.contentParams.setSession((RecordingItem)null);
        this.onContentUpdate();
      }
    }
  }

  @Handler
  public final void handleMessage(RecordingFetchedEvent event) {
    RecordingItem recording = event.recording;
    // Applied without checking ids; the session is replaced with whatever recording the event
    // carries.
    this.contentParams.setSession(recording);
    this.onContentUpdate();
  }

  @Override
  public final boolean hasRecommendations() {
    return config.features.recommendationsEpgRelated;
  }

  final void initializeChannel() {
    if (this.channelMap == null) {
      // Shows a fetching message while the channels load asynchronously.
      this.viewInterface.setSeasonNumber(R.string.content_details_message_fetching_channels);
      SessionProvider.getSessionConfig().loadChannels(this.fetchChannelsListener);
    } else {
      this.showChannelInfo();
    }

  }

  final void initializeDetails() {
    // Details wait for the channel lookup; the channel listener calls this again once it is set.
    if (this.channelMap != null) {
      ProgramInfo details = this.contentParams.details;
      if (details == null) {
        this.viewInterface.setSeasonNumber(R.string.content_details_message_fetching_epg_details);
        long scheduleId = this.contentParams.program.scheduleId;
        EpgManager.getInstance().loadProgramDetails(scheduleId, this.getProgramDetailsListener);
      } else {
        this.showDetailsInfo(details);
      }
    }
  }

  final void onContentUpdate() {
    ContentController[] controllers = this.contentControllers;
    int count = controllers.length;

    for(int index = 0; index < count; ++index) {
      ContentController controller = controllers[index];
      controller.refresh();
    }

  }

  /**
   * Controllers are deactivated before the base pause runs, the reverse of onResume's order.
   */
  @Override
  public final void onPause() {
    ContentController[] controllers = this.contentControllers;
    int count = controllers.length;

    for(int index = 0; index < count; ++index) {
      ContentController controller = controllers[index];
      controller.deactivate();
    }

    super.onPause();
  }

  @Override
  public final void onResume() {
    // Base resume first, then info and loads, then controllers are activated. WatchController's
    // activate starts playback actions and restores its last button.
    super.onResume();
    this.showBriefInfo();
    this.initializeChannel();
    this.initializeDetails();
    ContentController[] controllers = this.contentControllers;
    int count = controllers.length;

    for(int index = 0; index < count; ++index) {
      ContentController controller = controllers[index];
      controller.activate();
    }

  }
}
