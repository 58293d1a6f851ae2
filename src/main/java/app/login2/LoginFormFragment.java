/*
 * Runs the user name and password login page. The login button, or Done or Enter on the password
 * field, calls login(). login() reads credentials from LoginFormView, rejects a blank user name,
 * shows a progress dialog and passes a LoginRequest to SessionManager2 together with
 * loginCallback. The callback dismisses the dialog in every outcome it handles. On an error it
 * clears the password and shows a message. When it succeeds it stores the user name in shared
 * preferences and publishes LoginCompletedEvent. onViewCreated reads the same preference file and
 * key to prefill the user name, so the two places must keep using the same resources.
 */
package app.login2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import services.SessionManager2;
import app.fragments.FragmentBuilder;
import app.fragments.PageFragment;
import app.logging.AppLog;
import app.login.AuthProfile;
import app.model.ResultSummary;
import app.network.Session2;
import app.profile.login.LoginCompletedEvent;
import app.profile.login.PinEnteredEvent;
import app.ui.MessageException;

import com.alvavia.android.flowpanama.LoginWebViewActivity;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.base.ConsoleFramework;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.util.Map;

public class LoginFormFragment extends PageFragment<LoginFormView> {
    /**
     * Created with the fragment and bound to the constructing thread's looper. Used only to post
     * the forced crash runnable, so it throws after login() has returned.
     */
    private final Handler handler = new Handler();

    /**
     * Done submits, and so does Enter, which arrives as IME_NULL. Enter is accepted only on
     * ACTION_DOWN so the matching key up does not start a second login. Returning true consumes
     * the event.
     */
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
            final boolean rc = actionId == EditorInfo.IME_ACTION_DONE ||
                    (actionId == EditorInfo.IME_NULL && keyEvent.getAction() == KeyEvent.ACTION_DOWN);

            if (rc) {
                login();
            }

