/*
 * Declares the Java side of a native search and recommendation interface, and the bridge that
 * native code uses to call back into Java. Each native method receives an object's native address
 * as a long, mostly followed by its Java wrapper. Synchronous calls write their results into an
 * output object the caller supplies, and asynchronous begin calls take an SNRCallbackInterface
 * instead. For asynchronous calls, native code enters one of the static SwigDirector methods,
 * which wraps the address it passes in a new Java object and invokes the matching instance method
 * on the callback. A static initializer calls swig_module_init once, when the class is first
 * initialized, so the native library must already be loaded by then.
 */
package com.alvavia.mint.console.framework.videosearch;

import com.alvavia.mint.console.framework.assets.Asset;
import com.alvavia.mint.console.framework.core.ByteVector;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.epg.Channel;
import com.alvavia.mint.console.framework.epg.ProgramBrief;
import com.alvavia.mint.console.framework.epg.RecommendedGenre;
import com.alvavia.mint.console.framework.pvr.RecordingDetails;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.EntityIdentifier;

/**
 * Every member is static, and nothing in this class creates an instance of it. Callers reach
 * native code only through these methods, and native code reaches Java only through the
 * SwigDirector methods below.
 */
public class MintVideoSearchJNI {














  /**
   * Writes the item at the given index into the Asset the caller passes in and returns a boolean,
   * so the caller creates the Asset first and checks the return value before reading it. The index
   * is a BigInteger, not an int or long; a Java long index i is passed as BigInteger.valueOf(i).
   */
  public final static native boolean EntityResultSet_getAsset(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, long jarg3, Asset jarg3_);
  /**
   * Uses the same index, output object and boolean shape as getAsset, but writes into a Channel.
   */
  public final static native boolean EntityResultSet_getChannel(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, long jarg3, Channel jarg3_);

  /**
   * getGenre, getProgramBrief and getRecording follow the same pattern as getAsset, each writing
   * into its own output type. The caller must pass a wrapper of the matching type for each getter.
   */
  public final static native boolean EntityResultSet_getGenre(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, long jarg3, RecommendedGenre jarg3_);
  public final static native boolean EntityResultSet_getProgramBrief(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, long jarg3, ProgramBrief jarg3_);
  public final static native boolean EntityResultSet_getRecording(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, long jarg3, RecordingDetails jarg3_);
  /**
   * Returns the item collection as a raw long, not as a wrapper. Only the queried set gets a
   * wrapper argument, so the caller must wrap the returned address before using it from Java.
   */
  public final static native long EntityResultSet_getResultItems(long jarg1, EntityResultSet jarg1_);
  /**
   * The count comes back as a signed Java long, while the getters above take BigInteger indexes.
   * Turning a count into an index bound therefore needs BigInteger.valueOf, for example when
   * comparing an index against the count before calling getAsset.
   */
  public final static native long EntityResultSet_getTotalResultCount(long jarg1, EntityResultSet jarg1_);
  /**
   * Takes a Locator's address and wrapper and returns a plain boolean. Code can test a Locator
   * this way before passing it to getSearchPageWithLocator, writeTo or readFrom.
   */
  public final static native boolean Locator_isNull(long jarg1, Locator jarg1_);






