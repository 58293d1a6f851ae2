/*
 * Wraps a native emergency alert notification behind a long handle and forwards every getter and
 * fetchAndValidate to static calls in MintBMSEmergencyAlertJNI. The NotificationMessage base gets
 * an upcast handle while this class keeps the derived one, and delete() releases both levels
 * together.
 */
package com.alvavia.mint.console.framework.bms.eas;

import com.alvavia.mint.console.framework.bms.NotificationMessage;
import com.alvavia.mint.console.framework.core.StringMap;

public class EmergencyAlertNotification extends NotificationMessage {
  private long swigCPtr;

  /**
   * The base receives the converted handle, and this class keeps the original pointer for its own
   * native calls.
   */
  public EmergencyAlertNotification(long cPtr, boolean cMemoryOwn) {
    super(MintBMSEmergencyAlertJNI.EmergencyAlertNotification_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(EmergencyAlertNotification obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it. Ownership is cleared before the call,
   * so a second delete or a finalize does nothing. The handle is then zeroed and the base releases
   * its own state.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_EmergencyAlertNotification(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public EmergencyAlertNotification() {
    this(MintBMSEmergencyAlertJNI.new_EmergencyAlertNotification__SWIG_0(), true);
  }

  public EmergencyAlertNotification(String uri) {
    this(MintBMSEmergencyAlertJNI.new_EmergencyAlertNotification__SWIG_1(uri), true);
  }

  public String getAlertUri() {
    return MintBMSEmergencyAlertJNI.EmergencyAlertNotification_getAlertUri(swigCPtr, this);
  }

  /**
   * The map is wrapped with ownership false, so deleting it leaves that storage to the
   * notification.
   */
  public StringMap getHeadlines() {
    return new StringMap(MintBMSEmergencyAlertJNI.EmergencyAlertNotification_getHeadlines(swigCPtr, this), false);
  }

  public String getMd5Hash() {
    return MintBMSEmergencyAlertJNI.EmergencyAlertNotification_getMd5Hash(swigCPtr, this);
  }

  public String getSgcCode() {
    return MintBMSEmergencyAlertJNI.EmergencyAlertNotification_getSgcCode(swigCPtr, this);
  }

  public AlertValidationResult fetchAndValidate(Alert result) {
    // The returned handle is wrapped as owned, so the caller must delete the validation result.
    return new AlertValidationResult(MintBMSEmergencyAlertJNI.EmergencyAlertNotification_fetchAndValidate(swigCPtr, this, Alert.getCPtr(result), result), true);
  }

  public boolean isNull() {
    return MintBMSEmergencyAlertJNI.EmergencyAlertNotification_isNull(swigCPtr, this);
  }

}
