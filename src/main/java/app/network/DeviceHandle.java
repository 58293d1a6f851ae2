package app.network;

import android.content.Context;
import app.model.DeviceType;

/**
 * acquire returns a DeviceType for the given Context; release takes a Context and returns nothing.
 */
public interface DeviceHandle {
    DeviceType acquire(Context context);
    void release(Context context);
}
