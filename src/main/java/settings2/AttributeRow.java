/*
 * Turns the editable text row into a profile attribute row: it plugs in the adapter's attribute
 * editor and focus listeners and a plain text input type.
 */
package settings2;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.settings.TextSetting;

/**
 * An editable profile attribute, saved through the attribute listeners.
 */
final class AttributeRow extends EditTextRow {

    AttributeRow(TextSetting setting) {
        super(setting);
    }

    @Override
    protected TextView.OnEditorActionListener getEditorListener(SettingsAdapter adapter) {
        return adapter.attributeEditorListener;
    }

    @Override
    protected void configureEditText(EditText editText) {
        // Plain text with no variation flags, so there is no password masking and no special
        // keyboard.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected View.OnFocusChangeListener getFocusListener(SettingsAdapter adapter) {
        return adapter.attributeFocusListener;
    }
}
