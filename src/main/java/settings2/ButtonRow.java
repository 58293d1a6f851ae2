/*
 * Binds a settings row whose header is blanked and whose Value view shows the setting's localized
 * name as a button. The view carries the setting as its tag next to the adapter's shared
 * buttonClickListener.
 */
package settings2;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.settings.ButtonSetting;
import app.ui.ResourceIdLookup;

/**
 * A row whose button runs the setting's action; the button carries the setting's name.
 */
final class ButtonRow extends SettingRow {
    private final ButtonSetting setting;

    ButtonRow(ButtonSetting setting) {
        super(ItemLayout.BUTTON, setting);
        this.setting = setting;
    }

    /**
     * Overrides the base header so it is blanked on every bind, including recycled views that
     * showed another row's name.
     */
    @Override
    protected void clearHeader(View v) {
        final TextView header = (TextView) v.findViewById(R.id.Header);
        header.setText("");
    }

    @Override
    protected void bindValue(View v, SettingsAdapter adapter) {
        final TextView control = (TextView) v.findViewById(R.id.Value);
        control.setText(ResourceIdLookup.getLocalizedString(v.getContext(), setting.getType()));
        control.setTag(setting);
        control.setOnClickListener(adapter.buttonClickListener);
        // Read-only settings keep the button visible but disabled, so taps do not reach the
        // listener.
        control.setEnabled(!setting.isReadOnly());
    }
}
