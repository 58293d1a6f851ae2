package settings2;

import app.settings.AvatarSetting;

/**
 * An avatar cell of AvatarListFragment that reacts when it is picked.
 */
interface SelectableAvatarItem {
    void select(AvatarListFragment fragment, AvatarSetting setting);
}
