/*
 * Carries the result of an alert validation in a native object: an AlertValidationCode, an HTTP
 * status number and an HTTP reason text. The three-argument constructor builds and owns a new
 * native result, and the getters read the fields back.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class AlertValidationResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertValidationResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The code crosses as its integer from swigValue, so a null code throws NullPointerException
   * before any native call.
   */
  public AlertValidationResult(AlertValidationCode code, int httpStatus, String httpReason) {
    this(MintBMSEmergencyAlertJNI.new_AlertValidationResult(code.swigValue(), httpStatus, httpReason), true);
  }

  public static long getCPtr(AlertValidationResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertValidationResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Converts the native integer back through swigToEnum, which throws if it is not 0 to 5.
   */
  public AlertValidationCode getCode() {
    return AlertValidationCode.swigToEnum(MintBMSEmergencyAlertJNI.AlertValidationResult_getCode(swigCPtr, this));
  }

  public int getHttpStatus() {
    return MintBMSEmergencyAlertJNI.AlertValidationResult_getHttpStatus(swigCPtr, this);
  }

  public String getHttpReason() {
    return MintBMSEmergencyAlertJNI.AlertValidationResult_getHttpReason(swigCPtr, this);
  }

}
