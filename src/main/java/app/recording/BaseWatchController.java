/*
 * Decides which watch action a program details screen offers, and shows why viewing is blocked
 * when it is. refresh routes straight away when the current program is on now. Otherwise it asks
 * the EPG for the channel's schedule over the next second, and the listener routes with the first
 * program returned, or with null on error. routeWatch reads the shared ContentParams and either
 * lists restriction messages or calls exactly one of the abstract hooks that subclasses turn into
 * buttons and playback. The program field is shared between refresh and the schedule listener.
 */
package app.recording;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.MintApplication;
import app.assets.EpgManager;
import app.assets.SubscriptionCache;
import app.config2.Upsell;
import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.details.RestrictionMessage;
import app.dialog2.AlertDialog;
import app.epg.ChannelItem;
import app.epg.EpgWindow;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.model.ResultSummary;
import app.network.Playlist;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingStatus;
import restriction.BaseContentRestriction;
import restriction.SubscriptionContentRestriction;
import app.util.ArrayUtils;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

abstract class BaseWatchController extends ContentController {
  private final MintApplication app;
  /**
   * Bound to this controller; a click opens showUnsubscribedDialog. It is offered as the WATCH
   * action when the channel is unsubscribed but an upsell is configured.
   */
  private final View.OnClickListener unsubscribedClickListener = new UnsubscribedClickListener(this);
  /**
   * Starts as the program the screen was opened with. Each schedule load replaces it with the
   * program airing now, or null, so later refreshes can route without a new load while it is still
   * on now.
   */
  ProgramItem program;
  private Playlist.PlaylistTracksListener schedulesListener = new Playlist.PlaylistTracksListener() {
    @Override
    public final void onProgramsLoaded(long startTime, ProgramItem[] programs) {
      ProgramItem program = null;
      if (programs.length > 0) {
        program = programs[0];
      }

      BaseWatchController.this.program = program;
      BaseWatchController.this.routeWatch(program);
    }

    @Override
    public final void onProgramsError(ResultSummary result) {
      BaseWatchController.this.program = null;
      BaseWatchController.this.routeWatch((ProgramItem)null);
    }
  };

  BaseWatchController(ContentDetailsView viewInterface, Activity activity, ContentParams params) {
    super(viewInterface, activity, params);
    this.app = (MintApplication)activity.getApplication();
    this.program = params.program;
  }

  /**
   * Builds the blocked-region list in a fixed order: current-program lock, unsubscribed channel,
   * parental rating, blackout, catch-up, then the texts derived from the restriction objects. For
   * example, locked plus unsubscribed with one channel restriction gives three messages. The same
   * array goes to the view and to the reportLinearChannel hook.
   */
  private void showRestrictions(ProgramItem program, ChannelItem channel, boolean subscribed, boolean catchup, boolean rating, boolean locked, boolean outOfHome, BaseContentRestriction[] restrictions) {
    String[] descriptions = RestrictionMessage.getMessages(this.activity, restrictions);
    List<String> messages = new ArrayList<>();
    if (locked) {
      messages.add(this.activity.getString(R.string.content_details_message_current_program_parental_rating_restricted));
    }

    if (!subscribed) {
      messages.add(this.activity.getString(R.string.content_details_message_channel_unsubscribed));
    }

    if (rating) {
      messages.add(this.activity.getString(R.string.content_details_message_parental_rating_restricted));
    }

    if (outOfHome) {
      messages.add(this.activity.getString(R.string.content_details_message_blackout_restricted));
    }

    if (catchup) {
      messages.add(this.activity.getString(R.string.content_details_message_catchup_restricted));
    }

    Collections.addAll(messages, descriptions);
    descriptions = (String[])messages.toArray(new String[messages.size()]);
    this.viewInterface.setBlockedRegions(descriptions);
    this.reportLinearChannel(program, channel, descriptions);
  }

