package app.network;

import profile.DigestCredentials;

public interface Profile {
    String getProfileAvatar();
    String getProfileEmail();
    String getProfileLocale();
    String getProfileName();
    DigestCredentials getProfileSettings();
    /**
     * Getters return values directly; refreshProfile returns nothing and takes no listener.
     */
    void refreshProfile();
}
