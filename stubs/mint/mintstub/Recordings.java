// Stand-in for the native middleware: the network PVR (recordings, series rules, folders, quota), seeded from service.json.
package mintstub;

import com.alvavia.mint.console.framework.result.ResultCode;
import mintstub.ContentService.Outcome;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The recordings of the household on the network PVR ("recordings" in service.json). A recording
 * is kept as a native Recording entity whose status follows the clock (scheduled, progress,
 * complete) unless it failed; a recording set (series rule, keyword rule or user folder) as a
 * RecordingSet entity. A series or keyword rule records every airing it matches that has not
 * ended, now and whenever it is created. The quota is the PVR feature's
 * {@code com.alvavia.mint.videos.pvr.QuotaHours}, in seconds, used by what is recorded or recording.
 */
public final class Recordings {
  public static final String SINGLE = "single.schedule.recording";
  public static final String SERIES = "episodes.anytime";
  public static final String KEYWORD = "episodes.anychannel.anytime";
  public static final String FOLDER = "episodes.user.defined";
  public static final String FEATURE = "com.alvavia.mint.videos.subscription.NetworkPersonalVideoRecorderFeature";

  private final ContentService content;
  final List<Entity> recordings = new ArrayList<>();
  final List<Entity> sets = new ArrayList<>();
  private long nextId;

  Recordings(ContentService content, JsonObject seed) {
    this.content = content;
    nextId = ContentService.number(seed, "firstId", 80_001);
    long now = content.now();
    for (Entity s : ContentService.entities("RecordingSet", seed, "sets")) {
      Entity set = newSet(s.str("type").isEmpty() ? FOLDER : s.str("type"), s.str("name"));
      set.with("seriesId", s.str("seriesId"))
          .with("channelId", s.big("channel"))
          .with("keyword", s.str("keyword"));
      if (!SINGLE.equals(set.str("recordingType")) && !FOLDER.equals(set.str("recordingType"))) {
        for (Entity airing : matching(set, 0)) {
          add(airing, SINGLE, set.big("id"));
        }
      }
      for (Object o : s.vec("recordings")) {
        Entity r = fromSeed((Entity) o, now);
        if (r != null) {
          r.with("recordingSetId", set.big("id"));
        }
      }
    }
    for (Entity r : ContentService.entities("Recording", seed, "recordings")) {
      fromSeed(r, now);
    }
  }

  /** A recording from the data: the airing on "channel" at "at" hours from now. */
  private Entity fromSeed(Entity r, long now) {
    long at = now + (long) (r.dbl("at") * 3600);
    for (Entity s : content.schedules) {
      if (s.big("channelId").equals(r.big("channel")) && s.lng("start") <= at && ContentService.endOf(s) > at) {
        Entity rec = recordingOfSchedule(s.big("scheduleId"));
        if (rec == null) {
          rec = add(s, SINGLE, BigInteger.ZERO);
        }
        rec.with("failed", r.bool("failed"));
        if (r.has("watchedPercent")) {
          rec.with("watchedPercent", r.lng("watchedPercent"));
        }
        return rec;
      }
    }
    return null;
  }

  private BigInteger newId() {
    synchronized (content) {
      return BigInteger.valueOf(nextId++);
    }
  }

  private BigInteger featureId() {
    Entity f = ContentService.feature(FEATURE);
    return f == null ? BigInteger.ZERO : f.big("id");
  }

  private BigInteger ownerId() {
    Entity u = ContentService.currentUser();
    return u == null ? BigInteger.ZERO : u.big("userId");
  }

  private Entity newSet(String type, String name) {
    long now = content.now();
    Entity set = new Entity("RecordingSet")
        .with("id", newId())
        .with("scheduleId", BigInteger.ZERO)
        .with("featureId", featureId())
        .with("ownerId", ownerId())
        .with("startDateTime", BigInteger.valueOf(now))
        .with("endDateTime", BigInteger.ZERO)
        .with("name", name)
        .with("title", name)
        .with("status", "active")
        .with("recordingType", type)
        .with("PVRType", "network")
        .with("ratings", new Values.Vec())
        .with("attributes", new Values.Dict());
    sets.add(set);
    return set;
  }

