/*
 * Java handle for a native callback object passed to the begin* methods of MintProducts. It
 * carries a products field, read and written through getProducts and setProducts, and four on*
 * methods that forward to native handlers for success and failure of the id-based and id-list
 * fetches. Construction, ownership and delete() follow the same scheme as Product.
 */
package com.alvavia.mint.console.framework.products;

import com.alvavia.mint.console.framework.result.Result;

public class ProductsCallbackInterface {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ProductsCallbackInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProductsCallbackInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintProductsJNI.delete_ProductsCallbackInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ProductsCallbackInterface() {
    this(MintProductsJNI.new_ProductsCallbackInterface(), true);
  }

  /**
   * An address of 0 becomes null; any other is wrapped without ownership, so deleting the returned
   * vector does not free the field's storage.
   */
  public ProductVector getProducts() {
    long cPtr = MintProductsJNI.ProductsCallbackInterface_products_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ProductVector(cPtr, false);
  }

  /**
   * Stores value's native address, 0 for null; the ownership flag of the Java wrapper is left
   * unchanged.
   */
  public void setProducts(ProductVector value) {
    MintProductsJNI.ProductsCallbackInterface_products_set(swigCPtr, this, ProductVector.getCPtr(value), value);
  }

  public void onGetProductsSucceeded() {
    MintProductsJNI.ProductsCallbackInterface_onGetProductsSucceeded(swigCPtr, this);
  }

  /**
   * The failure Result travels as address plus wrapper; a null result is sent as 0.
   */
  public void onGetProductsFailed(Result result) {
    MintProductsJNI.ProductsCallbackInterface_onGetProductsFailed(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetProductsForIdsSucceeded() {
    MintProductsJNI.ProductsCallbackInterface_onGetProductsForIdsSucceeded(swigCPtr, this);
  }

  public void onGetProductsForIdsFailed(Result result) {
    MintProductsJNI.ProductsCallbackInterface_onGetProductsForIdsFailed(swigCPtr, this, Result.getCPtr(result), result);
  }

}
