// Stand-in for the native middleware: shadow of MintMediaPlayerInfoJNI.
package mintstub;

import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.mediaplayerinfo.*;
import com.alvavia.mint.console.framework.remotecontrol.RemoteDeviceVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces the native media-player-info calls with Java code driven by the playback model reached
 * through ContentService.get(). Each begin call asks that model for a result code or Step, then
 * answers by invoking the matching SwigDirector upcall on the callback through
 * ContentService.reply or replyFailure. The next method routes an opening step to its failure
 * callback, a bookmark, restart or remote-device question, or the opened player. Device lists and
 * playback info are kept in the callback's slots before their handles go out.
 */
@Implements(MintMediaPlayerInfoJNI.class)
public class ShadowMintMediaPlayerInfoJNI {
  /** Registers the director upcalls; the stand-in calls the SwigDirector statics directly. */
  @Implementation
  public static void swig_module_init() {
  }

  static final ResultCategory.Value PLAYER = ResultCategory.Value.MediaPlayerInfo;

  /** MediaType and RemoteAction values: the constants' indexes, distinct. */
  @Implementation
  public static int TypeUndefined_get() {
    return 0;
  }

  @Implementation
  public static int LinearTV_get() {
    return 1;
  }

  @Implementation
  public static int CUTV_get() {
    return 2;
  }

  @Implementation
  public static int VOD_get() {
    return 3;
  }

  @Implementation
  public static int PVR_get() {
    return 4;
  }

  @Implementation
  public static int Asset_get() {
    return 5;
  }

  @Implementation
  public static int Preview_get() {
    return 6;
  }

  @Implementation
  public static int RestartTV_get() {
    return 7;
  }

  @Implementation
  public static int TuneChannel_get() {
    return 0;
  }

  @Implementation
  public static int PlayTSTV_get() {
    return 1;
  }

  @Implementation
  public static int PlayOnRemote_get() {
    return 2;
  }

  @Implementation
  public static int BookmarkPlay_get() {
    return 3;
  }

  @Implementation
  public static int OnRemoteSuccess_get() {
    return 4;
  }

  private static void open(long cbPtr, MediaPlayerInfoCallbackInterface cb, String kind, BigInteger id, java.util.function.LongConsumer failed) {
    next(cbPtr, cb, ContentService.get().playback.open(cbPtr, kind, id), failed);
  }

  /** Delivers a step of an opening: its failure, the question it asks, or the opened player. */
  private static void next(long cbPtr, MediaPlayerInfoCallbackInterface cb, Playback.Step step, java.util.function.LongConsumer failed) {
    if (step.code != ResultCode.Success) {
      ContentService.replyFailure(step.code, PLAYER, failed);
      return;
    }
    switch (step.ask) {
      case BOOKMARK:
        ContentService.reply(() -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onUserFeedbackForBookmarkRequired(cb));
        return;
      case RESTART:
        ContentService.reply(() -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVRequired(cb));
        return;
      case REMOTE: {
        Values.Vec devices = ContentService.vec(step.devices);
        Callbacks.setSlot(cbPtr, "remoteDevices", devices);
        final long handle = Handles.ref(devices);
        ContentService.reply(() -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onUserFeedbackForRemotePlaybackRequired(cb, handle));
        return;
      }
      default: {
        Callbacks.setSlot(cbPtr, "playbackInfo", step.playbackInfo);
        final long info = Handles.ref(step.playbackInfo);
        final boolean timeShift = step.allowTimeShift;
        ContentService.reply(() -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerSucceeded(cb, info, timeShift));
      }
    }
  }

  @Implementation
  public static long PlaybackInfo_getPairs(long jarg1, PlaybackInfo jarg1_) {
    return Entity.of(jarg1).out("pairs", new Values.Dict());
  }

  @Implementation
  public static boolean PlaybackInfo_empty(long jarg1, PlaybackInfo jarg1_) {
    return Entity.of(jarg1).dict("pairs").isEmpty();
  }

  @Implementation
  public static long new_PlaybackInfo() {
    return Handles.put(new Entity("PlaybackInfo"));
  }

