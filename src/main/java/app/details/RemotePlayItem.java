/*
 * Manages a remote-play button on a details screen, with subclasses supplying hidesRemote and
 * startPlayback. refreshRemote drives it. When hidden it removes the button; otherwise it asks
 * RemoteController for devices once and keeps only set-top boxes. The cached array then decides
 * whether REMOTE_PLAY is shown. Tapping the button opens a dialog of device names, and picking one
 * shows the starting-playback action and passes that device to startPlayback.
 */
package app.details;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.assets.RemoteController;
import app.contentdetails.DetailAction;
import app.dialog2.AlertDialog;
import app.model.DeviceType;
import app.model.ResultSummary;
import app.network.RemoteControl;
import device.DeviceInfo;

import com.alvavia.android.flowpanama.R;

public abstract class RemotePlayItem extends BaseDetailsHelper {
    /**
     * Null means no fetch has been made yet, and refreshRemote fetches only in that state.
     * After a load or an error it is never null again.
     */
    DeviceInfo[] devices;
    
    /**
     * Both callbacks store a non-null array before calling updateRemoteButton, which reads its
     * length.
     */
    private final RemoteControl.RemoteDevicesListener devicesListener = new RemoteControl.RemoteDevicesListener() {
        @Override public final void onRemoteDevicesError(ResultSummary summary) {
            // An empty array rather than null, so updateRemoteButton can read its length and
            // refreshRemote does not fetch again.
            devices = new DeviceInfo[0];
            updateRemoteButton();
        }
        
        @Override public final void onRemoteDevicesLoaded(DeviceInfo[] devices) {
            // Only SET_TOP_BOX devices are kept, so a result containing none leaves an empty array
            // and removes the button.
            RemotePlayItem.this.devices = DeviceInfo.filterByDeviceType(devices, DeviceType.SET_TOP_BOX);
            updateRemoteButton();
        }
    };
    
    public RemotePlayItem(Activity activity, ContentDetailsView viewInterface) {
        super(activity, viewInterface);
    }
    
    public abstract boolean hidesRemote();

    public abstract void startPlayback(DeviceInfo device);
    
    /**
     * Requires devices to be non-null; it is reached from the fetch callbacks or from
     * refreshRemote's cached branch.
     */
    final void updateRemoteButton() {
        if (devices.length == 0) {
            viewInterface.removeActionButton(DetailAction.REMOTE_PLAY);
        } else {
            viewInterface.addActionButton(DetailAction.REMOTE_PLAY, showDevicesListener);
        }
    }
    
    final DialogInterface.OnClickListener deviceClickListener = new DialogInterface.OnClickListener() {
        @Override public final void onClick(DialogInterface dialog, int which) {
            // which is the index into deviceNames, built in the same order as devices, so it
            // selects the matching device.
            DeviceInfo device = devices[which];
            // Both actions belong to the REMOTE category, which occupies a single slot in
            // ContentDetailsAdapter.setActionButtons; the null listener leaves the button without
            // a click action.
            viewInterface.addActionButton(DetailAction.REMOTE_STARTING_PLAYBACK, null);
            startPlayback(device);
        }};
    
    private final View.OnClickListener showDevicesListener = new View.OnClickListener() {
        @Override public final void onClick(View v) {
            // Reads the field at click time, so the dialog lists the most recently fetched
            // devices.
            DeviceInfo[] devices = RemotePlayItem.this.devices;
            CharSequence[] deviceNames = new CharSequence[devices.length];
            for (int i = 0, n = deviceNames.length; i < n; i++)
                deviceNames[i] = devices[i].deviceName;
            
            final ContentDetailsView v2 = viewInterface;
            final DialogInterface.OnClickListener clickListener = deviceClickListener;
            final Context c = v2.getContext();
            // No dialog is shown when the view has no context.
            if (c == null)
                return;
            new AlertDialog.Builder(c)
                .setTitle(R.string.content_details_label_remote_device_play)
                .setIcon(R.drawable.ic_dialog_info_vector)
                .setItems(deviceNames, clickListener)
                .setNegativeButton(R.string.button_cancel, null)
                .show();
        }};
    
    protected final void refreshRemote() {
        // When hidesRemote() returns true the button is removed. Otherwise the first call
        // fetches devices and later calls reuse the cached list.
        if (hidesRemote()) {
            viewInterface.removeActionButton(DetailAction.REMOTE_PLAY);
        } else if (devices == null) {
            viewInterface.showActionButton(DetailAction.REMOTE_FETCHING_DEVICES);
            RemoteController.getInstance().loadRemoteDevices(devicesListener);
        } else {
            updateRemoteButton();
        }
    }
}
