/*
 * Wraps a native media-player callback object so that events raised in native code reach Java
 * methods, and so that Java calls can forward events back to native code. Each instance holds a
 * native address and an ownership flag. The no-argument constructor creates the native object and
 * connects it to this instance, so events arrive at whatever overrides a subclass supplies. Every
 * event method forwards by address. delete, finalize and swigDirectorDisconnect each clear that
 * address, and they free the native object only while ownership is held.
 */
package com.alvavia.mint.console.framework.mediaplayerinfo;

import com.alvavia.mint.console.framework.remotecontrol.RemoteDeviceVector;
import com.alvavia.mint.console.framework.result.Result;

/**
 * Each native call passes both the stored address and this instance, so native code gets the
 * object and the Java peer together.
 */
public class MediaPlayerInfoCallbackInterface {
	/**
	 * Native address of the wrapped object; it is zero once delete has run, and the event methods
	 * still pass whatever value is stored.
	 */
	private long swigCPtr;
	/**
	 * When true, delete frees the native object. When false, delete only forgets the address and
	 * leaves the native object in place.
	 */
	protected boolean swigCMemOwn;
	
	/**
	 * Adopts an existing native address as it is; own decides whether a later delete frees it. The
	 * getters below use this with own false.
	 */
	public MediaPlayerInfoCallbackInterface(long cPtr, boolean own) {
		swigCMemOwn = own;
		swigCPtr = cPtr;
	}
	
	/**
	 * Gives the address to hand to native calls, with 0 standing for a null wrapper, so a null
	 * argument reaches native code as address 0.
	 */
	public static long getCPtr(MediaPlayerInfoCallbackInterface obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	/**
	 * Lets garbage collection release the native object if delete was never called explicitly.
	 * Because delete zeroes the address, running it again after an explicit delete does nothing.
	 */
	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so that two threads, or a finalizer racing an explicit call, cannot both see a
	 * nonzero address and free the same native object twice. The flag is cleared before the native
	 * delete, and the address is zeroed even when it is not owned, so a second call finds 0 and
	 * returns.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MintMediaPlayerInfoJNI.delete_MediaPlayerInfoCallbackInterface(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	/**
	 * Each event method chooses its native entry by exact class. A plain instance calls the
	 * ordinary native method. A subclass calls the explicit base-class entry, so an override that
	 * calls super runs the default native behavior instead of being dispatched back into the
	 * override. Java argument objects go along with their addresses, which keeps them reachable
	 * for the length of the call.
	 */
	public void onOpenMediaPlayerSucceeded(PlaybackInfo playback_info, boolean playback_information_updated) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerSucceeded(swigCPtr, this, PlaybackInfo.getCPtr(playback_info), playback_info, playback_information_updated);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, PlaybackInfo.getCPtr(playback_info), playback_info, playback_information_updated);
	}

