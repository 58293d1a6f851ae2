/*
 * Wraps a callback object that lives behind a numeric handle, and routes its getters, setters and
 * callbacks through static entry points on MintVideoSearchJNI, passing the handle and the Java
 * object together. Getter/setter pairs read and write seven fields: four entity result sets, two
 * parameter definition vectors and one search result page. Each on...Succeeded and on...Failed
 * method forwards its outcome either to a plain entry point or, for subclasses, to a second
 * explicit one. The handle and an ownership flag are the shared state: the no-argument constructor
 * creates the object and connects this instance, delete() frees it only while owned, and the
 * ownership methods move that duty across.
 */
package com.alvavia.mint.console.framework.videosearch;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.result.Result;

public class SNRCallbackInterface {
  /**
   * True while this wrapper is responsible for freeing the object behind swigCPtr. delete() reads
   * it, and swigDirectorDisconnect and the two ownership methods rewrite it. It is protected, so
   * subclasses can see it, while the handle itself stays private.
   */
  protected boolean swigCMemOwn;
  /**
   * Handle of the object behind this wrapper. 0 means there is none, and delete() sets it to 0 so
   * that later deletes do nothing.
   */
  private long swigCPtr;

  /**
   * Adopts an existing handle and calls nothing else. With cMemoryOwn false the wrapper never
   * frees the object, which is the same (handle, false) form the getters below use for the objects
   * they return.
   */
  public SNRCallbackInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so it accepts null: getCPtr(null) returns 0 instead of throwing. Code outside this
   * class reads the private handle only through this method.
   */
  public static long getCPtr(SNRCallbackInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized because it can be called from user code and also from finalize(), possibly on
   * different threads. The check-and-clear below must not interleave, or the native delete could
   * run twice for one handle.
   */
  public synchronized void delete() {
    // A zero handle means the wrapper never had an object or was already deleted, and both cases
    // fall through with nothing to do.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete, so ownership is already gone if that call throws and a
        // retry will not free again.
        swigCMemOwn = false;
        MintVideoSearchJNI.delete_SNRCallbackInterface(swigCPtr);
      }
      // Zeroed whether or not it was owned. After delete(), the getters, setters and callbacks
      // pass 0, and a second delete() is a no-op.
      swigCPtr = 0;
    }
  }

  /**
   * Runs delete() when the collector reclaims the wrapper, so an owned object is freed even
   * without an explicit call. With the ownership flag false, it only zeros the handle.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Each getter reads a field of the object behind the handle and builds a new Java wrapper on
   * every call. Two calls therefore give distinct wrappers over the same data, and == between them
   * is false.
   */
  public EntityResultSet getEntityResultSet() {
    long cPtr = MintVideoSearchJNI.SNRCallbackInterface_entityResultSet_get(swigCPtr, this);
    // A zero handle maps to null. The wrapper is built with false, so, as with this class's
    // two-argument constructor, dropping it does not free the field's data.
    return (cPtr == 0) ? null : new EntityResultSet(cPtr, false);
  }

  /**
   * Uses the same pattern with ParameterDefinitionVector. Check the result for null before use,
   * since a zero handle comes back as null rather than as an empty vector.
   */
  public ParameterDefinitionVector getParameterDefinitionList() {
    long cPtr = MintVideoSearchJNI.SNRCallbackInterface_parameterDefinitionList_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ParameterDefinitionVector(cPtr, false);
  }

  public EntityResultSet getRecommendationsEntityResultSet() {
    long cPtr = MintVideoSearchJNI.SNRCallbackInterface_recommendationsEntityResultSet_get(swigCPtr, this);
    return (cPtr == 0) ? null : new EntityResultSet(cPtr, false);
  }

  /**
   * This result set is a separate field from entityResultSet and from the episodes set. It follows
   * the same new-wrapper and null rules.
   */
  public EntityResultSet getSearchContextualResultSet() {
    long cPtr = MintVideoSearchJNI.SNRCallbackInterface_searchContextualResultSet_get(swigCPtr, this);
    return (cPtr == 0) ? null : new EntityResultSet(cPtr, false);
  }

  public EntityResultSet getSearchEpisodesResultSet() {
    long cPtr = MintVideoSearchJNI.SNRCallbackInterface_searchEpisodesResultSet_get(swigCPtr, this);
    return (cPtr == 0) ? null : new EntityResultSet(cPtr, false);
  }

  public ParameterDefinitionVector getSearchParameterDefintions() {
    long cPtr = MintVideoSearchJNI.SNRCallbackInterface_searchParameterDefintions_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ParameterDefinitionVector(cPtr, false);
  }

  /**
   * The only getter returning a SearchResultPage, with the same null rule for a zero handle.
   */
  public SearchResultPage getSearchResultsPage() {
    long cPtr = MintVideoSearchJNI.SNRCallbackInterface_searchResultsPage_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SearchResultPage(cPtr, false);
  }

  // Callbacks call the native implementation directly for this class and the non-virtual one for subclasses.
  public void onGetRecentSearchesFailed(Result res) {
    // The test is on the exact runtime class, not instanceof. A plain SNRCallbackInterface takes
    // the first entry point. Any subclass takes the ...SwigExplicit... entry point, including one
    // that overrides this method and calls super, so that super call is not sent back through the
    // override.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecentSearchesFailed(swigCPtr, this, Result.getCPtr(res), res); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecentSearchesFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(res), res);
  }

  public void onGetRecentSearchesSucceeded(StringVector strResults) {
    // Results arrive as a StringVector from the core package. Its handle is taken with
    // StringVector.getCPtr, and the Java object goes along with it.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecentSearchesSucceeded(swigCPtr, this, StringVector.getCPtr(strResults), strResults); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecentSearchesSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, StringVector.getCPtr(strResults), strResults);
  }

  public void onGetRecommendationsByDateIntervalFailed(Result r) {
    // Failure callbacks take a Result and hand on both Result.getCPtr(r) and r itself, so the
    // callee receives the handle and the wrapper in one call.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsByDateIntervalFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsByDateIntervalFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsByDateIntervalSucceeded(EntityResultSet set) {
    // Success callbacks for recommendation and search requests pass an EntityResultSet. This
    // method calls no setter itself, so a subclass that wants to keep the set must store it in its
    // override.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsByDateIntervalSucceeded(swigCPtr, this, EntityResultSet.getCPtr(set), set); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsByDateIntervalSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, EntityResultSet.getCPtr(set), set);
  }

  /**
   * Content sources, contextual, genres and popular recommendations share a four-callback shape:
   * result failed and succeeded, plus parameter definitions failed and succeeded.
   */
  public void onGetRecommendationsContentSourcesFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContentSourcesFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContentSourcesFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsContentSourcesParameterDefinitionsFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsContentSourcesParameterDefinitionsSucceeded(ParameterDefinitionVector list) {
    // Parameter-definition success callbacks pass a ParameterDefinitionVector as handle plus
    // wrapper, in the same two-branch form as the rest.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsSucceeded(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContentSourcesParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list);
  }

  public void onGetRecommendationsContentSourcesSucceeded(EntityResultSet set) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContentSourcesSucceeded(swigCPtr, this, EntityResultSet.getCPtr(set), set); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContentSourcesSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, EntityResultSet.getCPtr(set), set);
  }

  public void onGetRecommendationsContextualFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContextualFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContextualFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsContextualParameterDefinitionsFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsContextualParameterDefinitionsSucceeded(ParameterDefinitionVector list) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsSucceeded(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContextualParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list);
  }

  public void onGetRecommendationsContextualSucceeded(EntityResultSet set) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContextualSucceeded(swigCPtr, this, EntityResultSet.getCPtr(set), set); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsContextualSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, EntityResultSet.getCPtr(set), set);
  }

  public void onGetRecommendationsFailed(Result r) {
    // General recommendations have only a failure and a success callback, with no
    // parameter-definition pair, unlike the four variants above.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsGenresFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsGenresFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsGenresFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsGenresParameterDefinitionsFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsGenresParameterDefinitionsSucceeded(ParameterDefinitionVector list) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsSucceeded(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsGenresParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list);
  }

  public void onGetRecommendationsGenresSucceeded(EntityResultSet set) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsGenresSucceeded(swigCPtr, this, EntityResultSet.getCPtr(set), set); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsGenresSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, EntityResultSet.getCPtr(set), set);
  }

  public void onGetRecommendationsPopularFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsPopularFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsPopularFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsPopularParameterDefinitionsFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetRecommendationsPopularParameterDefinitionsSucceeded(ParameterDefinitionVector list) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsSucceeded(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsPopularParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list);
  }

  public void onGetRecommendationsPopularSucceeded(EntityResultSet set) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsPopularSucceeded(swigCPtr, this, EntityResultSet.getCPtr(set), set); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsPopularSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, EntityResultSet.getCPtr(set), set);
  }

  public void onGetRecommendationsSucceeded(EntityResultSet set) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsSucceeded(swigCPtr, this, EntityResultSet.getCPtr(set), set); else MintVideoSearchJNI.SNRCallbackInterface_onGetRecommendationsSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, EntityResultSet.getCPtr(set), set);
  }

  public void onGetSearchContextualParameterDefinitionsFailed(Result r) {
    // Search contextual and episodes parameter definitions have both outcomes here. The results of
    // those searches arrive through the onSearchContextual... and onSearchEpisodes... callbacks
    // further down.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetSearchContextualParameterDefinitionsFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetSearchContextualParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetSearchContextualParameterDefinitionsSucceeded(ParameterDefinitionVector list) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetSearchContextualParameterDefinitionsSucceeded(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list); else MintVideoSearchJNI.SNRCallbackInterface_onGetSearchContextualParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list);
  }

  public void onGetSearchEpisodesParameterDefinitionsFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetSearchEpisodesParameterDefinitionsSucceeded(ParameterDefinitionVector list) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsSucceeded(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list); else MintVideoSearchJNI.SNRCallbackInterface_onGetSearchEpisodesParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list);
  }

  public void onGetSearchPageWithLocatorFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetSearchPageWithLocatorFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetSearchPageWithLocatorFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetSearchPageWithLocatorSucceeded(SearchResultPage page) {
    // Locator-based callbacks deliver a SearchResultPage rather than an EntityResultSet. There are
    // two such success paths: this one and onSearchWithLocatorSucceeded.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetSearchPageWithLocatorSucceeded(swigCPtr, this, SearchResultPage.getCPtr(page), page); else MintVideoSearchJNI.SNRCallbackInterface_onGetSearchPageWithLocatorSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, SearchResultPage.getCPtr(page), page);
  }

  public void onGetSearchParameterDefinitionsFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetSearchParameterDefinitionsFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onGetSearchParameterDefinitionsFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onGetSearchParameterDefinitionsSucceeded(ParameterDefinitionVector list) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onGetSearchParameterDefinitionsSucceeded(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list); else MintVideoSearchJNI.SNRCallbackInterface_onGetSearchParameterDefinitionsSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, ParameterDefinitionVector.getCPtr(list), list);
  }

  public void onSearchContextualFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onSearchContextualFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onSearchContextualFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onSearchContextualSucceeded(EntityResultSet set) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onSearchContextualSucceeded(swigCPtr, this, EntityResultSet.getCPtr(set), set); else MintVideoSearchJNI.SNRCallbackInterface_onSearchContextualSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, EntityResultSet.getCPtr(set), set);
  }

  public void onSearchEpisodesFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onSearchEpisodesFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onSearchEpisodesFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onSearchEpisodesSucceeded(EntityResultSet set) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onSearchEpisodesSucceeded(swigCPtr, this, EntityResultSet.getCPtr(set), set); else MintVideoSearchJNI.SNRCallbackInterface_onSearchEpisodesSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, EntityResultSet.getCPtr(set), set);
  }

  public void onSearchFailed(Result r) {
    // Each outcome has its own pair of entry points. Adding a callback therefore means adding both
    // the plain and the explicit entry point to MintVideoSearchJNI, plus a branch in this form.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onSearchFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onSearchFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onSearchSucceeded(EntityResultSet set) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onSearchSucceeded(swigCPtr, this, EntityResultSet.getCPtr(set), set); else MintVideoSearchJNI.SNRCallbackInterface_onSearchSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, EntityResultSet.getCPtr(set), set);
  }

  public void onSearchWithLocatorFailed(Result r) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onSearchWithLocatorFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onSearchWithLocatorFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onSearchWithLocatorSucceeded(SearchResultPage page) {
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onSearchWithLocatorSucceeded(swigCPtr, this, SearchResultPage.getCPtr(page), page); else MintVideoSearchJNI.SNRCallbackInterface_onSearchWithLocatorSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this, SearchResultPage.getCPtr(page), page);
  }

  public void onStoreRecentSearchFailed(Result r) {
    // Storing a recent search reports only success or failure, while retrieving recent searches
    // returns strings through onGetRecentSearchesSucceeded.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onStoreRecentSearchFailed(swigCPtr, this, Result.getCPtr(r), r); else MintVideoSearchJNI.SNRCallbackInterface_onStoreRecentSearchFailedSwigExplicitSNRCallbackInterface(swigCPtr, this, Result.getCPtr(r), r);
  }

  public void onStoreRecentSearchSucceeded() {
    // The only callback without an argument, so both branches pass just the handle and this.
    if (getClass() == SNRCallbackInterface.class) MintVideoSearchJNI.SNRCallbackInterface_onStoreRecentSearchSucceeded(swigCPtr, this); else MintVideoSearchJNI.SNRCallbackInterface_onStoreRecentSearchSucceededSwigExplicitSNRCallbackInterface(swigCPtr, this);
  }

  public void setEntityResultSet(EntityResultSet value) {
    // Setters write the field on the object behind the handle, passing
    // EntityResultSet.getCPtr(value) together with value. No null check is made here.
    MintVideoSearchJNI.SNRCallbackInterface_entityResultSet_set(swigCPtr, this, EntityResultSet.getCPtr(value), value);
  }

  public void setParameterDefinitionList(ParameterDefinitionVector value) {
    MintVideoSearchJNI.SNRCallbackInterface_parameterDefinitionList_set(swigCPtr, this, ParameterDefinitionVector.getCPtr(value), value);
  }

  public void setRecommendationsEntityResultSet(EntityResultSet value) {
    MintVideoSearchJNI.SNRCallbackInterface_recommendationsEntityResultSet_set(swigCPtr, this, EntityResultSet.getCPtr(value), value);
  }

  public void setSearchContextualResultSet(EntityResultSet value) {
    MintVideoSearchJNI.SNRCallbackInterface_searchContextualResultSet_set(swigCPtr, this, EntityResultSet.getCPtr(value), value);
  }

  public void setSearchEpisodesResultSet(EntityResultSet value) {
    MintVideoSearchJNI.SNRCallbackInterface_searchEpisodesResultSet_set(swigCPtr, this, EntityResultSet.getCPtr(value), value);
  }

  public void setSearchParameterDefintions(ParameterDefinitionVector value) {
    // Pairs with getSearchParameterDefintions, and both use the same spelling of the field.
    MintVideoSearchJNI.SNRCallbackInterface_searchParameterDefintions_set(swigCPtr, this, ParameterDefinitionVector.getCPtr(value), value);
  }

  public void setSearchResultsPage(SearchResultPage value) {
    // The only setter taking a SearchResultPage. A later getSearchResultsPage call returns a fresh
    // wrapper, not value itself.
    MintVideoSearchJNI.SNRCallbackInterface_searchResultsPage_set(swigCPtr, this, SearchResultPage.getCPtr(value), value);
  }

  /**
   * Clears ownership first, so the delete() that follows only zeros the handle and does not call
   * the native delete.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // The local flag and the native side are updated together. With false, delete() and finalize()
    // stop freeing the object, so some other owner must free it.
    swigCMemOwn = false;
    MintVideoSearchJNI.SNRCallbackInterface_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // The reverse of swigReleaseOwnership: afterwards, delete() or finalize() frees the object, so
    // make sure nothing else will free the same handle.
    swigCMemOwn = true;
    MintVideoSearchJNI.SNRCallbackInterface_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates a new object and owns it. Subclass instances built this way are what make getClass()
   * differ from SNRCallbackInterface.class in the callbacks.
   */
  public SNRCallbackInterface() {
    this(MintVideoSearchJNI.new_SNRCallbackInterface(), true);
    // Must follow this(...), because it needs swigCPtr and swigCMemOwn already set. It registers
    // this Java instance with the new object, passing the ownership flag (true here) and a final
    // true.
    MintVideoSearchJNI.SNRCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
