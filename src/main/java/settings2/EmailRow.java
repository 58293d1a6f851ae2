/*
 * Text-entry row for email values: it asks for the email keyboard variant and uses the adapter's
 * plain text listeners. A done action or lost focus therefore saves through the handler's
 * saveValue, not saveAttribute.
 */
package settings2;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.settings.ValuedSetting;

final class EmailRow extends EditTextRow {

    public EmailRow(ValuedSetting setting) {
        super(setting);
    }

    @Override
    protected TextView.OnEditorActionListener getEditorListener(SettingsAdapter adapter) {
        return adapter.textEditorListener;
    }

    @Override
    protected void configureEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    protected View.OnFocusChangeListener getFocusListener(SettingsAdapter adapter) {
        return adapter.textFocusListener;
    }
}
