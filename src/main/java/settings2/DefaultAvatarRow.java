/*
 * Shows an avatar setting as a button row labelled with the string resource looked up for the
 * setting's type. A tap reaches the adapter's avatar listener, which finds the setting in the
 * button's tag, and read-only settings disable the button.
 */
package settings2;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.settings.AvatarSetting;
import app.ui.ResourceIdLookup;

final class DefaultAvatarRow extends SettingRow {
    private final AvatarSetting setting;

    public DefaultAvatarRow(AvatarSetting setting) {
        super(ItemLayout.BUTTON, setting);
        this.setting = setting;
    }

    @Override
    protected void clearHeader(View v) {
        final TextView header = (TextView) v.findViewById(R.id.Header);
        header.setText("");
    }

    @Override
    protected void bindValue(View v, SettingsAdapter adapter) {
        final TextView control = (TextView) v.findViewById(R.id.Value);
        control.setTag(setting);
        control.setText(ResourceIdLookup.getStringResourceId(setting.getType()));
        control.setOnClickListener(adapter.avatarClickListener);
        control.setEnabled(!setting.isReadOnly());
    }
}
