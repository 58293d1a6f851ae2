/*
 * Wraps a natively held list of RecordingDetails behind a long handle, and forwards each size,
 * capacity, reserve, add, get and set call to a static MintPVRJNI function with that handle. The
 * native list is released by delete(), called directly or from finalize(), but only if this
 * wrapper was created as its owner.
 */
package com.alvavia.mint.console.framework.pvr;

public class RecordingDetailsVector {
  /**
   * The handle passed to every MintPVRJNI call here; delete() resets it to 0, so
   * delete_RecordingDetailsVector is reached at most once.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RecordingDetailsVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecordingDetailsVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  /**
   * Synchronized, and it does nothing on a repeat call because the handle is already 0. Clearing
   * the owner flag before the native release keeps a second release from happening on this handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_RecordingDetailsVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RecordingDetailsVector() {
    this(MintPVRJNI.new_RecordingDetailsVector__SWIG_0(), true);
  }

  public RecordingDetailsVector(long n) {
    this(MintPVRJNI.new_RecordingDetailsVector__SWIG_1(n), true);
  }

  public long size() {
    return MintPVRJNI.RecordingDetailsVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintPVRJNI.RecordingDetailsVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintPVRJNI.RecordingDetailsVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintPVRJNI.RecordingDetailsVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintPVRJNI.RecordingDetailsVector_clear(swigCPtr, this);
  }

  public void add(RecordingDetails x) {
    MintPVRJNI.RecordingDetailsVector_add(swigCPtr, this, RecordingDetails.getCPtr(x), x);
  }

  public RecordingDetails get(int i) {
    // The element wrapper is created as a non-owner, so its delete() or finalization only clears
    // its own handle and never releases the element held by the list.
    return new RecordingDetails(MintPVRJNI.RecordingDetailsVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, RecordingDetails val) {
    MintPVRJNI.RecordingDetailsVector_set(swigCPtr, this, i, RecordingDetails.getCPtr(val), val);
  }

}
