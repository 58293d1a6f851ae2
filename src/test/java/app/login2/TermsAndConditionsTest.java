/*
 * Makes the account's user alex.rivera sign in automatically with termsAccepted false. The login
 * screen then opens on the terms page, and setup waits until its WebView exists. Accept records
 * termsAccepted true, finishes the login screen and starts ClientActivityMain. Decline finishes
 * the screen at once and leaves the flag false.
 */
package app.login2;

import static app.AccountApp.open;
import static app.AccountApp.start;
import static app.AccountApp.started;
import static app.AccountApp.tapId;
import static app.AccountApp.until;
import static app.AccountApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.AccountApp;

import com.alvavia.android.flowpanama.ClientActivityLogin;
import com.alvavia.android.flowpanama.ClientActivityMain;

import mintstub.Account;
import mintstub.Entity;
import mintstub.Service;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user who has not accepted the terms and conditions is shown them after signing in
 * (here by the automatic login of this device); Accept is possible once the page has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Entity alex;
    private Activity login;

    @Before
    public void signInAutomaticallyWithoutAcceptedTerms() {
        Account account = Service.account();
        alex = account.findUser("alex.rivera");
        // With termsAccepted false the terms page appears after the automatic login.
        alex.with("termsAccepted", false);
        // Sets the automatic-login user, the last user and the bound group from this user's ids
        // before start(), so the app signs in without typing.
        account.automaticLoginUserId = alex.big("userId");
        account.automaticLoginEnabled = true;
        account.lastUserId = alex.big("userId");
        account.boundGroup = alex.big("groupId");
        start();
        login = open(ClientActivityLogin.class, null);
        // The WebView appearing marks the terms page as shown; both tests start from here.
        until(() -> login.findViewById(com.alvavia.android.flowpanama.R.id.WebView) != null);
    }

    @Test
    public void acceptingTheTermsOpensTheMainScreen() {
        WebView page = view(login, "WebView");
        // The page must have loaded this exact URL.
        assertEquals("https://tv.example.com/terms.html", shadowOf(page).getLastLoadedUrl());
        assertTrue("Accept once the page has loaded", view(login, "AcceptButton").isEnabled());
        tapId(login, "AcceptButton");
        // The acceptance is sent asynchronously, so the test waits until the login screen is
        // finishing.
        until(login::isFinishing);

        assertTrue(alex.bool("termsAccepted"));
        Intent main = started(login);
        assertEquals(ClientActivityMain.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void decliningLeavesWithoutAccepting() {
        // No wait is needed here: decline finishes the screen immediately.
        tapId(login, "DeclineButton");

        assertTrue(login.isFinishing());
        assertFalse(alex.bool("termsAccepted"));
    }
}
