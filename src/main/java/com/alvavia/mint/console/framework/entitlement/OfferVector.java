/*
 * A list of Offer elements kept in native memory and reached only through MintEntitlementsJNI
 * calls that take this wrapper's handle. Elements cross the boundary as raw pointers.
 */
package com.alvavia.mint.console.framework.entitlement;

public class OfferVector {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  public OfferVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OfferVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Calling this more than once is harmless. Ownership is cleared before the native free and the
   * handle is zeroed afterwards, so a second call or a later finalize does nothing. A non-owning
   * wrapper only drops its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEntitlementsJNI.delete_OfferVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public OfferVector() {
    this(MintEntitlementsJNI.new_OfferVector__SWIG_0(), true);
  }

  public OfferVector(long arg0) {
    this(MintEntitlementsJNI.new_OfferVector__SWIG_1(arg0), true);
  }

  public long size() {
    return MintEntitlementsJNI.OfferVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintEntitlementsJNI.OfferVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintEntitlementsJNI.OfferVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintEntitlementsJNI.OfferVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintEntitlementsJNI.OfferVector_clear(swigCPtr, this);
  }

  public void add(Offer x) {
    MintEntitlementsJNI.OfferVector_add(swigCPtr, this, Offer.getCPtr(x), x);
  }

  /**
   * The returned wrapper is created with ownership false, so deleting or finalizing it never frees
   * the element.
   */
  public Offer get(int i) {
    return new Offer(MintEntitlementsJNI.OfferVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, Offer val) {
    MintEntitlementsJNI.OfferVector_set(swigCPtr, this, i, Offer.getCPtr(val), val);
  }

}
