/*
 * Holds a sort key string and an isSet flag behind a long handle, with the same lifecycle as the
 * other pvr wrappers here. The no-argument constructor creates an owned handle, and delete, which
 * finalize also runs, releases the handle only when it is owned.
 */
package com.alvavia.mint.console.framework.pvr;

public class SortBy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SortBy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SortBy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release an owned handle that was never deleted explicitly.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_SortBy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_sortBy(String value) {
    MintPVRJNI.SortBy__sortBy_set(swigCPtr, this, value);
  }

  public String get_sortBy() {
    return MintPVRJNI.SortBy__sortBy_get(swigCPtr, this);
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.SortBy__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.SortBy__isSet_get(swigCPtr, this);
  }

  public SortBy() {
    this(MintPVRJNI.new_SortBy(), true);
  }

}
