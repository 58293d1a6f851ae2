/*
 * Java side of a remote-control callback object reached through a long handle, with a success and
 * a failure method for each remote operation, such as listing devices, reading device state,
 * pressing keys, starting or stopping playback and transferring playback. Each event method
 * forwards to a MintRemoteJNI entry, and picks between two entries by whether the runtime class is
 * this class or a subclass. The no-argument constructor creates and connects the underlying
 * object. delete, finalize and the ownership methods share swigCPtr and swigCMemOwn to decide
 * whether and when that object is freed.
 */
package com.alvavia.mint.console.framework.remotecontrol;

import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.EntityIdentifier;

public class RemoteCallbackInterface {
    /**
     * Handle to the underlying object; 0 means none, and after delete it stays 0, so later calls
     * pass 0.
     */
    private long swigCPtr;
	/**
	 * When true, delete frees the object through MintRemoteJNI; when false, delete only drops the
	 * handle.
	 */
	protected boolean swigCMemOwn;
	
	/**
	 * Wraps an existing handle, and cMemoryOwn decides whether this wrapper frees it; unlike the
	 * no-argument constructor, no connect call is made here.
	 */
	public RemoteCallbackInterface(long cPtr, boolean cMemoryOwn) {				
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
		}
	
	public static long getCPtr(RemoteCallbackInterface obj) {
		// A null wrapper maps to handle 0, so callers can pass null arguments without a check.
		return (obj == null) ? 0 : obj.swigCPtr;
		}
	
	protected void finalize() {
		// Frees an owned object when the wrapper is garbage collected, if delete was not already
		// called.
		delete();
		}
	
