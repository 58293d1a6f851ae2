// Stand-in for the native middleware: shadow of MintBMSEmergencyAlertJNI.
package mintstub;

import com.alvavia.mint.console.framework.bms.eas.*;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric this replaces the shadowed class's SWIG-style native methods with plain Java.
 * The long handles passed in and returned are keys that come from Handles or Values, not native
 * pointers. Constructors store a new Entity or vector under such a key, getters read named fields
 * through Entity.of or Values, and delete calls hand the key back to Handles.delete.
 * Fetch-and-validate goes to ContentService, while notification creation and resource downloads go
 * to Alerts.
 */
@Implements(MintBMSEmergencyAlertJNI.class)
public class ShadowMintBMSEmergencyAlertJNI {
  @Implementation
  public static long EmergencyAlertNotification_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_EmergencyAlertNotification(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_EmergencyAlertNotification__SWIG_0() {
    return Handles.put(new Entity("EmergencyAlertNotification"));
  }

  @Implementation
  public static long new_EmergencyAlertNotification__SWIG_1(String jarg1) {
    return Handles.put(Alerts.notification(jarg1));
  }

  @Implementation
  public static String EmergencyAlertNotification_getAlertUri(long jarg1, EmergencyAlertNotification jarg1_) {
    return Entity.of(jarg1).str("alertUri");
  }

  @Implementation
  public static long EmergencyAlertNotification_getHeadlines(long jarg1, EmergencyAlertNotification jarg1_) {
    return Entity.of(jarg1).ref("headlines", new Values.Dict());
  }

  @Implementation
  public static String EmergencyAlertNotification_getMd5Hash(long jarg1, EmergencyAlertNotification jarg1_) {
    return Entity.of(jarg1).str("md5Hash");
  }

  @Implementation
  public static String EmergencyAlertNotification_getSgcCode(long jarg1, EmergencyAlertNotification jarg1_) {
    return Entity.of(jarg1).str("sgcCode");
  }

  @Implementation
  public static long EmergencyAlertNotification_fetchAndValidate(long jarg1, EmergencyAlertNotification jarg1_, long jarg2, Alert jarg2_) {
    Entity alert = Handles.get(jarg2);
    return Handles.put(ContentService.get().alerts.fetch(Entity.of(jarg1), alert == null ? new Entity("Alert") : alert));
  }

  @Implementation
  public static boolean EmergencyAlertNotification_isNull(long jarg1, EmergencyAlertNotification jarg1_) {
    return Entity.of(jarg1).bool("null");
  }

  @Implementation
  public static void delete_ResourceDownloadResult(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static int ResourceDownloadResult_getCode(long jarg1, ResourceDownloadResult jarg1_) {
    return Entity.of(jarg1).integer("code");
  }

  @Implementation
  public static String ResourceDownloadResult_getContentType(long jarg1, ResourceDownloadResult jarg1_) {
    return Entity.of(jarg1).str("contentType");
  }

  @Implementation
  public static String ResourceDownloadResult_getHttpReason(long jarg1, ResourceDownloadResult jarg1_) {
    return Entity.of(jarg1).str("httpReason");
  }

  @Implementation
  public static int ResourceDownloadResult_getHttpStatus(long jarg1, ResourceDownloadResult jarg1_) {
    return Entity.of(jarg1).integer("httpStatus");
  }

  @Implementation
  public static void delete_AlertResourceVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AlertResourceVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long AlertResourceVector_size(long jarg1, AlertResourceVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean AlertResourceVector_isEmpty(long jarg1, AlertResourceVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void AlertResourceVector_clear(long jarg1, AlertResourceVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void AlertResourceVector_add(long jarg1, AlertResourceVector jarg1_, long jarg2, AlertResource jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long AlertResourceVector_get(long jarg1, AlertResourceVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void AlertResourceVector_set(long jarg1, AlertResourceVector jarg1_, int jarg2, long jarg3, AlertResource jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_AlertInfoVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AlertInfoVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long AlertInfoVector_size(long jarg1, AlertInfoVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean AlertInfoVector_isEmpty(long jarg1, AlertInfoVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void AlertInfoVector_clear(long jarg1, AlertInfoVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void AlertInfoVector_add(long jarg1, AlertInfoVector jarg1_, long jarg2, AlertInfo jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long AlertInfoVector_get(long jarg1, AlertInfoVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void AlertInfoVector_set(long jarg1, AlertInfoVector jarg1_, int jarg2, long jarg3, AlertInfo jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_Alert(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_Alert() {
    return Handles.put(new Entity("Alert"));
  }

  @Implementation
  public static String Alert_getIdentifier(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).str("identifier");
  }

  @Implementation
  public static String Alert_getSender(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).str("sender");
  }

  @Implementation
  public static String Alert_getDateSent(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).str("dateSent");
  }

  @Implementation
  public static int Alert_getStatus(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).integer("status");
  }

  @Implementation
  public static int Alert_getMsgType(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).integer("msgType");
  }

  @Implementation
  public static String Alert_getSource(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).str("source");
  }

  @Implementation
  public static int Alert_getScope(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).integer("scope");
  }

  @Implementation
  public static String Alert_getRestriction(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).str("restriction");
  }

  @Implementation
  public static long Alert_getInfos(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).ref("infos", new Values.Vec());
  }

  @Implementation
  public static String Alert_getNote(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).str("note");
  }

  @Implementation
  public static long Alert_getCodes(long jarg1, Alert jarg1_) {
    return Entity.of(jarg1).ref("codes", new Values.Vec());
  }

  @Implementation
  public static void delete_AlertValidationResult(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static int AlertValidationResult_getCode(long jarg1, AlertValidationResult jarg1_) {
    return Entity.of(jarg1).integer("code");
  }

  @Implementation
  public static int AlertValidationResult_getHttpStatus(long jarg1, AlertValidationResult jarg1_) {
    return Entity.of(jarg1).integer("httpStatus");
  }

  @Implementation
  public static String AlertValidationResult_getHttpReason(long jarg1, AlertValidationResult jarg1_) {
    return Entity.of(jarg1).str("httpReason");
  }

  @Implementation
  public static void delete_AlertScope(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AlertStatus(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AlertMsgType(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AlertInfo(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AlertInfo() {
    return Handles.put(new Entity("AlertInfo"));
  }

  @Implementation
  public static String AlertInfo_getLanguage(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("language");
  }

  @Implementation
  public static String AlertInfo_getEvent(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("event");
  }

  @Implementation
  public static long AlertInfo_getResponseTypes(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).ref("responseTypes", new Entity("AlertInfoResponseTypeValueVector"));
  }

  @Implementation
  public static long AlertInfo_getCategories(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).ref("categories", new Entity("AlertInfoCategoryValueVector"));
  }

  @Implementation
  public static int AlertInfo_getUrgency(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).integer("urgency");
  }

  @Implementation
  public static int AlertInfo_getSeverity(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).integer("severity");
  }

  @Implementation
  public static int AlertInfo_getCertainty(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).integer("certainty");
  }

  @Implementation
  public static String AlertInfo_getAudience(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("audience");
  }

  @Implementation
  public static String AlertInfo_getEffectiveTime(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("effectiveTime");
  }

  @Implementation
  public static String AlertInfo_getBeginningTime(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("beginningTime");
  }

  @Implementation
  public static String AlertInfo_getExpiryTime(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("expiryTime");
  }

  @Implementation
  public static String AlertInfo_getSenderName(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("senderName");
  }

  @Implementation
  public static String AlertInfo_getHeadline(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("headline");
  }

  @Implementation
  public static String AlertInfo_getDescription(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("description");
  }

  @Implementation
  public static String AlertInfo_getInstruction(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("instruction");
  }

  @Implementation
  public static String AlertInfo_getReferenceUri(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("referenceUri");
  }

  @Implementation
  public static String AlertInfo_getContact(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).str("contact");
  }

  @Implementation
  public static long AlertInfo_getResources(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).ref("resources", new Values.Vec());
  }

  @Implementation
  public static long AlertInfo_getParameters(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).ref("parameters", new Values.Dict());
  }

  @Implementation
  public static boolean AlertInfo_broadcastIntrusive(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).bool("intrusive");
  }

  @Implementation
  public static boolean AlertInfo_broadcastImmediately(long jarg1, AlertInfo jarg1_) {
    return Entity.of(jarg1).bool("immediate");
  }

  @Implementation
  public static void delete_AlertInfoResponseType(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AlertInfoCategory(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AlertInfoUrgency(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AlertInfoSeverity(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AlertInfoCertainty(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AlertResource(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AlertResource() {
    return Handles.put(new Entity("AlertResource"));
  }

  @Implementation
  public static String AlertResource_getDescription(long jarg1, AlertResource jarg1_) {
    return Entity.of(jarg1).str("description");
  }

  @Implementation
  public static String AlertResource_getMimeType(long jarg1, AlertResource jarg1_) {
    return Entity.of(jarg1).str("mimeType");
  }

  @Implementation
  public static String AlertResource_getUri(long jarg1, AlertResource jarg1_) {
    return Entity.of(jarg1).str("uri");
  }

  @Implementation
  public static boolean AlertResource_hasDerefUri(long jarg1, AlertResource jarg1_) {
    return Entity.of(jarg1).bool("hasDerefUri");
  }

  @Implementation
  public static String AlertResource_getDerefUri(long jarg1, AlertResource jarg1_) {
    return Entity.of(jarg1).str("derefUri");
  }

  @Implementation
  public static String AlertResource_getDigest(long jarg1, AlertResource jarg1_) {
    return Entity.of(jarg1).str("digest");
  }

  @Implementation
  public static int AlertResource_getSize(long jarg1, AlertResource jarg1_) {
    return Entity.of(jarg1).integer("size");
  }

  @Implementation
  public static long AlertResource_downloadToFile(long jarg1, AlertResource jarg1_, String jarg2) {
    return Handles.put(Alerts.download(Entity.of(jarg1), jarg2));
  }

  @Implementation
  public static void delete_AlertInfoResponseTypeValueVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AlertInfoResponseTypeValueVector() {
    return Handles.put(new Entity("AlertInfoResponseTypeValueVector"));
  }

  @Implementation
  public static long AlertInfoResponseTypeValueVector_sizeImpl(long jarg1, AlertInfoResponseTypeValueVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean AlertInfoResponseTypeValueVector_isEmpty(long jarg1, AlertInfoResponseTypeValueVector jarg1_) {
    return Entity.of(jarg1).bool("empty");
  }

  @Implementation
  public static void AlertInfoResponseTypeValueVector_clear(long jarg1, AlertInfoResponseTypeValueVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static int AlertInfoResponseTypeValueVector_getImpl(long jarg1, AlertInfoResponseTypeValueVector jarg1_, long jarg2) {
    return Values.<Number>at(jarg1, (int) jarg2).intValue();
  }

  @Implementation
  public static void delete_AlertInfoCategoryValueVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AlertInfoCategoryValueVector() {
    return Handles.put(new Entity("AlertInfoCategoryValueVector"));
  }

  @Implementation
  public static long AlertInfoCategoryValueVector_sizeImpl(long jarg1, AlertInfoCategoryValueVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean AlertInfoCategoryValueVector_isEmpty(long jarg1, AlertInfoCategoryValueVector jarg1_) {
    return Entity.of(jarg1).bool("empty");
  }

  @Implementation
  public static void AlertInfoCategoryValueVector_clear(long jarg1, AlertInfoCategoryValueVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static int AlertInfoCategoryValueVector_getImpl(long jarg1, AlertInfoCategoryValueVector jarg1_, long jarg2) {
    return Values.<Number>at(jarg1, (int) jarg2).intValue();
  }
}
