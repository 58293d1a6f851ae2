/*
 * Feeds an array of row binders to an Android list: each row's layout ordinal is its view type,
 * getView inflates a view only when none is recycled, and the row's bindView fills the view and
 * attaches listeners. The ten listeners are built once from one action handler and shared by the
 * rows that use them. Each reads its setting back from the tag the row binder put on the view and
 * returns early when the tag is not of the expected setting type. Text fields save on the done
 * action or on losing focus, through saveValue or, for attribute fields, saveAttribute.
 */
package settings2;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.settings.AvatarSetting;
import app.settings.BoolSetting;
import app.settings.ButtonSetting;
import app.settings.ListSetting;
import app.settings.PasswordSetting;
import app.settings.SettingGroup;
import app.settings.TextSetting;
import app.settings.ValuedSetting;

public final class SettingsAdapter extends BaseAdapter {
    /**
     * Starts empty, so the list shows nothing until another class in the package assigns rows;
     * assigning the array does not by itself notify the list of the change.
     */
    RowBinder[] rows = new RowBinder[0];
    final View.OnClickListener checkBoxClickListener;
    final TextView.OnEditorActionListener textEditorListener;
    final View.OnFocusChangeListener textFocusListener;
    final TextView.OnEditorActionListener attributeEditorListener;
    final View.OnFocusChangeListener attributeFocusListener;
    final View.OnClickListener passwordClickListener;
    final View.OnClickListener listClickListener;
    final View.OnClickListener avatarClickListener;
    final View.OnClickListener groupClickListener;
    final View.OnClickListener buttonClickListener;

    /**
     * Every listener gets the same handler, so all rows of one adapter report to a single
     * receiver.
     */
    public SettingsAdapter(SettingActionHandler handler) {
        // listeners
        checkBoxClickListener = new CheckBoxClickListener(handler);
        textEditorListener = new TextEditorActionListener(handler);
        textFocusListener = new TextFocusListener(handler);
        attributeEditorListener = new AttributeEditorListener(handler);
        attributeFocusListener = new AttributeFocusListener(handler);
        passwordClickListener = new PasswordClickListener(handler);
        listClickListener = new ListClickListener(handler);
        avatarClickListener = new AvatarClickListener(handler);
        groupClickListener = new GroupClickListener(handler);
        buttonClickListener = new ButtonClickListener(handler);
    }

    @Override
    public int getCount() {
        return rows.length;
    }