	/**
	 * Synchronized and idempotent: the flag is cleared before the free and the handle zeroed after
	 * it, so a second call, from finalize or another thread, finds 0 and does nothing; an unowned
	 * handle is only dropped, never freed.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MintRemoteJNI.delete_RemoteCallbackInterface(swigCPtr);
				}
			swigCPtr = 0;
			}
		}
	
	public void onGetRemoteDeviceStateFailed(Result result) { 
		// The exact-class test picks the entry: a plain RemoteCallbackInterface uses the ordinary
		// call, while any subclass, whose override may call super, uses the Explicit entry, so the
		// base behaviour runs without being routed back into the Java override; every event method
		// below makes the same choice.
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onGetRemoteDeviceStateFailed(swigCPtr, this, Result.getCPtr(result), result);
		else MintRemoteJNI.RemoteCallbackInterface_onGetRemoteDeviceStateFailedSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
		}
	
	public void onGetRemoteDeviceStateSucceeded(Result result, EntityIdentifier entityIdentifier) { 
		// Both the Result and the EntityIdentifier go across as handle plus wrapper, and a null
		// argument becomes handle 0.
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onGetRemoteDeviceStateSucceeded(swigCPtr, this, Result.getCPtr(result), result, EntityIdentifier.getCPtr(entityIdentifier), entityIdentifier);
		else MintRemoteJNI.RemoteCallbackInterface_onGetRemoteDeviceStateSucceededSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result, EntityIdentifier.getCPtr(entityIdentifier), entityIdentifier);
		}
	
	public void onGetRemoteDevicesFailed(Result result) { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onGetRemoteDevicesFailed(swigCPtr, this, Result.getCPtr(result), result);
		else MintRemoteJNI.RemoteCallbackInterface_onGetRemoteDevicesFailedSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
		}
	
	public void onGetRemoteDevicesSucceeded(RemoteDeviceVector remoteDeviceVector) { 
		// Devices are read back from the vector with size and get, and each get gives a
		// RemoteDevice that does not own its element.
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onGetRemoteDevicesSucceeded(swigCPtr, this, RemoteDeviceVector.getCPtr(remoteDeviceVector), remoteDeviceVector);
		else MintRemoteJNI.RemoteCallbackInterface_onGetRemoteDevicesSucceededSwigExplicitRemoteCallbackInterface(swigCPtr, this, RemoteDeviceVector.getCPtr(remoteDeviceVector), remoteDeviceVector);
		}
	
	public void onPressKeyOnRemoteFailed(Result result) { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onPressKeyOnRemoteFailed(swigCPtr, this, Result.getCPtr(result), result);
		else MintRemoteJNI.RemoteCallbackInterface_onPressKeyOnRemoteFailedSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
		}
	
	public void onPressKeyOnRemoteSucceeded() { 
		// Success events for key presses and playback carry no data, so only the handle and this
		// are passed.
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onPressKeyOnRemoteSucceeded(swigCPtr, this);
		else MintRemoteJNI.RemoteCallbackInterface_onPressKeyOnRemoteSucceededSwigExplicitRemoteCallbackInterface(swigCPtr, this);
		}
	
	public void onStartRemoteAssetPlaybackFailed(Result result) { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStartRemoteAssetPlaybackFailed(swigCPtr, this, Result.getCPtr(result), result);
		else MintRemoteJNI.RemoteCallbackInterface_onStartRemoteAssetPlaybackFailedSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
		}
	
	public void onStartRemoteAssetPlaybackSucceeded() { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStartRemoteAssetPlaybackSucceeded(swigCPtr, this);
		else MintRemoteJNI.RemoteCallbackInterface_onStartRemoteAssetPlaybackSucceededSwigExplicitRemoteCallbackInterface(swigCPtr, this);
		}
	
	public void onStartRemoteChannelPlaybackFailed(Result result) { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStartRemoteChannelPlaybackFailed(swigCPtr, this, Result.getCPtr(result), result);
		else MintRemoteJNI.RemoteCallbackInterface_onStartRemoteChannelPlaybackFailedSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
		}
	
	public void onStartRemoteChannelPlaybackSucceeded() { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStartRemoteChannelPlaybackSucceeded(swigCPtr, this);
		else MintRemoteJNI.RemoteCallbackInterface_onStartRemoteChannelPlaybackSucceededSwigExplicitRemoteCallbackInterface(swigCPtr, this);
		}
	
	public void onStartRemoteRecordingPlaybackFailed(Result result) { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStartRemoteRecordingPlaybackFailed(swigCPtr, this, Result.getCPtr(result), result);
		else MintRemoteJNI.RemoteCallbackInterface_onStartRemoteRecordingPlaybackFailedSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
		}
	
	public void onStartRemoteRecordingPlaybackSucceeded() { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStartRemoteRecordingPlaybackSucceeded(swigCPtr, this);
		else MintRemoteJNI.RemoteCallbackInterface_onStartRemoteRecordingPlaybackSucceededSwigExplicitRemoteCallbackInterface(swigCPtr, this);
		}
	
	public void onStartRemoteSchedulePlaybackFailed(Result result) { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStartRemoteSchedulePlaybackFailed(swigCPtr, this, Result.getCPtr(result), result);
		else MintRemoteJNI.RemoteCallbackInterface_onStartRemoteSchedulePlaybackFailedSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
		}
	
	public void onStartRemoteSchedulePlaybackSucceeded() { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStartRemoteSchedulePlaybackSucceeded(swigCPtr, this);
		else MintRemoteJNI.RemoteCallbackInterface_onStartRemoteSchedulePlaybackSucceededSwigExplicitRemoteCallbackInterface(swigCPtr, this);
		}
	
	public void onStopRemotePlaybackFailed(Result result) { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStopRemotePlaybackFailed(swigCPtr, this, Result.getCPtr(result), result);
		else MintRemoteJNI.RemoteCallbackInterface_onStopRemotePlaybackFailedSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
		}
	
	public void onStopRemotePlaybackSucceeded() { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onStopRemotePlaybackSucceeded(swigCPtr, this);
		else MintRemoteJNI.RemoteCallbackInterface_onStopRemotePlaybackSucceededSwigExplicitRemoteCallbackInterface(swigCPtr, this);
		}
	
	public void onTransferPlaybackFromRemoteDeviceFailed(Result result) { 
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceFailed(swigCPtr, this, Result.getCPtr(result), result);
		else MintRemoteJNI.RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceFailedSwigExplicitRemoteCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
		}
	
	public void onTransferPlaybackFromRemoteDeviceSucceeded(EntityIdentifier entityIdentifier) { 
		// Unlike the device-state success event, this one carries only the entity and no Result.
		if (getClass() == RemoteCallbackInterface.class) MintRemoteJNI.RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceSucceeded(swigCPtr, this, EntityIdentifier.getCPtr(entityIdentifier), entityIdentifier);
		else MintRemoteJNI.RemoteCallbackInterface_onTransferPlaybackFromRemoteDeviceSucceededSwigExplicitRemoteCallbackInterface(swigCPtr, this, EntityIdentifier.getCPtr(entityIdentifier), entityIdentifier);
		}
	
	public RemoteCallbackInterface() {
		// Creates a new underlying object owned by this wrapper; this() must store the handle
		// before director_connect can use it on the next line.
		this(MintRemoteJNI.new_RemoteCallbackInterface(), true);
		// Registers this Java object with the new object so that events raised there can reach a
		// subclass's overrides, passing the handle and ownership flag just set.
		MintRemoteJNI.RemoteCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
		}
	
	/**
	 * Clears ownership before delete, so the handle is zeroed but the object is not freed.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
		}
	
	/**
	 * Hands freeing to the other side: afterwards delete and finalize leave the object alone, and
	 * the local flag and the change_ownership call must stay in step.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		MintRemoteJNI.RemoteCallbackInterface_change_ownership(this, swigCPtr, false);
		}
	
	/**
	 * The reverse of swigReleaseOwnership: this wrapper again frees the object in delete or
	 * finalize.
	 */
	public void swigTakeOwnership() {
		swigCMemOwn = true;
		MintRemoteJNI.RemoteCallbackInterface_change_ownership(this, swigCPtr, true);
		}
	
	}
