/*
 * A list of Purchase records in native memory, exposed through PurchaseVector_* calls on
 * MintEntitlementsJNI. An owning wrapper releases the whole native list on delete.
 */
package com.alvavia.mint.console.framework.entitlement;

public class PurchaseVector {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  /**
   * Adopts an existing native list without allocating. With cMemoryOwn false, delete only zeroes
   * the handle, and the list must be freed elsewhere.
   */
  public PurchaseVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PurchaseVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEntitlementsJNI.delete_PurchaseVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PurchaseVector() {
    this(MintEntitlementsJNI.new_PurchaseVector__SWIG_0(), true);
  }

  public PurchaseVector(long arg0) {
    this(MintEntitlementsJNI.new_PurchaseVector__SWIG_1(arg0), true);
  }

  public long size() {
    return MintEntitlementsJNI.PurchaseVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintEntitlementsJNI.PurchaseVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MintEntitlementsJNI.PurchaseVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MintEntitlementsJNI.PurchaseVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintEntitlementsJNI.PurchaseVector_clear(swigCPtr, this);
  }

  /**
   * Sends the element's native pointer, or 0 when x is null, together with x itself, which keeps x
   * reachable while the native call runs.
   */
  public void add(Purchase x) {
    MintEntitlementsJNI.PurchaseVector_add(swigCPtr, this, Purchase.getCPtr(x), x);
  }

  public Purchase get(int i) {
    // Wrapped with ownership false, so the element is never freed through the returned object.
    return new Purchase(MintEntitlementsJNI.PurchaseVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, Purchase val) {
    MintEntitlementsJNI.PurchaseVector_set(swigCPtr, this, i, Purchase.getCPtr(val), val);
  }

}
