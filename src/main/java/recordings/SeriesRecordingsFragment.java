/*
 * Shows the contents of one recordings folder, driven by the arguments SeriesBuilder stores: the
 * folder envelope, its recordings and subfolders, filter, sort and whether filtering is offered.
 * extractParams turns those arguments into a single FolderPresenter, and lifecycle, menu, toolbar
 * and back calls are delegated to it. On resume it requests channels through the session config
 * while none are held, and the listener initializes the presenter once they arrive; later resumes
 * initialize it directly.
 */
package recordings;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.config.SessionProvider;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.epg.view.ItemPresenter;
import app.fragments.BottomSheetFragment;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.recording2.RecordingFilter;
import app.recording2.RecordingSort;
import app.util.ParcelUtils;

import com.alvavia.android.flowpanama.R;

import java.util.Arrays;

public class SeriesRecordingsFragment extends RecordingsFragmentBase<PvrHomeView> {

  public static final class SeriesBuilder extends ItemPresenter<SeriesRecordingsFragment> {
    public SeriesBuilder() {
      super(SeriesRecordingsFragment.class);
    }

    /**
     * Ignores the media item and returns this builder unchanged.
     */
    @Override
    public final ItemPresenter withItem(MediaItem media) {
      return this;
    }

    public final SeriesBuilder setSeriesEnvelope(RecordingItem envelope) {
      putParcelable("SeriesEnvelope", envelope);
      return this;
    }

    public final SeriesBuilder setFilterType(RecordingFilter filter) {
      putEnum("FilterType", filter);
      return this;
    }

    public final SeriesBuilder setSortType(RecordingSort sort) {
      putEnum("SortType", sort);
      return this;
    }

    public final SeriesBuilder setFilterAvailable(boolean isAvailable) {
      putBoolean("IsFilterAvailable", isAvailable);
      return this;
    }

    public final SeriesBuilder setFolderList(RecordingItem[] folders) {
      putParcelableArray("FolderList", folders);
      return this;
    }

    public final SeriesBuilder setRecordingList(Recording2[] recordings) {
      putParcelableArray("RecordingList", recordings);
      return this;
    }
  }

  /**
   * Read from "IsEditAvailable", which SeriesBuilder has no setter for, so it is true unless
   * another caller puts that key; it is also passed to FolderPresenter.
   */
  private boolean editAvailable;
  private boolean filterAvailable;
  private FolderPresenter series;
  private final ChannelGuide.Listener channelListener = new ChannelGuide.Listener() {
    @Override
    public final void onChannelsError(ResultSummary result) {
      viewInterface.showErrorPage(result.detail, R.string.pvr_error_message_fetching_channels);
    }

    @Override
    public final void onChannelsLoaded(ChannelItem[] items) {
      // Storing channels here makes later resumes skip the load and initialize the presenter
      // directly.
      channels = items;
      channelSource = ChannelItem.toLookup(channels);
      series.initialize();
    }
  };

  public SeriesRecordingsFragment() {
    super(PvrHomeView.class);
  }

  @Override
  public final void load(MediaItem media, ItemPresenter<? extends RootPage> presenter) {
    unblocker.unblockOverlapping(media, getNavigator(), presenter);
  }

  @Override
  public final void dispatch(RootPage page, FragmentNavigator.TransactionType type) {
    type.applyDefaultTag(getNavigator(), page);
  }

  @Override
  public final void present(BottomSheetFragment fragment) {
    getNavigator().showBottomSheet(fragment);
  }

  @Override
  public final void onChildDone(RecordingsChild child) {
  }

  @Override
  public final boolean configureToolbar(Context context, ToolbarHelper toolbar) {
    series.updateActionBar(context, toolbar);
    return true;
  }

  @Override
  public boolean canGoBack() {
    return series.canGoBack() || super.canGoBack();
  }

  @Override
  public final void onPageShown() {
    AnalyticsTracker.getInstance().sendPageview(Screen.RECORDING_SERIES);
  }

  /**
   * series is assigned only here, so onCreate and every delegating method need this to have run
   * first.
   */
  @Override
  protected void extractParams(Bundle extras) {
    RecordingItem envelope = extras.getParcelable("SeriesEnvelope");

    Parcelable[] recordings = extras.getParcelableArray("RecordingList");
    // A missing array becomes empty; Arrays.copyOf with the typed class converts Parcelable[] to
    // Recording2[] and throws ArrayStoreException if an element is of another type.
    Recording2[] newRecordings = null == recordings ? new Recording2[0] : Arrays.copyOf(recordings, recordings.length, Recording2[].class);

    Parcelable[] children = extras.getParcelableArray("FolderList");
    RecordingItem[] newChildren = null == children ? new RecordingItem[0] : Arrays.copyOf(children, children.length, RecordingItem[].class);
    RecordingFilter newFilter = ParcelUtils.getEnumFromBundle(extras, "FilterType", RecordingFilter.class);
    RecordingSort newSort = ParcelUtils.getEnumFromBundle(extras, "SortType", RecordingSort.class);
    // Both flags default to true when the key is absent.
    filterAvailable = extras.getBoolean("IsFilterAvailable", true);
    editAvailable = extras.getBoolean("IsEditAvailable", true);

    series = new FolderPresenter(this, viewInterface, envelope, newRecordings, newChildren, newFilter, newSort, editAvailable);
  }

  @Override
  public boolean onBackPressed() {
    // The presenter gets the first chance to handle back; the base runs only if it declines.
    return series.goBack() || super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    series.onAttach();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The base call inflates the menu first, so the Filter and Edit items exist before they are
    // removed here.
    super.onCreateOptionsMenu(menu, inflater);
    if (!filterAvailable) {
      menu.removeItem(R.id.Filter);
    }
    if (!editAvailable) {
      menu.removeItem(R.id.Edit);
    }

    series.onOptionUpdate(menu);
  }

  @Override
  public void onDestroy() {
    // The presenter detaches before the base teardown, mirroring onCreate, where it attaches after
    // the base.
    series.onDetach();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return series.onOptionSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Checks the channel array, not the lookup, and loads through the session config rather than
    // the application channel guide used by RecordingsFragment.
    if (null == channels) {
      SessionProvider.getSessionConfig().loadChannels(channelListener);
    } else {
      series.initialize();
    }
  }
}
