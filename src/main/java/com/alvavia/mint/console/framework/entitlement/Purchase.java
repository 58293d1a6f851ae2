/*
 * Holds a native purchase record (id, date, user, title, type, price, currency) behind a JNI
 * handle. The full constructor passes every field to native code in one call, and each getter
 * reads one field back. The id and date travel as BigInteger rather than long.
 */
package com.alvavia.mint.console.framework.entitlement;

import java.math.BigInteger;

public class Purchase {
  private long swigCPtr;

  /**
   * True when this wrapper must release the native object. Both public constructors that allocate
   * set it, while a wrapper built from a raw handle takes the caller's flag.
   */
  protected boolean swigCMemOwn;

  public Purchase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Purchase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both free the same
   * native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEntitlementsJNI.delete_Purchase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Purchase() {
    this(MintEntitlementsJNI.new_Purchase__SWIG_0(), true);
  }

  public Purchase(BigInteger id, BigInteger date, String username, String title, String type, double price, String currency) {
    this(MintEntitlementsJNI.new_Purchase__SWIG_1(id, date, username, title, type, price, currency), true);
  }

  public String getCurrency() {
    return MintEntitlementsJNI.Purchase_getCurrency(swigCPtr, this);
  }

  public BigInteger getDate() {
    return MintEntitlementsJNI.Purchase_getDate(swigCPtr, this);
  }

  public BigInteger getId() {
    return MintEntitlementsJNI.Purchase_getId(swigCPtr, this);
  }

  public double getPrice() {
    return MintEntitlementsJNI.Purchase_getPrice(swigCPtr, this);
  }

  public String getTitle() {
    return MintEntitlementsJNI.Purchase_getTitle(swigCPtr, this);
  }

  public String getType() {
    return MintEntitlementsJNI.Purchase_getType(swigCPtr, this);
  }

  public String getUsername() {
    return MintEntitlementsJNI.Purchase_getUsername(swigCPtr, this);
  }

}