    @Override
    public Object getItem(int position) {
        return rows[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal stays below getViewTypeCount, which counts every ItemLayout constant, as
        // BaseAdapter requires; rows with the same layout can then share recycled views.
        return rows[position].layout.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RowBinder element = rows[position];

        View v = convertView;
        // A recycled view comes from a row of the same view type, so it already has this layout
        // and only needs binding.
        if (v == null) {
            final ItemLayout layout = element.layout;
            v = LayoutInflater.from(parent.getContext()).inflate(layout.layoutRes, parent, false);
        }

        element.bindView(v, this);
        return v;
    }

    @Override
    public int getViewTypeCount() {
        return ItemLayout.values().length;
    }

    private static final class ButtonClickListener implements View.OnClickListener {
        private final SettingActionHandler handler;

        public ButtonClickListener(SettingActionHandler parentHandler) {
            handler = parentHandler;
        }

        @Override
        public void onClick(View v) {
            final Object o = v.getTag();
            // A tag of the wrong type, including no tag at all, ends the click silently; the other
            // click listeners follow the same pattern.
            if (!(o instanceof ButtonSetting)) {
                return;
            }
            final ButtonSetting setting = (ButtonSetting) o;
            handler.onButtonClick(setting);
        }
    }

    private static final class GroupClickListener implements View.OnClickListener {
        private final SettingActionHandler handler;

        GroupClickListener(SettingActionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClick(View v) {
            final Object o = v.getTag();
            if (!(o instanceof SettingGroup)) {
                return;
            }
            final SettingGroup setting = (SettingGroup) o;
            handler.onGroupClick(setting);
        }
    }

    private static final class AvatarClickListener implements View.OnClickListener {
        private final SettingActionHandler handler;

        AvatarClickListener(SettingActionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClick(View v) {
            final Object o = v.getTag();
            if (!(o instanceof AvatarSetting)) {
                return;
            }
            final AvatarSetting setting = (AvatarSetting) o;
            handler.onAvatarClick(setting);
        }
    }

    private static final class ListClickListener implements View.OnClickListener {
        private final SettingActionHandler handler;

        ListClickListener(SettingActionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClick(View v) {
            final Object o = v.getTag();
            if (!(o instanceof ListSetting)) {
                return;
            }
            final ListSetting setting = (ListSetting) o;
            handler.onListClick(setting);
        }
    }

    private static final class PasswordClickListener implements View.OnClickListener {
        private final SettingActionHandler handler;

        PasswordClickListener(SettingActionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClick(View v) {
            final Object o = v.getTag();
            if (!(o instanceof PasswordSetting)) {
                return;
            }

            final PasswordSetting setting = (PasswordSetting) o;
            handler.onPasswordClick(setting);
        }
    }

    private static final class AttributeFocusListener extends TextFocusListener {
        private AttributeFocusListener(SettingActionHandler handler) {
            super(handler);
        }

        @Override
        protected boolean saveValue(SettingActionHandler handler, ValuedSetting setting, String currentValue) {
            // The cast means this listener may only be attached to fields tagged with a
            // TextSetting.
            return handler.saveAttribute((TextSetting) setting, currentValue);
        }
    }

    private static class TextFocusListener implements View.OnFocusChangeListener {
        private final SettingActionHandler handler;

        TextFocusListener(SettingActionHandler handler) {
            this.handler = handler;
        }

        /**
         * Hook overridden by the attribute variants to route the save to saveAttribute; the
         * handler is passed in from the private field.
         */
        protected boolean saveValue(SettingActionHandler handler, ValuedSetting setting, String currentValue) {
            return handler.saveValue(setting, currentValue);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only losing focus triggers a save, and the handler's result is discarded here.
            if (hasFocus) return;

            final Object o = v.getTag();
            if (!(o instanceof ValuedSetting)) return;

            final ValuedSetting setting = (ValuedSetting) o;
            // The view is cast to TextView, so this listener belongs only on text fields.
            final String currentValue = ((TextView) v).getText().toString();
            saveValue(handler, setting, currentValue);
        }
    }

    private static final class AttributeEditorListener extends TextEditorActionListener {
        AttributeEditorListener(SettingActionHandler handler) {
            super(handler);
        }

        @Override
        protected boolean saveValue(SettingActionHandler handler, ValuedSetting setting, String currentValue) {
            // Same TextSetting requirement as the attribute focus listener.
            return handler.saveAttribute((TextSetting) setting, currentValue);
        }
    }

    private static class TextEditorActionListener implements TextView.OnEditorActionListener {

        private final SettingActionHandler handler;

        TextEditorActionListener(SettingActionHandler handler) {
            this.handler = handler;
        }

        protected boolean saveValue(SettingActionHandler handler, ValuedSetting setting, String currentValue) {
            return handler.saveValue(setting, currentValue);
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Other IME actions return false so the editor keeps its default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }

            final Object o = v.getTag();
            if (!(o instanceof ValuedSetting)) return false;

            final ValuedSetting setting = (ValuedSetting) o;
            final String currentValue = v.getText().toString();
            // The save result becomes the consumed flag: true tells the editor the done action was
            // handled.
            return saveValue(handler, setting, currentValue);
        }
    }

    private static final class CheckBoxClickListener implements View.OnClickListener {
        private final SettingActionHandler handler;

        CheckBoxClickListener(SettingActionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClick(View v) {
            final Object o = v.getTag();
            if (!(o instanceof BoolSetting)) return;

            final BoolSetting setting = (BoolSetting) o;
            // Passes the opposite of the stored flag as the requested value; the setting itself is
            // not changed here, so the handler decides whether to update it.
            handler.onCheckBoxToggle(setting, !setting.flag);
        }
    }
}
