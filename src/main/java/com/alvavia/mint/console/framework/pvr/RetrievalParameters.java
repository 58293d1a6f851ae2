/*
 * Gathers query options in a native object: expand attributes, id filters for features,
 * recordings, recording sets and schedules, grouping, sorting, statuses and pagination. Setters
 * pass Java values or vector handles to MintPVRJNI. Getters return newly owned wrappers, including
 * the RecordingIds type that RecordingParameters also returns. Owned handles are freed once, by
 * delete() or finalize().
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;

import java.math.BigInteger;

public class RetrievalParameters {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RetrievalParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RetrievalParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  /**
   * Idempotent: the owner flag is cleared before delete_RecordingRetrievalParameters is reached,
   * and the handle is then zeroed, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_RetrievalParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RetrievalParameters() {
    this(MintPVRJNI.new_RetrievalParameters(), true);
  }

  /**
   * Like every getter here, this wraps its result as an owner, so the returned object must be
   * deleted or finalized on its own, apart from this one.
   */
  public Expand getExpand() {
    return new Expand(MintPVRJNI.RetrievalParameters_getExpand(swigCPtr, this), true);
  }

  /**
   * A null StringVector reaches the native side as handle 0 through getCPtr. The same holds for
   * the UnsignedLongVector setters below.
   */
  public void setExpand(StringVector expandAttributes) {
    MintPVRJNI.RetrievalParameters_setExpand(swigCPtr, this, StringVector.getCPtr(expandAttributes), expandAttributes);
  }

  public FeatureIds getFeatureIds() {
    return new FeatureIds(MintPVRJNI.RetrievalParameters_getFeatureIds(swigCPtr, this), true);
  }

  public void setFeatureIds(UnsignedLongVector featureIds) {
    MintPVRJNI.RetrievalParameters_setFeatureIds(swigCPtr, this, UnsignedLongVector.getCPtr(featureIds), featureIds);
  }

  public GroupBy getGroupBy() {
    return new GroupBy(MintPVRJNI.RetrievalParameters_getGroupBy(swigCPtr, this), true);
  }

  public void setGroupBy(String attribute) {
    MintPVRJNI.RetrievalParameters_setGroupBy(swigCPtr, this, attribute);
  }

  public Pagination getPagination() {
    return new Pagination(MintPVRJNI.RetrievalParameters_getPagination(swigCPtr, this), true);
  }

  /**
   * Offset, limit and cursor are set together in one call, and no setter takes them one at a time,
   * so changing one means passing all three again.
   */
  public void setPagination(BigInteger offset, BigInteger limit, String cursor) {
    MintPVRJNI.RetrievalParameters_setPagination(swigCPtr, this, offset, limit, cursor);
  }

  public RecordingIds getRecordingIds() {
    return new RecordingIds(MintPVRJNI.RetrievalParameters_getRecordingIds(swigCPtr, this), true);
  }

  public void setRecordingIds(UnsignedLongVector recordingIds) {
    MintPVRJNI.RetrievalParameters_setRecordingIds(swigCPtr, this, UnsignedLongVector.getCPtr(recordingIds), recordingIds);
  }

  public RecordingSetIds getRecordingSetIds() {
    return new RecordingSetIds(MintPVRJNI.RetrievalParameters_getRecordingSetIds(swigCPtr, this), true);
  }

  public void setRecordingSetIds(UnsignedLongVector recordingSetIds) {
    MintPVRJNI.RetrievalParameters_setRecordingSetIds(swigCPtr, this, UnsignedLongVector.getCPtr(recordingSetIds), recordingSetIds);
  }

  public ScheduleIds getScheduleIds() {
    return new ScheduleIds(MintPVRJNI.RetrievalParameters_getScheduleIds(swigCPtr, this), true);
  }

  public void setScheduleIds(UnsignedLongVector scheduleIds) {
    MintPVRJNI.RetrievalParameters_setScheduleIds(swigCPtr, this, UnsignedLongVector.getCPtr(scheduleIds), scheduleIds);
  }

  public SortBy getSortBy() {
    return new SortBy(MintPVRJNI.RetrievalParameters_getSortBy(swigCPtr, this), true);
  }

  /**
   * Takes one attribute name, as setGroupBy does. Neither name is checked in Java.
   */
  public void setSortBy(String attributeName) {
    MintPVRJNI.RetrievalParameters_setSortBy(swigCPtr, this, attributeName);
  }

  public Statuses getStatuses() {
    return new Statuses(MintPVRJNI.RetrievalParameters_getStatuses(swigCPtr, this), true);
  }

  /**
   * The status names are forwarded as a vector handle, with no filtering or validation on the Java
   * side.
   */
  public void setStatuses(StringVector statusNames) {
    MintPVRJNI.RetrievalParameters_setStatuses(swigCPtr, this, StringVector.getCPtr(statusNames), statusNames);
  }

}
