/*
 * Wraps a native list of User objects, held as a long pointer together with an ownership flag, and
 * each operation forwards that pointer with this object to MintGroupJNI. Instances built by its
 * own constructors pass true, so they own their native list and free it on delete or finalization.
 * Wrappers built directly from a pointer own it only if given true.
 */
package com.alvavia.mint.console.framework.group;

import com.alvavia.mint.console.framework.profile.User;

public class UserProfileList {
  /**
   * A value of 0 means there is no native list, either because none was given or because delete
   * has cleared it.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public UserProfileList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a null list reaches native calls as pointer 0.
   */
  public static long getCPtr(UserProfileList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized, so that concurrent calls, including the one from finalize, free the list at most
   * once. Ownership is cleared before the native free, and the pointer is zeroed even when not
   * owned. For example, a wrapper built with (p, false) just drops p, while one built with (p,
   * true) frees p on the first call and does nothing on any later one.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintGroupJNI.delete_UserProfileList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public UserProfileList() {
    this(MintGroupJNI.new_UserProfileList__SWIG_0(), true);
  }

  public UserProfileList(long n) {
    this(MintGroupJNI.new_UserProfileList__SWIG_1(n), true);
  }

  public long size() {
    return MintGroupJNI.UserProfileList_size(swigCPtr, this);
  }

  public long capacity() {
    return MintGroupJNI.UserProfileList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintGroupJNI.UserProfileList_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintGroupJNI.UserProfileList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintGroupJNI.UserProfileList_clear(swigCPtr, this);
  }

  public void add(User x) {
    MintGroupJNI.UserProfileList_add(swigCPtr, this, User.getCPtr(x), x);
  }

  /**
   * The element wrapper is built with false as its second argument, unlike the true this class
   * passes in its own constructors.
   */
  public User get(int i) {
    return new User(MintGroupJNI.UserProfileList_get(swigCPtr, this, i), false);
  }

  public void set(int i, User val) {
    MintGroupJNI.UserProfileList_set(swigCPtr, this, i, User.getCPtr(val), val);
  }

}