            return rc;
        }
    };

    private final View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            login();
        }
    };

    private final View.OnClickListener forgotPasswordClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            final String url = getConfig().externalLinks.forgotPasswordUrl;

            // Without a forgot password URL the app's forgot password screen is used instead.
            if (url == null || url.length() == 0) {
                openForgotPassword();
            } else {
                LoginWebViewActivity.start(getActivity(), url);
            }
        }
    };

    /**
     * No empty check here, because onViewCreated installs this listener only when registrationUrl
     * is non-empty.
     */
    private final View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            final String url = getConfig().externalLinks.registrationUrl;
            LoginWebViewActivity.start(getActivity(), url);
        }
    };

    /**
     * Only the error and empty outcomes act. A loaded profile map is ignored by this page.
     */
    private final Session2.SessionInfoListener loginCallback = new Session2.SessionInfoListener() {
        @Override
        public void onInfoLoaded(Map<String, AuthProfile> authProfiles) {
        }

        @Override
        public void onInfoError(ResultSummary resultSummary) {
            // Close the progress dialog
            dialogInterface.dismiss();

            // Clears the password so a failed attempt has to be retyped. This is skipped when the
            // view is gone.
            View view = viewInterface.view;

            if (view != null) {
                LoginFormView.findPasswordView(view).setText("");
            }

            // Unauthorized shows a fixed wrong credentials toast. Every other code shows the
            // server detail, with login_error_common passed as the second resource.
            if (resultSummary.code == ResultCode.Unauthorized) {
                viewInterface.showToast(Toast.LENGTH_LONG, R.string.login_error_incorrect_user_name_password, R.string.login_error_common);
            } else {
                viewInterface.showError(resultSummary.detail, R.string.login_error_common);
            }
        }

        @Override
        public void onInfoEmpty() {
            // Only save the user name if it is different from the previous user name.
            // No credentials means the view is gone, so there is no user name to save.
            final NameValue credentials = viewInterface.getCredentials();

            if (credentials != null) {
                final String userName = credentials.name;
                final Context context = getContext();
                // Same file and key that onViewCreated reads to prefill the field.
                final SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.login_shared_preferences_file), Context.MODE_PRIVATE);

                // When nothing is stored, getString returns null and equals is false, so the first
                // successful login always writes the name.
                if (!userName.equals(prefs.getString(context.getString(R.string.pref_key_username), null))) {
                    prefs.edit().putString(context.getString(R.string.pref_key_username), userName).apply();
                }
            }

            // All done, close the progress dialog
            dialogInterface.dismiss();
            // Published only after the dialog is dismissed, so listeners never see an open
            // progress dialog.
            final LoginCompletedEvent event = new LoginCompletedEvent();
            getApplication().eventBus.publish(event);
        }
    };

    public LoginFormFragment() {
        super(LoginFormView.class);
    }

    /**
     * Returns true when the name is invalid, after showing the exception's message as a short
     * toast. False means login may proceed. Trimming makes a name of only spaces, such as "   ",
     * count as empty.
     */
    private boolean validateUserName(final String userName) {
        try {
            final Context context = getApplication();

            // Check to make sure a user name was entered.
            if (userName.trim().length() == 0) {
                String msg = context.getString(R.string.login_error_empty_user_name);
                throw new MessageException(userName, msg);
            } else {
                return false;
            }
        } catch (MessageException messageEx) {
            viewInterface.showToast(Toast.LENGTH_SHORT, messageEx.getMessage());
            return true;
        }
    }

    final void login() {
        // Null means the form view no longer exists, and nothing is submitted.
        final NameValue userNamePassword = viewInterface.getCredentials();

        if (userNamePassword == null)
            return;

        final String userName = userNamePassword.name;

        // The following is used for testing.
        final boolean doAndroidCrash = "bbbbb".equals(userName);
        final boolean doNativeCrash = !doAndroidCrash && "ccccc".equals(userName);
        // When either test name matched, handled is true and the real login request below is
        // skipped.
        boolean handled = doAndroidCrash || doNativeCrash;

        if (doAndroidCrash) {
            final String msg = "Forced android crash start...";
            AppLog.info(msg);

            // Posted rather than run inline, so the failure surfaces from the handler's thread.
            // The integer division by zero throws ArithmeticException before the Error line is
            // reached.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final int i1 = 1;
                    final int i2 = 0;
                    final int i3 = i1 / i2;

                    final String msg = "Divide by Zero didn't work! " + i3;
                    throw new java.lang.Error(msg);
                }
            });
        } else if (doNativeCrash) {
            final String msg = "Forced native crash start...";
            AppLog.info(msg);
            ConsoleFramework.crash();
        }

        if (!handled) {
            if (validateUserName(userName)) {
                return;
            }

            final String password = userNamePassword.value;

            // Show a progress dialog while logging in
            dialogInterface.showProgress(R.string.login_progress_title, R.string.login_progress_initial_message);

            // The persistent flag is carried over from the credentials unchanged.
            final Session2.LoginRequest loginRequest = new Session2.LoginRequest(userName, password, userNamePassword.persistent);
            // The result arrives on loginCallback, which is what dismisses the progress dialog
            // shown above.
            SessionManager2.getInstance().loginWithRequest(loginRequest, loginCallback);
        }
    }

    /**
     * Publishes PinEnteredEvent with the typed user name, or null when the form view is gone.
     */
    final void openForgotPassword() {
        final NameValue userNamePassword = viewInterface.getCredentials();
        final String userName = userNamePassword == null ? null : userNamePassword.name;
        final PinEnteredEvent event = new PinEnteredEvent(userName);
        getApplication().eventBus.publish(event);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the form view's root, not the view parameter, because the fields live in
        // LoginFormView's layout.
        final View formRoot = viewInterface.view;

        if (formRoot != null) {
            final TextView passwordView = LoginFormView.findPasswordView(formRoot);
            // Forces the Done action so the keyboard key reaches editorActionListener.
            passwordView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            passwordView.setOnEditorActionListener(editorActionListener);
        }

        final Context context = viewInterface.getContext();
        // Reads the same preference file that onInfoEmpty writes.
        final SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.login_shared_preferences_file), Context.MODE_PRIVATE);

        // If the user has logged in before, autopopulate the user name field with their last user name
        String userName = prefs.getString(context.getString(R.string.pref_key_username), null);

        if (formRoot != null) {
            // With no stored name this passes null, which TextView shows as empty text.
            LoginFormView.findUserNameView(formRoot).setText(userName);
            formRoot.findViewById(R.id.LoginButton).setOnClickListener(loginClickListener);
            formRoot.findViewById(R.id.ForgotPassword).setOnClickListener(forgotPasswordClickListener);
        }

        String registerURL = getConfig().externalLinks.registrationUrl;

        // An empty or missing registration URL hides the Register link, because
        // setRegisterListener(null) sets it to GONE.
        if (registerURL == null || registerURL.length() == 0) {
            viewInterface.setRegisterListener(null);
        } else {
            viewInterface.setRegisterListener(registerClickListener);
        }
    }

    @Override
    public void reportFragmentShownEvent() {
        AnalyticsTracker.getInstance().sendPageview(Screen.LOGIN_FORM);
    }

    static final public class LoginFormFragmentFactory extends FragmentBuilder<LoginFormFragment> {
        public LoginFormFragmentFactory() {
            super(LoginFormFragment.class);
        }
    }
}
