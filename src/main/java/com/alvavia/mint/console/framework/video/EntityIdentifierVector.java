/*
 * Wraps a native vector of EntityIdentifier values, with list-style calls that all forward the
 * pointer and this wrapper to MintVideoJNI. Vectors built by these constructors own their pointer.
 * Elements read back by get do not, so element wrappers never free native memory themselves.
 */
package com.alvavia.mint.console.framework.video;

public class EntityIdentifierVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public EntityIdentifierVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(EntityIdentifierVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      // Only an owning wrapper calls the native delete. A non-owning one, such as the result of
      // get, just has its pointer zeroed.
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoJNI.delete_EntityIdentifierVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public EntityIdentifierVector() {
    this(MintVideoJNI.new_EntityIdentifierVector__SWIG_0(), true);
  }
  
  public EntityIdentifierVector(long size) {
    this(MintVideoJNI.new_EntityIdentifierVector__SWIG_1(size), true);
  }
  
  public long capacity() {
    return MintVideoJNI.EntityIdentifierVector_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    MintVideoJNI.EntityIdentifierVector_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return MintVideoJNI.EntityIdentifierVector_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    MintVideoJNI.EntityIdentifierVector_clear(swigCPtr, this);
  }
  
  public void add(EntityIdentifier x) {
    MintVideoJNI.EntityIdentifierVector_add(swigCPtr, this, EntityIdentifier.getCPtr(x), x);
  }
  
  /**
   * The returned wrapper is built with ownership false, so deleting or finalizing it never calls
   * delete_EntityIdentifier.
   */
  public EntityIdentifier get(int i) {
    return new EntityIdentifier(MintVideoJNI.EntityIdentifierVector_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, EntityIdentifier val) {
    MintVideoJNI.EntityIdentifierVector_set(swigCPtr, this, i, EntityIdentifier.getCPtr(val), val);
  }
  
  public long size() {
    return MintVideoJNI.EntityIdentifierVector_size(swigCPtr, this);
  }
  
}
