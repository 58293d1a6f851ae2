/*
 * Wraps a native callback object that stores a webview base URL, an application URL and an
 * application list, and exposes success and failure hooks for the three requests MintSystem can
 * begin. Every method forwards to native code with this object's address, so the Java side keeps
 * no copies of the stored values. Ownership and freeing follow the same flag-checked delete as the
 * other wrappers.
 */
package com.alvavia.mint.console.framework.system;

import com.alvavia.mint.console.framework.result.Result;

public class SystemCallbackInterface {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SystemCallbackInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SystemCallbackInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSystemJNI.delete_SystemCallbackInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getWebviewBaseUrl() {
    return MintSystemJNI.SystemCallbackInterface_webviewBaseUrl_get(swigCPtr, this);
  }

  public void setWebviewBaseUrl(String value) {
    MintSystemJNI.SystemCallbackInterface_webviewBaseUrl_set(swigCPtr, this, value);
  }

  public String getApplicationUrl() {
    return MintSystemJNI.SystemCallbackInterface_applicationUrl_get(swigCPtr, this);
  }

  public void setApplicationUrl(String value) {
    MintSystemJNI.SystemCallbackInterface_applicationUrl_set(swigCPtr, this, value);
  }

  /**
   * Returns null when the native getter yields 0; otherwise returns a non-owning wrapper, so
   * deleting it leaves the stored list alone.
   */
  public ApplicationList getApplications() {
    long cPtr = MintSystemJNI.SystemCallbackInterface_applications_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ApplicationList(cPtr, false);
  }

  /**
   * Passes the list's address, which is 0 for a null list.
   */
  public void setApplications(ApplicationList value) {
    MintSystemJNI.SystemCallbackInterface_applications_set(swigCPtr, this, ApplicationList.getCPtr(value), value);
  }

  public void onGetWebviewBaseUrlSucceeded() {
    MintSystemJNI.SystemCallbackInterface_onGetWebviewBaseUrlSucceeded(swigCPtr, this);
  }

  /**
   * Success hooks take no arguments; failure hooks pass the Result both as its address and as the
   * object.
   */
  public void onGetWebviewBaseUrlFailed(Result result) {
    MintSystemJNI.SystemCallbackInterface_onGetWebviewBaseUrlFailed(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetApplicationUrlByIdSucceeded() {
    MintSystemJNI.SystemCallbackInterface_onGetApplicationUrlByIdSucceeded(swigCPtr, this);
  }

  public void onGetApplicationUrlByIdFailed(Result result) {
    MintSystemJNI.SystemCallbackInterface_onGetApplicationUrlByIdFailed(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetApplicationsSucceeded() {
    MintSystemJNI.SystemCallbackInterface_onGetApplicationsSucceeded(swigCPtr, this);
  }

  public void onGetApplicationsFailed(Result result) {
    MintSystemJNI.SystemCallbackInterface_onGetApplicationsFailed(swigCPtr, this, Result.getCPtr(result), result);
  }

  /**
   * Creates an owned native object, freed by delete or finalize.
   */
  public SystemCallbackInterface() {
    this(MintSystemJNI.new_SystemCallbackInterface(), true);
  }

}
