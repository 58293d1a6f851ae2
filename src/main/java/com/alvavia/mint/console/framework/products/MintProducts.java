/*
 * Static entry points for fetching products; each forwards its arguments to a native call in
 * MintProductsJNI. The begin* methods pass a ProductsCallbackInterface pointer together with the
 * wrapper object and return nothing, so outcomes arrive through the callback's on* methods. The
 * get* methods fill a caller-supplied ProductVector and return the native status as a Result built
 * with ownership flag true. The overloads differ only in whether maxResults and startIndex are
 * passed, and the shorter ones call separate native entry points rather than filling in defaults
 * in Java.
 */
package com.alvavia.mint.console.framework.products;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class MintProducts {
  /**
   * The callback travels as raw pointer plus wrapper; a null callback is sent as pointer 0 because
   * getCPtr maps null to 0.
   */
  public static void beginGetProducts(BigInteger id, ProductsCallbackInterface callback) {
    MintProductsJNI.beginGetProducts__SWIG_2(id, ProductsCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetProducts(BigInteger id, ProductsCallbackInterface callback, BigInteger maxResults) {
    MintProductsJNI.beginGetProducts__SWIG_1(id, ProductsCallbackInterface.getCPtr(callback), callback, maxResults);
  }

  public static void beginGetProducts(BigInteger id, ProductsCallbackInterface callback, BigInteger maxResults, BigInteger startIndex) {
    MintProductsJNI.beginGetProducts__SWIG_0(id, ProductsCallbackInterface.getCPtr(callback), callback, maxResults, startIndex);
  }

  /**
   * ids crosses as its native pointer plus wrapper, so the list is read natively rather than
   * copied into Java arguments here.
   */
  public static void beginGetProductsForIds(UnsignedLongVector ids, ProductsCallbackInterface callback) {
    MintProductsJNI.beginGetProductsForIds(UnsignedLongVector.getCPtr(ids), ids, ProductsCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * The products vector is passed by pointer and filled in place; the returned value is only the
   * status.
   */
  public static Result getProducts(BigInteger id, ProductVector products) {
    return new Result(MintProductsJNI.getProducts__SWIG_2(id, ProductVector.getCPtr(products), products), true);
  }

  public static Result getProducts(BigInteger id, ProductVector products, BigInteger maxResults) {
    return new Result(MintProductsJNI.getProducts__SWIG_1(id, ProductVector.getCPtr(products), products, maxResults), true);
  }

  public static Result getProducts(BigInteger id, ProductVector products, BigInteger maxResults, BigInteger startIndex) {
    return new Result(MintProductsJNI.getProducts__SWIG_0(id, ProductVector.getCPtr(products), products, maxResults, startIndex), true);
  }

  public static Result getProductsForIds(UnsignedLongVector ids, ProductVector products) {
    return new Result(MintProductsJNI.getProductsForIds(UnsignedLongVector.getCPtr(ids), ids, ProductVector.getCPtr(products), products), true);
  }

}
