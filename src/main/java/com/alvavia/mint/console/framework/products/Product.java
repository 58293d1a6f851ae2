/*
 * Java handle for a native product record: it keeps the native address and an ownership flag, and
 * each getter forwards that address to MintProductsJNI. Instances made with the public no-argument
 * or field constructors own their native object and free it in delete(), while those from
 * ProductVector.get do not, so their delete() only clears the address. Collection getters wrap
 * each returned address in a new wrapper built with ownership flag true, whereas id, name and
 * description come back as plain Java values.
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

public class Product {
  /**
   * Native address, reset to 0 by delete().
   */
  private long swigCPtr;
  /**
   * When true, delete() frees the native object; protected so subclasses can adjust it.
   */
  protected boolean swigCMemOwn;

  public Product(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0 so a missing product can be passed to native calls as a null address.
   */
  public static long getCPtr(Product obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete() when the collector reclaims the wrapper, so an owned native product is freed
   * even without an explicit call.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: ownership is cleared before the native free and the address
   * zeroed after, so a second call, including the one from finalize(), frees nothing again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintProductsJNI.delete_Product(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Product() {
    this(MintProductsJNI.new_Product__SWIG_0(), true);
  }

  /**
   * A null collection argument reaches the native constructor as address 0.
   */
  public Product(BigInteger id, StringVector featureTypes, String name, String description, OfferVector offers, EntitlementVector entitlements, AttributeMap attributes, EntityIdentifierCollection entityIdentifiers) {
    this(MintProductsJNI.new_Product__SWIG_1(id, StringVector.getCPtr(featureTypes), featureTypes, name, description, OfferVector.getCPtr(offers), offers, EntitlementVector.getCPtr(entitlements), entitlements, AttributeMap.getCPtr(attributes), attributes, EntityIdentifierCollection.getCPtr(entityIdentifiers), entityIdentifiers), true);
  }

  public BigInteger getId() {
    return MintProductsJNI.Product_getId(swigCPtr, this);
  }

  /**
   * This and the other collection getters build a new wrapper on every call, so two calls yield
   * two separate objects, each flagged as owning its address.
   */
  public StringVector getFeatureTypes() {
    return new StringVector(MintProductsJNI.Product_getFeatureTypes(swigCPtr, this), true);
  }

  public String getName() {
    return MintProductsJNI.Product_getName(swigCPtr, this);
  }

  public String getDescription() {
    return MintProductsJNI.Product_getDescription(swigCPtr, this);
  }

  public OfferVector getOffers() {
    return new OfferVector(MintProductsJNI.Product_getOffers(swigCPtr, this), true);
  }

  public EntitlementVector getEntitlements() {
    return new EntitlementVector(MintProductsJNI.Product_getEntitlements(swigCPtr, this), true);
  }

  public AttributeMap getAttributes() {
    return new AttributeMap(MintProductsJNI.Product_getAttributes(swigCPtr, this), true);
  }

  public EntityIdentifierCollection getEntityIdentifiers() {
    return new EntityIdentifierCollection(MintProductsJNI.Product_getEntityIdentifiers(swigCPtr, this), true);
  }

  public UnsignedLongVector getOfferIds() {
    return new UnsignedLongVector(MintProductsJNI.Product_getOfferIds(swigCPtr, this), true);
  }

  public UnsignedLongVector getEntitlementIds() {
    return new UnsignedLongVector(MintProductsJNI.Product_getEntitlementIds(swigCPtr, this), true);
  }

  /**
   * Only the status is returned as a Result; any value reaches the caller through the
   * attributeValue array.
   */
  public Result getAttribute(String attributeName, String[] attributeValue) {
    return new Result(MintProductsJNI.Product_getAttribute(swigCPtr, this, attributeName, attributeValue), true);
  }

}
