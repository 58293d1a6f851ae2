// Stand-in for the native middleware: shadow of MintVideoContentRestrictionsJNI.
package mintstub;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.video.contentrestriction.*;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintVideoContentRestrictionsJNI.class)
public class ShadowMintVideoContentRestrictionsJNI {
  /**
   * A typed restriction built from a generic one: its name and flags, and the members of its JSON
   * content (string lists as vectors, objects as string maps, "rules" as ConcurrencyRules).
   */
  static Entity typed(String kind, Entity generic) {
    Entity e = new Entity(kind)
        .with("name", generic.str("name"))
        .with("jsonContent", generic.str("jsonContent"))
        .with("contentBlocked", generic.bool("contentBlocked"))
        .with("appliedServerSide", generic.bool("appliedServerSide"));
    com.google.gson.JsonObject o;
    try {
      o = com.google.gson.JsonParser.parseString(generic.str("jsonContent")).getAsJsonObject();
    } catch (RuntimeException ex) {
      return e;
    }
    for (java.util.Map.Entry<String, com.google.gson.JsonElement> m : o.entrySet()) {
      com.google.gson.JsonElement v = m.getValue();
      if (v.isJsonArray()) {
        Values.Vec list = new Values.Vec();
        for (com.google.gson.JsonElement item : v.getAsJsonArray()) {
          if (item.isJsonObject()) {
            Entity rule = new Entity("ConcurrencyRule");
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> f : item.getAsJsonObject().entrySet()) {
              com.google.gson.JsonPrimitive p = f.getValue().getAsJsonPrimitive();
              rule.with(f.getKey(), p.isNumber() ? (Object) p.getAsInt() : p.getAsString());
            }
            list.add(rule);
          } else {
            list.add(item.getAsString());
          }
        }
        e.with(m.getKey(), list);
      } else if (v.isJsonObject()) {
        Values.Dict map = new Values.Dict();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> f : v.getAsJsonObject().entrySet()) {
          map.put(f.getKey(), f.getValue().getAsString());
        }
        e.with(m.getKey(), map);
      } else {
        com.google.gson.JsonPrimitive p = v.getAsJsonPrimitive();
        e.with(m.getKey(), p.isBoolean() ? (Object) p.getAsBoolean() : p.isNumber() ? (Object) p.getAsInt() : p.getAsString());
      }
    }
    return e;
  }

  @Implementation
  public static long new_ContentRestrictionMap__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static void ContentRestrictionMap_set(long jarg1, ContentRestrictionMap jarg1_, String jarg2, long jarg3, ContentRestriction jarg3_) {
    Values.putOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long ContentRestrictionMap_get(long jarg1, ContentRestrictionMap jarg1_, String jarg2) {
    return Values.valueRef(jarg1, jarg2);
  }

  @Implementation
  public static long ContentRestrictionMap_size(long jarg1, ContentRestrictionMap jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static void ContentRestrictionMap_clear(long jarg1, ContentRestrictionMap jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static boolean ContentRestrictionMap_has_key(long jarg1, ContentRestrictionMap jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static boolean ContentRestrictionMap_empty(long jarg1, ContentRestrictionMap jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static long ContentRestrictionMap_iterator(long jarg1, ContentRestrictionMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void delete_ContentRestrictionMap(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static boolean ContentRestrictionMapIterator_hasNext(long jarg1, ContentRestrictionMapIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static String ContentRestrictionMapIterator_nextImpl(long jarg1, ContentRestrictionMapIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static long new_ContentRestrictionMapIterator(long jarg1, ContentRestrictionMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void delete_ContentRestrictionMapIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ContentRestriction__SWIG_0() {
    return Handles.put(new Entity("ContentRestriction"));
  }

  @Implementation
  public static boolean ContentRestriction_appliedServerSide(long jarg1, ContentRestriction jarg1_) {
    return Entity.of(jarg1).bool("appliedServerSide");
  }

  @Implementation
  public static boolean ContentRestriction_isContentBlocked(long jarg1, ContentRestriction jarg1_) {
    return Entity.of(jarg1).bool("contentBlocked");
  }

  @Implementation
  public static String ContentRestriction_getJsonContent(long jarg1, ContentRestriction jarg1_) {
    return Entity.of(jarg1).str("jsonContent");
  }

  @Implementation
  public static String ContentRestriction_getName(long jarg1, ContentRestriction jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static void delete_ContentRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ConcurrencyRule() {
    return Handles.put(new Entity("ConcurrencyRule"));
  }

  @Implementation
  public static String ConcurrencyRule_type_get(long jarg1, ConcurrencyRule jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static void ConcurrencyRule_type_set(long jarg1, ConcurrencyRule jarg1_, String jarg2) {
    Entity.of(jarg1).set("type", jarg2);
  }

  @Implementation
  public static String ConcurrencyRule_contentId_get(long jarg1, ConcurrencyRule jarg1_) {
    return Entity.of(jarg1).str("contentId");
  }

  @Implementation
  public static String ConcurrencyRule_accessType_get(long jarg1, ConcurrencyRule jarg1_) {
    return Entity.of(jarg1).str("accessType");
  }

  @Implementation
  public static int ConcurrencyRule_sequence_get(long jarg1, ConcurrencyRule jarg1_) {
    return Entity.of(jarg1).integer("sequence");
  }

  @Implementation
  public static int ConcurrencyRule_limit_get(long jarg1, ConcurrencyRule jarg1_) {
    return Entity.of(jarg1).integer("limit");
  }

  @Implementation
  public static String ConcurrencyRule_equivalency_get(long jarg1, ConcurrencyRule jarg1_) {
    return Entity.of(jarg1).str("equivalency");
  }

  @Implementation
  public static void delete_ConcurrencyRule(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ConcurrencyRuleList__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long ConcurrencyRuleList_size(long jarg1, ConcurrencyRuleList jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean ConcurrencyRuleList_isEmpty(long jarg1, ConcurrencyRuleList jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ConcurrencyRuleList_clear(long jarg1, ConcurrencyRuleList jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void ConcurrencyRuleList_add(long jarg1, ConcurrencyRuleList jarg1_, long jarg2, ConcurrencyRule jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long ConcurrencyRuleList_get(long jarg1, ConcurrencyRuleList jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void ConcurrencyRuleList_set(long jarg1, ConcurrencyRuleList jarg1_, int jarg2, long jarg3, ConcurrencyRule jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_ConcurrencyRuleList(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ConcurrencyRestriction__SWIG_0() {
    return Handles.put(new Entity("ConcurrencyRestriction"));
  }

  @Implementation
  public static long new_ConcurrencyRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_) {
    return Handles.put(typed("ConcurrencyRestriction", Entity.of(jarg1)));
  }

  @Implementation
  public static long ConcurrencyRestriction_getRules(long jarg1, ConcurrencyRestriction jarg1_) {
    return Entity.of(jarg1).ref("rules", new Values.Vec());
  }

  @Implementation
  public static long ConcurrencyRestriction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_ConcurrencyRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_DeviceRestriction__SWIG_0() {
    return Handles.put(new Entity("DeviceRestriction"));
  }

  @Implementation
  public static long new_DeviceRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_) {
    return Handles.put(typed("DeviceRestriction", Entity.of(jarg1)));
  }

  @Implementation
  public static long DeviceRestriction_getWhitelist(long jarg1, DeviceRestriction jarg1_) {
    return Entity.of(jarg1).ref("whitelist", new Values.Vec());
  }

  @Implementation
  public static long DeviceRestriction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_DeviceRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_DRMRestriction__SWIG_0() {
    return Handles.put(new Entity("DRMRestriction"));
  }

  @Implementation
  public static long new_DRMRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_) {
    return Handles.put(typed("DRMRestriction", Entity.of(jarg1)));
  }

  @Implementation
  public static String DRMRestriction_getKnownProxyError(long jarg1, DRMRestriction jarg1_) {
    return Entity.of(jarg1).str("knownProxyError");
  }

  @Implementation
  public static String DRMRestriction_getOpenProxyError(long jarg1, DRMRestriction jarg1_) {
    return Entity.of(jarg1).str("openProxyError");
  }

  @Implementation
  public static long DRMRestriction_getParameters(long jarg1, DRMRestriction jarg1_) {
    return Entity.of(jarg1).ref("parameters", new Values.Dict());
  }

  @Implementation
  public static long DRMRestriction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_DRMRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_FVODAccessTypesRestriction__SWIG_0() {
    return Handles.put(new Entity("FVODAccessTypesRestriction"));
  }

  @Implementation
  public static long new_FVODAccessTypesRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_) {
    return Handles.put(typed("FVODAccessTypesRestriction", Entity.of(jarg1)));
  }

  @Implementation
  public static long FVODAccessTypesRestriction_getAccessModes(long jarg1, FVODAccessTypesRestriction jarg1_) {
    return Entity.of(jarg1).ref("accessModes", new Values.Vec());
  }

  @Implementation
  public static long FVODAccessTypesRestriction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_FVODAccessTypesRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_NHLRegionRestriction__SWIG_0() {
    return Handles.put(new Entity("NHLRegionRestriction"));
  }

  @Implementation
  public static long new_NHLRegionRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_) {
    return Handles.put(typed("NHLRegionRestriction", Entity.of(jarg1)));
  }

  @Implementation
  public static long NHLRegionRestriction_getCurrentRegions(long jarg1, NHLRegionRestriction jarg1_) {
    return Entity.of(jarg1).ref("currentRegions", new Values.Vec());
  }

  @Implementation
  public static long NHLRegionRestriction_getWhitelist(long jarg1, NHLRegionRestriction jarg1_) {
    return Entity.of(jarg1).ref("whitelist", new Values.Vec());
  }

  @Implementation
  public static long NHLRegionRestriction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_NHLRegionRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_NetworkRecordingAllowedRestriction__SWIG_0() {
    return Handles.put(new Entity("NetworkRecordingAllowedRestriction"));
  }

  @Implementation
  public static boolean NetworkRecordingAllowedRestriction_getValue(long jarg1, NetworkRecordingAllowedRestriction jarg1_) {
    return Entity.of(jarg1).bool("value");
  }

  @Implementation
  public static long NetworkRecordingAllowedRestriction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_NetworkRecordingAllowedRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_PVRDestructionRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_PauseResumeLTVRestriction__SWIG_0() {
    return Handles.put(new Entity("PauseResumeLTVRestriction"));
  }

  @Implementation
  public static boolean PauseResumeLTVRestriction_getValue(long jarg1, PauseResumeLTVRestriction jarg1_) {
    return Entity.of(jarg1).bool("value");
  }

  @Implementation
  public static long PauseResumeLTVRestriction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_PauseResumeLTVRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_PlaybackAllowedTimeRestriction__SWIG_0() {
    return Handles.put(new Entity("PlaybackAllowedTimeRestriction"));
  }

  @Implementation
  public static long new_PlaybackAllowedTimeRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_) {
    return Handles.put(typed("PlaybackAllowedTimeRestriction", Entity.of(jarg1)));
  }

  @Implementation
  public static int PlaybackAllowedTimeRestriction_getAllowedTimeSecs(long jarg1, PlaybackAllowedTimeRestriction jarg1_) {
    return Entity.of(jarg1).integer("allowedTimeSecs");
  }

  @Implementation
  public static long PlaybackAllowedTimeRestriction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_PlaybackAllowedTimeRestriction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_TrickModesRestriction__SWIG_0() {
    return Handles.put(new Entity("TrickModesRestriction"));
  }

  @Implementation
  public static long new_TrickModesRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_) {
    return Handles.put(typed("TrickModesRestriction", Entity.of(jarg1)));
  }

  @Implementation
  public static long TrickModesRestriction_getModes(long jarg1, TrickModesRestriction jarg1_) {
    return Entity.of(jarg1).ref("modes", new Values.Vec());
  }

  @Implementation
  public static long TrickModesRestriction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_TrickModesRestriction(long jarg1) {
    Handles.delete(jarg1);
  }
}
