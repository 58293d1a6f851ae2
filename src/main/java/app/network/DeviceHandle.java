package app.network;

import android.content.Context;
import app.model.DeviceType;

/**
 * getDeviceType returns a DeviceType for the given Context; loadErrorMap takes a Context and returns
 * nothing.
 */
public interface DeviceHandle {
    DeviceType getDeviceType(Context context);
    void loadErrorMap(Context context);
}
