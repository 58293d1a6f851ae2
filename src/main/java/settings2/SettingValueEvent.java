package settings2;

import app.config.Event2;
import app.settings.Setting;

/**
 * A new value picked for a setting outside its details page, such as a list option or a default
 * avatar. ListItemFactory sends it to the server.
 */
public final class SettingValueEvent extends Event2 {
    public final Setting setting;
    public final String value;

    public SettingValueEvent(Setting setting, String value) {
        this.setting = setting;
        this.value = value;
    }
}
