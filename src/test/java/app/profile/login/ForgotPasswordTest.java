/*
 * Tests password recovery reached from the login form. A fresh-process rule and `@Before` start
 * the app and open the login activity for each test. `openRecoveryFor` types a user name, taps
 * "ForgotPassword", checks that the started intent targets the recovery activity and opens it with
 * that same intent, so the typed name reaches the recovery screen's email field. Submitting a
 * known address sets `recoveryRequested` on the stub account, shows "Success" and finishes on OK.
 * An unknown address shows the service's error and stays open. A name without the form of an
 * address gets a toast, with no request and no new activity. A fourth test checks that "Register"
 * starts the web view with the configured URL.
 */
package app.profile.login;

import static app.AccountApp.dialogTexts;
import static app.AccountApp.open;
import static app.AccountApp.start;
import static app.AccountApp.started;
import static app.AccountApp.tapId;
import static app.AccountApp.tapInDialog;
import static app.AccountApp.type;
import static app.AccountApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.AccountApp;

import com.alvavia.android.flowpanama.ClientActivityForgotPassword;
import com.alvavia.android.flowpanama.ClientActivityLogin;
import com.alvavia.android.flowpanama.LoginWebViewActivity;
import com.alvavia.android.flowpanama.R;

import mintstub.Entity;
import mintstub.Service;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * "Forgot your password?" on the login form opens the recovery screen (no recovery page is
 * configured), which asks the service to send a recovery mail; configured links open in the web
 * view screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Activity login;

    @Before
    public void openLoginForm() {
        start();
        // A null intent opens the login form as a plain launch, with no extras.
        login = open(ClientActivityLogin.class, null);
    }

    private Activity openRecoveryFor(String userName) {
        type(login, "UserName", userName);
        tapId(login, "ForgotPassword");
        Intent recovery = started(login);
        assertEquals(ClientActivityForgotPassword.class.getName(), recovery.getComponent().getClassName());
        // Opening with the started intent, rather than a new one, is what carries the typed name
        // into the recovery screen.
        return open(ClientActivityForgotPassword.class, recovery);
    }

    @Test
    public void recoveryMailIsRequestedForTheTypedAddress() {
        Activity recovery = openRecoveryFor("alex.rivera@example.com");
        assertEquals("alex.rivera@example.com", ((EditText) recovery.findViewById(R.id.Email)).getText().toString());

        tapId(recovery, "activity_forgot_password_submit");
        // The dialog's OK button shows up only once the service has answered, so the assertions
        // wait for it.
        until(() -> dialogTexts().contains("OK"));

        // The account is looked up by user name, although the form sent the email address; the
        // flag on that account shows which user the request reached.
        Entity alex = Service.account().findUser("alex.rivera");
        assertTrue(alex.bool("recoveryRequested"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Success"));
        tapInDialog("OK");
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void anUnknownAddressShowsTheServiceErrorAndStays() {
        Activity recovery = openRecoveryFor("nobody@example.com");

        tapId(recovery, "activity_forgot_password_submit");
        until(() -> dialogTexts().contains("OK"));

        assertTrue(dialogTexts().toString(), dialogTexts().contains("The user was not found."));
        tapInDialog("OK");
        assertFalse(recovery.isFinishing());
    }

    @Test
    public void aNameThatIsNoAddressIsNotSent() {
        Activity recovery = openRecoveryFor("alex.rivera");

        tapId(recovery, "activity_forgot_password_submit");

        // This check happens in the app before any request, so no dialog is waited for here.
        assertEquals(recovery.getString(R.string.login_error_incorrect_user_name), ShadowToast.getTextOfLatestToast());
        assertFalse(Service.account().findUser("alex.rivera").bool("recoveryRequested"));
        // A null result means the rejected form started no activity.
        assertNull(started(recovery));
    }

    @Test
    public void theConfiguredRegistrationLinkOpensInTheWebView() {
        tapId(login, "Register");

        Intent web = started(login);
        assertEquals(LoginWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://tv.example.com/register", web.getStringExtra("url"));
    }
}
