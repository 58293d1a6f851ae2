/*
 * Wraps a native offer token (price, currency, purchase token) behind a JNI handle. The
 * constructors allocate the native object and take ownership of it. The getters read its fields
 * through MintEntitlementsJNI, and delete or finalize frees it at most once.
 */
package com.alvavia.mint.console.framework.entitlement;

public class OfferToken {
  /**
   * Native address of the wrapped object. 0 means there is none or it was already released, and
   * the getters then pass 0 to native code.
   */
  private long swigCPtr;

  protected boolean swigCMemOwn;

  public OfferToken(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OfferToken obj) {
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
        MintEntitlementsJNI.delete_OfferToken(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public OfferToken() {
    this(MintEntitlementsJNI.new_OfferToken__SWIG_0(), true);
  }

  public OfferToken(double price, String currency, String purchaseToken) {
    this(MintEntitlementsJNI.new_OfferToken__SWIG_1(price, currency, purchaseToken), true);
  }

  public String getCurrency() {
    return MintEntitlementsJNI.OfferToken_getCurrency(swigCPtr, this);
  }

  public double getPrice() {
    return MintEntitlementsJNI.OfferToken_getPrice(swigCPtr, this);
  }

  public String getPurchaseToken() {
    return MintEntitlementsJNI.OfferToken_getPurchaseToken(swigCPtr, this);
  }

}
