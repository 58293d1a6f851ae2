/*
 * Wraps media-player and session operations, each keyed by a BigInteger id, as static methods that
 * hand their arguments unchanged to MintMediaPlayerInfoJNI. The begin methods return nothing and
 * take a MediaPlayerInfoCallbackInterface, so their outcome can only come back through that
 * callback. The other methods return at once with the value MintMediaPlayerInfoJNI gives back,
 * wrapped in a Result. No state is kept between calls, so any call order is left to the caller.
 */
package com.alvavia.mint.console.framework.mediaplayerinfo;

import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class MintMediaPlayerInfo {
  /**
   * Each begin method passes the callback twice: once as the handle from
   * MediaPlayerInfoCallbackInterface.getCPtr, and once as the object itself.
   */
  public static void beginCloseMediaPlayer(BigInteger playerId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginCloseMediaPlayer(playerId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginMaintainSession(BigInteger sessionId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginMaintainSession(sessionId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  /**
   * The open variants differ only in which kind of id picks the content to play: asset, channel,
   * preview asset, recording, schedule or sub-asset.
   */
  public static void beginOpenMediaPlayerByAssetId(BigInteger assetId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginOpenMediaPlayerByAssetId(assetId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginOpenMediaPlayerByChannelId(BigInteger channelId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginOpenMediaPlayerByChannelId(channelId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginOpenMediaPlayerByPreviewAssetId(BigInteger previewAssetId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginOpenMediaPlayerByPreviewAssetId(previewAssetId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginOpenMediaPlayerByRecordingId(BigInteger recordingId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginOpenMediaPlayerByRecordingId(recordingId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginOpenMediaPlayerByScheduleId(BigInteger scheduleId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginOpenMediaPlayerByScheduleId(scheduleId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginOpenMediaPlayerBySubAssetId(BigInteger subAssetId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginOpenMediaPlayerBySubAssetId(subAssetId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginPauseMediaPlayer(BigInteger playerId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginPauseMediaPlayer(playerId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  /**
   * The decision reports send a yes-or-no answer instead of an id.
   */
  public static void beginReportBookmarkDecision(boolean val, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginReportBookmarkDecision(val, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  /**
   * Unlike the other decision reports, this one also sends the remotePlaybackId that the decision
   * applies to.
   */
  public static void beginReportRemotePlaybackDecision(boolean val, BigInteger remotePlaybackId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginReportRemotePlaybackDecision(val, remotePlaybackId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginReportRestartTVDecision(boolean val, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginReportRestartTVDecision(val, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginResumeMediaPlayer(BigInteger playerId, MediaPlayerInfoCallbackInterface cb) {
    MintMediaPlayerInfoJNI.beginResumeMediaPlayer(playerId, MediaPlayerInfoCallbackInterface.getCPtr(cb), cb);
  }

  /**
   * Each blocking call builds a new Result from the JNI return value, and always passes true as
   * the second argument.
   */
  public static Result closeMediaPlayer(BigInteger playerId) {
    return new Result(MintMediaPlayerInfoJNI.closeMediaPlayer(playerId), true);
  }

  public static Result maintainSession(BigInteger sessionId) {
    return new Result(MintMediaPlayerInfoJNI.maintainSession(sessionId), true);
  }

  public static Result pauseMediaPlayer(BigInteger playerId) {
    return new Result(MintMediaPlayerInfoJNI.pauseMediaPlayer(playerId), true);
  }

  /**
   * This overload also passes the PlaybackInfo twice, as its getCPtr handle and as the object, and
   * calls the __SWIG_1 entry point.
   */
  public static Result resumeMediaPlayer(BigInteger playerId, PlaybackInfo playerInfo) {
    return new Result(MintMediaPlayerInfoJNI.resumeMediaPlayer__SWIG_1(playerId, PlaybackInfo.getCPtr(playerInfo), playerInfo), true);
  }

  /**
   * Without a PlaybackInfo, only the player id reaches the __SWIG_0 entry point.
   */
  public static Result resumeMediaPlayer(BigInteger playerId) {
    return new Result(MintMediaPlayerInfoJNI.resumeMediaPlayer__SWIG_0(playerId), true);
  }
}
