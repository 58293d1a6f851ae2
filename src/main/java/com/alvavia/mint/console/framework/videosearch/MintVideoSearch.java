/*
 * Static entry points to the native video search and recommendation calls. Nearly every operation
 * comes in two forms. The blocking form fills a caller-supplied EntityResultSet, SearchResultPage,
 * ParameterDefinitionVector or StringVector and returns an owning Result. The begin-prefixed form
 * returns nothing and hands an SNRCallbackInterface to native code instead. Each Parameters-taking
 * query has a matching definitions call that fills a ParameterDefinitionVector, and
 * SearchResultPage is filled either by searchWithLocator or, given a Locator, by
 * getSearchPageWithLocator, with writeTo/readFrom turning a Locator into bytes and back.
 */
package com.alvavia.mint.console.framework.videosearch;

import com.alvavia.mint.console.framework.core.ByteVector;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.EntityIdentifier;

import java.math.BigInteger;

public class MintVideoSearch {
  /**
   * Fullest overload: the response object is filled in place, and the returned Result is owning,
   * so its wrapper frees the native status; a null response or startAfter reaches native code as
   * handle 0.
   */
  public static Result getRecommendations(EntityResultSet response, BigInteger requestOffset, BigInteger requestCount, EntityIdentifier startAfter, String configurationIdentifier) {
    return new Result(MintVideoSearchJNI.getRecommendations__SWIG_0(EntityResultSet.getCPtr(response), response, requestOffset, requestCount, EntityIdentifier.getCPtr(startAfter), startAfter, configurationIdentifier), true);
  }

  /**
   * Asynchronous twin of the call above: there is no response argument, so results reach the
   * caller only through the callback, whose Java object is passed alongside its handle.
   */
  public static void beginGetRecommendations(SNRCallbackInterface callback, BigInteger requestOffset, BigInteger requestCount, EntityIdentifier startAfter, String configurationIdentifier) {
    MintVideoSearchJNI.beginGetRecommendations__SWIG_0(SNRCallbackInterface.getCPtr(callback), callback, requestOffset, requestCount, EntityIdentifier.getCPtr(startAfter), startAfter, configurationIdentifier);
  }

  /**
   * Drops configurationIdentifier and calls a separate native entry point, so native code, not
   * Java, decides what applies in its absence.
   */
  public static Result getRecommendations(EntityResultSet response, BigInteger requestOffset, BigInteger requestCount, EntityIdentifier startAfter) {
    return new Result(MintVideoSearchJNI.getRecommendations__SWIG_1(EntityResultSet.getCPtr(response), response, requestOffset, requestCount, EntityIdentifier.getCPtr(startAfter), startAfter), true);
  }

  public static void beginGetRecommendations(SNRCallbackInterface callback, BigInteger requestOffset, BigInteger requestCount, EntityIdentifier startAfter) {
    MintVideoSearchJNI.beginGetRecommendations__SWIG_1(SNRCallbackInterface.getCPtr(callback), callback, requestOffset, requestCount, EntityIdentifier.getCPtr(startAfter), startAfter);
  }

  /**
   * Shortest form: only offset and count are sent, with neither a start-after identifier nor a
   * configuration identifier.
   */
  public static Result getRecommendations(EntityResultSet response, BigInteger requestOffset, BigInteger requestCount) {
    return new Result(MintVideoSearchJNI.getRecommendations__SWIG_2(EntityResultSet.getCPtr(response), response, requestOffset, requestCount), true);
  }

  public static void beginGetRecommendations(SNRCallbackInterface callback, BigInteger requestOffset, BigInteger requestCount) {
    MintVideoSearchJNI.beginGetRecommendations__SWIG_2(SNRCallbackInterface.getCPtr(callback), callback, requestOffset, requestCount);
  }

  /**
   * Same three-level overload set as getRecommendations with a fromDateTime/toUntilDateTime pair
   * placed first; both bounds pass through unchanged as BigInteger values, so no range check
   * happens in Java.
   */
  public static Result getRecommendationsByDateInterval(BigInteger fromDateTime, BigInteger toUntilDateTime, EntityResultSet response, BigInteger requestOffset, BigInteger requestCount, EntityIdentifier startAfter, String configurationIdentifier) {
    return new Result(MintVideoSearchJNI.getRecommendationsByDateInterval__SWIG_0(fromDateTime, toUntilDateTime, EntityResultSet.getCPtr(response), response, requestOffset, requestCount, EntityIdentifier.getCPtr(startAfter), startAfter, configurationIdentifier), true);
  }

