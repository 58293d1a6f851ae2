/*
 * Declares the Java side of a native media-player bridge: static native entry points for
 * PlaybackInfo key/value records, a callback object, integer constants and playback commands, plus
 * static methods that native code calls back into. Native objects cross the boundary as long
 * addresses, and each address is paired with its Java wrapper. Commands come in two shapes: plain
 * calls return a long handle at once, while the begin calls return nothing and report their
 * outcome through a MediaPlayerInfoCallbackInterface. Native code invokes the SwigDirector_
 * methods, which wrap raw addresses in non-owning Java objects and pass them to the callback's
 * overridable methods. The static initializer runs module setup once, when the class is first
 * initialized.
 */
package com.alvavia.mint.console.framework.mediaplayerinfo;

import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.remotecontrol.RemoteDeviceVector;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

/**
 * Most entry points take a long address followed by the Java wrapper that holds it. Passing the
 * wrapper as an argument keeps it strongly reachable for the whole native call, so the wrapper
 * cannot be collected or finalized while native code still uses its address.
 */
public class MintMediaPlayerInfoJNI {
  /**
   * Hands the native PlaybackInfo both its own address and the StringMap's address. The long it
   * returns is a native handle, not a Java object, so the caller must wrap it before use.
   */
  public final static native long PlaybackInfo_setPairs(long jarg1, PlaybackInfo jarg1_, long jarg2, StringMap jarg2_);
  /**
   * Returns the address of the native pair container rather than a Java map, so no Java-side copy
   * of the entries is made here.
   */
  public final static native long PlaybackInfo_getPairs(long jarg1, PlaybackInfo jarg1_);
  /**
   * The key goes in as a String. The String[] is there because Java strings are immutable: a plain
   * String argument cannot carry a value back, but native code can store one into an element of
   * the array.
   */
  public final static native long PlaybackInfo_getPairValue(long jarg1, PlaybackInfo jarg1_, String jarg2, String[] jarg3);
  public final static native long PlaybackInfo_setPairValue(long jarg1, PlaybackInfo jarg1_, String jarg2, String jarg3);
  /**
   * Gives a direct yes/no from native code, with no handle to wrap, so it is the cheapest way to
   * test a PlaybackInfo before reading its pairs.
   */
  public final static native boolean PlaybackInfo_empty(long jarg1, PlaybackInfo jarg1_);
  /**
   * Allocates a native PlaybackInfo and returns its address, which the Java wrapper stores. It is
   * paired with delete_PlaybackInfo below.
   */
  public final static native long new_PlaybackInfo();
  /**
   * Frees the native object at the given address. It must run at most once per address, and only
   * for a wrapper that owns the object. The non-owning wrappers built in the upcalls below must
   * never reach it, or the native side would free memory it still holds.
   */
  public final static native void delete_PlaybackInfo(long jarg1);
  /**
   * Setter for a native data member. It takes two address/wrapper pairs, one for the callback
   * object and one for the RemoteDeviceVector being stored into it.
   */
  public final static native void MediaPlayerInfoCallbackInterface_remoteDevices_set(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, RemoteDeviceVector jarg2_);
  /**
   * Getter matching the setter above. It returns the member's address, so the result points into
   * the callback object and lasts only as long as that object does.
   */
  public final static native long MediaPlayerInfoCallbackInterface_remoteDevices_get(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  /**
   * Stores a PlaybackInfo into the callback object's playbackInfo member, using the same
   * address-plus-wrapper convention as the remoteDevices setter.
   */
  public final static native void MediaPlayerInfoCallbackInterface_playbackInfo_set(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, PlaybackInfo jarg2_);
  /**
   * Returns the address of the callback's playbackInfo member, not a copy held by Java.
   */
  public final static native long MediaPlayerInfoCallbackInterface_playbackInfo_get(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  /**
   * Frees a native callback object. It is subject to the same rule as delete_PlaybackInfo: only an
   * owning wrapper may pass its address here.
   */
  public final static native void delete_MediaPlayerInfoCallbackInterface(long jarg1);
  /**
   * Creates the native callback object that a Java subclass is later attached to through
   * director_connect.
   */
  public final static native long new_MediaPlayerInfoCallbackInterface();
  /**
   * Links the native callback object at cptr to the Java object obj, so that native virtual calls
   * can be routed to the Java overrides. mem_own records whether Java owns the native memory.
   * weak_global selects a weak rather than strong global reference to obj.
   */
  public final static native void MediaPlayerInfoCallbackInterface_director_connect(MediaPlayerInfoCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership of the native object between Java and native code. take_or_release picks the
   * direction, and the choice decides which side must later free it.
   */
  public final static native void MediaPlayerInfoCallbackInterface_change_ownership(MediaPlayerInfoCallbackInterface obj, long cptr, boolean take_or_release);
  /**
   * Every callback appears twice. The plain entry dispatches virtually, so it can reach a Java
   * override. The matching SwigExplicit entry calls the native base implementation directly;
   * without it, a call from a director-connected object would bounce back into Java and recurse.
   */
  public final static native void MediaPlayerInfoCallbackInterface_onMaintainSessionSucceeded(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  /**
   * Explicit base-class form of onMaintainSessionSucceeded, used when the Java method is not
   * overridden.
   */
  public final static native void MediaPlayerInfoCallbackInterface_onMaintainSessionSucceededSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  /**
   * Failure callbacks carry a Result as an address plus its wrapper. The same shape repeats for
   * every Failed method below, so the per-operation variants differ only in which native method
   * they reach.
   */
  public final static native void MediaPlayerInfoCallbackInterface_onMaintainSessionFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onMaintainSessionFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByAssetIdFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByAssetIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerBySubAssetIdFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerBySubAssetIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByPreviewAssetIdFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByPreviewAssetIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByScheduleIdFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByScheduleIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByChannelIdFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByChannelIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByRecordingIdFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByRecordingIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * The boolean passes straight through to the callback alongside the PlaybackInfo. Its meaning is
   * defined by the callback's native side, not here.
   */
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerSucceeded(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, PlaybackInfo jarg2_, boolean jarg3);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, PlaybackInfo jarg2_, boolean jarg3);
  /**
   * Same signature as onOpenMediaPlayerSucceeded but a distinct native method, so an override of
   * one does not affect the other.
   */
  public final static native void MediaPlayerInfoCallbackInterface_onOpenOpenMediaPlayerSucceeded(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, PlaybackInfo jarg2_, boolean jarg3);
  public final static native void MediaPlayerInfoCallbackInterface_onOpenOpenMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, PlaybackInfo jarg2_, boolean jarg3);
  public final static native void MediaPlayerInfoCallbackInterface_onCloseMediaPlayerSucceeded(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onCloseMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onCloseMediaPlayerFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onCloseMediaPlayerFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onPauseMediaPlayerSucceeded(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onPauseMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onPauseMediaPlayerFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onPauseMediaPlayerFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * This success callback carries a PlaybackInfo, unlike pause and close success, which carry no
   * data.
   */
  public final static native void MediaPlayerInfoCallbackInterface_onResumeMediaPlayerSucceeded(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, PlaybackInfo jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onResumeMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, PlaybackInfo jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onResumeMediaPlayerFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onResumeMediaPlayerFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVRequired(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVRequiredSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Hands over the address of a RemoteDeviceVector instead of a Result. It is the only callback
   * that delivers a device list.
   */
  public final static native void MediaPlayerInfoCallbackInterface_onUserFeedbackForRemotePlaybackRequired(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, RemoteDeviceVector jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onUserFeedbackForRemotePlaybackRequiredSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, RemoteDeviceVector jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onReportRemotePlaybackDecisionFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onReportRemotePlaybackDecisionFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onPlayOnRemoteSucceeded(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onPlayOnRemoteSucceededSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onPlayOnRemoteFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onPlayOnRemoteFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * The string crosses as a Java String; JNI converts it, so no address or ownership is involved.
   */
  public final static native void MediaPlayerInfoCallbackInterface_onPlaybackUrlChangeEvent(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, String jarg2);
  public final static native void MediaPlayerInfoCallbackInterface_onPlaybackUrlChangeEventSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, String jarg2);
  public final static native void MediaPlayerInfoCallbackInterface_onPlaybackCancellationEvent(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, String jarg2);
  public final static native void MediaPlayerInfoCallbackInterface_onPlaybackCancellationEventSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, String jarg2);
  public final static native void MediaPlayerInfoCallbackInterface_onUserFeedbackForBookmarkRequired(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onUserFeedbackForBookmarkRequiredSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_);
  public final static native void MediaPlayerInfoCallbackInterface_onReportBookmarkDecisionFailed(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void MediaPlayerInfoCallbackInterface_onReportBookmarkDecisionFailedSwigExplicitMediaPlayerInfoCallbackInterface(long jarg1, MediaPlayerInfoCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Each _get reads an int constant defined in native code, so Java code compares against the
   * native values rather than hard-coded copies. These are plain reads with no arguments or side
   * effects.
   */
  public final static native int TypeUndefined_get();
  public final static native int LinearTV_get();
  public final static native int CUTV_get();
  public final static native int VOD_get();
  public final static native int PVR_get();
  public final static native int Asset_get();
  public final static native int Preview_get();
  public final static native int TuneChannel_get();
  public final static native int PlayTSTV_get();
  public final static native int RestartTV_get();
  public final static native int PlayOnRemote_get();
  public final static native int BookmarkPlay_get();
  public final static native int OnRemoteSuccess_get();
  /**
   * The id travels as a BigInteger, which can hold values a signed long cannot. For example,
   * 18446744073709551615 fits in a BigInteger but overflows a long. Values above the native type's
   * range are not checked here.
   */
  public final static native long resumeMediaPlayer__SWIG_0(java.math.BigInteger jarg1);
  /**
   * Second overload of resumeMediaPlayer, told apart from the first by suffix. It also passes a
   * PlaybackInfo address and wrapper, while __SWIG_0 sends only the id.
   */
  public final static native long resumeMediaPlayer__SWIG_1(java.math.BigInteger jarg1, long jarg2, PlaybackInfo jarg2_);
  /**
   * Synchronous commands return a long handle straight away. The caller wraps it to read the
   * outcome, and no callback is involved.
   */
  public final static native long pauseMediaPlayer(java.math.BigInteger jarg1);
  public final static native long closeMediaPlayer(java.math.BigInteger jarg1);
  public final static native long maintainSession(java.math.BigInteger jarg1);
  /**
   * The only begin call that takes both a boolean decision and an id. The boolean comes first,
   * ahead of the id and the callback pair.
   */
  public final static native void beginReportRemotePlaybackDecision(boolean jarg1, java.math.BigInteger jarg2, long jarg3, MediaPlayerInfoCallbackInterface jarg3_);
  /**
   * Begin calls return void, so any outcome can reach Java only through the callback object passed
   * as the last address/wrapper pair. That object must stay alive until its callbacks have run.
   */
  public final static native void beginCloseMediaPlayer(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  public final static native void beginPauseMediaPlayer(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  public final static native void beginOpenMediaPlayerByAssetId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  public final static native void beginOpenMediaPlayerBySubAssetId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  public final static native void beginOpenMediaPlayerByPreviewAssetId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  public final static native void beginOpenMediaPlayerByScheduleId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  public final static native void beginOpenMediaPlayerByChannelId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  public final static native void beginOpenMediaPlayerByRecordingId(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  /**
   * Takes a decision flag and a callback but no id, unlike the id-based begin calls.
   */
  public final static native void beginReportBookmarkDecision(boolean jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  public final static native void beginResumeMediaPlayer(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  /**
   * Same shape as beginReportBookmarkDecision: a boolean plus a callback, with no id.
   */
  public final static native void beginReportRestartTVDecision(boolean jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);
  /**
   * Asynchronous twin of maintainSession. Its outcome arrives through onMaintainSessionSucceeded
   * or onMaintainSessionFailed on the callback passed here.
   */
  public final static native void beginMaintainSession(java.math.BigInteger jarg1, long jarg2, MediaPlayerInfoCallbackInterface jarg2_);

  // Director upcalls invoked from native code; native pointers are wrapped without taking ownership.
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onMaintainSessionSucceeded(MediaPlayerInfoCallbackInterface self) {
    // Callbacks with no payload forward straight to the Java method, so a subclass override runs
    // on whatever thread native code calls from.
    self.onMaintainSessionSucceeded();
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onMaintainSessionFailed(MediaPlayerInfoCallbackInterface self, long res) {
    // The wrapper built with false does not own the native Result. Holding on to it after the
    // callback returns depends on the native object still being alive.
    self.onMaintainSessionFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByAssetIdFailed(MediaPlayerInfoCallbackInterface self, long res) {
    // Same pattern as the other failure upcalls: wrap the address without taking ownership, then
    // dispatch to the Java override.
    self.onOpenMediaPlayerByAssetIdFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerBySubAssetIdFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onOpenMediaPlayerBySubAssetIdFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByPreviewAssetIdFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onOpenMediaPlayerByPreviewAssetIdFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByScheduleIdFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onOpenMediaPlayerByScheduleIdFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByChannelIdFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onOpenMediaPlayerByChannelIdFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByRecordingIdFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onOpenMediaPlayerByRecordingIdFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onOpenMediaPlayerSucceeded(MediaPlayerInfoCallbackInterface self, long npi, boolean np) {
    // npi is wrapped as a non-owning PlaybackInfo, and np is forwarded unchanged as the second
    // argument.
    self.onOpenMediaPlayerSucceeded(new PlaybackInfo(npi, false), np);
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onOpenOpenMediaPlayerSucceeded(MediaPlayerInfoCallbackInterface self, long npi, boolean np) {
    // Mirrors the upcall above but targets onOpenOpenMediaPlayerSucceeded, so each of the two
    // success paths reaches its own override.
    self.onOpenOpenMediaPlayerSucceeded(new PlaybackInfo(npi, false), np);
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onCloseMediaPlayerSucceeded(MediaPlayerInfoCallbackInterface self) {
    self.onCloseMediaPlayerSucceeded();
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onCloseMediaPlayerFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onCloseMediaPlayerFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onResumeMediaPlayerSucceeded(MediaPlayerInfoCallbackInterface self, long npi) {
    // This PlaybackInfo is non-owning too. A callback that needs the data later should read the
    // pairs during the call rather than store the wrapper.
    self.onResumeMediaPlayerSucceeded(new PlaybackInfo(npi, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onResumeMediaPlayerFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onResumeMediaPlayerFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onPauseMediaPlayerSucceeded(MediaPlayerInfoCallbackInterface self) {
    self.onPauseMediaPlayerSucceeded();
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onPauseMediaPlayerFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onPauseMediaPlayerFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVRequired(MediaPlayerInfoCallbackInterface self) {
    self.onUserFeedbackForRestartTVRequired();
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onUserFeedbackForRestartTVFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onUserFeedbackForRemotePlaybackRequired(MediaPlayerInfoCallbackInterface self, long nremoteDevices) {
    // The device list arrives as an address and is wrapped without ownership, so the vector stays
    // owned by native code.
    self.onUserFeedbackForRemotePlaybackRequired(new RemoteDeviceVector(nremoteDevices, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onReportRemotePlaybackDecisionFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onReportRemotePlaybackDecisionFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onPlayOnRemoteSucceeded(MediaPlayerInfoCallbackInterface self) {
    self.onPlayOnRemoteSucceeded();
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onPlayOnRemoteFailed(MediaPlayerInfoCallbackInterface self, long res) {
    self.onPlayOnRemoteFailed(new Result(res, false));
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onPlaybackUrlChangeEvent(MediaPlayerInfoCallbackInterface self, String url) {
    // No wrapping is needed for a String; the value goes to the Java method as delivered.
    self.onPlaybackUrlChangeEvent(url);
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onPlaybackCancellationEvent(MediaPlayerInfoCallbackInterface self, String message) {
    // Passes the message through unchanged, like the URL-change upcall above.
    self.onPlaybackCancellationEvent(message);
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onUserFeedbackForBookmarkRequired(MediaPlayerInfoCallbackInterface self) {
    self.onUserFeedbackForBookmarkRequired();
  }
  public static void SwigDirector_MediaPlayerInfoCallbackInterface_onReportBookmarkDecisionFailed(MediaPlayerInfoCallbackInterface self, long res) {
    // The last failure upcall. It follows the same non-owning Result wrap as the rest.
    self.onReportBookmarkDecisionFailed(new Result(res, false));
  }
  /**
   * Kept private, so only the static block below can call it.
   */
  private final static native void swig_module_init();
  static {
    // Runs during class initialization, before any other static method of this class can execute.
    // The native library must already be loaded by then; otherwise this call throws
    // UnsatisfiedLinkError and the class fails to initialize.
    swig_module_init();
  }
}
