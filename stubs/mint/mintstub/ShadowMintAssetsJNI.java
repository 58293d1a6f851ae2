// Stand-in for the native middleware: shadow of MintAssetsJNI.
package mintstub;

import com.alvavia.mint.console.framework.assets.*;
import com.alvavia.mint.console.framework.epg.RatingVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintAssetsJNI.class)
public class ShadowMintAssetsJNI {
  /** Registers the director upcalls; the stand-in calls the SwigDirector statics directly. */
  @Implementation
  public static void swig_module_init() {
  }

  static final ResultCategory.Value ASSETS = ResultCategory.Value.Assets;

  /** Fills an AssetList, or a vector of AssetLineupItems (lineupItems), with a page of assets. */
  private static void fillAssets(long list, boolean lineupItems, List<Entity> assets) {
    if (!lineupItems) {
      ContentService.fill(list, assets);
      return;
    }
    List<Entity> items = new ArrayList<>();
    for (Entity a : assets) {
      items.add(new Entity("AssetLineupItem").with("asset", a).with("lineupItem", new Entity("LineupItem").with("id", a.lng("id"))));
    }
    ContentService.fill(list, items);
  }

  /** A lineup by name: "recentlyWatched", "favorites", or a category id. */
  private static long lineup(String id, long list, boolean lineupItems, long index, long pageSize) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), ASSETS, null);
    }
    ContentService content = ContentService.get();
    List<Entity> assets;
    if ("recentlyWatched".equalsIgnoreCase(id)) {
      assets = content.recentlyWatched();
    } else if ("favorites".equalsIgnoreCase(id)) {
      assets = content.favoriteAssets();
    } else {
      try {
        assets = new ArrayList<>();
        for (Entity a : content.categoryAssets(Long.parseLong(id), 0, 0, null)) {
          assets.add(content.assetView(a));
        }
      } catch (NumberFormatException e) {
        return Results.fail(ResultCode.LineupNameCouldNotBeFound, ASSETS, id);
      }
    }
    fillAssets(list, lineupItems, ContentService.page(assets, index, pageSize));
    return Results.ok();
  }

  private static long favorites(long list, boolean lineupItems, long index, long pageSize) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), ASSETS, null);
    }
    fillAssets(list, lineupItems, ContentService.page(ContentService.get().favoriteAssets(), index, pageSize));
    return Results.ok();
  }

  /** A page (from index, at most pageSize) of a category's assets, in the SortOrder given. */
  private static long categoryAssets(long pageSize, BigInteger categoryId, BigInteger index, long list, Entity sortOrder) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), ASSETS, null);
    }
    ContentService content = ContentService.get();
    if (!content.categoryById.containsKey(categoryId.longValue())) {
      return Results.fail(ResultCode.AssetInvalidCategoryIdParameter, ASSETS, null);
    }
    List<String[]> sort = new ArrayList<>();
    if (sortOrder != null) {
      for (Object key : sortOrder.vec("keys")) {
        sort.add(key.toString().split(":"));
      }
    }
    List<Entity> views = new ArrayList<>();
    for (Entity a : content.categoryAssets(categoryId.longValue(), index.longValue(), pageSize, sort)) {
      views.add(content.assetView(a));
    }
    ContentService.fill(list, views);
    return Results.ok();
  }

  @Implementation
  public static void RoleWithDisplayOrderList_clear(long jarg1, RoleWithDisplayOrderList jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void RoleWithDisplayOrderList_add(long jarg1, RoleWithDisplayOrderList jarg1_, long jarg2, RoleWithDisplayOrder jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long RoleWithDisplayOrderList_get(long jarg1, RoleWithDisplayOrderList jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void RoleWithDisplayOrderList_set(long jarg1, RoleWithDisplayOrderList jarg1_, int jarg2, long jarg3, RoleWithDisplayOrder jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long RoleWithDisplayOrderList_size(long jarg1, RoleWithDisplayOrderList jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean RoleWithDisplayOrderList_isEmpty(long jarg1, RoleWithDisplayOrderList jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static long new_RoleWithDisplayOrderList__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static void delete_RoleWithDisplayOrderList(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long AssetsCallbackInterface_assets_get(long jarg1, AssetsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "assets"));
  }

  @Implementation
  public static void AssetsCallbackInterface_assets_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, AssetList jarg2_) {
    Callbacks.setSlot(jarg1, "assets", Values.copyOf(jarg2));
  }

  @Implementation
  public static long AssetsCallbackInterface_lineupAssets_get(long jarg1, AssetsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "lineupAssets"));
  }

  @Implementation
  public static void AssetsCallbackInterface_lineupAssets_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, AssetList jarg2_) {
    Callbacks.setSlot(jarg1, "lineupAssets", Values.copyOf(jarg2));
  }

  @Implementation
  public static long AssetsCallbackInterface_assetLineupItems_get(long jarg1, AssetsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "assetLineupItems"));
  }

  @Implementation
  public static void AssetsCallbackInterface_assetLineupItems_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2) {
    Callbacks.setSlot(jarg1, "assetLineupItems", jarg2);
  }

  @Implementation
  public static long AssetsCallbackInterface_asset_get(long jarg1, AssetsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "asset"));
  }

  @Implementation
  public static void AssetsCallbackInterface_asset_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, Asset jarg2_) {
    Callbacks.setSlot(jarg1, "asset", Values.copyOf(jarg2));
  }

  @Implementation
  public static long AssetsCallbackInterface_favoriteAssets_get(long jarg1, AssetsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "favoriteAssets"));
  }

  @Implementation
  public static void AssetsCallbackInterface_favoriteAssets_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, AssetList jarg2_) {
    Callbacks.setSlot(jarg1, "favoriteAssets", Values.copyOf(jarg2));
  }

  @Implementation
  public static long AssetsCallbackInterface_favoriteAssetLineupItems_get(long jarg1, AssetsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "favoriteAssetLineupItems"));
  }

  @Implementation
  public static void AssetsCallbackInterface_favoriteAssetLineupItems_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2) {
    Callbacks.setSlot(jarg1, "favoriteAssetLineupItems", jarg2);
  }

  @Implementation
  public static long AssetsCallbackInterface_favoriteVODSeries_get(long jarg1, AssetsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "favoriteVODSeries"));
  }

  @Implementation
  public static void AssetsCallbackInterface_favoriteVODSeries_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, VODSeriesList jarg2_) {
    Callbacks.setSlot(jarg1, "favoriteVODSeries", Values.copyOf(jarg2));
  }

  @Implementation
  public static long AssetsCallbackInterface_categoryBundle_get(long jarg1, AssetsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "categoryBundle"));
  }

  @Implementation
  public static void AssetsCallbackInterface_categoryBundle_set(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, CategoryBundle jarg2_) {
    Callbacks.setSlot(jarg1, "categoryBundle", Values.copyOf(jarg2));
  }

  @Implementation
  public static void delete_AssetsCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AssetsCallbackInterface() {
    return Callbacks.create();
  }

  /**
   * Empty here: in SWIG's Java director code this native switches the native director between a
   * weak and a strong reference to the Java object, so ownership changes have no effect in this
   * stub.
   */
  @Implementation
  public static void AssetsCallbackInterface_change_ownership(AssetsCallbackInterface jarg1, long jarg2, boolean jarg3) {
  }

  /**
   * The two flags are ignored here. In SWIG they are the memory-ownership flag and the
   * weak-global-reference flag the director uses to hold the Java object; this stub passes only
   * the object and its handle to Callbacks.connect.
   */
  @Implementation
  public static void AssetsCallbackInterface_director_connect(AssetsCallbackInterface jarg1, long jarg2, boolean jarg3, boolean jarg4) {
    Callbacks.connect(jarg1, jarg2);
  }

  @Implementation
  public static String RoleWithDisplayOrder_getRole(long jarg1, RoleWithDisplayOrder jarg1_) {
    return Entity.of(jarg1).str("role");
  }

  @Implementation
  public static long RoleWithDisplayOrder_getPerson(long jarg1, RoleWithDisplayOrder jarg1_) {
    return Entity.of(jarg1).out("person", new Entity("Person"));
  }

  @Implementation
  public static BigInteger RoleWithDisplayOrder_getDisplayOrder(long jarg1, RoleWithDisplayOrder jarg1_) {
    return Entity.of(jarg1).big("displayOrder");
  }

  @Implementation
  public static long new_RoleWithDisplayOrder__SWIG_0() {
    return Handles.put(new Entity("RoleWithDisplayOrder"));
  }

  @Implementation
  public static void delete_RoleWithDisplayOrder(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static boolean PurchaseInfo_isPurchasable(long jarg1, PurchaseInfo jarg1_) {
    return Entity.of(jarg1).bool("purchasable");
  }

  @Implementation
  public static boolean PurchaseInfo_isPurchased(long jarg1, PurchaseInfo jarg1_) {
    return Entity.of(jarg1).bool("purchased");
  }

  @Implementation
  public static double PurchaseInfo_getPurchasePrice(long jarg1, PurchaseInfo jarg1_) {
    return Entity.of(jarg1).dbl("purchasePrice");
  }

  @Implementation
  public static BigInteger PurchaseInfo_getOfferId(long jarg1, PurchaseInfo jarg1_) {
    return Entity.of(jarg1).big("offerId");
  }

  @Implementation
  public static long new_PurchaseInfo() {
    return Handles.put(new Entity("PurchaseInfo"));
  }

  @Implementation
  public static void delete_PurchaseInfo(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long CategoryBundle_getBaseCategoryIdList(long jarg1, CategoryBundle jarg1_) {
    return Entity.of(jarg1).out("baseCategoryIdList", new Values.Vec());
  }

  @Implementation
  public static boolean CategoryBundle_getCategory(long jarg1, CategoryBundle jarg1_, long jarg2, long jarg3, Category jarg3_) {
    Object c = Entity.of(jarg1).dict("categories").get(Long.toString(jarg2));
    if (!(c instanceof Entity) || !(Handles.get(jarg3) instanceof Entity)) {
      return false;
    }
    ContentService.fill(jarg3, (Entity) c);
    return true;
  }

  @Implementation
  public static long new_CategoryBundle() {
    return Handles.put(new Entity("CategoryBundle"));
  }

  @Implementation
  public static void delete_CategoryBundle(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void AssetList_clear(long jarg1, AssetList jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void AssetList_add(long jarg1, AssetList jarg1_, long jarg2, Asset jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long AssetList_get(long jarg1, AssetList jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void AssetList_set(long jarg1, AssetList jarg1_, int jarg2, long jarg3, Asset jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static boolean AssetList_isEmpty(long jarg1, AssetList jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static long AssetList_size(long jarg1, AssetList jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long new_AssetList__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_AssetList__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static void delete_AssetList(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long Category_getId(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).lng("id");
  }

  @Implementation
  public static String Category_getName(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static long Category_getAttributes(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Category_getChildren(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).out("children", new Values.Vec());
  }

  @Implementation
  public static String Category_getDescription(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).str("description");
  }

  @Implementation
  public static String Category_getType(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static BigInteger Category_getAssetCount(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).big("assetCount");
  }

  @Implementation
  public static BigInteger Category_getDisplayOrder(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).big("displayOrder");
  }

  @Implementation
  public static long Category_getParentCategoryId(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).lng("parentCategoryId");
  }

  @Implementation
  public static long Category_getRatings(long jarg1, Category jarg1_) {
    return Entity.of(jarg1).out("ratings", new Values.Vec());
  }

  @Implementation
  public static long new_Category__SWIG_0() {
    return Handles.put(new Entity("Category"));
  }

  @Implementation
  public static long new_Category__SWIG_1(long jarg1, String jarg2, long jarg3, String jarg4, String jarg5, BigInteger jarg6, BigInteger jarg7, BigInteger jarg8, long jarg9, RatingVector jarg9_) {
    return Handles.put(new Entity("Category")
        .with("id", jarg1)
        .with("name", jarg2)
        .with("parentCategoryId", jarg3)
        .with("type", jarg4)
        .with("description", jarg5)
        .with("assetCount", jarg6)
        .with("displayOrder", jarg7)
        .with("subCategoryCount", jarg8)
        .with("ratings", Values.copyOf(jarg9)));
  }

  @Implementation
  public static void delete_Category(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AssetLineupItem(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void VODSeriesList_clear(long jarg1, VODSeriesList jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void VODSeriesList_add(long jarg1, VODSeriesList jarg1_, long jarg2, VODSeries jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long VODSeriesList_get(long jarg1, VODSeriesList jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void VODSeriesList_set(long jarg1, VODSeriesList jarg1_, int jarg2, long jarg3, VODSeries jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long VODSeriesList_size(long jarg1, VODSeriesList jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean VODSeriesList_isEmpty(long jarg1, VODSeriesList jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static long new_VODSeriesList__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static void delete_VODSeriesList(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void beginGetAssetByAssetId(BigInteger jarg1, long jarg2, AssetsCallbackInterface jarg2_) {
    ResultCode problem = ContentService.sessionProblem();
    Entity asset = problem == null ? ContentService.get().assetById(jarg1) : null;
    if (asset == null) {
      ContentService.replyFailure(problem != null ? problem : ResultCode.EntryNotFound, ASSETS,
          r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetAssetByAssetIdFailed(jarg2_, r));
      return;
    }
    Callbacks.setSlot(jarg2, "asset", asset);
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetAssetByAssetIdSucceeded(jarg2_));
  }

  @Implementation
  public static long getLineupAssets__SWIG_0(String jarg1, long jarg2, AssetList jarg2_, long jarg3, long jarg4) {
    return lineup(jarg1, jarg2, false, jarg3, jarg4);
  }

  @Implementation
  public static long getLineupAssets__SWIG_1(String jarg1, long jarg2, AssetList jarg2_, long jarg3) {
    return lineup(jarg1, jarg2, false, jarg3, 0);
  }

  @Implementation
  public static long getLineupAssets__SWIG_2(String jarg1, long jarg2, AssetList jarg2_) {
    return lineup(jarg1, jarg2, false, 0, 0);
  }

  @Implementation
  public static long getLineupAssets__SWIG_3(String jarg1, long jarg2, long jarg3, long jarg4) {
    return lineup(jarg1, jarg2, true, jarg3, jarg4);
  }

  @Implementation
  public static long getLineupAssets__SWIG_4(String jarg1, long jarg2, long jarg3) {
    return lineup(jarg1, jarg2, true, jarg3, 0);
  }

  @Implementation
  public static long getLineupAssets__SWIG_5(String jarg1, long jarg2) {
    return lineup(jarg1, jarg2, true, 0, 0);
  }

  @Implementation
  public static long getAssetsByCategoryId__SWIG_0(long jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetList jarg4_, long jarg5, SortOrder jarg5_) {
    return categoryAssets(jarg1, jarg2, jarg3, jarg4, Handles.get(jarg5));
  }

  @Implementation
  public static long getAssetsByCategoryId__SWIG_1(long jarg1, BigInteger jarg2, BigInteger jarg3, long jarg4, AssetList jarg4_) {
    return categoryAssets(jarg1, jarg2, jarg3, jarg4, null);
  }

  /** The app passes a category id and a depth (AssetRepository.loadCategories), whatever the wrapper's names say. */
  @Implementation
  public static void beginGetCategories(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, long jarg3) {
    ResultCode problem = ContentService.sessionProblem();
    Entity bundle = problem == null ? ContentService.get().categoryTree(jarg2, jarg3) : null;
    if (bundle == null) {
      ContentService.replyFailure(problem != null ? problem : ResultCode.AssetInvalidCategoryIdParameter, ASSETS,
          r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetCategoriesFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "categoryBundle", bundle);
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetCategoriesSucceeded(jarg1_));
  }

  @Implementation
  public static long getCategories(long jarg1, CategoryBundle jarg1_, long jarg2, long jarg3) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), ASSETS, null);
    }
    Entity bundle = ContentService.get().categoryTree(jarg2, jarg3);
    if (bundle == null) {
      return Results.fail(ResultCode.AssetInvalidCategoryIdParameter, ASSETS, null);
    }
    ContentService.fill(jarg1, bundle);
    return Results.ok();
  }

  @Implementation
  public static void beginGetCategoriesAtRoot(long jarg1, AssetsCallbackInterface jarg1_, long jarg2) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetCategoriesAtRootFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "categoryBundle", ContentService.get().categoryBundle(0, jarg2));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetCategoriesAtRootSucceeded(jarg1_));
  }

  @Implementation
  public static long getCategoriesAtRoot(long jarg1, CategoryBundle jarg1_, long jarg2) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), ASSETS, null);
    }
    ContentService.fill(jarg1, ContentService.get().categoryBundle(0, jarg2));
    return Results.ok();
  }

  @Implementation
  public static void beginSetAssetFavorite(BigInteger jarg1, boolean jarg2, long jarg3, AssetsCallbackInterface jarg3_) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().setAssetFavorite(jarg1, jarg2) ? ResultCode.Success : ResultCode.EntryNotFound;
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onSetAssetFavoriteFailed(jarg3_, r));
      return;
    }
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onSetAssetFavoriteSucceeded(jarg3_));
  }

  @Implementation
  public static void beginSetVODSeriesFavorite(BigInteger jarg1, boolean jarg2, long jarg3, AssetsCallbackInterface jarg3_) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().setSeriesFavorite(jarg1, jarg2) ? ResultCode.Success : ResultCode.EntryNotFound;
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onSetVODSeriesFavoriteFailed(jarg3_, r));
      return;
    }
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onSetVODSeriesFavoriteSucceeded(jarg3_));
  }

  @Implementation
  public static long makeImageRequestForAsset(BigInteger jarg1, String jarg2, long jarg3, long jarg4) {
    return Handles.put(ContentService.get().imageRequest("asset", jarg1, jarg2, jarg3, jarg4));
  }

  @Implementation
  public static void beginGetFavoriteAssets__SWIG_0(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, long jarg3) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteAssetsFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "favoriteAssets", ContentService.vec(ContentService.page(ContentService.get().favoriteAssets(), jarg2, jarg3)));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteAssetsSucceeded(jarg1_));
  }

  @Implementation
  public static void beginGetFavoriteAssets__SWIG_1(long jarg1, AssetsCallbackInterface jarg1_, long jarg2) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteAssetsFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "favoriteAssets", ContentService.vec(ContentService.page(ContentService.get().favoriteAssets(), jarg2, 0)));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteAssetsSucceeded(jarg1_));
  }

  @Implementation
  public static void beginGetFavoriteAssets__SWIG_2(long jarg1, AssetsCallbackInterface jarg1_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteAssetsFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "favoriteAssets", ContentService.vec(ContentService.page(ContentService.get().favoriteAssets(), 0, 0)));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteAssetsSucceeded(jarg1_));
  }

  @Implementation
  public static long getFavoriteAssets__SWIG_0(long jarg1, AssetList jarg1_, long jarg2, long jarg3) {
    return favorites(jarg1, false, jarg2, jarg3);
  }

  @Implementation
  public static long getFavoriteAssets__SWIG_1(long jarg1, AssetList jarg1_, long jarg2) {
    return favorites(jarg1, false, jarg2, 0);
  }

  @Implementation
  public static long getFavoriteAssets__SWIG_2(long jarg1, AssetList jarg1_) {
    return favorites(jarg1, false, 0, 0);
  }

  @Implementation
  public static long getFavoriteAssets__SWIG_3(long jarg1, long jarg2, long jarg3) {
    return favorites(jarg1, true, jarg2, jarg3);
  }

  @Implementation
  public static long getFavoriteAssets__SWIG_4(long jarg1, long jarg2) {
    return favorites(jarg1, true, jarg2, 0);
  }

  @Implementation
  public static long getFavoriteAssets__SWIG_5(long jarg1) {
    return favorites(jarg1, true, 0, 0);
  }

  @Implementation
  public static void beginGetFavoriteVODSeries__SWIG_0(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, long jarg3) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteVODSeriesFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "favoriteVODSeries", ContentService.vec(ContentService.page(ContentService.get().favoriteSeries(), jarg2, jarg3)));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteVODSeriesSucceeded(jarg1_));
  }

  @Implementation
  public static void beginGetFavoriteVODSeries__SWIG_1(long jarg1, AssetsCallbackInterface jarg1_, long jarg2) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteVODSeriesFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "favoriteVODSeries", ContentService.vec(ContentService.page(ContentService.get().favoriteSeries(), jarg2, 0)));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteVODSeriesSucceeded(jarg1_));
  }

  @Implementation
  public static void beginGetFavoriteVODSeries__SWIG_2(long jarg1, AssetsCallbackInterface jarg1_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteVODSeriesFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "favoriteVODSeries", ContentService.vec(ContentService.page(ContentService.get().favoriteSeries(), 0, 0)));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetFavoriteVODSeriesSucceeded(jarg1_));
  }

  @Implementation
  public static long getFavoriteVODSeries__SWIG_0(long jarg1, VODSeriesList jarg1_, long jarg2, long jarg3) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), ASSETS, null);
    }
    ContentService.fill(jarg1, ContentService.page(ContentService.get().favoriteSeries(), jarg2, jarg3));
    return Results.ok();
  }

  @Implementation
  public static long getFavoriteVODSeries__SWIG_1(long jarg1, VODSeriesList jarg1_, long jarg2) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), ASSETS, null);
    }
    ContentService.fill(jarg1, ContentService.page(ContentService.get().favoriteSeries(), jarg2, 0));
    return Results.ok();
  }

  @Implementation
  public static long getFavoriteVODSeries__SWIG_2(long jarg1, VODSeriesList jarg1_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), ASSETS, null);
    }
    ContentService.fill(jarg1, ContentService.page(ContentService.get().favoriteSeries(), 0, 0));
    return Results.ok();
  }

  @Implementation
  public static void beginGetRecentlyWatchedAssets__SWIG_0(long jarg1, AssetsCallbackInterface jarg1_, long jarg2, long jarg3) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetLineupAssetsFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "lineupAssets", ContentService.vec(ContentService.page(ContentService.get().recentlyWatched(), jarg2, jarg3)));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetLineupAssetsSucceeded(jarg1_));
  }

  @Implementation
  public static void beginGetRecentlyWatchedAssets__SWIG_1(long jarg1, AssetsCallbackInterface jarg1_, long jarg2) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetLineupAssetsFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "lineupAssets", ContentService.vec(ContentService.page(ContentService.get().recentlyWatched(), jarg2, 0)));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetLineupAssetsSucceeded(jarg1_));
  }

  @Implementation
  public static void beginGetRecentlyWatchedAssets__SWIG_2(long jarg1, AssetsCallbackInterface jarg1_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), ASSETS, r -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetLineupAssetsFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "lineupAssets", ContentService.vec(ContentService.page(ContentService.get().recentlyWatched(), 0, 0)));
    ContentService.reply(() -> MintAssetsJNI.SwigDirector_AssetsCallbackInterface_onGetLineupAssetsSucceeded(jarg1_));
  }

  @Implementation
  public static long getAdvisoryUrl(BigInteger jarg1, String[] jarg2) {
    Entity a = ContentService.get().asset(jarg1.longValue());
    if (a == null) {
      return Results.fail(ResultCode.EntryNotFound, ASSETS, null);
    }
    if (!a.has("advisoryUrl")) {
      return Results.fail(ResultCode.NoNeedToPlayAdvisoryUrl, ASSETS, null);
    }
    if (jarg2 != null && jarg2.length > 0) {
      jarg2[0] = a.str("advisoryUrl");
    }
    return Results.ok();
  }

  @Implementation
  public static BigInteger VODSeries_getId(long jarg1, VODSeries jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String VODSeries_getTitle(long jarg1, VODSeries jarg1_) {
    return Entity.of(jarg1).str("title");
  }

  @Implementation
  public static boolean VODSeries_isFavorite(long jarg1, VODSeries jarg1_) {
    return Entity.of(jarg1).bool("favorite");
  }

  @Implementation
  public static long new_VODSeries__SWIG_0() {
    return Handles.put(new Entity("VODSeries"));
  }

  @Implementation
  public static void delete_VODSeries(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long Asset_getId(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).lng("id");
  }

  @Implementation
  public static String Asset_getType(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static String Asset_getTitle(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("title");
  }

  @Implementation
  public static String Asset_getShortTitle(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("shortTitle");
  }

  @Implementation
  public static String Asset_getDescription(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("description");
  }

  @Implementation
  public static String Asset_getShortDescription(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("shortDescription");
  }

  @Implementation
  public static boolean Asset_isFavorite(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).bool("favorite");
  }

  @Implementation
  public static String Asset_getVodType(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("vodType");
  }

  @Implementation
  public static long Asset_getAttributes(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Asset_getSystemBookmarkPercentageOfCompletion(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).lng("systemBookmarkPercentageOfCompletion");
  }

  @Implementation
  public static String Asset_getHdLevel(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("hdLevel");
  }

  @Implementation
  public static long Asset_getGenres(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).out("genres", new Values.Vec());
  }

  @Implementation
  public static String Asset_getRatingValue(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("ratingValue");
  }

  @Implementation
  public static long Asset_getContentRestrictions(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).out("contentRestrictions", new Values.Dict());
  }

  @Implementation
  public static BigInteger Asset_getRunTime(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).big("runTime");
  }

  @Implementation
  public static BigInteger Asset_getStarsRating(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).big("starsRating");
  }

  @Implementation
  public static long Asset_getPurchaseInfo(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).out("purchaseInfo", new Entity("PurchaseInfo"));
  }

  @Implementation
  public static boolean Asset_isPreviewable(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).bool("previewable");
  }

  @Implementation
  public static boolean Asset_isHD(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).bool("HD");
  }

  @Implementation
  public static boolean Asset_isClosedCaptioned(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).bool("closedCaptioned");
  }

  @Implementation
  public static boolean Asset_isPartOfSeries(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).bool("partOfSeries");
  }

  @Implementation
  public static long Asset_getRoles(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).out("roles", new Values.Vec());
  }

  @Implementation
  public static String Asset_getSeriesId(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("seriesId");
  }

  @Implementation
  public static long Asset_getSeasonNumber(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).lng("seasonNumber");
  }

  @Implementation
  public static long Asset_getEpisodeNumber(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).lng("episodeNumber");
  }

  @Implementation
  public static String Asset_getEpisodeTitle(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("episodeTitle");
  }

  @Implementation
  public static String Asset_getTargetAudience(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("targetAudience");
  }

  @Implementation
  public static String Asset_getLanguage(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("language");
  }

  @Implementation
  public static String Asset_getStudio(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("studio");
  }

  @Implementation
  public static String Asset_getCountryOrigin(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).str("countryOrigin");
  }

  @Implementation
  public static BigInteger Asset_getReleaseYear(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).big("releaseYear");
  }

  @Implementation
  public static long Asset_getVODSeries(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).out("VODSeries", new Entity("VODSeries"));
  }

  @Implementation
  public static long Asset_getProductsIds(long jarg1, Asset jarg1_) {
    return Entity.of(jarg1).out("productsIds", new Values.Vec());
  }

  @Implementation
  public static long new_Asset() {
    return Handles.put(new Entity("Asset"));
  }

  @Implementation
  public static void delete_Asset(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void SortOrder_push(long jarg1, SortOrder jarg1_, int jarg2, int jarg3) {
    Entity.of(jarg1).vec("keys").add(SortOrder.Field.swigToEnum(jarg2).name() + ":" + SortOrder.Modifier.swigToEnum(jarg3).name());
  }

  @Implementation
  public static void SortOrder_clear(long jarg1, SortOrder jarg1_) {
    Entity.of(jarg1).vec("keys").clear();
  }

  @Implementation
  public static long new_SortOrder() {
    return Handles.put(new Entity("SortOrder"));
  }

  @Implementation
  public static void delete_SortOrder(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long Person_getId(long jarg1, Person jarg1_) {
    return Entity.of(jarg1).lng("id");
  }

  @Implementation
  public static String Person_getFirstName(long jarg1, Person jarg1_) {
    return Entity.of(jarg1).str("firstName");
  }

  @Implementation
  public static String Person_getLastName(long jarg1, Person jarg1_) {
    return Entity.of(jarg1).str("lastName");
  }

  @Implementation
  public static String Person_getRole(long jarg1, Person jarg1_) {
    return Entity.of(jarg1).str("role");
  }

  @Implementation
  public static long Person_getAttributes(long jarg1, Person jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long new_Person__SWIG_0() {
    return Handles.put(new Entity("Person"));
  }

  @Implementation
  public static void delete_Person(long jarg1) {
    Handles.delete(jarg1);
  }
}
