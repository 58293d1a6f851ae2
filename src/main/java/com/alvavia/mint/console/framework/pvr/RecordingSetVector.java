/*
 * Wraps a natively held list of RecordingSet entries behind a long handle. Each size, capacity,
 * reserve, add, get and set call goes through a static MintPVRJNI function with that handle. When
 * this wrapper owns the list, delete() or finalize() releases it once.
 */
package com.alvavia.mint.console.framework.pvr;

public class RecordingSetVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RecordingSetVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecordingSetVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  /**
   * A second call finds the handle already 0 and returns. The owner flag is cleared before
   * release, so delete_RecordingSetVector runs only once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_RecordingSetVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RecordingSetVector() {
    this(MintPVRJNI.new_RecordingSetVector__SWIG_0(), true);
  }

  /**
   * Uses a separate native factory from the empty constructor, with n passed through unchanged.
   */
  public RecordingSetVector(long n) {
    this(MintPVRJNI.new_RecordingSetVector__SWIG_1(n), true);
  }

  public long size() {
    return MintPVRJNI.RecordingSetVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintPVRJNI.RecordingSetVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintPVRJNI.RecordingSetVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintPVRJNI.RecordingSetVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintPVRJNI.RecordingSetVector_clear(swigCPtr, this);
  }

  public void add(RecordingSet x) {
    MintPVRJNI.RecordingSetVector_add(swigCPtr, this, RecordingSet.getCPtr(x), x);
  }

  public RecordingSet get(int i) {
    // Returned as a non-owner, so deleting this RecordingSet only clears its handle and the entry
    // stays with the list.
    return new RecordingSet(MintPVRJNI.RecordingSetVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, RecordingSet val) {
    MintPVRJNI.RecordingSetVector_set(swigCPtr, this, i, RecordingSet.getCPtr(val), val);
  }

}
