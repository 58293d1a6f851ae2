/*
 * Master list of a subscription's devices. It loads the runtimes for the TV subscription, keeps
 * only ACTIVATED ones, marks this device and restores the previous selection, which opens its
 * details through onListSet. The view's animator shows state 0 while fetching, 2 for the list and
 * 1 for the empty message. A RemoteDevicesChangedEvent from the bus closes the details and reloads
 * everything.
 */
package app.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.RuntimeController;
import app.assets.SubscriptionCache;
import app.fragments.MasterListFragment;
import app.fragments.PageFragment;
import app.model.ResultSummary;
import app.network.Player2;
import app.util.StringUtils;
import profile.SubscriptionInfo;
import runtime.DeviceStatus;
import runtime.RuntimeInfo;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

public final class DeviceListPresenter extends MasterListFragment<DeviceListView> {

  /**
   * Kept so a recreated view can be refilled in onViewCreated without fetching again.
   */
  private RuntimeInfo[] remoteDevicesList;
  private final Player2.PlayerQueueListener fetchSunscriptionsListener = new Player2.PlayerQueueListener() {
    @Override
    public final void onRuntimesLoaded(RuntimeInfo[] deviceList) {
      remoteDevicesList = deviceList;
      // Without a list view the result is only stored; onViewCreated replays it later.
      if (viewInterface.listView == null) {
        return;
      }
      // Read before the items are cleared so the old selection can be restored.
      int selectedItem = viewInterface.listView.getCheckedItemPosition();
      String currentDeviceGuid = getApplication().moduleRegistry.getInstanceId(getContext());

      viewInterface.showState(2);
      DeviceListAdapter adapter = viewInterface.adapter;
      adapter.items.clear();

      for (RuntimeInfo remotePlaybackDevice : deviceList) {
        if (remotePlaybackDevice.status == DeviceStatus.ACTIVATED) {
          boolean currentDevice =
            DeviceListAdapter.isCurrentDevice(remotePlaybackDevice, currentDeviceGuid);
          adapter.items.add(new DeviceListItem(remotePlaybackDevice, currentDevice));
        }
      }

      adapter.notifyDataSetChanged();
      viewInterface.adapter.notifyDataSetChanged();
      // Restores the old selection, using 0 when none (-1), clamped to the last row.
      // Selected 5 with 3 rows gives 2.
      if (0 < adapter.items.size()) {
        if (0 > selectedItem) {
          selectedItem = 0;
        }

        if (selectedItem < adapter.items.size()) {
          onListSet(selectedItem);
        } else {
          onListSet(adapter.items.size() - 1);
        }
      } else {
        // No activated devices: details close and child 1 of the animator shows the message, or an
        // empty string if the resource is missing.
        closeCurrentDetailsFragment();
        ViewAnimator rootLayout = viewInterface.showState(1);
        if (rootLayout != null) {
          String message = StringUtils.getStringOr(viewInterface.getContext(), "", R.string.remote_devices_error_no_devices);
          ((TextView) rootLayout.getChildAt(1)).setText(message);
        }
      }

      invalidateActionBar();
    }

    @Override
    public final void onRuntimesError(ResultSummary error) {
      viewInterface.showError(error.detail, R.string.setting_error_failed_to_get);
    }
  };

  public DeviceListPresenter() {
    super(DeviceListView.class);
  }

  private void fetchDevices() {
    SubscriptionCache cache = SubscriptionCache.getInstance();

    // The runtimes are loaded for the id of the subscription found under this key.
    SubscriptionInfo subscriptionInfo =
      cache.getSettingsFlag("com.alvavia.mint.videos.subscription.TVSubscription");
    RuntimeController.getInstance()
      .loadSubscriptionRuntimes(subscriptionInfo.id, fetchSunscriptionsListener);
  }

  final PageFragment createDeviceDetailsFragment(RuntimeInfo device) {
    return (PageFragment) new DeviceDetailsPresenter.DeviceDetailsFragmentFactory().putParcelable("Remote_Device", device).build();
  }

  @Override
  protected final ListItemClickListener createOnListClickListener() {
    return new DeviceListClickListener();
  }

  @Handler
  public final void handleMessage(RemoteDevicesChangedEvent event) {
    // Closes the stale details page, shows the loading state and refetches.
    closeCurrentDetailsFragment();
    viewInterface.showState(0);
    fetchDevices();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unsubscribe in onDestroy so the handler never outlives the fragment.
    getApplication().eventBus.subscribe(this);
    fetchDevices();
  }

  @Override
  public final void onDestroy() {
    getApplication().eventBus.unsubscribe(this);
    super.onDestroy();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    int state = remoteDevicesList == null ?
      0 : 2;
    viewInterface.showState(state);
    if (remoteDevicesList != null) {
      // Replays the stored result so the new view gets its rows and selection.
      fetchSunscriptionsListener.onRuntimesLoaded(remoteDevicesList);
    }
  }

  @Override
  public final void reportFragmentShownEvent() {
    AnalyticsTracker.getInstance().sendPageview(Screen.REMOTE_DEVICE_LIST);
  }

  private final class DeviceListClickListener extends ListItemClickListener {

    @Override
    protected final PageFragment createDetailsFragment(Adapter adaper, int position) {
      // Every item the presenter adds is a DeviceListItem, so this cast holds.
      RuntimeInfo device = ((DeviceListItem) adaper.getItem(position)).device;
      return createDeviceDetailsFragment(device);
    }

  }
}
