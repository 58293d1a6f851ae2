/*
 * List adapter over DeviceListRow entries; DeviceListPresenter fills `items` and notifies, and
 * each row binds itself onto an inflated or recycled view.
 */
package app.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;

import runtime.RuntimeInfo;

public final class DeviceListAdapter extends BaseAdapter {

  final ArrayList<DeviceListRow> items = new ArrayList<>();

  /**
   * A device with a null guid is never treated as the current one.
   */
  static boolean isCurrentDevice(RuntimeInfo remotePlaybackDevice,
    String currentDeviceGuid) {
    return remotePlaybackDevice.guid != null &&
      remotePlaybackDevice.guid.equals(currentDeviceGuid);
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // Ids are positions, so they change whenever the list is refilled.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    DeviceListRow item = items.get(position);
    View view;

    // Inflates only when there is no view to recycle; bind must reset every field it shows.
    if (convertView == null) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remote_device_list_item, parent, false);
    } else {
      view = convertView;
    }

    item.bind(view);
    return view;
  }

}
