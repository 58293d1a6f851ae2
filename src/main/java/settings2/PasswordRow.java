package settings2;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.settings.PasswordSetting;
import app.settings.PinState;

/**
 * A PIN or password row, drawn with the button layout. The button offers to add an unset PIN and
 * to change any other.
 */
final class PasswordRow extends SettingRow {
    private final PasswordSetting setting;

    PasswordRow(PasswordSetting setting) {
        super(ItemLayout.BUTTON, setting);
        this.setting = setting;
    }

    @Override
    protected void bindValue(View v, SettingsAdapter adapter) {
        final TextView control = (TextView) v.findViewById(R.id.Value);
        control.setText(setting.pinState == PinState.UNSET
                ? R.string.setting_label_add_setting
                : R.string.setting_label_change_setting);
        control.setTag(setting);
        control.setOnClickListener(adapter.passwordClickListener);
        control.setEnabled(!setting.isReadOnly());
    }
}
