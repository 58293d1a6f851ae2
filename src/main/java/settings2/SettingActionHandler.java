package settings2;

import app.settings.AvatarSetting;
import app.settings.BoolSetting;
import app.settings.ButtonSetting;
import app.settings.ListSetting;
import app.settings.PasswordSetting;
import app.settings.SettingGroup;
import app.settings.TextSetting;
import app.settings.ValuedSetting;

/**
 * Receives the taps and edits of the rows that SettingsAdapter shows. The save and toggle methods
 * return false when the value is unchanged, and true otherwise.
 */
public interface SettingActionHandler {
    void onButtonClick(ButtonSetting setting);

    void onAvatarClick(AvatarSetting setting);

    void onListClick(ListSetting setting);

    void onPasswordClick(PasswordSetting setting);

    void onGroupClick(SettingGroup group);

    boolean saveAttribute(TextSetting setting, String currentValue);

    boolean onCheckBoxToggle(BoolSetting setting, boolean checked);

    boolean saveValue(ValuedSetting setting, String currentValue);
}
