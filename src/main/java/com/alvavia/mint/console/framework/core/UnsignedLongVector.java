/*
 * Wraps a native vector of numbers behind swigCPtr, with every element passed in and out as
 * BigInteger. Each method forwards the handle and this wrapper to MintCoreJNI. Wrappers from the
 * public constructors own the native vector, and delete, or finalize at garbage collection, frees
 * it once and then sets the handle to 0.
 */
package com.alvavia.mint.console.framework.core;

import java.math.BigInteger;

public class UnsignedLongVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public UnsignedLongVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(UnsignedLongVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_UnsignedLongVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public UnsignedLongVector() {
    this(MintCoreJNI.new_UnsignedLongVector__SWIG_0(), true);
  }

  public UnsignedLongVector(long n) {
    this(MintCoreJNI.new_UnsignedLongVector__SWIG_1(n), true);
  }

  public long size() {
    return MintCoreJNI.UnsignedLongVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintCoreJNI.UnsignedLongVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintCoreJNI.UnsignedLongVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintCoreJNI.UnsignedLongVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintCoreJNI.UnsignedLongVector_clear(swigCPtr, this);
  }

  /**
   * BigInteger lets callers pass values above Long.MAX_VALUE, such as 18446744073709551615, which
   * a Java long cannot hold.
   */
  public void add(BigInteger x) {
    MintCoreJNI.UnsignedLongVector_add(swigCPtr, this, x);
  }

  public BigInteger get(int i) {
    // Each read returns a BigInteger built on the native side rather than a wrapper around the
    // element.
    return MintCoreJNI.UnsignedLongVector_get(swigCPtr, this, i);
  }

  public void set(int i, BigInteger val) {
    MintCoreJNI.UnsignedLongVector_set(swigCPtr, this, i, val);
  }

}