  private Entity add(Entity airing, String type, BigInteger setId) {
    long start = airing.lng("start");
    long end = ContentService.endOf(airing);
    Entity r = new Entity("Recording")
        .with("id", newId())
        .with("scheduleId", airing.big("scheduleId"))
        .with("assetId", BigInteger.ZERO)
        .with("name", airing.str("title"))
        .with("recordingType", type)
        .with("startDateTime", BigInteger.valueOf(start))
        .with("endDateTime", BigInteger.valueOf(end))
        .with("expireDateTime", BigInteger.valueOf(end + 90L * 86400))
        .with("featureId", featureId())
        .with("ownerId", ownerId())
        .with("pvrType", "network")
        .with("recordingSetId", setId)
        .with("attributes", ContentService.attributes("com.alvavia.video.RoviProgramId", airing.big("programId")));
    recordings.add(r);
    return r;
  }

  /** The airings (not ended, or all when {@code since} is 0) that a series or keyword rule records. */
  private List<Entity> matching(Entity set, long since) {
    List<Entity> list = new ArrayList<>();
    String type = set.str("recordingType");
    for (Entity s : content.schedules) {
      if (since > 0 && ContentService.endOf(s) <= since) {
        continue;
      }
      boolean match;
      if (SERIES.equals(type)) {
        match = !set.str("seriesId").isEmpty() && set.str("seriesId").equals(s.str("seriesId"))
            && (set.big("channelId").signum() == 0 || set.big("channelId").equals(s.big("channelId")));
      } else if (KEYWORD.equals(type)) {
        match = !set.str("keyword").isEmpty()
            && s.str("title").toLowerCase(Locale.US).contains(set.str("keyword").toLowerCase(Locale.US));
      } else {
        match = false;
      }
      Entity channel = content.channelById.get(s.big("channelId"));
      if (match && channel != null && channel.bool("networkPVR")) {
        list.add(s);
      }
    }
    return list;
  }

  // ---- reading

  /** The status label of a recording now: scheduled, progress, complete or failed. */
  String status(Entity r) {
    if (r.bool("failed")) {
      return "failed";
    }
    long now = content.now();
    if (now < r.lng("startDateTime")) {
      return "scheduled";
    }
    return now < r.lng("endDateTime") ? "progress" : "complete";
  }

  /** A Recording as the service answers it (status and bookmark filled in). */
  Entity view(Entity r) {
    synchronized (content) {
      Entity v = r.copy();
      v.with("status", status(r));
      long length = r.lng("endDateTime") - r.lng("startDateTime");
      Entity b = content.bookmarkOfRecording(r.big("id"));
      long percent = r.lng("watchedPercent");
      if (b != null && length > 0) {
        percent = Math.min(100, b.lng("offset") * 100 / length);
      }
      v.with("systemBookmarkPercentageOfCompletion", percent);
      return v;
    }
  }

  /** A recording set as a Recording entry (its type series-like, its id the set's). */
  private Entity setAsRecording(Entity set) {
    long start = 0;
    long end = 0;
    for (Entity r : recordings) {
      if (r.big("recordingSetId").equals(set.big("id"))) {
        start = start == 0 ? r.lng("startDateTime") : Math.min(start, r.lng("startDateTime"));
        end = Math.max(end, r.lng("endDateTime"));
      }
    }
    return new Entity("Recording")
        .with("id", set.big("id"))
        .with("scheduleId", set.big("scheduleId"))
        .with("assetId", BigInteger.ZERO)
        .with("name", set.str("name"))
        .with("status", "")
        .with("recordingType", set.str("recordingType"))
        .with("startDateTime", BigInteger.valueOf(start))
        .with("endDateTime", BigInteger.valueOf(end))
        .with("expireDateTime", BigInteger.ZERO)
        .with("featureId", set.big("featureId"))
        .with("ownerId", set.big("ownerId"))
        .with("pvrType", "network")
        .with("recordingSetId", BigInteger.ZERO)
        .with("systemBookmarkPercentageOfCompletion", 0L)
        .with("attributes", new Values.Dict());
  }

  public Entity recording(BigInteger id) {
    synchronized (content) {
      return ContentService.byId(recordings, id);
    }
  }

  Entity set(BigInteger id) {
    synchronized (content) {
      return ContentService.byId(sets, id);
    }
  }

  public Entity recordingOfSchedule(BigInteger scheduleId) {
    synchronized (content) {
      for (Entity r : recordings) {
        if (r.big("scheduleId").equals(scheduleId)) {
          return r;
        }
      }
      return null;
    }
  }

