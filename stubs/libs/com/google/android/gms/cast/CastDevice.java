// Stand-in for the Cast SDK's CastDevice: a receiver device on the network.
package com.google.android.gms.cast;

public final class CastDevice {

    private final String deviceId;
    private final String friendlyName;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
