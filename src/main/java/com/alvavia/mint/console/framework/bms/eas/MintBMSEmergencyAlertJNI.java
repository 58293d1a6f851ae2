/*
 * Declares the static native entry points behind the alert wrappers. Each native type gets a
 * constructor that returns a long handle, a delete that takes that handle, and accessors that take
 * the handle followed by the Java wrapper it belongs to. Wrappers such as
 * EmergencyAlertNotification and ResourceDownloadResult hold the handle and call these functions
 * for every read. They call the delete function once, and only when they own the object.
 * Object-valued results come back as long handles the caller must wrap.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class MintBMSEmergencyAlertJNI {
  /**
   * Converts a derived-object handle into the handle of its NotificationMessage base.
   * EmergencyAlertNotification's constructor passes this result to super and keeps the original,
   * so base and derived code each hold the pointer their own calls expect.
   */
  public final static native long EmergencyAlertNotification_SWIGUpcast(long jarg1);
  /**
   * Called from EmergencyAlertNotification.delete only while the wrapper owns the object, and only
   * once, because ownership is cleared first.
   */
  public final static native void delete_EmergencyAlertNotification(long jarg1);
  /**
   * The two constructors are overloads told apart by suffix. The no-argument one backs the default
   * Java constructor and the String one backs the constructor taking a URI. Both results are
   * wrapped as owned.
   */
  public final static native long new_EmergencyAlertNotification__SWIG_0();
  public final static native long new_EmergencyAlertNotification__SWIG_1(String jarg1);
  /**
   * Like every accessor here, this takes the handle first and the Java wrapper second. Passing the
   * wrapper keeps it reachable during the native call, so its finalizer cannot delete the object
   * underneath it.
   */
  public final static native String EmergencyAlertNotification_getAlertUri(long jarg1, EmergencyAlertNotification jarg1_);
  /**
   * Returns a handle, not a map. getHeadlines wraps it in a StringMap marked non-owning.
   */
  public final static native long EmergencyAlertNotification_getHeadlines(long jarg1, EmergencyAlertNotification jarg1_);
  public final static native String EmergencyAlertNotification_getMd5Hash(long jarg1, EmergencyAlertNotification jarg1_);
  public final static native String EmergencyAlertNotification_getSgcCode(long jarg1, EmergencyAlertNotification jarg1_);
  /**
   * Takes the notification as handle and wrapper, then the Alert as handle and wrapper. The
   * returned handle is wrapped as an owned AlertValidationResult.
   */
  public final static native long EmergencyAlertNotification_fetchAndValidate(long jarg1, EmergencyAlertNotification jarg1_, long jarg2, Alert jarg2_);
  public final static native boolean EmergencyAlertNotification_isNull(long jarg1, EmergencyAlertNotification jarg1_);
  /**
   * ResourceDownloadResult.delete calls this at most once per object, clearing its ownership flag
   * before the call.
   */
  public final static native void delete_ResourceDownloadResult(long jarg1);
  /**
   * The first int is a ResourceDownloadCode's swigValue, so it lies in 0 to 3 for the declared
   * constants. The HTTP status, reason and content type follow in the Java constructor's order.
   */
  public final static native long new_ResourceDownloadResult(int jarg1, int jarg2, String jarg3, String jarg4);
  /**
   * Returns the raw int code. ResourceDownloadResult.getCode turns it back into a constant through
   * swigToEnum, which throws for a value no constant carries.
   */
  public final static native int ResourceDownloadResult_getCode(long jarg1, ResourceDownloadResult jarg1_);
  public final static native String ResourceDownloadResult_getContentType(long jarg1, ResourceDownloadResult jarg1_);
  public final static native String ResourceDownloadResult_getHttpReason(long jarg1, ResourceDownloadResult jarg1_);
  public final static native int ResourceDownloadResult_getHttpStatus(long jarg1, ResourceDownloadResult jarg1_);
  /**
   * The object vectors share one pattern: two constructors, size and capacity as long, reserve,
   * isEmpty, clear, add, and get and set by int index.
   */
  public final static native void delete_AlertResourceVector(long jarg1);
  public final static native long new_AlertResourceVector__SWIG_0();
  public final static native long new_AlertResourceVector__SWIG_1(long jarg1);
  /**
   * Size and capacity come back as long while get and set take an int index, so a caller indexing
   * up to size must narrow the value.
   */
  public final static native long AlertResourceVector_size(long jarg1, AlertResourceVector jarg1_);
  public final static native long AlertResourceVector_capacity(long jarg1, AlertResourceVector jarg1_);
  public final static native void AlertResourceVector_reserve(long jarg1, AlertResourceVector jarg1_, long jarg2);
  public final static native boolean AlertResourceVector_isEmpty(long jarg1, AlertResourceVector jarg1_);
  public final static native void AlertResourceVector_clear(long jarg1, AlertResourceVector jarg1_);
  /**
   * Elements are passed as a handle plus wrapper, the same pair used for every object argument
   * here.
   */
  public final static native void AlertResourceVector_add(long jarg1, AlertResourceVector jarg1_, long jarg2, AlertResource jarg2_);
  /**
   * Returns an element handle rather than an object, so the caller wraps it and decides whether
   * that wrapper owns the element.
   */
  public final static native long AlertResourceVector_get(long jarg1, AlertResourceVector jarg1_, int jarg2);
  public final static native void AlertResourceVector_set(long jarg1, AlertResourceVector jarg1_, int jarg2, long jarg3, AlertResource jarg3_);
  /**
   * AlertInfoVector repeats the AlertResourceVector functions with AlertInfo elements.
   */
  public final static native void delete_AlertInfoVector(long jarg1);
  public final static native long new_AlertInfoVector__SWIG_0();
  public final static native long new_AlertInfoVector__SWIG_1(long jarg1);
  public final static native long AlertInfoVector_size(long jarg1, AlertInfoVector jarg1_);
  public final static native long AlertInfoVector_capacity(long jarg1, AlertInfoVector jarg1_);
  public final static native void AlertInfoVector_reserve(long jarg1, AlertInfoVector jarg1_, long jarg2);
  public final static native boolean AlertInfoVector_isEmpty(long jarg1, AlertInfoVector jarg1_);
  public final static native void AlertInfoVector_clear(long jarg1, AlertInfoVector jarg1_);
  public final static native void AlertInfoVector_add(long jarg1, AlertInfoVector jarg1_, long jarg2, AlertInfo jarg2_);
  public final static native long AlertInfoVector_get(long jarg1, AlertInfoVector jarg1_, int jarg2);
  public final static native void AlertInfoVector_set(long jarg1, AlertInfoVector jarg1_, int jarg2, long jarg3, AlertInfo jarg3_);
  /**
   * Alert exposes only a constructor and read accessors here, and no setters are declared, so
   * nothing in this class writes its fields.
   */
  public final static native void delete_Alert(long jarg1);
  public final static native long new_Alert();
  public final static native String Alert_getIdentifier(long jarg1, Alert jarg1_);
  public final static native String Alert_getSender(long jarg1, Alert jarg1_);
  public final static native String Alert_getDateSent(long jarg1, Alert jarg1_);
  /**
   * Status, message type and scope come back as int codes. AlertStatus, AlertMsgType and
   * AlertScope get only a constructor and delete below.
   */
  public final static native int Alert_getStatus(long jarg1, Alert jarg1_);
  public final static native int Alert_getMsgType(long jarg1, Alert jarg1_);
  public final static native String Alert_getSource(long jarg1, Alert jarg1_);
  public final static native int Alert_getScope(long jarg1, Alert jarg1_);
  public final static native String Alert_getRestriction(long jarg1, Alert jarg1_);
  /**
   * Returns a long handle to the info collection that the caller must wrap. Alert_getCodes follows
   * the same pattern.
   */
  public final static native long Alert_getInfos(long jarg1, Alert jarg1_);
  public final static native String Alert_getNote(long jarg1, Alert jarg1_);
  /**
   * Takes a language string and an AlertInfo as handle plus wrapper, and answers with a boolean,
   * so the caller must supply the AlertInfo before the call.
   */
  public final static native boolean Alert_findInfoByLanguage(long jarg1, Alert jarg1_, String jarg2, long jarg3, AlertInfo jarg3_);
  public final static native long Alert_getCodes(long jarg1, Alert jarg1_);
  public final static native void delete_AlertValidationResult(long jarg1);
  /**
   * Arguments run code, HTTP status, then reason: the same shape as new_ResourceDownloadResult
   * without the content type.
   */
  public final static native long new_AlertValidationResult(int jarg1, int jarg2, String jarg3);
  public final static native int AlertValidationResult_getCode(long jarg1, AlertValidationResult jarg1_);
  public final static native int AlertValidationResult_getHttpStatus(long jarg1, AlertValidationResult jarg1_);
  public final static native String AlertValidationResult_getHttpReason(long jarg1, AlertValidationResult jarg1_);
  /**
   * Through this class these types offer only construction and deletion, and none of their values
   * are read here.
   */
  public final static native void delete_AlertScope(long jarg1);
  public final static native long new_AlertScope();
  public final static native void delete_AlertStatus(long jarg1);
  public final static native long new_AlertStatus();
  public final static native void delete_AlertMsgType(long jarg1);
  public final static native long new_AlertMsgType();
  public final static native void delete_AlertInfo(long jarg1);
  public final static native long new_AlertInfo();
  /**
   * AlertInfo accessors return strings, ints, booleans or long handles. Urgency, severity and
   * certainty come back as int codes. Response types, categories, resources and parameters come
   * back as handles.
   */
  public final static native String AlertInfo_getLanguage(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getEvent(long jarg1, AlertInfo jarg1_);
  public final static native long AlertInfo_getResponseTypes(long jarg1, AlertInfo jarg1_);
  public final static native long AlertInfo_getCategories(long jarg1, AlertInfo jarg1_);
  public final static native int AlertInfo_getUrgency(long jarg1, AlertInfo jarg1_);
  public final static native int AlertInfo_getSeverity(long jarg1, AlertInfo jarg1_);
  public final static native int AlertInfo_getCertainty(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getAudience(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getEffectiveTime(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getBeginningTime(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getExpiryTime(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getSenderName(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getHeadline(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getDescription(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getInstruction(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getReferenceUri(long jarg1, AlertInfo jarg1_);
  public final static native String AlertInfo_getContact(long jarg1, AlertInfo jarg1_);
  public final static native long AlertInfo_getResources(long jarg1, AlertInfo jarg1_);
  public final static native long AlertInfo_getParameters(long jarg1, AlertInfo jarg1_);
  public final static native boolean AlertInfo_broadcastIntrusive(long jarg1, AlertInfo jarg1_);
  public final static native boolean AlertInfo_broadcastImmediately(long jarg1, AlertInfo jarg1_);
  public final static native void delete_AlertInfoResponseType(long jarg1);
  public final static native long new_AlertInfoResponseType();
  public final static native void delete_AlertInfoCategory(long jarg1);
  public final static native long new_AlertInfoCategory();
  public final static native void delete_AlertInfoUrgency(long jarg1);
  public final static native long new_AlertInfoUrgency();
  public final static native void delete_AlertInfoSeverity(long jarg1);
  public final static native long new_AlertInfoSeverity();
  public final static native void delete_AlertInfoCertainty(long jarg1);
  public final static native long new_AlertInfoCertainty();
  /**
   * AlertResource reports hasDerefUri separately from getDerefUri, so callers can test for the
   * value before reading it.
   */
  public final static native void delete_AlertResource(long jarg1);
  public final static native long new_AlertResource();
  public final static native String AlertResource_getDescription(long jarg1, AlertResource jarg1_);
  public final static native String AlertResource_getMimeType(long jarg1, AlertResource jarg1_);
  public final static native String AlertResource_getUri(long jarg1, AlertResource jarg1_);
  public final static native boolean AlertResource_hasDerefUri(long jarg1, AlertResource jarg1_);
  public final static native String AlertResource_getDerefUri(long jarg1, AlertResource jarg1_);
  public final static native String AlertResource_getDigest(long jarg1, AlertResource jarg1_);
  public final static native int AlertResource_getSize(long jarg1, AlertResource jarg1_);
  /**
   * Takes a target path string and returns a long handle for the caller to wrap.
   */
  public final static native long AlertResource_downloadToFile(long jarg1, AlertResource jarg1_, String jarg2);
  /**
   * The value vectors differ from the object vectors. They have one constructor and lack capacity,
   * reserve, add and set, and they read through sizeImpl and getImpl.
   */
  public final static native void delete_AlertInfoResponseTypeValueVector(long jarg1);
  public final static native long new_AlertInfoResponseTypeValueVector();
  public final static native long AlertInfoResponseTypeValueVector_sizeImpl(long jarg1, AlertInfoResponseTypeValueVector jarg1_);
  public final static native boolean AlertInfoResponseTypeValueVector_isEmpty(long jarg1, AlertInfoResponseTypeValueVector jarg1_);
  public final static native void AlertInfoResponseTypeValueVector_clear(long jarg1, AlertInfoResponseTypeValueVector jarg1_);
  /**
   * getImpl takes a long index, unlike the int index of the object vectors, and returns an int
   * code rather than a handle.
   */
  public final static native int AlertInfoResponseTypeValueVector_getImpl(long jarg1, AlertInfoResponseTypeValueVector jarg1_, long jarg2);
  /**
   * Same shape as AlertInfoResponseTypeValueVector, with category codes as int.
   */
  public final static native void delete_AlertInfoCategoryValueVector(long jarg1);
  public final static native long new_AlertInfoCategoryValueVector();
  public final static native long AlertInfoCategoryValueVector_sizeImpl(long jarg1, AlertInfoCategoryValueVector jarg1_);
  public final static native boolean AlertInfoCategoryValueVector_isEmpty(long jarg1, AlertInfoCategoryValueVector jarg1_);
  public final static native void AlertInfoCategoryValueVector_clear(long jarg1, AlertInfoCategoryValueVector jarg1_);
  public final static native int AlertInfoCategoryValueVector_getImpl(long jarg1, AlertInfoCategoryValueVector jarg1_, long jarg2);
}
