/*
 * Holds a native download result by handle and reads its code, HTTP status, reason and content
 * type through MintBMSEmergencyAlertJNI. The ownership flag given at construction decides whether
 * the native object is freed. delete() and finalize() share that release path.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class ResourceDownloadResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ResourceDownloadResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ResourceDownloadResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native delete and zeroes the handle after it, so later calls,
   * including one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_ResourceDownloadResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The enum is sent as its int value, so a null code throws NullPointerException before any
   * native call. The new object is owned by this wrapper.
   */
  public ResourceDownloadResult(ResourceDownloadCode code, int httpStatus, String httpReason, String contentType) {
    this(MintBMSEmergencyAlertJNI.new_ResourceDownloadResult(code.swigValue(), httpStatus, httpReason, contentType), true);
  }

  public ResourceDownloadCode getCode() {
    // The native int is converted back through swigToEnum, which throws if no constant carries it.
    return ResourceDownloadCode.swigToEnum(MintBMSEmergencyAlertJNI.ResourceDownloadResult_getCode(swigCPtr, this));
  }

  public String getContentType() {
    return MintBMSEmergencyAlertJNI.ResourceDownloadResult_getContentType(swigCPtr, this);
  }

  public String getHttpReason() {
    return MintBMSEmergencyAlertJNI.ResourceDownloadResult_getHttpReason(swigCPtr, this);
  }

  public int getHttpStatus() {
    return MintBMSEmergencyAlertJNI.ResourceDownloadResult_getHttpStatus(swigCPtr, this);
  }

}
