package settings2;

import app.avatar.AvatarUrlImageItem;
import app.settings.AvatarSetting;

/**
 * One of the configured default avatars; picking it stores its URL as the avatar.
 */
final class AvatarFileItem extends AvatarUrlImageItem implements SelectableAvatarItem {
    AvatarFileItem(String url) {
        super(url);
    }

    @Override
    public void select(AvatarListFragment fragment, AvatarSetting setting) {
        fragment.chooseValue(url);
    }
}
