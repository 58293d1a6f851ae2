/*
 * Java handle for a native list of Product entries, using the same address-and-ownership scheme as
 * Product: vectors built by the constructors here own their storage and free it in delete(), while
 * those returned by ProductsCallbackInterface.getProducts do not. Every operation forwards the
 * stored address to MintProductsJNI.
 */
package com.alvavia.mint.console.framework.products;

public class ProductVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ProductVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProductVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before freeing and the address zeroed after, so repeated calls, including
   * the one from finalize(), free at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintProductsJNI.delete_ProductVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ProductVector() {
    this(MintProductsJNI.new_ProductVector__SWIG_0(), true);
  }

  public ProductVector(long arg0) {
    this(MintProductsJNI.new_ProductVector__SWIG_1(arg0), true);
  }

  public long size() {
    return MintProductsJNI.ProductVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MintProductsJNI.ProductVector_capacity(swigCPtr, this);
  }

  public void reserve(long arg0) {
    MintProductsJNI.ProductVector_reserve(swigCPtr, this, arg0);
  }

  public boolean isEmpty() {
    return MintProductsJNI.ProductVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MintProductsJNI.ProductVector_clear(swigCPtr, this);
  }

  public void add(Product arg0) {
    MintProductsJNI.ProductVector_add(swigCPtr, this, Product.getCPtr(arg0), arg0);
  }

  /**
   * The returned Product is built with ownership false, so calling its delete() never frees the
   * element.
   */
  public Product get(int arg0) {
    return new Product(MintProductsJNI.ProductVector_get(swigCPtr, this, arg0), false);
  }

  /**
   * arg1 is sent as its native address, 0 when arg1 is null.
   */
  public void set(int arg0, Product arg1) {
    MintProductsJNI.ProductVector_set(swigCPtr, this, arg0, Product.getCPtr(arg1), arg1);
  }

}
