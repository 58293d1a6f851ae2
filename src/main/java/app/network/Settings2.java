/*
 * Looks up settings by string key, returning Availability, ProfileFeature or SubscriptionInfo
 * values; getSettingsValues takes several keys and returns an Availability array.
 */
package app.network;

import app.user.UserProfile;
import profile.Availability;
import profile.ProfileFeature;
import profile.SubscriptionInfo;

public interface Settings2 {
    @Deprecated
    Availability getLegacySetting(String key);
    Availability[] getSettingsValues(String... keys);
    ProfileFeature getSettingsGroup(String key);
    SubscriptionInfo getSettingsFlag(String key);
    void resetSettings();
    void setSettingsListener(UserProfile listener);
    boolean hasSettings();
}