  /** The PVR status label of an airing ("" when it is not recorded). */
  public String statusOf(BigInteger scheduleId) {
    synchronized (content) {
      Entity r = recordingOfSchedule(scheduleId);
      return r == null ? "" : status(r);
    }
  }

  private void record() {
    long now = content.now();
    for (Entity set : new ArrayList<>(sets)) {
      for (Entity airing : matching(set, now)) {
        if (recordingOfSchedule(airing.big("scheduleId")) == null && !set.vec("excluded").contains(airing.big("scheduleId"))) {
          add(airing, SINGLE, set.big("id"));
        }
      }
    }
  }

  /** The recordings and sets (the sets first), as getRecordings answers them. */
  public List<Entity> list() {
    synchronized (content) {
      record();
      List<Entity> list = new ArrayList<>();
      for (Entity set : sets) {
        list.add(setAsRecording(set));
      }
      List<Entity> singles = new ArrayList<>();
      for (Entity r : recordings) {
        singles.add(view(r));
      }
      singles.sort(Comparator.comparingLong(r -> r.lng("startDateTime")));
      list.addAll(singles);
      return list;
    }
  }

  /** RecordingDetails: each recording with the brief and description of its airing (and the sets when asked). */
  public List<Entity> details(boolean withSets) {
    synchronized (content) {
      record();
      List<Entity> list = new ArrayList<>();
      if (withSets) {
        for (Entity set : sets) {
          Entity brief = new Entity("ProgramBrief").with("programTitle", set.str("name"));
          for (Entity r : recordings) {
            if (r.big("recordingSetId").equals(set.big("id"))) {
              Entity s = content.schedule(r.big("scheduleId"));
              if (s != null) {
                brief = content.brief(s);
              }
            }
          }
          list.add(new Entity("RecordingDetails").with("recording", setAsRecording(set)).with("programBrief", brief).with("programDescription", ""));
        }
      }
      List<Entity> sorted = new ArrayList<>(recordings);
      sorted.sort(Comparator.comparingLong(r -> r.lng("startDateTime")));
      for (Entity r : sorted) {
        Entity s = content.schedule(r.big("scheduleId"));
        Entity brief = s == null ? new Entity("ProgramBrief").with("programTitle", r.str("name")) : content.brief(s);
        list.add(new Entity("RecordingDetails")
            .with("recording", view(r))
            .with("programBrief", brief)
            .with("programDescription", s == null ? "" : s.str("description")));
      }
      return list;
    }
  }

  /** The RecordingDetails of one recording, or null. */
  public Entity details(BigInteger id) {
    synchronized (content) {
      for (Entity d : details(false)) {
        if (((Entity) d.get("recording")).big("id").equals(id)) {
          return d;
        }
      }
      return null;
    }
  }

  /** The Quota: limit, used (seconds) and unit as attributes. */
  public Entity quota() {
    synchronized (content) {
      Entity feature = ContentService.feature(FEATURE);
      String hours = ContentService.userAttribute(feature, "com.alvavia.mint.videos.pvr.QuotaHours");
      long limit = hours.isEmpty() ? 0 : Long.parseLong(hours) * 3600;
      return new Entity("Quota").with("attributes", ContentService.attributes(
          "com.alvavia.mint.videos.quota", limit,
          "com.alvavia.mint.videos.quotaUsed", used(),
          "com.alvavia.mint.videos.quotaUnit", "time.in.seconds"));
    }
  }

  /** Seconds used: what is recorded and what is being recorded. */
  long used() {
    synchronized (content) {
      long now = content.now();
      long used = 0;
      for (Entity r : recordings) {
        if (!r.bool("failed") && r.lng("startDateTime") < now) {
          used += Math.min(now, r.lng("endDateTime")) - r.lng("startDateTime");
        }
      }
      return used;
    }
  }

  // ---- changes

  /** What a folder without a name is refused with: the request lacks the name (Results gives its text). */
  static final ResultCode NO_NAME = ResultCode.JsonNotConformMissingCriticalElement;

  private static Outcome fail(ResultCode code) {
    return new Outcome(code, null);
  }

