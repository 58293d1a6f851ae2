/*
 * Wraps a native list of VideoEventAction entries. Size, capacity, reserve, clear, add, get and
 * set each pass this object's address to MintBMSVideoEventJNI. Elements read back through get()
 * are wrapped without ownership, so deleting them makes no native call.
 */
package com.alvavia.mint.console.framework.bms.cds;

public class VideoEventActionVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public VideoEventActionVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VideoEventActionVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSVideoEventJNI.delete_VideoEventActionVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VideoEventActionVector() {
    this(MintBMSVideoEventJNI.new_VideoEventActionVector__SWIG_0(), true);
  }

  /**
   * Passes n to the native constructor. The resulting list is owned and is freed by delete().
   */
  public VideoEventActionVector(long n) {
    this(MintBMSVideoEventJNI.new_VideoEventActionVector__SWIG_1(n), true);
  }

  public long size() {
    return MintBMSVideoEventJNI.VideoEventActionVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintBMSVideoEventJNI.VideoEventActionVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintBMSVideoEventJNI.VideoEventActionVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintBMSVideoEventJNI.VideoEventActionVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintBMSVideoEventJNI.VideoEventActionVector_clear(swigCPtr, this);
  }

  public void add(VideoEventAction x) {
    // A null action is sent as address 0, because getCPtr maps null to 0.
    MintBMSVideoEventJNI.VideoEventActionVector_add(swigCPtr, this, VideoEventAction.getCPtr(x), x);
  }

  /**
   * The index is an int while size() returns a long. The returned wrapper's delete() only zeroes
   * its own address and never frees the element.
   */
  public VideoEventAction get(int i) {
    return new VideoEventAction(MintBMSVideoEventJNI.VideoEventActionVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, VideoEventAction val) {
    MintBMSVideoEventJNI.VideoEventActionVector_set(swigCPtr, this, i, VideoEventAction.getCPtr(val), val);
  }

}
