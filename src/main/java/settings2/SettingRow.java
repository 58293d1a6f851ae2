package settings2;

import android.view.View;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.settings.Setting;
import app.ui.ResourceIdLookup;

/**
 * A row for one setting: the header shows the setting's localized name, and the subclass binds
 * the value.
 */
abstract class SettingRow extends RowBinder {
    private final Setting setting;

    SettingRow(ItemLayout layout, Setting setting) {
        super(layout);
        this.setting = setting;
    }

    @Override
    final void bindView(View v, SettingsAdapter adapter) {
        clearHeader(v);
        bindValue(v, adapter);
    }

    /**
     * Sets the header on every bind, since the view may be recycled from another row.
     */
    protected void clearHeader(View v) {
        final TextView header = (TextView) v.findViewById(R.id.Header);
        header.setText(ResourceIdLookup.getLocalizedString(v.getContext(), setting.getType()));
    }

    protected abstract void bindValue(View v, SettingsAdapter adapter);
}
