/*
 * Wraps a native list of RoleWithDisplayOrder behind list-style calls. Each method forwards this
 * list's pointer and wrapper to MintAssetsJNI and adds no checks of its own. Elements go in by
 * native pointer and come back as non-owning wrappers. delete frees the list at most once, and
 * only when the wrapper owns it.
 */
package com.alvavia.mint.console.framework.assets;

public class RoleWithDisplayOrderList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RoleWithDisplayOrderList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RoleWithDisplayOrderList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Because swigCMemOwn is cleared before the native delete, calling delete again or reaching
   * finalize later does not free the list a second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintAssetsJNI.delete_RoleWithDisplayOrderList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes the item's native pointer along with the item itself.
   */
  public void add(RoleWithDisplayOrder item) {
    MintAssetsJNI.RoleWithDisplayOrderList_add(swigCPtr, this, RoleWithDisplayOrder.getCPtr(item), item);
  }

  /**
   * size and capacity come back as long, while get and set take an int index, so sizes beyond the
   * int range cannot be indexed from here.
   */
  public long size() {
    return MintAssetsJNI.RoleWithDisplayOrderList_size(swigCPtr, this);
  }

  public long capacity() {
    return MintAssetsJNI.RoleWithDisplayOrderList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintAssetsJNI.RoleWithDisplayOrderList_reserve(swigCPtr, this, n);
  }

  // The returned wrapper does not own the native element.
  public RoleWithDisplayOrder get(int index) {
    // With ownership false, calling delete on the returned wrapper only zeroes its pointer, and
    // the element stays inside the list.
    return new RoleWithDisplayOrder(MintAssetsJNI.RoleWithDisplayOrderList_get(swigCPtr, this, index), false);
  }

  /**
   * Replaces the element at index with the item given by its native pointer. No bounds check is
   * done on the Java side.
   */
  public void set(int index, RoleWithDisplayOrder item) {
    MintAssetsJNI.RoleWithDisplayOrderList_set(swigCPtr, this, index, RoleWithDisplayOrder.getCPtr(item), item);
  }

  public RoleWithDisplayOrderList() {
    this(MintAssetsJNI.new_RoleWithDisplayOrderList__SWIG_0(), true);
  }

  /**
   * n is passed straight to the native constructor, and the wrapper owns the new list.
   */
  public RoleWithDisplayOrderList(long n) {
    this(MintAssetsJNI.new_RoleWithDisplayOrderList__SWIG_1(n), true);
  }

  /**
   * Empties the list; any element wrappers obtained through get still hold their old pointers.
   */
  public void clear() {
    MintAssetsJNI.RoleWithDisplayOrderList_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return MintAssetsJNI.RoleWithDisplayOrderList_isEmpty(swigCPtr, this);
  }

}
