// Stand-in for the native middleware: the TV and on-demand service (channels, programmes, assets, search, bookmarks), seeded from service.json.
package mintstub;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The content side of the service, built from the "tv" (channels, programme lineups, rating
 * systems, genres) and "vod" (categories, assets, series, favourites, bookmarks) parts of
 * service.json. Programmes are laid out from the top of the hour {@code tv.hoursBack} before the
 * service starts until {@code tv.hoursForward} after, each channel repeating its lineup; series
 * airings count their episodes up. The parts that change with the calls (recordings, purchases,
 * playback, set-top boxes, alerts) are {@link #recordings}, {@link #billing}, {@link #playback},
 * {@link #remote} and {@link #alerts}. All state is guarded by this object's lock.
 */
public final class ContentService {
  public static final ResultCategory.Value EPG = ResultCategory.Value.EPG;
  public static final ResultCategory.Value ASSETS = ResultCategory.Value.Assets;
  public static final ResultCategory.Value SEARCH = ResultCategory.Value.VideoSearch;
  public static final ResultCategory.Value BOOKMARK = ResultCategory.Value.Bookmark;

  /** The setting naming a user's parental rating limit (a rating id; "0" is no limit). */
  static final String RATING_LIMIT = "com.alvavia.mint.videos.user.ParentalRatingId";
  /** The profile's parental control setting (a rating name), which the service keeps in step with the limit. */
  static final String PARENTAL_CONTROL = "com.alvavia.mint.user.ParentalControl";
  static final String CHANNEL_TYPE = "ChannelType";
  static final String SCHEDULE_TYPE = "ScheduleType";

  /** The service of the current test (built on first use from service.json). */
  public static ContentService get() {
    return Service.module("content", seed -> new ContentService());
  }

  final JsonObject tv;
  final JsonObject vod;
  /** Seconds: the start and end of the laid out programme day. */
  public final long origin;
  public final long end;
  final String mediaBase;
  final String imageBase;

  final List<Entity> channels = new ArrayList<>();
  final Map<BigInteger, Entity> channelById = new HashMap<>();
  final List<Entity> schedules = new ArrayList<>();
  final Map<BigInteger, Entity> scheduleById = new HashMap<>();
  final List<Entity> ratingSystems = new ArrayList<>();
  final List<Entity> genres = new ArrayList<>();
  /** Entities unlocked for this session by the parental challenge: "ChannelType:101". */
  final Set<String> unlocked = new HashSet<>();
  /** Access-restriction challenges waiting for their answer, by challenge id. */
  final Map<BigInteger, Entity> pendingChallenges = new HashMap<>();

  final List<Entity> categories = new ArrayList<>();
  final Map<Long, Entity> categoryById = new HashMap<>();
  final List<Entity> assets = new ArrayList<>();
  final Map<Long, Entity> assetById = new HashMap<>();
  final List<Entity> series = new ArrayList<>();
  final LinkedHashSet<Long> favoriteAssets = new LinkedHashSet<>();
  final LinkedHashSet<BigInteger> favoriteSeries = new LinkedHashSet<>();
  final LinkedList<Long> recentlyWatched = new LinkedList<>();
  /** The BookmarkType of the resume points the service keeps (System; the natives' value). */
  static final int SYSTEM_BOOKMARK = 0;
  /** Bookmarks: "Bookmark" entities (bookmarkId, type, refType asset or recording, assetId or recordingId, offset, updatedTime). */
  final List<Entity> bookmarks = new ArrayList<>();
  final LinkedList<String> recentSearches = new LinkedList<>();
  long nextId = 900_000;
  private int briefRequests;
  /** Seconds that a test moved the service's clock on ({@link #pass}). */
  private volatile long ahead;

  public final Recordings recordings;
  public final Billing billing;
  public final Playback playback;
  public final Remote remote;
  public final Alerts alerts;

  ContentService() {
    tv = object(Service.seed("tv"));
    vod = object(Service.seed("vod"));
    mediaBase = text(tv, "mediaBaseUrl", "https://media.tv.example.com/");
    imageBase = text(tv, "imageBaseUrl", "https://images.tv.example.com/");
    long now = now();
    origin = now - now % 3600 - 3600L * number(tv, "hoursBack", 12);
    end = now - now % 3600 + 3600L * number(tv, "hoursForward", 24);
    loadTv();
    loadVod();
    recordings = new Recordings(this, object(Service.seed("recordings")));
    billing = new Billing(this, object(Service.seed("billing")));
    playback = new Playback(this);
    remote = new Remote(this, object(Service.seed("remote")));
    alerts = new Alerts(object(Service.seed("alerts")));
  }

  // ---- replies to begin* calls

  /** Delivers a success: the director call runs later on the main looper. */
  public static void reply(Runnable director) {
    Callbacks.post(director);
  }

  /** Delivers a failure with a new Result (freed after the director call, which wraps it non-owning). */
  public static void replyFailure(ResultCode code, ResultCategory.Value category, java.util.function.LongConsumer director) {
    final long result = Results.fail(code, category, null);
    Callbacks.post(() -> {
      try {
        director.accept(result);
      } finally {
        Handles.delete(result);
      }
    });
  }

  /** A new owned Result: Success or a failure of this category. */
  public static long result(ResultCode code, ResultCategory.Value category) {
    return code == ResultCode.Success ? Results.ok() : Results.fail(code, category, null);
  }

  /** The outcome of a change (a purchase step, a recording): a code and what the callback slot carries. */
  public static final class Outcome {
    public final ResultCode code;
    public final Entity value;

    Outcome(ResultCode code, Entity value) {
      this.code = code;
      this.value = value;
    }
  }

  /** Fills a vector passed by the app with copies of these entities. */
  public static void fill(long vector, List<Entity> items) {
    Values.Vec v = Values.vec(vector);
    synchronized (v) {
      v.clear();
      for (Entity e : items) {
        v.add(e.copy());
      }
    }
  }

  /** Fills an entity passed by the app with a copy of another. */
  public static void fill(long target, Entity value) {
    Object o = Handles.get(target);
    if (o instanceof Entity && value != null) {
      ((Entity) o).assign(value);
    }
  }

  /** The entity with this "id" in a list, or null. */
  static Entity byId(List<Entity> items, BigInteger id) {
    for (Entity e : items) {
      if (e.big("id").equals(id)) {
        return e;
      }
    }
    return null;
  }

  /** A vector of copies of these entities (a callback slot). */
  public static Values.Vec vec(List<Entity> items) {
    Values.Vec v = new Values.Vec();
    for (Entity e : items) {
      v.add(e.copy());
    }
    return v;
  }

  // ---- loading

  static JsonObject object(JsonElement e) {
    return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
  }

  static String text(JsonObject o, String key, String fallback) {
    return o.has(key) ? o.get(key).getAsString() : fallback;
  }

  static long number(JsonObject o, String key, long fallback) {
    return o.has(key) ? o.get(key).getAsLong() : fallback;
  }

  static Entity entity(String kind, JsonElement e) {
    Object o = Account.fromJson(kind, e);
    return o instanceof Entity ? (Entity) o : new Entity(kind);
  }

  static List<Entity> entities(String kind, JsonObject o, String key) {
    List<Entity> list = new ArrayList<>();
    if (o.has(key) && o.get(key).isJsonArray()) {
      for (JsonElement e : o.getAsJsonArray(key)) {
        list.add(entity(kind, e));
      }
    }
    return list;
  }

  private void loadTv() {
    ratingSystems.addAll(entities("RatingSystem", tv, "ratingSystems"));
    genres.addAll(entities("Genre", tv, "genres"));
    for (Entity c : entities("Channel", tv, "channels")) {
      channels.add(c);
      channelById.put(c.big("id"), c);
      layOut(c);
    }
    schedules.sort(Comparator.comparingLong((Entity s) -> s.lng("start")).thenComparing(s -> s.big("channelId")));
  }

  /** Repeats the channel's lineup from {@link #origin} to {@link #end}. */
  private void layOut(Entity channel) {
    Values.Vec lineup = channel.vec("lineup");
    if (lineup.isEmpty()) {
      return;
    }
    long start = origin;
    int slot = 0;
    int round = 0;
    while (start < end) {
      for (Object o : lineup) {
        Entity p = (Entity) o;
        long minutes = Math.max(1, p.lng("minutes"));
        Entity s = p.copy();
        BigInteger scheduleId = channel.big("id").multiply(BigInteger.valueOf(100_000)).add(BigInteger.valueOf(slot++));
        boolean series = !p.str("seriesId").isEmpty();
        s.with("scheduleId", scheduleId)
            .with("channelId", channel.big("id"))
            .with("start", start)
            .with("minutes", minutes)
            .with("programId", series ? p.big("id").multiply(BigInteger.valueOf(100)).add(BigInteger.valueOf(round)) : p.big("id"))
            .with("episode", series ? p.lng("episode") + round : p.lng("episode"))
            .with("episodeTitle", series && round > 0 ? "" : p.str("episodeTitle")); // a later episode's title is not in the lineup
        schedules.add(s);
        scheduleById.put(scheduleId, s);
        start += minutes * 60;
        if (start >= end) {
          break;
        }
      }
      round++;
    }
  }

  private void loadVod() {
    for (Entity c : entities("Category", vod, "categories")) {
      categories.add(c);
      categoryById.put(c.lng("id"), c);
    }
    for (Entity a : entities("Asset", vod, "assets")) {
      assets.add(a);
      assetById.put(a.lng("id"), a);
    }
    series.addAll(entities("VODSeries", vod, "series"));
    for (Object id : entity("vod", vod).vec("favorites")) {
      favoriteAssets.add(((Number) id).longValue());
    }
    for (Object id : entity("vod", vod).vec("favoriteSeries")) {
      favoriteSeries.add(new BigInteger(id.toString()));
    }
    for (Object id : entity("vod", vod).vec("recentlyWatched")) {
      recentlyWatched.add(((Number) id).longValue());
    }
    for (Object id : entity("tv", tv).vec("favoriteChannels")) {
      Entity c = channelById.get(new BigInteger(id.toString()));
      if (c != null) {
        c.with("favorite", true);
      }
    }
    long now = now();
    for (Entity b : entities("Bookmark", vod, "bookmarks")) {
      bookmarks.add(new Entity("Bookmark")
          .with("bookmarkId", b.big("id"))
          .with("type", SYSTEM_BOOKMARK)
          .with("refType", "asset")
          .with("assetId", b.big("assetId"))
          .with("offset", b.lng("offset"))
          .with("updatedTime", BigInteger.valueOf(now - 3600L * b.lng("hoursAgo"))));
    }
    for (Object s : entity("vod", vod).vec("recentSearches")) {
      recentSearches.add(s.toString());
    }
  }

  synchronized BigInteger newId() {
    return BigInteger.valueOf(nextId++);
  }

  // ---- session

  /** The user logged in on this device, or null. */
  public static Entity currentUser() {
    Account account = Service.account();
    return account.sessionProblem() == null ? account.current : null;
  }

  /** The code a call that needs a session fails with (the account's, {@link Account#sessionProblem}), or null when someone is logged in. */
  public static ResultCode sessionProblem() {
    return Service.account().sessionProblem();
  }

  /** An attribute of a user's attribute map ("" when missing). */
  static String userAttribute(Entity user, String name) {
    Object attributes = user == null ? null : user.get("attributes");
    if (attributes instanceof Entity) {
      return ((Entity) attributes).str(name);
    }
    if (attributes instanceof Values.Dict) {
      Object a = ((Values.Dict) attributes).get(name);
      return a instanceof Entity ? ((Entity) a).str("value") : a == null ? "" : a.toString();
    }
    return "";
  }

  /** The feature of this type in the household's active subscriptions, or null. */
  static Entity feature(String type) {
    return Service.account().feature(type);
  }

  // ---- small model helpers

  /** An AttributeMap of name/value pairs. */
  static Values.Dict attributes(Object... nameValues) {
    Values.Dict d = new Values.Dict();
    for (int i = 0; i + 1 < nameValues.length; i += 2) {
      String name = nameValues[i].toString();
      d.put(name, new Entity("Attribute").with("name", name).with("value", String.valueOf(nameValues[i + 1])));
    }
    return d;
  }

  /** An AttributeMap from a data object's "attributes" (name -> value). */
  static Values.Dict attributes(Entity source) {
    Values.Dict d = new Values.Dict();
    Object a = source.get("attributes");
    if (a instanceof Entity) {
      for (Map.Entry<String, Object> e : ((Entity) a).fields().entrySet()) {
        d.put(e.getKey(), new Entity("Attribute").with("name", e.getKey()).with("value", String.valueOf(e.getValue())));
      }
    }
    return d;
  }

  static Values.Dict images(Object... typeUrls) {
    Values.Dict d = new Values.Dict();
    for (int i = 0; i + 1 < typeUrls.length; i += 2) {
      d.put(typeUrls[i].toString(), new Entity("Image").with("type", typeUrls[i].toString()).with("url", typeUrls[i + 1].toString()));
    }
    return d;
  }

  static Values.Vec strings(Object list) {
    Values.Vec v = new Values.Vec();
    if (list instanceof Values.Vec) {
      for (Object o : (Values.Vec) list) {
        v.add(o.toString());
      }
    }
    return v;
  }

  static Entity timeWindow(long start, long end) {
    return new Entity("TimeWindow")
        .with("startTimestamp", BigInteger.valueOf(start))
        .with("endTimestamp", BigInteger.valueOf(end))
        .with("valid", end > start);
  }

  /**
   * A by-name lookup in a map of Attributes, Images, StreamingUrls or strings (the natives
   * {@code X_getAttribute(name, String[] value)}): the value in slot 0 and Success, or
   * AttributeNameNotFound (a Core result).
   */
  public static long lookup(Values.Dict map, String name, String[] out) {
    return lookup(map, name, out, ResultCategory.Value.Core);
  }

  /** {@link #lookup(Values.Dict, String, String[])} answering AttributeNameNotFound in the asking module's category. */
  public static long lookup(Values.Dict map, String name, String[] out, ResultCategory.Value category) {
    Object o;
    synchronized (map) {
      o = name == null ? null : map.get(name);
    }
    if (o == null) {
      return Results.fail(ResultCode.AttributeNameNotFound, category, name);
    }
    String value;
    if (o instanceof Entity) {
      Entity e = (Entity) o;
      value = e.has("value") ? e.str("value") : e.str("url");
    } else {
      value = o.toString();
    }
    if (out != null && out.length > 0) {
      out[0] = value;
    }
    return Results.ok();
  }

  /** An ImageRequest for a picture of a programme, channel logo, asset or person (written by {@link Images}). */
  Entity imageRequest(String kind, BigInteger id, String imageType, long width, long height) {
    String type = imageType == null || imageType.isEmpty() ? "poster" : imageType;
    String path = "asset".equals(kind) ? "assets" : "program".equals(kind) ? "programs" : "channelLogo".equals(kind) ? "channels" : "people";
    return Images.request(kind, id, imageBase + path + "/" + id + "/" + type, "", width, height);
  }

  // ---- ratings and parental restrictions

  /**
   * After one of a user's parental control (a rating name) and rating limit (a rating id) was set,
   * sets the other to match, as the service does: a name that is no rating (e.g. ADULT) is no limit.
   */
  static void ratingsInStep(Values.Dict attributes, String changed) {
    Object value = attributes.get(changed);
    if (PARENTAL_CONTROL.equals(changed) && value != null) {
      Entity r = get().rating(value.toString());
      attributes.put(RATING_LIMIT, r == null ? "0" : r.big("id").toString());
    } else if (RATING_LIMIT.equals(changed) && value != null) {
      Entity r = get().ratingById(new BigInteger(value.toString()));
      if (r != null) {
        attributes.put(PARENTAL_CONTROL, r.str("name"));
      }
    }
  }

  /** The rating with this name (any system), or null (the rating systems are fixed once loaded: no lock). */
  Entity rating(String name) {
    for (Entity system : ratingSystems) {
      for (Object r : system.vec("ratings")) {
        Entity rating = (Entity) r;
        if (rating.str("name").equalsIgnoreCase(name) || rating.str("label").equalsIgnoreCase(name)) {
          return rating;
        }
      }
    }
    return null;
  }

  Entity ratingById(BigInteger id) {
    for (Entity system : ratingSystems) {
      for (Object r : system.vec("ratings")) {
        if (((Entity) r).big("id").equals(id)) {
          return (Entity) r;
        }
      }
    }
    return null;
  }

  /** True when a rating is above the current user's limit. */
  boolean aboveLimit(String ratingName) {
    String limit = userAttribute(currentUser(), RATING_LIMIT);
    if (limit.isEmpty() || "0".equals(limit) || ratingName == null || ratingName.isEmpty()) {
      return false;
    }
    Entity max = ratingById(new BigInteger(limit));
    Entity r = rating(ratingName);
    return max != null && r != null && r.big("level").compareTo(max.big("level")) > 0;
  }

  synchronized boolean channelRestricted(Entity channel) {
    return channel.bool("restricted") && !unlocked.contains(CHANNEL_TYPE + ":" + channel.big("id"));
  }

  synchronized boolean scheduleRestricted(Entity s) {
    return (aboveLimit(s.str("rating")) || channelRestricted(channelById.get(s.big("channelId")))) && !unlocked.contains(SCHEDULE_TYPE + ":" + s.big("scheduleId"));
  }

  // ---- channels

  /** A Channel as the service answers it for the current user. */
  synchronized Entity channelView(Entity c) {
    BigInteger id = c.big("id");
    Values.Vec numbers = new Values.Vec();
    numbers.add(c.str("number"));
    for (Object n : c.vec("otherNumbers")) {
      numbers.add(n.toString());
    }
    Values.Vec categoryIds = new Values.Vec();
    for (Object n : c.vec("categoryIds")) {
      categoryIds.add(((Number) n).longValue());
    }
    Values.Dict streams = new Values.Dict();
    String url = mediaBase + "live/" + c.str("callLetters").toLowerCase(Locale.US) + "/index.m3u8";
    streams.put("hls", new Entity("StreamingUrl").with("type", "hls").with("url", url));
    Values.Vec upsellProducts = new Values.Vec();
    for (Object p : c.vec("upsellProducts")) {
      upsellProducts.add(new BigInteger(p.toString()));
    }
    String logo = imageBase + "channels/" + id + "/logo.png";
    return new Entity("Channel")
        .with("id", id)
        .with("callLetters", c.str("callLetters"))
        .with("channelLogo", logo)
        .with("channelNumber", c.str("number"))
        .with("channelNumbers", numbers)
        .with("channelType", c.has("type") ? c.str("type") : "ltv")
        .with("displayName", c.str("name"))
        .with("fullName", c.has("fullName") ? c.str("fullName") : c.str("name"))
        .with("hlsUrl", c.bool("subscribed") ? url : "")
        .with("sourceType", "iptv")
        .with("serviceType", c.bool("radio") ? "radio" : "tv")
        .with("favorite", c.bool("favorite"))
        .with("subscribed", c.bool("subscribed"))
        .with("networkPVR", c.bool("networkPVR"))
        .with("localPVR", false)
        .with("networkTimeShiftTV", c.bool("timeShift"))
        .with("restartTV", c.bool("restart"))
        .with("PPV", c.has("ppv"))
        .with("restrictedForCurrentUser", channelRestricted(c))
        .with("canBeLikedOnFacebook", false)
        .with("categoryIds", categoryIds)
        .with("attributes", attributes(c))
        .with("images", images("logo", logo))
        .with("streamingUrls", streams)
        .with("ratings", new Values.Vec())
        .with("upsellInfo", new Entity("UpsellInfo").with("upsellAvailable", !c.bool("subscribed") && !upsellProducts.isEmpty()).with("productIds", upsellProducts))
        .with("contentRestrictions", restrictions(c));
  }

  /** The ContentRestrictionMap of a channel or asset: name -> ContentRestriction(name, jsonContent). */
  static Values.Dict restrictions(Entity source) {
    Values.Dict d = new Values.Dict();
    if (source.has("restrictions")) {
      Object raw = source.get("restrictions");
      if (raw instanceof Values.Vec) {
        for (Object o : (Values.Vec) raw) {
          Entity r = (Entity) o;
          String name = r.str("name");
          d.put(name, new Entity("ContentRestriction")
              .with("name", name)
              .with("jsonContent", r.str("content"))
              .with("contentBlocked", r.bool("blocked"))
              .with("appliedServerSide", r.bool("serverSide")));
        }
      }
    }
    return d;
  }

  public synchronized List<Entity> channels(boolean includeHidden) {
    List<Entity> list = new ArrayList<>();
    for (Entity c : channels) {
      if (includeHidden || !c.bool("hidden")) {
        list.add(channelView(c));
      }
    }
    return list;
  }

  public synchronized Entity channel(BigInteger id) {
    Entity c = channelById.get(id);
    return c == null ? null : channelView(c);
  }

  public synchronized boolean setFavorite(BigInteger channelId, boolean favorite) {
    Entity c = channelById.get(channelId);
    if (c == null) {
      return false;
    }
    c.with("favorite", favorite);
    return true;
  }

  // ---- programmes

  synchronized Entity schedule(BigInteger scheduleId) {
    return scheduleById.get(scheduleId);
  }

  /** The airing of a programme id: the one on now, else the next, else the last. */
  synchronized Entity airingOfProgram(BigInteger programId) {
    long now = now();
    Entity best = null;
    for (Entity s : schedules) {
      if (s.big("programId").equals(programId)) {
        if (best == null || (best.lng("start") + best.lng("minutes") * 60 <= now)) {
          best = s;
        }
      }
    }
    return best;
  }

  static long endOf(Entity s) {
    return s.lng("start") + s.lng("minutes") * 60;
  }

  String posterUrl(Entity s) {
    return imageBase + "programs/" + s.big("programId") + "/poster.jpg";
  }

  synchronized Entity brief(Entity s) {
    Entity channel = channelById.get(s.big("channelId"));
    BigInteger scheduleId = s.big("scheduleId");
    Values.Vec categories = new Values.Vec();
    categories.add(s.str("category"));
    Values.Dict scheduleAttributes = new Values.Dict();
    if (s.bool("blackout")) {
      scheduleAttributes = attributes("blackoutInEffect", "true");
    }
    return new Entity("ProgramBrief")
        .with("programId", s.big("programId"))
        .with("channelId", s.big("channelId"))
        .with("scheduleId", scheduleId)
        .with("programTitle", s.str("title"))
        .with("startDateTime", BigInteger.valueOf(s.lng("start")))
        .with("duration", s.lng("minutes"))
        .with("PPVAvailable", channel != null && channel.has("ppv"))
        .with("PPVPurchased", billing != null && billing.scheduleEntitlement(scheduleId) != null)
        .with("posterUrl", posterUrl(s))
        .with("PVRStatus", recordings == null ? "" : recordings.statusOf(scheduleId))
        .with("ratingValue", s.str("rating"))
        .with("category", s.str("category"))
        .with("HD", s.bool("hd"))
        .with("closedCaptioned", s.bool("cc"))
        .with("episodeTitle", s.str("episodeTitle"))
        .with("episodeNumber", s.lng("episode"))
        .with("seasonNumber", s.lng("season"))
        .with("seriesId", s.str("seriesId"))
        .with("partOfSeries", !s.str("seriesId").isEmpty())
        .with("catchUpTv", s.bool("catchUp") && channel != null && channel.bool("timeShift"))
        .with("restartTv", channel != null && channel.bool("restart"))
        .with("restrictedForCurrentUser", scheduleRestricted(s))
        .with("hasDescriptiveVideoService", s.bool("dvs"))
        .with("categories", categories)
        .with("programAttributes", attributes(s))
        .with("scheduleAttributes", scheduleAttributes)
        .with("scheduleSubAssets", new Values.Vec());
  }

  /**
   * The briefs of the airings overlapping [from, to] (seconds, inclusive), on the given channels (all when empty),
   * grouped by channel and each channel's in start order: the guide applies them in runs of one channel.
   */
  public synchronized List<Entity> briefs(long from, long to, Set<BigInteger> channelIds) {
    briefRequests++;
    List<Entity> list = new ArrayList<>();
    for (Entity s : schedules) {
      if (s.lng("start") <= to && endOf(s) > from
          && (channelIds == null || channelIds.isEmpty() || channelIds.contains(s.big("channelId")))) {
        list.add(brief(s));
      }
    }
    list.sort(Comparator.comparing((Entity b) -> b.big("channelId")));
    return list;
  }

  /** How many times the programmes of the guide (briefs) were asked for. */
  public synchronized int briefRequests() {
    return briefRequests;
  }

  /** Seconds: the service's time, the real clock's unless a test moved it on. */
  public long now() {
    return System.currentTimeMillis() / 1000L + ahead;
  }

  /** For tests only: lets this much time pass on the service's clock, as ShadowSystemClock does on the phone's. */
  public void pass(Duration time) {
    ahead += time.getSeconds();
  }

  /** The recording types the PVR offers for an airing (empty on a channel without network PVR). */
  synchronized Values.Vec recordingTypes(Entity s) {
    Values.Vec types = new Values.Vec();
    Entity channel = channelById.get(s.big("channelId"));
    if (channel == null || !channel.bool("networkPVR") || endOf(s) <= now()) {
      return types;
    }
    types.add(Recordings.SINGLE);
    if (!s.str("seriesId").isEmpty()) {
      types.add(Recordings.SERIES);
      types.add(Recordings.KEYWORD);
    }
    return types;
  }

  /** The Program (details) of a schedule id, or of a programme id's airing; null when unknown. */
  public synchronized Entity program(BigInteger id) {
    Entity s = scheduleById.get(id);
    if (s == null) {
      s = airingOfProgram(id);
    }
    if (s == null) {
      return null;
    }
    Entity channel = channelById.get(s.big("channelId"));
    BigInteger scheduleId = s.big("scheduleId");
    Values.Vec genreVector = new Values.Vec();
    for (Object g : s.vec("genres")) {
      genreVector.add(genre(g.toString()));
    }
    Values.Vec roles = new Values.Vec();
    long roleId = s.lng("id") * 10;
    for (Object o : s.vec("cast")) {
      Values.Vec person = (Values.Vec) o;
      roles.add(new Entity("Role")
          .with("id", BigInteger.valueOf(roleId++))
          .with("firstName", person.get(0).toString())
          .with("lastName", person.size() > 1 ? person.get(1).toString() : "")
          .with("roleType", person.size() > 2 ? person.get(2).toString() : "Actor")
          .with("attributes", new Values.Dict()));
    }
    Values.Vec categories = new Values.Vec();
    categories.add(s.str("category"));
    Entity recording = recordings.recordingOfSchedule(scheduleId);
    Entity ppv = new Entity("PPVInfo").with("PPVAvailable", false);
    if (channel != null && channel.has("ppv")) {
      ppv = billing.ppvInfo(s, channel);
    }
    long year = s.lng("year");
    return new Entity("Program")
        .with("programId", s.big("programId"))
        .with("channelId", s.big("channelId"))
        .with("title", s.str("title"))
        .with("subTitle", s.str("subTitle"))
        .with("episodeTitle", s.str("episodeTitle"))
        .with("episodeNumber", s.lng("episode"))
        .with("seasonNumber", s.lng("season"))
        .with("duration", s.lng("minutes"))
        .with("originalAirDate", s.str("originalAirDate"))
        .with("movieReleaseYear", BigInteger.valueOf("Movie".equals(s.str("category")) ? year : 0))
        .with("movieRunTime", BigInteger.valueOf("Movie".equals(s.str("category")) ? s.lng("minutes") : 0))
        .with("movieCountryOrigin", s.str("country"))
        .with("description", s.str("description"))
        .with("posterUrl", posterUrl(s))
        .with("color", "color")
        .with("audio", s.has("audio") ? s.str("audio") : "stereo")
        .with("hdLevel", s.bool("hd") ? "HD" : "SD")
        .with("ratingValue", s.str("rating"))
        .with("showType", s.str("category"))
        .with("closedCaptioned", s.bool("cc"))
        .with("airType", s.has("airType") ? s.str("airType") : "new")
        .with("seriesId", s.str("seriesId"))
        .with("HD", s.bool("hd"))
        .with("letterBox", false)
        .with("hasDescriptiveVideoService", s.bool("dvs"))
        .with("partOfSeries", !s.str("seriesId").isEmpty())
        .with("PVRStatus", recordings.statusOf(scheduleId))
        .with("networkPVRRecordingId", recording == null ? BigInteger.ZERO : recording.big("id"))
        .with("networkPVRRecordingSetId", recording == null ? BigInteger.ZERO : recording.big("recordingSetId"))
        .with("networkPVR", channel != null && channel.bool("networkPVR"))
        .with("catchUpTv", s.bool("catchUp") && channel != null && channel.bool("timeShift"))
        .with("restartTv", channel != null && channel.bool("restart"))
        .with("restrictedForCurrentUser", scheduleRestricted(s))
        .with("category", s.str("category"))
        .with("categories", categories)
        .with("startDateTime", BigInteger.valueOf(s.lng("start")))
        .with("genres", genreVector)
        .with("roles", roles)
        .with("images", images("poster", posterUrl(s)))
        .with("releaseYear", year)
        .with("attributes", attributes(s))
        .with("recordingTypes", recordingTypes(s))
        .with("PPVInfo", ppv);
  }

  synchronized Entity genre(String name) {
    for (Entity g : genres) {
      if (g.str("name").equalsIgnoreCase(name)) {
        return new Entity("Genre").with("id", g.big("id")).with("name", g.str("name"));
      }
    }
    return new Entity("Genre").with("id", BigInteger.ZERO).with("name", name);
  }

  public synchronized List<Entity> recommendedGenres() {
    List<Entity> list = new ArrayList<>();
    for (Entity g : genres) {
      list.add(new Entity("RecommendedGenre")
          .with("id", g.big("id"))
          .with("name", g.str("name"))
          .with("category", g.str("category"))
          .with("weight", g.dbl("weight")));
    }
    return list;
  }

  public synchronized List<Entity> ratingSystems() {
    List<Entity> list = new ArrayList<>();
    for (Entity system : ratingSystems) {
      Values.Vec ratings = new Values.Vec();
      for (Object r : system.vec("ratings")) {
        Entity rating = (Entity) r;
        ratings.add(new Entity("Rating")
            .with("id", rating.big("id"))
            .with("name", rating.str("name"))
            .with("label", rating.str("label"))
            .with("level", rating.big("level"))
            .with("ageEquivalence", rating.big("ageEquivalence")));
      }
      list.add(new Entity("RatingSystem")
          .with("id", system.big("id"))
          .with("name", system.str("name"))
          .with("country", system.str("country"))
          .with("mediaType", system.str("mediaType"))
          .with("ratings", ratings));
    }
    return list;
  }

  public Entity epgConfiguration() {
    long now = now();
    return new Entity("EPGConfiguration")
        .with("numberOfDaysBackward", Math.max(0L, (now - origin + 86399) / 86400))
        .with("numberOfDaysForward", Math.max(0L, (end - now + 86399) / 86400))
        .with("earliestAvailableTime", BigInteger.valueOf(origin))
        .with("latestAvailableTime", BigInteger.valueOf(end));
  }

  // ---- parental challenge (access restrictions)

  /**
   * {@code beginSetAccessRestriction}: restricting needs nothing; lifting a restriction that
   * applies to the current user needs the parental PIN, so a LocalChallenge is answered
   * (null when none is needed and the change is done).
   */
  public synchronized Entity setAccessRestriction(String entityType, BigInteger id, boolean restrict) {
    String key = entityType + ":" + id;
    if (restrict) {
      unlocked.remove(key);
      return null;
    }
    boolean restricted;
    if (CHANNEL_TYPE.equals(entityType)) {
      Entity c = channelById.get(id);
      restricted = c != null && channelRestricted(c);
    } else {
      Entity s = scheduleById.get(id);
      restricted = s != null && scheduleRestricted(s);
    }
    if (!restricted) {
      return null;
    }
    BigInteger challengeId = newId();
    Entity challenge = new Entity("LocalChallenge")
        .with("id", challengeId)
        .with("stringId", "challenge.accessRestriction")
        .with("type", "parentalPIN")
        .with("answer", "");
    pendingChallenges.put(challengeId, new Entity("pending").with("key", key));
    return challenge;
  }

  /** {@code beginSubmitLocalChallengeForAccessRestriction}: checks the PIN and lifts the restriction. */
  public synchronized ResultCode submitChallenge(Entity challenge) {
    Entity pending = pendingChallenges.get(challenge.big("id"));
    if (pending == null) {
      return ResultCode.EntryNotFound;
    }
    String pin = Service.account().data.str("parentalRatingPin");
    if (!pin.equals(challenge.str("answer"))) {
      return ResultCode.ParentalRatingPinMismatch;
    }
    pendingChallenges.remove(challenge.big("id"));
    unlocked.add(pending.str("key"));
    return ResultCode.Success;
  }

  // ---- on demand

  synchronized Entity asset(long id) {
    return assetById.get(id);
  }

  synchronized Entity seriesOf(Entity a) {
    for (Entity s : series) {
      if (s.str("id").equals(a.str("series"))) {
        return s;
      }
    }
    return null;
  }

  /** The percentage of an asset watched, from its bookmark. */
  synchronized long percentWatched(Entity a) {
    Entity b = bookmarkOfAsset(a.big("id"));
    long minutes = a.lng("runTime");
    return b == null || minutes <= 0 ? 0 : Math.min(100, b.lng("offset") * 100 / (minutes * 60));
  }

  String assetPoster(Entity a) {
    return imageBase + "assets/" + a.lng("id") + "/poster.jpg";
  }

  /** An Asset as the service answers it for the current user. */
  synchronized Entity assetView(Entity a) {
    long id = a.lng("id");
    Values.Vec genreVector = new Values.Vec();
    for (Object g : a.vec("genres")) {
      genreVector.add(genre(g.toString()));
    }
    Values.Vec roles = new Values.Vec();
    long order = 1;
    for (Object o : a.vec("cast")) {
      Values.Vec person = (Values.Vec) o;
      String role = person.size() > 2 ? person.get(2).toString() : "Actor";
      roles.add(new Entity("RoleWithDisplayOrder")
          .with("role", role)
          .with("displayOrder", BigInteger.valueOf(order))
          .with("person", new Entity("Person")
              .with("id", id * 10 + order)
              .with("firstName", person.get(0).toString())
              .with("lastName", person.size() > 1 ? person.get(1).toString() : "")
              .with("role", role)
              .with("attributes", new Values.Dict())));
      order++;
    }
    Entity series = seriesOf(a);
    Values.Dict attributes = attributes(a);
    attributes.putAll(attributes("com.alvavia.video.posterUrl", assetPoster(a), "com.alvavia.video.ProgrammId", "P" + id));
    Values.Vec productIds = new Values.Vec();
    for (Object p : a.vec("productIds")) {
      productIds.add(new BigInteger(p.toString()));
    }
    return new Entity("Asset")
        .with("id", id)
        .with("type", a.has("type") ? a.str("type") : "movie")
        .with("title", a.str("title"))
        .with("shortTitle", a.has("shortTitle") ? a.str("shortTitle") : a.str("title"))
        .with("description", a.str("description"))
        .with("shortDescription", a.has("shortDescription") ? a.str("shortDescription") : a.str("description"))
        .with("favorite", favoriteAssets.contains(id))
        .with("vodType", a.has("vodType") ? a.str("vodType") : "TVOD")
        .with("attributes", attributes)
        .with("subAssets", new Values.Vec())
        .with("systemBookmarkPercentageOfCompletion", percentWatched(a))
        .with("hdLevel", a.bool("hd") ? "HD" : "SD")
        .with("HD", a.bool("hd"))
        .with("genres", genreVector)
        .with("ratingValue", a.str("rating"))
        .with("contentRestrictions", restrictions(a))
        .with("runTime", BigInteger.valueOf(a.lng("runTime")))
        .with("starsRating", BigInteger.valueOf(a.lng("stars")))
        .with("purchaseInfo", billing.purchaseInfo(a))
        .with("previewable", a.bool("previewable"))
        .with("closedCaptioned", a.bool("cc"))
        .with("partOfSeries", series != null)
        .with("roles", roles)
        .with("seriesId", series == null ? "" : series.str("id"))
        .with("seasonNumber", a.lng("season"))
        .with("episodeNumber", a.lng("episode"))
        .with("episodeTitle", a.str("episodeTitle"))
        .with("targetAudience", a.str("audience"))
        .with("language", a.has("language") ? a.str("language") : "en")
        .with("studio", a.str("studio"))
        .with("countryOrigin", a.str("country"))
        .with("releaseYear", BigInteger.valueOf(a.lng("year")))
        .with("VODSeries", series == null ? new Entity("VODSeries") : seriesView(series))
        .with("products", new Values.Vec())
        .with("productsIds", productIds)
        .with("entitlements", billing.assetEntitlements(a));
  }

  synchronized Entity seriesView(Entity s) {
    BigInteger id = s.big("id");
    return new Entity("VODSeries").with("id", id).with("title", s.str("title")).with("favorite", favoriteSeries.contains(id));
  }

  public synchronized Entity assetById(BigInteger id) {
    Entity a = assetById.get(id.longValue());
    return a == null ? null : assetView(a);
  }

  /** Categories under a parent (0 for the root), by display order. */
  synchronized List<Entity> children(long parent) {
    List<Entity> list = new ArrayList<>();
    for (Entity c : categories) {
      if (c.lng("parent") == parent) {
        list.add(c);
      }
    }
    list.sort(Comparator.comparingLong(c -> c.lng("order")));
    return list;
  }

  /** The assets filed under a category or any of its subcategories, in catalogue order. */
  synchronized List<Entity> assetsInCategory(long categoryId) {
    Set<Long> tree = new HashSet<>();
    List<Long> open = new ArrayList<>();
    open.add(categoryId);
    while (!open.isEmpty()) {
      long id = open.remove(open.size() - 1);
      if (tree.add(id)) {
        for (Entity child : children(id)) {
          open.add(child.lng("id"));
        }
      }
    }
    List<Entity> list = new ArrayList<>();
    for (Entity a : assets) {
      for (Object c : a.vec("categories")) {
        if (tree.contains(((Number) c).longValue())) {
          list.add(a);
          break;
        }
      }
    }
    return list;
  }

  synchronized Entity categoryView(Entity c) {
    long id = c.lng("id");
    Values.Vec childIds = new Values.Vec();
    for (Entity child : children(id)) {
      childIds.add(child.lng("id"));
    }
    return new Entity("Category")
        .with("id", id)
        .with("name", c.str("name"))
        .with("description", c.str("description"))
        .with("type", c.has("type") ? c.str("type") : "vod")
        .with("attributes", attributes(c))
        .with("children", childIds)
        .with("assetCount", BigInteger.valueOf(assetsInCategory(id).size()))
        .with("displayOrder", BigInteger.valueOf(c.lng("order")))
        .with("subCategoryCount", BigInteger.valueOf(childIds.size()))
        .with("parentCategoryId", c.lng("parent"))
        .with("ratings", new Values.Vec());
  }

  /**
   * A CategoryBundle: the base ids are the children of {@code parent} (0: the root categories),
   * and the bundle holds those categories and their descendants down to {@code depth} levels.
   */
  public synchronized Entity categoryBundle(long parent, long depth) {
    Values.Vec base = new Values.Vec();
    Values.Dict byId = new Values.Dict();
    for (Entity c : children(parent)) {
      base.add(c.lng("id"));
      addTree(c, byId, Math.max(1, depth));
    }
    return new Entity("CategoryBundle").with("baseCategoryIdList", base).with("categories", byId);
  }

  /**
   * A CategoryBundle rooted at one category ({@code getCategories}): the base id is that category,
   * and the bundle holds it and its descendants down to {@code depth} levels; null when unknown.
   */
  public synchronized Entity categoryTree(long id, long depth) {
    Entity c = categoryById.get(id);
    if (c == null) {
      return null;
    }
    Values.Vec base = new Values.Vec();
    base.add(id);
    Values.Dict byId = new Values.Dict();
    addTree(c, byId, Math.max(1, depth));
    return new Entity("CategoryBundle").with("baseCategoryIdList", base).with("categories", byId);
  }

  private void addTree(Entity c, Values.Dict byId, long depth) {
    byId.put(Long.toString(c.lng("id")), categoryView(c));
    if (depth > 1) {
      for (Entity child : children(c.lng("id"))) {
        addTree(child, byId, depth - 1);
      }
    }
  }

  /** The assets of a category, sorted by {@code sort} ("title"/"id", ascending or not; by display order when null), from offset. */
  public synchronized List<Entity> categoryAssets(long categoryId, long offset, long limit, List<String[]> sort) {
    List<Entity> list = assetsInCategory(categoryId);
    if (sort != null && !sort.isEmpty()) {
      Comparator<Entity> order = null;
      for (String[] key : sort) {
        Comparator<Entity> c = "Title".equals(key[0])
            ? Comparator.comparing((Entity a) -> a.str("title").toLowerCase(Locale.US))
            : Comparator.comparingLong((Entity a) -> a.lng("id"));
        if ("Descending".equals(key[1])) {
          c = c.reversed();
        }
        order = order == null ? c : order.thenComparing(c);
      }
      list.sort(order);
    }
    return page(list, offset, limit);
  }

  static <T> List<T> page(List<T> list, long offset, long limit) {
    int from = (int) Math.min(list.size(), Math.max(0, offset));
    int to = limit <= 0 ? list.size() : (int) Math.min(list.size(), from + limit);
    return new ArrayList<>(list.subList(from, to));
  }

  public synchronized List<Entity> favoriteAssets() {
    List<Entity> list = new ArrayList<>();
    for (long id : favoriteAssets) {
      Entity a = assetById.get(id);
      if (a != null) {
        list.add(assetView(a));
      }
    }
    return list;
  }

  public synchronized List<Entity> favoriteSeries() {
    List<Entity> list = new ArrayList<>();
    for (Entity s : series) {
      if (favoriteSeries.contains(s.big("id"))) {
        list.add(seriesView(s));
      }
    }
    return list;
  }

  public synchronized List<Entity> recentlyWatched() {
    List<Entity> list = new ArrayList<>();
    for (long id : recentlyWatched) {
      Entity a = assetById.get(id);
      if (a != null) {
        list.add(assetView(a));
      }
    }
    return list;
  }

  public synchronized boolean setAssetFavorite(BigInteger id, boolean favorite) {
    if (!assetById.containsKey(id.longValue())) {
      return false;
    }
    if (favorite) {
      favoriteAssets.add(id.longValue());
    } else {
      favoriteAssets.remove(id.longValue());
    }
    return true;
  }

  public synchronized boolean setSeriesFavorite(BigInteger id, boolean favorite) {
    for (Entity s : series) {
      if (s.big("id").equals(id)) {
        if (favorite) {
          favoriteSeries.add(id);
        } else {
          favoriteSeries.remove(id);
        }
        return true;
      }
    }
    return false;
  }

  /** Moves an asset to the front of the recently watched list. */
  synchronized void watched(long assetId) {
    recentlyWatched.remove(assetId);
    recentlyWatched.addFirst(assetId);
  }

  // ---- bookmarks

  synchronized Entity bookmarkOfAsset(BigInteger assetId) {
    for (Entity b : bookmarks) {
      if ("asset".equals(b.str("refType")) && b.big("assetId").equals(assetId)) {
        return b;
      }
    }
    return null;
  }

  synchronized Entity bookmarkOfRecording(BigInteger recordingId) {
    for (Entity b : bookmarks) {
      if ("recording".equals(b.str("refType")) && b.big("recordingId").equals(recordingId)) {
        return b;
      }
    }
    return null;
  }

  /** Keeps (or drops, at offset 0 or near the end) the position reached in an asset (type 0) or recording (1). */
  synchronized void bookmark(int type, BigInteger id, long offset, long lengthSeconds) {
    Entity b = type == 0 ? bookmarkOfAsset(id) : bookmarkOfRecording(id);
    boolean keep = offset > 0 && (lengthSeconds <= 0 || offset < lengthSeconds - 60);
    if (!keep) {
      if (b != null) {
        bookmarks.remove(b);
      }
      return;
    }
    if (b == null) {
      b = new Entity("Bookmark").with("bookmarkId", newId()).with("type", SYSTEM_BOOKMARK).with("refType", type == 0 ? "asset" : "recording");
      b.with(type == 0 ? "assetId" : "recordingId", id);
      bookmarks.add(b);
    }
    b.with("offset", offset).with("updatedTime", BigInteger.valueOf(now()));
  }

  /** The Bookmarks (continue watching), the latest first, with their labels. */
  public synchronized List<Entity> bookmarkViews() {
    List<Entity> list = new ArrayList<>();
    for (Entity b : bookmarks) {
      Entity view = b.copy();
      String label;
      if ("asset".equals(b.str("refType"))) {
        Entity a = assetById.get(b.big("assetId").longValue());
        if (a == null) {
          continue;
        }
        label = a.str("title");
        view.with("asset", assetView(a));
      } else {
        Entity r = recordings.recording(b.big("recordingId"));
        if (r == null) {
          continue;
        }
        label = r.str("name");
        view.with("recording", recordings.view(r)).with("assetId", BigInteger.ZERO);
      }
      view.with("label", label).with("typeAsString", "System");
      list.add(view);
    }
    list.sort((x, y) -> y.big("updatedTime").compareTo(x.big("updatedTime")));
    return list;
  }

  // ---- search

  /** The parameters of a search: its text and named values (a Parameters / SearchParameters object). */
  static Map<String, List<String>> parameters(Entity p) {
    Map<String, List<String>> map = new HashMap<>();
    Object params = p.get("parameters");
    if (params instanceof Values.Dict) {
      for (Map.Entry<String, Object> e : ((Values.Dict) params).entrySet()) {
        List<String> values = new ArrayList<>();
        for (Object v : (Values.Vec) e.getValue()) {
          values.add(v.toString());
        }
        map.put(e.getKey(), values);
      }
    }
    return map;
  }

  static String first(Map<String, List<String>> params, String name, String fallback) {
    List<String> v = params.get(name);
    return v == null || v.isEmpty() ? fallback : v.get(0);
  }

  static boolean matches(String text, String... fields) {
    if (text == null || text.trim().isEmpty()) {
      return true;
    }
    String needle = text.trim().toLowerCase(Locale.US);
    for (String f : fields) {
      if (f != null && f.toLowerCase(Locale.US).contains(needle)) {
        return true;
      }
    }
    return false;
  }

  /** A new EntityResultSet filled with these items ("asset"/"schedule"/"recording" entities). */
  static Entity resultSet(String kind, List<Entity> items, long total) {
    Values.Vec ids = new Values.Vec();
    Values.Dict byKey = new Values.Dict();
    for (Entity item : items) {
      String type;
      BigInteger id;
      switch (item.kind) {
        case "Asset":
          type = "asset";
          id = BigInteger.valueOf(item.lng("id"));
          break;
        case "ProgramBrief":
          type = "schedule";
          id = item.big("scheduleId");
          break;
        case "RecordingDetails":
          type = "recording";
          id = ((Entity) item.get("recording")).big("id");
          break;
        case "Channel":
          type = "channel";
          id = item.big("id");
          break;
        default:
          type = "genre";
          id = item.big("id");
          break;
      }
      ids.add(new Entity("EntityIdentifier").with("type", type).with("id", id));
      byKey.put(type + ":" + id, item);
    }
    return new Entity(kind)
        .with("resultItems", new Entity("EntityIdentifierCollection").with("items", ids))
        .with("entities", byKey)
        .with("totalResultCount", total);
  }

  /** The airings from now on (and those on now) matching a filter, one per programme. */
  private List<Entity> upcoming(java.util.function.Predicate<Entity> filter) {
    long now = now();
    List<Entity> list = new ArrayList<>();
    Set<BigInteger> seen = new HashSet<>();
    for (Entity s : schedules) {
      if (endOf(s) > now && filter.test(s) && seen.add(s.big("programId"))) {
        list.add(brief(s));
      }
    }
    return list;
  }

  /** Items of the given contexts ("epg", "vod", "svod", "pvr" or "recording"; all when empty) matching the text and filters. */
  synchronized List<Entity> find(String text, List<String> contexts, Map<String, List<String>> params) {
    List<String> ctx = contexts == null || contexts.isEmpty() ? java.util.Arrays.asList("epg", "vod", "svod", "pvr") : contexts;
    String genre = first(params, "genre", null);
    String category = first(params, "category", first(params, "listType", null));
    List<Entity> list = new ArrayList<>();
    if (ctx.contains("epg") || ctx.contains("schedules")) {
      list.addAll(upcoming(s -> matches(text, s.str("title"), s.str("episodeTitle"), s.str("description"))
          && (genre == null || hasGenre(s, genre))
          && (category == null || categoryMatches(s.str("category"), category))));
    }
    for (Entity a : assets) {
      String vodType = a.has("vodType") ? a.str("vodType") : "TVOD";
      boolean svod = "SVOD".equalsIgnoreCase(vodType);
      if (((svod && ctx.contains("svod")) || (!svod && (ctx.contains("vod") || ctx.contains("assets"))))
          && matches(text, a.str("title"), a.str("episodeTitle"), a.str("description"))
          && (genre == null || hasGenre(a, genre))
          && (category == null || categoryMatches(a.has("type") ? a.str("type") : "movie", category))) {
        list.add(assetView(a));
      }
    }
    if (ctx.contains("pvr") || ctx.contains("npvr") || ctx.contains("recording")) {
      for (Entity d : recordings.details(false)) {
        Entity brief = (Entity) d.get("programBrief");
        if (matches(text, brief.str("programTitle"), brief.str("episodeTitle"), d.str("programDescription"))) {
          list.add(d);
        }
      }
    }
    String sort = first(params, "sortBy", first(params, "sort", null));
    if (sort != null) {
      list.sort(sorting(sort));
    }
    return list;
  }

  static boolean hasGenre(Entity source, String genre) {
    for (Object g : source.vec("genres")) {
      if (g.toString().equalsIgnoreCase(genre)) {
        return true;
      }
    }
    return false;
  }

  /** "movies" matches movies, "tv"/"series" everything else. */
  static boolean categoryMatches(String type, String wanted) {
    boolean movie = "movie".equalsIgnoreCase(type);
    if (wanted.toLowerCase(Locale.US).startsWith("movie")) {
      return movie;
    }
    if ("tv".equalsIgnoreCase(wanted) || wanted.toLowerCase(Locale.US).startsWith("series")) {
      return !movie;
    }
    return wanted.equalsIgnoreCase(type);
  }

  static String titleOf(Entity e) {
    switch (e.kind) {
      case "ProgramBrief":
        return e.str("programTitle");
      case "RecordingDetails":
        return ((Entity) e.get("programBrief")).str("programTitle");
      default:
        return e.str("title");
    }
  }

  /** The date of the "date" sort, in seconds: an airing's or a recording's start, an asset's release year (its first day). */
  static long dateOf(Entity e) {
    switch (e.kind) {
      case "ProgramBrief":
        return e.lng("startDateTime");
      case "RecordingDetails":
        return ((Entity) e.get("recording")).lng("startDateTime");
      default:
        return java.time.LocalDate.of((int) e.lng("releaseYear"), 1, 1).toEpochDay() * 86400L;
    }
  }

  static Comparator<Entity> sorting(String key) {
    switch (key) {
      case "releaseYearDesc":
        return Comparator.comparing((Entity e) -> e.big("releaseYear")).reversed();
      case "starRatingDesc":
        return Comparator.comparing((Entity e) -> e.big("starsRating")).reversed();
      case "titleDesc":
        return Comparator.comparing((Entity e) -> titleOf(e).toLowerCase(Locale.US)).reversed();
      case "date":
        return Comparator.comparingLong(ContentService::dateOf);
      default:
        return Comparator.comparing((Entity e) -> titleOf(e).toLowerCase(Locale.US));
    }
  }

  /** {@code search}: the text over the contexts, from offset, at most count. */
  public synchronized Entity search(Entity parameters, long offset, long count) {
    Map<String, List<String>> params = parameters(parameters);
    List<Entity> all = find(parameters.str("text"), params.get("context"), params);
    return resultSet("EntityResultSet", page(all, offset, count), all.size());
  }

  /** A page of a search by its locator (query, offset, count). */
  public synchronized Entity searchPage(Entity locator) {
    Entity query = (Entity) locator.get("query");
    long offset = locator.lng("offset");
    long count = Math.max(1, locator.lng("count"));
    Map<String, List<String>> params = parameters(query);
    List<Entity> all = find(query.str("text"), params.get("context"), params);
    Entity page = resultSet("SearchResultPage", page(all, offset, count), all.size());
    page.with("self", locator(query, offset, count, true));
    page.with("previous", locator(query, offset - count, count, offset > 0));
    page.with("next", locator(query, offset + count, count, offset + count < all.size()));
    return page;
  }

  static Entity locator(Entity query, long offset, long count, boolean valid) {
    Entity l = new Entity("Locator").with("null", !valid);
    if (valid) {
      l.with("query", query.copy()).with("offset", Math.max(0, offset)).with("count", count);
    }
    return l;
  }

  /** {@code searchContextual}: filtered by context, genre and category, at most "size". */
  public synchronized Entity searchContextual(Entity parameters) {
    Map<String, List<String>> params = parameters(parameters);
    List<Entity> all = find(parameters.str("text"), params.get("context"), params);
    long size = Long.parseLong(first(params, "size", "0"));
    return resultSet("EntityResultSet", page(all, 0, size), all.size());
  }

  /** {@code searchEpisodes}: the episodes of the series of entityType/entityId: an asset's on-demand episodes, a programme's airings. */
  public synchronized Entity searchEpisodes(Entity parameters) {
    Map<String, List<String>> params = parameters(parameters);
    String type = first(params, "entityType", "");
    BigInteger id = new BigInteger(first(params, "entityId", "0"));
    String seriesId = null;
    Entity seriesEntity = null;
    Entity a = assetById.get(id.longValue());
    if (a != null && (type.isEmpty() || type.toLowerCase(Locale.US).contains("asset"))) {
      seriesEntity = seriesOf(a);
    }
    if (seriesEntity == null) {
      for (Entity s : series) {
        if (s.big("id").equals(id)) {
          seriesEntity = s;
        }
      }
    }
    if (seriesEntity == null) {
      Entity s = scheduleById.get(id);
      if (s == null) {
        s = airingOfProgram(id);
      }
      if (s != null && !s.str("seriesId").isEmpty()) {
        seriesId = s.str("seriesId");
      }
    } else {
      seriesId = seriesEntity.str("seriesId");
    }
    List<Entity> list = new ArrayList<>();
    if (seriesEntity != null) {
      for (Entity asset : assets) {
        if (asset.str("series").equals(seriesEntity.str("id"))) {
          list.add(assetView(asset));
        }
      }
    }
    if (seriesEntity == null && seriesId != null && !seriesId.isEmpty()) {
      final String sid = seriesId;
      list.addAll(upcoming(s -> sid.equals(s.str("seriesId"))));
    }
    if (seriesEntity == null && (seriesId == null || seriesId.isEmpty())) {
      return null;
    }
    long size = Long.parseLong(first(params, "size", "0"));
    return resultSet("EntityResultSet", page(list, 0, size), list.size());
  }

  /** {@code getRecommendationsPopular}: by popularity, for "context" and "listType". */
  public synchronized Entity popular(Entity parameters) {
    Map<String, List<String>> params = parameters(parameters);
    List<Entity> all = find(null, params.get("context"), params);
    all.sort(Comparator.comparingLong((Entity e) -> -popularity(e)));
    long size = Long.parseLong(first(params, "size", "0"));
    return resultSet("EntityResultSet", page(all, 0, size), all.size());
  }

  synchronized long popularity(Entity e) {
    if ("Asset".equals(e.kind)) {
      Entity a = assetById.get(e.lng("id"));
      return a == null ? 0 : a.lng("popularity");
    }
    if ("ProgramBrief".equals(e.kind)) {
      Entity c = channelById.get(e.big("channelId"));
      return c == null ? 0 : c.lng("popularity");
    }
    return 0;
  }

  /** {@code getRecommendations}: items sharing a genre with the given entity (or the most popular), without it. */
  public synchronized Entity recommendations(String type, BigInteger id, long offset, long count) {
    List<Object> genresOf = new ArrayList<>();
    BigInteger own = id == null ? BigInteger.ZERO : id;
    if (id != null) {
      Entity a = assetById.get(id.longValue());
      Entity s = scheduleById.get(id);
      if (s == null) {
        s = airingOfProgram(id);
      }
      if (a != null && (type == null || !type.startsWith("sched"))) {
        genresOf.addAll(a.vec("genres"));
      } else if (s != null) {
        genresOf.addAll(s.vec("genres"));
      }
    }
    List<Entity> list = new ArrayList<>();
    for (Entity a : assets) {
      if (a.lng("id") != own.longValue() && sharesGenre(a, genresOf)) {
        list.add(assetView(a));
      }
    }
    list.addAll(upcoming(s -> !s.big("scheduleId").equals(own) && !s.big("programId").equals(own) && sharesGenre(s, genresOf)));
    list.sort(Comparator.comparingLong((Entity e) -> -popularity(e)));
    return resultSet("EntityResultSet", page(list, offset, count), list.size());
  }

  private static boolean sharesGenre(Entity e, List<Object> genres) {
    if (genres.isEmpty()) {
      return true;
    }
    for (Object g : e.vec("genres")) {
      for (Object w : genres) {
        if (g.toString().equalsIgnoreCase(w.toString())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * {@code getRecommendationsByDateInterval}: "schedules" airing in [from, to] (the popular
   * channels first) or "assets"; from offset, at most count.
   */
  public synchronized Entity recommendationsByDate(long from, long to, long offset, long count, String configuration) {
    List<Entity> list = new ArrayList<>();
    if (configuration != null && configuration.startsWith("asset")) {
      for (Entity a : assets) {
        list.add(assetView(a));
      }
    } else {
      for (Entity s : schedules) {
        if (s.lng("start") <= to && endOf(s) > from) {
          list.add(brief(s));
        }
      }
    }
    list.sort(Comparator.comparingLong((Entity e) -> -popularity(e)));
    return resultSet("EntityResultSet", page(list, offset, count), list.size());
  }

  public synchronized List<String> recentSearches() {
    return new ArrayList<>(recentSearches);
  }

  /** Keeps a search text first in the recent searches (at most 10, no repeats). */
  public synchronized boolean storeRecentSearch(String text) {
    if (text == null || text.trim().isEmpty()) {
      return false;
    }
    recentSearches.remove(text.trim());
    recentSearches.addFirst(text.trim());
    while (recentSearches.size() > 10) {
      recentSearches.removeLast();
    }
    return true;
  }
}
