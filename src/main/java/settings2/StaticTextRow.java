/*
 * Binds the STATIC_TEXT layout. The base class sets the header to the setting's localized name,
 * then the Value view gets the setting's value, with no listener attached.
 */
package settings2;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.settings.StaticTextSetting;

/**
 * A read-only row showing the setting's value.
 */
final class StaticTextRow extends SettingRow {
    private final StaticTextSetting setting;

    StaticTextRow(StaticTextSetting setting) {
        super(ItemLayout.STATIC_TEXT, setting);
        this.setting = setting;
    }

    @Override
    protected void bindValue(View v, SettingsAdapter adapter) {
        final TextView value = (TextView) v.findViewById(R.id.Value);
        value.setText(setting.value);
    }
}
