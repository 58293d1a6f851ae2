/*
 * Shared binding for text-entry rows: the base class fills the edit field from the setting's
 * value, tags it with the setting and attaches the editor and focus listeners the subclass picks
 * from the adapter. The subclass then sets the input type in configureEditText, which runs last.
 */
package settings2;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.settings.ValuedSetting;

abstract class EditTextRow extends SettingRow {
    private final ValuedSetting setting;

    protected EditTextRow(ValuedSetting setting) {
        super(ItemLayout.EDIT, setting);
        this.setting = setting;
    }

    protected abstract TextView.OnEditorActionListener getEditorListener(SettingsAdapter adapter);

    @Override
    protected void bindValue(View v, SettingsAdapter adapter) {
        final EditText editText = (EditText) v.findViewById(R.id.Value);
        editText.setText(setting.value);
        editText.setTag(setting);
        editText.setOnEditorActionListener(getEditorListener(adapter));
        editText.setOnFocusChangeListener(getFocusListener(adapter));
        editText.setEnabled(!setting.isReadOnly());
        final int maxLength = setting.maxLength;
        // Filters are set on every bind, an empty array when maxLength is zero or less, so a
        // recycled field does not keep a previous row's length limit.
        editText.setFilters(maxLength > 0
                ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)}
                : new InputFilter[0]);
        configureEditText(editText);
    }

    protected abstract void configureEditText(EditText editText);

    protected abstract View.OnFocusChangeListener getFocusListener(SettingsAdapter adapter);
}
