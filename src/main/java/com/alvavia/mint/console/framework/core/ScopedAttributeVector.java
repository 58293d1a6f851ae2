/*
 * Wraps a native vector of ScopedAttribute elements behind the handle swigCPtr, and every method
 * forwards that handle and the wrapper itself to MintCoreJNI. The no-argument and size
 * constructors mark the wrapper as owner, so delete, or finalize at garbage collection, frees the
 * native vector and then sets the handle to 0.
 */
package com.alvavia.mint.console.framework.core;

public class ScopedAttributeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ScopedAttributeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScopedAttributeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag and zeroing the handle together turn any later call into a no-op, so
      // finalize after an explicit delete frees nothing a second time.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_ScopedAttributeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public ScopedAttributeVector() {
    this(MintCoreJNI.new_ScopedAttributeVector__SWIG_0(), true);
  }

  public ScopedAttributeVector(long n) {
    this(MintCoreJNI.new_ScopedAttributeVector__SWIG_1(n), true);
  }

  public long size() {
    return MintCoreJNI.ScopedAttributeVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintCoreJNI.ScopedAttributeVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintCoreJNI.ScopedAttributeVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintCoreJNI.ScopedAttributeVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintCoreJNI.ScopedAttributeVector_clear(swigCPtr, this);
  }

  public void add(ScopedAttribute x) {
    // The element crosses as its handle from getCPtr, which is 0 for a null x, together with the
    // Java object.
    MintCoreJNI.ScopedAttributeVector_add(swigCPtr, this, ScopedAttribute.getCPtr(x), x);
  }

  public ScopedAttribute get(int i) {
    // Passes false as the ownership flag, so the returned wrapper is marked as not owning the
    // native element it points at.
    return new ScopedAttribute(MintCoreJNI.ScopedAttributeVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, ScopedAttribute val) {
    MintCoreJNI.ScopedAttributeVector_set(swigCPtr, this, i, ScopedAttribute.getCPtr(val), val);
  }

}
