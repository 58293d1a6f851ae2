/*
 * Drives the details screen for one VOD asset, building the view first from the asset passed in
 * and then from a fully loaded copy. An AssetState holds the passed asset and the loaded one in
 * `current`, and is shared by reference with every child AssetPresenter. On resume it shows brief
 * info, reuses `current` or fetches it from AssetRepository, then attaches the children. After
 * each update it refreshes the children and hands `current` to the RemotePlaybackController.
 * PurchaseCompleted bus events for the same asset id replace `current` with a rebuilt asset and
 * redraw the screen.
 */
package app.content2;

import android.app.Activity;
import android.content.Context;

import app.assets.AssetRepository;
import app.config.TabletChecker;
import app.contentdetails.ContentDetailsAdapter;
import app.contentdetails.CastAndCrewItem;
import app.contentdetails.GenresItem;
import app.contentdetails.ItemKind;
import app.contentdetails.TitleItem;
import app.contentdetails.YearDurationItem;
import app.details.ContentDetailsView;
import app.details.DetailsPresenter;
import app.fragments.NestedNavigationManager;
import app.fragments.RootNavigationManager;
import app.model.ResultSummary;
import app.model2.CastMember;
import app.network.Library;
import restriction.BaseContentRestriction;
import app.util.StringUtils;
import vod.PurchaseData;
import vod.VodAsset;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

import net.engio.mbassy.listener.Handler;

public final class ContentDetailsPresenter extends DetailsPresenter {

  /**
   * Stores the loaded asset in `current` before the activity check, so a fetch that lands while
   * inactive is still reused by the next initializeDetails and is not fetched again.
   */
  private final Library.LibraryItemListener fetchAssetDetailsListener =
    new Library.LibraryItemListener() {

      @Override
      public final void onAssetLoaded(VodAsset asset) {
        contentParams.current = asset;

        if (!isActive()) {
          return;
        }

        // Order matters: the view is filled first, then children and the remote controller refresh
        // from the new `current`, then the base class is told details arrived.
        showDetailsInfo(asset);
        onContentUpdate();
        onDetailsFetched();
      }

      @Override
      public final void onAssetError(ResultSummary error) {
        viewInterface.showError(error.detail, R.string.content_details_error_message_fetching_vod_details);
      }
    };

  private final RemotePlaybackController remotePlaybackController;
  /**
   * Fixed at construction with four entries; attach, detach, refresh and release all walk it in
   * this order.
   */
  private final AssetPresenter[] contentControllers;
  private final AssetState contentParams;

  public ContentDetailsPresenter(ContentDetailsView view,
    Activity activity,
    RootNavigationManager.RootNavigationHost hostListener,
    final NestedNavigationManager.NestedNavigationHost navigationHost,
    VodAsset asset) {

    super(view, activity, navigationHost, asset);

    contentParams = new AssetState(asset);

    List<AssetPresenter> list = new ArrayList<>();
    VodPurchasePresenter purchasePresenter;

    // Non-tablets get PlayPreviewPresenter and PpvPurchasePresenter; tablets get GuidePresenter
    // and SubscriptionPurchasePresenter.
    if (!TabletChecker.getInstance().isTablet(activity)) {
      list.add(new PlayPreviewPresenter(view, activity, contentParams, hostListener));
      purchasePresenter = new PpvPurchasePresenter(view, activity, contentParams, navigationHost);
    } else {
      list.add(new GuidePresenter(view, activity, contentParams));
      purchasePresenter = new SubscriptionPurchasePresenter(view, activity, contentParams, navigationHost);
    }

    list.add(purchasePresenter);
    list.add(new FavoritePresenter(view, activity, contentParams));
    list.add(new SeriesFavoritePresenter(view, activity, contentParams));

    remotePlaybackController = new RemotePlaybackController(activity, view);

    contentControllers =
      list.toArray(new AssetPresenter[list.size()]);

    // Needed for the PurchaseCompleted handler; finish unsubscribes.
    application.eventBus.subscribe(this);
  }

  /**
   * Quick fill from the asset passed in, shown before full details arrive: poster, run time,
   * rating and episode numbers.
   */
  private void showBriefInfo() {
    VodAsset asset = contentParams.asset;

    viewInterface.setPosterImage(asset.getImageSource());
    viewInterface.setDate(asset.runTime);
    viewInterface.setAdditionalInfo(asset.ratingValue);

    if (asset.partOfSeries) {
      viewInterface.showEpisodeDetails(asset.seasonNumber,
        asset.episodeNumber,
        asset.episodeTitle);
    }
  }

  @Override
  public final void finish() {
    application.eventBus.unsubscribe(this);

    // Each child is released once, after the bus unsubscribe, so no purchase event can reach a
    // released child.
    for (AssetPresenter contentController : contentControllers) {
      contentController.release();
    }
  }

  @Override
  public final String getTitle(Context context) {
    return contentParams.asset.title;
  }

