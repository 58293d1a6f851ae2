/*
 * Gives Java a handle on a native list of AlertInfo objects. The constructors create an owned
 * native list, and each list operation forwards the list pointer, plus an element's pointer where
 * one is involved. Elements returned by get are wrappers built with the owning flag false, so
 * freeing them leaves the list's storage alone, while the list itself is freed by delete or
 * finalize.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class AlertInfoVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertInfoVector() {
    this(MintBMSEmergencyAlertJNI.new_AlertInfoVector__SWIG_0(), true);
  }

  public AlertInfoVector(long n) {
    this(MintBMSEmergencyAlertJNI.new_AlertInfoVector__SWIG_1(n), true);
  }

  public long size() {
    return MintBMSEmergencyAlertJNI.AlertInfoVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintBMSEmergencyAlertJNI.AlertInfoVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintBMSEmergencyAlertJNI.AlertInfoVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintBMSEmergencyAlertJNI.AlertInfoVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintBMSEmergencyAlertJNI.AlertInfoVector_clear(swigCPtr, this);
  }

  /**
   * Sends x as its raw pointer through AlertInfo.getCPtr; a null x goes across as pointer 0.
   */
  public void add(AlertInfo x) {
    MintBMSEmergencyAlertJNI.AlertInfoVector_add(swigCPtr, this, AlertInfo.getCPtr(x), x);
  }

  /**
   * The returned AlertInfo does not own its pointer, so calling delete on it only clears the
   * wrapper.
   */
  public AlertInfo get(int i) {
    return new AlertInfo(MintBMSEmergencyAlertJNI.AlertInfoVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, AlertInfo val) {
    MintBMSEmergencyAlertJNI.AlertInfoVector_set(swigCPtr, this, i, AlertInfo.getCPtr(val), val);
  }

}
