/*
 * Feature configuration for user profiles that also resolves the JSON deleteUserMethod name into
 * an ItemAction through ItemAction.fromName.
 */
package app.config2;

import app.model.ItemAction;

public final class UserProfilesFeatureConfig extends FeatureConfig {

    public final ItemAction profileSettings;

    UserProfilesFeatureConfig(FeatureConfig.FeatureJson o) {
        super(o);
        profileSettings = ItemAction.fromName(o.deleteUserMethod);
    }
}
