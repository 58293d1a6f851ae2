/*
 * Wraps a native recording record. Its identifiers, times and status are exposed through read-only
 * getters, each of which makes its own JNI call. Numeric ids and date-times cross JNI as
 * BigInteger, while names, types and status come back as strings. Instances are built empty or
 * from a full set of values, and in both cases the wrapper owns the native memory and frees it
 * once in delete.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class Recording {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public Recording(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(Recording obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	/**
	 * Synchronized so the finalizer and an explicit call cannot both free; zeroing the pointer
	 * makes any further call do nothing.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				MintPVRJNI.delete_Recording(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	public BigInteger getAssetId() {
		return MintPVRJNI.Recording_getAssetId(this.swigCPtr, this);
	}

	/**
	 * Returns an owning Result (true), so the caller's Result frees its own native memory,
	 * separately from this Recording.
	 */
	public Result getAttribute(String attributeName, String[] globalizationFlags) {
		return new Result(MintPVRJNI.Recording_getAttribute(this.swigCPtr, this, attributeName, globalizationFlags),
				true);
	}

	public AttributeMap getAttributes() {
		return new AttributeMap(MintPVRJNI.Recording_getAttributes(this.swigCPtr, this), true);
	}

	public BigInteger getEndDateTime() {
		return MintPVRJNI.Recording_getEndDateTime(this.swigCPtr, this);
	}

	public BigInteger getExpireDateTime() {
		return MintPVRJNI.Recording_getExpireDateTime(this.swigCPtr, this);
	}

	public BigInteger getFeatureId() {
		return MintPVRJNI.Recording_getFeatureId(this.swigCPtr, this);
	}

	public BigInteger getId() {
		return MintPVRJNI.Recording_getId(this.swigCPtr, this);
	}

	public String getName() {
		return MintPVRJNI.Recording_getName(this.swigCPtr, this);
	}

	public BigInteger getOwnerId() {
		return MintPVRJNI.Recording_getOwnerId(this.swigCPtr, this);
	}

	public String getPvrType() {
		return MintPVRJNI.Recording_getPvrType(this.swigCPtr, this);
	}

	public BigInteger getRecordingSetId() {
		return MintPVRJNI.Recording_getRecordingSetId(this.swigCPtr, this);
	}

	public String getRecordingType() {
		return MintPVRJNI.Recording_getRecordingType(this.swigCPtr, this);
	}

	public BigInteger getScheduleId() {
		return MintPVRJNI.Recording_getScheduleId(this.swigCPtr, this);
	}

	public BigInteger getStartDateTime() {
		return MintPVRJNI.Recording_getStartDateTime(this.swigCPtr, this);
	}

	public String getStatus() {
		return MintPVRJNI.Recording_getStatus(this.swigCPtr, this);
	}

	/**
	 * The only value returned as a primitive long rather than a BigInteger. It is read live from
	 * native memory on every call.
	 */
	public long getSystemBookmarkPercentageOfCompletion() {
		return MintPVRJNI.Recording_getSystemBookmarkPercentageOfCompletion(this.swigCPtr, this);
	}

	/**
	 * The arguments are passed to native code in this exact order, so the many adjacent BigInteger
	 * and String parameters must not be swapped. The attributes map is passed as both a pointer
	 * and an object, which keeps it reachable during construction.
	 */
	public Recording(BigInteger id, BigInteger assetId, BigInteger featureId, String name, String pvrType,
			String recordingType, BigInteger scheduleId, BigInteger recordingSetId, BigInteger ownerId,
			BigInteger startDateTime, BigInteger endDateTime, String status, BigInteger expireDateTime,
			AttributeMap attributes) {
		this(MintPVRJNI.new_Recording__SWIG_1(id, assetId, featureId, name, pvrType, recordingType, scheduleId,
				recordingSetId, ownerId, startDateTime, endDateTime, status, expireDateTime,
				AttributeMap.getCPtr(attributes), attributes), true);
	}

	/**
	 * Creates an empty native recording that this wrapper owns.
	 */
	public Recording() {
		this(MintPVRJNI.new_Recording__SWIG_0(), true);
	}
}
