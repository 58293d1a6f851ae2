/*
 * Top-level recordings page holding an ordered array of child presenters and running them in
 * sequence. On each resume, if no channel lookup exists it clears the view and requests channels,
 * and the listener then re-enters loadChannels. Once a lookup exists, it initializes children from
 * the first and stops at the first whose initialize returns false; that child resumes the chain
 * later through onChildDone. Lifecycle, options-menu creation and toolbar calls go to every child,
 * while back handling and menu selection stop at the first child that accepts them. The fragment
 * is subscribed to the application event bus between onAttach and onDetach.
 */
package recordings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.SubscriptionCache;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.epg.view.ItemPresenter;
import app.fragments.BottomSheetFragment;
import app.fragments.FragmentBuilder;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.model.ResultSummary;
import app.model2.MediaItem;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

public class RecordingsFragment extends RecordingsFragmentBase<PvrHomeView> {

  public static final class Factory extends FragmentBuilder<RecordingsFragment> {
    public Factory() {
      super(RecordingsFragment.class);
    }
  }

  private final RecordingsChild[] children;
  /**
   * On success the array and lookup are stored before loadChannels runs again, so that call takes
   * the initialization branch; on failure the error page is shown.
   */
  private final ChannelGuide.Listener channelListener = new ChannelGuide.Listener() {
    @Override
    public final void onChannelsError(ResultSummary result) {
      viewInterface.showErrorPage(result.detail, R.string.pvr_error_message_fetching_channels);
    }

    @Override
    public final void onChannelsLoaded(ChannelItem[] items) {
      channels = items;
      channelSource = ChannelItem.toLookup(channels);
      loadChannels();
    }
  };

  public RecordingsFragment() {
    super(PvrHomeView.class);
    List<RecordingsChild> list = new ArrayList<>();
    SubscriptionCache cache = SubscriptionCache.getInstance();
    // PendingPresenter is added, as the first child, only when this subscription settings group
    // exists; RecordingListPresenter is always present and last.
    if (null != cache.getSettingsGroup("com.alvavia.mint.videos.subscription.NetworkPersonalVideoRecorderFeature")) {
      list.add(new PendingPresenter(this, viewInterface));
    }
    list.add(new RecordingListPresenter(this, viewInterface));
    children = list.toArray(new RecordingsChild[list.size()]);
  }

  private void initializeChildrenAfter(int index) {
    // Starts at index + 1 and advances while initialize returns true; with index -1 and two
    // children, child 0 runs first and child 1 only if child 0 returned true.
    for (int i = index + 1, len = children.length; i < len && children[i].initialize(); ++i) {}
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
    // If child is not in the array, position stays -1 and initialization restarts from child 0;
    // for the last child next equals the length and nothing runs.
    int position = -1;
    for (int i = 0, len = children.length; i < len; ++i) {
      if (children[i] == child) {
        position = i;
        break;
      }
    }
    int next = position + 1;
    if (next < children.length) {
      initializeChildrenAfter(position);
    }
  }

  @Override
  public final boolean configureToolbar(Context context, ToolbarHelper toolbar) {
    // Every child edits the same toolbar in array order, so a later child's changes are applied
    // after an earlier one's.
    for (RecordingsChild child : children) {
      child.updateActionBar(context, toolbar);
    }
    return true;
  }

  final void loadChannels() {
    if (null == channelSource) {
      viewInterface.clearView();
      getApplication().getChannelGuide().loadChannels(channelListener);
    } else {
      initializeChildrenAfter(-1);
    }
  }

  @Override
  public boolean canGoBack() {
    for (RecordingsChild child : children) {
      if (child.canGoBack()) {
        return true;
      }
    }
    return super.canGoBack();
  }

  @Override
  public final void onPageShown() {
    AnalyticsTracker.getInstance().sendPageview(Screen.RECORDING_GRID);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    MintApplication app = getApplication();
    app.eventBus.subscribe(this);
  }

  @Override
  public boolean onBackPressed() {
    for (RecordingsChild child : children) {
      if (child.goBack()) {
        return true;
      }
    }
    return super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // Children attach after the base onCreate and detach in onDestroy before the base teardown.
    for (RecordingsChild child : children) {
      child.onAttach();
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    for (RecordingsChild child : children) {
      child.onOptionUpdate(menu);
    }
  }

  @Override
  public void onDestroy() {
    for (RecordingsChild child : children) {
      child.onDetach();
    }
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    MintApplication app = getApplication();
    app.eventBus.unsubscribe(this);
    super.onDetach();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    for (RecordingsChild child : children) {
      if (child.onOptionSelected(item)) {
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so with a cached lookup the children are initialized again each time.
    loadChannels();
  }
}
