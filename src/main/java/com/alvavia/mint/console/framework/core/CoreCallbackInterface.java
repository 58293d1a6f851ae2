/*
 * Callback object for association attribute and flag operations, forwarding each notification to
 * its native counterpart. Its six methods form succeeded and failed pairs for creating an
 * attribute, updating an attribute and updating a flag. A failed callback carries a Result
 * address, while a succeeded one sends only this object's address.
 */
package com.alvavia.mint.console.framework.core;

import com.alvavia.mint.console.framework.result.Result;

public class CoreCallbackInterface {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CoreCallbackInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CoreCallbackInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_CoreCallbackInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a native callback object owned by this wrapper, so delete() or finalization frees it.
   */
  public CoreCallbackInterface() {
    this(MintCoreJNI.new_CoreCallbackInterface(), true);
  }

  /**
   * result is sent along with its address, and a null result reaches native code as address 0.
   */
  public void onCreateAssociationAttributeFailed(Result result) {
    MintCoreJNI.CoreCallbackInterface_onCreateAssociationAttributeFailed(swigCPtr, this, Result.getCPtr(result), result);
  }

  /**
   * A succeeded callback takes no arguments and only forwards this object's address.
   */
  public void onCreateAssociationAttributeSucceeded() {
    MintCoreJNI.CoreCallbackInterface_onCreateAssociationAttributeSucceeded(swigCPtr, this);
  }

  public void onUpdateAssociationAttributeFailed(Result result) {
    MintCoreJNI.CoreCallbackInterface_onUpdateAssociationAttributeFailed(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdateAssociationAttributeSucceeded() {
    MintCoreJNI.CoreCallbackInterface_onUpdateAssociationAttributeSucceeded(swigCPtr, this);
  }

  public void onUpdateAssociationFlagFailed(Result result) {
    MintCoreJNI.CoreCallbackInterface_onUpdateAssociationFlagFailed(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdateAssociationFlagSucceeded() {
    MintCoreJNI.CoreCallbackInterface_onUpdateAssociationFlagSucceeded(swigCPtr, this);
  }

}
