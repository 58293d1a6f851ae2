/*
 * Wraps a native PVR callback object so Java code can receive the results of PVR operations. Each
 * instance holds a native pointer and a flag saying whether Java owns that native memory; every
 * accessor and callback forwards that pointer to MintPVRJNI. The no-argument constructor creates
 * the native object and connects it as a SWIG director, so native code can call the on* methods
 * and reach a Java subclass's overrides. The result fields (quota, recording, recording sets,
 * recordings, details) are native fields read and written through getter/setter pairs. delete
 * releases the native memory once, and finalize calls it as a fallback.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.result.Result;

public class PVRCallbackInterface {
	/**
	 * Address of the native object that every JNI call receives; 0 means the wrapper has been
	 * deleted or detached.
	 */
	private long swigCPtr;
	/**
	 * When true, delete frees the native object; when false, the native side or another wrapper is
	 * responsible for it.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Wraps an existing native pointer without allocating anything; cMemoryOwn decides whether a
	 * later delete frees it.
	 */
	public PVRCallbackInterface(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	/**
	 * Null-safe pointer lookup used when passing wrappers to JNI: a null object becomes pointer 0.
	 */
	public static long getCPtr(PVRCallbackInterface obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	/**
	 * Synchronized so that an explicit call and the finalizer cannot both free the same memory.
	 * The flag is cleared before the native delete and the pointer is zeroed afterward, so a
	 * second call sees 0 and does nothing.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				MintPVRJNI.delete_PVRCallbackInterface(this.swigCPtr);
			}
			// The pointer is zeroed even when the memory was not owned, which detaches the wrapper
			// from memory it must not touch again.
			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Returns a non-owning view (false) of the native field, or null when the field's pointer is
	 * 0; the view is valid only while this object's native memory exists. The other getters below
	 * follow the same rule.
	 */
	public Quota getQuota() {
		long cPtr = MintPVRJNI.PVRCallbackInterface_quota_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new Quota(cPtr, false);
	}

	public Recording getRecording() {
		long cPtr = MintPVRJNI.PVRCallbackInterface_recording_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new Recording(cPtr, false);
	}

	public RecordingSet getRecordingSet() {
		long cPtr = MintPVRJNI.PVRCallbackInterface_recordingSet_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new RecordingSet(cPtr, false);
	}

	public RecordingSetVector getRecordingSets() {
		long cPtr = MintPVRJNI.PVRCallbackInterface_recordingSets_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new RecordingSetVector(cPtr, false);
	}

	public RecordingVector getRecordings() {
		long cPtr = MintPVRJNI.PVRCallbackInterface_recordings_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new RecordingVector(cPtr, false);
	}

	public RecordingDetailsVector getRecordingsDetails() {
		long cPtr = MintPVRJNI.PVRCallbackInterface_recordingsDetails_get(this.swigCPtr, this);
		return (cPtr == 0L) ? null : new RecordingDetailsVector(cPtr, false);
	}

	/**
	 * Failure callbacks pass both the Result's native pointer and the Result object itself. The
	 * Java reference keeps the Result reachable for the duration of the native call.
	 */
	public void onCreateRecordingFailed(Result exception) {
		// If the runtime class is exactly this class, the call uses normal native dispatch. A
		// subclass instead calls the explicit variant, which runs the native base implementation
		// directly and does not route back into the Java override, so an override calling super
		// does not recurse. The other on* methods use the same check.
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onCreateRecordingFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onCreateRecordingFailedSwigExplicitPVRCallbackInterface(this.swigCPtr, this,
					Result.getCPtr(exception), exception);
	}

	public void onCreateRecordingSetFailed(Result exception) {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onCreateRecordingSetFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onCreateRecordingSetFailedSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this, Result.getCPtr(exception), exception);
	}

	/**
	 * Success callbacks carry no arguments. They follow the same exact-class check to choose the
	 * dispatch path.
	 */
	public void onCreateRecordingSetSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onCreateRecordingSetSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onCreateRecordingSetSucceededSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this);
	}

	public void onCreateRecordingSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onCreateRecordingSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onCreateRecordingSucceededSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this);
	}

	public void onDeleteRecordingFailed(Result exception) {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingFailedSwigExplicitPVRCallbackInterface(this.swigCPtr, this,
					Result.getCPtr(exception), exception);
	}

	public void onDeleteRecordingSetFailed(Result exception) {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSetFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSetFailedSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this, Result.getCPtr(exception), exception);
	}

	public void onDeleteRecordingSetSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSetSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSetSucceededSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this);
	}

	public void onDeleteRecordingSetsFailed(Result exception) {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSetsFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSetsFailedSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this, Result.getCPtr(exception), exception);
	}

	public void onDeleteRecordingSetsSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSetsSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSetsSucceededSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this);
	}

	public void onDeleteRecordingSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onDeleteRecordingSucceededSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this);
	}

	public void onGetQuotaFailed(Result exception) {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onGetQuotaFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onGetQuotaFailedSwigExplicitPVRCallbackInterface(this.swigCPtr, this,
					Result.getCPtr(exception), exception);
	}

	public void onGetQuotaSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onGetQuotaSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onGetQuotaSucceededSwigExplicitPVRCallbackInterface(this.swigCPtr, this);
	}

	public void onGetRecordingSetsFailed(Result exception) {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onGetRecordingSetsFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onGetRecordingSetsFailedSwigExplicitPVRCallbackInterface(this.swigCPtr, this,
					Result.getCPtr(exception), exception);
	}

	public void onGetRecordingSetsSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onGetRecordingSetsSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onGetRecordingSetsSucceededSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this);
	}

	public void onGetRecordingsDetailsFailed(Result exception) {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onGetRecordingsDetailsFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onGetRecordingsDetailsFailedSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this, Result.getCPtr(exception), exception);
	}

	public void onGetRecordingsDetailsSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onGetRecordingsDetailsSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onGetRecordingsDetailsSucceededSwigExplicitPVRCallbackInterface(
					this.swigCPtr, this);
	}

	public void onGetRecordingsFailed(Result exception) {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onGetRecordingsFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onGetRecordingsFailedSwigExplicitPVRCallbackInterface(this.swigCPtr, this,
					Result.getCPtr(exception), exception);
	}

	public void onGetRecordingsSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onGetRecordingsSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onGetRecordingsSucceededSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this);
	}

	public void onUpdateRecordingSetFailed(Result exception) {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onUpdateRecordingSetFailed(this.swigCPtr, this, Result.getCPtr(exception),
					exception);
		else
			MintPVRJNI.PVRCallbackInterface_onUpdateRecordingSetFailedSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this, Result.getCPtr(exception), exception);
	}

	public void onUpdateRecordingSetSucceeded() {
		if (getClass() == PVRCallbackInterface.class)
			MintPVRJNI.PVRCallbackInterface_onUpdateRecordingSetSucceeded(this.swigCPtr, this);
		else
			MintPVRJNI.PVRCallbackInterface_onUpdateRecordingSetSucceededSwigExplicitPVRCallbackInterface(this.swigCPtr,
					this);
	}

	/**
	 * Writes the native field from the value's pointer, which is 0 for null. The value object is
	 * passed as well so it stays reachable during the call. The other setters below work the same
	 * way.
	 */
	public void setQuota(Quota value) {
		MintPVRJNI.PVRCallbackInterface_quota_set(this.swigCPtr, this, Quota.getCPtr(value), value);
	}

	public void setRecording(Recording value) {
		MintPVRJNI.PVRCallbackInterface_recording_set(this.swigCPtr, this, Recording.getCPtr(value), value);
	}

	public void setRecordingSet(RecordingSet value) {
		MintPVRJNI.PVRCallbackInterface_recordingSet_set(this.swigCPtr, this, RecordingSet.getCPtr(value), value);
	}

	public void setRecordingSets(RecordingSetVector value) {
		MintPVRJNI.PVRCallbackInterface_recordingSets_set(this.swigCPtr, this, RecordingSetVector.getCPtr(value),
				value);
	}

	public void setRecordings(RecordingVector value) {
		MintPVRJNI.PVRCallbackInterface_recordings_set(this.swigCPtr, this, RecordingVector.getCPtr(value), value);
	}

	public void setRecordingsDetails(RecordingDetailsVector value) {
		MintPVRJNI.PVRCallbackInterface_recordingsDetails_set(this.swigCPtr, this,
				RecordingDetailsVector.getCPtr(value), value);
	}

	/**
	 * Clears ownership before delete, so delete only zeroes the pointer and leaves freeing the
	 * native object to the native side.
	 */
	protected void swigDirectorDisconnect() {
		this.swigCMemOwn = false;
		delete();
	}

	/**
	 * Java stops freeing the native object, and the native side is told to switch ownership to
	 * match.
	 */
	public void swigReleaseOwnership() {
		this.swigCMemOwn = false;
		MintPVRJNI.PVRCallbackInterface_change_ownership(this, this.swigCPtr, false);
	}

	/**
	 * Java becomes responsible for freeing the native object, and the native ownership state is
	 * updated to agree.
	 */
	public void swigTakeOwnership() {
		this.swigCMemOwn = true;
		MintPVRJNI.PVRCallbackInterface_change_ownership(this, this.swigCPtr, true);
	}

	/**
	 * Allocates a native object owned by Java. The director is connected only after this(...) has
	 * stored the pointer, because the connect call needs swigCPtr and swigCMemOwn.
	 */
	public PVRCallbackInterface() {
		this(MintPVRJNI.new_PVRCallbackInterface(), true);
		MintPVRJNI.PVRCallbackInterface_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
	}
}
