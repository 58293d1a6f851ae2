/*
 * Declares the native entry points behind this package's PVR classes and routes native callbacks
 * back into Java. Each native method works on a raw native address passed as a long, usually
 * paired with the Java wrapper object that holds it. new_X returns a fresh address, X_member calls
 * act on it, and delete_X frees it. Requests come in two forms: begin* methods take a
 * PVRCallbackInterface and return void, while the matching plain methods take a destination object
 * and return a long. Native code reports outcomes to Java by calling the static SwigDirector_
 * methods, which only work once the static initializer has run swig_module_init.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.epg.ProgramBrief;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

/**
 * Every member is static and the class keeps no fields, so it serves only as a namespace for the
 * native bindings and the director dispatch methods. A native name joins the native type and
 * member with an underscore, and a __SWIG_n suffix marks overloads of one native function that
 * differ in their trailing parameters. A binding's Java signature must keep matching its native
 * counterpart; a mismatch shows up only at the first call, as an UnsatisfiedLinkError.
 */
public class MintPVRJNI {

/**
 * The returned long is the native address that the RecordingParameters wrapper keeps. It stays
 * usable until delete_RecordingParameters is called with it, so no member call may use it after
 * that delete.
 */
public final static native long new_RecordingParameters();
/**
 * The getters for optional fields return a long native address, not the plain value, even where
 * the setter takes a boolean or String. The flagged types declared further down (ChannelIds,
 * Offset, Keyword and so on) match these getters by name and pair a value with an isSet flag.
 */
public final static native long RecordingParameters_getChannelIds(long jarg1, RecordingParameters jarg1_);
/**
 * A vector argument goes in twice, as its raw address and as the UnsignedLongVector wrapper.
 * Passing the wrapper keeps it reachable during the call, so the garbage collector can't reclaim
 * it and free the vector while native code still reads it.
 */
public final static native void RecordingParameters_setChannelIds(long jarg1, RecordingParameters jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native long RecordingParameters_getOffset(long jarg1, RecordingParameters jarg1_);
/**
 * Offsets cross as BigInteger, the usual Java type for unsigned 64-bit native values, because a
 * signed long can't hold values above 2^63-1. For example, 2^64-1 fits in a BigInteger but would
 * read as -1 in a long.
 */
public final static native void RecordingParameters_setOffset(long jarg1, RecordingParameters jarg1_, java.math.BigInteger jarg2);
public final static native long RecordingParameters_getStartOffset(long jarg1, RecordingParameters jarg1_);
public final static native void RecordingParameters_setStartOffset(long jarg1, RecordingParameters jarg1_, java.math.BigInteger jarg2);
public final static native long RecordingParameters_getEndOffset(long jarg1, RecordingParameters jarg1_);
public final static native void RecordingParameters_setEndOffset(long jarg1, RecordingParameters jarg1_, java.math.BigInteger jarg2);
public final static native long RecordingParameters_getKeyword(long jarg1, RecordingParameters jarg1_);
public final static native void RecordingParameters_setKeyword(long jarg1, RecordingParameters jarg1_, String jarg2);
public final static native long RecordingParameters_getNewEpisodesOnly(long jarg1, RecordingParameters jarg1_);
public final static native void RecordingParameters_setNewEpisodesOnly(long jarg1, RecordingParameters jarg1_, boolean jarg2);
public final static native long RecordingParameters_getNumberOfEpisodes(long jarg1, RecordingParameters jarg1_);
/**
 * The episode count goes in as a long, while NumberOfEpisodes stores its number field as an int.
 */
public final static native void RecordingParameters_setNumberOfEpisodes(long jarg1, RecordingParameters jarg1_, long jarg2);
public final static native long RecordingParameters_getQuotaExceededPolicy(long jarg1, RecordingParameters jarg1_);
/**
 * The policy crosses as an int whose meaning is fixed on the native side; the Java side only
 * passes the number through.
 */
public final static native void RecordingParameters_setQuotaExceededPolicy(long jarg1, RecordingParameters jarg1_, int jarg2);
public final static native long RecordingParameters_getRecordingIds(long jarg1, RecordingParameters jarg1_);
public final static native void RecordingParameters_setRecordingIds(long jarg1, RecordingParameters jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native long RecordingParameters_getRecordingType(long jarg1, RecordingParameters jarg1_);
public final static native void RecordingParameters_setRecordingType(long jarg1, RecordingParameters jarg1_, String jarg2);
public final static native long RecordingParameters_getTTL(long jarg1, RecordingParameters jarg1_);
public final static native void RecordingParameters_setTTL(long jarg1, RecordingParameters jarg1_, long jarg2);
/**
 * Unlike setTTL, this takes no value argument, so a caller needs no special day count to select
 * it.
 */
public final static native void RecordingParameters_setTTLForever(long jarg1, RecordingParameters jarg1_);
/**
 * The emptiness check is done in native code and only the boolean comes back, so Java never reads
 * each field's isSet flag itself.
 */
public final static native boolean RecordingParameters_isEmpty(long jarg1, RecordingParameters jarg1_);
public final static native void delete_RecordingParameters(long jarg1);
/**
 * Each optional-parameter type from here down to Statuses has a value field and a separate _isSet
 * field, each with its own _get and _set binding. Because the two are set independently, a caller
 * who writes only the value through the _set binding leaves the flag as it was.
 */
public final static native long new_ChannelIds();
/**
 * The double underscore joins the type name to a native field whose own name starts with an
 * underscore (_ids). The getter returns the vector as a native address for a wrapper to hold.
 */
public final static native long ChannelIds__ids_get(long jarg1, ChannelIds jarg1_);
public final static native void ChannelIds__ids_set(long jarg1, ChannelIds jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native boolean ChannelIds__isSet_get(long jarg1, ChannelIds jarg1_);
public final static native void ChannelIds__isSet_set(long jarg1, ChannelIds jarg1_, boolean jarg2);
public final static native void delete_ChannelIds(long jarg1);
public final static native long new_Offset();
/**
 * Offset keeps milliseconds, while StartOffset and EndOffset below keep seconds, as their field
 * names say. A five-minute offset is therefore 300000 here but 300 in StartOffset or EndOffset,
 * and mixing the two units scales a value by 1000.
 */
public final static native java.math.BigInteger Offset__milliseconds_get(long jarg1, Offset jarg1_);
public final static native void Offset__milliseconds_set(long jarg1, Offset jarg1_, java.math.BigInteger jarg2);
public final static native boolean Offset__isSet_get(long jarg1, Offset jarg1_);
public final static native void Offset__isSet_set(long jarg1, Offset jarg1_, boolean jarg2);
public final static native void delete_Offset(long jarg1);
public final static native long new_StartOffset();
public final static native java.math.BigInteger StartOffset__seconds_get(long jarg1, StartOffset jarg1_);
public final static native void StartOffset__seconds_set(long jarg1, StartOffset jarg1_, java.math.BigInteger jarg2);
public final static native boolean StartOffset__isSet_get(long jarg1, StartOffset jarg1_);
public final static native void StartOffset__isSet_set(long jarg1, StartOffset jarg1_, boolean jarg2);
public final static native void delete_StartOffset(long jarg1);
public final static native long new_EndOffset();
public final static native java.math.BigInteger EndOffset__seconds_get(long jarg1, EndOffset jarg1_);
public final static native void EndOffset__seconds_set(long jarg1, EndOffset jarg1_, java.math.BigInteger jarg2);
public final static native boolean EndOffset__isSet_get(long jarg1, EndOffset jarg1_);
public final static native void EndOffset__isSet_set(long jarg1, EndOffset jarg1_, boolean jarg2);
public final static native void delete_EndOffset(long jarg1);
public final static native long new_Keyword();
public final static native String Keyword__keyword_get(long jarg1, Keyword jarg1_);
public final static native void Keyword__keyword_set(long jarg1, Keyword jarg1_, String jarg2);
public final static native boolean Keyword__isSet_get(long jarg1, Keyword jarg1_);
public final static native void Keyword__isSet_set(long jarg1, Keyword jarg1_, boolean jarg2);
public final static native void delete_Keyword(long jarg1);
public final static native long new_NewEpisodesOnly();
public final static native boolean NewEpisodesOnly__newEpisodesOnly_get(long jarg1, NewEpisodesOnly jarg1_);
public final static native void NewEpisodesOnly__newEpisodesOnly_set(long jarg1, NewEpisodesOnly jarg1_, boolean jarg2);
public final static native boolean NewEpisodesOnly__isSet_get(long jarg1, NewEpisodesOnly jarg1_);
public final static native void NewEpisodesOnly__isSet_set(long jarg1, NewEpisodesOnly jarg1_, boolean jarg2);
public final static native void delete_NewEpisodesOnly(long jarg1);
public final static native long new_NumberOfEpisodes();
/**
 * The episode number is a signed 32-bit int, so its range is -2^31 to 2^31-1, unlike the unsigned
 * 64-bit BigInteger offsets.
 */
public final static native int NumberOfEpisodes__number_get(long jarg1, NumberOfEpisodes jarg1_);
public final static native void NumberOfEpisodes__number_set(long jarg1, NumberOfEpisodes jarg1_, int jarg2);
public final static native boolean NumberOfEpisodes__isSet_get(long jarg1, NumberOfEpisodes jarg1_);
public final static native void NumberOfEpisodes__isSet_set(long jarg1, NumberOfEpisodes jarg1_, boolean jarg2);
public final static native void delete_NumberOfEpisodes(long jarg1);
public final static native long new_QuotaExceededPolicy();
/**
 * The policy value is stored as an int and read back unchanged. Both
 * RecordingParameters_setQuotaExceededPolicy and this field use int, so no conversion sits between
 * them on the Java side.
 */
public final static native int QuotaExceededPolicy__quotaExceededPolicy_get(long jarg1, QuotaExceededPolicy jarg1_);
public final static native void QuotaExceededPolicy__quotaExceededPolicy_set(long jarg1, QuotaExceededPolicy jarg1_, int jarg2);
public final static native boolean QuotaExceededPolicy__isSet_get(long jarg1, QuotaExceededPolicy jarg1_);
public final static native void QuotaExceededPolicy__isSet_set(long jarg1, QuotaExceededPolicy jarg1_, boolean jarg2);
public final static native void delete_QuotaExceededPolicy(long jarg1);
public final static native long new_RecordingIds();
public final static native long RecordingIds__ids_get(long jarg1, RecordingIds jarg1_);
public final static native void RecordingIds__ids_set(long jarg1, RecordingIds jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native boolean RecordingIds__isSet_get(long jarg1, RecordingIds jarg1_);
public final static native void RecordingIds__isSet_set(long jarg1, RecordingIds jarg1_, boolean jarg2);
public final static native void delete_RecordingIds(long jarg1);
public final static native long new_RecordingType();
public final static native String RecordingType__recordingType_get(long jarg1, RecordingType jarg1_);
public final static native void RecordingType__recordingType_set(long jarg1, RecordingType jarg1_, String jarg2);
public final static native boolean RecordingType__isSet_get(long jarg1, RecordingType jarg1_);
public final static native void RecordingType__isSet_set(long jarg1, RecordingType jarg1_, boolean jarg2);
public final static native void delete_RecordingType(long jarg1);
public final static native long new_TTL();
/**
 * The TTL's days field is an int, while RecordingParameters_setTTL takes a long.
 */
public final static native int TTL__days_get(long jarg1, TTL jarg1_);
public final static native void TTL__days_set(long jarg1, TTL jarg1_, int jarg2);
public final static native boolean TTL__isSet_get(long jarg1, TTL jarg1_);
public final static native void TTL__isSet_set(long jarg1, TTL jarg1_, boolean jarg2);
public final static native void delete_TTL(long jarg1);
/**
 * ScheduleIds, RecordingSetIds and FeatureIds repeat the ChannelIds shape: an UnsignedLongVector
 * of ids plus an isSet flag. They differ only in which request parameters use them.
 */
public final static native long new_ScheduleIds();
public final static native long ScheduleIds__ids_get(long jarg1, ScheduleIds jarg1_);
public final static native void ScheduleIds__ids_set(long jarg1, ScheduleIds jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native boolean ScheduleIds__isSet_get(long jarg1, ScheduleIds jarg1_);
public final static native void ScheduleIds__isSet_set(long jarg1, ScheduleIds jarg1_, boolean jarg2);
public final static native void delete_ScheduleIds(long jarg1);
public final static native long new_RecordingSetIds();
public final static native long RecordingSetIds__ids_get(long jarg1, RecordingSetIds jarg1_);
public final static native void RecordingSetIds__ids_set(long jarg1, RecordingSetIds jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native boolean RecordingSetIds__isSet_get(long jarg1, RecordingSetIds jarg1_);
public final static native void RecordingSetIds__isSet_set(long jarg1, RecordingSetIds jarg1_, boolean jarg2);
public final static native void delete_RecordingSetIds(long jarg1);
public final static native long new_FeatureIds();
public final static native long FeatureIds__ids_get(long jarg1, FeatureIds jarg1_);
public final static native void FeatureIds__ids_set(long jarg1, FeatureIds jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native boolean FeatureIds__isSet_get(long jarg1, FeatureIds jarg1_);
public final static native void FeatureIds__isSet_set(long jarg1, FeatureIds jarg1_, boolean jarg2);
public final static native void delete_FeatureIds(long jarg1);
public final static native long new_Statuses();
/**
 * Statuses holds a StringVector rather than numeric ids, so status filters are passed as strings
 * through StringVector, not UnsignedLongVector.
 */
public final static native long Statuses__statuses_get(long jarg1, Statuses jarg1_);
public final static native void Statuses__statuses_set(long jarg1, Statuses jarg1_, long jarg2, StringVector jarg2_);
public final static native boolean Statuses__isSet_get(long jarg1, Statuses jarg1_);
public final static native void Statuses__isSet_set(long jarg1, Statuses jarg1_, boolean jarg2);
public final static native void delete_Statuses(long jarg1);
/**
 * DeletionParameters follows the RecordingParameters pattern: getters return native addresses and
 * setters take the vectors directly. It has no isEmpty binding, unlike RecordingParameters.
 */
public final static native long new_DeletionParameters();
public final static native long DeletionParameters_getRecordingIds(long jarg1, DeletionParameters jarg1_);
public final static native void DeletionParameters_setRecordingIds(long jarg1, DeletionParameters jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native long DeletionParameters_getRecordingSetIds(long jarg1, DeletionParameters jarg1_);
public final static native void DeletionParameters_setRecordingSetIds(long jarg1, DeletionParameters jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native long DeletionParameters_getFeatureIds(long jarg1, DeletionParameters jarg1_);
public final static native void DeletionParameters_setFeatureIds(long jarg1, DeletionParameters jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native long DeletionParameters_getStatuses(long jarg1, DeletionParameters jarg1_);
public final static native void DeletionParameters_setStatuses(long jarg1, DeletionParameters jarg1_, long jarg2, StringVector jarg2_);
public final static native void delete_DeletionParameters(long jarg1);
public final static native long new_SortBy();
public final static native String SortBy__sortBy_get(long jarg1, SortBy jarg1_);
public final static native void SortBy__sortBy_set(long jarg1, SortBy jarg1_, String jarg2);
public final static native boolean SortBy__isSet_get(long jarg1, SortBy jarg1_);
public final static native void SortBy__isSet_set(long jarg1, SortBy jarg1_, boolean jarg2);
public final static native void delete_SortBy(long jarg1);
public final static native long new_Pagination();
/**
 * Pagination keeps offset and size as unsigned 64-bit BigIntegers and sort as a string. One isSet
 * flag covers all three fields together.
 */
public final static native java.math.BigInteger Pagination__offset_get(long jarg1, Pagination jarg1_);
public final static native void Pagination__offset_set(long jarg1, Pagination jarg1_, java.math.BigInteger jarg2);
public final static native java.math.BigInteger Pagination__size_get(long jarg1, Pagination jarg1_);
public final static native void Pagination__size_set(long jarg1, Pagination jarg1_, java.math.BigInteger jarg2);
public final static native String Pagination__sort_get(long jarg1, Pagination jarg1_);
public final static native void Pagination__sort_set(long jarg1, Pagination jarg1_, String jarg2);
public final static native boolean Pagination__isSet_get(long jarg1, Pagination jarg1_);
public final static native void Pagination__isSet_set(long jarg1, Pagination jarg1_, boolean jarg2);
public final static native void delete_Pagination(long jarg1);
public final static native long new_FirstRunOnly();
public final static native boolean FirstRunOnly__firstRunOnly_get(long jarg1, FirstRunOnly jarg1_);
public final static native void FirstRunOnly__firstRunOnly_set(long jarg1, FirstRunOnly jarg1_, boolean jarg2);
public final static native boolean FirstRunOnly__isSet_get(long jarg1, FirstRunOnly jarg1_);
public final static native void FirstRunOnly__isSet_set(long jarg1, FirstRunOnly jarg1_, boolean jarg2);
public final static native void delete_FirstRunOnly(long jarg1);
public final static native long new_GroupBy();
/**
 * GroupBy carries its own sortBy string next to groupBy, separate from the standalone SortBy type,
 * so grouping and sorting can each carry an order.
 */
public final static native String GroupBy__groupBy_get(long jarg1, GroupBy jarg1_);
public final static native void GroupBy__groupBy_set(long jarg1, GroupBy jarg1_, String jarg2);
public final static native String GroupBy__sortBy_get(long jarg1, GroupBy jarg1_);
public final static native void GroupBy__sortBy_set(long jarg1, GroupBy jarg1_, String jarg2);
public final static native boolean GroupBy__isSet_get(long jarg1, GroupBy jarg1_);
public final static native void GroupBy__isSet_set(long jarg1, GroupBy jarg1_, boolean jarg2);
public final static native void delete_GroupBy(long jarg1);
public final static native long new_Expand();
/**
 * Expand holds a StringVector of expand values, passed in and out like the Statuses vector.
 */
public final static native long Expand__expandValues_get(long jarg1, Expand jarg1_);
public final static native void Expand__expandValues_set(long jarg1, Expand jarg1_, long jarg2, StringVector jarg2_);
public final static native boolean Expand__isSet_get(long jarg1, Expand jarg1_);
public final static native void Expand__isSet_set(long jarg1, Expand jarg1_, boolean jarg2);
public final static native void delete_Expand(long jarg1);
/**
 * RetrievalParameters gathers the filters taken by the getRecordings, getRecordingsDetails and
 * getRecordingSets calls and their begin* forms. Its getters return native addresses, like those
 * of RecordingParameters.
 */
public final static native long new_RetrievalParameters();
public final static native long RetrievalParameters_getRecordingIds(long jarg1, RetrievalParameters jarg1_);
public final static native void RetrievalParameters_setRecordingIds(long jarg1, RetrievalParameters jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native long RetrievalParameters_getFeatureIds(long jarg1, RetrievalParameters jarg1_);
public final static native void RetrievalParameters_setFeatureIds(long jarg1, RetrievalParameters jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native long RetrievalParameters_getScheduleIds(long jarg1, RetrievalParameters jarg1_);
public final static native void RetrievalParameters_setScheduleIds(long jarg1, RetrievalParameters jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native long RetrievalParameters_getRecordingSetIds(long jarg1, RetrievalParameters jarg1_);
public final static native void RetrievalParameters_setRecordingSetIds(long jarg1, RetrievalParameters jarg1_, long jarg2, UnsignedLongVector jarg2_);
public final static native long RetrievalParameters_getStatuses(long jarg1, RetrievalParameters jarg1_);
public final static native void RetrievalParameters_setStatuses(long jarg1, RetrievalParameters jarg1_, long jarg2, StringVector jarg2_);
public final static native long RetrievalParameters_getGroupBy(long jarg1, RetrievalParameters jarg1_);
public final static native void RetrievalParameters_setGroupBy(long jarg1, RetrievalParameters jarg1_, String jarg2);
public final static native long RetrievalParameters_getSortBy(long jarg1, RetrievalParameters jarg1_);
public final static native void RetrievalParameters_setSortBy(long jarg1, RetrievalParameters jarg1_, String jarg2);
public final static native long RetrievalParameters_getExpand(long jarg1, RetrievalParameters jarg1_);
public final static native void RetrievalParameters_setExpand(long jarg1, RetrievalParameters jarg1_, long jarg2, StringVector jarg2_);
public final static native long RetrievalParameters_getPagination(long jarg1, RetrievalParameters jarg1_);
/**
 * Unlike the other setters, this one takes three values at once: offset, size and sort. Requesting
 * the third page of ten would pass BigInteger.valueOf(20), BigInteger.valueOf(10) and a sort
 * string.
 */
public final static native void RetrievalParameters_setPagination(long jarg1, RetrievalParameters jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, String jarg4);
public final static native void delete_RetrievalParameters(long jarg1);
/**
 * Quota has two constructors: __SWIG_0 takes nothing, and __SWIG_1 builds from an AttributeMap
 * passed as address plus wrapper.
 */
public final static native long new_Quota__SWIG_0();
public final static native long new_Quota__SWIG_1(long jarg1, AttributeMap jarg1_);
public final static native long Quota_getAttributes(long jarg1, Quota jarg1_);
/**
 * The String[] parameter gives native code a slot to write a string back into, since a Java String
 * can't be changed in place. The lookup's outcome is returned as a long.
 */
public final static native long Quota_getAttribute(long jarg1, Quota jarg1_, String jarg2, String[] jarg3);
public final static native void delete_Quota(long jarg1);
public final static native long new_Recording__SWIG_0();
/**
 * The constructor's argument types run in the same order as the getters below from getId through
 * getRecordingSetId: three BigIntegers, three Strings, five BigIntegers, a String and a
 * BigInteger. An AttributeMap, as address plus wrapper, comes last. Nothing here names the
 * arguments, so callers depend on that position order alone.
 */
public final static native long new_Recording__SWIG_1(java.math.BigInteger jarg1, java.math.BigInteger jarg2, java.math.BigInteger jarg3, String jarg4, String jarg5, String jarg6, java.math.BigInteger jarg7, java.math.BigInteger jarg8, java.math.BigInteger jarg9, java.math.BigInteger jarg10, java.math.BigInteger jarg11, String jarg12, java.math.BigInteger jarg13, long jarg14, AttributeMap jarg14_);
public final static native java.math.BigInteger Recording_getId(long jarg1, Recording jarg1_);
public final static native java.math.BigInteger Recording_getScheduleId(long jarg1, Recording jarg1_);
public final static native java.math.BigInteger Recording_getAssetId(long jarg1, Recording jarg1_);
public final static native String Recording_getName(long jarg1, Recording jarg1_);
public final static native String Recording_getStatus(long jarg1, Recording jarg1_);
public final static native String Recording_getRecordingType(long jarg1, Recording jarg1_);
public final static native java.math.BigInteger Recording_getStartDateTime(long jarg1, Recording jarg1_);
public final static native java.math.BigInteger Recording_getEndDateTime(long jarg1, Recording jarg1_);
public final static native java.math.BigInteger Recording_getExpireDateTime(long jarg1, Recording jarg1_);
public final static native java.math.BigInteger Recording_getFeatureId(long jarg1, Recording jarg1_);
public final static native java.math.BigInteger Recording_getOwnerId(long jarg1, Recording jarg1_);
public final static native String Recording_getPvrType(long jarg1, Recording jarg1_);
public final static native java.math.BigInteger Recording_getRecordingSetId(long jarg1, Recording jarg1_);
public final static native long Recording_getSystemBookmarkPercentageOfCompletion(long jarg1, Recording jarg1_);
/**
 * getAttributes returns the address of an attribute map, while getAttribute below looks up one key
 * and writes the string through its String[] slot.
 */
public final static native long Recording_getAttributes(long jarg1, Recording jarg1_);
public final static native long Recording_getAttribute(long jarg1, Recording jarg1_, String jarg2, String[] jarg3);
public final static native void delete_Recording(long jarg1);
/**
 * Each vector binding offers an empty constructor (__SWIG_0) and one that takes a size as a long
 * (__SWIG_1).
 */
public final static native long new_RecordingVector__SWIG_0();
public final static native long new_RecordingVector__SWIG_1(long jarg1);
/**
 * size and capacity come back as long, but get and set take an int index, so only indices up to
 * Integer.MAX_VALUE can be reached from Java.
 */
public final static native long RecordingVector_size(long jarg1, RecordingVector jarg1_);
public final static native long RecordingVector_capacity(long jarg1, RecordingVector jarg1_);
/**
 * reserve takes a long count and changes capacity, not size; calling get with an index at or
 * beyond size is still outside the elements.
 */
public final static native void RecordingVector_reserve(long jarg1, RecordingVector jarg1_, long jarg2);
public final static native boolean RecordingVector_isEmpty(long jarg1, RecordingVector jarg1_);
public final static native void RecordingVector_clear(long jarg1, RecordingVector jarg1_);
/**
 * add passes the Recording both as its native address and as its wrapper, so the wrapper stays
 * reachable while native code reads the element.
 */
public final static native void RecordingVector_add(long jarg1, RecordingVector jarg1_, long jarg2, Recording jarg2_);
/**
 * get returns the element's native address as a long for a Recording wrapper to hold.
 */
public final static native long RecordingVector_get(long jarg1, RecordingVector jarg1_, int jarg2);
public final static native void RecordingVector_set(long jarg1, RecordingVector jarg1_, int jarg2, long jarg3, Recording jarg3_);
public final static native void delete_RecordingVector(long jarg1);
public final static native long new_RecordingDetails__SWIG_0();
/**
 * RecordingDetails combines a Recording, a ProgramBrief from the epg package and a description
 * String. Both objects go in as address plus wrapper.
 */
public final static native long new_RecordingDetails__SWIG_1(long jarg1, Recording jarg1_, long jarg2, ProgramBrief jarg2_, String jarg3);
public final static native long RecordingDetails_getRecording__SWIG_0(long jarg1, RecordingDetails jarg1_);
/**
 * The brief and the recording come back as native addresses, while the program description comes
 * back directly as a Java String.
 */
public final static native long RecordingDetails_getProgramBrief(long jarg1, RecordingDetails jarg1_);
public final static native String RecordingDetails_getProgramDescription(long jarg1, RecordingDetails jarg1_);
public final static native void delete_RecordingDetails(long jarg1);
/**
 * RecordingDetailsVector has the same members as RecordingVector, with RecordingDetails as its
 * element type.
 */
public final static native long new_RecordingDetailsVector__SWIG_0();
public final static native long new_RecordingDetailsVector__SWIG_1(long jarg1);
public final static native long RecordingDetailsVector_size(long jarg1, RecordingDetailsVector jarg1_);
public final static native long RecordingDetailsVector_capacity(long jarg1, RecordingDetailsVector jarg1_);
public final static native void RecordingDetailsVector_reserve(long jarg1, RecordingDetailsVector jarg1_, long jarg2);
public final static native boolean RecordingDetailsVector_isEmpty(long jarg1, RecordingDetailsVector jarg1_);
public final static native void RecordingDetailsVector_clear(long jarg1, RecordingDetailsVector jarg1_);
public final static native void RecordingDetailsVector_add(long jarg1, RecordingDetailsVector jarg1_, long jarg2, RecordingDetails jarg2_);
public final static native long RecordingDetailsVector_get(long jarg1, RecordingDetailsVector jarg1_, int jarg2);
public final static native void RecordingDetailsVector_set(long jarg1, RecordingDetailsVector jarg1_, int jarg2, long jarg3, RecordingDetails jarg3_);
public final static native void delete_RecordingDetailsVector(long jarg1);
public final static native long new_RecordingSet__SWIG_0();
/**
 * The first ten argument types (six BigIntegers, then four Strings) follow the getters from getId
 * to getRecordingType. A rating vector, an AttributeMap and a trailing String follow, matching
 * getRatings, getAttributes and getPVRType in type.
 */
public final static native long new_RecordingSet__SWIG_1(java.math.BigInteger jarg1, java.math.BigInteger jarg2, java.math.BigInteger jarg3, java.math.BigInteger jarg4, java.math.BigInteger jarg5, java.math.BigInteger jarg6, String jarg7, String jarg8, String jarg9, String jarg10, long jarg11, UnsignedLongVector jarg11_, long jarg12, AttributeMap jarg12_, String jarg13);
public final static native java.math.BigInteger RecordingSet_getId(long jarg1, RecordingSet jarg1_);
public final static native java.math.BigInteger RecordingSet_getScheduleId(long jarg1, RecordingSet jarg1_);
public final static native java.math.BigInteger RecordingSet_getFeatureId(long jarg1, RecordingSet jarg1_);
public final static native java.math.BigInteger RecordingSet_getOwnerId(long jarg1, RecordingSet jarg1_);
public final static native java.math.BigInteger RecordingSet_getStartDateTime(long jarg1, RecordingSet jarg1_);
public final static native java.math.BigInteger RecordingSet_getEndDateTime(long jarg1, RecordingSet jarg1_);
public final static native String RecordingSet_getName(long jarg1, RecordingSet jarg1_);
public final static native String RecordingSet_getTitle(long jarg1, RecordingSet jarg1_);
public final static native String RecordingSet_getStatus(long jarg1, RecordingSet jarg1_);
public final static native String RecordingSet_getRecordingType(long jarg1, RecordingSet jarg1_);
public final static native String RecordingSet_getPVRType(long jarg1, RecordingSet jarg1_);
/**
 * getRatings returns a native address, matching the UnsignedLongVector given to the full
 * constructor.
 */
public final static native long RecordingSet_getRatings(long jarg1, RecordingSet jarg1_);
public final static native long RecordingSet_getAttributes(long jarg1, RecordingSet jarg1_);
public final static native long RecordingSet_getAttribute(long jarg1, RecordingSet jarg1_, String jarg2, String[] jarg3);
public final static native void delete_RecordingSet(long jarg1);
/**
 * RecordingSetVector repeats the vector members once more, here holding RecordingSet elements.
 */
public final static native long new_RecordingSetVector__SWIG_0();
public final static native long new_RecordingSetVector__SWIG_1(long jarg1);
public final static native long RecordingSetVector_size(long jarg1, RecordingSetVector jarg1_);
public final static native long RecordingSetVector_capacity(long jarg1, RecordingSetVector jarg1_);
public final static native void RecordingSetVector_reserve(long jarg1, RecordingSetVector jarg1_, long jarg2);
public final static native boolean RecordingSetVector_isEmpty(long jarg1, RecordingSetVector jarg1_);
public final static native void RecordingSetVector_clear(long jarg1, RecordingSetVector jarg1_);
public final static native void RecordingSetVector_add(long jarg1, RecordingSetVector jarg1_, long jarg2, RecordingSet jarg2_);
public final static native long RecordingSetVector_get(long jarg1, RecordingSetVector jarg1_, int jarg2);
public final static native void RecordingSetVector_set(long jarg1, RecordingSetVector jarg1_, int jarg2, long jarg3, RecordingSet jarg3_);
public final static native void delete_RecordingSetVector(long jarg1);
/**
 * Links the Java callback object to the native director object at cptr. mem_own says whether the
 * Java side owns that native memory, and weak_global chooses whether native code holds a weak or a
 * strong global reference to the Java object.
 */
public final static native void PVRCallbackInterface_director_connect(PVRCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
public final static native long new_PVRCallbackInterface();
public final static native void delete_PVRCallbackInterface(long jarg1);
/**
 * Moves ownership of the native director between the Java and native sides; take_or_release picks
 * the direction.
 */
public final static native void PVRCallbackInterface_change_ownership(PVRCallbackInterface obj, long cptr, boolean take_or_release);
/**
 * A call through a non-Explicit binding dispatches virtually. For a Java subclass it comes back
 * through the matching SwigDirector_ method into the Java override.
 */
public final static native void PVRCallbackInterface_onCreateRecordingSucceeded(long jarg1, PVRCallbackInterface jarg1_);
/**
 * A failure binding takes a Result as address plus wrapper, alongside the callback itself. A
 * success binding takes only the callback.
 */
public final static native void PVRCallbackInterface_onCreateRecordingFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onDeleteRecordingSucceeded(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onDeleteRecordingFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onGetQuotaSucceeded(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onGetQuotaFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onGetRecordingsSucceeded(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onGetRecordingsFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onGetRecordingsDetailsSucceeded(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onGetRecordingsDetailsFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onCreateRecordingSetSucceeded(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onCreateRecordingSetFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onUpdateRecordingSetSucceeded(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onUpdateRecordingSetFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onDeleteRecordingSetSucceeded(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onDeleteRecordingSetFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onGetRecordingSetsSucceeded(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onGetRecordingSetsFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onDeleteRecordingSetsSucceeded(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onDeleteRecordingSetsFailed(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
/**
 * These get/set pairs expose the callback's native fields quota, recording, recordings,
 * recordingsDetails, recordingSet and recordingSets. Since every success binding takes only the
 * callback, these fields are the only data slots visible on the interface.
 */
public final static native long PVRCallbackInterface_quota_get(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_quota_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Quota jarg2_);
public final static native long PVRCallbackInterface_recording_get(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_recording_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Recording jarg2_);
public final static native long PVRCallbackInterface_recordings_get(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_recordings_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, RecordingVector jarg2_);
public final static native long PVRCallbackInterface_recordingsDetails_get(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_recordingsDetails_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, RecordingDetailsVector jarg2_);
public final static native long PVRCallbackInterface_recordingSet_get(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_recordingSet_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, RecordingSet jarg2_);
public final static native long PVRCallbackInterface_recordingSets_get(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_recordingSets_set(long jarg1, PVRCallbackInterface jarg1_, long jarg2, RecordingSetVector jarg2_);
/**
 * The SwigExplicit variants call the native base implementation directly instead of dispatching
 * virtually. A Java override can use them to reach the base behaviour without its call coming back
 * into itself.
 */
public final static native void PVRCallbackInterface_onCreateRecordingSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onCreateRecordingFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onDeleteRecordingSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onDeleteRecordingFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onGetQuotaSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onGetQuotaFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onGetRecordingsSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onGetRecordingsFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onGetRecordingsDetailsSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onGetRecordingsDetailsFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onCreateRecordingSetSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onCreateRecordingSetFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onUpdateRecordingSetSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onUpdateRecordingSetFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onDeleteRecordingSetSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onDeleteRecordingSetFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onGetRecordingSetsSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onGetRecordingSetsFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
public final static native void PVRCallbackInterface_onDeleteRecordingSetsSucceededSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_);
public final static native void PVRCallbackInterface_onDeleteRecordingSetsFailedSwigExplicitPVRCallbackInterface(long jarg1, PVRCallbackInterface jarg1_, long jarg2, Result jarg2_);
/**
 * Nothing is returned, so the callback passed in is the only route by which an outcome reaches
 * Java. The three leading arguments come before the callback here, and the __SWIG_1 overload omits
 * the trailing RecordingParameters.
 */
public final static native void beginCreateRecording__SWIG_0(java.math.BigInteger jarg0, String jarg1, java.math.BigInteger jarg2, long jarg3, PVRCallbackInterface jarg3_, long jarg4, RecordingParameters jarg4_);
public final static native void beginCreateRecording__SWIG_1(java.math.BigInteger jarg0, String jarg1, java.math.BigInteger jarg2, long jarg3, PVRCallbackInterface jarg3_);
/**
 * The blocking form takes a Recording in place of a callback and returns a long instead of void.
 * The same three leading arguments come first, and __SWIG_1 again drops the RecordingParameters.
 */
public final static native long createRecording__SWIG_0(java.math.BigInteger jarg0, String jarg1, java.math.BigInteger jarg2, long jarg3, Recording jarg3_, long jarg4, RecordingParameters jarg4_);
public final static native long createRecording__SWIG_1(java.math.BigInteger jarg0, String jarg1, java.math.BigInteger jarg2, long jarg3, Recording jarg3_);
/**
 * Delete-by-recording-id takes a BigInteger first, then the callback, then an optional
 * StringVector that the __SWIG_1 overloads leave out.
 */
public final static native void beginDeleteRecordingsByRecordingId__SWIG_0(java.math.BigInteger jarg0, long jarg1, PVRCallbackInterface jarg1_, long jarg2, StringVector jarg2_);
public final static native void beginDeleteRecordingsByRecordingId__SWIG_1(java.math.BigInteger jarg0, long jarg1, PVRCallbackInterface jarg1_);
public final static native long deleteRecordingsByRecordingId__SWIG_0(java.math.BigInteger jarg0, long jarg1, StringVector jarg1_);
public final static native long deleteRecordingsByRecordingId__SWIG_1(java.math.BigInteger jarg0);
public final static native void beginDeleteRecordingsByFeatureId__SWIG_0(java.math.BigInteger jarg0, long jarg1, PVRCallbackInterface jarg1_, long jarg2, StringVector jarg2_);
public final static native void beginDeleteRecordingsByFeatureId__SWIG_1(java.math.BigInteger jarg0, long jarg1, PVRCallbackInterface jarg1_);
public final static native long deleteRecordingsByFeatureId__SWIG_0(java.math.BigInteger jarg0, long jarg1, StringVector jarg1_);
public final static native long deleteRecordingsByFeatureId__SWIG_1(java.math.BigInteger jarg0);
/**
 * deleteRecordingsByFeatureId has a third overload with no arguments at all, so even its leading
 * BigInteger is optional. beginDeleteRecordingsByFeatureId has no such overload.
 */
public final static native long deleteRecordingsByFeatureId__SWIG_2();
/**
 * Neither quota call has overloads; both take a BigInteger first, followed by either the callback
 * or a Quota.
 */
public final static native void beginGetQuota(java.math.BigInteger jarg0, long jarg1, PVRCallbackInterface jarg1_);
public final static native long getQuota(java.math.BigInteger jarg0, long jarg1, Quota jarg1_);
/**
 * getRecordingTypes has no begin* form here and passes its result container as a StringVector.
 */
public final static native long getRecordingTypes(java.math.BigInteger jarg0, long jarg1, StringVector jarg1_);
/**
 * The retrieval calls put the callback or destination vector first with no leading BigInteger, and
 * RetrievalParameters is optional through the __SWIG_1 overloads.
 */
public final static native void beginGetRecordings__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, long jarg1, RetrievalParameters jarg1_);
public final static native void beginGetRecordings__SWIG_1(long jarg0, PVRCallbackInterface jarg0_);
public final static native long getRecordings__SWIG_0(long jarg0, RecordingVector jarg0_, long jarg1, RetrievalParameters jarg1_);
public final static native long getRecordings__SWIG_1(long jarg0, RecordingVector jarg0_);
public final static native void beginGetRecordingsDetails__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, long jarg1, RetrievalParameters jarg1_);
public final static native void beginGetRecordingsDetails__SWIG_1(long jarg0, PVRCallbackInterface jarg0_);
public final static native long getRecordingsDetails__SWIG_0(long jarg0, RecordingDetailsVector jarg0_, long jarg1, RetrievalParameters jarg1_);
public final static native long getRecordingsDetails__SWIG_1(long jarg0, RecordingDetailsVector jarg0_);
/**
 * Here the callback comes first, then a String and two BigIntegers. This order differs from
 * beginCreateRecording, where the callback follows the leading arguments.
 */
public final static native void beginCreateRecordingSet__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, String jarg1, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, RecordingParameters jarg4_);
public final static native void beginCreateRecordingSet__SWIG_1(long jarg0, PVRCallbackInterface jarg0_, String jarg1, java.math.BigInteger jarg2, java.math.BigInteger jarg3);
/**
 * The blocking form takes the String and two BigIntegers, then a RecordingSet in the callback's
 * place, with RecordingParameters optional.
 */
public final static native long createRecordingSet__SWIG_0(String jarg0, java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, RecordingSet jarg3_, long jarg4, RecordingParameters jarg4_);
public final static native long createRecordingSet__SWIG_1(String jarg0, java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, RecordingSet jarg3_);
/**
 * Update has no overloads: the callback, a BigInteger, a String and an UnsignedLongVector are all
 * required.
 */
public final static native void beginUpdateRecordingSet(long jarg0, PVRCallbackInterface jarg0_, java.math.BigInteger jarg1, String jarg2, long jarg3, UnsignedLongVector jarg3_);
public final static native long updateRecordingSet(java.math.BigInteger jarg0, String jarg1, long jarg2, UnsignedLongVector jarg2_);
public final static native void beginGetRecordingSets__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, long jarg1, RetrievalParameters jarg1_);
public final static native void beginGetRecordingSets__SWIG_1(long jarg0, PVRCallbackInterface jarg0_);
public final static native long getRecordingSets__SWIG_0(long jarg0, RecordingSetVector jarg0_, long jarg1, RetrievalParameters jarg1_);
public final static native long getRecordingSets__SWIG_1(long jarg0, RecordingSetVector jarg0_);
/**
 * Deleting one set takes its BigInteger after the callback, with optional DeletionParameters. The
 * plural deleteRecordingSets below takes no id, and its __SWIG_1 overload takes no arguments at
 * all.
 */
public final static native void beginDeleteRecordingSet__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, java.math.BigInteger jarg1, long jarg2, DeletionParameters jarg2_);
public final static native void beginDeleteRecordingSet__SWIG_1(long jarg0, PVRCallbackInterface jarg0_, java.math.BigInteger jarg1);
public final static native long deleteRecordingSet__SWIG_0(java.math.BigInteger jarg0, long jarg1, DeletionParameters jarg1_);
public final static native long deleteRecordingSet__SWIG_1(java.math.BigInteger jarg0);
public final static native void beginDeleteRecordingSets__SWIG_0(long jarg0, PVRCallbackInterface jarg0_, long jarg1, DeletionParameters jarg1_);
public final static native void beginDeleteRecordingSets__SWIG_1(long jarg0, PVRCallbackInterface jarg0_);
public final static native long deleteRecordingSets__SWIG_0(long jarg0, DeletionParameters jarg0_);
public final static native long deleteRecordingSets__SWIG_1();

  // Director callbacks invoked from native code; failure results are wrapped without taking ownership.
  public static void SwigDirector_PVRCallbackInterface_onCreateRecordingSucceeded(PVRCallbackInterface self) {
    // Native code calls this static method with the Java object bound by director_connect. The
    // override then runs as an ordinary Java call on whichever thread native code made the call
    // from.
    self.onCreateRecordingSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onCreateRecordingFailed(PVRCallbackInterface self, long resultPtr) {
    // With the flag false, the Result wrapper never frees the native memory. A handler that keeps
    // the Result past its return relies on native code keeping that memory alive.
    self.onCreateRecordingFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_PVRCallbackInterface_onDeleteRecordingSucceeded(PVRCallbackInterface self) {
    // The delete-recording success path forwards with no arguments, like every other success
    // callback here.
    self.onDeleteRecordingSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onDeleteRecordingFailed(PVRCallbackInterface self, long resultPtr) {
    self.onDeleteRecordingFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_PVRCallbackInterface_onGetQuotaSucceeded(PVRCallbackInterface self) {
    self.onGetQuotaSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onGetQuotaFailed(PVRCallbackInterface self, long resultPtr) {
    // The quota failure is wrapped the same way as the other failures, before the Java override
    // sees it.
    self.onGetQuotaFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_PVRCallbackInterface_onGetRecordingsSucceeded(PVRCallbackInterface self) {
    self.onGetRecordingsSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onGetRecordingsFailed(PVRCallbackInterface self, long resultPtr) {
    self.onGetRecordingsFailed(new Result(resultPtr, false));
  }
  /**
   * The GetRecordingsDetails callbacks are separate from the GetRecordings pair, so a handler must
   * override the pair that matches the request it started.
   */
  public static void SwigDirector_PVRCallbackInterface_onGetRecordingsDetailsSucceeded(PVRCallbackInterface self) {
    self.onGetRecordingsDetailsSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onGetRecordingsDetailsFailed(PVRCallbackInterface self, long resultPtr) {
    self.onGetRecordingsDetailsFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_PVRCallbackInterface_onCreateRecordingSetSucceeded(PVRCallbackInterface self) {
    self.onCreateRecordingSetSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onCreateRecordingSetFailed(PVRCallbackInterface self, long resultPtr) {
    self.onCreateRecordingSetFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_PVRCallbackInterface_onUpdateRecordingSetSucceeded(PVRCallbackInterface self) {
    // The update-set success callback forwards with no payload; the callback's native fields are
    // the only other data slots it offers.
    self.onUpdateRecordingSetSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onUpdateRecordingSetFailed(PVRCallbackInterface self, long resultPtr) {
    self.onUpdateRecordingSetFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_PVRCallbackInterface_onDeleteRecordingSetSucceeded(PVRCallbackInterface self) {
    self.onDeleteRecordingSetSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onDeleteRecordingSetFailed(PVRCallbackInterface self, long resultPtr) {
    self.onDeleteRecordingSetFailed(new Result(resultPtr, false));
  }
  /**
   * The GetRecordingSets success path, like the others, returns nothing to native code; it is a
   * void forward.
   */
  public static void SwigDirector_PVRCallbackInterface_onGetRecordingSetsSucceeded(PVRCallbackInterface self) {
    self.onGetRecordingSetsSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onGetRecordingSetsFailed(PVRCallbackInterface self, long resultPtr) {
    self.onGetRecordingSetsFailed(new Result(resultPtr, false));
  }
  /**
   * The plural DeleteRecordingSets callbacks are distinct from the singular DeleteRecordingSet
   * pair above; each pair has its own override.
   */
  public static void SwigDirector_PVRCallbackInterface_onDeleteRecordingSetsSucceeded(PVRCallbackInterface self) {
    self.onDeleteRecordingSetsSucceeded();
  }
  public static void SwigDirector_PVRCallbackInterface_onDeleteRecordingSetsFailed(PVRCallbackInterface self, long resultPtr) {
    self.onDeleteRecordingSetsFailed(new Result(resultPtr, false));
  }
  /**
   * swig_module_init is private, so only the static block below calls it. It runs once per class
   * load, as part of class initialization.
   */
  private final static native void swig_module_init();
  static {
    // Because this native call runs when the class is first initialized, the native library must
    // already be loaded by then. Otherwise initialization fails with an UnsatisfiedLinkError, and
    // every later use of the class fails too.
    swig_module_init();
  }
}
