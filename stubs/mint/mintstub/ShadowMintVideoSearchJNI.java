// Stand-in for the native middleware: shadow of MintVideoSearchJNI.
package mintstub;

import com.alvavia.mint.console.framework.assets.Asset;
import com.alvavia.mint.console.framework.core.ByteVector;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.epg.Channel;
import com.alvavia.mint.console.framework.epg.ProgramBrief;
import com.alvavia.mint.console.framework.epg.RecommendedGenre;
import com.alvavia.mint.console.framework.pvr.RecordingDetails;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.video.EntityIdentifier;
import com.alvavia.mint.console.framework.videosearch.*;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintVideoSearchJNI.class)
public class ShadowMintVideoSearchJNI {
  /** Registers the director upcalls; the stand-in calls the SwigDirector statics directly. */
  @Implementation
  public static void swig_module_init() {
  }

  static final ResultCategory.Value SEARCH = ResultCategory.Value.VideoSearch;

  /** Keeps the result in the callback's slot and hands it (non-owning) to the director call. */
  private static void deliver(long cbPtr, String slot, Object result, java.util.function.LongConsumer director) {
    Callbacks.setSlot(cbPtr, slot, result);
    final long handle = Handles.ref(result);
    ContentService.reply(() -> director.accept(handle));
  }