  /**
   * The callback takes the response argument's position; the argument order otherwise matches the
   * blocking form.
   */
  public static void beginGetRecommendationsByDateInterval(BigInteger fromDateTime, BigInteger toUntilDateTime, SNRCallbackInterface callback, BigInteger requestOffset, BigInteger requestCount, EntityIdentifier startAfter, String configurationIdentifier) {
    MintVideoSearchJNI.beginGetRecommendationsByDateInterval__SWIG_0(fromDateTime, toUntilDateTime, SNRCallbackInterface.getCPtr(callback), callback, requestOffset, requestCount, EntityIdentifier.getCPtr(startAfter), startAfter, configurationIdentifier);
  }

  public static Result getRecommendationsByDateInterval(BigInteger fromDateTime, BigInteger toUntilDateTime, EntityResultSet response, BigInteger requestOffset, BigInteger requestCount, EntityIdentifier startAfter) {
    return new Result(MintVideoSearchJNI.getRecommendationsByDateInterval__SWIG_1(fromDateTime, toUntilDateTime, EntityResultSet.getCPtr(response), response, requestOffset, requestCount, EntityIdentifier.getCPtr(startAfter), startAfter), true);
  }

  public static void beginGetRecommendationsByDateInterval(BigInteger fromDateTime, BigInteger toUntilDateTime, SNRCallbackInterface callback, BigInteger requestOffset, BigInteger requestCount, EntityIdentifier startAfter) {
    MintVideoSearchJNI.beginGetRecommendationsByDateInterval__SWIG_1(fromDateTime, toUntilDateTime, SNRCallbackInterface.getCPtr(callback), callback, requestOffset, requestCount, EntityIdentifier.getCPtr(startAfter), startAfter);
  }

  /**
   * Short form keeps the date bounds but omits startAfter and configurationIdentifier.
   */
  public static Result getRecommendationsByDateInterval(BigInteger fromDateTime, BigInteger toUntilDateTime, EntityResultSet response, BigInteger requestOffset, BigInteger requestCount) {
    return new Result(MintVideoSearchJNI.getRecommendationsByDateInterval__SWIG_2(fromDateTime, toUntilDateTime, EntityResultSet.getCPtr(response), response, requestOffset, requestCount), true);
  }

  public static void beginGetRecommendationsByDateInterval(BigInteger fromDateTime, BigInteger toUntilDateTime, SNRCallbackInterface callback, BigInteger requestOffset, BigInteger requestCount) {
    MintVideoSearchJNI.beginGetRecommendationsByDateInterval__SWIG_2(fromDateTime, toUntilDateTime, SNRCallbackInterface.getCPtr(callback), callback, requestOffset, requestCount);
  }

  /**
   * Query driven by a Parameters object instead of offset and count; the contextual, genre and
   * content-source variants below repeat this shape.
   */
  public static Result getRecommendationsPopular(Parameters params, EntityResultSet response) {
    return new Result(MintVideoSearchJNI.getRecommendationsPopular(Parameters.getCPtr(params), params, EntityResultSet.getCPtr(response), response), true);
  }

