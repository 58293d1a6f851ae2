/*
 * Declares the native functions behind every products wrapper class; calling any of them before
 * its native library is loaded raises UnsatisfiedLinkError. Objects cross the boundary as a long
 * address, usually followed by the Java wrapper itself, and addresses coming back are wrapped by
 * callers in Product, ProductVector, ProductsCallbackInterface or the core and entitlement vector
 * types. In the shown wrappers an address of 0 stands for null in both directions.
 */
package com.alvavia.mint.console.framework.products;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.entitlement.EntitlementVector;
import com.alvavia.mint.console.framework.entitlement.OfferVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.EntityIdentifierCollection;

import java.math.BigInteger;

public class MintProductsJNI {
  /**
   * Returns the address of a fresh native callback, which the no-argument
   * ProductsCallbackInterface constructor wraps as owned.
   */
  public final static native long new_ProductsCallbackInterface();
  /**
   * Reads the callback's products field as a raw address; the Java getter turns 0 into null and
   * wraps any other value without ownership.
   */
  public final static native long ProductsCallbackInterface_products_get(long jarg1, ProductsCallbackInterface jarg1_);
  public final static native void ProductsCallbackInterface_products_set(long jarg1, ProductsCallbackInterface jarg1_, long jarg2, ProductVector jarg2_);
  /**
   * The three beginGetProducts variants take 5, 4 and 3 arguments: _0 carries maxResults and
   * startIndex, _1 only maxResults, _2 neither.
   */
  public final static native void beginGetProducts__SWIG_0(BigInteger jarg1, long jarg2, ProductsCallbackInterface jarg2_, BigInteger jarg3, BigInteger jarg4);
  public final static native void beginGetProducts__SWIG_1(BigInteger jarg1, long jarg2, ProductsCallbackInterface jarg2_, BigInteger jarg3);
  public final static native void beginGetProducts__SWIG_2(BigInteger jarg1, long jarg2, ProductsCallbackInterface jarg2_);
  public final static native void beginGetProductsForIds(long jarg1, UnsignedLongVector jarg1_, long jarg2, ProductsCallbackInterface jarg2_);
  /**
   * These invoke the callback's own handlers through its address and back the on* methods of
   * ProductsCallbackInterface.
   */
  public final static native void ProductsCallbackInterface_onGetProductsSucceeded(long jarg1, ProductsCallbackInterface jarg1_);
  public final static native void ProductsCallbackInterface_onGetProductsFailed(long jarg1, ProductsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ProductsCallbackInterface_onGetProductsForIdsSucceeded(long jarg1, ProductsCallbackInterface jarg1_);
  public final static native void ProductsCallbackInterface_onGetProductsForIdsFailed(long jarg1, ProductsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Frees a native callback; in the shown code it is reached only from
   * ProductsCallbackInterface.delete() while the wrapper owns it.
   */
  public final static native void delete_ProductsCallbackInterface(long jarg1);
  /**
   * _0 builds an empty vector, _1 receives the long argument of ProductVector(long) unchanged.
   */
  public final static native long new_ProductVector__SWIG_0();
  public final static native long new_ProductVector__SWIG_1(long jarg1);
  public final static native long ProductVector_size(long jarg1, ProductVector jarg1_);
  public final static native long ProductVector_capacity(long jarg1, ProductVector jarg1_);
  public final static native void ProductVector_reserve(long jarg1, ProductVector jarg1_, long jarg2);
  public final static native boolean ProductVector_isEmpty(long jarg1, ProductVector jarg1_);
  public final static native void ProductVector_clear(long jarg1, ProductVector jarg1_);
  public final static native void ProductVector_add(long jarg1, ProductVector jarg1_, long jarg2, Product jarg2_);
  /**
   * The index is an int while size and capacity come back as long; ProductVector.get wraps the
   * returned address without ownership.
   */
  public final static native long ProductVector_get(long jarg1, ProductVector jarg1_, int jarg2);
  public final static native void ProductVector_set(long jarg1, ProductVector jarg1_, int jarg2, long jarg3, Product jarg3_);
  public final static native void delete_ProductVector(long jarg1);
  /**
   * Synchronous counterparts of beginGetProducts with the same _0/_1/_2 argument split; each
   * returns the address of a native status that MintProducts wraps in a Result.
   */
  public final static native long getProducts__SWIG_0(BigInteger jarg1, long jarg2, ProductVector jarg2_, BigInteger jarg3, BigInteger jarg4);
  public final static native long getProducts__SWIG_1(BigInteger jarg1, long jarg2, ProductVector jarg2_, BigInteger jarg3);
  public final static native long getProducts__SWIG_2(BigInteger jarg1, long jarg2, ProductVector jarg2_);
  public final static native long getProductsForIds(long jarg1, UnsignedLongVector jarg1_, long jarg2, ProductVector jarg2_);
  public final static native long new_Product__SWIG_0();
  /**
   * Each collection is passed as address plus wrapper, while name and description travel as Java
   * strings.
   */
  public final static native long new_Product__SWIG_1(BigInteger jarg1, long jarg2, StringVector jarg2_, String jarg3, String jarg4, long jarg5, OfferVector jarg5_, long jarg6, EntitlementVector jarg6_, long jarg7, AttributeMap jarg7_, long jarg8, EntityIdentifierCollection jarg8_);
  public final static native BigInteger Product_getId(long jarg1, Product jarg1_);
  public final static native long Product_getFeatureTypes(long jarg1, Product jarg1_);
  public final static native String Product_getName(long jarg1, Product jarg1_);
  public final static native String Product_getDescription(long jarg1, Product jarg1_);
  public final static native long Product_getOffers(long jarg1, Product jarg1_);
  public final static native long Product_getEntitlements(long jarg1, Product jarg1_);
  public final static native long Product_getAttributes(long jarg1, Product jarg1_);
  public final static native long Product_getEntityIdentifiers(long jarg1, Product jarg1_);
  public final static native long Product_getOfferIds(long jarg1, Product jarg1_);
  public final static native long Product_getEntitlementIds(long jarg1, Product jarg1_);
  /**
   * Product.getAttribute returns only the status, so this String[] argument is the only way a
   * value can reach its caller.
   */
  public final static native long Product_getAttribute(long jarg1, Product jarg1_, String jarg2, String[] jarg3);
  /**
   * Frees a native product; reached only through Product.delete() while the wrapper owns it.
   */
  public final static native void delete_Product(long jarg1);
}
