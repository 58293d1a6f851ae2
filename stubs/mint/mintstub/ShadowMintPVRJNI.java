// Stand-in for the native middleware: shadow of MintPVRJNI.
package mintstub;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.epg.ProgramBrief;
import com.alvavia.mint.console.framework.pvr.*;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow that runs the PVR JNI calls in Java, with every value type (parameters,
 * recordings, sets, details, quota) kept as an Entity behind a long handle. The
 * RecordingParameters setters wrap each value through option() in an entity flagged _isSet, and
 * isEmpty and the retrieve filter read that flag. In retrieve, a field that is absent or unflagged
 * lets every record pass; otherwise a record passes only when the string form of its value equals
 * one of the listed values. Each begin call first checks ContentService.sessionProblem, then asks
 * the recordings model and stores any result in a named slot of the callback through
 * Callbacks.setSlot. It then hands the matching Succeeded or Failed director upcall to
 * ContentService.reply or replyFailure, and the *_get accessors read those slots back. The
 * synchronous calls fill the caller's out-object through ContentService.fill and return a handle
 * from Results.
 */
@Implements(MintPVRJNI.class)
public class ShadowMintPVRJNI {
  /** Registers the director upcalls; the stand-in calls the SwigDirector statics directly. */
  @Implementation
  public static void swig_module_init() {
  }

  static final ResultCategory.Value PVR = ResultCategory.Value.PVR;

  private static void create(BigInteger scheduleId, String type, PVRCallbackInterface cb, Entity parameters) {
    ContentService.Outcome o = ContentService.sessionProblem() != null ? null
        : ContentService.get().recordings.create(scheduleId, type, parameters);
    if (o == null || o.code != ResultCode.Success) {
      ContentService.replyFailure(o == null ? ContentService.sessionProblem() : o.code, PVR,
          r -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onCreateRecordingFailed(cb, r));
      return;
    }
    Callbacks.setSlot(PVRCallbackInterface.getCPtr(cb), "recording", o.value);
    ContentService.reply(() -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onCreateRecordingSucceeded(cb));
  }

  private static void createSet(PVRCallbackInterface cb, String name, BigInteger scheduleId, Entity parameters) {
    ContentService.Outcome o = ContentService.sessionProblem() != null ? null
        : ContentService.get().recordings.createSet(name == null ? "" : name, scheduleId, parameters);
    if (o == null || o.code != ResultCode.Success) {
      ContentService.replyFailure(o == null ? ContentService.sessionProblem() : o.code, PVR,
          r -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onCreateRecordingSetFailed(cb, r));
      return;
    }
    Callbacks.setSlot(PVRCallbackInterface.getCPtr(cb), "recordingSet", o.value);
    ContentService.reply(() -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onCreateRecordingSetSucceeded(cb));
  }

