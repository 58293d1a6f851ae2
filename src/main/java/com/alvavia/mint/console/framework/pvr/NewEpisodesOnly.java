/*
 * Holds a handle to a NewEpisodesOnly value with two boolean fields, isSet and newEpisodesOnly.
 * Each field is read and written through MintPVRJNI, passing the handle and this.
 */
package com.alvavia.mint.console.framework.pvr;

public class NewEpisodesOnly {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public NewEpisodesOnly(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NewEpisodesOnly obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Safe to call more than once: the handle is set to zero on every path, and the ownership flag
   * is cleared before delete_NewEpisodesOnly runs, so a later call from finalize cannot free it
   * twice. A handle not owned is only zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_NewEpisodesOnly(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.NewEpisodesOnly__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.NewEpisodesOnly__isSet_get(swigCPtr, this);
  }

  public void set_newEpisodesOnly(boolean value) {
    MintPVRJNI.NewEpisodesOnly__newEpisodesOnly_set(swigCPtr, this, value);
  }

  public boolean get_newEpisodesOnly() {
    return MintPVRJNI.NewEpisodesOnly__newEpisodesOnly_get(swigCPtr, this);
  }

  public NewEpisodesOnly() {
    this(MintPVRJNI.new_NewEpisodesOnly(), true);
  }

}
