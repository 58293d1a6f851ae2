/*
 * Lists device types as rows with an icon and a name, both taken from the AvailableOnDevice that
 * matches each type. Rows are inflated only when the list gives no view to recycle. Each
 * position's item and id are just the array entry and its index.
 */
package app.contentdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.details.AvailableOnDevice;
import app.model.DeviceType;

final class DeviceTypeAdapter extends BaseAdapter {

    private final DeviceType[] deviceTypes;

    DeviceTypeAdapter(final DeviceType[] deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    @Override
    public final int getCount() {
        return deviceTypes.length;
    }

    @Override
    public final Object getItem(final int position) {
        return deviceTypes[position];
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        // A new row is inflated only when there is no recycled one to reuse.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_type_item, parent, false);
        }

        final DeviceType deviceType = deviceTypes[position];
        // The device type is turned into the AvailableOnDevice that supplies the icon and label.
        final AvailableOnDevice device = AvailableOnDevice.fromDevice(deviceType);

        // When fromDevice gives null, image and text are left untouched, so the row keeps what the
        // inflated or recycled view already showed.
        if (device != null) {
            final ImageView deviceImage = (ImageView) view.findViewById(R.id.DeviceTypeImage);
            deviceImage.setImageResource(device.getIconResId());

            final TextView deviceName = (TextView) view.findViewById(R.id.DeviceTypeName);
            // The label needs a Context, taken from the row view itself.
            deviceName.setText(device.getLabel(view.getContext()));
        }

        return view;
    }

}
