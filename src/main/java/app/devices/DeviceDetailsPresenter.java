/*
 * Shows one registered device, read from the "Remote_Device" parcelable. The user can rename it
 * through the editor's Done action or by pressing back with a changed name, and can delete it from
 * the menu after a confirmation dialog. A successful rename swaps `device` for a renamed copy,
 * refreshes the action bar and publishes RemoteDevicesChangedEvent. A successful delete publishes
 * the same event, which the device list handles by closing this page and reloading. extractParams
 * must run first, because every other method dereferences `device`.
 */
package app.devices;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.RemoteController;
import app.assets.RuntimeController;
import app.dialog2.AlertDialog;
import app.details.AvailableOnDevice;
import app.fragments.FragmentBuilder;
import app.fragments.PageFragment;
import app.model.DeviceType;
import app.network.Player2;
import app.network.RemoteControl;
import runtime.RuntimeInfo;

import com.alvavia.android.flowpanama.R;

public class DeviceDetailsPresenter extends PageFragment<DeviceDetailsView> {

  /**
   * Set by extractParams and replaced after each successful rename.
   */
  private RuntimeInfo device;
  private final RemoteControl.RemoteTextListener renameListener = new RemoteControl.RemoteTextListener() {
    @Override
    public final void onDisplayNameUpdated(String deviceName) {
      ((DeviceDetailsView) viewInterface).showToast(Toast.LENGTH_SHORT, R.string.devices_name_update_ok);
      ((DeviceDetailsView) viewInterface).hideKeyboard();

      // The copy carries the new name, and invalidateActionBar makes getTitle read it.
      device = new RuntimeInfo(device, deviceName);
      invalidateActionBar();
      getApplication().eventBus.publish(new RemoteDevicesChangedEvent());
    }

    @Override
    public final void onDisplayNameUpdateError() {
      ((DeviceDetailsView) viewInterface).showToast(Toast.LENGTH_SHORT, getString(R.string.devices_name_update_error));
    }
  };
  private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public final boolean onEditorAction(TextView v, int actionId,
      KeyEvent event) {
      // Done with blank text is consumed without sending a request; other actions return false so
      // default handling proceeds.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (v.getText().toString().trim().isEmpty()) {
          return true;
        }
        RemoteController.getInstance().updateDisplayName(device.runtimeId, v.getText().toString().trim(), renameListener);
        return true;
      }
      return false;
    }
  };
  /**
   * Outcome of the delete request: onRuntimeDeleteFailed reports failure, onRuntimeDeleted success. The
   * progress dialog is dismissed either way.
   */
  private final Player2.PlayerControls deleteListener = new Player2.PlayerControls() {
    @Override
    public final void onRuntimeDeleteFailed() {
      ((DeviceDetailsView) viewInterface).showToast(Toast.LENGTH_SHORT, R.string.devices_message_error_deletion);
      dialogInterface.dismiss();
    }

    @Override
    public final void onRuntimeDeleted() {
      dialogInterface.dismiss();
      ((DeviceDetailsView) viewInterface).showToast(Toast.LENGTH_SHORT, R.string.devices_message_success_deleted);
      getApplication().eventBus.publish(new RemoteDevicesChangedEvent());
    }
  };
  private final DialogInterface.OnClickListener deleteConfirmListener = new DialogInterface.OnClickListener() {
    @Override
    public final void onClick(DialogInterface dialog, int which) {

      // The progress dialog is shown before the request and dismissed by deleteListener on either
      // outcome.
      dialogInterface.showProgress(R.string.common_please_wait,
        R.string.setting_deleting_remote_device);

      RuntimeController.getInstance().deleteRuntime(device.runtimeId, deleteListener);
    }
  };

  public DeviceDetailsPresenter() {
    super(DeviceDetailsView.class);
  }

  @Override
  protected void extractParams(Bundle bundle) {
    // The key must match the one createDeviceDetailsFragment in DeviceListPresenter uses.
    device = (RuntimeInfo) bundle.getParcelable("Remote_Device");
  }

  @Override
  public String getTitle(Context context) {
    return device.displayName;
  }

  @Override
  public boolean onBackPressed() {
    DeviceDetailsView viewInterface = (DeviceDetailsView) this.viewInterface;
    String newDeviceName = ((EditText) viewInterface.view.findViewById(R.id.DeviceNameEditText)).getText().toString()
      .trim();
    // A non-empty, changed name sends a rename and consumes the back press; otherwise the keyboard
    // is hidden and back proceeds.
    if (!newDeviceName.isEmpty() && !newDeviceName.equals(device.displayName)) {
      RemoteController.getInstance().updateDisplayName(device.runtimeId,
        newDeviceName, renameListener);
      return true;
    } else {
      viewInterface.hideKeyboard();
      return false;
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Id of this installation, used below so the device cannot delete itself.
    String currentGuid = getApplication().moduleRegistry.getInstanceId(getContext());
    inflater.inflate(R.menu.setting_details, menu);

    DeviceType deviceType = device.deviceType;
    // For example, an ANDROID_PHONE whose guid equals currentGuid loses Delete, as does any type
    // outside this list; a null guid never matches.
    boolean canShowDelete = deviceType == DeviceType.ANDROID_PHONE ||
      deviceType == DeviceType.ANDROID_TABLET ||
      deviceType == DeviceType.IPHONE ||
      deviceType == DeviceType.IPAD ||
      deviceType == DeviceType.WINDOWS ||
      deviceType == DeviceType.MAC ||
      deviceType == DeviceType.DASH;
    if (!canShowDelete || (device.guid != null && device.guid.equals(currentGuid))) {
      menu.removeItem(R.id.Delete);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.Delete) {
      DeviceDetailsView viewInterface = this.viewInterface;

      String displayName = device.displayName;
      DialogInterface.OnClickListener deleteConfirmListener = this.deleteConfirmListener;
      Context context = viewInterface.getContext();

      // Without a context no dialog is shown, but the item is still reported as handled.
      if (context != null) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setDeleteConfirmationTitle(displayName)
          .setMessageFormat(R.string.setting_delete_user_confirmation_dialog_message, displayName)
          .setPositiveButton(R.string.button_ok, deleteConfirmListener)
          .setNegativeButton(R.string.button_cancel, null);

        builder.show();
      }

      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    DeviceDetailsView viewInterface = (DeviceDetailsView) this.viewInterface;
    RuntimeInfo device = this.device;
    View rootView = viewInterface.view;

    ((EditText) rootView.findViewById(R.id.DeviceNameEditText)).setText(device.displayName);
    TextView deviceTypeView = (TextView) rootView.findViewById(R.id.DeviceType);
    Context context = rootView.getContext();
    // The type label comes from AvailableOnDevice for the device's type.
    deviceTypeView.setText(AvailableOnDevice.fromDevice(device.deviceType).getLabel(context));

    DeviceDetailsView detailsView = (DeviceDetailsView) this.viewInterface;
    ((EditText) detailsView.view.findViewById(R.id.DeviceNameEditText)).setOnEditorActionListener(editorActionListener);

    // Needed for onCreateOptionsMenu to be called and the Delete item to appear.
    setHasOptionsMenu(true);
  }

  @Override
  public void reportFragmentShownEvent() {
    AnalyticsTracker.getInstance().sendPageview(Screen.REMOTE_DEVICE_DETAILS);
  }

  /**
   * Builds the page; DeviceListPresenter adds the "Remote_Device" parcelable before build.
   */
  public static final class DeviceDetailsFragmentFactory extends FragmentBuilder<DeviceDetailsPresenter> {

    public DeviceDetailsFragmentFactory() {
      super(DeviceDetailsPresenter.class);
    }

  }
}
