/*
 * Keeps a sequence of bytes in native memory, exposing size, capacity, reserve, indexed get and
 * set, and add through MintCoreJNI. The Java object stores no bytes itself, so each access crosses
 * into native code.
 */
package com.alvavia.mint.console.framework.core;

public class ByteVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ByteVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ByteVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_ByteVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ByteVector() {
    this(MintCoreJNI.new_ByteVector__SWIG_0(), true);
  }

  /**
   * capacity is passed straight to native code as a long, with no Java-side check.
   */
  public ByteVector(long capacity) {
    this(MintCoreJNI.new_ByteVector__SWIG_1(capacity), true);
  }

  /**
   * size and capacity are returned as long, while get and set take an int index.
   */
  public long size() {
    return MintCoreJNI.ByteVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintCoreJNI.ByteVector_capacity(swigCPtr, this);
  }

  /**
   * n goes to native code without validation.
   */
  public void reserve(long n) {
    MintCoreJNI.ByteVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintCoreJNI.ByteVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintCoreJNI.ByteVector_clear(swigCPtr, this);
  }

  /**
   * Index i is not checked here before the native call.
   */
  public byte get(int i) {
    return MintCoreJNI.ByteVector_get(swigCPtr, this, i);
  }

  public void set(int i, byte val) {
    MintCoreJNI.ByteVector_set(swigCPtr, this, i, val);
  }

  /**
   * Each add is a separate native call, one byte at a time.
   */
  public void add(byte x) {
    MintCoreJNI.ByteVector_add(swigCPtr, this, x);
  }

}
