/*
 * Shows a list setting as a row displaying the localized label of its selected key. The row view,
 * not the value text, is tagged and clickable, so a tap anywhere on it reaches the adapter's list
 * listener.
 */
package settings2;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.settings.ListSetting;
import app.settings2.SettingKey;
import app.ui.ResourceIdLookup;

final class ListRow extends SettingRow {
    private final ListSetting setting;

    ListRow(ListSetting setting) {
        super(ItemLayout.LIST, setting);
        this.setting = setting;
    }

    @Override
    protected void bindValue(View v, SettingsAdapter adapter) {
        final TextView control = (TextView) v.findViewById(R.id.Value);
        // selected must be non-null, since its key is read for the lookup.
        final SettingKey selected = setting.selected;
        control.setText(ResourceIdLookup.getLocalizedString(v.getContext(), selected, selected.getKey()));
        control.setEnabled(!setting.isReadOnly());
        v.setTag(setting);
        v.setOnClickListener(adapter.listClickListener);
    }
}
