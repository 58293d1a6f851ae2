/*
 * Holds a handle to a NumberOfEpisodes value whose isSet flag and int number are accessed through
 * MintPVRJNI, passing the handle and this.
 */
package com.alvavia.mint.console.framework.pvr;

public class NumberOfEpisodes {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn false the object never frees the handle. The no-argument constructor allocates
   * with new_NumberOfEpisodes and owns what it gets.
   */
  public NumberOfEpisodes(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NumberOfEpisodes obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The handle is released only when owned, and the flag is cleared first, so finalize after an
   * explicit delete does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_NumberOfEpisodes(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_isSet(boolean value) {
    MintPVRJNI.NumberOfEpisodes__isSet_set(swigCPtr, this, value);
  }

  public boolean get_isSet() {
    return MintPVRJNI.NumberOfEpisodes__isSet_get(swigCPtr, this);
  }

  public void set_number(int value) {
    MintPVRJNI.NumberOfEpisodes__number_set(swigCPtr, this, value);
  }

  public int get_number() {
    return MintPVRJNI.NumberOfEpisodes__number_get(swigCPtr, this);
  }

  public NumberOfEpisodes() {
    this(MintPVRJNI.new_NumberOfEpisodes(), true);
  }

}
