/*
 * Declares the Java-to-native bridge for the electronic programme guide (EPG): every other EPG
 * Java type reaches native code through the static native methods declared here. Data objects such
 * as Channel, Program, ProgramBrief, PPVInfo, Rating and their vectors and maps exist on the
 * native side. Java only holds their addresses as longs and passes them back in for each get, set,
 * add or delete. Queries come in two forms: blocking calls that fill a caller-supplied vector or
 * object, and begin-prefixed calls that return at once and report later through an
 * EPGCallbackInterface. For those reports, native code calls the public static SwigDirector
 * methods at the bottom, which forward into the Java callback object. The static initializer
 * registers the module once, when the class is first initialized, before any of this can run.
 */
package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.assets.SubAssetList;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.ImageMap;
import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.core.LongVector;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.TimeWindow;

import java.math.BigInteger;

/**
 * Holds no state and is never instantiated by the code shown. Each member is either a native entry
 * point taking raw addresses or a static forwarder that native code calls back into. Wherever a
 * method takes a long address followed by an object of the same type, the long is the native
 * address and the object is its Java wrapper. Both are passed together, so callers should always
 * take the pair from the same wrapper. Ids and times typed as BigInteger must be compared with
 * equals or compareTo, not ==.
 */
public class MintEPGJNI {
  /**
   * Creates a native Channel with no arguments and returns its address. The returned long is the
   * only handle to the new object, so the wrapper that receives it becomes responsible for later
   * passing it to delete_Channel exactly once.
   */
  public final static native long new_Channel__SWIG_0();
  /**
   * Fields are positional, so argument order is the whole contract. For example, jarg9 and jarg10
   * are two adjacent booleans and jarg18 is a third at the end, so swapping any of them compiles
   * silently but stores the wrong flag. Each composite input (images, streaming URLs, attributes,
   * ratings, category ids, upsell info, channel numbers) arrives as an address plus its wrapper,
   * from jarg11/jarg11_ through jarg17/jarg17_.
   */
  public final static native long new_Channel__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, boolean jarg9, boolean jarg10, long jarg11, ImageMap jarg11_, long jarg12, StreamingURLMap jarg12_, long jarg13, AttributeMap jarg13_, long jarg14, RatingVector jarg14_, long jarg15, StringVector jarg15_, long jarg16, UpsellInfo jarg16_, long jarg17, LongVector jarg17_, boolean jarg18);
  /**
   * The id comes back as a BigInteger rather than a primitive, so the same value can be fed
   * straight into getChannelDetails or setChannelFavorite, both of which take a BigInteger channel
   * id.
   */
  public final static native BigInteger Channel_getId(long jarg1, Channel jarg1_);
  public final static native String Channel_getCallLetters(long jarg1, Channel jarg1_);
  public final static native String Channel_getChannelLogo(long jarg1, Channel jarg1_);
  public final static native String Channel_getChannelNumber(long jarg1, Channel jarg1_);
  public final static native String Channel_getChannelType(long jarg1, Channel jarg1_);
  public final static native String Channel_getDisplayName(long jarg1, Channel jarg1_);
  public final static native String Channel_getFullName(long jarg1, Channel jarg1_);
  public final static native String Channel_getHlsUrl(long jarg1, Channel jarg1_);
  public final static native String Channel_getSourceType(long jarg1, Channel jarg1_);
  public final static native String Channel_getServiceType(long jarg1, Channel jarg1_);
  public final static native boolean Channel_isFavorite(long jarg1, Channel jarg1_);
  /**
   * Returns the address of the channel's image collection, not a Java map. The caller has to wrap
   * the long before use. Whether that wrapper may free the address depends on how the caller
   * constructs it, so it must match what the native side expects for this getter.
   */
  public final static native long Channel_getImages(long jarg1, Channel jarg1_);
  public final static native long Channel_getStreamingUrls(long jarg1, Channel jarg1_);
  public final static native long Channel_getAttributes(long jarg1, Channel jarg1_);
  public final static native long Channel_getCategoryIds(long jarg1, Channel jarg1_);
  public final static native boolean Channel_isNetworkTimeShiftTV(long jarg1, Channel jarg1_);
  public final static native boolean Channel_isLocalPVR(long jarg1, Channel jarg1_);
  public final static native boolean Channel_isNetworkPVR(long jarg1, Channel jarg1_);
  public final static native long Channel_getUpsellInfo(long jarg1, Channel jarg1_);
  public final static native long Channel_getContentRestrictions(long jarg1, Channel jarg1_);
  public final static native long Channel_getRatings(long jarg1, Channel jarg1_);
  public final static native long Channel_getChannelNumbers(long jarg1, Channel jarg1_);
  public final static native boolean Channel_isRestrictedForCurrentUser(long jarg1, Channel jarg1_);
  public final static native boolean Channel_canBeLikedOnFacebook(long jarg1, Channel jarg1_);
  public final static native boolean Channel_isSubscribed(long jarg1, Channel jarg1_);
  public final static native boolean Channel_isRestartTV(long jarg1, Channel jarg1_);
  public final static native boolean Channel_isPPV(long jarg1, Channel jarg1_);
  /**
   * Looks up one named attribute. The String[] argument lets native code store a string into the
   * caller's array, which a plain String parameter could not do because Java strings are
   * immutable. The long result is a separate native value returned alongside. The same shape is
   * used by getImage and getStreamingUrl below, and by the Program and ProgramBrief lookups.
   */
  public final static native long Channel_getAttribute(long jarg1, Channel jarg1_, String jarg2, String[] jarg3);
  public final static native long Channel_getImage(long jarg1, Channel jarg1_, String jarg2, String[] jarg3);
  public final static native long Channel_getStreamingUrl(long jarg1, Channel jarg1_, String jarg2, String[] jarg3);
  /**
   * Releases the native Channel at the given address. After this call the address is dangling. Any
   * later call passing it, including a second delete, touches freed native memory instead of
   * raising a Java exception, so the owning wrapper must clear its stored address once it has
   * deleted.
   */
  public final static native void delete_Channel(long jarg1);
  /**
   * Vector entry points follow one pattern, repeated below for genres, programs, program briefs,
   * lineups, recommended genres, rating systems, roles and ratings. There are two constructors,
   * size and capacity as long, reserve, isEmpty, clear, add, get and set by int index, and delete.
   * A change to one vector type's pattern therefore usually needs the same change in the others.
   */
  public final static native long new_ChannelsVector__SWIG_0();
  public final static native long new_ChannelsVector__SWIG_1(long jarg1);
  /**
   * Size is returned as a long while get and set take an int index. A loop such as for (int i = 0;
   * i < size; i++) therefore relies on the vector holding fewer than 2147483648 entries. Any
   * larger count would not be reachable by index from Java.
   */
  public final static native long ChannelsVector_size(long jarg1, ChannelsVector jarg1_);
  public final static native long ChannelsVector_capacity(long jarg1, ChannelsVector jarg1_);
  /**
   * Reserve only asks for storage capacity ahead of a run of adds. It changes what capacity
   * returns, not what size returns, so a freshly reserved vector of 100 still reports size 0 and
   * isEmpty true.
   */
  public final static native void ChannelsVector_reserve(long jarg1, ChannelsVector jarg1_, long jarg2);
  public final static native boolean ChannelsVector_isEmpty(long jarg1, ChannelsVector jarg1_);
  public final static native void ChannelsVector_clear(long jarg1, ChannelsVector jarg1_);
  /**
   * Appends the Channel at jarg2, with its wrapper jarg2_ passed alongside. The vector receives
   * the native object rather than a Java reference, so edits made to the Java wrapper after add
   * are only seen through the vector if the native side stores a reference instead of a copy.
   */
  public final static native void ChannelsVector_add(long jarg1, ChannelsVector jarg1_, long jarg2, Channel jarg2_);
  /**
   * Returns the address of the element at the int index, not a Java Channel. The caller wraps it,
   * and since the element belongs to the vector, the wrapper should not delete it while the vector
   * is still alive.
   */
  public final static native long ChannelsVector_get(long jarg1, ChannelsVector jarg1_, int jarg2);
  public final static native void ChannelsVector_set(long jarg1, ChannelsVector jarg1_, int jarg2, long jarg3, Channel jarg3_);
  public final static native void delete_ChannelsVector(long jarg1);
  public final static native long new_Genre__SWIG_0();
  /**
   * A Genre is just an id and a name, as its two getters below confirm. This constructor fills
   * both, and the no-argument form above leaves them to native defaults.
   */
  public final static native long new_Genre__SWIG_1(BigInteger jarg1, String jarg2);
  public final static native BigInteger Genre_getId(long jarg1, Genre jarg1_);
  public final static native String Genre_getName(long jarg1, Genre jarg1_);
  public final static native void delete_Genre(long jarg1);
  public final static native long new_GenreVector__SWIG_0();
  public final static native long new_GenreVector__SWIG_1(long jarg1);
  public final static native long GenreVector_size(long jarg1, GenreVector jarg1_);
  public final static native long GenreVector_capacity(long jarg1, GenreVector jarg1_);
  public final static native void GenreVector_reserve(long jarg1, GenreVector jarg1_, long jarg2);
  public final static native boolean GenreVector_isEmpty(long jarg1, GenreVector jarg1_);
  public final static native void GenreVector_clear(long jarg1, GenreVector jarg1_);
  public final static native void GenreVector_add(long jarg1, GenreVector jarg1_, long jarg2, Genre jarg2_);
  public final static native long GenreVector_get(long jarg1, GenreVector jarg1_, int jarg2);
  public final static native void GenreVector_set(long jarg1, GenreVector jarg1_, int jarg2, long jarg3, Genre jarg3_);
  public final static native void delete_GenreVector(long jarg1);
  public final static native long new_PPVInfo__SWIG_0();
  /**
   * The five numbered PPVInfo constructors form a ladder that drops trailing arguments one step at
   * a time. Form 1 takes two flags, price, offer id, three TimeWindows and a final BigInteger.
   * Form 2 drops the final BigInteger, form 3 also drops the third window, form 4 the second, and
   * form 5 keeps only flags, price and offer id. Values for the omitted arguments are chosen
   * natively.
   */
  public final static native long new_PPVInfo__SWIG_1(boolean jarg1, boolean jarg2, double jarg3, BigInteger jarg4, long jarg5, TimeWindow jarg5_, long jarg6, TimeWindow jarg6_, long jarg7, TimeWindow jarg7_, BigInteger jarg8);
  public final static native long new_PPVInfo__SWIG_2(boolean jarg1, boolean jarg2, double jarg3, BigInteger jarg4, long jarg5, TimeWindow jarg5_, long jarg6, TimeWindow jarg6_, long jarg7, TimeWindow jarg7_);
  public final static native long new_PPVInfo__SWIG_3(boolean jarg1, boolean jarg2, double jarg3, BigInteger jarg4, long jarg5, TimeWindow jarg5_, long jarg6, TimeWindow jarg6_);
  public final static native long new_PPVInfo__SWIG_4(boolean jarg1, boolean jarg2, double jarg3, BigInteger jarg4, long jarg5, TimeWindow jarg5_);
  public final static native long new_PPVInfo__SWIG_5(boolean jarg1, boolean jarg2, double jarg3, BigInteger jarg4);
  public final static native boolean PPVInfo_isPPVAvailable(long jarg1, PPVInfo jarg1_);
  public final static native boolean PPVInfo_isProgramPurchased(long jarg1, PPVInfo jarg1_);
  /**
   * The purchase price travels as a double, so it carries binary floating-point rounding. A price
   * such as 0.1 is not stored exactly, and exact money comparisons done on this value in Java
   * should allow for that.
   */
  public final static native double PPVInfo_getPurchasePrice(long jarg1, PPVInfo jarg1_);
  public final static native BigInteger PPVInfo_getOfferId(long jarg1, PPVInfo jarg1_);
  /**
   * The preview, sale and cancellation windows each come back as an address of a native
   * TimeWindow. They are the same three windows passed in as jarg5 to jarg7 of the full
   * constructor, in that order.
   */
  public final static native long PPVInfo_getPreviewWindow(long jarg1, PPVInfo jarg1_);
  public final static native long PPVInfo_getSaleWindow(long jarg1, PPVInfo jarg1_);
  public final static native long PPVInfo_getCancellationWindow(long jarg1, PPVInfo jarg1_);
  public final static native BigInteger PPVInfo_getEntitlementId(long jarg1, PPVInfo jarg1_);
  public final static native void delete_PPVInfo(long jarg1);
  public final static native long new_Program__SWIG_0();
  /**
   * With 32 positional arguments, many of them Strings and booleans next to each other, this
   * constructor is the easiest place to shift a value into the wrong field. Unlike Channel's
   * constructor, jarg26, jarg28, jarg29 and jarg32 are bare longs with no paired wrapper, so they
   * are plain numbers rather than object addresses.
   */
  public final static native long new_Program__SWIG_1(BigInteger jarg1, BigInteger jarg2, String jarg3, String jarg4, String jarg5, String jarg6, BigInteger jarg7, BigInteger jarg8, String jarg9, String jarg10, String jarg11, String jarg12, boolean jarg13, String jarg14, String jarg15, boolean jarg16, boolean jarg17, boolean jarg18, String jarg19, BigInteger jarg20, BigInteger jarg21, String jarg22, boolean jarg23, boolean jarg24, boolean jarg25, long jarg26, BigInteger jarg27, long jarg28, long jarg29, String jarg30, String jarg31, long jarg32);
  public final static native BigInteger Program_getProgramId(long jarg1, Program jarg1_);
  public final static native BigInteger Program_getChannelId(long jarg1, Program jarg1_);
  public final static native String Program_getTitle(long jarg1, Program jarg1_);
  public final static native String Program_getSubTitle(long jarg1, Program jarg1_);
  public final static native String Program_getEpisodeTitle(long jarg1, Program jarg1_);
  /**
   * Episode and season numbers and duration are returned as Java long. These are plain numeric
   * values, unlike the long-typed collection getters further down, which return native addresses.
   */
  public final static native long Program_getEpisodeNumber(long jarg1, Program jarg1_);
  public final static native long Program_getSeasonNumber(long jarg1, Program jarg1_);
  public final static native long Program_getDuration(long jarg1, Program jarg1_);
  public final static native String Program_getOriginalAirDate(long jarg1, Program jarg1_);
  public final static native BigInteger Program_getMovieReleaseYear(long jarg1, Program jarg1_);
  public final static native BigInteger Program_getMovieRunTime(long jarg1, Program jarg1_);
  public final static native String Program_getMovieCountryOrigin(long jarg1, Program jarg1_);
  public final static native String Program_getDescription(long jarg1, Program jarg1_);
  public final static native String Program_getPosterUrl(long jarg1, Program jarg1_);
  public final static native String Program_getColor(long jarg1, Program jarg1_);
  public final static native String Program_getAudio(long jarg1, Program jarg1_);
  public final static native String Program_getHdLevel(long jarg1, Program jarg1_);
  public final static native String Program_getRatingValue(long jarg1, Program jarg1_);
  public final static native String Program_getShowType(long jarg1, Program jarg1_);
  public final static native boolean Program_isClosedCaptioned(long jarg1, Program jarg1_);
  public final static native String Program_getAirType(long jarg1, Program jarg1_);
  public final static native String Program_getSeriesId(long jarg1, Program jarg1_);
  public final static native boolean Program_isHD(long jarg1, Program jarg1_);
  public final static native boolean Program_isLetterBox(long jarg1, Program jarg1_);
  public final static native boolean Program_hasDescriptiveVideoService(long jarg1, Program jarg1_);
  public final static native boolean Program_isPartOfSeries(long jarg1, Program jarg1_);
  public final static native String Program_getPVRStatus(long jarg1, Program jarg1_);
  public final static native BigInteger Program_getNetworkPVRRecordingId(long jarg1, Program jarg1_);
  public final static native BigInteger Program_getNetworkPVRRecordingSetId(long jarg1, Program jarg1_);
  public final static native boolean Program_isNetworkPVR(long jarg1, Program jarg1_);
  public final static native boolean Program_isCatchUpTv(long jarg1, Program jarg1_);
  public final static native boolean Program_isRestartTv(long jarg1, Program jarg1_);
  public final static native boolean Program_isRestrictedForCurrentUser(long jarg1, Program jarg1_);
  public final static native String Program_getCategory(long jarg1, Program jarg1_);
  public final static native long Program_getCategories(long jarg1, Program jarg1_);
  /**
   * The programme start is a BigInteger. Together with getDuration it is the only timing data
   * Program exposes. Its units are not stated here, so code combining the two must match whatever
   * the native side uses.
   */
  public final static native BigInteger Program_getStartDateTime(long jarg1, Program jarg1_);
  public final static native long Program_getGenres(long jarg1, Program jarg1_);
  public final static native long Program_getRoles(long jarg1, Program jarg1_);
  public final static native long Program_getImages(long jarg1, Program jarg1_);
  public final static native long Program_getReleaseYear(long jarg1, Program jarg1_);
  public final static native long Program_getAttributes(long jarg1, Program jarg1_);
  public final static native long Program_getRecordingTypes(long jarg1, Program jarg1_);
  /**
   * Returns the address of the programme's PPVInfo. Its flags, price and windows are then read
   * through the PPVInfo_ getters above, passing that address.
   */
  public final static native long Program_getPPVInfo(long jarg1, Program jarg1_);
  public final static native long Program_getAttribute(long jarg1, Program jarg1_, String jarg2, String[] jarg3);
  public final static native long Program_getImage(long jarg1, Program jarg1_, String jarg2, String[] jarg3);
  public final static native void delete_Program(long jarg1);
  public final static native long new_ProgramsVector__SWIG_0();
  public final static native long new_ProgramsVector__SWIG_1(long jarg1);
  public final static native long ProgramsVector_size(long jarg1, ProgramsVector jarg1_);
  public final static native long ProgramsVector_capacity(long jarg1, ProgramsVector jarg1_);
  public final static native void ProgramsVector_reserve(long jarg1, ProgramsVector jarg1_, long jarg2);
  public final static native boolean ProgramsVector_isEmpty(long jarg1, ProgramsVector jarg1_);
  public final static native void ProgramsVector_clear(long jarg1, ProgramsVector jarg1_);
  public final static native void ProgramsVector_add(long jarg1, ProgramsVector jarg1_, long jarg2, Program jarg2_);
  public final static native long ProgramsVector_get(long jarg1, ProgramsVector jarg1_, int jarg2);
  public final static native void ProgramsVector_set(long jarg1, ProgramsVector jarg1_, int jarg2, long jarg3, Program jarg3_);
  public final static native void delete_ProgramsVector(long jarg1);
  public final static native long new_ProgramBrief__SWIG_0();
  /**
   * ProgramBrief is the lighter record used for guide listings. It holds ids, title, start,
   * duration, flags and episode data, plus two separate attribute maps (jarg23 and jarg24) and a
   * sub-asset list (jarg25). Only these three composite inputs arrive as address and wrapper
   * pairs.
   */
  public final static native long new_ProgramBrief__SWIG_1(BigInteger jarg1, BigInteger jarg2, BigInteger jarg3, String jarg4, BigInteger jarg5, long jarg6, boolean jarg7, boolean jarg8, String jarg9, String jarg10, String jarg11, String jarg12, boolean jarg13, boolean jarg14, String jarg15, long jarg16, long jarg17, String jarg18, boolean jarg19, boolean jarg20, boolean jarg21, boolean jarg22, long jarg23, AttributeMap jarg23_, long jarg24, AttributeMap jarg24_, long jarg25, SubAssetList jarg25_);
  public final static native BigInteger ProgramBrief_getProgramId(long jarg1, ProgramBrief jarg1_);
  public final static native BigInteger ProgramBrief_getChannelId(long jarg1, ProgramBrief jarg1_);
  public final static native BigInteger ProgramBrief_getScheduleId(long jarg1, ProgramBrief jarg1_);
  public final static native String ProgramBrief_getProgramTitle(long jarg1, ProgramBrief jarg1_);
  public final static native BigInteger ProgramBrief_getStartDateTime(long jarg1, ProgramBrief jarg1_);
  public final static native long ProgramBrief_getDuration(long jarg1, ProgramBrief jarg1_);
  public final static native boolean ProgramBrief_isPPVAvailable(long jarg1, ProgramBrief jarg1_);
  public final static native boolean ProgramBrief_isPPVPurchased(long jarg1, ProgramBrief jarg1_);
  public final static native String ProgramBrief_getPosterUrl(long jarg1, ProgramBrief jarg1_);
  public final static native String ProgramBrief_getPVRStatus(long jarg1, ProgramBrief jarg1_);
  public final static native String ProgramBrief_getRatingValue(long jarg1, ProgramBrief jarg1_);
  public final static native String ProgramBrief_getCategory(long jarg1, ProgramBrief jarg1_);
  public final static native boolean ProgramBrief_isHD(long jarg1, ProgramBrief jarg1_);
  public final static native boolean ProgramBrief_isClosedCaptioned(long jarg1, ProgramBrief jarg1_);
  public final static native String ProgramBrief_getEpisodeTitle(long jarg1, ProgramBrief jarg1_);
  public final static native long ProgramBrief_getEpisodeNumber(long jarg1, ProgramBrief jarg1_);
  public final static native long ProgramBrief_getSeasonNumber(long jarg1, ProgramBrief jarg1_);
  public final static native String ProgramBrief_getSeriesId(long jarg1, ProgramBrief jarg1_);
  public final static native boolean ProgramBrief_isPartOfSeries(long jarg1, ProgramBrief jarg1_);
  public final static native boolean ProgramBrief_isCatchUpTv(long jarg1, ProgramBrief jarg1_);
  public final static native boolean ProgramBrief_isRestartTv(long jarg1, ProgramBrief jarg1_);
  public final static native boolean ProgramBrief_isRestrictedForCurrentUser(long jarg1, ProgramBrief jarg1_);
  public final static native boolean ProgramBrief_hasDescriptiveVideoService(long jarg1, ProgramBrief jarg1_);
  public final static native long ProgramBrief_getCategories(long jarg1, ProgramBrief jarg1_);
  /**
   * Program-level attributes and schedule-level attributes are kept in two distinct maps, each
   * with its own bulk getter and its own single-key lookup. A key looked up in the wrong map can
   * come back empty even though it exists in the other.
   */
  public final static native long ProgramBrief_getProgramAttributes(long jarg1, ProgramBrief jarg1_);
  public final static native long ProgramBrief_getProgramAttribute(long jarg1, ProgramBrief jarg1_, String jarg2, String[] jarg3);
  public final static native long ProgramBrief_getScheduleAttributes(long jarg1, ProgramBrief jarg1_);
  public final static native long ProgramBrief_getScheduleAttribute(long jarg1, ProgramBrief jarg1_, String jarg2, String[] jarg3);
  public final static native long ProgramBrief_getScheduleSubAssets(long jarg1, ProgramBrief jarg1_);
  public final static native void delete_ProgramBrief(long jarg1);
  public final static native long new_ProgramsBriefVector__SWIG_0();
  public final static native long new_ProgramsBriefVector__SWIG_1(long jarg1);
  public final static native long ProgramsBriefVector_size(long jarg1, ProgramsBriefVector jarg1_);
  public final static native long ProgramsBriefVector_capacity(long jarg1, ProgramsBriefVector jarg1_);
  public final static native void ProgramsBriefVector_reserve(long jarg1, ProgramsBriefVector jarg1_, long jarg2);
  public final static native boolean ProgramsBriefVector_isEmpty(long jarg1, ProgramsBriefVector jarg1_);
  public final static native void ProgramsBriefVector_clear(long jarg1, ProgramsBriefVector jarg1_);
  public final static native void ProgramsBriefVector_add(long jarg1, ProgramsBriefVector jarg1_, long jarg2, ProgramBrief jarg2_);
  public final static native long ProgramsBriefVector_get(long jarg1, ProgramsBriefVector jarg1_, int jarg2);
  public final static native void ProgramsBriefVector_set(long jarg1, ProgramsBriefVector jarg1_, int jarg2, long jarg3, ProgramBrief jarg3_);
  public final static native void delete_ProgramsBriefVector(long jarg1);
  public final static native long new_ChannelLineup__SWIG_0();
  /**
   * A lineup holds an id, a name, an owner type and a list of unsigned-long entries passed as
   * jarg4. getChannels returns that same list's address, so the lineup references channels by
   * number rather than by embedded Channel objects.
   */
  public final static native long new_ChannelLineup__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, long jarg4, UnsignedLongVector jarg4_);
  public final static native BigInteger ChannelLineup_getId(long jarg1, ChannelLineup jarg1_);
  public final static native String ChannelLineup_getName(long jarg1, ChannelLineup jarg1_);
  public final static native String ChannelLineup_getOwnerType(long jarg1, ChannelLineup jarg1_);
  public final static native long ChannelLineup_getChannels(long jarg1, ChannelLineup jarg1_);
  public final static native void delete_ChannelLineup(long jarg1);
  public final static native long new_ChannelLineupVector__SWIG_0();
  public final static native long new_ChannelLineupVector__SWIG_1(long jarg1);
  public final static native long ChannelLineupVector_size(long jarg1, ChannelLineupVector jarg1_);
  public final static native long ChannelLineupVector_capacity(long jarg1, ChannelLineupVector jarg1_);
  public final static native void ChannelLineupVector_reserve(long jarg1, ChannelLineupVector jarg1_, long jarg2);
  public final static native boolean ChannelLineupVector_isEmpty(long jarg1, ChannelLineupVector jarg1_);
  public final static native void ChannelLineupVector_clear(long jarg1, ChannelLineupVector jarg1_);
  public final static native void ChannelLineupVector_add(long jarg1, ChannelLineupVector jarg1_, long jarg2, ChannelLineup jarg2_);
  public final static native long ChannelLineupVector_get(long jarg1, ChannelLineupVector jarg1_, int jarg2);
  public final static native void ChannelLineupVector_set(long jarg1, ChannelLineupVector jarg1_, int jarg2, long jarg3, ChannelLineup jarg3_);
  public final static native void delete_ChannelLineupVector(long jarg1);
  /**
   * Blocking call. It takes a vector of ids as input, and its second argument is an existing
   * ProgramsVector that native code fills as output. The caller must create that vector first and
   * keep it alive for the call. The long returned is separate from the filled data.
   */
  public final static native long getProgramDetailsCollection(long jarg1, UnsignedLongVector jarg1_, long jarg2, ProgramsVector jarg2_);
  /**
   * Blocking single-programme form. It looks up one id and writes into the Program object whose
   * address is passed, rather than allocating a new one, so the target must already exist.
   */
  public final static native long getProgramDetails(BigInteger jarg1, long jarg2, Program jarg2_);
  /**
   * The three getChannels forms differ only in trailing flags. Form 0 passes two booleans, form 1
   * passes one, and form 2 passes none, leaving the omitted flags to native defaults. All three
   * fill the caller's ChannelsVector, and the beginGetChannels forms below mirror this ladder
   * exactly.
   */
  public final static native long getChannels__SWIG_0(long jarg1, ChannelsVector jarg1_, boolean jarg2, boolean jarg3);
  public final static native long getChannels__SWIG_1(long jarg1, ChannelsVector jarg1_, boolean jarg2);
  public final static native long getChannels__SWIG_2(long jarg1, ChannelsVector jarg1_);
  public final static native long getChannelLineups__SWIG_0(long jarg1, ChannelLineupVector jarg1_, boolean jarg2);
  public final static native long getChannelLineups__SWIG_1(long jarg1, ChannelLineupVector jarg1_);
  public final static native long getChannelDetails(BigInteger jarg1, long jarg2, Channel jarg2_);
  /**
   * Form 0 takes two BigInteger bounds, the output ProgramsBriefVector, a flag, and an
   * UnsignedLongVector. Form 1 drops that last vector and form 2 also drops the flag. The vector's
   * contents therefore only reach native code through form 0.
   */
  public final static native long getProgramsBrief__SWIG_0(BigInteger jarg1, BigInteger jarg2, long jarg3, ProgramsBriefVector jarg3_, boolean jarg4, long jarg5, UnsignedLongVector jarg5_);
  public final static native long getProgramsBrief__SWIG_1(BigInteger jarg1, BigInteger jarg2, long jarg3, ProgramsBriefVector jarg3_, boolean jarg4);
  public final static native long getProgramsBrief__SWIG_2(BigInteger jarg1, BigInteger jarg2, long jarg3, ProgramsBriefVector jarg3_);
  /**
   * Fills the caller's EPGConfiguration in place. Its four fields can then be read with the _get
   * accessors below.
   */
  public final static native long getEPGConfiguration(long jarg1, EPGConfiguration jarg1_);
  public final static native long new_EPGConfiguration__SWIG_0();
  /**
   * The four constructor arguments match the four fields below, in order: days backward, days
   * forward, earliest time and latest time. The first two are long day counts and the last two are
   * BigInteger times.
   */
  public final static native long new_EPGConfiguration__SWIG_1(long jarg1, long jarg2, BigInteger jarg3, BigInteger jarg4);
  /**
   * EPGConfiguration exposes its fields directly through native set and get pairs rather than
   * behaviour. A set writes straight into native memory, and anything holding the same address
   * sees the change on its next get.
   */
  public final static native void EPGConfiguration_numberOfDaysBackward_set(long jarg1, EPGConfiguration jarg1_, long jarg2);
  public final static native long EPGConfiguration_numberOfDaysBackward_get(long jarg1, EPGConfiguration jarg1_);
  public final static native void EPGConfiguration_numberOfDaysForward_set(long jarg1, EPGConfiguration jarg1_, long jarg2);
  public final static native long EPGConfiguration_numberOfDaysForward_get(long jarg1, EPGConfiguration jarg1_);
  public final static native void EPGConfiguration_earliestAvailableTime_set(long jarg1, EPGConfiguration jarg1_, BigInteger jarg2);
  public final static native BigInteger EPGConfiguration_earliestAvailableTime_get(long jarg1, EPGConfiguration jarg1_);
  public final static native void EPGConfiguration_latestAvailableTime_set(long jarg1, EPGConfiguration jarg1_, BigInteger jarg2);
  public final static native BigInteger EPGConfiguration_latestAvailableTime_get(long jarg1, EPGConfiguration jarg1_);
  public final static native void delete_EPGConfiguration(long jarg1);
  /**
   * Both image-request forms take an id, a string and two longs and return a long. They differ
   * only in whether the id names a programme or a channel for its logo. resizeImage below takes
   * two strings in place of the id and string.
   */
  public final static native long makeImageRequestForProgram(BigInteger jarg1, String jarg2, long jarg3, long jarg4);
  public final static native long makeImageRequestForChannelLogo(BigInteger jarg1, String jarg2, long jarg3, long jarg4);
  public final static native long resizeImage(String jarg1, String jarg2, long jarg3, long jarg4);
  public final static native long getRecommendedGenres(long jarg1, RecommendedGenreVector jarg1_);
  public final static native long getRatingSystems(long jarg1, RatingSystemVector jarg1_);
  public final static native long getAssignedRatingSystemsForUser__SWIG_0(long jarg1, RatingSystemVector jarg1_, BigInteger jarg2);
  public final static native long getAssignedRatingSystemsForUser__SWIG_1(long jarg1, RatingSystemVector jarg1_);
  /**
   * Blocking favourite toggle. The channel id is a BigInteger like Channel_getId returns, and the
   * boolean is the new favourite state. beginSetChannelFavorite is the same request reported
   * through a callback.
   */
  public final static native long setChannelFavorite(BigInteger jarg1, boolean jarg2);
  public final static native long setEPGFiltering(boolean jarg1);
  /**
   * The BigInteger[] is an out-parameter: native code stores the found rating id into the caller's
   * array, while the long result is returned separately. An array with no slots gives native code
   * nowhere to write.
   */
  public final static native long getRatingIdFromName(BigInteger[] jarg1, String jarg2);
  /**
   * Each begin method is void and takes an EPGCallbackInterface instead of an output object.
   * Completion is reported later by native code calling the matching on-Succeeded or on-Failed
   * method through the SwigDirector forwarders. The callback object must stay reachable until one
   * of those fires.
   */
  public final static native void beginGetProgramDetailsCollection(long jarg1, UnsignedLongVector jarg1_, long jarg2, EPGCallbackInterface jarg2_);
  public final static native void beginGetProgramDetails(BigInteger jarg1, long jarg2, EPGCallbackInterface jarg2_);
  public final static native void beginGetChannels__SWIG_0(long jarg1, EPGCallbackInterface jarg1_, boolean jarg2, boolean jarg3);
  public final static native void beginGetChannels__SWIG_1(long jarg1, EPGCallbackInterface jarg1_, boolean jarg2);
  public final static native void beginGetChannels__SWIG_2(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void beginGetChannelLineups__SWIG_0(long jarg1, EPGCallbackInterface jarg1_, boolean jarg2);
  public final static native void beginGetChannelLineups__SWIG_1(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void beginGetChannelDetails(BigInteger jarg1, long jarg2, EPGCallbackInterface jarg2_);
  public final static native void beginGetProgramsBrief__SWIG_0(BigInteger jarg1, BigInteger jarg2, long jarg3, EPGCallbackInterface jarg3_, boolean jarg4, long jarg5, UnsignedLongVector jarg5_);
  public final static native void beginGetProgramsBrief__SWIG_1(BigInteger jarg1, BigInteger jarg2, long jarg3, EPGCallbackInterface jarg3_, boolean jarg4);
  public final static native void beginGetProgramsBrief__SWIG_2(BigInteger jarg1, BigInteger jarg2, long jarg3, EPGCallbackInterface jarg3_);
  public final static native void beginGetEPGConfiguration(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void beginGetRatingSystems(long jarg1, EPGCallbackInterface jarg1_);
  /**
   * Submits the LocalChallenge that native code earlier handed to
   * onLocalChallengeForAccessRestrictionRequired. The same callback object is passed again, so the
   * resulting success or failure reaches the same listener.
   */
  public final static native void beginSubmitLocalChallengeForAccessRestriction(long jarg1, LocalChallenge jarg1_, long jarg2, EPGCallbackInterface jarg2_);
  /**
   * Unlike every other entry point here, the first argument is a plain int rather than an address
   * or BigInteger id. Its meaning is decided natively, and the outcome arrives through
   * onSetAccessRestrictionSucceeded or onSetAccessRestrictionFailed.
   */
  public final static native void beginSetAccessRestriction(int jarg1, BigInteger jarg2, boolean jarg3, long jarg4, EPGCallbackInterface jarg4_);
  public final static native void beginSetChannelFavorite(BigInteger jarg1, boolean jarg2, long jarg3, EPGCallbackInterface jarg3_);
  public final static native void beginResizeImage(String jarg1, String jarg2, long jarg3, long jarg4, long jarg5, EPGCallbackInterface jarg5_);
  public final static native void beginGetRecommendedGenres(long jarg1, EPGCallbackInterface jarg1_);
  /**
   * Creates the native half of a callback object. The Java subclass is then linked to it through
   * director_connect, so native code calling a virtual method lands in the Java override.
   */
  public final static native long new_EPGCallbackInterface();
  public final static native void delete_EPGCallbackInterface(long jarg1);
  /**
   * Links a Java callback object to the native object at cptr. mem_own says whether the Java side
   * owns that native memory. weak_global selects a weak rather than strong global reference from
   * native to Java, which decides whether the native link alone keeps the Java object from being
   * collected.
   */
  public final static native void EPGCallbackInterface_director_connect(EPGCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Switches the link established by director_connect between owning and not owning, according to
   * take_or_release. This lets native code take over the callback's lifetime after Java hands it
   * off, or give it back.
   */
  public final static native void EPGCallbackInterface_change_ownership(EPGCallbackInterface obj, long cptr, boolean take_or_release);
  /**
   * Success callbacks carry no data arguments. The callback type instead has these field pairs:
   * channel, channels, channelLineups, program, programs, programBriefs, epgConfiguration,
   * ratingSystems and recommendedGenres. Within the shown API they are the only place a result
   * object sits alongside the callback.
   */
  public final static native void EPGCallbackInterface_channel_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Channel jarg2_);
  public final static native long EPGCallbackInterface_channel_get(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_channels_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, ChannelsVector jarg2_);
  public final static native long EPGCallbackInterface_channels_get(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_channelLineups_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, ChannelLineupVector jarg2_);
  public final static native long EPGCallbackInterface_channelLineups_get(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_program_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Program jarg2_);
  public final static native long EPGCallbackInterface_program_get(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_programs_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, ProgramsVector jarg2_);
  public final static native long EPGCallbackInterface_programs_get(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_programBriefs_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, ProgramsBriefVector jarg2_);
  public final static native long EPGCallbackInterface_programBriefs_get(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_epgConfiguration_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, EPGConfiguration jarg2_);
  public final static native long EPGCallbackInterface_epgConfiguration_get(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_ratingSystems_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, RatingSystemVector jarg2_);
  public final static native long EPGCallbackInterface_ratingSystems_get(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_recommendedGenres_set(long jarg1, EPGCallbackInterface jarg1_, long jarg2, RecommendedGenreVector jarg2_);
  public final static native long EPGCallbackInterface_recommendedGenres_get(long jarg1, EPGCallbackInterface jarg1_);
  /**
   * These plain on-methods dispatch virtually on the native side. Called on a connected callback,
   * they reach the Java override through the director path and the forwarders at the bottom of
   * this class.
   */
  public final static native void EPGCallbackInterface_onLocalChallengeForAccessRestrictionRequired(long jarg1, EPGCallbackInterface jarg1_, long jarg2, LocalChallenge jarg2_);
  public final static native void EPGCallbackInterface_onSetAccessRestrictionSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onSetAccessRestrictionFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onSetChannelFavoriteSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onSetChannelFavoriteFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onResizeImageSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onResizeImageFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetRecommendedGenresSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetRecommendedGenresFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetChannelDetailsSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetChannelDetailsFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetProgramDetailsCollectionSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetProgramDetailsCollectionFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetProgramDetailsSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetProgramDetailsFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetChannelsSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetChannelsFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetChannelLineupsSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetChannelLineupsFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetProgramBriefsByDateIntervalSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetProgramBriefsByDateIntervalFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetEPGConfigurationSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetEPGConfigurationFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetRatingSystemsSucceeded(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetRatingSystemsFailed(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * The SwigExplicit variants call the base implementation directly, without virtual dispatch. A
   * Java override that calls super uses these. Otherwise the call would route back through the
   * director into the same Java override and recurse without end.
   */
  public final static native void EPGCallbackInterface_onLocalChallengeForAccessRestrictionRequiredSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, LocalChallenge jarg2_);
  public final static native void EPGCallbackInterface_onSetAccessRestrictionSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onSetAccessRestrictionFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onSetChannelFavoriteSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onSetChannelFavoriteFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onResizeImageSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onResizeImageFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetRecommendedGenresSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetRecommendedGenresFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetChannelDetailsSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetChannelDetailsFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetProgramDetailsCollectionSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetProgramDetailsCollectionFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetProgramDetailsSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetProgramDetailsFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetChannelsSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetChannelsFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetChannelLineupsSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetChannelLineupsFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetProgramBriefsByDateIntervalSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetProgramBriefsByDateIntervalFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetEPGConfigurationSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetEPGConfigurationFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EPGCallbackInterface_onGetRatingSystemsSucceededSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_);
  public final static native void EPGCallbackInterface_onGetRatingSystemsFailedSwigExplicitEPGCallbackInterface(long jarg1, EPGCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void delete_RecommendedGenre(long jarg1);
  /**
   * Weight is a double and category a String. These two getters are the only ones RecommendedGenre
   * declares here, while its constructor takes four values.
   */
  public final static native double RecommendedGenre_getWeight(long jarg1, RecommendedGenre jarg1_);
  public final static native String RecommendedGenre_getCategory(long jarg1, RecommendedGenre jarg1_);
  /**
   * Converts a RecommendedGenre address into the address of its base-class part. The wrapper uses
   * it when passing the object where its parent type is expected, since the base part's native
   * address is not guaranteed to equal the derived one.
   */
  public final static native long RecommendedGenre_SWIGUpcast(long jarg1);
  public final static native long new_RecommendedGenre__SWIG_0();
  /**
   * Takes a BigInteger and two Strings ahead of the double weight. Only the weight and one string
   * have dedicated getters above, so the other values are reached, if at all, through the
   * base-class address from the upcast.
   */
  public final static native long new_RecommendedGenre__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, double jarg4);
  public final static native long new_RecommendedGenreVector__SWIG_0();
  public final static native long new_RecommendedGenreVector__SWIG_1(long jarg1);
  public final static native long RecommendedGenreVector_size(long jarg1, RecommendedGenreVector jarg1_);
  public final static native long RecommendedGenreVector_capacity(long jarg1, RecommendedGenreVector jarg1_);
  public final static native void RecommendedGenreVector_reserve(long jarg1, RecommendedGenreVector jarg1_, long jarg2);
  public final static native boolean RecommendedGenreVector_isEmpty(long jarg1, RecommendedGenreVector jarg1_);
  public final static native void RecommendedGenreVector_clear(long jarg1, RecommendedGenreVector jarg1_);
  public final static native void RecommendedGenreVector_add(long jarg1, RecommendedGenreVector jarg1_, long jarg2, RecommendedGenre jarg2_);
  public final static native long RecommendedGenreVector_get(long jarg1, RecommendedGenreVector jarg1_, int jarg2);
  public final static native void RecommendedGenreVector_set(long jarg1, RecommendedGenreVector jarg1_, int jarg2, long jarg3, RecommendedGenre jarg3_);
  public final static native void delete_RecommendedGenreVector(long jarg1);
  /**
   * The iterator is built from a map's address and walks its keys. hasNext reports whether another
   * key remains and nextImpl returns the next one as a String. The matching value is then fetched
   * with StreamingURLMap_get.
   */
  public final static native long new_StreamingURLMapIterator(long jarg1, StreamingURLMap jarg1_);
  public final static native boolean StreamingURLMapIterator_hasNext(long jarg1, StreamingURLMapIterator jarg1_);
  /**
   * Returns only the key string. A key removed with StreamingURLMap_del during iteration would
   * change what later calls see, so callers should finish iterating before deleting entries.
   */
  public final static native String StreamingURLMapIterator_nextImpl(long jarg1, StreamingURLMapIterator jarg1_);
  public final static native void delete_StreamingURLMapIterator(long jarg1);
  public final static native long new_StreamingURLMap__SWIG_0();
  public final static native long new_StreamingURLMap__SWIG_1(long jarg1, StreamingURLMap jarg1_);
  public final static native boolean StreamingURLMap_empty(long jarg1, StreamingURLMap jarg1_);
  public final static native void StreamingURLMap_clear(long jarg1, StreamingURLMap jarg1_);
  /**
   * Returns the address of the StreamingUrl stored under the key. has_key is the explicit presence
   * check, so calling it first avoids relying on how get behaves for a missing key.
   */
  public final static native long StreamingURLMap_get(long jarg1, StreamingURLMap jarg1_, String jarg2);
  public final static native boolean StreamingURLMap_has_key(long jarg1, StreamingURLMap jarg1_, String jarg2);
  /**
   * Stores the StreamingUrl at jarg3 under key jarg2, passing its wrapper alongside. Setting an
   * existing key replaces that entry, so size stays the same rather than growing by one.
   */
  public final static native void StreamingURLMap_set(long jarg1, StreamingURLMap jarg1_, String jarg2, long jarg3, StreamingUrl jarg3_);
  public final static native long StreamingURLMap_size(long jarg1, StreamingURLMap jarg1_);
  public final static native void StreamingURLMap_del(long jarg1, StreamingURLMap jarg1_, String jarg2);
  public final static native long StreamingURLMap_iterator(long jarg1, StreamingURLMap jarg1_);
  public final static native void delete_StreamingURLMap(long jarg1);
  public final static native long new_RatingSystemVector__SWIG_0();
  public final static native long new_RatingSystemVector__SWIG_1(long jarg1);
  public final static native long RatingSystemVector_size(long jarg1, RatingSystemVector jarg1_);
  public final static native long RatingSystemVector_capacity(long jarg1, RatingSystemVector jarg1_);
  public final static native void RatingSystemVector_reserve(long jarg1, RatingSystemVector jarg1_, long jarg2);
  public final static native boolean RatingSystemVector_isEmpty(long jarg1, RatingSystemVector jarg1_);
  public final static native void RatingSystemVector_clear(long jarg1, RatingSystemVector jarg1_);
  public final static native void RatingSystemVector_add(long jarg1, RatingSystemVector jarg1_, long jarg2, RatingSystem jarg2_);
  public final static native long RatingSystemVector_get(long jarg1, RatingSystemVector jarg1_, int jarg2);
  public final static native void RatingSystemVector_set(long jarg1, RatingSystemVector jarg1_, int jarg2, long jarg3, RatingSystem jarg3_);
  public final static native void delete_RatingSystemVector(long jarg1);
  public final static native long new_RoleVector__SWIG_0();
  public final static native long new_RoleVector__SWIG_1(long jarg1);
  public final static native long RoleVector_size(long jarg1, RoleVector jarg1_);
  public final static native long RoleVector_capacity(long jarg1, RoleVector jarg1_);
  public final static native void RoleVector_reserve(long jarg1, RoleVector jarg1_, long jarg2);
  public final static native boolean RoleVector_isEmpty(long jarg1, RoleVector jarg1_);
  public final static native void RoleVector_clear(long jarg1, RoleVector jarg1_);
  public final static native void RoleVector_add(long jarg1, RoleVector jarg1_, long jarg2, Role jarg2_);
  public final static native long RoleVector_get(long jarg1, RoleVector jarg1_, int jarg2);
  public final static native void RoleVector_set(long jarg1, RoleVector jarg1_, int jarg2, long jarg3, Role jarg3_);
  public final static native void delete_RoleVector(long jarg1);
  public final static native void delete_StreamingUrl(long jarg1);
  public final static native String StreamingUrl_getUrl(long jarg1, StreamingUrl jarg1_);
  public final static native String StreamingUrl_getType(long jarg1, StreamingUrl jarg1_);
  public final static native long new_StreamingUrl__SWIG_0();
  /**
   * A StreamingUrl is two strings, a url and a type, matching its two getters above. This is the
   * value type held by StreamingURLMap.
   */
  public final static native long new_StreamingUrl__SWIG_1(String jarg1, String jarg2);
  public final static native void delete_UpsellInfo(long jarg1);
  public final static native boolean UpsellInfo_isUpsellAvailable(long jarg1, UpsellInfo jarg1_);
  public final static native long UpsellInfo_getProductIds(long jarg1, UpsellInfo jarg1_);
  public final static native long new_UpsellInfo__SWIG_0();
  /**
   * The upsell flag comes with a list of unsigned-long product ids passed as address and wrapper.
   * UpsellInfo_getProductIds returns that list's address, not a Java list.
   */
  public final static native long new_UpsellInfo__SWIG_1(boolean jarg1, long jarg2, UnsignedLongVector jarg2_);
  public final static native void delete_RatingSystem(long jarg1);
  public final static native BigInteger RatingSystem_getId(long jarg1, RatingSystem jarg1_);
  public final static native String RatingSystem_getName(long jarg1, RatingSystem jarg1_);
  public final static native String RatingSystem_getCountry(long jarg1, RatingSystem jarg1_);
  public final static native String RatingSystem_getMediaType(long jarg1, RatingSystem jarg1_);
  public final static native long RatingSystem_getRatings(long jarg1, RatingSystem jarg1_);
  public final static native long new_RatingSystem__SWIG_0();
  /**
   * A rating system carries id, name, country and media type, plus a RatingVector of its ratings
   * passed as address and wrapper. RatingSystem_getRatings gives that vector back as an address.
   */
  public final static native long new_RatingSystem__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4, long jarg5, RatingVector jarg5_);
  public final static native void delete_Role(long jarg1);
  public final static native BigInteger Role_getId(long jarg1, Role jarg1_);
  public final static native String Role_getFirstName(long jarg1, Role jarg1_);
  public final static native String Role_getLastName(long jarg1, Role jarg1_);
  public final static native String Role_getRoleType(long jarg1, Role jarg1_);
  public final static native long Role_getAttributes(long jarg1, Role jarg1_);
  public final static native long new_Role__SWIG_0();
  public final static native long new_Role__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4);
  public final static native void delete_Rating(long jarg1);
  public final static native BigInteger Rating_getId(long jarg1, Rating jarg1_);
  public final static native String Rating_getLabel(long jarg1, Rating jarg1_);
  /**
   * Level and age equivalence are both BigInteger. Comparing two ratings' strictness in Java
   * therefore means calling compareTo, for example level1.compareTo(level2) < 0, not using
   * relational operators.
   */
  public final static native BigInteger Rating_getLevel(long jarg1, Rating jarg1_);
  public final static native BigInteger Rating_getAgeEquivalence(long jarg1, Rating jarg1_);
  public final static native String Rating_getName(long jarg1, Rating jarg1_);
  public final static native long new_Rating__SWIG_0();
  public final static native long new_Rating__SWIG_1(BigInteger jarg1, String jarg2, BigInteger jarg3, BigInteger jarg4, String jarg5);
  /**
   * Unlike the other vectors, RatingVector's destructor is declared before its constructors. It
   * still frees the same kind of native storage, and any Rating addresses obtained from it with
   * get become dangling afterwards.
   */
  public final static native void delete_RatingVector(long jarg1);
  public final static native long new_RatingVector__SWIG_0();
  public final static native long new_RatingVector__SWIG_1(long jarg1);
  public final static native long RatingVector_size(long jarg1, RatingVector jarg1_);
  public final static native long RatingVector_capacity(long jarg1, RatingVector jarg1_);
  public final static native void RatingVector_reserve(long jarg1, RatingVector jarg1_, long jarg2);
  public final static native boolean RatingVector_isEmpty(long jarg1, RatingVector jarg1_);
  public final static native void RatingVector_clear(long jarg1, RatingVector jarg1_);
  public final static native void RatingVector_add(long jarg1, RatingVector jarg1_, long jarg2, Rating jarg2_);
  public final static native long RatingVector_get(long jarg1, RatingVector jarg1_, int jarg2);
  public final static native void RatingVector_set(long jarg1, RatingVector jarg1_, int jarg2, long jarg3, Rating jarg3_);
  /**
   * Native code calls this when a channel-details request fails. The native Result address becomes
   * a Java Result created with false as its second argument, meaning the wrapper does not take
   * ownership. Keeping that Result after the callback returns relies on the native object still
   * being alive.
   */
  public static void SwigDirector_EPGCallbackInterface_onGetChannelDetailsFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onGetChannelDetailsFailed(new Result(resultCptr, false));
  }
  /**
   * Same forwarding as above, for a failed single-programme request started with
   * beginGetProgramDetails. The Result wrapper is again created without taking ownership of the
   * native object.
   */
  public static void SwigDirector_EPGCallbackInterface_onGetProgramDetailsFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onGetProgramDetailsFailed(new Result(resultCptr, false));
  }
  /**
   * Forwards a failed resize started with beginResizeImage. _this is the connected Java callback,
   * so the call reaches the subclass override directly, with no native dispatch in between.
   */
  public static void SwigDirector_EPGCallbackInterface_onResizeImageFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onResizeImageFailed(new Result(resultCptr, false));
  }
  public static void SwigDirector_EPGCallbackInterface_onGetRatingSystemsFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onGetRatingSystemsFailed(new Result(resultCptr, false));
  }
  /**
   * Forwards a failed favourite change. Success and failure for this request arrive through
   * separate forwarders, and each request should see only one of them.
   */
  public static void SwigDirector_EPGCallbackInterface_onSetChannelFavoriteFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onSetChannelFavoriteFailed(new Result(resultCptr, false));
  }
  public static void SwigDirector_EPGCallbackInterface_onGetRecommendedGenresFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onGetRecommendedGenresFailed(new Result(resultCptr, false));
  }
  /**
   * Forwards the failure of any of the three beginGetChannels forms. The Result does not say which
   * form was used, so a listener that needs to know must track it itself.
   */
  public static void SwigDirector_EPGCallbackInterface_onGetChannelsFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onGetChannelsFailed(new Result(resultCptr, false));
  }
  public static void SwigDirector_EPGCallbackInterface_onGetEPGConfigurationFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onGetEPGConfigurationFailed(new Result(resultCptr, false));
  }
  /**
   * Success forwarders pass no data, only the call. The listener reads what it needs from the
   * callback's fields or from objects it holds itself.
   */
  public static void SwigDirector_EPGCallbackInterface_onGetChannelDetailsSucceeded(EPGCallbackInterface _this) {
    _this.onGetChannelDetailsSucceeded();
  }
  public static void SwigDirector_EPGCallbackInterface_onGetChannelLineupsFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onGetChannelLineupsFailed(new Result(resultCptr, false));
  }
  public static void SwigDirector_EPGCallbackInterface_onGetRecommendedGenresSucceeded(EPGCallbackInterface _this) {
    _this.onGetRecommendedGenresSucceeded();
  }
  /**
   * Forwards a failed access-restriction change started with beginSetAccessRestriction, wrapping
   * the native Result without taking ownership.
   */
  public static void SwigDirector_EPGCallbackInterface_onSetAccessRestrictionFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onSetAccessRestrictionFailed(new Result(resultCptr, false));
  }
  public static void SwigDirector_EPGCallbackInterface_onGetChannelsSucceeded(EPGCallbackInterface _this) {
    _this.onGetChannelsSucceeded();
  }
  public static void SwigDirector_EPGCallbackInterface_onGetProgramDetailsSucceeded(EPGCallbackInterface _this) {
    _this.onGetProgramDetailsSucceeded();
  }
  public static void SwigDirector_EPGCallbackInterface_onGetEPGConfigurationSucceeded(EPGCallbackInterface _this) {
    _this.onGetEPGConfigurationSucceeded();
  }
  public static void SwigDirector_EPGCallbackInterface_onGetProgramDetailsCollectionSucceeded(EPGCallbackInterface _this) {
    _this.onGetProgramDetailsCollectionSucceeded();
  }
  /**
   * Forwards failure for the program-briefs request. These ProgramBriefsByDateInterval forwarders
   * are the only completion pair whose name does not match a begin method, so they are the ones
   * left for beginGetProgramsBrief.
   */
  public static void SwigDirector_EPGCallbackInterface_onGetProgramBriefsByDateIntervalFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onGetProgramBriefsByDateIntervalFailed(new Result(resultCptr, false));
  }
  public static void SwigDirector_EPGCallbackInterface_onGetProgramBriefsByDateIntervalSucceeded(EPGCallbackInterface _this) {
    _this.onGetProgramBriefsByDateIntervalSucceeded();
  }
  public static void SwigDirector_EPGCallbackInterface_onSetAccessRestrictionSucceeded(EPGCallbackInterface _this) {
    _this.onSetAccessRestrictionSucceeded();
  }
  public static void SwigDirector_EPGCallbackInterface_onSetChannelFavoriteSucceeded(EPGCallbackInterface _this) {
    _this.onSetChannelFavoriteSucceeded();
  }
  public static void SwigDirector_EPGCallbackInterface_onResizeImageSucceeded(EPGCallbackInterface _this) {
    _this.onResizeImageSucceeded();
  }
  public static void SwigDirector_EPGCallbackInterface_onGetRatingSystemsSucceeded(EPGCallbackInterface _this) {
    _this.onGetRatingSystemsSucceeded();
  }
  /**
   * Unlike the others, this forwarder carries a LocalChallenge rather than a Result. The wrapper
   * is created without ownership, and the listener answers by passing it to
   * beginSubmitLocalChallengeForAccessRestriction.
   */
  public static void SwigDirector_EPGCallbackInterface_onLocalChallengeForAccessRestrictionRequired(EPGCallbackInterface _this, long localChallengeCptr) {
    _this.onLocalChallengeForAccessRestrictionRequired(new LocalChallenge(localChallengeCptr, false));
  }
  /**
   * Forwards failure for the batched programme request started with
   * beginGetProgramDetailsCollection, separately from the single-programme failure above.
   */
  public static void SwigDirector_EPGCallbackInterface_onGetProgramDetailsCollectionFailed(EPGCallbackInterface _this, long resultCptr) {
    _this.onGetProgramDetailsCollectionFailed(new Result(resultCptr, false));
  }
  public static void SwigDirector_EPGCallbackInterface_onGetChannelLineupsSucceeded(EPGCallbackInterface _this) {
    _this.onGetChannelLineupsSucceeded();
  }
  /**
   * Registers the module's native side once. It must run before any native code can call back
   * through the SwigDirector methods above.
   */
  private final static native void swig_module_init();
  static {
    // Runs during class initialization, so the native library has to be loaded before this class
    // is first touched. Otherwise this call throws UnsatisfiedLinkError, class initialization
    // fails, and later uses of the class fail with NoClassDefFoundError.
    swig_module_init();
  }
}
