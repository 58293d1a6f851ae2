/*
 * Wraps a native list of Application records; indexing, appending, sizing and capacity operations
 * forward to native code with this list's address, and ownership follows the same flag-checked
 * delete as Application.
 */
package com.alvavia.mint.console.framework.system;

public class ApplicationList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ApplicationList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ApplicationList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSystemJNI.delete_ApplicationList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns a non-owning wrapper around the element, so deleting it only clears its pointer and
   * leaves the element in the list.
   */
  public Application get(int i) {
    return new Application(MintSystemJNI.ApplicationList_get(swigCPtr, this, i), false);
  }

  /**
   * The size goes to a separate native constructor from the no-arg one; reserve and capacity take
   * and return long, while get and set index with int.
   */
  public ApplicationList(long size) {
    this(MintSystemJNI.new_ApplicationList__SWIG_1(size), true);
  }

  public void add(Application value) {
    MintSystemJNI.ApplicationList_add(swigCPtr, this, Application.getCPtr(value), value);
  }

  public ApplicationList() {
    this(MintSystemJNI.new_ApplicationList__SWIG_0(), true);
  }

  public long size() {
    return MintSystemJNI.ApplicationList_size(swigCPtr, this);
  }

  public void clear() {
    MintSystemJNI.ApplicationList_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return MintSystemJNI.ApplicationList_isEmpty(swigCPtr, this);
  }

  public void reserve(long size) {
    MintSystemJNI.ApplicationList_reserve(swigCPtr, this, size);
  }

  public long capacity() {
    return MintSystemJNI.ApplicationList_capacity(swigCPtr, this);
  }

  public void set(int i, Application value) {
    MintSystemJNI.ApplicationList_set(swigCPtr, this, i, Application.getCPtr(value), value);
  }

}