  /** {@code beginCreateRecording}: records an airing once, or creates a series or keyword rule from it. */
  public Outcome create(BigInteger scheduleId, String type, Entity parameters) {
    synchronized (content) {
      if (ContentService.feature(FEATURE) == null) {
        return fail(ResultCode.FeatureIdNotFound);
      }
      Entity s = content.schedule(scheduleId);
      if (s == null) {
        return fail(ResultCode.UnknownScheduleId);
      }
      String wanted = type == null || type.isEmpty() ? SINGLE : type;
      if (!content.recordingTypes(s).contains(wanted)) {
        return fail(ResultCode.LackOfPrivilege);
      }
      if (SINGLE.equals(wanted)) {
        if (recordingOfSchedule(scheduleId) != null) {
          return fail(ResultCode.DuplicateEntry);
        }
        return new Outcome(ResultCode.Success, view(add(s, SINGLE, BigInteger.ZERO)));
      }
      Entity set = rule(s, wanted, parameters);
      if (set == null) {
        return fail(ResultCode.DuplicateEntry);
      }
      return new Outcome(ResultCode.Success, setAsRecording(set));
    }
  }

  /** A new series or keyword rule from an airing; null when the same rule exists. */
  private Entity rule(Entity s, String type, Entity parameters) {
    String keyword = s.str("title");
    Entity kw = parameters == null ? null : (Entity) parameters.get("keyword");
    if (kw != null && kw.bool("_isSet") && !kw.str("_keyword").isEmpty()) {
      keyword = kw.str("_keyword");
    }
    for (Entity set : sets) {
      if (set.str("recordingType").equals(type)
          && (SERIES.equals(type) ? set.str("seriesId").equals(s.str("seriesId")) && set.big("channelId").equals(s.big("channelId"))
              : set.str("keyword").equalsIgnoreCase(keyword))) {
        return null;
      }
    }
    Entity set = newSet(type, s.str("title"));
    set.with("scheduleId", s.big("scheduleId"))
        .with("seriesId", s.str("seriesId"))
        .with("channelId", s.big("channelId"))
        .with("keyword", keyword);
    long now = content.now();
    for (Entity airing : matching(set, now)) {
      Entity existing = recordingOfSchedule(airing.big("scheduleId"));
      if (existing == null) {
        add(airing, SINGLE, set.big("id"));
      } else if (existing.big("recordingSetId").signum() == 0) {
        existing.with("recordingSetId", set.big("id"));
      }
    }
    return set;
  }

  /**
   * {@code beginCreateRecordingSet}: with a schedule id, a rule from that airing (the type from the
   * parameters, a series by default); without, a folder named {@code name} holding the
   * parameters' recording ids.
   */
  public Outcome createSet(String name, BigInteger scheduleId, Entity parameters) {
    synchronized (content) {
      if (ContentService.feature(FEATURE) == null) {
        return fail(ResultCode.FeatureIdNotFound);
      }
      if (scheduleId != null && scheduleId.signum() != 0) {
        Entity s = content.schedule(scheduleId);
        if (s == null) {
          return fail(ResultCode.UnknownScheduleId);
        }
        String type = SERIES;
        Entity t = parameters == null ? null : (Entity) parameters.get("recordingType");
        if (t != null && t.bool("_isSet") && !t.str("_recordingType").isEmpty()) {
          type = t.str("_recordingType");
        }
        if (!content.recordingTypes(s).contains(type) || SINGLE.equals(type)) {
          return fail(ResultCode.LackOfPrivilege);
        }
        Entity set = rule(s, type, parameters);
        if (set == null) {
          return fail(ResultCode.DuplicateEntry);
        }
        if (!name.isEmpty()) {
          set.with("name", name).with("title", name);
        }
        return new Outcome(ResultCode.Success, set.copy());
      }
      if (name == null || name.trim().isEmpty()) {
        return fail(NO_NAME);
      }
      for (Entity set : sets) {
        if (FOLDER.equals(set.str("recordingType")) && set.str("name").equalsIgnoreCase(name.trim())) {
          return fail(ResultCode.DuplicateEntry);
        }
      }
      Entity folder = newSet(FOLDER, name.trim());
      Entity ids = parameters == null ? null : (Entity) parameters.get("recordingIds");
      if (ids != null) {
        move(folder.big("id"), ids.vec("_ids"));
      }
      return new Outcome(ResultCode.Success, folder.copy());
    }
  }

  private void move(BigInteger setId, Values.Vec ids) {
    for (Object id : ids) {
      Entity r = recording(new BigInteger(id.toString()));
      if (r != null) {
        r.with("recordingSetId", setId);
      }
    }
  }

