package settings2;

import android.graphics.Bitmap;

import app.config.Event2;
import app.settings.AvatarSetting;

/**
 * An edited image chosen as the avatar in AvatarListFragment. ListItemFactory uploads it.
 */
public final class AvatarSelectedEvent extends Event2 {
    public final AvatarSetting setting;
    public final Bitmap bitmap;

    public AvatarSelectedEvent(AvatarSetting setting, Bitmap bitmap) {
        this.setting = setting;
        this.bitmap = bitmap;
    }
}
