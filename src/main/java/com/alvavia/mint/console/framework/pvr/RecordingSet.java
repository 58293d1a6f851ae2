/*
 * Represents one recording set held natively. It is either built empty, or built once from ids,
 * start and end times, name, type and status strings, ratings, attributes and title. After that it
 * is read only through getters, since no setters exist. Numeric fields come back as BigInteger and
 * text as String. Ratings, attributes and getAttribute results come back as newly owned wrappers.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class RecordingSet {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RecordingSet(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecordingSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  /**
   * Runs at most one native release: the owner flag is cleared before it, and the zeroed handle
   * stops any repeat call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_RecordingSet(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RecordingSet() {
    this(MintPVRJNI.new_RecordingSet__SWIG_0(), true);
  }

  /**
   * Arguments are positional, so the order of the several String fields must match the native
   * constructor. Ratings and attributes are passed both as handle and as object, and a null for
   * either becomes handle 0.
   */
  public RecordingSet(BigInteger id, BigInteger featureId, BigInteger ownerId, BigInteger scheduleId, BigInteger startDateTime, BigInteger endDateTime, String name, String recordingSetType, String recordingType, String status, UnsignedLongVector ratings, AttributeMap attributes, String title) {
    this(MintPVRJNI.new_RecordingSet__SWIG_1(id, featureId, ownerId, scheduleId, startDateTime, endDateTime, name, recordingSetType, recordingType, status, UnsignedLongVector.getCPtr(ratings), ratings, AttributeMap.getCPtr(attributes), attributes, title), true);
  }

  public BigInteger getId() {
    return MintPVRJNI.RecordingSet_getId(swigCPtr, this);
  }

  public BigInteger getFeatureId() {
    return MintPVRJNI.RecordingSet_getFeatureId(swigCPtr, this);
  }

  public BigInteger getOwnerId() {
    return MintPVRJNI.RecordingSet_getOwnerId(swigCPtr, this);
  }

  public BigInteger getScheduleId() {
    return MintPVRJNI.RecordingSet_getScheduleId(swigCPtr, this);
  }

  public BigInteger getStartDateTime() {
    return MintPVRJNI.RecordingSet_getStartDateTime(swigCPtr, this);
  }

  public BigInteger getEndDateTime() {
    return MintPVRJNI.RecordingSet_getEndDateTime(swigCPtr, this);
  }

  public String getName() {
    return MintPVRJNI.RecordingSet_getName(swigCPtr, this);
  }

  public String getPVRType() {
    return MintPVRJNI.RecordingSet_getPVRType(swigCPtr, this);
  }

  public String getRecordingType() {
    return MintPVRJNI.RecordingSet_getRecordingType(swigCPtr, this);
  }

  public String getStatus() {
    return MintPVRJNI.RecordingSet_getStatus(swigCPtr, this);
  }

  /**
   * Wrapped as an owner, so each call returns a vector whose delete() releases that handle apart
   * from this set. The same holds for getAttributes.
   */
  public UnsignedLongVector getRatings() {
    return new UnsignedLongVector(MintPVRJNI.RecordingSet_getRatings(swigCPtr, this), true);
  }

  public AttributeMap getAttributes() {
    return new AttributeMap(MintPVRJNI.RecordingSet_getAttributes(swigCPtr, this), true);
  }

  /**
   * The String array gives the native call a slot to fill for the named attribute. The caller owns
   * the returned Result and must release it.
   */
  public Result getAttribute(String name, String[] value) {
    return new Result(MintPVRJNI.RecordingSet_getAttribute(swigCPtr, this, name, value), true);
  }

  public String getTitle() {
    return MintPVRJNI.RecordingSet_getTitle(swigCPtr, this);
  }

}
