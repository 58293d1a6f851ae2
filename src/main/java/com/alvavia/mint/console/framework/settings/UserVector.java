/*
 * Wraps a native list of users and forwards size, capacity, reserve, clear, add, get and set to
 * MintSettingsJNI with the list's pointer. Each public constructor creates an owned list, either
 * empty or sized by n.
 */
package com.alvavia.mint.console.framework.settings;

public class UserVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public UserVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(UserVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSettingsJNI.delete_UserVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public UserVector(long n) {
    this(MintSettingsJNI.new_UserVector__SWIG_1(n), true);
  }

  public UserVector() {
    this(MintSettingsJNI.new_UserVector__SWIG_0(), true);
  }

  public long size() {
    return MintSettingsJNI.UserVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintSettingsJNI.UserVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintSettingsJNI.UserVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintSettingsJNI.UserVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintSettingsJNI.UserVector_clear(swigCPtr, this);
  }

  /**
   * Only the element's pointer and wrapper are passed; the caller's User keeps its own ownership
   * flag unchanged.
   */
  public void add(User x) {
    MintSettingsJNI.UserVector_add(swigCPtr, this, User.getCPtr(x), x);
  }

  /**
   * The returned User is created with ownership false, so its delete never frees the element,
   * which belongs to the list.
   */
  public User get(int i) {
    return new User(MintSettingsJNI.UserVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, User val) {
    MintSettingsJNI.UserVector_set(swigCPtr, this, i, User.getCPtr(val), val);
  }
}
