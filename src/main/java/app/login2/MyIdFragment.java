/*
 * Builds a login form from the fields of the current AuthProfile, chosen from a list passed in as
 * arguments. refreshFields creates one input per field in FIELD_ORDER, and login() checks required
 * fields and writes the typed values back into the profile's AuthField objects. When the form is
 * valid, login() saves the profile and runs its kind's lookup task on a new thread. The task's
 * callback then navigates to IptvLoginFragment. A long press on the form cycles through the
 * profile list. currentAuthInfo and the form view's maps are state shared by refreshFields, login
 * and selectNextAuthInfo.
 */
package app.login2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.fragments.FragmentBuilder;
import app.fragments.NestedNavigationManager;
import app.fragments.PageFragment;
import app.login.AuthField;
import app.login.AuthProfile;
import app.logging.AppLog;
import app.ui.ResourceIdLookup;

import com.alvavia.android.flowpanama.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MyIdFragment extends PageFragment<MyIdFormView> {
    /**
     * Profiles from the AuthenticationInfoList argument. login() puts the edited current profile
     * back into its slot.
     */
    private AuthProfile[] authInfoList;
    private AuthProfile currentAuthInfo;
    /**
     * Passed on to IptvLoginFragment unchanged after a successful lookup.
     */
    boolean forceProfileListShowing;
    /**
     * From the HasCancel argument; decides whether the Cancel button is shown.
     */
    private boolean hasCancelButton;

    private void login() {
        final Context context = getApplication();
        final MyIdFormView formView = viewInterface;
        // Reads only the inputs created by the last refreshFields call.
        final Set<String> fieldKeys = formView.inputFields.keySet();
        final Map<String, String> fieldValues = new HashMap<>();

        for (final String name : fieldKeys) {
            final EditText view = formView.inputFields.get(name);
            final String value = view.getText().toString();
            fieldValues.put(name, value);
        }

        // Validate the input and lookup the appropriate profile.
        final Map<String, AuthField> authFields = currentAuthInfo.fields;
        final Set<String> valueNames = authFields.keySet();
        boolean isValid = true;

        // Iterates the profile's fields rather than the inputs. A field without an input gets a
        // null value.
        for (final String name : valueNames) {
            AuthField authField = authFields.get(name);
            String value = fieldValues.get(name);

            // Check required fields.
            if (authField.required) {
                // Only emptiness is checked, with no trimming, so a value of only spaces passes.
                String errorMessage = value == null || value.length() == 0 ?
                        context.getString(R.string.login_error_my_id_empty_field) :
                        null;

                // If the field is empty, display the error message.
                TextView errorView = formView.errorViews.get(name);

                if (errorMessage != null) {
                    if (errorView != null) {
                        errorView.setText(errorMessage);
                        errorView.setVisibility(View.VISIBLE);
                    }

                    isValid = false;
                } else if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
            }

            // Store the entered value.
            authField.value = value;
        }

        if (isValid) {
            String descriptor = currentAuthInfo.descriptor;
            AuthProfileKind authProfileKind = AuthProfileKind.fromProfile(currentAuthInfo);

            // An unknown descriptor only logs. Nothing is saved or looked up.
            if (authProfileKind == null) {
                AppLog.error("Unknown authentication info descriptor '" + descriptor + "'");
                return;
            }

            // A result of -1 leaves the list untouched. Otherwise the list slot now refers to the
            // edited profile, so cycling back later finds the entered values.
            final int index = AuthProfile.indexOf(authInfoList, currentAuthInfo);
            if (index != -1) authInfoList[index] = currentAuthInfo;
            AuthProfileKind.saveProfile(getActivity(), currentAuthInfo);

            AuthProfile authProfile = currentAuthInfo;
            // Builds IptvLoginFragment with the profile under AuthenticationInfo, plus this page's
            // ForceProfileListShowing flag. When there is no nested navigation manager, nothing
            // happens.
            AuthInfoSelectionListener callback = new AuthInfoSelectionListener() {
                @Override
                public void onAuthInfoSelected(AuthProfile authInfo) {
                    IptvLoginFragment fragment = (IptvLoginFragment) new IptvLoginFragment.IptvLoginFragmentFactory()
                            .putParcelable("AuthenticationInfo", authInfo)
                            .putBoolean("ForceProfileListShowing", forceProfileListShowing)
                            .build();
                    NestedNavigationManager manager = getNestedNavigationManager();

                    if (manager != null) {
                        manager.navigateTo(fragment);
                    }
                }
            };

            // The lookup runs on a new plain Thread, so login() returns before it finishes.
            new Thread(authProfileKind.newLookupTask(callback, authProfile)).start();
        }
    }

    private void refreshFields() {
        // The Cancel button gets the profile list listener only when HasCancel was set.
        View.OnClickListener cancelClickListener = hasCancelButton ?
                profileListClickListener :
                null;
        View.OnClickListener okClickListener = loginClickListener;
        final MyIdFormView formView = viewInterface;
        final Map<String, AuthField> authFields = currentAuthInfo.fields;
        final View view = formView.view;

        if (view == null)
            return;

        final LinearLayout fieldContainer = view.findViewById(R.id.FieldContainer);
        // Clears the old inputs and both maps first, so login() never reads views left over from a
        // previous profile.
        fieldContainer.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(fieldContainer.getContext());
        formView.inputFields.clear();
        formView.errorViews.clear();

        // Show the fields in their display order.
        final AuthField[] sortedFields = authFields.values().toArray(new AuthField[authFields.values().size()]);
        Arrays.sort(sortedFields, AuthFieldType.FIELD_ORDER);
        final MyIdFormView.ImeSubmitListener imeSubmitListener = new MyIdFormView.ImeSubmitListener(okClickListener);
        final int count = sortedFields.length;

        for (int i = 0; i < count; i++) {
            final AuthField authField = sortedFields[i];
            // Only the last input gets Done. For example, with 3 fields, indexes 0 and 1 get Next
            // and index 2 gets Done, and only Done submits through imeSubmitListener.
            final boolean isLast = i == count - 1;
            final EditText input = (EditText) inflater.inflate(R.layout.login_primary_my_id_form_field, fieldContainer, false);
            // The hint string is looked up by the name of the field's kind.
            input.setHint(ResourceIdLookup.lookupString(input.getContext(), authField.kind.name()));
            input.setText(authField.value);

            final AuthFieldType fieldType = AuthFieldType.forField(authField);
            input.setRawInputType(fieldType.getInputType());
            final TransformationMethod transformationMethod = fieldType.getTransformationMethod();

            // Fields whose type has no transformation keep the default display.
            if (transformationMethod != null) {
                input.setTransformationMethod(transformationMethod);
            }

            fieldContainer.addView(input);
            formView.inputFields.put(authField.name, input);
            input.setImeOptions(isLast ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
            input.setOnEditorActionListener(imeSubmitListener);

            // Required fields get a hidden error line below them.
            if (authField.required) {
                final TextView errorView = (TextView) inflater.inflate(R.layout.login_primary_my_id_form_error, fieldContainer, false);
                errorView.setVisibility(View.GONE);
                fieldContainer.addView(errorView);
                formView.errorViews.put(authField.name, errorView);
            }
        }

        final Button loginButton = view.findViewById(R.id.LoginButton);
        loginButton.setOnClickListener(okClickListener);
        final Button cancelButton = view.findViewById(R.id.CancelButton);

        if (cancelClickListener != null) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(cancelClickListener);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    private final View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            login();
        }
    };

    /**
     * Opens IptvLoginFragment without arguments. Unlike the lookup callback, it passes no profile.
     */
    private final View.OnClickListener profileListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IptvLoginFragment fragment = new IptvLoginFragment();
            NestedNavigationManager manager = getNestedNavigationManager();
            manager.navigateTo(fragment);
        }
    };

    /**
     * Returning true consumes the long press, so it does not also count as a click.
     */
    private final View.OnLongClickListener cycleAuthInfoLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            selectNextAuthInfo();
            return true;
        }
    };

    /**
     * Moves to the next profile and wraps around. For example, with 3 profiles and the current one
     * at index 2, the index becomes 3 and wraps to 0. A current profile not in the list gives -1,
     * which moves to index 0. The chosen entry is wrapped in a new AuthProfile, passed to
     * loadProfile, and then the form is rebuilt.
     */
    protected final void selectNextAuthInfo() {
        int index = AuthProfile.indexOf(authInfoList, currentAuthInfo);
        index++;

        if (index >= authInfoList.length) {
            index = 0;
        }

        AuthProfile authInfo = authInfoList[index];
        currentAuthInfo = new AuthProfile(authInfo);
        AuthProfileKind authProfileKind = AuthProfileKind.fromProfile(currentAuthInfo);
        AuthProfileKind.loadProfile(getActivity(), currentAuthInfo);
        refreshFields();
    }

    public MyIdFragment() {
        super(MyIdFormView.class);
    }

    /**
     * The Parcelable array is retyped to AuthProfile[] with Arrays.copyOf. Without
     * AuthenticationInfoCurrent, the first list entry itself becomes current.
     */
    @Override
    protected void extractParams(Bundle savedInstanceState) {
        Parcelable[] authInfos = savedInstanceState.getParcelableArray("AuthenticationInfoList");
        authInfoList = authInfos == null ? null : Arrays.copyOf(authInfos, authInfos.length, AuthProfile[].class);
        currentAuthInfo = savedInstanceState.getParcelable("AuthenticationInfoCurrent");

        if (currentAuthInfo == null) {
            currentAuthInfo = authInfoList[0];
        }

        forceProfileListShowing = savedInstanceState.getBoolean("ForceProfileListShowing");
        hasCancelButton = savedInstanceState.getBoolean("HasCancel");
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View formRoot = viewInterface.view;

        if (formRoot != null) {
            // setOnLongClickListener also makes the root long-clickable, so long presses on the
            // background reach the cycling listener.
            formRoot.setClickable(true);
            formRoot.setOnLongClickListener(cycleAuthInfoLongClickListener);
        }

        // Runs after super.onViewCreated so that viewInterface.view is available to build the
        // fields.
        refreshFields();
    }

    @Override
    public void reportFragmentShownEvent() {
        AnalyticsTracker.getInstance().sendPageview(Screen.LOGIN_FORM);
    }

    static final public class MyIdFragmentFactory extends FragmentBuilder<MyIdFragment> {
        public MyIdFragmentFactory() {
            super(MyIdFragment.class);
        }
    }
}
