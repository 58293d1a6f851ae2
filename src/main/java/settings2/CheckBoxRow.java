/*
 * Binds a boolean setting to a checkbox row, tagging the checkbox with the setting so the
 * adapter's shared click listener can tell which setting was toggled; read-only settings get a
 * disabled checkbox.
 */
package settings2;

import android.view.View;
import android.widget.CompoundButton;

import com.alvavia.android.flowpanama.R;

import app.settings.BoolSetting;

final class CheckBoxRow extends SettingRow {
    private final BoolSetting setting;

    CheckBoxRow(BoolSetting setting) {
        super(ItemLayout.CHECKBOX, setting);
        this.setting = setting;
    }

    @Override
    protected void bindValue(View v, SettingsAdapter adapter) {
        final CompoundButton checkBox = (CompoundButton) v.findViewById(R.id.Value);
        checkBox.setChecked(setting.flag);
        checkBox.setTag(setting);
        checkBox.setOnClickListener(adapter.checkBoxClickListener);
        checkBox.setEnabled(!setting.isReadOnly());
    }
}