  private static void byDate(BigInteger from, BigInteger to, long cbPtr, SNRCallbackInterface cb, BigInteger offset, BigInteger count, String configuration) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem() : to.compareTo(from) < 0 ? ResultCode.WrongDates : null;
    if (code != null) {
      ContentService.replyFailure(code, SEARCH, r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetRecommendationsByDateIntervalFailed(cb, r));
      return;
    }
    Entity results = ContentService.get().recommendationsByDate(from.longValue(), to.longValue(), offset.longValue(), count.longValue(), configuration);
    deliver(cbPtr, "recommendationsEntityResultSet", results, h -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetRecommendationsByDateIntervalSucceeded(cb, h));
  }

  private static void recommendations(long cbPtr, SNRCallbackInterface cb, BigInteger offset, BigInteger count, Entity startAfter) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), SEARCH, r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetRecommendationsFailed(cb, r));
      return;
    }
    String type = startAfter == null ? null : startAfter.str("type");
    BigInteger id = startAfter == null || !startAfter.has("id") ? null : startAfter.big("id");
    Entity results = ContentService.get().recommendations(type, id, offset.longValue(), count.longValue());
    deliver(cbPtr, "recommendationsEntityResultSet", results, h -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetRecommendationsSucceeded(cb, h));
  }

  @Implementation
  public static boolean EntityResultSet_getAsset(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, long jarg3, Asset jarg3_) {
    Object o = Entity.of(jarg1).dict("entities").get("asset:" + jarg2);
    if (!(o instanceof Entity) || !(Handles.get(jarg3) instanceof Entity)) {
      return false;
    }
    ContentService.fill(jarg3, (Entity) o);
    return true;
  }

  @Implementation
  public static boolean EntityResultSet_getChannel(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, long jarg3, Channel jarg3_) {
    Object o = Entity.of(jarg1).dict("entities").get("channel:" + jarg2);
    if (!(o instanceof Entity) || !(Handles.get(jarg3) instanceof Entity)) {
      return false;
    }
    ContentService.fill(jarg3, (Entity) o);
    return true;
  }

  @Implementation
  public static boolean EntityResultSet_getProgramBrief(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, long jarg3, ProgramBrief jarg3_) {
    Values.Dict entities = Entity.of(jarg1).dict("entities");
    Object o = entities.get("schedule:" + jarg2);
    if (o == null) {
      o = entities.get("program:" + jarg2);
    }
    if (!(o instanceof Entity) || !(Handles.get(jarg3) instanceof Entity)) {
      return false;
    }
    ContentService.fill(jarg3, (Entity) o);
    return true;
  }

  @Implementation
  public static boolean EntityResultSet_getRecording(long jarg1, EntityResultSet jarg1_, java.math.BigInteger jarg2, long jarg3, RecordingDetails jarg3_) {
    Object o = Entity.of(jarg1).dict("entities").get("recording:" + jarg2);
    if (!(o instanceof Entity) || !(Handles.get(jarg3) instanceof Entity)) {
      return false;
    }
    ContentService.fill(jarg3, (Entity) o);
    return true;
  }

  @Implementation
  public static long EntityResultSet_getResultItems(long jarg1, EntityResultSet jarg1_) {
    return Entity.of(jarg1).out("resultItems", new Entity("EntityIdentifierCollection"));
  }

  @Implementation
  public static boolean Locator_isNull(long jarg1, Locator jarg1_) {
    return Entity.of(jarg1).bool("null");
  }

  @Implementation
  public static void ParameterDefinitionVector_add(long jarg1, ParameterDefinitionVector jarg1_, long jarg2, ParameterDefinition jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static void ParameterDefinitionVector_clear(long jarg1, ParameterDefinitionVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long ParameterDefinitionVector_get(long jarg1, ParameterDefinitionVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static boolean ParameterDefinitionVector_isEmpty(long jarg1, ParameterDefinitionVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ParameterDefinitionVector_set(long jarg1, ParameterDefinitionVector jarg1_, int jarg2, long jarg3, ParameterDefinition jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long ParameterDefinitionVector_size(long jarg1, ParameterDefinitionVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static String ParameterDefinition_getDefault(long jarg1, ParameterDefinition jarg1_) {
    return Entity.of(jarg1).str("default");
  }

  @Implementation
  public static String ParameterDefinition_getName(long jarg1, ParameterDefinition jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static void Parameters_addParameter(long jarg1, Parameters jarg1_, String jarg2, String jarg3) {
    Values.Dict params = Entity.of(jarg1).dict("parameters");
    synchronized (params) {
      Object values = params.get(jarg2);
      if (!(values instanceof Values.Vec)) {
        values = new Values.Vec();
        params.put(jarg2, values);
      }
      ((Values.Vec) values).add(jarg3);
    }
  }

  @Implementation
  public static void Parameters_addParameters(long jarg1, Parameters jarg1_, String jarg2, long jarg3, StringVector jarg3_) {
    Values.Dict params = Entity.of(jarg1).dict("parameters");
    synchronized (params) {
      params.put(jarg2, Values.vec(jarg3).copy());
    }
  }

  @Implementation
  public static void Parameters_clear(long jarg1, Parameters jarg1_) {
    Entity.of(jarg1).dict("parameters").clear();
  }

  /**
   * The empty body ignores every argument here, whereas SWIG's director code uses this call to
   * switch the native director's hold on the Java object between a weak and a strong global
   * reference.
   */
  @Implementation
  public static void SNRCallbackInterface_change_ownership(SNRCallbackInterface jarg1, long jarg2, boolean jarg3) {
  }

  /**
   * Only the object and pointer reach Callbacks.connect here, so mem_own and weak_global are
   * ignored; SWIG's director connect uses them to decide whether the native side owns the memory
   * and whether it keeps the Java object through a weak global reference.
   */
  @Implementation
  public static void SNRCallbackInterface_director_connect(SNRCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  @Implementation
  public static long SNRCallbackInterface_entityResultSet_get(long jarg1, SNRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "entityResultSet"));
  }

  @Implementation
  public static void SNRCallbackInterface_entityResultSet_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_) {
    Callbacks.setSlot(jarg1, "entityResultSet", Values.copyOf(jarg2));
  }

  @Implementation
  public static long SNRCallbackInterface_parameterDefinitionList_get(long jarg1, SNRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "parameterDefinitionList"));
  }

  @Implementation
  public static void SNRCallbackInterface_parameterDefinitionList_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_) {
    Callbacks.setSlot(jarg1, "parameterDefinitionList", Values.copyOf(jarg2));
  }

  @Implementation
  public static long SNRCallbackInterface_recommendationsEntityResultSet_get(long jarg1, SNRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "recommendationsEntityResultSet"));
  }

  @Implementation
  public static void SNRCallbackInterface_recommendationsEntityResultSet_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_) {
    Callbacks.setSlot(jarg1, "recommendationsEntityResultSet", Values.copyOf(jarg2));
  }

  @Implementation
  public static long SNRCallbackInterface_searchContextualResultSet_get(long jarg1, SNRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "searchContextualResultSet"));
  }

  @Implementation
  public static void SNRCallbackInterface_searchContextualResultSet_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_) {
    Callbacks.setSlot(jarg1, "searchContextualResultSet", Values.copyOf(jarg2));
  }

  @Implementation
  public static long SNRCallbackInterface_searchEpisodesResultSet_get(long jarg1, SNRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "searchEpisodesResultSet"));
  }

  @Implementation
  public static void SNRCallbackInterface_searchEpisodesResultSet_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, EntityResultSet jarg2_) {
    Callbacks.setSlot(jarg1, "searchEpisodesResultSet", Values.copyOf(jarg2));
  }

  @Implementation
  public static long SNRCallbackInterface_searchParameterDefintions_get(long jarg1, SNRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "searchParameterDefintions"));
  }

  @Implementation
  public static void SNRCallbackInterface_searchParameterDefintions_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, ParameterDefinitionVector jarg2_) {
    Callbacks.setSlot(jarg1, "searchParameterDefintions", Values.copyOf(jarg2));
  }

  @Implementation
  public static long SNRCallbackInterface_searchResultsPage_get(long jarg1, SNRCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "searchResultsPage"));
  }

  @Implementation
  public static void SNRCallbackInterface_searchResultsPage_set(long jarg1, SNRCallbackInterface jarg1_, long jarg2, SearchResultPage jarg2_) {
    Callbacks.setSlot(jarg1, "searchResultsPage", Values.copyOf(jarg2));
  }

  @Implementation
  public static long SearchParameters_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void SearchParameters_clear(long jarg1, SearchParameters jarg1_) {
    Entity p = Entity.of(jarg1);
    p.dict("parameters").clear();
    p.set("text", "");
  }

  @Implementation
  public static void SearchParameters_setText(long jarg1, SearchParameters jarg1_, String jarg2) {
    Entity.of(jarg1).set("text", jarg2);
  }

  @Implementation
  public static long SearchResultPage_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static long SearchResultPage_getNext(long jarg1, SearchResultPage jarg1_) {
    return Entity.of(jarg1).out("next", new Entity("Locator"));
  }

  @Implementation
  public static long SearchResultPage_getPrevious(long jarg1, SearchResultPage jarg1_) {
    return Entity.of(jarg1).out("previous", new Entity("Locator"));
  }

  @Implementation
  public static long SearchResultPage_getSelf(long jarg1, SearchResultPage jarg1_) {
    return Entity.of(jarg1).out("self", new Entity("Locator"));
  }

  @Implementation
  public static void beginGetRecentSearches(long jarg1, SNRCallbackInterface jarg1_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), SEARCH, r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetRecentSearchesFailed(jarg1_, r));
      return;
    }
    Values.Vec list = new Values.Vec(ContentService.get().recentSearches());
    deliver(jarg1, "recentSearches", list, h -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetRecentSearchesSucceeded(jarg1_, h));
  }

  @Implementation
  public static void beginGetRecommendationsByDateInterval__SWIG_0(java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, SNRCallbackInterface jarg3_, java.math.BigInteger jarg4, java.math.BigInteger jarg5, long jarg6, EntityIdentifier jarg6_, String jarg7) {
    byDate(jarg1, jarg2, jarg3, jarg3_, jarg4, jarg5, jarg7);
  }

  @Implementation
  public static void beginGetRecommendationsByDateInterval__SWIG_1(java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, SNRCallbackInterface jarg3_, java.math.BigInteger jarg4, java.math.BigInteger jarg5, long jarg6, EntityIdentifier jarg6_) {
    byDate(jarg1, jarg2, jarg3, jarg3_, jarg4, jarg5, null);
  }

  @Implementation
  public static void beginGetRecommendationsByDateInterval__SWIG_2(java.math.BigInteger jarg1, java.math.BigInteger jarg2, long jarg3, SNRCallbackInterface jarg3_, java.math.BigInteger jarg4, java.math.BigInteger jarg5) {
    byDate(jarg1, jarg2, jarg3, jarg3_, jarg4, jarg5, null);
  }

  @Implementation
  public static void beginGetRecommendationsPopular(long jarg1, Parameters jarg1_, long jarg2, SNRCallbackInterface jarg2_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), SEARCH, r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetRecommendationsPopularFailed(jarg2_, r));
      return;
    }
    Entity results = ContentService.get().popular(Entity.of(jarg1));
    deliver(jarg2, "recommendationsEntityResultSet", results, h -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetRecommendationsPopularSucceeded(jarg2_, h));
  }

  @Implementation
  public static void beginGetRecommendations__SWIG_0(long jarg1, SNRCallbackInterface jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, EntityIdentifier jarg4_, String jarg5) {
    recommendations(jarg1, jarg1_, jarg2, jarg3, Handles.get(jarg4));
  }

  @Implementation
  public static void beginGetRecommendations__SWIG_1(long jarg1, SNRCallbackInterface jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, EntityIdentifier jarg4_) {
    recommendations(jarg1, jarg1_, jarg2, jarg3, Handles.get(jarg4));
  }

  @Implementation
  public static void beginGetRecommendations__SWIG_2(long jarg1, SNRCallbackInterface jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3) {
    recommendations(jarg1, jarg1_, jarg2, jarg3, null);
  }

  @Implementation
  public static void beginGetSearchPageWithLocator(long jarg1, Locator jarg1_, long jarg2, SNRCallbackInterface jarg2_) {
    Entity locator = Handles.get(jarg1);
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : locator == null || locator.bool("null") || !locator.has("query") ? ResultCode.EntryNotFound : null;
    if (code != null) {
      ContentService.replyFailure(code, SEARCH, r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetSearchPageWithLocatorFailed(jarg2_, r));
      return;
    }
    Entity page = ContentService.get().searchPage(locator);
    deliver(jarg2, "searchResultsPage", page, h -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onGetSearchPageWithLocatorSucceeded(jarg2_, h));
  }

  @Implementation
  public static void beginSearch(long jarg1, SearchParameters jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, SNRCallbackInterface jarg4_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), SEARCH, r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onSearchFailed(jarg4_, r));
      return;
    }
    Entity results = ContentService.get().search(Entity.of(jarg1), jarg2.longValue(), jarg3.longValue());
    deliver(jarg4, "entityResultSet", results, h -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onSearchSucceeded(jarg4_, h));
  }

  @Implementation
  public static void beginSearchContextual(long jarg1, Parameters jarg1_, long jarg2, SNRCallbackInterface jarg2_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), SEARCH, r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onSearchContextualFailed(jarg2_, r));
      return;
    }
    Entity results = ContentService.get().searchContextual(Entity.of(jarg1));
    deliver(jarg2, "searchContextualResultSet", results, h -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onSearchContextualSucceeded(jarg2_, h));
  }

  @Implementation
  public static void beginSearchEpisodes(long jarg1, Parameters jarg1_, long jarg2, SNRCallbackInterface jarg2_) {
    Entity results = ContentService.sessionProblem() != null ? null : ContentService.get().searchEpisodes(Entity.of(jarg1));
    if (results == null) {
      ContentService.replyFailure(ContentService.sessionProblem() != null ? ContentService.sessionProblem() : ResultCode.EntryNotFound, SEARCH,
          r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onSearchEpisodesFailed(jarg2_, r));
      return;
    }
    deliver(jarg2, "searchEpisodesResultSet", results, h -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onSearchEpisodesSucceeded(jarg2_, h));
  }

  @Implementation
  public static void beginSearchWithLocator(long jarg1, SearchParameters jarg1_, java.math.BigInteger jarg2, long jarg3, SNRCallbackInterface jarg3_) {
    Entity query = Entity.of(jarg1);
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : query.str("text").trim().isEmpty() && query.dict("parameters").isEmpty() ? ResultCode.EmptyQuery : null;
    if (code != null) {
      ContentService.replyFailure(code, SEARCH, r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onSearchWithLocatorFailed(jarg3_, r));
      return;
    }
    Entity page = ContentService.get().searchPage(ContentService.locator(query.copy(), 0, Math.max(1, jarg2.longValue()), true));
    deliver(jarg3, "searchResultsPage", page, h -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onSearchWithLocatorSucceeded(jarg3_, h));
  }

  @Implementation
  public static void beginStoreRecentSearch(String jarg1, long jarg2, SNRCallbackInterface jarg2_) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().storeRecentSearch(jarg1) ? ResultCode.Success : ResultCode.EmptyQuery;
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, SEARCH, r -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onStoreRecentSearchFailed(jarg2_, r));
      return;
    }
    ContentService.reply(() -> MintVideoSearchJNI.SwigDirector_SNRCallbackInterface_onStoreRecentSearchSucceeded(jarg2_));
  }

  @Implementation
  public static void delete_EntityResultSet(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_Locator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ParameterDefinition(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ParameterDefinitionVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_Parameters(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_SNRCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_SearchParameters(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_SearchResultPage(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_EntityResultSet() {
    return Handles.put(new Entity("EntityResultSet"));
  }

  @Implementation
  public static long new_Locator() {
    return Handles.put(new Entity("Locator"));
  }

  @Implementation
  public static long new_ParameterDefinitionVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_ParameterDefinition__SWIG_0() {
    return Handles.put(new Entity("ParameterDefinition"));
  }

  @Implementation
  public static long new_Parameters() {
    return Handles.put(new Entity("Parameters"));
  }

  @Implementation
  public static long new_SNRCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static long new_SearchParameters() {
    return Handles.put(new Entity("SearchParameters"));
  }

  @Implementation
  public static long new_SearchResultPage() {
    return Handles.put(new Entity("SearchResultPage"));
  }

  @Implementation
  public static boolean readFrom(long jarg1, Locator jarg1_, long jarg2, ByteVector jarg2_) {
    Entity locator = Handles.get(jarg1);
    if (locator == null) {
      return false;
    }
    Values.Vec bytes = Values.vec(jarg2);
    byte[] data = new byte[bytes.size()];
    for (int i = 0; i < data.length; i++) {
      data[i] = ((Number) bytes.get(i)).byteValue();
    }
    try {
      com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(new String(data, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
      Entity query = new Entity("SearchParameters").with("text", o.get("text").getAsString());
      Values.Dict params = query.dict("parameters");
      for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : o.getAsJsonObject("parameters").entrySet()) {
        Values.Vec values = new Values.Vec();
        for (com.google.gson.JsonElement v : e.getValue().getAsJsonArray()) {
          values.add(v.getAsString());
        }
        params.put(e.getKey(), values);
      }
      boolean isNull = o.get("null").getAsBoolean();
      locator.assign(ContentService.locator(query, o.get("offset").getAsLong(), o.get("count").getAsLong(), !isNull));
      return true;
    } catch (RuntimeException e) {
      locator.assign(new Entity("Locator").with("null", true));
      return false;
    }
  }

  @Implementation
  public static long search(long jarg1, SearchParameters jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, long jarg4, EntityResultSet jarg4_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), SEARCH, null);
    }
    ContentService.fill(jarg4, ContentService.get().search(Entity.of(jarg1), jarg2.longValue(), jarg3.longValue()));
    return Results.ok();
  }

  @Implementation
  public static void writeTo(long jarg1, Locator jarg1_, long jarg2, ByteVector jarg2_) {
    Entity locator = Entity.of(jarg1);
    com.google.gson.JsonObject o = new com.google.gson.JsonObject();
    o.addProperty("null", locator.bool("null") || !locator.has("query"));
    o.addProperty("offset", locator.lng("offset"));
    o.addProperty("count", locator.lng("count"));
    Entity query = locator.has("query") ? (Entity) locator.get("query") : new Entity("SearchParameters");
    o.addProperty("text", query.str("text"));
    com.google.gson.JsonObject params = new com.google.gson.JsonObject();
    for (java.util.Map.Entry<String, Object> e : query.dict("parameters").entrySet()) {
      com.google.gson.JsonArray values = new com.google.gson.JsonArray();
      for (Object v : (Values.Vec) e.getValue()) {
        values.add(v.toString());
      }
      params.add(e.getKey(), values);
    }
    o.add("parameters", params);
    Values.Vec bytes = Values.vec(jarg2);
    synchronized (bytes) {
      bytes.clear();
      for (byte b : o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
        bytes.add(b);
      }
    }
  }
}
