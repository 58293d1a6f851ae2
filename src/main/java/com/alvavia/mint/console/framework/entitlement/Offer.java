/*
 * Java handle for one native offer: it stores the native address and an ownership flag, forwards
 * each getter to MintEntitlementsJNI, and frees the native object through delete, which
 * finalization also calls.
 */
package com.alvavia.mint.console.framework.entitlement;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.video.TimeWindow;

import java.math.BigInteger;

public class Offer {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing address; pass true only when this wrapper should free it, and false when
   * native code or another wrapper keeps ownership.
   */
  public Offer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null Offer reaches native code as address 0.
   */
  public static long getCPtr(Offer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Idempotent: ownership is cleared before the native free and the address zeroed after it, so
    // a second call or a later finalize finds 0 and does nothing; a non-owning wrapper only drops
    // its address.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEntitlementsJNI.delete_Offer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Offer() {
    this(MintEntitlementsJNI.new_Offer__SWIG_0(), true);
  }

  public Offer(BigInteger id, StringVector featureTypes, String currency, BigInteger productId, double price, String name) {
    this(MintEntitlementsJNI.new_Offer__SWIG_2(id, StringVector.getCPtr(featureTypes), featureTypes, currency, productId, price, name), true);
  }

  public Offer(BigInteger id, StringVector featureTypes, String currency, BigInteger productId, double price, String name, TimeWindow saleWindow) {
    this(MintEntitlementsJNI.new_Offer__SWIG_1(id, StringVector.getCPtr(featureTypes), featureTypes, currency, productId, price, name, TimeWindow.getCPtr(saleWindow), saleWindow), true);
  }

  public BigInteger getId() {
    return MintEntitlementsJNI.Offer_getId(swigCPtr, this);
  }

  public BigInteger getProductId() {
    return MintEntitlementsJNI.Offer_getProductId(swigCPtr, this);
  }

  public double getPrice() {
    return MintEntitlementsJNI.Offer_getPrice(swigCPtr, this);
  }

  public String getName() {
    return MintEntitlementsJNI.Offer_getName(swigCPtr, this);
  }

  /**
   * Both this and getSaleWindow wrap the returned address with ownership true, so each returned
   * wrapper frees its own native object.
   */
  public StringVector getFeatureTypes() {
    return new StringVector(MintEntitlementsJNI.Offer_getFeatureTypes(swigCPtr, this), true);
  }

  public String getCurrency() {
    return MintEntitlementsJNI.Offer_getCurrency(swigCPtr, this);
  }

  public TimeWindow getSaleWindow() {
    return new TimeWindow(MintEntitlementsJNI.Offer_getSaleWindow(swigCPtr, this), true);
  }

}
