/*
 * Wraps a native purchase record through a native pointer and an ownership flag. Its getters read
 * the offer id, price and purchase flags from the native object on every call. There is only a
 * no-argument constructor, so values can come only from the native side. delete frees the native
 * object at most once.
 */
package com.alvavia.mint.console.framework.assets;

/**
 * Contains information used to purchase an asset, if it is available to purchase.
 */
public class PurchaseInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PurchaseInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PurchaseInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before freeing and then zeroing swigCPtr makes repeated delete calls, or
   * finalize after an explicit delete, a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintAssetsJNI.delete_PurchaseInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PurchaseInfo() {
    this(MintAssetsJNI.new_PurchaseInfo(), true);
  }

  public java.math.BigInteger getOfferId() {
    return MintAssetsJNI.PurchaseInfo_getOfferId(swigCPtr, this);
  }

  /**
   * The price comes back as a double; isPurchasable and isPurchased are separate native reads.
   */
  public double getPurchasePrice() {
    return MintAssetsJNI.PurchaseInfo_getPurchasePrice(swigCPtr, this);
  }

  public boolean isPurchasable() {
    return MintAssetsJNI.PurchaseInfo_isPurchasable(swigCPtr, this);
  }

  public boolean isPurchased() {
    return MintAssetsJNI.PurchaseInfo_isPurchased(swigCPtr, this);
  }

}
