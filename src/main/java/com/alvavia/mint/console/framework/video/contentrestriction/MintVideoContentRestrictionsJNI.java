/*
 * Declares the static native entry points behind the proxy classes in this package, grouped by
 * native type: a String-keyed restriction map and its iterator, the ContentRestriction base,
 * concurrency rules and rule lists, and one block per restriction subclass. Native objects cross
 * the boundary as long pointers, and a method that returns an object returns a pointer that the
 * caller wraps. Instance methods take the receiver's pointer followed by its Java proxy. Every
 * type has a new_ allocator and a delete_ that takes only the pointer.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class MintVideoContentRestrictionsJNI {
  /**
   * Overload 0 takes no arguments, and overload 1 builds from an existing map given by pointer and
   * proxy. set stores a ContentRestriction passed as pointer plus proxy.
   */
  public final static native long new_ContentRestrictionMap__SWIG_0();
  public final static native long new_ContentRestrictionMap__SWIG_1(long jarg1, ContentRestrictionMap jarg1_);
  public final static native void ContentRestrictionMap_set(long jarg1, ContentRestrictionMap jarg1_, String jarg2, long jarg3, ContentRestriction jarg3_);
  /**
   * Returns a raw ContentRestriction pointer rather than an object, so the Java wrapper built
   * around it decides ownership of the result.
   */
  public final static native long ContentRestrictionMap_get(long jarg1, ContentRestrictionMap jarg1_, String jarg2);
  public final static native void ContentRestrictionMap_del(long jarg1, ContentRestrictionMap jarg1_, String jarg2);
  /**
   * Size comes back as long, unlike the int index used by ConcurrencyRuleList_get and _set.
   */
  public final static native long ContentRestrictionMap_size(long jarg1, ContentRestrictionMap jarg1_);
  public final static native void ContentRestrictionMap_clear(long jarg1, ContentRestrictionMap jarg1_);
  public final static native boolean ContentRestrictionMap_has_key(long jarg1, ContentRestrictionMap jarg1_, String jarg2);
  public final static native boolean ContentRestrictionMap_empty(long jarg1, ContentRestrictionMap jarg1_);
  /**
   * Returns a pointer to a native iterator. nextImpl returns Strings, the same type as the map's
   * keys, while values come only through ContentRestrictionMap_get as pointers.
   */
  public final static native long ContentRestrictionMap_iterator(long jarg1, ContentRestrictionMap jarg1_);
  public final static native void delete_ContentRestrictionMap(long jarg1);
  public final static native boolean ContentRestrictionMapIterator_hasNext(long jarg1, ContentRestrictionMapIterator jarg1_);
  public final static native String ContentRestrictionMapIterator_nextImpl(long jarg1, ContentRestrictionMapIterator jarg1_);
  /**
   * Iterator construction takes the map's pointer and proxy, and passing the proxy keeps the map
   * reachable for the duration of the call.
   */
  public final static native long new_ContentRestrictionMapIterator(long jarg1, ContentRestrictionMap jarg1_);
  public final static native void delete_ContentRestrictionMapIterator(long jarg1);
  public final static native long new_ContentRestriction__SWIG_0();
  /**
   * Overload 1 takes two Strings and no pointer, unlike the subclass overload-1 constructors,
   * which take an existing ContentRestriction.
   */
  public final static native long new_ContentRestriction__SWIG_1(String jarg1, String jarg2);
  public final static native boolean ContentRestriction_appliedServerSide(long jarg1, ContentRestriction jarg1_);
  public final static native boolean ContentRestriction_isContentBlocked(long jarg1, ContentRestriction jarg1_);
  public final static native String ContentRestriction_getJsonContent(long jarg1, ContentRestriction jarg1_);
  public final static native String ContentRestriction_getName(long jarg1, ContentRestriction jarg1_);
  public final static native void delete_ContentRestriction(long jarg1);
  /**
   * ConcurrencyRule exposes plain fields through _get/_set pairs: type, contentId, accessType and
   * equivalency as Strings, and sequence and limit as ints.
   */
  public final static native long new_ConcurrencyRule();
  public final static native String ConcurrencyRule_type_get(long jarg1, ConcurrencyRule jarg1_);
  public final static native void ConcurrencyRule_type_set(long jarg1, ConcurrencyRule jarg1_, String jarg2);
  public final static native String ConcurrencyRule_contentId_get(long jarg1, ConcurrencyRule jarg1_);
  public final static native void ConcurrencyRule_contentId_set(long jarg1, ConcurrencyRule jarg1_, String jarg2);
  public final static native String ConcurrencyRule_accessType_get(long jarg1, ConcurrencyRule jarg1_);
  public final static native void ConcurrencyRule_accessType_set(long jarg1, ConcurrencyRule jarg1_, String jarg2);
  public final static native int ConcurrencyRule_sequence_get(long jarg1, ConcurrencyRule jarg1_);
  public final static native void ConcurrencyRule_sequence_set(long jarg1, ConcurrencyRule jarg1_, int jarg2);
  public final static native int ConcurrencyRule_limit_get(long jarg1, ConcurrencyRule jarg1_);
  public final static native void ConcurrencyRule_limit_set(long jarg1, ConcurrencyRule jarg1_, int jarg2);
  public final static native String ConcurrencyRule_equivalency_get(long jarg1, ConcurrencyRule jarg1_);
  public final static native void ConcurrencyRule_equivalency_set(long jarg1, ConcurrencyRule jarg1_, String jarg2);
  public final static native void delete_ConcurrencyRule(long jarg1);
  /**
   * ConcurrencyRuleList reports size and capacity as long and takes a long for reserve, but
   * indexes get and set with int. add and set take the rule's pointer together with its proxy.
   */
  public final static native long new_ConcurrencyRuleList__SWIG_0();
  public final static native long new_ConcurrencyRuleList__SWIG_1(long jarg1);
  public final static native long ConcurrencyRuleList_size(long jarg1, ConcurrencyRuleList jarg1_);
  public final static native long ConcurrencyRuleList_capacity(long jarg1, ConcurrencyRuleList jarg1_);
  public final static native void ConcurrencyRuleList_reserve(long jarg1, ConcurrencyRuleList jarg1_, long jarg2);
  public final static native boolean ConcurrencyRuleList_isEmpty(long jarg1, ConcurrencyRuleList jarg1_);
  public final static native void ConcurrencyRuleList_clear(long jarg1, ConcurrencyRuleList jarg1_);
  public final static native void ConcurrencyRuleList_add(long jarg1, ConcurrencyRuleList jarg1_, long jarg2, ConcurrencyRule jarg2_);
  /**
   * Returns a raw pointer to the element at the int index, and the Java side decides whether the
   * wrapper owns it.
   */
  public final static native long ConcurrencyRuleList_get(long jarg1, ConcurrencyRuleList jarg1_, int jarg2);
  public final static native void ConcurrencyRuleList_set(long jarg1, ConcurrencyRuleList jarg1_, int jarg2, long jarg3, ConcurrencyRule jarg3_);
  public final static native void delete_ConcurrencyRuleList(long jarg1);
  public final static native long new_ConcurrencyRestriction__SWIG_0();
  public final static native long new_ConcurrencyRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  /**
   * Returns the rules as a raw pointer rather than an object.
   */
  public final static native long ConcurrencyRestriction_getRules(long jarg1, ConcurrencyRestriction jarg1_);
  /**
   * Each SWIGUpcast turns a subclass pointer into the ContentRestriction pointer that the subclass
   * proxy hands to its base constructor. The subclass keeps the original pointer for its own calls
   * and for its delete_.
   */
  public final static native long ConcurrencyRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_ConcurrencyRestriction(long jarg1);
  /**
   * The restriction blocks share one shape: overload 0 takes no arguments, and overload 1 takes a
   * ContentRestriction pointer and proxy. Getters take the subclass pointer and proxy, and
   * collection results come back as raw pointers, which DeviceRestriction, DRMRestriction,
   * FVODAccessTypesRestriction and NHLRegionRestriction wrap with ownership false.
   */
  public final static native long new_DeviceRestriction__SWIG_0();
  public final static native long new_DeviceRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  public final static native long DeviceRestriction_getPreviewWhitelist(long jarg1, DeviceRestriction jarg1_);
  public final static native long DeviceRestriction_getPurchaseWhitelist(long jarg1, DeviceRestriction jarg1_);
  public final static native long DeviceRestriction_getWhitelist(long jarg1, DeviceRestriction jarg1_);
  public final static native long DeviceRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_DeviceRestriction(long jarg1);
  public final static native long new_DRMRestriction__SWIG_0();
  public final static native long new_DRMRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  /**
   * Two String getters, plus a map pointer that DRMRestriction wraps as a StringMap.
   */
  public final static native String DRMRestriction_getKnownProxyError(long jarg1, DRMRestriction jarg1_);
  public final static native String DRMRestriction_getOpenProxyError(long jarg1, DRMRestriction jarg1_);
  public final static native long DRMRestriction_getParameters(long jarg1, DRMRestriction jarg1_);
  public final static native long DRMRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_DRMRestriction(long jarg1);
  public final static native long new_FVODAccessTypesRestriction__SWIG_0();
  public final static native long new_FVODAccessTypesRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  public final static native long FVODAccessTypesRestriction_getAccessModes(long jarg1, FVODAccessTypesRestriction jarg1_);
  public final static native long FVODAccessTypesRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_FVODAccessTypesRestriction(long jarg1);
  public final static native long new_NHLRegionRestriction__SWIG_0();
  public final static native long new_NHLRegionRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  public final static native long NHLRegionRestriction_getCurrentRegions(long jarg1, NHLRegionRestriction jarg1_);
  public final static native long NHLRegionRestriction_getWhitelist(long jarg1, NHLRegionRestriction jarg1_);
  public final static native long NHLRegionRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_NHLRegionRestriction(long jarg1);
  public final static native long new_NetworkRecordingAllowedRestriction__SWIG_0();
  public final static native long new_NetworkRecordingAllowedRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  /**
   * Scalar results (boolean or int) come back directly with no wrapper, as in the
   * network-recording, PVR destruction, pause-resume and playback-time blocks.
   */
  public final static native boolean NetworkRecordingAllowedRestriction_getValue(long jarg1, NetworkRecordingAllowedRestriction jarg1_);
  public final static native long NetworkRecordingAllowedRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_NetworkRecordingAllowedRestriction(long jarg1);
  public final static native long new_PVRDestructionRestriction__SWIG_0();
  public final static native long new_PVRDestructionRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  public final static native int PVRDestructionRestriction_getDays(long jarg1, PVRDestructionRestriction jarg1_);
  public final static native long PVRDestructionRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_PVRDestructionRestriction(long jarg1);
  public final static native long new_PauseResumeLTVRestriction__SWIG_0();
  public final static native long new_PauseResumeLTVRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  public final static native boolean PauseResumeLTVRestriction_getValue(long jarg1, PauseResumeLTVRestriction jarg1_);
  public final static native long PauseResumeLTVRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_PauseResumeLTVRestriction(long jarg1);
  public final static native long new_PlaybackAllowedTimeRestriction__SWIG_0();
  public final static native long new_PlaybackAllowedTimeRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  public final static native int PlaybackAllowedTimeRestriction_getAllowedTimeSecs(long jarg1, PlaybackAllowedTimeRestriction jarg1_);
  public final static native long PlaybackAllowedTimeRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_PlaybackAllowedTimeRestriction(long jarg1);
  public final static native long new_TrickModesRestriction__SWIG_0();
  public final static native long new_TrickModesRestriction__SWIG_1(long jarg1, ContentRestriction jarg1_);
  /**
   * Returns a long pointer, so the result is a native object the caller must wrap.
   */
  public final static native long TrickModesRestriction_getModes(long jarg1, TrickModesRestriction jarg1_);
  public final static native long TrickModesRestriction_SWIGUpcast(long jarg1);
  public final static native void delete_TrickModesRestriction(long jarg1);
}
