/*
 * Wraps a native EPG configuration record with a backward and forward day count and an earliest
 * and latest available time, each read and written through MintEPGJNI using the stored pointer.
 * Both value constructors create an owned native record, while the pointer constructor adopts one
 * with the given ownership, which is how EPGCallbackInterface.getEpgConfiguration returns a
 * non-owning view.
 */
package com.alvavia.mint.console.framework.epg;

import java.math.BigInteger;

public class EPGConfiguration {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public EPGConfiguration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EPGConfiguration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native record only when owned; the pointer is zeroed either way, so repeated calls
   * do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEPGJNI.delete_EPGConfiguration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public BigInteger getEarliestAvailableTime() {
    // The times cross JNI as BigInteger, so they are not bounded by the range of long as the day
    // counts are.
    return MintEPGJNI.EPGConfiguration_earliestAvailableTime_get(swigCPtr, this);
  }

  public BigInteger getLatestAvailableTime() {
    return MintEPGJNI.EPGConfiguration_latestAvailableTime_get(swigCPtr, this);
  }

  public long getNumberOfDaysBackward() {
    return MintEPGJNI.EPGConfiguration_numberOfDaysBackward_get(swigCPtr, this);
  }

  public long getNumberOfDaysForward() {
    return MintEPGJNI.EPGConfiguration_numberOfDaysForward_get(swigCPtr, this);
  }

  public void setEarliestAvailableTime(BigInteger value) {
    MintEPGJNI.EPGConfiguration_earliestAvailableTime_set(swigCPtr, this, value);
  }

  public void setLatestAvailableTime(BigInteger value) {
    MintEPGJNI.EPGConfiguration_latestAvailableTime_set(swigCPtr, this, value);
  }

  public void setNumberOfDaysBackward(long value) {
    MintEPGJNI.EPGConfiguration_numberOfDaysBackward_set(swigCPtr, this, value);
  }

  public void setNumberOfDaysForward(long value) {
    MintEPGJNI.EPGConfiguration_numberOfDaysForward_set(swigCPtr, this, value);
  }

  public EPGConfiguration() {
    this(MintEPGJNI.new_EPGConfiguration__SWIG_0(), true);
  }

  public EPGConfiguration(long numberOfDaysBackward, long numberOfDaysForward, BigInteger earliestAvailableTime, BigInteger latestAvailableTime) {
    // Builds an owned record in one native call; arguments go backward days, forward days,
    // earliest time, latest time.
    this(MintEPGJNI.new_EPGConfiguration__SWIG_1(numberOfDaysBackward, numberOfDaysForward, earliestAvailableTime, latestAvailableTime), true);
  }

}