  @Handler
  public final void handleMessage(PurchaseCompleted message) {
    VodAsset updatedAsset = message.asset;
    // Events for any other asset are ignored.
    if (updatedAsset.assetId != contentParams.asset.assetId) {
      return;
    }

    PurchaseData purchaseInfo = updatedAsset.purchaseInfo;
    // Only offer id, price and purchasable are copied into the new PurchaseData, which is wrapped
    // around the event's asset.
    PurchaseData updatedPurchase = new PurchaseData(
      purchaseInfo.offerId, purchaseInfo.purchasePrice, purchaseInfo.purchasable
    );

    updatedAsset = new VodAsset(updatedAsset, updatedPurchase);
    contentParams.current = updatedAsset;

    showDetailsInfo(updatedAsset);
    // Unlike a fresh load, this does not call onDetailsFetched.
    onContentUpdate();
  }

  @Override
  public final boolean hasRecommendations() {
    return config.features.recommendationsVodRelated;
  }

  final void initializeDetails() {
    VodAsset current = contentParams.current;

    if (current == null) {
      // The fetching message goes through setSeasonNumber while the load runs;
      // fetchAssetDetailsListener fills the screen when it returns.
      viewInterface.setSeasonNumber(R.string.content_details_message_fetching_vod_details);
      AssetRepository.getInstance().loadAsset(contentParams.asset.assetId, fetchAssetDetailsListener);
    } else {
      showDetailsInfo(current);
    }
  }

  final void onContentUpdate() {
    for (AssetPresenter contentController : contentControllers) {
      contentController.refresh();
    }

    // Passing `current` lets the remote controller re-run hidesRemote against the latest purchase
    // state.
    remotePlaybackController.setContentDetails(contentParams.current);
  }

  @Override
  public final void onPause() {
    // Children detach before the base pause runs, the reverse of onResume.
    for (AssetPresenter contentController : contentControllers) {
      contentController.detach();
    }

    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Brief info comes first so poster and run time show at once; details and attach follow.
    showBriefInfo();
    initializeDetails();

    for (AssetPresenter contentController : contentControllers) {
      contentController.attach();
    }
  }

  /**
   * Each adapter block is skipped when getAdapter2 returns null. notifyDataSetChanged fires
   * only when a row really changed.
   */
  final void showDetailsInfo(VodAsset asset) {
    viewInterface.setPlaybackState(asset.closedCaptioned,
      asset.hdLevel, false);

    viewInterface.setDescription(asset.description);

    // Release year: only notify the adapter when the text actually changed
    int releaseYear = asset.releaseYear;
    ContentDetailsAdapter yearAdapter = viewInterface.getAdapter2();
    if (yearAdapter != null) {
      String releaseYearText = Integer.toString(releaseYear);
      YearDurationItem yearItem = yearAdapter.ensureYearDuration();
      boolean yearChanged;
      // For example, release year 0 becomes "0"; if the row already holds "0" nothing is written
      // and no refresh fires.
      if (StringUtils.equalsSafe(releaseYearText, yearItem.year)) {
        yearChanged = false;
      } else {
        yearItem.year = releaseYearText;
        yearChanged = true;
      }
      if (yearChanged) {
        yearAdapter.notifyDataSetChanged();
      }
    }

    // Genres: added when missing, removed when the asset has none
    String[] genres = asset.genres;
    ContentDetailsAdapter genresAdapter = viewInterface.getAdapter2();
    if (genresAdapter != null) {
      int genresKey = ContentDetailsAdapter.sectionKey(ItemKind.GENRES);
      int genresIndex = genresAdapter.sections.indexOfKey(genresKey);
      int genresCount = genres.length;
      boolean genresChanged;
      // Present with no genres removes the section, absent with genres adds it, and the other two
      // cases change nothing. An existing section keeps its old item even if the genres differ.
      if (genresIndex >= 0 || genresCount != 0) {
        if (genresCount == 0) {
          genresAdapter.sections.remove(genresKey);
          genresChanged = true;
        } else if (genresIndex >= 0) {
          genresChanged = false;
        } else {
          GenresItem genresItem = new GenresItem(genres);
          genresAdapter.sections.put(genresKey, genresItem);
          genresChanged = true;
        }
      } else {
        genresChanged = false;
      }
      if (genresChanged) {
        genresAdapter.notifyDataSetChanged();
      }
    }

    // Cast and crew: a title row followed by the cast row
    CastMember[] roles = asset.roles;
    ContentDetailsAdapter castAdapter = viewInterface.getAdapter2();
    if (castAdapter != null) {
      int castKey = ContentDetailsAdapter.sectionKey(ItemKind.CAST_AND_CREW);
      int castIndex = castAdapter.sections.indexOfKey(castKey);
      int rolesCount = roles.length;
      boolean castChanged = true;
      // Same table as genres, but over two keys: castKey holds the title row and castKey + 1 the
      // cast row, added and removed together.
      if (castIndex >= 0 || rolesCount != 0) {
        if (rolesCount == 0) {
          castAdapter.sections.remove(castKey);
          castAdapter.sections.remove(castKey + 1);
        } else if (castIndex < 0) {
          castAdapter.sections.put(castKey, new TitleItem(R.string.content_details_title_cast_and_crew));
          castAdapter.sections.put(castKey + 1, new CastAndCrewItem(castAdapter.bitmapService, roles));
        } else {
          castChanged = false;
        }
      } else {
        castChanged = false;
      }
      if (castChanged) {
        castAdapter.notifyDataSetChanged();
      }
    }

    BaseContentRestriction[] contentRestrictions = asset.contentRestrictions;
    // The restrictions array is passed to the view as it is.
    viewInterface.setAvailableOn(contentRestrictions);
  }
}
