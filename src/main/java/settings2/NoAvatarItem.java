package settings2;

import app.avatar.AvatarUrlImageItem;
import app.settings.AvatarSetting;

/**
 * The default picture, standing for no avatar of one's own; picking it clears the avatar.
 */
final class NoAvatarItem extends AvatarUrlImageItem implements SelectableAvatarItem {
    NoAvatarItem() {
        super("");
    }

    @Override
    public void select(AvatarListFragment fragment, AvatarSetting setting) {
        fragment.chooseValue(url);
    }
}
