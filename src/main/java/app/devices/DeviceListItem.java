/*
 * Row for one device: shows its display name and shows the indicator only when flagged as the
 * device running this app.
 */
package app.devices;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import runtime.RuntimeInfo;

final class DeviceListItem implements DeviceListRow {

  /**
   * Read by the list click listener to build the details page.
   */
  final RuntimeInfo device;
  private boolean currentDevice;

  DeviceListItem(RuntimeInfo device, boolean currentDevice) {
    this.device = device;
    this.currentDevice = currentDevice;
  }

  @Override
  public final void bind(View view) {
    ((TextView) view.findViewById(R.id.DeviceName)).setText(device.displayName);
    view.findViewById(R.id.CurrentDeviceIndicator).setVisibility(currentDevice ? View.VISIBLE : View.GONE);
  }
}
