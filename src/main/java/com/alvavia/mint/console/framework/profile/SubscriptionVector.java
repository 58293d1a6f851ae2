/*
 * Wraps a native list of Subscription objects, supporting size, capacity, reserve, clear and
 * indexed get and set. Elements enter through add or set by their native address. get hands them
 * back as wrappers that do not own them.
 */
package com.alvavia.mint.console.framework.profile;

public class SubscriptionVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public SubscriptionVector() {
    this(MintProfileJNI.new_SubscriptionVector__SWIG_0(), true);
  }

  /**
   * Passes count straight to the native constructor. The parameter is a long, while get and set
   * take int indexes.
   */
  public SubscriptionVector(long count) {
    this(MintProfileJNI.new_SubscriptionVector__SWIG_1(count), true);
  }

  public SubscriptionVector(long cPtr, boolean cMemOwn) {
    this.swigCMemOwn = cMemOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(SubscriptionVector vector) {
    if (vector == null)
      return 0L;
    return vector.swigCPtr;
  }

  public void add(Subscription subscription) {
    MintProfileJNI.SubscriptionVector_add(this.swigCPtr, this, Subscription.getCPtr(subscription),
            subscription);
  }

  public long capacity() {
    return MintProfileJNI.SubscriptionVector_capacity(this.swigCPtr, this);
  }

  public void clear() {
    MintProfileJNI.SubscriptionVector_clear(this.swigCPtr, this);
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        MintProfileJNI.delete_SubscriptionVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The element wrapper is built with ownership false, so deleting it never frees the element.
   * Each call makes a new Java wrapper around the address returned by native code.
   */
  public Subscription get(int index) {
    return new Subscription(MintProfileJNI.SubscriptionVector_get(this.swigCPtr, this, index), false);
  }

  public boolean isEmpty() {
    return MintProfileJNI.SubscriptionVector_isEmpty(this.swigCPtr, this);
  }

  public void reserve(long count) {
    MintProfileJNI.SubscriptionVector_reserve(this.swigCPtr, this, count);
  }

  /**
   * Passes the Subscription's native address, 0 for null, and leaves the caller's wrapper and its
   * ownership flag unchanged.
   */
  public void set(int index, Subscription subscription) {
    MintProfileJNI.SubscriptionVector_set(this.swigCPtr, this, index, Subscription.getCPtr(subscription),
            subscription);
  }

  public long size() {
    return MintProfileJNI.SubscriptionVector_size(this.swigCPtr, this);
  }
}
