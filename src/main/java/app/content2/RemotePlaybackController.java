/*
 * Supplies the remote-playback option on the content details screen for the asset last given to
 * setContentDetails. hidesRemote keeps the option hidden until an asset is set and while it is not
 * purchased. startPlayback asks RemoteController to play that asset on the chosen device. The
 * listener reports the outcome with a toast, sends an analytics message on success, and refreshes
 * the remote state either way.
 */
package app.content2;

import android.app.Activity;
import android.widget.Toast;

import app.assets.MessageBridge;
import app.assets.RemoteController;
import app.analytics.AnalyticsTracker;
import app.details.ContentDetailsView;
import app.details.RemotePlayItem;
import app.messagebus.BusMessage;
import app.network.RemoteControl;
import vod.PurchaseData;
import vod.VodAsset;
import device.DeviceInfo;

import com.alvavia.android.flowpanama.R;

public final class RemotePlaybackController extends RemotePlayItem {
  /**
   * Null until setContentDetails runs; startPlayback and both listener callbacks dereference it.
   */
  VodAsset contentDetails;

  private final RemoteControl.RemoteVolumeListener remotePlaybackListener = new RemoteControl.RemoteVolumeListener() {
    @Override
    public final void onRemotePlaybackStarted(long entityId) {
      AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
      // The RemotePlay message, carrying entity type and id, goes out only when tracking is
      // enabled.
      if (analyticsTracker.enabled) {
        BusMessage message = new BusMessage("RemotePlay");

        message.putString("EntityType", "vod");
        message.putLong("EntityID", entityId);

        MessageBridge.getInstance();
        MessageBridge.sendMessage(message);
      }

      viewInterface.showToast(Toast.LENGTH_LONG, R.string.content_details_success_message_asset_remote_playback_initiation,
        contentDetails.title);
      // Both outcomes refresh the remote state so the view matches the new playback status.
      refreshRemote();
    }

    @Override
    public final void onRemotePlaybackError() {
      viewInterface.showToast(Toast.LENGTH_LONG, R.string.content_details_error_message_asset_remote_playback_initiation,
        contentDetails.title);
      refreshRemote();
    }
  };

  public RemotePlaybackController(Activity activity, ContentDetailsView view) {
    super(activity, view);
  }

  @Override
  public final boolean hidesRemote() {
    VodAsset content = contentDetails;

    // With no asset yet the remote option is hidden; after that, while
    // purchaseInfo.purchased is false.
    if (content == null) {
      return true;
    }

    PurchaseData purchaseInfo = content.purchaseInfo;
    return !purchaseInfo.purchased;
  }

  @Override
  public final void startPlayback(DeviceInfo device) {
    RemoteController remoteController = RemoteController.getInstance();
    remoteController.startRemoteAssetPlayback(device.runtimeId,
      contentDetails.assetId, remotePlaybackListener);
  }

  final void setContentDetails(VodAsset asset) {
    contentDetails = asset;
    // Refreshing right after the assignment makes hidesRemote see the new purchase state.
    refreshRemote();
  }
}