  public static void beginGetRecommendationsPopular(Parameters params, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetRecommendationsPopular(Parameters.getCPtr(params), params, SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Fills the caller's ParameterDefinitionVector and reports status through the owning Result; the
   * asynchronous form below takes only a callback, so the definitions can arrive only through it.
   */
  public static Result getRecommendationsPopularParameterDefinitions(ParameterDefinitionVector definition) {
    return new Result(MintVideoSearchJNI.getRecommendationsPopularParameterDefinitions(ParameterDefinitionVector.getCPtr(definition), definition), true);
  }

  public static void beginGetRecommendationsPopularParameterDefinitions(SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetRecommendationsPopularParameterDefinitions(SNRCallbackInterface.getCPtr(callback), callback);
  }

  public static Result getRecommendationsContextual(Parameters params, EntityResultSet response) {
    return new Result(MintVideoSearchJNI.getRecommendationsContextual(Parameters.getCPtr(params), params, EntityResultSet.getCPtr(response), response), true);
  }

  public static void beginGetRecommendationsContextual(Parameters params, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetRecommendationsContextual(Parameters.getCPtr(params), params, SNRCallbackInterface.getCPtr(callback), callback);
  }

  public static Result getRecommendationsContextualParameterDefinitions(ParameterDefinitionVector definition) {
    return new Result(MintVideoSearchJNI.getRecommendationsContextualParameterDefinitions(ParameterDefinitionVector.getCPtr(definition), definition), true);
  }

  public static void beginGetRecommendationsContextualParameterDefinitions(SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetRecommendationsContextualParameterDefinitions(SNRCallbackInterface.getCPtr(callback), callback);
  }

  public static Result getRecommendationsGenres(Parameters params, EntityResultSet response) {
    return new Result(MintVideoSearchJNI.getRecommendationsGenres(Parameters.getCPtr(params), params, EntityResultSet.getCPtr(response), response), true);
  }

  public static void beginGetRecommendationsGenres(Parameters params, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetRecommendationsGenres(Parameters.getCPtr(params), params, SNRCallbackInterface.getCPtr(callback), callback);
  }

  public static Result getRecommendationsGenresParameterDefinitions(ParameterDefinitionVector definition) {
    return new Result(MintVideoSearchJNI.getRecommendationsGenresParameterDefinitions(ParameterDefinitionVector.getCPtr(definition), definition), true);
  }

  public static void beginGetRecommendationsGenresParameterDefinitions(SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetRecommendationsGenresParameterDefinitions(SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Content-source variant with the same argument shape as the popular, contextual and genre
   * queries; only the native entry point differs.
   */
  public static Result getRecommendationsContentSources(Parameters params, EntityResultSet response) {
    return new Result(MintVideoSearchJNI.getRecommendationsContentSources(Parameters.getCPtr(params), params, EntityResultSet.getCPtr(response), response), true);
  }

  public static void beginGetRecommendationsContentSources(Parameters params, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetRecommendationsContentSources(Parameters.getCPtr(params), params, SNRCallbackInterface.getCPtr(callback), callback);
  }

  public static Result getRecommendationsContentSourcesParameterDefinitions(ParameterDefinitionVector definition) {
    return new Result(MintVideoSearchJNI.getRecommendationsContentSourcesParameterDefinitions(ParameterDefinitionVector.getCPtr(definition), definition), true);
  }

  public static void beginGetRecommendationsContentSourcesParameterDefinitions(SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetRecommendationsContentSourcesParameterDefinitions(SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Offset-and-count search over SearchParameters that writes into result; unlike the
   * recommendation calls, it takes no start-after identifier.
   */
  public static Result search(SearchParameters param, BigInteger offset, BigInteger count, EntityResultSet result) {
    return new Result(MintVideoSearchJNI.search(SearchParameters.getCPtr(param), param, offset, count, EntityResultSet.getCPtr(result), result), true);
  }

  /**
   * Callback form of search: offset and count keep their positions, and the callback takes the
   * result argument's place.
   */
  public static void beginSearch(SearchParameters param, BigInteger offset, BigInteger count, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginSearch(SearchParameters.getCPtr(param), param, offset, count, SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Takes a count but no offset and fills a SearchResultPage instead of an EntityResultSet;
   * getSearchPageWithLocator fills the same type from a Locator.
   */
  public static Result searchWithLocator(SearchParameters param, BigInteger count, SearchResultPage result) {
    return new Result(MintVideoSearchJNI.searchWithLocator(SearchParameters.getCPtr(param), param, count, SearchResultPage.getCPtr(result), result), true);
  }

  public static void beginSearchWithLocator(SearchParameters param, BigInteger count, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginSearchWithLocator(SearchParameters.getCPtr(param), param, count, SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Uses the general Parameters type rather than SearchParameters and is paired by name with
   * getSearchContextualParameterDefinitions.
   */
  public static Result searchContextual(Parameters param, EntityResultSet result) {
    return new Result(MintVideoSearchJNI.searchContextual(Parameters.getCPtr(param), param, EntityResultSet.getCPtr(result), result), true);
  }

  /**
   * Returns no Result, so any status must come through the callback.
   */
  public static void beginSearchContextual(Parameters param, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginSearchContextual(Parameters.getCPtr(param), param, SNRCallbackInterface.getCPtr(callback), callback);
  }

  public static Result getSearchContextualParameterDefinitions(ParameterDefinitionVector pdefs) {
    return new Result(MintVideoSearchJNI.getSearchContextualParameterDefinitions(ParameterDefinitionVector.getCPtr(pdefs), pdefs), true);
  }

  public static void beginGetSearchContextualParameterDefinitions(SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetSearchContextualParameterDefinitions(SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Episode search also takes Parameters and an EntityResultSet and follows the same blocking and
   * callback pairing.
   */
  public static Result searchEpisodes(Parameters param, EntityResultSet result) {
    return new Result(MintVideoSearchJNI.searchEpisodes(Parameters.getCPtr(param), param, EntityResultSet.getCPtr(result), result), true);
  }

  public static void beginSearchEpisodes(Parameters param, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginSearchEpisodes(Parameters.getCPtr(param), param, SNRCallbackInterface.getCPtr(callback), callback);
  }

  public static Result getSearchEpisodesParameterDefinitions(ParameterDefinitionVector pdefs) {
    return new Result(MintVideoSearchJNI.getSearchEpisodesParameterDefinitions(ParameterDefinitionVector.getCPtr(pdefs), pdefs), true);
  }

  public static void beginGetSearchEpisodesParameterDefinitions(SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetSearchEpisodesParameterDefinitions(SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Fills result from a Locator instead of from search parameters; a null locator reaches native
   * code as handle 0.
   */
  public static Result getSearchPageWithLocator(Locator locator, SearchResultPage result) {
    return new Result(MintVideoSearchJNI.getSearchPageWithLocator(Locator.getCPtr(locator), locator, SearchResultPage.getCPtr(result), result), true);
  }

  /**
   * Async page fetch; the Locator is passed by handle, like every other wrapper argument.
   */
  public static void beginGetSearchPageWithLocator(Locator locator, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetSearchPageWithLocator(Locator.getCPtr(locator), locator, SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Fills the caller's vector like the other definition calls and has its own callback form below.
   */
  public static Result getSearchParameterDefinitions(ParameterDefinitionVector definition) {
    return new Result(MintVideoSearchJNI.getSearchParameterDefinitions(ParameterDefinitionVector.getCPtr(definition), definition), true);
  }

  public static void beginGetSearchParameterDefinitions(SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetSearchParameterDefinitions(SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Fills the caller's StringVector; storeRecentSearch below sends a single text to native code
   * instead.
   */
  public static Result getRecentSearches(StringVector recentSearches) {
    return new Result(MintVideoSearchJNI.getRecentSearches(StringVector.getCPtr(recentSearches), recentSearches), true);
  }

  public static void beginGetRecentSearches(SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginGetRecentSearches(SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Takes plain text only, so no handle or out-parameter is involved, and the owning Result is the
   * only output.
   */
  public static Result storeRecentSearch(String storedSearchText) {
    return new Result(MintVideoSearchJNI.storeRecentSearch(storedSearchText), true);
  }

  public static void beginStoreRecentSearch(String storedSearchText, SNRCallbackInterface callback) {
    MintVideoSearchJNI.beginStoreRecentSearch(storedSearchText, SNRCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Writes the Locator's state into byteVect and returns nothing, so the caller gets no success
   * flag from this call.
   */
  public static void writeTo(Locator obj, ByteVector byteVect) {
    MintVideoSearchJNI.writeTo(Locator.getCPtr(obj), obj, ByteVector.getCPtr(byteVect), byteVect);
  }

  /**
   * Reverse of writeTo: reads bytes back into an existing Locator and returns the native boolean;
   * the Locator must already exist, for example one made with new Locator().
   */
  public static boolean readFrom(Locator obj, ByteVector byteVect) {
    return MintVideoSearchJNI.readFrom(Locator.getCPtr(obj), obj, ByteVector.getCPtr(byteVect), byteVect);
  }

}