  private static void deleteRecording(BigInteger id, PVRCallbackInterface cb, Values.Vec statuses) {
    List<String> list = new ArrayList<>();
    for (Object st : statuses) {
      list.add(st.toString());
    }
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().recordings.deleteRecording(id, list);
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, PVR, r -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onDeleteRecordingFailed(cb, r));
      return;
    }
    ContentService.reply(() -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onDeleteRecordingSucceeded(cb));
  }

  private static void deleteSet(PVRCallbackInterface cb, BigInteger setId, List<BigInteger> ids, List<String> statuses) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().recordings.deleteSet(setId, ids, statuses);
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, PVR, r -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onDeleteRecordingSetFailed(cb, r));
      return;
    }
    ContentService.reply(() -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onDeleteRecordingSetSucceeded(cb));
  }

  private static void getRecordings(long cbPtr, PVRCallbackInterface cb, Entity parameters) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), PVR, r -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onGetRecordingsFailed(cb, r));
      return;
    }
    Callbacks.setSlot(cbPtr, "recordings", ContentService.vec(retrieve(ContentService.get().recordings.list(), parameters, false)));
    ContentService.reply(() -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onGetRecordingsSucceeded(cb));
  }

  private static void getDetails(long cbPtr, PVRCallbackInterface cb, Entity parameters) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), PVR, r -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onGetRecordingsDetailsFailed(cb, r));
      return;
    }
    Callbacks.setSlot(cbPtr, "recordingsDetails", ContentService.vec(retrieve(ContentService.get().recordings.details(true), parameters, true)));
    ContentService.reply(() -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onGetRecordingsDetailsSucceeded(cb));
  }

  /** The recordings (or details) that RetrievalParameters select: by ids, schedule ids, set ids and statuses. */
  static List<Entity> retrieve(List<Entity> all, Entity parameters, boolean details) {
    if (parameters == null) {
      return all;
    }
    List<Entity> list = new ArrayList<>();
    for (Entity e : all) {
      Entity r = details ? (Entity) e.get("recording") : e;
      if (selects(parameters, "recordingIds", "_ids", r.big("id"))
          && selects(parameters, "scheduleIds", "_ids", r.big("scheduleId"))
          && selects(parameters, "recordingSetIds", "_ids", r.big("recordingSetId"))
          && selects(parameters, "statuses", "_statuses", r.str("status"))) {
        list.add(e);
      }
    }
    return list;
  }

  private static boolean selects(Entity parameters, String field, String member, Object value) {
    Object o = parameters.get(field);
    if (!(o instanceof Entity) || !((Entity) o).bool("_isSet")) {
      return true;
    }
    for (Object v : ((Entity) o).vec(member)) {
      if (v.toString().equals(value.toString())) {
        return true;
      }
    }
    return false;
  }

  /** An optional parameter (ChannelIds, Keyword, TTL...) holding a value. */
  static Entity option(String kind, String member, Object value) {
    return new Entity(kind).with(member, value).with("_isSet", true);
  }

  @Implementation
  public static long new_RecordingParameters() {
    return Handles.put(new Entity("RecordingParameters"));
  }

  @Implementation
  public static void RecordingParameters_setChannelIds(long jarg1, RecordingParameters jarg1_, long jarg2, UnsignedLongVector jarg2_) {
    Entity.of(jarg1).set("channelIds", option("ChannelIds", "_ids", Values.copyOf(jarg2)));
  }

  @Implementation
  public static long RecordingParameters_getOffset(long jarg1, RecordingParameters jarg1_) {
    return Entity.of(jarg1).out("offset", new Entity("Offset"));
  }

  @Implementation
  public static void RecordingParameters_setOffset(long jarg1, RecordingParameters jarg1_, java.math.BigInteger jarg2) {
    Entity.of(jarg1).set("offset", option("Offset", "_milliseconds", jarg2));
  }

  @Implementation
  public static void RecordingParameters_setEndOffset(long jarg1, RecordingParameters jarg1_, java.math.BigInteger jarg2) {
    Entity.of(jarg1).set("endOffset", option("EndOffset", "_seconds", jarg2));
  }

  @Implementation
  public static void RecordingParameters_setKeyword(long jarg1, RecordingParameters jarg1_, String jarg2) {
    Entity.of(jarg1).set("keyword", option("Keyword", "_keyword", jarg2));
  }

  @Implementation
  public static void RecordingParameters_setNewEpisodesOnly(long jarg1, RecordingParameters jarg1_, boolean jarg2) {
    Entity.of(jarg1).set("newEpisodesOnly", option("NewEpisodesOnly", "_newEpisodesOnly", jarg2));
  }

  @Implementation
  public static void RecordingParameters_setNumberOfEpisodes(long jarg1, RecordingParameters jarg1_, long jarg2) {
    Entity.of(jarg1).set("numberOfEpisodes", option("NumberOfEpisodes", "_number", (int) jarg2));
  }

  @Implementation
  public static void RecordingParameters_setQuotaExceededPolicy(long jarg1, RecordingParameters jarg1_, int jarg2) {
    Entity.of(jarg1).set("quotaExceededPolicy", option("QuotaExceededPolicy", "_quotaExceededPolicy", jarg2));
  }

  @Implementation
  public static long RecordingParameters_getRecordingIds(long jarg1, RecordingParameters jarg1_) {
    return Entity.of(jarg1).out("recordingIds", new Entity("RecordingIds"));
  }

  @Implementation
  public static void RecordingParameters_setRecordingIds(long jarg1, RecordingParameters jarg1_, long jarg2, UnsignedLongVector jarg2_) {
    Entity.of(jarg1).set("recordingIds", option("RecordingIds", "_ids", Values.copyOf(jarg2)));
  }

  @Implementation
  public static long RecordingParameters_getRecordingType(long jarg1, RecordingParameters jarg1_) {
    return Entity.of(jarg1).out("recordingType", new Entity("RecordingType"));
  }

  @Implementation
  public static void RecordingParameters_setRecordingType(long jarg1, RecordingParameters jarg1_, String jarg2) {
    Entity.of(jarg1).set("recordingType", option("RecordingType", "_recordingType", jarg2));
  }

  @Implementation
  public static void RecordingParameters_setTTL(long jarg1, RecordingParameters jarg1_, long jarg2) {
    Entity.of(jarg1).set("TTL", option("TTL", "_days", (int) (jarg2 / 86_400_000L)));
  }

  @Implementation
  public static void RecordingParameters_setTTLForever(long jarg1, RecordingParameters jarg1_) {
    Entity.of(jarg1).set("TTL", option("TTL", "_days", -1));
  }

  @Implementation
  public static boolean RecordingParameters_isEmpty(long jarg1, RecordingParameters jarg1_) {
    Entity p = Entity.of(jarg1);
    for (String f : new String[] {"channelIds", "offset", "startOffset", "endOffset", "keyword", "newEpisodesOnly", "numberOfEpisodes", "quotaExceededPolicy", "recordingIds", "recordingType", "TTL"}) {
      if (p.has(f) && ((Entity) p.get(f)).bool("_isSet")) {
        return false;
      }
    }
    return true;
  }

  @Implementation
  public static void delete_RecordingParameters(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ChannelIds(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_Offset(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_StartOffset(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_EndOffset(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_Keyword(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_NewEpisodesOnly(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_NumberOfEpisodes(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_QuotaExceededPolicy(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_RecordingIds(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RecordingType() {
    return Handles.put(new Entity("RecordingType"));
  }

  @Implementation
  public static void delete_RecordingType(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_TTL(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ScheduleIds(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_RecordingSetIds(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_FeatureIds(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_Statuses(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_DeletionParameters() {
    return Handles.put(new Entity("DeletionParameters"));
  }

  @Implementation
  public static long DeletionParameters_getRecordingIds(long jarg1, DeletionParameters jarg1_) {
    return Entity.of(jarg1).out("recordingIds", new Entity("RecordingIds"));
  }

  @Implementation
  public static void DeletionParameters_setRecordingIds(long jarg1, DeletionParameters jarg1_, long jarg2, UnsignedLongVector jarg2_) {
    Entity.of(jarg1).set("recordingIds", option("RecordingIds", "_ids", Values.copyOf(jarg2)));
  }

  @Implementation
  public static void delete_DeletionParameters(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_SortBy(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_Pagination(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_FirstRunOnly(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_GroupBy(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_Expand(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RetrievalParameters() {
    return Handles.put(new Entity("RetrievalParameters"));
  }

  @Implementation
  public static long RetrievalParameters_getRecordingIds(long jarg1, RetrievalParameters jarg1_) {
    return Entity.of(jarg1).out("recordingIds", new Entity("RecordingIds"));
  }

  @Implementation
  public static void RetrievalParameters_setRecordingIds(long jarg1, RetrievalParameters jarg1_, long jarg2, UnsignedLongVector jarg2_) {
    Entity.of(jarg1).set("recordingIds", option("RecordingIds", "_ids", Values.copyOf(jarg2)));
  }

  @Implementation
  public static void delete_RetrievalParameters(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_Quota__SWIG_0() {
    return Handles.put(new Entity("Quota"));
  }

  @Implementation
  public static long Quota_getAttributes(long jarg1, Quota jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Quota_getAttribute(long jarg1, Quota jarg1_, String jarg2, String[] jarg3) {
    return ContentService.lookup(Entity.of(jarg1).dict("attributes"), jarg2, jarg3);
  }

  @Implementation
  public static void delete_Quota(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_Recording__SWIG_0() {
    return Handles.put(new Entity("Recording"));
  }

  @Implementation
  public static java.math.BigInteger Recording_getId(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static java.math.BigInteger Recording_getScheduleId(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).big("scheduleId");
  }

  @Implementation
  public static java.math.BigInteger Recording_getAssetId(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).big("assetId");
  }

  @Implementation
  public static String Recording_getName(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String Recording_getStatus(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).str("status");
  }

  @Implementation
  public static String Recording_getRecordingType(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).str("recordingType");
  }

  @Implementation
  public static java.math.BigInteger Recording_getStartDateTime(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).big("startDateTime");
  }

  @Implementation
  public static java.math.BigInteger Recording_getEndDateTime(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).big("endDateTime");
  }

  @Implementation
  public static java.math.BigInteger Recording_getFeatureId(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).big("featureId");
  }

  @Implementation
  public static java.math.BigInteger Recording_getRecordingSetId(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).big("recordingSetId");
  }

  @Implementation
  public static long Recording_getSystemBookmarkPercentageOfCompletion(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).lng("systemBookmarkPercentageOfCompletion");
  }

  @Implementation
  public static long Recording_getAttributes(long jarg1, Recording jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Recording_getAttribute(long jarg1, Recording jarg1_, String jarg2, String[] jarg3) {
    return ContentService.lookup(Entity.of(jarg1).dict("attributes"), jarg2, jarg3);
  }

  @Implementation
  public static void delete_Recording(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RecordingVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long RecordingVector_size(long jarg1, RecordingVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean RecordingVector_isEmpty(long jarg1, RecordingVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void RecordingVector_clear(long jarg1, RecordingVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void RecordingVector_add(long jarg1, RecordingVector jarg1_, long jarg2, Recording jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RecordingVector_get(long jarg1, RecordingVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void RecordingVector_set(long jarg1, RecordingVector jarg1_, int jarg2, long jarg3, Recording jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_RecordingVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RecordingDetails__SWIG_0() {
    return Handles.put(new Entity("RecordingDetails"));
  }

  @Implementation
  public static long new_RecordingDetails__SWIG_1(long jarg1, Recording jarg1_, long jarg2, ProgramBrief jarg2_, String jarg3) {
    return Handles.put(new Entity("RecordingDetails")
        .with("recording", Values.copyOf(jarg1))
        .with("programBrief", Values.copyOf(jarg2))
        .with("programDescription", jarg3));
  }

  @Implementation
  public static long RecordingDetails_getRecording__SWIG_0(long jarg1, RecordingDetails jarg1_) {
    return Entity.of(jarg1).ref("recording", new Entity("Recording"));
  }

  @Implementation
  public static long RecordingDetails_getProgramBrief(long jarg1, RecordingDetails jarg1_) {
    return Entity.of(jarg1).ref("programBrief", new Entity("ProgramBrief"));
  }

  @Implementation
  public static String RecordingDetails_getProgramDescription(long jarg1, RecordingDetails jarg1_) {
    return Entity.of(jarg1).str("programDescription");
  }

  @Implementation
  public static void delete_RecordingDetails(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RecordingDetailsVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long RecordingDetailsVector_size(long jarg1, RecordingDetailsVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean RecordingDetailsVector_isEmpty(long jarg1, RecordingDetailsVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void RecordingDetailsVector_clear(long jarg1, RecordingDetailsVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void RecordingDetailsVector_add(long jarg1, RecordingDetailsVector jarg1_, long jarg2, RecordingDetails jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RecordingDetailsVector_get(long jarg1, RecordingDetailsVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void RecordingDetailsVector_set(long jarg1, RecordingDetailsVector jarg1_, int jarg2, long jarg3, RecordingDetails jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_RecordingDetailsVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RecordingSet__SWIG_0() {
    return Handles.put(new Entity("RecordingSet"));
  }

  @Implementation
  public static java.math.BigInteger RecordingSet_getId(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static java.math.BigInteger RecordingSet_getScheduleId(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).big("scheduleId");
  }

  @Implementation
  public static java.math.BigInteger RecordingSet_getFeatureId(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).big("featureId");
  }

  @Implementation
  public static java.math.BigInteger RecordingSet_getStartDateTime(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).big("startDateTime");
  }

  @Implementation
  public static java.math.BigInteger RecordingSet_getEndDateTime(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).big("endDateTime");
  }

  @Implementation
  public static String RecordingSet_getName(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String RecordingSet_getTitle(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).str("title");
  }

  @Implementation
  public static String RecordingSet_getStatus(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).str("status");
  }

  @Implementation
  public static String RecordingSet_getRecordingType(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).str("recordingType");
  }

  @Implementation
  public static long RecordingSet_getRatings(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).out("ratings", new Values.Vec());
  }

  @Implementation
  public static long RecordingSet_getAttributes(long jarg1, RecordingSet jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long RecordingSet_getAttribute(long jarg1, RecordingSet jarg1_, String jarg2, String[] jarg3) {
    return ContentService.lookup(Entity.of(jarg1).dict("attributes"), jarg2, jarg3);
  }

  @Implementation
  public static void delete_RecordingSet(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RecordingSetVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long RecordingSetVector_size(long jarg1, RecordingSetVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean RecordingSetVector_isEmpty(long jarg1, RecordingSetVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void RecordingSetVector_clear(long jarg1, RecordingSetVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void RecordingSetVector_add(long jarg1, RecordingSetVector jarg1_, long jarg2, RecordingSet jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RecordingSetVector_get(long jarg1, RecordingSetVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void RecordingSetVector_set(long jarg1, RecordingSetVector jarg1_, int jarg2, long jarg3, RecordingSet jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_RecordingSetVector(long jarg1) {
    Handles.delete(jarg1);
  }

  /**
   * mem_own and weak_global are ignored here, whereas SWIG-generated native code uses them to
   * decide whether the director holds a weak or a strong global reference to the Java object.
   */
  @Implementation
  public static void PVRCallbackInterface_director_connect(PVRCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  @Implementation
  public static long new_PVRCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static void delete_PVRCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  /**
   * This does nothing here, whereas SWIG-generated native code switches the director's reference
   * to the Java object between weak and global.
   */
  @Implementation
  public static void PVRCallbackInterface_change_ownership(PVRCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static long PVRCallbackInterface_quota_get(long jarg1, PVRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "quota"));
  }

  @Implementation
  public static void PVRCallbackInterface_quota_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Quota jarg2_) {
    Callbacks.setSlot(jarg1, "quota", Values.copyOf(jarg2));
  }

  @Implementation
  public static long PVRCallbackInterface_recording_get(long jarg1, PVRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "recording"));
  }

  @Implementation
  public static void PVRCallbackInterface_recording_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Recording jarg2_) {
    Callbacks.setSlot(jarg1, "recording", Values.copyOf(jarg2));
  }

  @Implementation
  public static long PVRCallbackInterface_recordings_get(long jarg1, PVRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "recordings"));
  }

  @Implementation
  public static void PVRCallbackInterface_recordings_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, RecordingVector jarg2_) {
    Callbacks.setSlot(jarg1, "recordings", Values.copyOf(jarg2));
  }

  @Implementation
  public static long PVRCallbackInterface_recordingsDetails_get(long jarg1, PVRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "recordingsDetails"));
  }

  @Implementation
  public static void PVRCallbackInterface_recordingsDetails_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, RecordingDetailsVector jarg2_) {
    Callbacks.setSlot(jarg1, "recordingsDetails", Values.copyOf(jarg2));
  }

  @Implementation
  public static long PVRCallbackInterface_recordingSet_get(long jarg1, PVRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "recordingSet"));
  }

  @Implementation
  public static void PVRCallbackInterface_recordingSet_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, RecordingSet jarg2_) {
    Callbacks.setSlot(jarg1, "recordingSet", Values.copyOf(jarg2));
  }

  @Implementation
  public static long PVRCallbackInterface_recordingSets_get(long jarg1, PVRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "recordingSets"));
  }

  @Implementation
  public static void PVRCallbackInterface_recordingSets_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, RecordingSetVector jarg2_) {
    Callbacks.setSlot(jarg1, "recordingSets", Values.copyOf(jarg2));
  }

  @Implementation
  public static void beginCreateRecording__SWIG_0(java.math.BigInteger jarg0, String jarg1, java.math.BigInteger jarg2, long jarg3, PVRCallbackInterface jarg3_, long jarg4, RecordingParameters jarg4_) {
    create(jarg0, jarg1, jarg3_, Handles.get(jarg4));
  }

  @Implementation
  public static void beginCreateRecording__SWIG_1(java.math.BigInteger jarg0, String jarg1, java.math.BigInteger jarg2, long jarg3, PVRCallbackInterface jarg3_) {
    create(jarg0, jarg1, jarg3_, null);
  }

  @Implementation
  public static void beginDeleteRecordingsByRecordingId__SWIG_0(java.math.BigInteger jarg0, long jarg1, PVRCallbackInterface jarg1_, long jarg2, StringVector jarg2_) {
    deleteRecording(jarg0, jarg1_, Values.vec(jarg2));
  }

  @Implementation
  public static void beginDeleteRecordingsByRecordingId__SWIG_1(java.math.BigInteger jarg0, long jarg1, PVRCallbackInterface jarg1_) {
    deleteRecording(jarg0, jarg1_, new Values.Vec());
  }

  @Implementation
  public static void beginGetQuota(java.math.BigInteger jarg0, long jarg1, PVRCallbackInterface jarg1_) {
    if (ContentService.sessionProblem() != null || ContentService.feature(Recordings.FEATURE) == null) {
      ContentService.replyFailure(ContentService.sessionProblem() != null ? ContentService.sessionProblem() : ResultCode.FeatureIdNotFound, PVR,
          r -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onGetQuotaFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "quota", ContentService.get().recordings.quota());
    ContentService.reply(() -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onGetQuotaSucceeded(jarg1_));
  }

  @Implementation
  public static long getQuota(java.math.BigInteger jarg0, long jarg1, Quota jarg1_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), PVR, null);
    }
    if (ContentService.feature(Recordings.FEATURE) == null) {
      return Results.fail(ResultCode.FeatureIdNotFound, PVR, null);
    }
    ContentService.fill(jarg1, ContentService.get().recordings.quota());
    return Results.ok();
  }

  @Implementation
  public static long getRecordingTypes(java.math.BigInteger jarg0, long jarg1, StringVector jarg1_) {
    ContentService content = ContentService.get();
    Entity airing = content.schedule(jarg0);
    if (airing == null) {
      return Results.fail(ResultCode.UnknownScheduleId, PVR, null);
    }
    Values.Vec out = Values.vec(jarg1);
    synchronized (out) {
      out.clear();
      out.addAll(content.recordingTypes(airing));
    }
    return Results.ok();
  }

  @Implementation
  public static void beginGetRecordings__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, long jarg1, RetrievalParameters jarg1_) {
    getRecordings(jarg0, jarg0_, Handles.get(jarg1));
  }

  @Implementation
  public static void beginGetRecordings__SWIG_1(long jarg0, PVRCallbackInterface jarg0_) {
    getRecordings(jarg0, jarg0_, null);
  }

  @Implementation
  public static long getRecordings__SWIG_0(long jarg0, RecordingVector jarg0_, long jarg1, RetrievalParameters jarg1_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), PVR, null);
    }
    ContentService.fill(jarg0, retrieve(ContentService.get().recordings.list(), Handles.get(jarg1), false));
    return Results.ok();
  }

  @Implementation
  public static long getRecordings__SWIG_1(long jarg0, RecordingVector jarg0_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), PVR, null);
    }
    ContentService.fill(jarg0, ContentService.get().recordings.list());
    return Results.ok();
  }

  @Implementation
  public static void beginGetRecordingsDetails__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, long jarg1, RetrievalParameters jarg1_) {
    getDetails(jarg0, jarg0_, Handles.get(jarg1));
  }

  @Implementation
  public static void beginGetRecordingsDetails__SWIG_1(long jarg0, PVRCallbackInterface jarg0_) {
    getDetails(jarg0, jarg0_, null);
  }

  @Implementation
  public static long getRecordingsDetails__SWIG_0(long jarg0, RecordingDetailsVector jarg0_, long jarg1, RetrievalParameters jarg1_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), PVR, null);
    }
    ContentService.fill(jarg0, retrieve(ContentService.get().recordings.details(true), Handles.get(jarg1), true));
    return Results.ok();
  }

  @Implementation
  public static long getRecordingsDetails__SWIG_1(long jarg0, RecordingDetailsVector jarg0_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), PVR, null);
    }
    ContentService.fill(jarg0, ContentService.get().recordings.details(true));
    return Results.ok();
  }

  @Implementation
  public static void beginCreateRecordingSet__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, String jarg1, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, RecordingParameters jarg4_) {
    createSet(jarg0_, jarg1, jarg3, Handles.get(jarg4));
  }

  @Implementation
  public static void beginCreateRecordingSet__SWIG_1(long jarg0, PVRCallbackInterface jarg0_, String jarg1, java.math.BigInteger jarg2, java.math.BigInteger jarg3) {
    createSet(jarg0_, jarg1, jarg3, null);
  }

  @Implementation
  public static void beginUpdateRecordingSet(long jarg0, PVRCallbackInterface jarg0_, java.math.BigInteger jarg1, String jarg2, long jarg3, UnsignedLongVector jarg3_) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().recordings.updateSet(jarg1, jarg2, Values.vec(jarg3).copy());
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, PVR, r -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onUpdateRecordingSetFailed(jarg0_, r));
      return;
    }
    ContentService.reply(() -> MintPVRJNI.SwigDirector_PVRCallbackInterface_onUpdateRecordingSetSucceeded(jarg0_));
  }

  @Implementation
  public static void beginDeleteRecordingSet__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, java.math.BigInteger jarg1, long jarg2, DeletionParameters jarg2_) {
    Entity p = Entity.of(jarg2);
    List<BigInteger> ids = new ArrayList<>();
    List<String> statuses = new ArrayList<>();
    if (p.has("recordingIds")) {
      for (Object id : ((Entity) p.get("recordingIds")).vec("_ids")) {
        ids.add(new BigInteger(id.toString()));
      }
    }
    if (p.has("statuses")) {
      for (Object st : ((Entity) p.get("statuses")).vec("_statuses")) {
        statuses.add(st.toString());
      }
    }
    deleteSet(jarg0_, jarg1, ids, statuses);
  }

  @Implementation
  public static void beginDeleteRecordingSet__SWIG_1(long jarg0, PVRCallbackInterface jarg0_, java.math.BigInteger jarg1) {
    deleteSet(jarg0_, jarg1, new ArrayList<>(), new ArrayList<>());
  }
}
