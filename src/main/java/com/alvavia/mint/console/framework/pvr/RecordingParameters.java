/*
 * Holds recording options in a native object: channel ids, start, end and plain offsets, keyword,
 * episode rules, quota policy, recording ids, type and TTL. Each setter sends a plain Java value
 * or vector handle through MintPVRJNI. Each getter wraps the native result in its own type, such
 * as ChannelIds, TTL or RecordingIds. Handles this object owns are released once, by delete() or
 * finalize().
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;

import java.math.BigInteger;

public class RecordingParameters {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RecordingParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecordingParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  /**
   * Idempotent: once the handle is 0, later calls do nothing. Clearing the owner flag first means
   * delete_RecordingParameters runs at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_RecordingParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RecordingParameters() {
    this(MintPVRJNI.new_RecordingParameters(), true);
  }

  /**
   * Every getter in this class wraps the returned handle as an owner. The returned object's
   * delete() therefore releases that handle on its own, apart from this parameters object, and
   * must be called or left to finalization for each call made.
   */
  public ChannelIds getChannelIds() {
    return new ChannelIds(MintPVRJNI.RecordingParameters_getChannelIds(swigCPtr, this), true);
  }

  /**
   * The vector goes over both as its raw handle and as the Java object. getCPtr turns a null
   * argument into handle 0.
   */
  public void setChannelIds(UnsignedLongVector channelIds) {
    MintPVRJNI.RecordingParameters_setChannelIds(swigCPtr, this, UnsignedLongVector.getCPtr(channelIds), channelIds);
  }

  public EndOffset getEndOffset() {
    return new EndOffset(MintPVRJNI.RecordingParameters_getEndOffset(swigCPtr, this), true);
  }

  /**
   * Offsets are BigInteger and are forwarded with no range check in Java.
   */
  public void setEndOffset(BigInteger offset) {
    MintPVRJNI.RecordingParameters_setEndOffset(swigCPtr, this, offset);
  }

  public Keyword getKeyword() {
    return new Keyword(MintPVRJNI.RecordingParameters_getKeyword(swigCPtr, this), true);
  }

  public void setKeyword(String keyword) {
    MintPVRJNI.RecordingParameters_setKeyword(swigCPtr, this, keyword);
  }

  public NewEpisodesOnly getNewEpisodesOnly() {
    return new NewEpisodesOnly(MintPVRJNI.RecordingParameters_getNewEpisodesOnly(swigCPtr, this), true);
  }

  public void setNewEpisodesOnly(boolean newepisodes) {
    MintPVRJNI.RecordingParameters_setNewEpisodesOnly(swigCPtr, this, newepisodes);
  }

  public NumberOfEpisodes getNumberOfEpisodes() {
    return new NumberOfEpisodes(MintPVRJNI.RecordingParameters_getNumberOfEpisodes(swigCPtr, this), true);
  }

  public void setNumberOfEpisodes(long offset) {
    MintPVRJNI.RecordingParameters_setNumberOfEpisodes(swigCPtr, this, offset);
  }

  public Offset getOffset() {
    return new Offset(MintPVRJNI.RecordingParameters_getOffset(swigCPtr, this), true);
  }

  public void setOffset(BigInteger offset) {
    MintPVRJNI.RecordingParameters_setOffset(swigCPtr, this, offset);
  }

  public QuotaExceededPolicy getQuotaExceededPolicy() {
    return new QuotaExceededPolicy(MintPVRJNI.RecordingParameters_getQuotaExceededPolicy(swigCPtr, this), true);
  }

  /**
   * The policy is a raw int, passed through without any validation here.
   */
  public void setQuotaExceededPolicy(int quaExceededPolicy) {
    MintPVRJNI.RecordingParameters_setQuotaExceededPolicy(swigCPtr, this, quaExceededPolicy);
  }

  public RecordingIds getRecordingIds() {
    return new RecordingIds(MintPVRJNI.RecordingParameters_getRecordingIds(swigCPtr, this), true);
  }

  /**
   * Same pattern as setChannelIds: a null vector reaches the native side as handle 0.
   */
  public void setRecordingIds(UnsignedLongVector ids) {
    MintPVRJNI.RecordingParameters_setRecordingIds(swigCPtr, this, UnsignedLongVector.getCPtr(ids), ids);
  }

  public RecordingType getRecordingType() {
    return new RecordingType(MintPVRJNI.RecordingParameters_getRecordingType(swigCPtr, this), true);
  }

  public void setRecordingType(String type) {
    MintPVRJNI.RecordingParameters_setRecordingType(swigCPtr, this, type);
  }

  public StartOffset getStartOffset() {
    return new StartOffset(MintPVRJNI.RecordingParameters_getStartOffset(swigCPtr, this), true);
  }

  public void setStartOffset(BigInteger startOffset) {
    MintPVRJNI.RecordingParameters_setStartOffset(swigCPtr, this, startOffset);
  }

  public TTL getTTL() {
    return new TTL(MintPVRJNI.RecordingParameters_getTTL(swigCPtr, this), true);
  }

  public void setTTL(long ttlTimeinMilliSeconds) {
    MintPVRJNI.RecordingParameters_setTTL(swigCPtr, this, ttlTimeinMilliSeconds);
  }

  /**
   * Sets the TTL through its own native call, without a value, instead of going through setTTL.
   */
  public void setTTLForever() {
    MintPVRJNI.RecordingParameters_setTTLForever(swigCPtr, this);
  }

  public boolean isEmpty() {
    return MintPVRJNI.RecordingParameters_isEmpty(swigCPtr, this);
  }

}
