/*
 * Wraps a native time window bounded by two BigInteger timestamps, which are read back through
 * MintVideoJNI along with a native validity check. delete, called directly or by finalize, frees
 * the native object only when this wrapper owns the pointer.
 */
package com.alvavia.mint.console.framework.video;

public class TimeWindow {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public TimeWindow(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(TimeWindow obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoJNI.delete_TimeWindow(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * The no-argument form asks the native side for a default window, and what isValid reports for
   * that window is decided there.
   */
  public TimeWindow() {
    this(MintVideoJNI.new_TimeWindow__SWIG_0(), true);
  }
  
  public TimeWindow(java.math.BigInteger startTimestamp, java.math.BigInteger endTimestamp) {
    this(MintVideoJNI.new_TimeWindow__SWIG_1(startTimestamp, endTimestamp), true);
  }
  
  public java.math.BigInteger getStartTimestamp() {
    return MintVideoJNI.TimeWindow_getStartTimestamp(swigCPtr, this);
  }
  
  public java.math.BigInteger getEndTimestamp() {
    return MintVideoJNI.TimeWindow_getEndTimestamp(swigCPtr, this);
  }
  
  public boolean isValid() {
    return MintVideoJNI.TimeWindow_isValid(swigCPtr, this);
  }
  
}
