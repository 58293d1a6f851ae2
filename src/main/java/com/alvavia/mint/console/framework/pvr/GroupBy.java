/*
 * Holds two native strings, a group-by and a sort-by value, plus an is-set flag; each getter and
 * setter forwards the held pointer and this object to MintPVRJNI.
 */
package com.alvavia.mint.console.framework.pvr;

public class GroupBy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public GroupBy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(GroupBy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  /**
   * Releases the native object only when owned, and only the first time, since the pointer is then
   * 0; a non-owning wrapper just forgets the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintPVRJNI.delete_GroupBy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public GroupBy() {
    this(MintPVRJNI.new_GroupBy(), true);
  }
  
  public String get_groupBy() {
    return MintPVRJNI.GroupBy__groupBy_get(swigCPtr, this);
  }
  
  public void set_groupBy(String value) {
    MintPVRJNI.GroupBy__groupBy_set(swigCPtr, this, value);
  }
  
  public boolean get_isSet() {
    return MintPVRJNI.GroupBy__isSet_get(swigCPtr, this);
  }
  
  public void set_isSet(boolean value) {
    MintPVRJNI.GroupBy__isSet_set(swigCPtr, this, value);
  }
  
  public String get_sortBy() {
    return MintPVRJNI.GroupBy__sortBy_get(swigCPtr, this);
  }
  
  public void set_sortBy(String value) {
    MintPVRJNI.GroupBy__sortBy_set(swigCPtr, this, value);
  }
}