  /**
   * The vector methods that follow act like a growable list. add appends an element given as an
   * address-and-wrapper pair, while get and set take an int index even though size and capacity
   * return a long. A loop such as for (int i = 0; i < size; i++) compiles because the int is
   * widened for the comparison. Passing the size itself back as an index needs an explicit cast to
   * int.
   */
  public final static native void ParameterDefinitionVector_add(long jarg1, ParameterDefinitionVector jarg1_, long jarg2, ParameterDefinition jarg2_);
  /**
   * Capacity is reported separately from size, as a long. Together with reserve below, it lets a
   * caller check or preallocate room before a run of add calls.
   */
  public final static native long ParameterDefinitionVector_capacity(long jarg1, ParameterDefinitionVector jarg1_);
  public final static native void ParameterDefinitionVector_clear(long jarg1, ParameterDefinitionVector jarg1_);
  /**
   * Returns the element at the int index as a raw address with no wrapper. The caller builds a
   * ParameterDefinition wrapper around the returned long if it needs Java-side access.
   */
  public final static native long ParameterDefinitionVector_get(long jarg1, ParameterDefinitionVector jarg1_, int jarg2);
  public final static native boolean ParameterDefinitionVector_isEmpty(long jarg1, ParameterDefinitionVector jarg1_);
  /**
   * The requested capacity is a long, although get and set address elements with an int. Reserving
   * more than Integer.MAX_VALUE elements would leave some of them beyond what those two methods
   * can index.
   */
  public final static native void ParameterDefinitionVector_reserve(long jarg1, ParameterDefinitionVector jarg1_, long jarg2);
  /**
   * Replaces the element at the int index. The new value is given as an address and wrapper pair,
   * in the same way add receives it.
   */
  public final static native void ParameterDefinitionVector_set(long jarg1, ParameterDefinitionVector jarg1_, int jarg2, long jarg3, ParameterDefinition jarg3_);
  public final static native long ParameterDefinitionVector_size(long jarg1, ParameterDefinitionVector jarg1_);
  /**
   * The default value comes back directly as a Java String. The array-shaped accessors below
   * return raw addresses instead.
   */
  public final static native String ParameterDefinition_getDefault(long jarg1, ParameterDefinition jarg1_);
  /**
   * Returns an address rather than a Java collection, parallel to the StringVector argument that
   * new_ParameterDefinition__SWIG_1 accepts. The caller wraps the address before reading it.
   */
  public final static native long ParameterDefinition_getDefaultsArray(long jarg1, ParameterDefinition jarg1_);
  public final static native String ParameterDefinition_getName(long jarg1, ParameterDefinition jarg1_);
  /**
   * The value list also comes back as a raw address that the caller must wrap before reading.
   */
  public final static native long ParameterDefinition_getValueList(long jarg1, ParameterDefinition jarg1_);
  /**
   * These two boolean flags, together with the name and defaults above, are the parts of a
   * definition that the constructors below accept.
   */
  public final static native boolean ParameterDefinition_isArray(long jarg1, ParameterDefinition jarg1_);
  public final static native boolean ParameterDefinition_isOptional(long jarg1, ParameterDefinition jarg1_);
  /**
   * Adds one value under a name, with both passed as Java Strings.
   */
  public final static native void Parameters_addParameter(long jarg1, Parameters jarg1_, String jarg2, String jarg3);
  /**
   * Adds several values under one name in a single call, taking a StringVector as an
   * address-and-wrapper pair instead of a single String.
   */
  public final static native void Parameters_addParameters(long jarg1, Parameters jarg1_, String jarg2, long jarg3, StringVector jarg3_);
  /**
   * Clears a Parameters object so the same native object can be reused for another request.
   * Without this, values added for an earlier call remain in it.
   */
  public final static native void Parameters_clear(long jarg1, Parameters jarg1_);
  /**
   * Unlike most natives here, this takes the Java callback object first and the native address
   * second, followed by a boolean that selects the ownership direction for the pair.
   */
  public final static native void SNRCallbackInterface_change_ownership(SNRCallbackInterface jarg1, long jarg2, boolean jarg3);
  /**
   * Binds a Java callback object to the native object at cptr. The mem_own and weak_global flags
   * are passed as given, and this must happen before native code can route callbacks to the object
   * through the SwigDirector methods.
   */
  public final static native void SNRCallbackInterface_director_connect(SNRCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Reads a result-set field stored on the native callback object and returns its address as a raw
   * long. The setter below writes the same field from an address-and-wrapper pair.
   */
  public final static native long SNRCallbackInterface_entityResultSet_get(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void SNRCallbackInterface_entityResultSet_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  /**
   * From here, every callback has two natives with identical arguments: a plain form, and a form
   * ending in SwigExplicitSNRCallbackInterface. The suffixed form runs the base callback behaviour
   * directly rather than dispatching back into a Java override, so a Java override that calls its
   * superclass goes through it and avoids looping back into itself.
   */
  public final static native void SNRCallbackInterface_onGetRecentSearchesFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecentSearchesFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * The success callback for recent searches carries a StringVector. Most other success callbacks
   * carry an EntityResultSet, a ParameterDefinitionVector or a SearchResultPage, and every failure
   * callback carries a Result.
   */
  public final static native void SNRCallbackInterface_onGetRecentSearchesSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, StringVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecentSearchesSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, StringVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsByDateIntervalFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsByDateIntervalFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * For date-interval recommendations, a success callback receives an EntityResultSet, the same
   * output type that getRecommendationsByDateInterval fills synchronously.
   */
  public final static native void SNRCallbackInterface_onGetRecommendationsByDateIntervalSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsByDateIntervalSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContentSourcesFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContentSourcesFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Each group whose name ends in ParameterDefinitions reports success with a
   * ParameterDefinitionVector. This mirrors the synchronous getters of the same names, which fill
   * a vector supplied by the caller.
   */
  public final static native void SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContentSourcesSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContentSourcesSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContextualFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContextualFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContextualSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsContextualSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsGenresFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsGenresFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsGenresSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsGenresSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsPopularFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsPopularFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsPopularSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsPopularSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetRecommendationsSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchContextualParameterDefinitionsFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchContextualParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchContextualParameterDefinitionsSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchContextualParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchPageWithLocatorFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchPageWithLocatorFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Both locator-based searches report success with a SearchResultPage rather than an
   * EntityResultSet. The page's getNext, getPrevious and getSelf methods then yield further
   * addresses for paging.
   */
  public final static native void SNRCallbackInterface_onGetSearchPageWithLocatorSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, SearchResultPage jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchPageWithLocatorSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, SearchResultPage jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchParameterDefinitionsFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchParameterDefinitionsSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onGetSearchParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native void SNRCallbackInterface_onSearchContextualFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onSearchContextualFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onSearchContextualSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onSearchContextualSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onSearchEpisodesFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onSearchEpisodesFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onSearchEpisodesSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onSearchEpisodesSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onSearchFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onSearchFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onSearchSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onSearchSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native void SNRCallbackInterface_onSearchWithLocatorFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onSearchWithLocatorFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onSearchWithLocatorSucceeded(long jarg1, SNRCallbackInterface jarg1_, long jarg2, SearchResultPage jarg2_);
  public final static native void SNRCallbackInterface_onSearchWithLocatorSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, SearchResultPage jarg2_);
  public final static native void SNRCallbackInterface_onStoreRecentSearchFailed(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SNRCallbackInterface_onStoreRecentSearchFailedSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * This success callback is the only one that carries no payload; it passes just the callback's
   * own address and wrapper.
   */
  public final static native void SNRCallbackInterface_onStoreRecentSearchSucceeded(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void SNRCallbackInterface_onStoreRecentSearchSucceededSwigExplicitSNRCallbackInterface(long jarg1, SNRCallbackInterface jarg1_);
  /**
   * Reads the definition-list field kept on the native callback object, returned as a raw address.
   * A Java wrapper has to be built around it before use.
   */
  public final static native long SNRCallbackInterface_parameterDefinitionList_get(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void SNRCallbackInterface_parameterDefinitionList_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native long SNRCallbackInterface_recommendationsEntityResultSet_get(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void SNRCallbackInterface_recommendationsEntityResultSet_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native long SNRCallbackInterface_searchContextualResultSet_get(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void SNRCallbackInterface_searchContextualResultSet_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native long SNRCallbackInterface_searchEpisodesResultSet_get(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void SNRCallbackInterface_searchEpisodesResultSet_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_);
  /**
   * The field name is spelled searchParameterDefintions exactly as declared. Any call site must
   * use this spelling, or the method will not resolve.
   */
  public final static native long SNRCallbackInterface_searchParameterDefintions_get(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void SNRCallbackInterface_searchParameterDefintions_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_);
  public final static native long SNRCallbackInterface_searchResultsPage_get(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void SNRCallbackInterface_searchResultsPage_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, SearchResultPage jarg2_);
  /**
   * Converts a SearchParameters address into the address of its native base type. The result can
   * differ from the input, so calls declared on the base type must receive the converted value
   * rather than the original.
   */
  public final static native long SearchParameters_SWIGUpcast(long jarg1);

  /**
   * Resets the search parameters so a single native object can be reused for successive searches.
   */
  public final static native void SearchParameters_clear(long jarg1, SearchParameters jarg1_);
  /**
   * Sets the search text from a Java String. The String is passed directly, with no wrapper.
   */
  public final static native void SearchParameters_setText(long jarg1, SearchParameters jarg1_, String jarg2);

  /**
   * Performs the same kind of base-type address conversion for SearchResultPage.
   */
  public final static native long SearchResultPage_SWIGUpcast(long jarg1);
  /**
   * getNext, getPrevious and getSelf each return a raw long address, not a wrapper. The caller
   * wraps it before passing it to a method that expects an address-and-wrapper pair, such as
   * getSearchPageWithLocator.
   */
  public final static native long SearchResultPage_getNext(long jarg1, SearchResultPage jarg1_);
  public final static native long SearchResultPage_getPrevious(long jarg1, SearchResultPage jarg1_);
  public final static native long SearchResultPage_getSelf(long jarg1, SearchResultPage jarg1_);






  /**
   * Native code enters this bridge when a recent-searches request fails. The bridge wraps the
   * address it receives in a new Result and calls the instance method on jself, so a Java override
   * of that method runs. Each call constructs a fresh wrapper, so two deliveries never produce the
   * same Java object even when they carry the same address.
   */
  public static void SwigDirector_SNRCallbackInterface_onGetRecentSearchesFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecentSearchesFailed(new Result(result, false));
  }

  /**
   * For a successful recent-searches request, the bridge wraps the list address in a new
   * StringVector, passing false as every bridge here does, and hands it to the callback.
   */
  public static void SwigDirector_SNRCallbackInterface_onGetRecentSearchesSucceeded(SNRCallbackInterface jself, long list) {
    jself.onGetRecentSearchesSucceeded(new StringVector(list, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsByDateIntervalFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsByDateIntervalFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsByDateIntervalSucceeded(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsByDateIntervalSucceeded(new EntityResultSet(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsContentSourcesFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsContentSourcesFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsContentSourcesParameterDefinitionsFailed(new Result(result, false));
  }

  /**
   * Bridges for definitions-related success wrap the incoming address in a new
   * ParameterDefinitionVector. The long argument is named parameterDefinitions here, and result
   * elsewhere.
   */
  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsSucceeded(SNRCallbackInterface jself, long parameterDefinitions) {
    jself.onGetRecommendationsContentSourcesParameterDefinitionsSucceeded(new ParameterDefinitionVector(parameterDefinitions, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsContentSourcesSucceeded(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsContentSourcesSucceeded(new EntityResultSet(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsContextualFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsContextualFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsContextualParameterDefinitionsFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsSucceeded(SNRCallbackInterface jself, long parameterDefinitions) {
    jself.onGetRecommendationsContextualParameterDefinitionsSucceeded(new ParameterDefinitionVector(parameterDefinitions, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsContextualSucceeded(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsContextualSucceeded(new EntityResultSet(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsGenresFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsGenresFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsGenresParameterDefinitionsFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsSucceeded(SNRCallbackInterface jself, long parameterDefinitions) {
    jself.onGetRecommendationsGenresParameterDefinitionsSucceeded(new ParameterDefinitionVector(parameterDefinitions, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsGenresSucceeded(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsGenresSucceeded(new EntityResultSet(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsPopularFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsPopularFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsFailed(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsPopularParameterDefinitionsFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsSucceeded(SNRCallbackInterface jself, long parameterDefinitions) {
    jself.onGetRecommendationsPopularParameterDefinitionsSucceeded(new ParameterDefinitionVector(parameterDefinitions, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsPopularSucceeded(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsPopularSucceeded(new EntityResultSet(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetRecommendationsSucceeded(SNRCallbackInterface jself, long result) {
    jself.onGetRecommendationsSucceeded(new EntityResultSet(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetSearchContextualParameterDefinitionsFailed(SNRCallbackInterface jself, long result) {
    jself.onGetSearchContextualParameterDefinitionsFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetSearchContextualParameterDefinitionsSucceeded(SNRCallbackInterface jself, long parameterDefinitions) {
    jself.onGetSearchContextualParameterDefinitionsSucceeded(new ParameterDefinitionVector(parameterDefinitions, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsFailed(SNRCallbackInterface jself, long result) {
    jself.onGetSearchEpisodesParameterDefinitionsFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsSucceeded(SNRCallbackInterface jself, long parameterDefinitions) {
    jself.onGetSearchEpisodesParameterDefinitionsSucceeded(new ParameterDefinitionVector(parameterDefinitions, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetSearchPageWithLocatorFailed(SNRCallbackInterface jself, long result) {
    jself.onGetSearchPageWithLocatorFailed(new Result(result, false));
  }

  /**
   * Locator-based success bridges wrap the address in a new SearchResultPage rather than an
   * EntityResultSet, matching the payload of the instance method they call.
   */
  public static void SwigDirector_SNRCallbackInterface_onGetSearchPageWithLocatorSucceeded(SNRCallbackInterface jself, long result) {
    jself.onGetSearchPageWithLocatorSucceeded(new SearchResultPage(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetSearchParameterDefinitionsFailed(SNRCallbackInterface jself, long result) {
    jself.onGetSearchParameterDefinitionsFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onGetSearchParameterDefinitionsSucceeded(SNRCallbackInterface jself, long parameterDefinitions) {
    jself.onGetSearchParameterDefinitionsSucceeded(new ParameterDefinitionVector(parameterDefinitions, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onSearchContextualFailed(SNRCallbackInterface jself, long result) {
    jself.onSearchContextualFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onSearchContextualSucceeded(SNRCallbackInterface jself, long result) {
    jself.onSearchContextualSucceeded(new EntityResultSet(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onSearchEpisodesFailed(SNRCallbackInterface jself, long result) {
    jself.onSearchEpisodesFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onSearchEpisodesSucceeded(SNRCallbackInterface jself, long result) {
    jself.onSearchEpisodesSucceeded(new EntityResultSet(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onSearchFailed(SNRCallbackInterface jself, long result) {
    jself.onSearchFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onSearchSucceeded(SNRCallbackInterface jself, long result) {
    jself.onSearchSucceeded(new EntityResultSet(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onSearchWithLocatorFailed(SNRCallbackInterface jself, long result) {
    jself.onSearchWithLocatorFailed(new Result(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onSearchWithLocatorSucceeded(SNRCallbackInterface jself, long result) {
    jself.onSearchWithLocatorSucceeded(new SearchResultPage(result, false));
  }

  public static void SwigDirector_SNRCallbackInterface_onStoreRecentSearchFailed(SNRCallbackInterface jself, long result) {
    jself.onStoreRecentSearchFailed(new Result(result, false));
  }

  /**
   * This is the only bridge with no address argument. It forwards to the parameterless success
   * method, so no wrapper is created for it.
   */
  public static void SwigDirector_SNRCallbackInterface_onStoreRecentSearchSucceeded(SNRCallbackInterface jself) {
    jself.onStoreRecentSearchSucceeded();
  }








  /**
   * The begin methods return void and report only through the callback's paired Succeeded or
   * Failed methods. The callback object therefore has to stay reachable on the Java side until one
   * of them has run.
   */
  public final static native void beginGetRecentSearches(long jarg1, SNRCallbackInterface jarg1_);

  /**
   * The three date-interval overloads differ only in trailing arguments: the first passes an
   * EntityIdentifier and a String, the second only the identifier, and the third neither. Unlike
   * beginGetRecommendations, two BigIntegers come before the callback here. Swapping the argument
   * order between the two families compiles only if the types happen to line up, and then it
   * silently passes the wrong values.
   */
  public final static native void beginGetRecommendationsByDateInterval__SWIG_0(java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, SNRCallbackInterface jarg3_, java.math.BigInteger jarg4, java.math.BigInteger jarg5, long jarg6, EntityIdentifier jarg6_, String jarg7);
  public final static native void beginGetRecommendationsByDateInterval__SWIG_1(java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, SNRCallbackInterface jarg3_, java.math.BigInteger jarg4, java.math.BigInteger jarg5, long jarg6, EntityIdentifier jarg6_);
  public final static native void beginGetRecommendationsByDateInterval__SWIG_2(java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, SNRCallbackInterface jarg3_, java.math.BigInteger jarg4, java.math.BigInteger jarg5);
  /**
   * Each Parameters-driven begin call takes the Parameters pair first and the callback second. A
   * Parameters object built with addParameter and addParameters is passed the same way to all of
   * them.
   */
  public final static native void beginGetRecommendationsContentSources(long jarg1, Parameters jarg1_, long jarg2, SNRCallbackInterface jarg2_);
  /**
   * The ParameterDefinitions begin calls take only the callback. The definitions they deliver
   * describe the parameters that the related Parameters-driven call accepts.
   */
  public final static native void beginGetRecommendationsContentSourcesParameterDefinitions(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void beginGetRecommendationsContextual(long jarg1, Parameters jarg1_, long jarg2, SNRCallbackInterface jarg2_);
  public final static native void beginGetRecommendationsContextualParameterDefinitions(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void beginGetRecommendationsGenres(long jarg1, Parameters jarg1_, long jarg2, SNRCallbackInterface jarg2_);
  public final static native void beginGetRecommendationsGenresParameterDefinitions(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void beginGetRecommendationsPopular(long jarg1, Parameters jarg1_, long jarg2, SNRCallbackInterface jarg2_);
  public final static native void beginGetRecommendationsPopularParameterDefinitions(long jarg1, SNRCallbackInterface jarg1_);
  /**
   * getRecommendations has three overloads that drop trailing arguments in the same way as the
   * date-interval ones, but here the callback comes first. For example, __SWIG_2 takes only the
   * callback and two BigIntegers.
   */
  public final static native void beginGetRecommendations__SWIG_0(long jarg1, SNRCallbackInterface jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, EntityIdentifier jarg4_, String jarg5);
  public final static native void beginGetRecommendations__SWIG_1(long jarg1, SNRCallbackInterface jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, EntityIdentifier jarg4_);
  public final static native void beginGetRecommendations__SWIG_2(long jarg1, SNRCallbackInterface jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3);
  public final static native void beginGetSearchContextualParameterDefinitions(long jarg1, SNRCallbackInterface jarg1_);
  public final static native void beginGetSearchEpisodesParameterDefinitions(long jarg1, SNRCallbackInterface jarg1_);
  /**
   * The Locator comes first and the callback second. Any page address taken from a
   * SearchResultPage must be wrapped as a Locator before it is passed here.
   */
  public final static native void beginGetSearchPageWithLocator(long jarg1, Locator jarg1_, long jarg2, SNRCallbackInterface jarg2_);
  public final static native void beginGetSearchParameterDefinitions(long jarg1, SNRCallbackInterface jarg1_);
  /**
   * The two BigInteger arguments sit between the parameters and the callback, and the same order
   * is used by the synchronous search below.
   */
  public final static native void beginSearch(long jarg1, SearchParameters jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, SNRCallbackInterface jarg4_);
  public final static native void beginSearchContextual(long jarg1, Parameters jarg1_, long jarg2, SNRCallbackInterface jarg2_);
  public final static native void beginSearchEpisodes(long jarg1, Parameters jarg1_, long jarg2, SNRCallbackInterface jarg2_);
  /**
   * Takes a single BigInteger, where beginSearch takes two. Success arrives as a SearchResultPage
   * instead of an EntityResultSet.
   */
  public final static native void beginSearchWithLocator(long jarg1, SearchParameters jarg1_, java.math.BigInteger jarg2, long jarg3, SNRCallbackInterface jarg3_);
  /**
   * The search text is passed as a plain Java String, with no wrapper. Only the callback is passed
   * as an address-and-wrapper pair.
   */
  public final static native void beginStoreRecentSearch(String jarg1, long jarg2, SNRCallbackInterface jarg2_);

  /**
   * The delete methods take a bare address with no wrapper argument, so the Java wrapper is not
   * involved in the call. Keeping a wrapper from reusing an address after it has been passed here
   * is the caller's job.
   */
  public final static native void delete_EntityResultSet(long jarg1);

  public final static native void delete_Locator(long jarg1);
  public final static native void delete_ParameterDefinition(long jarg1);
  public final static native void delete_ParameterDefinitionVector(long jarg1);
  public final static native void delete_Parameters(long jarg1);
  public final static native void delete_SNRCallbackInterface(long jarg1);
  public final static native void delete_SearchParameters(long jarg1);
  public final static native void delete_SearchResultPage(long jarg1);
  /**
   * The synchronous methods from here on each return a long and write their data into the output
   * object passed in, the same kind of object the matching begin call hands to its success
   * callback. The returned long is the outcome, and the caller has to interpret it.
   */
  public final static native long getRecentSearches(long jarg1, StringVector jarg1_);
  /**
   * Synchronous twin of beginGetRecommendationsByDateInterval. The output EntityResultSet replaces
   * the callback and takes its position after the two leading BigIntegers, and the three overloads
   * again differ only in trailing arguments.
   */
  public final static native long getRecommendationsByDateInterval__SWIG_0(java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, EntityResultSet jarg3_, java.math.BigInteger jarg4, java.math.BigInteger jarg5, long jarg6, EntityIdentifier jarg6_, String jarg7);
  public final static native long getRecommendationsByDateInterval__SWIG_1(java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, EntityResultSet jarg3_, java.math.BigInteger jarg4, java.math.BigInteger jarg5, long jarg6, EntityIdentifier jarg6_);
  public final static native long getRecommendationsByDateInterval__SWIG_2(java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, EntityResultSet jarg3_, java.math.BigInteger jarg4, java.math.BigInteger jarg5);
  /**
   * The Parameters-driven synchronous calls take the Parameters pair first and the output
   * EntityResultSet second, in the same order the begin variants use for Parameters and the
   * callback.
   */
  public final static native long getRecommendationsContentSources(long jarg1, Parameters jarg1_, long jarg2, EntityResultSet jarg2_);
  /**
   * Fills the caller's ParameterDefinitionVector. Clearing the vector beforehand is the caller's
   * decision, since nothing here clears it.
   */
  public final static native long getRecommendationsContentSourcesParameterDefinitions(long jarg1, ParameterDefinitionVector jarg1_);
  public final static native long getRecommendationsContextual(long jarg1, Parameters jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native long getRecommendationsContextualParameterDefinitions(long jarg1, ParameterDefinitionVector jarg1_);
  public final static native long getRecommendationsGenres(long jarg1, Parameters jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native long getRecommendationsGenresParameterDefinitions(long jarg1, ParameterDefinitionVector jarg1_);
  public final static native long getRecommendationsPopular(long jarg1, Parameters jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native long getRecommendationsPopularParameterDefinitions(long jarg1, ParameterDefinitionVector jarg1_);
  /**
   * Synchronous twin of beginGetRecommendations, with the output set first. The overloads drop the
   * String, and then the identifier, in the same way.
   */
  public final static native long getRecommendations__SWIG_0(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, EntityIdentifier jarg4_, String jarg5);
  public final static native long getRecommendations__SWIG_1(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, EntityIdentifier jarg4_);
  public final static native long getRecommendations__SWIG_2(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3);
  public final static native long getSearchContextualParameterDefinitions(long jarg1, ParameterDefinitionVector jarg1_);
  public final static native long getSearchEpisodesParameterDefinitions(long jarg1, ParameterDefinitionVector jarg1_);
  /**
   * Writes the page addressed by the Locator into the caller's SearchResultPage, which can then
   * supply the next or previous address.
   */
  public final static native long getSearchPageWithLocator(long jarg1, Locator jarg1_, long jarg2, SearchResultPage jarg2_);
  public final static native long getSearchParameterDefinitions(long jarg1, ParameterDefinitionVector jarg1_);
  /**
   * The new methods return the address of a freshly created native object as a long. The caller
   * must wrap it, and later pass the same long to the matching delete method.
   */
  public final static native long new_EntityResultSet();

  public final static native long new_Locator();
  /**
   * There are two vector constructors. __SWIG_0 takes no argument, and __SWIG_1 takes one long
   * whose meaning is decided on the native side.
   */
  public final static native long new_ParameterDefinitionVector__SWIG_0();
  public final static native long new_ParameterDefinitionVector__SWIG_1(long jarg1);
  public final static native long new_ParameterDefinition__SWIG_0();
  /**
   * Builds a definition with a name, a StringVector, two booleans and a second StringVector. The
   * other constructor below takes a String where this one takes the first StringVector,
   * paralleling getDefault and getDefaultsArray.
   */
  public final static native long new_ParameterDefinition__SWIG_1(String jarg1, long jarg2, StringVector jarg2_, boolean jarg3, boolean jarg4, long jarg5, StringVector jarg5_);
  /**
   * Takes a single String as its second argument instead of a StringVector; otherwise it has the
   * same shape as the constructor above.
   */
  public final static native long new_ParameterDefinition__SWIG_2(String jarg1, String jarg2, boolean jarg3, boolean jarg4, long jarg5, StringVector jarg5_);
  public final static native long new_Parameters();
  /**
   * Creates the native callback object. A Java subclass is then bound to it through
   * SNRCallbackInterface_director_connect so that native callbacks reach its overrides.
   */
  public final static native long new_SNRCallbackInterface();
  public final static native long new_SearchParameters();
  public final static native long new_SearchResultPage();
  /**
   * Reads a Locator from the bytes held in a ByteVector and returns a boolean, which the caller
   * should check before using the Locator.
   */
  public final static native boolean readFrom(long jarg1, Locator jarg1_, long jarg2, ByteVector jarg2_);
  /**
   * Synchronous twin of beginSearch, with the output EntityResultSet in place of the callback
   * after the two BigIntegers.
   */
  public final static native long search(long jarg1, SearchParameters jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, EntityResultSet jarg4_);
  public final static native long searchContextual(long jarg1, Parameters jarg1_, long jarg2, EntityResultSet jarg2_);
  public final static native long searchEpisodes(long jarg1, Parameters jarg1_, long jarg2, EntityResultSet jarg2_);
  /**
   * Synchronous twin of beginSearchWithLocator. The single BigInteger comes before the output
   * SearchResultPage.
   */
  public final static native long searchWithLocator(long jarg1, SearchParameters jarg1_, java.math.BigInteger jarg2, long jarg3, SearchResultPage jarg3_);
  /**
   * Takes only a Java String and returns a long, with no output object, unlike every other
   * synchronous call here.
   */
  public final static native long storeRecentSearch(String jarg1);

  /**
   * This is the only private member. It is called solely from the static initializer below, so it
   * runs once per class initialization.
   */
  private final static native void swig_module_init();

  /**
   * Writes a Locator into a ByteVector and returns nothing. The bytes it writes are what readFrom
   * takes back as input.
   */
  public final static native void writeTo(long jarg1, Locator jarg1_, long jarg2, ByteVector jarg2_);



  static {
    // This runs when the class is first initialized, before any other member is used. If no loaded
    // library supplies the native method, the UnsatisfiedLinkError propagates out of class
    // initialization, and later uses of the class fail with NoClassDefFoundError.
    swig_module_init();
  }
}
