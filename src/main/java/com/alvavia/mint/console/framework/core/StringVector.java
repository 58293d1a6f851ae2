/*
 * Wraps a native vector of Strings behind swigCPtr, forwarding size, capacity, reserve, isEmpty,
 * clear, add, get and set to MintCoreJNI with that handle. Strings cross the boundary by value as
 * Java Strings rather than as wrappers. Both public constructors own the native vector; delete, or
 * finalize at garbage collection, frees it at most once.
 */
package com.alvavia.mint.console.framework.core;

public class StringVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper calls delete_StringVector; a wrapper built with cMemoryOwn false
      // just zeroes its handle.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_StringVector(swigCPtr);
      }
      // A zero handle makes every later delete skip straight through, which keeps repeated calls
      // harmless.
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public StringVector() {
    this(MintCoreJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(long n) {
    this(MintCoreJNI.new_StringVector__SWIG_1(n), true);
  }

  public long size() {
    return MintCoreJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintCoreJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintCoreJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintCoreJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintCoreJNI.StringVector_clear(swigCPtr, this);
  }

  public void add(String x) {
    MintCoreJNI.StringVector_add(swigCPtr, this, x);
  }

  public String get(int i) {
    return MintCoreJNI.StringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    MintCoreJNI.StringVector_set(swigCPtr, this, i, val);
  }

}