	/**
	 * Same exact-class dispatch as onOpenMediaPlayerSucceeded, with its own pair of native entries
	 * and the same two arguments.
	 */
	public void onOpenOpenMediaPlayerSucceeded(PlaybackInfo playback_info, boolean playback_information_updated) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenOpenMediaPlayerSucceeded(swigCPtr, this, PlaybackInfo.getCPtr(playback_info), playback_info, playback_information_updated);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenOpenMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, PlaybackInfo.getCPtr(playback_info), playback_info, playback_information_updated);
	}

	public void onCloseMediaPlayerSucceeded() {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onCloseMediaPlayerSucceeded(swigCPtr, this);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onCloseMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this);
	}

	public void onMaintainSessionSucceeded() {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onMaintainSessionSucceeded(swigCPtr, this);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onMaintainSessionSucceededSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this);
	}

	public void onPauseMediaPlayerSucceeded() {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPauseMediaPlayerSucceeded(swigCPtr, this);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPauseMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this);
	}

	/**
	 * A null playback_info is sent as address 0 together with the null reference, so native code
	 * must handle that case.
	 */
	public void onResumeMediaPlayerSucceeded(PlaybackInfo playback_info) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onResumeMediaPlayerSucceeded(swigCPtr, this, PlaybackInfo.getCPtr(playback_info), playback_info);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onResumeMediaPlayerSucceededSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, PlaybackInfo.getCPtr(playback_info), playback_info);
	}

	public void onPlayOnRemoteSucceeded() {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPlayOnRemoteSucceeded(swigCPtr, this);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPlayOnRemoteSucceededSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this);
	}

	/**
	 * The reason string is handed to native code as a Java string; no conversion or null check
	 * happens on this side.
	 */
	public void onPlaybackCancellationEvent(String cancellation_reason) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPlaybackCancellationEvent(swigCPtr, this, cancellation_reason);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPlaybackCancellationEventSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, cancellation_reason);
	}

	/**
	 * The redirect string is passed through unchanged, as in onPlaybackCancellationEvent.
	 */
	public void onPlaybackUrlChangeEvent(String redirect_url) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPlaybackUrlChangeEvent(swigCPtr, this, redirect_url);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPlaybackUrlChangeEventSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, redirect_url);
	}

	public void onUserFeedbackForRestartTVRequired() {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVRequired(swigCPtr, this);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVRequiredSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this);
	}

	public void onUserFeedbackForBookmarkRequired() {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onUserFeedbackForBookmarkRequired(swigCPtr, this);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onUserFeedbackForBookmarkRequiredSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this);
	}
	
	/**
	 * remote_devices is passed by address plus reference, so native code works on the vector this
	 * wrapper points at; a null vector arrives as address 0.
	 */
	public void onUserFeedbackForRemotePlaybackRequired(RemoteDeviceVector remote_devices) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onUserFeedbackForRemotePlaybackRequired(swigCPtr, this, RemoteDeviceVector.getCPtr(remote_devices), remote_devices);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onUserFeedbackForRemotePlaybackRequiredSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, RemoteDeviceVector.getCPtr(remote_devices), remote_devices);
	}

	/**
	 * Creates a new native object owned by this wrapper, then connects it to this instance so
	 * native events reach these Java methods, including subclass overrides. The connect call must
	 * come after this(...) because it reads the address and ownership flag that call just stored.
	 */
	public MediaPlayerInfoCallbackInterface() {
		this(MintMediaPlayerInfoJNI.new_MediaPlayerInfoCallbackInterface(), true);
		MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	/**
	 * Gives up ownership: a later delete or finalize will only drop the address. The local flag
	 * and the native side change together so both agree on who frees the object.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_change_ownership(this, swigCPtr, false);
	}

	/**
	 * Reverse of swigReleaseOwnership: delete or finalize will free the native object again.
	 */
	public void swigTakeOwnership() {
		swigCMemOwn = true;
		MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_change_ownership(this, swigCPtr, true);
	}
	
	/**
	 * Returns a non-owning wrapper around the stored playback info, or null when the native field
	 * gives address 0. Because the wrapper does not own that memory, deleting it leaves the native
	 * field untouched. A new wrapper is built on every call, so two calls give distinct Java
	 * objects for one address.
	 */
	public PlaybackInfo getPlaybackInfo() {
		long cPtr = MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_playbackInfo_get(swigCPtr, this);
		return (cPtr == 0) ? null : new PlaybackInfo(cPtr, false);
	}

	/**
	 * Passes the value by address for native code to store; a null value sends address 0. The
	 * argument's own ownership flag is not changed here.
	 */
	public void setPlaybackInfo(PlaybackInfo value) {
		MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_playbackInfo_set(swigCPtr, this, PlaybackInfo.getCPtr(value), value);
	}

	/**
	 * Same non-owning pattern as getPlaybackInfo: null for address 0, and otherwise a wrapper
	 * whose delete leaves the native vector in place.
	 */
	public RemoteDeviceVector getRemoteDevices() {
		long cPtr = MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_remoteDevices_get(swigCPtr, this);
		return (cPtr == 0) ? null : new RemoteDeviceVector(cPtr, false);
	}

	/**
	 * A null vector is sent as address 0; the argument's ownership flag is left unchanged.
	 */
	public void setRemoteDevices(RemoteDeviceVector value) {
		MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_remoteDevices_set(swigCPtr, this, RemoteDeviceVector.getCPtr(value), value);
	}
	
	/**
	 * Clears ownership before calling delete, so the native object is not freed and only the
	 * stored address is zeroed. After this, every event method passes address 0 to native code.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}
	
	/**
	 * Failure events carry a Result, passed by address plus reference like the other object
	 * arguments; a null Result arrives as address 0. Dispatch follows the same exact-class rule as
	 * the success events.
	 */
	public void onCloseMediaPlayerFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onCloseMediaPlayerFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onCloseMediaPlayerFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onMaintainSessionFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onMaintainSessionFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onMaintainSessionFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onPauseMediaPlayerFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPauseMediaPlayerFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPauseMediaPlayerFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onResumeMediaPlayerFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onResumeMediaPlayerFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onResumeMediaPlayerFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	/**
	 * Each way of opening has its own failure method and native pair, so a subclass can tell from
	 * which method runs which open request failed.
	 */
	public void onOpenMediaPlayerByAssetIdFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByAssetIdFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByAssetIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onOpenMediaPlayerBySubAssetIdFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerBySubAssetIdFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerBySubAssetIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onOpenMediaPlayerByChannelIdFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByChannelIdFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByChannelIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onOpenMediaPlayerByRecordingIdFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByRecordingIdFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByRecordingIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onOpenMediaPlayerByScheduleIdFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByScheduleIdFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByScheduleIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onOpenMediaPlayerByPreviewAssetIdFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByPreviewAssetIdFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onOpenMediaPlayerByPreviewAssetIdFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	/**
	 * Same Result passing and exact-class dispatch as the other failure events.
	 */
	public void onPlayOnRemoteFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPlayOnRemoteFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onPlayOnRemoteFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onReportBookmarkDecisionFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onReportBookmarkDecisionFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onReportBookmarkDecisionFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}

	public void onUserFeedbackForRestartTVFailed(Result res) {
		if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVFailed(swigCPtr, this, Result.getCPtr(res), res);
		else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onUserFeedbackForRestartTVFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}
	
	/**
	 * Last failure event. A subclass that does not override it still takes the explicit entry, so
	 * it gets the native default behavior.
	 */
	public void onReportRemotePlaybackDecisionFailed(Result res) {
	  if (getClass() == MediaPlayerInfoCallbackInterface.class) MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onReportRemotePlaybackDecisionFailed(swigCPtr, this, Result.getCPtr(res), res);
	  else MintMediaPlayerInfoJNI.MediaPlayerInfoCallbackInterface_onReportRemotePlaybackDecisionFailedSwigExplicitMediaPlayerInfoCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
	}
}