  /**
   * The program argument is the one airing now, or null. Every other input, including the program
   * the screen was opened for ("live"), comes from params. Returns after the first matching case,
   * so only one hook or message set applies per call.
   */
  private void routeWatch(ProgramItem program) {
    ChannelItem channel = this.params.channel;
    ProgramItem live = this.params.program;
    ProgramInfo details = this.params.details;
    RecordingItem session = this.params.session;
    // Removed first so that each routing pass starts without a watch-channel button; the branches
    // below add back whatever applies.
    this.viewInterface.removeActionButton(DetailAction.WATCH_CHANNEL);
    // Without both a channel and loaded details nothing can be judged, so no action is shown. This
    // is the case until both async loads in the presenter have finished.
    if (channel != null && details != null) {
      EpgWindow epg = MintApplication.getChannelGuide().getEpgWindow();
      BaseContentRestriction[] restrictions = channel.contentRestrictions;
      boolean locked = live.restricted;
      boolean outOfHome = live.blackoutInEffect;
      boolean subscribed = channel.subscribed;
      // Blocked as catch-up only when the program has ended, falls outside the EPG catch-up window
      // and has no PVR recording status.
      boolean catchup = live.hasEnded() && !live.isCatchUpAvailable(epg.catchUpWindow) && live.pvrStatus == RecordingStatus.STATUS_NONE;
      // An ended program on a channel that has no subscription restriction, while subscription
      // settings are present, gets one prepended and is shown as restricted without checking the
      // other flags.
      if (ArrayUtils.indexOfClass(restrictions, SubscriptionContentRestriction.class) == -1 && live.hasEnded() && SubscriptionCache.getInstance().hasSettings()) {
        restrictions = ArrayUtils.prepend(restrictions, new SubscriptionContentRestriction(), BaseContentRestriction.class);
        // The live program's restricted flag fills the rating slot here and false fills the lock
        // slot, so the parental-rating text is the one listed.
        this.showRestrictions(live, channel, subscribed, catchup, locked, false, outOfHome, restrictions);
      } else if (!locked && !channel.blockedOnDevice && !outOfHome && !catchup && (subscribed || this.config.upsell != null)) {
        if (program != null && program.restricted) {
          // The now-airing program can carry its own restriction even when the live one does not;
          // it is then reported with the lock flag set.
          this.showRestrictions(program, channel, subscribed, false, live.restricted, program.restricted, live.blackoutInEffect, restrictions);
          return;
        }

        if (!subscribed) {
          this.viewInterface.showActionButton(DetailAction.WATCH, this.unsubscribedClickListener);
          return;
        }

        // A pay-per-view offer that is not yet bought takes priority over sessions, restart and
        // live.
        if (details.isPpvAvailable() && !details.ppvInfo.purchased) {
          this.onUnlocked();
          return;
        }

        // An active recording session hands over to the subclass with the program airing now.
        if (session != null && session.status.isActive()) {
          this.onProgramChanged(program);
          return;
        }

        if (live.restartTv) {
          long now = Calendar.getInstance().getTimeInMillis();
          // Open interval on both ends: with start 1000 and duration 500, now 1200 counts as
          // current, but now 1000 or 1500 does not.
          boolean current = now > details.startTimeMillis && now < details.startTimeMillis + details.durationMillis;
          if (current) {
            this.onProgramAvailable();
            return;
          }
        }

        if (live.isCatchUpAvailable(epg.catchUpWindow)) {
          this.onRestartAvailable();
          return;
        }

        // Default when no more specific case matched.
        this.onLiveAvailable();
        return;
      } else {
        this.showRestrictions(live, channel, subscribed, catchup, locked, false, outOfHome, restrictions);
      }
    } else {
      this.viewInterface.showActionButton(DetailAction.NONE, null);
    }
  }

  protected abstract void onProgramChanged(ProgramItem programItem);

  /**
   * Called with the final message array each time restrictions are shown. The base version does
   * nothing; subclasses may report it.
   */
  protected void reportLinearChannel(ProgramItem program, ChannelItem channel, String[] reasons) {

  }

  @Override
  final void refresh() {
    // Routes without a network call while the cached program is still airing; otherwise loads the
    // schedule and routes from the listener.
    if (this.program != null && this.program.isOnNow()) {
      this.routeWatch(this.program);
    } else {
      long start = System.currentTimeMillis();
      // A one-second range from now, so the first program returned is the one on air now.
      long end = start + 1000L;
      long channelId = this.params.program.channelId;
      EpgManager.getInstance().loadChannelProgramBriefs(start, end, channelId, this.schedulesListener);
    }

  }

  protected abstract void onLiveAvailable();

  protected abstract void onProgramAvailable();

  protected abstract void onRestartAvailable();

  protected abstract void onUnlocked();

  final void showUnsubscribedDialog() {
    Upsell netEntitlement = this.config.upsell;
    // With an upsell client, the view's dialog receives the client as its format argument;
    // otherwise a plain alert is built.
    if (netEntitlement != null && netEntitlement.client != null) {
      this.viewInterface.showDialog(R.string.content_details_title_ppv_unsubscribed, R.string.content_details_message_ppv_unsubscribed, new Object[]{netEntitlement.client});
    } else {
      Context context = this.viewInterface.getContext();
      // The view may no longer have a context, and then no dialog is shown.
      if (context != null) {
        (new AlertDialog.Builder(context))
          .setTitle(R.string.content_details_title_channel_unsubscribed)
          .setIcon(R.drawable.ic_dialog_alert_vector)
          .setMessageFormat(R.string.content_details_message_channel_unsubscribed, new Object[0])
          .setPositiveButton(R.string.button_ok, (DialogInterface.OnClickListener)null)
          .show();
      }

    }
  }
}
