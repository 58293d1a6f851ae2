// Stand-in for the native middleware: shadow of MintEPGJNI.
package mintstub;

import com.alvavia.mint.console.framework.assets.SubAssetList;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.ImageMap;
import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.core.LongVector;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.epg.*;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.video.TimeWindow;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintEPGJNI.class)
public class ShadowMintEPGJNI {
  /** Registers the director upcalls; the stand-in calls the SwigDirector statics directly. */
  @Implementation
  public static void swig_module_init() {
  }

  static final ResultCategory.Value EPG = ResultCategory.Value.EPG;

  private static long getChannels(long vector, boolean includeHidden) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), EPG, null);
    }
    ContentService.fill(vector, ContentService.get().channels(includeHidden));
    return Results.ok();
  }

  private static void beginGetChannels(long cbPtr, EPGCallbackInterface cb, boolean includeHidden) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), EPG, r -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onGetChannelsFailed(cb, r));
      return;
    }
    Callbacks.setSlot(cbPtr, "channels", ContentService.vec(ContentService.get().channels(includeHidden)));
    ContentService.reply(() -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onGetChannelsSucceeded(cb));
  }

  /** The briefs of [start, end] (seconds) on the channels given (all when null or empty). */
  private static void beginGetProgramsBrief(BigInteger start, BigInteger end, long cbPtr, EPGCallbackInterface cb, Values.Vec channelIds) {
    ResultCode code = ContentService.sessionProblem();
    if (code == null && end.compareTo(start) < 0) {
      code = ResultCode.WrongDates;
    }
    if (code != null) {
      ContentService.replyFailure(code, EPG, r -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onGetProgramBriefsByDateIntervalFailed(cb, r));
      return;
    }
    java.util.Set<BigInteger> channels = new java.util.HashSet<>();
    if (channelIds != null) {
      for (Object id : channelIds) {
        channels.add(new BigInteger(id.toString()));
      }
    }
    Callbacks.setSlot(cbPtr, "programBriefs", ContentService.vec(ContentService.get().briefs(start.longValue(), end.longValue(), channels)));
    ContentService.reply(() -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onGetProgramBriefsByDateIntervalSucceeded(cb));
  }

  @Implementation
  public static long new_Channel__SWIG_0() {
    return Handles.put(new Entity("Channel"));
  }

  @Implementation
  public static BigInteger Channel_getId(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String Channel_getChannelLogo(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).str("channelLogo");
  }

  @Implementation
  public static String Channel_getChannelType(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).str("channelType");
  }

  @Implementation
  public static String Channel_getDisplayName(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).str("displayName");
  }

  @Implementation
  public static String Channel_getFullName(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).str("fullName");
  }

  @Implementation
  public static String Channel_getHlsUrl(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).str("hlsUrl");
  }

  @Implementation
  public static boolean Channel_isFavorite(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).bool("favorite");
  }

  @Implementation
  public static long Channel_getAttributes(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Channel_getCategoryIds(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).out("categoryIds", new Values.Vec());
  }

  @Implementation
  public static boolean Channel_isNetworkTimeShiftTV(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).bool("networkTimeShiftTV");
  }

  @Implementation
  public static boolean Channel_isNetworkPVR(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).bool("networkPVR");
  }

  @Implementation
  public static long Channel_getContentRestrictions(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).out("contentRestrictions", new Values.Dict());
  }

  @Implementation
  public static long Channel_getRatings(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).out("ratings", new Values.Vec());
  }

  @Implementation
  public static long Channel_getChannelNumbers(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).out("channelNumbers", new Values.Vec());
  }

  @Implementation
  public static boolean Channel_isRestrictedForCurrentUser(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).bool("restrictedForCurrentUser");
  }

  @Implementation
  public static boolean Channel_isSubscribed(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).bool("subscribed");
  }

  @Implementation
  public static boolean Channel_isPPV(long jarg1, Channel jarg1_) {
    return Entity.of(jarg1).bool("PPV");
  }

  @Implementation
  public static long Channel_getAttribute(long jarg1, Channel jarg1_, String jarg2, String[] jarg3) {
    return ContentService.lookup(Entity.of(jarg1).dict("attributes"), jarg2, jarg3);
  }

  @Implementation
  public static long Channel_getImage(long jarg1, Channel jarg1_, String jarg2, String[] jarg3) {
    return ContentService.lookup(Entity.of(jarg1).dict("images"), jarg2, jarg3);
  }

  @Implementation
  public static void delete_Channel(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ChannelsVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long ChannelsVector_size(long jarg1, ChannelsVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean ChannelsVector_isEmpty(long jarg1, ChannelsVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ChannelsVector_clear(long jarg1, ChannelsVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void ChannelsVector_add(long jarg1, ChannelsVector jarg1_, long jarg2, Channel jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long ChannelsVector_get(long jarg1, ChannelsVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void ChannelsVector_set(long jarg1, ChannelsVector jarg1_, int jarg2, long jarg3, Channel jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_ChannelsVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_Genre__SWIG_0() {
    return Handles.put(new Entity("Genre"));
  }

  @Implementation
  public static BigInteger Genre_getId(long jarg1, Genre jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String Genre_getName(long jarg1, Genre jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static void delete_Genre(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_GenreVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long GenreVector_size(long jarg1, GenreVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean GenreVector_isEmpty(long jarg1, GenreVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void GenreVector_clear(long jarg1, GenreVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void GenreVector_add(long jarg1, GenreVector jarg1_, long jarg2, Genre jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long GenreVector_get(long jarg1, GenreVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void GenreVector_set(long jarg1, GenreVector jarg1_, int jarg2, long jarg3, Genre jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_GenreVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_PPVInfo__SWIG_0() {
    return Handles.put(new Entity("PPVInfo"));
  }

  @Implementation
  public static boolean PPVInfo_isPPVAvailable(long jarg1, PPVInfo jarg1_) {
    return Entity.of(jarg1).bool("PPVAvailable");
  }

  @Implementation
  public static boolean PPVInfo_isProgramPurchased(long jarg1, PPVInfo jarg1_) {
    return Entity.of(jarg1).bool("programPurchased");
  }

  @Implementation
  public static double PPVInfo_getPurchasePrice(long jarg1, PPVInfo jarg1_) {
    return Entity.of(jarg1).dbl("purchasePrice");
  }

  @Implementation
  public static BigInteger PPVInfo_getOfferId(long jarg1, PPVInfo jarg1_) {
    return Entity.of(jarg1).big("offerId");
  }

  @Implementation
  public static long PPVInfo_getPreviewWindow(long jarg1, PPVInfo jarg1_) {
    return Entity.of(jarg1).out("previewWindow", new Entity("TimeWindow"));
  }

  @Implementation
  public static long PPVInfo_getSaleWindow(long jarg1, PPVInfo jarg1_) {
    return Entity.of(jarg1).out("saleWindow", new Entity("TimeWindow"));
  }

  @Implementation
  public static long PPVInfo_getCancellationWindow(long jarg1, PPVInfo jarg1_) {
    return Entity.of(jarg1).out("cancellationWindow", new Entity("TimeWindow"));
  }

  @Implementation
  public static BigInteger PPVInfo_getEntitlementId(long jarg1, PPVInfo jarg1_) {
    return Entity.of(jarg1).big("entitlementId");
  }

  @Implementation
  public static void delete_PPVInfo(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_Program__SWIG_0() {
    return Handles.put(new Entity("Program"));
  }

  @Implementation
  public static BigInteger Program_getProgramId(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).big("programId");
  }

  @Implementation
  public static BigInteger Program_getChannelId(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).big("channelId");
  }

  @Implementation
  public static String Program_getTitle(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("title");
  }

  @Implementation
  public static String Program_getEpisodeTitle(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("episodeTitle");
  }

  @Implementation
  public static long Program_getEpisodeNumber(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).lng("episodeNumber");
  }

  @Implementation
  public static long Program_getSeasonNumber(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).lng("seasonNumber");
  }

  @Implementation
  public static long Program_getDuration(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).lng("duration");
  }

  @Implementation
  public static BigInteger Program_getMovieReleaseYear(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).big("movieReleaseYear");
  }

  @Implementation
  public static String Program_getDescription(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("description");
  }

  @Implementation
  public static String Program_getColor(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("color");
  }

  @Implementation
  public static String Program_getAudio(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("audio");
  }

  @Implementation
  public static String Program_getHdLevel(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("hdLevel");
  }

  @Implementation
  public static String Program_getRatingValue(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("ratingValue");
  }

  @Implementation
  public static boolean Program_isClosedCaptioned(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).bool("closedCaptioned");
  }

  @Implementation
  public static String Program_getAirType(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("airType");
  }

  @Implementation
  public static String Program_getSeriesId(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("seriesId");
  }

  @Implementation
  public static boolean Program_isHD(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).bool("HD");
  }

  @Implementation
  public static boolean Program_hasDescriptiveVideoService(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).bool("hasDescriptiveVideoService");
  }

  @Implementation
  public static boolean Program_isPartOfSeries(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).bool("partOfSeries");
  }

  @Implementation
  public static String Program_getPVRStatus(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("PVRStatus");
  }

  @Implementation
  public static BigInteger Program_getNetworkPVRRecordingId(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).big("networkPVRRecordingId");
  }

  @Implementation
  public static BigInteger Program_getNetworkPVRRecordingSetId(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).big("networkPVRRecordingSetId");
  }

  @Implementation
  public static boolean Program_isNetworkPVR(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).bool("networkPVR");
  }

  @Implementation
  public static boolean Program_isCatchUpTv(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).bool("catchUpTv");
  }

  @Implementation
  public static boolean Program_isRestartTv(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).bool("restartTv");
  }

  @Implementation
  public static boolean Program_isRestrictedForCurrentUser(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).bool("restrictedForCurrentUser");
  }

  @Implementation
  public static String Program_getCategory(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).str("category");
  }

  @Implementation
  public static long Program_getCategories(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).out("categories", new Values.Vec());
  }

  @Implementation
  public static BigInteger Program_getStartDateTime(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).big("startDateTime");
  }

  @Implementation
  public static long Program_getGenres(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).out("genres", new Values.Vec());
  }

  @Implementation
  public static long Program_getRoles(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).out("roles", new Values.Vec());
  }

  @Implementation
  public static long Program_getReleaseYear(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).lng("releaseYear");
  }

  @Implementation
  public static long Program_getAttributes(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Program_getRecordingTypes(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).out("recordingTypes", new Values.Vec());
  }

  @Implementation
  public static long Program_getPPVInfo(long jarg1, Program jarg1_) {
    return Entity.of(jarg1).out("PPVInfo", new Entity("PPVInfo"));
  }

  @Implementation
  public static long Program_getAttribute(long jarg1, Program jarg1_, String jarg2, String[] jarg3) {
    return ContentService.lookup(Entity.of(jarg1).dict("attributes"), jarg2, jarg3);
  }

  @Implementation
  public static long Program_getImage(long jarg1, Program jarg1_, String jarg2, String[] jarg3) {
    return ContentService.lookup(Entity.of(jarg1).dict("images"), jarg2, jarg3);
  }

  @Implementation
  public static void delete_Program(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ProgramsVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long ProgramsVector_size(long jarg1, ProgramsVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean ProgramsVector_isEmpty(long jarg1, ProgramsVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ProgramsVector_clear(long jarg1, ProgramsVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void ProgramsVector_add(long jarg1, ProgramsVector jarg1_, long jarg2, Program jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long ProgramsVector_get(long jarg1, ProgramsVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void ProgramsVector_set(long jarg1, ProgramsVector jarg1_, int jarg2, long jarg3, Program jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_ProgramsVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ProgramBrief__SWIG_0() {
    return Handles.put(new Entity("ProgramBrief"));
  }

  @Implementation
  public static long new_ProgramBrief__SWIG_1(BigInteger jarg1, BigInteger jarg2, BigInteger jarg3, String jarg4, BigInteger jarg5, long jarg6, boolean jarg7, boolean jarg8, String jarg9, String jarg10, String jarg11, String jarg12, boolean jarg13, boolean jarg14, String jarg15, long jarg16, long jarg17, String jarg18, boolean jarg19, boolean jarg20, boolean jarg21, boolean jarg22, long jarg23, AttributeMap jarg23_, long jarg24, AttributeMap jarg24_, long jarg25, SubAssetList jarg25_) {
    return Handles.put(new Entity("ProgramBrief")
        .with("programId", jarg1)
        .with("scheduleId", jarg2)
        .with("channelId", jarg3)
        .with("programTitle", jarg4)
        .with("startDateTime", jarg5)
        .with("duration", jarg6 / 60)
        .with("HD", jarg7)
        .with("closedCaptioned", jarg8)
        .with("category", jarg9)
        .with("episodeTitle", jarg10)
        .with("PVRStatus", jarg11)
        .with("posterUrl", jarg12)
        .with("catchUpTv", jarg13)
        .with("restartTv", jarg14)
        .with("seriesId", jarg15)
        .with("seasonNumber", jarg16)
        .with("episodeNumber", jarg17)
        .with("ratingValue", jarg18)
        .with("hasDescriptiveVideoService", jarg19)
        .with("partOfSeries", jarg20)
        .with("PPVAvailable", jarg21)
        .with("PPVPurchased", jarg22)
        .with("programAttributes", Values.copyOf(jarg23))
        .with("scheduleAttributes", Values.copyOf(jarg24))
        .with("scheduleSubAssets", Values.copyOf(jarg25)));
  }

  @Implementation
  public static BigInteger ProgramBrief_getProgramId(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).big("programId");
  }

  @Implementation
  public static BigInteger ProgramBrief_getChannelId(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).big("channelId");
  }

  @Implementation
  public static BigInteger ProgramBrief_getScheduleId(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).big("scheduleId");
  }

  @Implementation
  public static String ProgramBrief_getProgramTitle(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).str("programTitle");
  }

  @Implementation
  public static BigInteger ProgramBrief_getStartDateTime(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).big("startDateTime");
  }

  @Implementation
  public static long ProgramBrief_getDuration(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).lng("duration");
  }

  @Implementation
  public static boolean ProgramBrief_isPPVAvailable(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).bool("PPVAvailable");
  }

  @Implementation
  public static boolean ProgramBrief_isPPVPurchased(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).bool("PPVPurchased");
  }

  @Implementation
  public static String ProgramBrief_getPVRStatus(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).str("PVRStatus");
  }

  @Implementation
  public static String ProgramBrief_getRatingValue(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).str("ratingValue");
  }

  @Implementation
  public static String ProgramBrief_getCategory(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).str("category");
  }

  @Implementation
  public static boolean ProgramBrief_isHD(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).bool("HD");
  }

  @Implementation
  public static boolean ProgramBrief_isClosedCaptioned(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).bool("closedCaptioned");
  }

  @Implementation
  public static String ProgramBrief_getEpisodeTitle(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).str("episodeTitle");
  }

  @Implementation
  public static long ProgramBrief_getEpisodeNumber(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).lng("episodeNumber");
  }

  @Implementation
  public static long ProgramBrief_getSeasonNumber(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).lng("seasonNumber");
  }

  @Implementation
  public static String ProgramBrief_getSeriesId(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).str("seriesId");
  }

  @Implementation
  public static boolean ProgramBrief_isPartOfSeries(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).bool("partOfSeries");
  }

  @Implementation
  public static boolean ProgramBrief_isCatchUpTv(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).bool("catchUpTv");
  }

  @Implementation
  public static boolean ProgramBrief_isRestartTv(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).bool("restartTv");
  }

  @Implementation
  public static boolean ProgramBrief_isRestrictedForCurrentUser(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).bool("restrictedForCurrentUser");
  }

  @Implementation
  public static boolean ProgramBrief_hasDescriptiveVideoService(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).bool("hasDescriptiveVideoService");
  }

  @Implementation
  public static long ProgramBrief_getCategories(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).out("categories", new Values.Vec());
  }

  @Implementation
  public static long ProgramBrief_getScheduleAttributes(long jarg1, ProgramBrief jarg1_) {
    return Entity.of(jarg1).out("scheduleAttributes", new Values.Dict());
  }

  @Implementation
  public static void delete_ProgramBrief(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ProgramsBriefVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long ProgramsBriefVector_size(long jarg1, ProgramsBriefVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean ProgramsBriefVector_isEmpty(long jarg1, ProgramsBriefVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ProgramsBriefVector_clear(long jarg1, ProgramsBriefVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void ProgramsBriefVector_add(long jarg1, ProgramsBriefVector jarg1_, long jarg2, ProgramBrief jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long ProgramsBriefVector_get(long jarg1, ProgramsBriefVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void ProgramsBriefVector_set(long jarg1, ProgramsBriefVector jarg1_, int jarg2, long jarg3, ProgramBrief jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_ProgramsBriefVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ChannelLineup__SWIG_0() {
    return Handles.put(new Entity("ChannelLineup"));
  }

  @Implementation
  public static BigInteger ChannelLineup_getId(long jarg1, ChannelLineup jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String ChannelLineup_getName(long jarg1, ChannelLineup jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static long ChannelLineup_getChannels(long jarg1, ChannelLineup jarg1_) {
    return Entity.of(jarg1).out("channels", new Values.Vec());
  }

  @Implementation
  public static void delete_ChannelLineup(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ChannelLineupVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long ChannelLineupVector_size(long jarg1, ChannelLineupVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean ChannelLineupVector_isEmpty(long jarg1, ChannelLineupVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ChannelLineupVector_clear(long jarg1, ChannelLineupVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void ChannelLineupVector_add(long jarg1, ChannelLineupVector jarg1_, long jarg2, ChannelLineup jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long ChannelLineupVector_get(long jarg1, ChannelLineupVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void ChannelLineupVector_set(long jarg1, ChannelLineupVector jarg1_, int jarg2, long jarg3, ChannelLineup jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_ChannelLineupVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long getChannels__SWIG_0(long jarg1, ChannelsVector jarg1_, boolean jarg2, boolean jarg3) {
    return getChannels(jarg1, jarg2);
  }

  @Implementation
  public static long getChannels__SWIG_1(long jarg1, ChannelsVector jarg1_, boolean jarg2) {
    return getChannels(jarg1, false);
  }

  @Implementation
  public static long getChannels__SWIG_2(long jarg1, ChannelsVector jarg1_) {
    return getChannels(jarg1, false);
  }

  @Implementation
  public static long getEPGConfiguration(long jarg1, EPGConfiguration jarg1_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), EPG, null);
    }
    ContentService.fill(jarg1, ContentService.get().epgConfiguration());
    return Results.ok();
  }

  @Implementation
  public static long new_EPGConfiguration__SWIG_0() {
    return Handles.put(new Entity("EPGConfiguration"));
  }

  @Implementation
  public static long new_EPGConfiguration__SWIG_1(long jarg1, long jarg2, BigInteger jarg3, BigInteger jarg4) {
    return Handles.put(new Entity("EPGConfiguration")
        .with("numberOfDaysBackward", jarg1)
        .with("numberOfDaysForward", jarg2)
        .with("earliestAvailableTime", jarg3)
        .with("latestAvailableTime", jarg4));
  }

  @Implementation
  public static long EPGConfiguration_numberOfDaysBackward_get(long jarg1, EPGConfiguration jarg1_) {
    return Entity.of(jarg1).lng("numberOfDaysBackward");
  }

  @Implementation
  public static long EPGConfiguration_numberOfDaysForward_get(long jarg1, EPGConfiguration jarg1_) {
    return Entity.of(jarg1).lng("numberOfDaysForward");
  }

  @Implementation
  public static BigInteger EPGConfiguration_earliestAvailableTime_get(long jarg1, EPGConfiguration jarg1_) {
    return Entity.of(jarg1).big("earliestAvailableTime");
  }

  @Implementation
  public static BigInteger EPGConfiguration_latestAvailableTime_get(long jarg1, EPGConfiguration jarg1_) {
    return Entity.of(jarg1).big("latestAvailableTime");
  }

  @Implementation
  public static void delete_EPGConfiguration(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long makeImageRequestForProgram(BigInteger jarg1, String jarg2, long jarg3, long jarg4) {
    return Handles.put(ContentService.get().imageRequest("program", jarg1, jarg2, jarg3, jarg4));
  }

  @Implementation
  public static long makeImageRequestForChannelLogo(BigInteger jarg1, String jarg2, long jarg3, long jarg4) {
    return Handles.put(ContentService.get().imageRequest("channelLogo", jarg1, jarg2 == null || jarg2.isEmpty() ? "logo" : jarg2, jarg3, jarg4));
  }

  @Implementation
  public static long getRecommendedGenres(long jarg1, RecommendedGenreVector jarg1_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), EPG, null);
    }
    ContentService.fill(jarg1, ContentService.get().recommendedGenres());
    return Results.ok();
  }

  @Implementation
  public static long getRatingSystems(long jarg1, RatingSystemVector jarg1_) {
    ContentService.fill(jarg1, ContentService.get().ratingSystems());
    return Results.ok();
  }

  @Implementation
  public static void beginGetProgramDetails(BigInteger jarg1, long jarg2, EPGCallbackInterface jarg2_) {
    ResultCode problem = ContentService.sessionProblem();
    Entity program = problem == null ? ContentService.get().program(jarg1) : null;
    if (program == null) {
      ContentService.replyFailure(problem != null ? problem : ResultCode.UnknownScheduleId, EPG,
          r -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onGetProgramDetailsFailed(jarg2_, r));
      return;
    }
    Callbacks.setSlot(jarg2, "program", program);
    ContentService.reply(() -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onGetProgramDetailsSucceeded(jarg2_));
  }

  @Implementation
  public static void beginGetChannels__SWIG_0(long jarg1, EPGCallbackInterface jarg1_, boolean jarg2, boolean jarg3) {
    beginGetChannels(jarg1, jarg1_, jarg2);
  }

  @Implementation
  public static void beginGetChannels__SWIG_1(long jarg1, EPGCallbackInterface jarg1_, boolean jarg2) {
    beginGetChannels(jarg1, jarg1_, false);
  }

  @Implementation
  public static void beginGetChannels__SWIG_2(long jarg1, EPGCallbackInterface jarg1_) {
    beginGetChannels(jarg1, jarg1_, false);
  }

  @Implementation
  public static void beginGetProgramsBrief__SWIG_0(BigInteger jarg1, BigInteger jarg2, long jarg3, EPGCallbackInterface jarg3_, boolean jarg4, long jarg5, UnsignedLongVector jarg5_) {
    beginGetProgramsBrief(jarg1, jarg2, jarg3, jarg3_, Values.vec(jarg5).copy());
  }

  @Implementation
  public static void beginGetProgramsBrief__SWIG_1(BigInteger jarg1, BigInteger jarg2, long jarg3, EPGCallbackInterface jarg3_, boolean jarg4) {
    beginGetProgramsBrief(jarg1, jarg2, jarg3, jarg3_, null);
  }

  @Implementation
  public static void beginGetProgramsBrief__SWIG_2(BigInteger jarg1, BigInteger jarg2, long jarg3, EPGCallbackInterface jarg3_) {
    beginGetProgramsBrief(jarg1, jarg2, jarg3, jarg3_, null);
  }

  @Implementation
  public static void beginSubmitLocalChallengeForAccessRestriction(long jarg1, LocalChallenge jarg1_, long jarg2, EPGCallbackInterface jarg2_) {
    Entity challenge = Handles.get(jarg1);
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : challenge == null ? ResultCode.EntryNotFound : ContentService.get().submitChallenge(challenge);
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, EPG, r -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onSetAccessRestrictionFailed(jarg2_, r));
      return;
    }
    ContentService.reply(() -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onSetAccessRestrictionSucceeded(jarg2_));
  }

  @Implementation
  public static void beginSetAccessRestriction(int jarg1, BigInteger jarg2, boolean jarg3, long jarg4, EPGCallbackInterface jarg4_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), EPG, r -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onSetAccessRestrictionFailed(jarg4_, r));
      return;
    }
    String type = AccessRestrictedEntity.swigToEnum(jarg1).name();
    Entity challenge = ContentService.get().setAccessRestriction(type, jarg2, jarg3);
    if (challenge == null) {
      ContentService.reply(() -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onSetAccessRestrictionSucceeded(jarg4_));
      return;
    }
    final long handle = Handles.put(challenge);
    ContentService.reply(() -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onLocalChallengeForAccessRestrictionRequired(jarg4_, handle));
  }

  @Implementation
  public static void beginSetChannelFavorite(BigInteger jarg1, boolean jarg2, long jarg3, EPGCallbackInterface jarg3_) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().setFavorite(jarg1, jarg2) ? ResultCode.Success : ResultCode.UnknownChannelId;
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, EPG, r -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onSetChannelFavoriteFailed(jarg3_, r));
      return;
    }
    ContentService.reply(() -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onSetChannelFavoriteSucceeded(jarg3_));
  }

  @Implementation
  public static void beginGetRecommendedGenres(long jarg1, EPGCallbackInterface jarg1_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), EPG, r -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onGetRecommendedGenresFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "recommendedGenres", ContentService.vec(ContentService.get().recommendedGenres()));
    ContentService.reply(() -> MintEPGJNI.SwigDirector_EPGCallbackInterface_onGetRecommendedGenresSucceeded(jarg1_));
  }

  @Implementation
  public static long new_EPGCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static void delete_EPGCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  /**
   * Only the object and cptr reach Callbacks.connect; mem_own and weak_global are ignored. In
   * SWIG's generated native code, these two flags decide whether the C++ side owns the director
   * and whether it holds the Java object through a weak or a strong global reference.
   */
  @Implementation
  public static void EPGCallbackInterface_director_connect(EPGCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  /**
   * The body is empty, so take_or_release has no effect here. In SWIG's generated native code,
   * this call switches the director's hold on the Java object between a weak and a strong global
   * reference.
   */
  @Implementation
  public static void EPGCallbackInterface_change_ownership(EPGCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static void EPGCallbackInterface_channel_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Channel jarg2_) {
    Callbacks.setSlot(jarg1, "channel", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EPGCallbackInterface_channel_get(long jarg1, EPGCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "channel"));
  }

  @Implementation
  public static void EPGCallbackInterface_channels_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, ChannelsVector jarg2_) {
    Callbacks.setSlot(jarg1, "channels", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EPGCallbackInterface_channels_get(long jarg1, EPGCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "channels"));
  }

  @Implementation
  public static void EPGCallbackInterface_channelLineups_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, ChannelLineupVector jarg2_) {
    Callbacks.setSlot(jarg1, "channelLineups", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EPGCallbackInterface_channelLineups_get(long jarg1, EPGCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "channelLineups"));
  }

  @Implementation
  public static void EPGCallbackInterface_program_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Program jarg2_) {
    Callbacks.setSlot(jarg1, "program", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EPGCallbackInterface_program_get(long jarg1, EPGCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "program"));
  }

  @Implementation
  public static void EPGCallbackInterface_programs_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, ProgramsVector jarg2_) {
    Callbacks.setSlot(jarg1, "programs", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EPGCallbackInterface_programs_get(long jarg1, EPGCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "programs"));
  }

  @Implementation
  public static void EPGCallbackInterface_programBriefs_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, ProgramsBriefVector jarg2_) {
    Callbacks.setSlot(jarg1, "programBriefs", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EPGCallbackInterface_programBriefs_get(long jarg1, EPGCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "programBriefs"));
  }

  @Implementation
  public static void EPGCallbackInterface_epgConfiguration_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, EPGConfiguration jarg2_) {
    Callbacks.setSlot(jarg1, "epgConfiguration", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EPGCallbackInterface_epgConfiguration_get(long jarg1, EPGCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "epgConfiguration"));
  }

  @Implementation
  public static void EPGCallbackInterface_ratingSystems_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, RatingSystemVector jarg2_) {
    Callbacks.setSlot(jarg1, "ratingSystems", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EPGCallbackInterface_ratingSystems_get(long jarg1, EPGCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "ratingSystems"));
  }

  @Implementation
  public static void EPGCallbackInterface_recommendedGenres_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, RecommendedGenreVector jarg2_) {
    Callbacks.setSlot(jarg1, "recommendedGenres", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EPGCallbackInterface_recommendedGenres_get(long jarg1, EPGCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "recommendedGenres"));
  }

  @Implementation
  public static void delete_RecommendedGenre(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static double RecommendedGenre_getWeight(long jarg1, RecommendedGenre jarg1_) {
    return Entity.of(jarg1).dbl("weight");
  }

  @Implementation
  public static String RecommendedGenre_getCategory(long jarg1, RecommendedGenre jarg1_) {
    return Entity.of(jarg1).str("category");
  }

  @Implementation
  public static long RecommendedGenre_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static long new_RecommendedGenre__SWIG_0() {
    return Handles.put(new Entity("RecommendedGenre"));
  }

  @Implementation
  public static long new_RecommendedGenreVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long RecommendedGenreVector_size(long jarg1, RecommendedGenreVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean RecommendedGenreVector_isEmpty(long jarg1, RecommendedGenreVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void RecommendedGenreVector_clear(long jarg1, RecommendedGenreVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void RecommendedGenreVector_add(long jarg1, RecommendedGenreVector jarg1_, long jarg2, RecommendedGenre jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RecommendedGenreVector_get(long jarg1, RecommendedGenreVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void RecommendedGenreVector_set(long jarg1, RecommendedGenreVector jarg1_, int jarg2, long jarg3, RecommendedGenre jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_RecommendedGenreVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_StreamingURLMapIterator(long jarg1, StreamingURLMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static boolean StreamingURLMapIterator_hasNext(long jarg1, StreamingURLMapIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static String StreamingURLMapIterator_nextImpl(long jarg1, StreamingURLMapIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static void delete_StreamingURLMapIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_StreamingURLMap__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static boolean StreamingURLMap_empty(long jarg1, StreamingURLMap jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void StreamingURLMap_clear(long jarg1, StreamingURLMap jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long StreamingURLMap_get(long jarg1, StreamingURLMap jarg1_, String jarg2) {
    return Values.valueRef(jarg1, jarg2);
  }

  @Implementation
  public static boolean StreamingURLMap_has_key(long jarg1, StreamingURLMap jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static void StreamingURLMap_set(long jarg1, StreamingURLMap jarg1_, String jarg2, long jarg3, StreamingUrl jarg3_) {
    Values.putOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long StreamingURLMap_size(long jarg1, StreamingURLMap jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long StreamingURLMap_iterator(long jarg1, StreamingURLMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void delete_StreamingURLMap(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RatingSystemVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_RatingSystemVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long RatingSystemVector_size(long jarg1, RatingSystemVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean RatingSystemVector_isEmpty(long jarg1, RatingSystemVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void RatingSystemVector_clear(long jarg1, RatingSystemVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void RatingSystemVector_add(long jarg1, RatingSystemVector jarg1_, long jarg2, RatingSystem jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RatingSystemVector_get(long jarg1, RatingSystemVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void RatingSystemVector_set(long jarg1, RatingSystemVector jarg1_, int jarg2, long jarg3, RatingSystem jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_RatingSystemVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RoleVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long RoleVector_size(long jarg1, RoleVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean RoleVector_isEmpty(long jarg1, RoleVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void RoleVector_clear(long jarg1, RoleVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void RoleVector_add(long jarg1, RoleVector jarg1_, long jarg2, Role jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RoleVector_get(long jarg1, RoleVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void RoleVector_set(long jarg1, RoleVector jarg1_, int jarg2, long jarg3, Role jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_RoleVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_StreamingUrl(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String StreamingUrl_getUrl(long jarg1, StreamingUrl jarg1_) {
    return Entity.of(jarg1).str("url");
  }

  @Implementation
  public static String StreamingUrl_getType(long jarg1, StreamingUrl jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static long new_StreamingUrl__SWIG_0() {
    return Handles.put(new Entity("StreamingUrl"));
  }

  @Implementation
  public static void delete_UpsellInfo(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_RatingSystem(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static BigInteger RatingSystem_getId(long jarg1, RatingSystem jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String RatingSystem_getName(long jarg1, RatingSystem jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String RatingSystem_getCountry(long jarg1, RatingSystem jarg1_) {
    return Entity.of(jarg1).str("country");
  }

  @Implementation
  public static String RatingSystem_getMediaType(long jarg1, RatingSystem jarg1_) {
    return Entity.of(jarg1).str("mediaType");
  }

  @Implementation
  public static long RatingSystem_getRatings(long jarg1, RatingSystem jarg1_) {
    return Entity.of(jarg1).out("ratings", new Values.Vec());
  }

  @Implementation
  public static long new_RatingSystem__SWIG_0() {
    return Handles.put(new Entity("RatingSystem"));
  }

  @Implementation
  public static void delete_Role(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static BigInteger Role_getId(long jarg1, Role jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String Role_getFirstName(long jarg1, Role jarg1_) {
    return Entity.of(jarg1).str("firstName");
  }

  @Implementation
  public static String Role_getLastName(long jarg1, Role jarg1_) {
    return Entity.of(jarg1).str("lastName");
  }

  @Implementation
  public static long Role_getAttributes(long jarg1, Role jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long new_Role__SWIG_0() {
    return Handles.put(new Entity("Role"));
  }

  @Implementation
  public static void delete_Rating(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static BigInteger Rating_getId(long jarg1, Rating jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String Rating_getLabel(long jarg1, Rating jarg1_) {
    return Entity.of(jarg1).str("label");
  }

  @Implementation
  public static BigInteger Rating_getLevel(long jarg1, Rating jarg1_) {
    return Entity.of(jarg1).big("level");
  }

  @Implementation
  public static BigInteger Rating_getAgeEquivalence(long jarg1, Rating jarg1_) {
    return Entity.of(jarg1).big("ageEquivalence");
  }

  @Implementation
  public static String Rating_getName(long jarg1, Rating jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static long new_Rating__SWIG_0() {
    return Handles.put(new Entity("Rating"));
  }

  @Implementation
  public static void delete_RatingVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_RatingVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long RatingVector_size(long jarg1, RatingVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean RatingVector_isEmpty(long jarg1, RatingVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void RatingVector_clear(long jarg1, RatingVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void RatingVector_add(long jarg1, RatingVector jarg1_, long jarg2, Rating jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RatingVector_get(long jarg1, RatingVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void RatingVector_set(long jarg1, RatingVector jarg1_, int jarg2, long jarg3, Rating jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }
}
