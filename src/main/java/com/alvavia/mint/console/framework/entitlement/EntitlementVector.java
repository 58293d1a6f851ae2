/*
 * Wraps a native vector of Entitlement elements behind swigCPtr and forwards each call with that
 * handle to MintEntitlementsJNI. Wrappers from the public constructors own the vector, and delete
 * frees it at most once. add and set hand over an element's handle, while get returns wrappers
 * that do not own what they point at.
 */
package com.alvavia.mint.console.framework.entitlement;

public class EntitlementVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public EntitlementVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EntitlementVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only ownership decides whether delete_EntitlementVector runs; the handle is zeroed in
      // either case.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEntitlementsJNI.delete_EntitlementVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public EntitlementVector() {
    this(MintEntitlementsJNI.new_EntitlementVector__SWIG_0(), true);
  }

  public EntitlementVector(long n) {
    this(MintEntitlementsJNI.new_EntitlementVector__SWIG_1(n), true);
  }

  public long size() {
    return MintEntitlementsJNI.EntitlementVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintEntitlementsJNI.EntitlementVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintEntitlementsJNI.EntitlementVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintEntitlementsJNI.EntitlementVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintEntitlementsJNI.EntitlementVector_clear(swigCPtr, this);
  }

  public void add(Entitlement x) {
    // The element crosses as its handle, which getCPtr gives as 0 for a null x, together with the
    // Java object.
    MintEntitlementsJNI.EntitlementVector_add(swigCPtr, this, Entitlement.getCPtr(x), x);
  }

  public Entitlement get(int i) {
    // Built with ownership false, so deleting or collecting the returned Entitlement never calls
    // delete_Entitlement on the element.
    return new Entitlement(MintEntitlementsJNI.EntitlementVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, Entitlement val) {
    MintEntitlementsJNI.EntitlementVector_set(swigCPtr, this, i, Entitlement.getCPtr(val), val);
  }

}
