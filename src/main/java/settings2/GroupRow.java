/*
 * Binds a setting group as a tappable row showing the group's localized name in the header view.
 * It extends RowBinder directly, and the whole row, tagged with the group, sends taps to the
 * adapter's group listener.
 */
package settings2;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.settings.SettingGroup;
import app.settings2.SettingName;
import app.ui.ResourceIdLookup;

final class GroupRow extends RowBinder {
    private final SettingGroup setting;

    public GroupRow(SettingGroup setting) {
        super(ItemLayout.GROUP);
        this.setting = setting;
    }

    @Override
    public void bindView(View v, SettingsAdapter adapter) {
        final TextView control = (TextView) v.findViewById(R.id.Header);
        final SettingName type = setting.type;
        control.setText(ResourceIdLookup.getLocalizedString(control.getContext(), type));
        v.setTag(setting);
        v.setOnClickListener(adapter.groupClickListener);
    }
}
