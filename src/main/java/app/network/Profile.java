package app.network;

import profile.DigestCredentials;

public interface Profile {
    String getCameraFeature();
    String getControlPanelFeature();
    String getThermostatFeature();
    String getPortalUrl();
    DigestCredentials getDigestCredentials();
    /**
     * Getters return values directly; syncSessionCookies returns nothing and takes no listener.
     */
    void syncSessionCookies();
}
