/*
 * Builds the categories shelf in two stages: it fetches the child categories of the configured
 * root, then requests title-sorted assets for one category at a time, in array order. categories
 * and assetsByCategory are parallel arrays, and a null slot means that category has not been
 * answered yet; loadFrom walks to the next null slot and shows the finished prefix meanwhile. The
 * host is told the section is loaded when the last category answers, or at once when there are no
 * categories.
 */
package app.vod;

import android.view.View;

import app.assets.AssetRepository;
import app.config2.VodFeatureConfig;
import app.fragments.FragmentNavigator;
import app.model.ResultSummary;
import app.model2.Category2;
import app.network.Library;
import app.brideza.CategoryBrowseFragment;

import com.alvavia.android.flowpanama.R;

import vod.SortOrderList;
import vod.VodAsset;

final class CategoriesController extends ContentController
{
    private final VodFeatureConfig config;
    /**
     * Null until the category list arrives or fails; load() uses that null to choose between
     * fetching the list and resuming the walk.
     */
    Category2[] categories;
    /**
     * Slot i stays null until assets for categories[i] arrive; a failed fetch stores an empty
     * array so the walk can move past it.
     */
    VodAsset[][] assetsByCategory;

    CategoriesController(ContentHost contentHost, VodHomeFragment2 viewInterface,
                                VodFeatureConfig vodConfig)
    {
        super(contentHost, viewInterface, ContentType.CATEGORIES);

        config = vodConfig;
    }

    @Override
    final boolean load()
    {
        if (categories == null)
        {
            view.showShelfProgress(getType(), R.string.vod_message_progress_categories);

            AssetRepository.getInstance().loadCategoriesUnderName(config.rootCategory, categoriesCallback);
            return false;
        }
        else
        {
            return loadFrom(-1);
        }
    }

    @Override
    final boolean hasContent()
    {
        if (assetsByCategory == null)
        {
            return false;
        }
        for (VodAsset[] assets : assetsByCategory)
        {
            if (assets != null && assets.length > 0) return true;
        }
        return false;
    }

    /**
     * Scans from index + 1 for the first unfilled slot. Example with three categories and slot 0
     * filled: loadFrom(0) finds slot 1, shows category 0 with a progress row named after category
     * 1, requests category 1 and returns false. Once nextLoad reaches the length, every category
     * is shown and true is returned.
     */
    final boolean loadFrom(int index)
    {
        final int length = categories.length;

        //look for the next category that needs to be loaded
        int nextLoad = index + 1;
        while (nextLoad < length && assetsByCategory[nextLoad] != null) ++nextLoad;

        if (nextLoad < length)
        {
            //load complete categories and assets up to previous item
            Category2[] loadedCategories = new Category2[nextLoad];
            System.arraycopy(categories, 0, loadedCategories, 0, nextLoad);
            VodAsset[][] loadedAssets = new VodAsset[nextLoad][];
            System.arraycopy(assetsByCategory, 0, loadedAssets, 0, nextLoad);

            Category2 loadNextCategory = categories[nextLoad];

            view.showCategoriesProgress(getType(), loadedCategories, loadedAssets, categoryClickListener,
                                        loadNextCategory.name);

            SortOrderList order = new SortOrderList();
            order.addSort(SortOrderList.Field2.TITLE, SortOrderList.Direction.ASCENDING);

            AssetRepository.getInstance().loadCategoryAssets(loadNextCategory.id, 0, 20, order, assetsCallback);

            return false;
        }
        else
        {
            view.showCategories(getType(), categories, assetsByCategory, categoryClickListener);

            return true;
        }
    }

    final void onCategoryAssets(long categoryId, VodAsset[] assets)
    {
        // Answers are matched by id rather than position; an id not in the current list reports an
        // error and starts no further request.
        int index = Category2.indexOfId(categories, categoryId);
        if (index == -1)
        {
            showError(null, R.string.vod_error_fetching_assets);
        }
        else
        {
            assetsByCategory[index] = assets;
            loadFrom(index);

            //notify after last load is complete
            if (index == categories.length - 1)
            {
                notifyLoaded();
            }
        }
    }

    private final Library.LibraryTrackListener categoriesCallback = new Library.LibraryTrackListener()
    {
        @Override
        public void onCategoriesLoaded(Category2[] loaded)
        {
            categories = loaded;

            int length = loaded.length;
            assetsByCategory = new VodAsset[length][];

            loadFrom(-1);

            // With no categories no asset callback will ever arrive, so the host is notified here
            // instead.
            if(length == 0)
            {
                notifyLoaded();
            }
        }

        @Override
        public void onCategoriesError(ResultSummary result)
        {
            // Empty arrays mark the list as fetched, so a later load() shows an empty shelf
            // through loadFrom(-1) instead of fetching again.
            categories = new Category2[0];
            assetsByCategory = new VodAsset[0][];

            showError(result.detail, R.string.vod_error_fetching_categories);
        }
    };

    private final Library.LibraryRangeListener assetsCallback = new Library.LibraryRangeListener()
    {
        @Override
        public void onCategoryAssetsLoaded(long categoryId, int offset, VodAsset[] assets)
        {
            onCategoryAssets(categoryId, assets);
        }

        @Override
        public void onCategoryAssetsError(long categoryId, ResultSummary result)
        {
            // A failed category is stored as empty so the walk still advances and the last
            // category still triggers notifyLoaded.
            onCategoryAssets(categoryId, new VodAsset[0]);
        }
    };

    private final View.OnClickListener categoryClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Object tag = v.getTag();

            // The clicked view's tag must hold the Category2 it shows; the cast fails for any
            // other tag.
            CategoryBrowseFragment page = (CategoryBrowseFragment) new CategoryBrowseFragment.CategoryBrowseFragmentFactory()
                    .putParcelable("Category", (Category2)tag)
                    .putString2("EntityType", "vod")
                    .putString2("HierarchyRootName", v.getContext().getString(R.string.vod_navigation_label))
                    .build();

            navigate(page, FragmentNavigator.TransactionType.OVER);
        }
    };
}
