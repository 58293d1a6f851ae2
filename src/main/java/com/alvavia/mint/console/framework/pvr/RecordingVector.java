/*
 * Wraps a natively held list of Recording entries behind a long handle. Each size, capacity,
 * reserve, add, get and set call is forwarded to MintPVRJNI with that handle. If this wrapper owns
 * the list, delete() or finalize() frees it exactly once.
 */
package com.alvavia.mint.console.framework.pvr;

public class RecordingVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RecordingVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecordingVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  /**
   * Repeat calls do nothing once the handle is 0. The owner flag is cleared before release, so
   * delete_RecordingVector is reached once at most.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_RecordingVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RecordingVector() {
    this(MintPVRJNI.new_RecordingVector__SWIG_0(), true);
  }

  /**
   * Builds the list through a separate native factory, with n forwarded unchanged.
   */
  public RecordingVector(long n) {
    this(MintPVRJNI.new_RecordingVector__SWIG_1(n), true);
  }

  public long size() {
    return MintPVRJNI.RecordingVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintPVRJNI.RecordingVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintPVRJNI.RecordingVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintPVRJNI.RecordingVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintPVRJNI.RecordingVector_clear(swigCPtr, this);
  }

  public void add(Recording x) {
    MintPVRJNI.RecordingVector_add(swigCPtr, this, Recording.getCPtr(x), x);
  }

  public Recording get(int i) {
    // The Recording wrapper does not own its handle, so deleting it leaves the element in the
    // list.
    return new Recording(MintPVRJNI.RecordingVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, Recording val) {
    MintPVRJNI.RecordingVector_set(swigCPtr, this, i, Recording.getCPtr(val), val);
  }

}
