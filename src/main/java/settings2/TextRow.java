/*
 * Fills the three hooks of EditTextRow for plain text: a text input type and the adapter's shared
 * textEditorListener and textFocusListener.
 */
package settings2;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.settings.ValuedSetting;

/**
 * An editable plain-text row, saved through the plain-value listeners.
 */
final class TextRow extends EditTextRow {

    TextRow(ValuedSetting setting) {
        super(setting);
    }

    @Override
    protected TextView.OnEditorActionListener getEditorListener(SettingsAdapter adapter) {
        return adapter.textEditorListener;
    }

    @Override
    protected void configureEditText(EditText editText) {
        // Text class with no variation or multi-line flag, so the field is single-line and
        // unmasked.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected View.OnFocusChangeListener getFocusListener(SettingsAdapter adapter) {
        return adapter.textFocusListener;
    }
}
