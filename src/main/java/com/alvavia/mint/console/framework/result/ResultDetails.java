/*
 * Wraps a native result-details object held as a long handle. Its five text fields are read, and
 * its API error is set, through MintResultJNI calls that take the handle. Two of the constructors
 * create a new native object and own it; the (long, boolean) constructor adopts an existing
 * handle. After delete(), the getters pass a handle of 0.
 */
package com.alvavia.mint.console.framework.result;

public class ResultDetails {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ResultDetails() {
    this(MintResultJNI.new_ResultDetails__SWIG_0(), true);
  }

  public ResultDetails(long cptr, boolean cmemoryOwn) {
    swigCMemOwn = cmemoryOwn;
    swigCPtr = cptr;
  }

  public ResultDetails(String apiCallid, String apiError, String nodeId,
      String providerError, String providerId) {
    this(MintResultJNI.new_ResultDetails__SWIG_1(apiCallid, apiError, nodeId,
        providerError, providerId), true);
  }

  public static long getCPtr(ResultDetails obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only when this wrapper owns it, then zeroes the handle. Repeated
   * calls, including the one from finalize, then do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintResultJNI.delete_ResultDetails(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getApiCallid() {
    return MintResultJNI.ResultDetails_getApiCallid(swigCPtr, this);
  }

  public String getApiError() {
    return MintResultJNI.ResultDetails_getApiError(swigCPtr, this);
  }

  public String getNodeId() {
    return MintResultJNI.ResultDetails_getNodeId(swigCPtr, this);
  }

  public String getProviderError() {
    return MintResultJNI.ResultDetails_getProviderError(swigCPtr, this);
  }

  public String getProviderId() {
    return MintResultJNI.ResultDetails_getProviderId(swigCPtr, this);
  }

  public void setApiError(String e) {
    MintResultJNI.ResultDetails_setApiError(swigCPtr, this, e);
  }

}