  @Implementation
  public static void delete_PlaybackInfo(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void MediaPlayerInfoCallbackInterface_remoteDevices_set(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, RemoteDeviceVector jarg2_) {
    Callbacks.setSlot(jarg1, "remoteDevices", Values.copyOf(jarg2));
  }

  @Implementation
  public static long MediaPlayerInfoCallbackInterface_remoteDevices_get(long jarg1, MediaPlayerInfoCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "remoteDevices"));
  }

  @Implementation
  public static void MediaPlayerInfoCallbackInterface_playbackInfo_set(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, PlaybackInfo jarg2_) {
    Callbacks.setSlot(jarg1, "playbackInfo", Values.copyOf(jarg2));
  }

  @Implementation
  public static long MediaPlayerInfoCallbackInterface_playbackInfo_get(long jarg1, MediaPlayerInfoCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "playbackInfo"));
  }

  @Implementation
  public static void delete_MediaPlayerInfoCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_MediaPlayerInfoCallbackInterface() {
    return Callbacks.create();
  }

  /**
   * The mem_own and weak_global arguments are ignored here, so no choice of memory ownership or
   * weak global reference is made; SWIG's generated connect passes both on to the native director.
   */
  @Implementation
  public static void MediaPlayerInfoCallbackInterface_director_connect(MediaPlayerInfoCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  /**
   * Does nothing, so take_or_release has no effect here, whereas SWIG's generated version moves
   * ownership of the native object between Java and native code.
   */
  @Implementation
  public static void MediaPlayerInfoCallbackInterface_change_ownership(MediaPlayerInfoCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static void beginReportRemotePlaybackDecision(boolean jarg1, java.math.BigInteger jarg2, long jarg3, MediaPlayerInfoCallbackInterface jarg3_) {
    Playback.Step step = ContentService.get().playback.remoteDecision(jarg3, jarg1, jarg2);
    if (step.code == ResultCode.EntryNotFound && step.ask == Playback.Decision.NONE) {
      ContentService.replyFailure(step.code, PLAYER, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onReportRemotePlaybackDecisionFailed(jarg3_, r));
      return;
    }
    if (step.ask == Playback.Decision.REMOTE) {
      if (step.code != ResultCode.Success) {
        ContentService.replyFailure(step.code, ResultCategory.Value.Remote, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onPlayOnRemoteFailed(jarg3_, r));
      } else {
        ContentService.reply(() -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onPlayOnRemoteSucceeded(jarg3_));
      }
      return;
    }
    next(jarg3, jarg3_, step, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onReportRemotePlaybackDecisionFailed(jarg3_, r));
  }

  @Implementation
  public static void beginCloseMediaPlayer(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_) {
    ResultCode code = ContentService.get().playback.close(jarg2, jarg1.longValue());
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, PLAYER, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onCloseMediaPlayerFailed(jarg2_, r));
      return;
    }
    ContentService.reply(() -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onCloseMediaPlayerSucceeded(jarg2_));
  }

  @Implementation
  public static void beginPauseMediaPlayer(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_) {
    ResultCode code = ContentService.get().playback.pause(jarg1.longValue());
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, PLAYER, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onPauseMediaPlayerFailed(jarg2_, r));
      return;
    }
    ContentService.reply(() -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onPauseMediaPlayerSucceeded(jarg2_));
  }

  @Implementation
  public static void beginOpenMediaPlayerByAssetId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_) {
    open(jarg2, jarg2_, "asset", jarg1, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByAssetIdFailed(jarg2_, r));
  }

  @Implementation
  public static void beginOpenMediaPlayerByPreviewAssetId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_) {
    open(jarg2, jarg2_, "preview", jarg1, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByPreviewAssetIdFailed(jarg2_, r));
  }

  @Implementation
  public static void beginOpenMediaPlayerByScheduleId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_) {
    open(jarg2, jarg2_, "schedule", jarg1, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByScheduleIdFailed(jarg2_, r));
  }

  @Implementation
  public static void beginOpenMediaPlayerByRecordingId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_) {
    open(jarg2, jarg2_, "recording", jarg1, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByRecordingIdFailed(jarg2_, r));
  }

  @Implementation
  public static void beginReportBookmarkDecision(boolean jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_) {
    Playback.Step step = ContentService.get().playback.bookmarkDecision(jarg2, jarg1);
    next(jarg2, jarg2_, step, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onReportBookmarkDecisionFailed(jarg2_, r));
  }

  @Implementation
  public static void beginResumeMediaPlayer(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_) {
    Playback.Step step = ContentService.get().playback.resume(jarg1.longValue());
    if (step.code != ResultCode.Success) {
      ContentService.replyFailure(step.code, PLAYER, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onResumeMediaPlayerFailed(jarg2_, r));
      return;
    }
    Callbacks.setSlot(jarg2, "playbackInfo", step.playbackInfo);
    final long info = Handles.ref(step.playbackInfo);
    ContentService.reply(() -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onResumeMediaPlayerSucceeded(jarg2_, info));
  }

  @Implementation
  public static void beginReportRestartTVDecision(boolean jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_) {
    Playback.Step step = ContentService.get().playback.restartDecision(jarg2, jarg1);
    next(jarg2, jarg2_, step, r -> MintMediaPlayerInfoJNI.SwigDirector_MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVFailed(jarg2_, r));
  }
}