  /**
   * {@code beginUpdateRecordingSet}: renames (a non-empty name) and moves recordings into the set
   * (set id 0: out of any folder); a call that neither names nor moves anything renames to an
   * empty name, refused as for a new folder.
   */
  public ResultCode updateSet(BigInteger setId, String name, Values.Vec ids) {
    synchronized (content) {
      Entity set = set(setId);
      if (set == null && setId.signum() == 0 && (name == null || name.isEmpty())) {
        for (Object id : ids) {
          if (recording(new BigInteger(id.toString())) == null) {
            return ResultCode.ArrisRecordingIdNotFound;
          }
        }
        move(setId, ids);
        return ResultCode.Success;
      }
      if (set == null) {
        return ResultCode.ArrisRecordingSetIdNotFound;
      }
      if ((name == null || name.trim().isEmpty()) && ids.isEmpty()) {
        return NO_NAME;
      }
      if (name != null && !name.trim().isEmpty()) {
        for (Entity other : sets) {
          if (other != set && FOLDER.equals(other.str("recordingType")) && other.str("name").equalsIgnoreCase(name.trim())) {
            return ResultCode.DuplicateEntry;
          }
        }
        set.with("name", name.trim()).with("title", name.trim());
      }
      for (Object id : ids) {
        if (recording(new BigInteger(id.toString())) == null) {
          return ResultCode.ArrisRecordingIdNotFound;
        }
      }
      move(setId, ids);
      return ResultCode.Success;
    }
  }

  /**
   * {@code beginDeleteRecordingsByRecordingId}: deletes (or cancels) a recording; for a set's id
   * (or the id of a cancelled rule its kept recordings still carry), the set's recordings with the
   * given statuses (all of them when none are given). A rule is cancelled with its scheduled
   * recordings (the recorded ones are kept), a set goes when all its recordings go.
   */
  public ResultCode deleteRecording(BigInteger id, List<String> statuses) {
    synchronized (content) {
      Entity r = recording(id);
      if (r != null) {
        remove(r);
        return ResultCode.Success;
      }
      Entity set = set(id);
      if (set == null && !referenced(id)) {
        return ResultCode.ArrisRecordingIdNotFound;
      }
      boolean all = statuses == null || statuses.isEmpty() || statuses.contains("");
      deleteIn(id, all ? null : statuses, null);
      if (set != null && (all || statuses.contains("scheduled"))) {
        sets.remove(set);
      }
      return ResultCode.Success;
    }
  }

  /** Whether recordings still carry this set id (their rule was cancelled). */
  private boolean referenced(BigInteger setId) {
    for (Entity r : recordings) {
      if (r.big("recordingSetId").equals(setId)) {
        return true;
      }
    }
    return false;
  }

  /** Removes a recording; an airing of a rule that is deleted is not recorded again. */
  private void remove(Entity r) {
    recordings.remove(r);
    content.bookmark(1, r.big("id"), 0, 0);
    Entity set = set(r.big("recordingSetId"));
    if (set != null) {
      set.vec("excluded").add(r.big("scheduleId"));
    }
  }

  private void deleteIn(BigInteger setId, List<String> statuses, List<BigInteger> ids) {
    for (Entity r : new ArrayList<>(recordings)) {
      if (r.big("recordingSetId").equals(setId)
          && (ids == null || ids.isEmpty() || ids.contains(r.big("id")))
          && (statuses == null || statuses.contains(status(r)))) {
        remove(r);
      }
    }
  }

  /**
   * {@code beginDeleteRecordingSet}: the given recordings of the set (or those with the given
   * statuses; a folder left empty goes too); with neither, the set and all its recordings.
   */
  public ResultCode deleteSet(BigInteger setId, List<BigInteger> ids, List<String> statuses) {
    synchronized (content) {
      Entity set = set(setId);
      if (set == null && !referenced(setId)) {
        return ResultCode.ArrisRecordingSetIdNotFound;
      }
      boolean byStatus = statuses != null && !statuses.isEmpty() && !statuses.contains("");
      boolean some = (ids != null && !ids.isEmpty()) || byStatus;
      deleteIn(setId, byStatus ? statuses : null, ids);
      if (set != null && (!some || FOLDER.equals(set.str("recordingType")) && !referenced(setId))) {
        sets.remove(set);
      }
      return ResultCode.Success;
    }
  }
}
