/*
 * Java handle for a native cancellation token string, with the same address-plus-ownership
 * lifecycle as Offer.
 */
package com.alvavia.mint.console.framework.entitlement;

public class OfferCancellationToken {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Director upcalls build it with ownership false, so delete then only zeroes the address without
   * freeing the native token.
   */
  public OfferCancellationToken(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OfferCancellationToken obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEntitlementsJNI.delete_OfferCancellationToken(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public OfferCancellationToken() {
    this(MintEntitlementsJNI.new_OfferCancellationToken__SWIG_0(), true);
  }

  /**
   * Allocates an owned native token holding the given string; getCancellationToken reads it back
   * through native code.
   */
  public OfferCancellationToken(String cancellationToken) {
    this(MintEntitlementsJNI.new_OfferCancellationToken__SWIG_1(cancellationToken), true);
  }

  public String getCancellationToken() {
    return MintEntitlementsJNI.OfferCancellationToken_getCancellationToken(swigCPtr, this);
  }

}
