/*
 * Detail row listing device types through a DeviceTypeAdapter built over the array given at
 * construction.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.model.DeviceType;

public final class AvailableOnItem extends DetailItem {
    private final DeviceType[] devices2;
    
    public AvailableOnItem(DeviceType[] devices) {
        super(DetailLayout.AVAILABLE_ON);
        this.devices2 = devices;
    }
    
    /**
     * An adapter is created only on the first bind of a given list view; later binds of that view
     * leave the existing adapter in place.
     */
    @Override final void bind(View view, ViewGroup parent) {
        AdapterView list = (AdapterView)view;
        if (list.getAdapter() == null)
            list.setAdapter(new DeviceTypeAdapter(devices2));
    }
}
