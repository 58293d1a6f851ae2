/*
 * Wraps a native emergency alert record and exposes its fields read-only: status, message type and
 * scope as enums, several string fields, a list of codes and a list of per-language infos. Enum
 * getters turn the native int into a Java constant through each enum's swigToEnum. List getters
 * return non-owning wrappers.
 */
package com.alvavia.mint.console.framework.bms.eas;

import com.alvavia.mint.console.framework.core.StringVector;

public class Alert {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Alert(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Alert obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_Alert(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Alert() {
    this(MintBMSEmergencyAlertJNI.new_Alert(), true);
  }

  public AlertStatus.Value getStatus() {
    // swigToEnum throws IllegalArgumentException if the native int matches no AlertStatus
    // constant.
    return AlertStatus.Value.swigToEnum(MintBMSEmergencyAlertJNI.Alert_getStatus(swigCPtr, this));
  }

  public AlertMsgType.Value getMsgType() {
    return AlertMsgType.Value.swigToEnum(MintBMSEmergencyAlertJNI.Alert_getMsgType(swigCPtr, this));
  }

  public AlertScope.Value getScope() {
    return AlertScope.Value.swigToEnum(MintBMSEmergencyAlertJNI.Alert_getScope(swigCPtr, this));
  }

  public String getRestriction() {
    return MintBMSEmergencyAlertJNI.Alert_getRestriction(swigCPtr, this);
  }

  public StringVector getCodes() {
    // Wrapped with ownership set to false, so deleting the returned StringVector never frees the
    // native codes.
    return new StringVector(MintBMSEmergencyAlertJNI.Alert_getCodes(swigCPtr, this), false);
  }

  public String getSource() {
    return MintBMSEmergencyAlertJNI.Alert_getSource(swigCPtr, this);
  }

  public String getIdentifier() {
    return MintBMSEmergencyAlertJNI.Alert_getIdentifier(swigCPtr, this);
  }

  public String getSender() {
    return MintBMSEmergencyAlertJNI.Alert_getSender(swigCPtr, this);
  }

  public String getDateSent() {
    return MintBMSEmergencyAlertJNI.Alert_getDateSent(swigCPtr, this);
  }

  public String getNote() {
    return MintBMSEmergencyAlertJNI.Alert_getNote(swigCPtr, this);
  }

  public AlertInfoVector getInfos() {
    return new AlertInfoVector(MintBMSEmergencyAlertJNI.Alert_getInfos(swigCPtr, this), false);
  }

  public boolean findInfoByLanguage(String language, AlertInfo info) {
    // A null info is sent as address 0. The result is whatever boolean the native lookup returns
    // for the language.
    return MintBMSEmergencyAlertJNI.Alert_findInfoByLanguage(swigCPtr, this, language, AlertInfo.getCPtr(info), info);
  }

}
