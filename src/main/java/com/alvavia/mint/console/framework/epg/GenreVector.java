/*
 * Wraps a native list of Genre objects, forwarding add, indexed get and set, clear, size and
 * capacity calls to MintEPGJNI with the stored pointer. Elements read back through get are
 * non-owning views into the list, not owned copies.
 */
package com.alvavia.mint.console.framework.epg;

public class GenreVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GenreVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GenreVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEPGJNI.delete_GenreVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void add(Genre value) {
    // Appends by passing the Genre's pointer along with the object, which stays reachable during
    // the call; a null value passes pointer 0.
    MintEPGJNI.GenreVector_add(swigCPtr, this, Genre.getCPtr(value), value);
  }

  public long capacity() {
    return MintEPGJNI.GenreVector_capacity(swigCPtr, this);
  }

  public void clear() {
    MintEPGJNI.GenreVector_clear(swigCPtr, this);
  }

  public Genre get(int index) {
    // The element wrapper is built with cMemoryOwn false, so deleting it never frees the element,
    // and unlike the callback getters there is no 0-to-null check.
    return new Genre(MintEPGJNI.GenreVector_get(swigCPtr, this, index), false);
  }

  public boolean isEmpty() {
    return MintEPGJNI.GenreVector_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    MintEPGJNI.GenreVector_reserve(swigCPtr, this, n);
  }

  public void set(int index, Genre val) {
    MintEPGJNI.GenreVector_set(swigCPtr, this, index, Genre.getCPtr(val), val);
  }

  /**
   * Returned as long while get and set take an int index, so loop bounds need a conversion.
   */
  public long size() {
    return MintEPGJNI.GenreVector_size(swigCPtr, this);
  }

  public GenreVector() {
    this(MintEPGJNI.new_GenreVector__SWIG_0(), true);
  }

  public GenreVector(long n) {
    this(MintEPGJNI.new_GenreVector__SWIG_1(n), true);
  }

}
