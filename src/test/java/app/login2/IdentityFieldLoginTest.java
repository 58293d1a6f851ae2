/*
 * Sets the account's authenticationType to "Automatic" before the app starts, so the login screen
 * shows identity fields in a container. field() picks these out by counting only the EditText
 * children. The tests fill the fields and tap LoginButton. Correct details lead to the profile
 * list, and an empty password shows its error line. A wrong password shows "Try again" and leaves
 * no session user.
 */
package app.login2;

import static app.AccountApp.find;
import static app.AccountApp.open;
import static app.AccountApp.start;
import static app.AccountApp.tapId;
import static app.AccountApp.texts;
import static app.AccountApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.AccountApp;
import app.network.Session2;
import services.SessionManager2;

import com.alvavia.android.flowpanama.ClientActivityLogin;
import com.alvavia.android.flowpanama.R;

import mintstub.Service;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Where the service signs in by identity fields ("Automatic" authentication), the login
 * screen asks for them (MyIdFragment) and logs in with them (IptvLoginFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityFieldLoginTest {

    /**
     * Gives each test a fresh process through AccountApp.freshProcess().
     */
    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Activity login;

    @Before
    public void openLoginScreen() {
        // This has to come before start() and opening the login screen, which then shows the
        // identity fields.
        Service.account().data.with("authenticationType", "Automatic");
        start();
        login = open(ClientActivityLogin.class, null);
    }

    /** The identity inputs in form order (each required one is followed by its error line). */
    private EditText field(int index) {
        // Error lines sit between the inputs, so the loop counts only EditText children. seen++
        // compares before it increments: for index 1, the first input compares 0 and the second
        // compares 1 and is returned. If there are too few inputs, the method fails with an
        // AssertionError.
        LinearLayout fields = login.findViewById(R.id.FieldContainer);
        int seen = 0;
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof EditText && seen++ == index) {
                return (EditText) fields.getChildAt(i);
            }
        }
        throw new AssertionError("no field " + index);
    }

    @Test
    public void identityFieldsLogInAndLeadToTheProfileList() {
        assertEquals("User name or e-mail", field(0).getHint().toString());
        assertEquals("Password", field(1).getHint().toString());

        field(0).setText("alex.rivera@example.com");
        field(1).setText("Sunset42");
        tapId(login, "LoginButton");
        // Waits until the profile list's heading is shown.
        until(() -> find(login, "Who is watching?") != null);

        // After the login the state is PRE_LOGGED_IN while the profile list shows.
        assertEquals(Session2.SessionState.PRE_LOGGED_IN, SessionManager2.getInstance().getSessionState());
        assertEquals("alex.rivera", SessionManager2.getInstance().getSessionUser().username);
        assertNotNull(texts(login).toString(), find(login, "Who is watching?"));
        assertNotNull(find(login, "Sam"));
    }

    @Test
    public void emptyRequiredFieldsShowTheirErrorAndSendNothing() {
        field(0).setText("alex.rivera");
        tapId(login, "LoginButton");

        LinearLayout fields = login.findViewById(R.id.FieldContainer);
        // The password's error line follows the password field; the filled user name shows none.
        View userNameError = fields.getChildAt(1);
        View passwordError = fields.getChildAt(3);
        assertEquals(View.GONE, userNameError.getVisibility());
        assertEquals(View.VISIBLE, passwordError.getVisibility());
        // No session user means no login was sent with the empty password.
        assertNull(SessionManager2.getInstance().getSessionUser());
        assertTrue(texts(login).contains("Sign in with your account details."));
    }

    @Test
    public void aWrongPasswordShowsTheErrorWithTryAgain() {
        field(0).setText("alex.rivera");
        field(1).setText("wrong");
        tapId(login, "LoginButton");
        // Waits for "Try again" to appear before checking that no user was signed in.
        until(() -> find(login, "Try again") != null);

        assertNull(SessionManager2.getInstance().getSessionUser());
        assertTrue(texts(login).toString(), texts(login).contains("Try again"));
    }
}
