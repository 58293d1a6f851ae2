/*
 * Wraps one native alert info entry and reads its fields. These are text such as event, language,
 * headline and description, time strings, enum ratings for certainty, severity and urgency, lists
 * of categories, response types and resources, a parameter map, and two broadcast flags. Every
 * getter passes this wrapper's address to MintBMSEmergencyAlertJNI, and after delete() that
 * address is 0.
 */
package com.alvavia.mint.console.framework.bms.eas;

import com.alvavia.mint.console.framework.core.StringMap;

public class AlertInfo {
  private long swigCPtr;
  /**
   * True when delete() must free the native object. The no-argument constructor sets it.
   */
  protected boolean swigCMemOwn;

  public AlertInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AlertInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBMSEmergencyAlertJNI.delete_AlertInfo(swigCPtr);
      }
      // Zeroed whether or not this wrapper owned the object, so later getters pass address 0 to
      // the native calls.
      swigCPtr = 0;
    }
  }

  public AlertInfo() {
    this(MintBMSEmergencyAlertJNI.new_AlertInfo(), true);
  }

  public String getEvent() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getEvent(swigCPtr, this);
  }

  public String getLanguage() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getLanguage(swigCPtr, this);
  }

  public String getSenderName() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getSenderName(swigCPtr, this);
  }

  public String getBeginningTime() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getBeginningTime(swigCPtr, this);
  }

  public String getEffectiveTime() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getEffectiveTime(swigCPtr, this);
  }

  public String getExpiryTime() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getExpiryTime(swigCPtr, this);
  }

  public AlertInfoCategoryValueVector getCategories() {
    // The category list is wrapped without ownership. Its getImpl converts each element through
    // AlertInfoCategory.Value.swigToEnum.
    return new AlertInfoCategoryValueVector(MintBMSEmergencyAlertJNI.AlertInfo_getCategories(swigCPtr, this), false);
  }

  public AlertInfoCertainty.Value getCertainty() {
    // Each enum getter throws IllegalArgumentException if the native int has no matching constant.
    // For certainty, that means any value outside 0 to 4.
    return AlertInfoCertainty.Value.swigToEnum(MintBMSEmergencyAlertJNI.AlertInfo_getCertainty(swigCPtr, this));
  }

  public AlertInfoSeverity.Value getSeverity() {
    return AlertInfoSeverity.Value.swigToEnum(MintBMSEmergencyAlertJNI.AlertInfo_getSeverity(swigCPtr, this));
  }

  public AlertInfoUrgency.Value getUrgency() {
    return AlertInfoUrgency.Value.swigToEnum(MintBMSEmergencyAlertJNI.AlertInfo_getUrgency(swigCPtr, this));
  }

  public AlertInfoResponseTypeValueVector getResponseTypes() {
    return new AlertInfoResponseTypeValueVector(MintBMSEmergencyAlertJNI.AlertInfo_getResponseTypes(swigCPtr, this), false);
  }

  public String getHeadline() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getHeadline(swigCPtr, this);
  }

  public String getDescription() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getDescription(swigCPtr, this);
  }

  public String getInstruction() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getInstruction(swigCPtr, this);
  }

  public String getContact() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getContact(swigCPtr, this);
  }

  public String getAudience() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getAudience(swigCPtr, this);
  }

  public AlertResourceVector getResources() {
    return new AlertResourceVector(MintBMSEmergencyAlertJNI.AlertInfo_getResources(swigCPtr, this), false);
  }

  public String getReferenceUri() {
    return MintBMSEmergencyAlertJNI.AlertInfo_getReferenceUri(swigCPtr, this);
  }

  public StringMap getParameters() {
    // The parameter map is returned as a non-owning StringMap, so its delete() leaves the native
    // map in place.
    return new StringMap(MintBMSEmergencyAlertJNI.AlertInfo_getParameters(swigCPtr, this), false);
  }

  public boolean broadcastImmediately() {
    // Returns the native boolean directly. broadcastIntrusive below does the same for its own
    // flag.
    return MintBMSEmergencyAlertJNI.AlertInfo_broadcastImmediately(swigCPtr, this);
  }

  public boolean broadcastIntrusive() {
    return MintBMSEmergencyAlertJNI.AlertInfo_broadcastIntrusive(swigCPtr, this);
  }

}
