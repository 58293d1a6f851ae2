/*
 * Handles OK on the confirmation dialog for a button setting. It sends the stored setting for the
 * fragment's user through SettingsManager.updateSetting, with a new SettingUpdateListener bound to
 * that same fragment so results return to it.
 */
package settings2;

import android.content.DialogInterface;

import app.assets.SettingsManager;
import app.settings.ButtonSetting;

final class ConfirmUpdateListener implements DialogInterface.OnClickListener {

    private final ButtonSetting setting;

    private final ListItemFactory fragment;

    ConfirmUpdateListener(ListItemFactory fragment, ButtonSetting buttonSetting) {
        this.fragment = fragment;
        setting = buttonSetting;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ListItemFactory.SettingUpdateListener listener = fragment.new SettingUpdateListener();
        SettingsManager.getInstance().updateSetting(fragment.user, setting, listener);
    }
}
