/*
 * Wraps a native list of Group records, the type held in GroupCallbackInterface's groups field.
 * Each method forwards the stored pointer to a MintGroupJNI native call. The no-pointer
 * constructors create and own a new list, the second taking a capacity argument.
 */
package com.alvavia.mint.console.framework.group;

public class GroupList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GroupList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GroupList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native list only when this wrapper owns it. Zeroing the pointer turns later delete
   * calls into no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintGroupJNI.delete_GroupList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public GroupList() {
    this(MintGroupJNI.new_GroupList__SWIG_0(), true);
  }

  public GroupList(long capacity) {
    this(MintGroupJNI.new_GroupList__SWIG_1(capacity), true);
  }

  public void add(Group element) {
    MintGroupJNI.GroupList_add(swigCPtr, this, Group.getCPtr(element), element);
  }

  public long capacity() {
    return MintGroupJNI.GroupList_capacity(swigCPtr, this);
  }

  public void clear() {
    MintGroupJNI.GroupList_clear(swigCPtr, this);
  }

  public Group get(int index) {
    // Returns a non-owning wrapper, so deleting it frees nothing. The index is an int, though size
    // reports a long.
    return new Group(MintGroupJNI.GroupList_get(swigCPtr, this, index), false);
  }

  public boolean isEmpty() {
    return MintGroupJNI.GroupList_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    MintGroupJNI.GroupList_reserve(swigCPtr, this, n);
  }

  public void set(int index, Group element) {
    MintGroupJNI.GroupList_set(swigCPtr, this, index, Group.getCPtr(element), element);
  }

  public long size() {
    return MintGroupJNI.GroupList_size(swigCPtr, this);
  }

}
