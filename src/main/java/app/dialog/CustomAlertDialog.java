/*
 * Builds and shows themed dialogs from a set of options gathered by a nested builder. The builder
 * fills an AlertParams object, and create() hands that object to a new dialog without applying it.
 * Nothing is laid out until onCreate runs on first show: it stacks the message, list, custom views
 * and buttons top to bottom in one vertical LinearLayout, then wires the listeners and icons.
 * onAttachedToWindow then sizes the window from the theme. Subclasses change the dialog through
 * two protected hooks: the instantiate factory and the addMessage override.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import app.logging.AppLog;

import com.alvavia.android.flowpanama.R;

public class CustomAlertDialog extends Dialog {

    /**
     * Filled only by Builder.create and read in onCreate. If it is null, onCreate returns early
     * and the dialog gets no content from this class.
     */
    private AlertParams params;

    protected CustomAlertDialog(Context context) {
        // Uses the default alert theme. Builder.instantiate picks this constructor when its theme
        // is -1.
        this(context, R.style.Theme_AlternativeUI_AlertDialog);
    }

    protected CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A null ButtonParams means that button was never set, so nothing is added. The listener is
     * called with which set to 0 whichever button is pressed, so callers tell buttons apart by
     * listener, not by that argument.
     */
    private void addButton(final LinearLayout contentLayout, final ButtonParams buttonParams, final int buttonLayoutId) {
        if(buttonParams == null) {
            return;
        }
        final Context context = contentLayout.getContext();
        // Passing contentLayout as the root with attachToRoot false gives the button LinearLayout
        // params from its XML without attaching it. addView below attaches it.
        final Button button = (Button)LayoutInflater.from(context).inflate(buttonLayoutId, contentLayout, false);
        button.setText(buttonParams.text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonParams.listener != null) {
                    buttonParams.listener.onClick(CustomAlertDialog.this, 0);
                }
                // The dialog closes only after the listener has run, so the listener still sees
                // the dialog showing.
                if(buttonParams.dismissOnClick) {
                    CustomAlertDialog.this.dismiss();
                }
            }
        });
        contentLayout.addView(button);
    }

    private static void addCustomView(LinearLayout contentLayout, View customView) {
        // default to full width and wrapped height
        LayoutParams params = (LayoutParams)customView.getLayoutParams();
        if(params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        contentLayout.addView(customView, params);
    }

    /**
     * Overridable hook. onCreate calls it only when a message is set, and it must add its views to
     * contentLayout itself.
     */
    protected void addMessage(LinearLayout contentLayout, CharSequence message) {
        final Context context = contentLayout.getContext();
        final TextView messageTextView = (TextView)LayoutInflater.from(context).inflate(R.layout.alertdialog_message, contentLayout, false);
        messageTextView.setText(message);
        contentLayout.addView(messageTextView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // size the window from the theme's layout_width and layout_height
        final Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Each attribute falls back to the window's current width or height when the theme does
        // not define it. With neither attribute, setLayout leaves the size unchanged.
        final TypedArray attributes = getContext().getTheme().
                obtainStyledAttributes(new int[] { android.R.attr.layout_width, android.R.attr.layout_height });
        final int width = attributes.getDimensionPixelSize(0, layoutParams.width);
        final int height = attributes.getDimensionPixelSize(1, layoutParams.height);
        // The TypedArray comes from a shared pool, so it is returned as soon as the two values are
        // read.
        attributes.recycle();
        window.setLayout(width, height);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(params == null) {
            return;
        }

        final Context context = getContext();

        final LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        final Drawable leftIcon = params.leftIcon;
        if(leftIcon != null) {
            // Window features must be requested before setContentView adds content, so both icon
            // requests come before the layout is set below.
            requestWindowFeature(Window.FEATURE_LEFT_ICON);
        }
        final Drawable rightIcon = params.rightIcon;
        if(rightIcon != null) {
            requestWindowFeature(Window.FEATURE_RIGHT_ICON);
        }
        if(params.title != null) {
            setTitle(params.title);
        }

        // add text message
        if(params.message != null) {
            addMessage(contentLayout, params.message);
        }

        // add list items
        if(params.items != null && params.items.length > 0) {
            final CharSequence[] items = params.items;
            final OnClickListener onClickListener = params.itemClickListener;

            final Context contextThemeWrapper = contentLayout.getContext();
            final ListView listView = (ListView)LayoutInflater.from(contextThemeWrapper).inflate(
                    R.layout.alertdialog_list,
                    contentLayout,
                    false);

            final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                    contextThemeWrapper,
                    R.layout.alertdialog_list_item,
                    R.id.Text,
                    items);
            listView.setAdapter(adapter);

            // With no listener the rows still show but tapping does nothing. With a listener, the
            // tapped row's index is passed as which, and the dialog always closes afterwards.
            if(onClickListener != null) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        onClickListener.onClick(CustomAlertDialog.this, position);
                        dismiss();
                    }
                });
            }

            // default to full width and wrapped height
            LayoutParams params = (LayoutParams)listView.getLayoutParams();
            if(params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            contentLayout.addView(listView, params);
        }

        // add custom view
        if(params.customView != null) {
            addCustomView(contentLayout, params.customView);
        }
        // -1 means no layout resource was set. If both customView and a layout are set, both are
        // added, with the view first.
        if(params.customLayout != -1) {
            final int layoutId = params.customLayout;
            final Context contextThemeWrapper = contentLayout.getContext();
            final View inflatedLayout = LayoutInflater.from(contextThemeWrapper).inflate(layoutId, contentLayout, false);
            addCustomView(contentLayout, inflatedLayout);
        }

        // add buttons
        if(params.positiveButton != null || params.neutralButton != null || params.negativeButton != null) {

            final ButtonParams positiveButton = params.positiveButton;
            final ButtonParams neutralButton = params.neutralButton;
            final ButtonParams negativeButton = params.negativeButton;

            // The buttons sit in one horizontal row across the full width, below everything else
            // added so far.
            final LinearLayout buttonLayout = new LinearLayout(contentLayout.getContext());
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(buttonLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // button order depends on the platform version
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

                // add positive button
                addButton(buttonLayout, positiveButton, R.layout.alertdialog_button_positive);

                // add neutral button
                addButton(buttonLayout, neutralButton, R.layout.alertdialog_button_neutral);

                // add negative button
                addButton(buttonLayout, negativeButton, R.layout.alertdialog_button_negative);
            } else {

                // add negative button
                addButton(buttonLayout, negativeButton, R.layout.alertdialog_button_negative);

                // add neutral button
                addButton(buttonLayout, neutralButton, R.layout.alertdialog_button_neutral);

                // add positive button
                addButton(buttonLayout, positiveButton, R.layout.alertdialog_button_positive);
            }
        }

        // Null listeners are skipped, so any listener set directly on the dialog before it is
        // first shown is kept.
        if(params.dismissListener != null) {
            setOnDismissListener(params.dismissListener);
        }
        if(params.cancelListener != null) {
            setOnCancelListener(params.cancelListener);
        }
        // This comes after all requestWindowFeature calls and before the feature drawables. The
        // drawables can only be set once the features are requested and the window is built.
        setContentView(contentLayout);

        if(leftIcon != null) {
            setFeatureDrawable(Window.FEATURE_LEFT_ICON, leftIcon);
        }
        if(rightIcon != null) {
            setFeatureDrawable(Window.FEATURE_RIGHT_ICON, rightIcon);
        }
    }

    /**
     * Holds the builder's options until onCreate applies them. A field left unset is null, or -1
     * for customLayout, and onCreate then leaves that part out.
     */
    protected static final class AlertParams {
        // icons
        Drawable leftIcon;
        Drawable rightIcon;

        // title
        CharSequence title;

        // message
        CharSequence message;

        // list items
        CharSequence[] items;
        OnClickListener itemClickListener;

        // custom view
        View customView;
        /**
         * -1 stands for "no layout", since onCreate checks for that value.
         */
        int customLayout = -1;

        // buttons
        ButtonParams positiveButton;
        ButtonParams neutralButton;
        ButtonParams negativeButton;

        OnDismissListener dismissListener;
        OnCancelListener cancelListener;
    }

    /**
     * The three values are fixed for each button. Setting the same button again replaces the whole
     * object.
     */
    private static final class ButtonParams {
        final CharSequence text;
        final OnClickListener listener;
        final boolean dismissOnClick;

        public ButtonParams(CharSequence text, OnClickListener listener, boolean dismissOnClick) {
            this.text = text;
            this.listener = listener;
            this.dismissOnClick = dismissOnClick;
        }
    }

    public static class Builder {

        /**
         * The same object is given to the dialog in create, so later builder calls still change
         * what a created dialog shows, up until its onCreate runs.
         */
        private final AlertParams params;
        protected final Context context;
        private final int theme;

        /**
         * Null means "not set", so create leaves the dialog's own default instead of forcing a
         * value.
         */
        private Boolean cancelable;
        private Boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
            // -1 makes instantiate use the one-argument constructor and its default theme.
            theme = -1;
            params = new AlertParams();
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
            params = new AlertParams();
        }

        public Builder setIcon(Drawable drawable) {
            params.leftIcon = drawable;
            return this;
        }

        public Builder setIcon(int resourceId) {
            // Only the left icon can be set through the builder.
            return setIcon(context.getResources().getDrawable(resourceId));
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setMessage(int resourceId) {
            return setMessage(context.getText(resourceId));
        }

        public Builder setTitle(int resourceId) {
            return setTitle(context.getText(resourceId));
        }

        /**
         * The arguments fill format specifiers in the resource string, as with String.format.
         */
        public Builder setMessageFormat(int resourceId, Object ...objects) {
            return setMessage(context.getResources().getString(resourceId, objects));
        }

        /**
         * The items show as a list under any message. Passing a null listener makes the rows not
         * respond to taps.
         */
        public Builder setItems(CharSequence[] items, OnClickListener listener) {
            params.items = items;
            params.itemClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener, boolean dismissOnClick) {
            params.positiveButton = new ButtonParams(text, listener, dismissOnClick);
            return this;
        }

        /**
         * Negative buttons set through the overloads without a flag always close the dialog when
         * pressed.
         */
        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            return setNegativeButton(text, listener, true);
        }

        public Builder setPositiveButton(int resourceId, OnClickListener listener, boolean dismissOnClick) {
            return setPositiveButton(context.getResources().getText(resourceId), listener, dismissOnClick);
        }

        public Builder setPositiveButton(int resourceId, OnClickListener listener) {
            return setPositiveButton(resourceId, listener, true);
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener, boolean dismissOnClick) {
            params.negativeButton = new ButtonParams(text, listener, dismissOnClick);
            return this;
        }

        public Builder setNegativeButton(int resourceId, OnClickListener listener, boolean dismissOnClick) {
            return setNegativeButton(context.getResources().getText(resourceId), listener, dismissOnClick);
        }

        public Builder setNegativeButton(int resourceId, OnClickListener listener) {
            return setNegativeButton(resourceId, listener, true);
        }

        public Builder setOnCancelListener2(OnCancelListener listener) {
            params.cancelListener = listener;
            return this;
        }

        /**
         * Clearing customView means only the inflated layout is added. The layout is inflated on
         * each onCreate, not here.
         */
        public Builder setCustomView(int layoutId) {
            params.customView = null;
            params.customLayout = layoutId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Factory hook: subclasses override it to make their own dialog type, and create then
         * fills it in.
         */
        protected CustomAlertDialog instantiate(Context context, int theme) {
            return theme == -1 ? new CustomAlertDialog(context) : new CustomAlertDialog(context, theme);
        }

        /**
         * T is inferred at the call site and the cast is unchecked. Asking for a subtype the
         * factory did not make fails with ClassCastException where the result is assigned.
         */
        public <T extends CustomAlertDialog> T create() {
            final CustomAlertDialog customAlertDialog = instantiate(context, theme);
            customAlertDialog.params = params;
            if(cancelable != null) {
                // This runs after the constructor, so an explicit setting here overrides any
                // default a subclass constructor applied.
                customAlertDialog.setCancelable(cancelable);
            }
            if(canceledOnTouchOutside != null) {
                customAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return (T)customAlertDialog;
        }

        @SuppressWarnings("unchecked")
        public final <T extends CustomAlertDialog> T show() {
            final T dialog = create();
            // The dialog is shown only for an Activity that is not finishing. Any other context,
            // including a non-Activity one, takes the logging branch. The dialog is returned
            // either way, but not shown in that case.
            if (context instanceof Activity && !((Activity)context).isFinishing()) {
                dialog.show();
            } else {
                AppLog.error("Attempt to show dialog from finished activity");
            }
            return dialog;
        }

        public final Builder setDeleteConfirmationTitle(Object... rest) {
            // The arguments fill the title string's format specifiers.
            return setTitle(context.getString(R.string.setting_delete_user_confirmation_dialog_title, rest));
        }

    }
}
