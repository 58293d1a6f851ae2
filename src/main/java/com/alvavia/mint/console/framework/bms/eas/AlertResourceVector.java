/*
 * Holds a native list of AlertResource objects behind the pointer in swigCPtr and forwards every
 * list operation to a native call, passing elements as raw pointers from AlertResource.getCPtr.
 * The list owns its native storage when built by its own constructors. Items fetched with get are
 * borrowed wrappers whose delete frees nothing.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class AlertResourceVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertResourceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertResourceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Zeroing swigCPtr after the release means a second delete, or the finalizer after an explicit
   * delete, skips the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertResourceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertResourceVector() {
    this(MintBMSEmergencyAlertJNI.new_AlertResourceVector__SWIG_0(), true);
  }

  /**
   * Passes n straight to the native constructor; the new list is owned.
   */
  public AlertResourceVector(long n) {
    this(MintBMSEmergencyAlertJNI.new_AlertResourceVector__SWIG_1(n), true);
  }

  public long size() {
    return MintBMSEmergencyAlertJNI.AlertResourceVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintBMSEmergencyAlertJNI.AlertResourceVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintBMSEmergencyAlertJNI.AlertResourceVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintBMSEmergencyAlertJNI.AlertResourceVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintBMSEmergencyAlertJNI.AlertResourceVector_clear(swigCPtr, this);
  }

  public void add(AlertResource x) {
    MintBMSEmergencyAlertJNI.AlertResourceVector_add(swigCPtr, this, AlertResource.getCPtr(x), x);
  }

  public AlertResource get(int i) {
    return new AlertResource(MintBMSEmergencyAlertJNI.AlertResourceVector_get(swigCPtr, this, i), false);
  }

  /**
   * Stores val by pointer at index i; a null val is sent as pointer 0.
   */
  public void set(int i, AlertResource val) {
    MintBMSEmergencyAlertJNI.AlertResourceVector_set(swigCPtr, this, i, AlertResource.getCPtr(val), val);
  }

}
