/*
 * Starts each test signed in as alex.rivera with the main screen open. Sign out clears the
 * account's current user and the session, and Change profile keeps both. assertProfileListOpens
 * requires, after either one, that the main screen finish and start the login screen forced to the
 * profile list. Two more tests shorten the session to one minute and move the clock past it. The
 * expiry is then found by the periodic subscriptions read or by opening Recordings, and a notice
 * leads to sign-out. aLogoutIsReportedByItsOutcome checks the order in which pairSession reports
 * its outcomes.
 */
package app.main;

import static app.AccountApp.dialogTexts;
import static app.AccountApp.drawer;
import static app.AccountApp.openMain;
import static app.AccountApp.settle;
import static app.AccountApp.startLoggedIn;
import static app.AccountApp.started;
import static app.AccountApp.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.AccountApp;
import app.network.Session2;
import services.SessionManager2;

import com.alvavia.android.flowpanama.ClientActivityLogin;

import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mintstub.Service;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * "Sign out" ends the session (MintLogin.beginLogout), "Change profile" goes to the
 * profile list keeping it, and a session the service no longer knows ends with a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    /**
     * Gives each test a fresh process through AccountApp.freshProcess().
     */
    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Activity main;

    @Before
    public void ownerOnTheMainScreen() {
        startLoggedIn("alex.rivera", "Sunset42");
        main = openMain();
    }

    /**
     * Sign out, Change profile and the expiry notice all end this way. The main screen finishes,
     * and the login activity starts with ForceProfileListShowing set to true.
     */
    private void assertProfileListOpens() {
        assertTrue(main.isFinishing());
        Intent login = started(main);
        assertEquals(ClientActivityLogin.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("ForceProfileListShowing", false));
    }

    @Test
    public void signingOutEndsTheSession() {
        drawer(main, "Sign out");

        // The account keeps no current user.
        assertNull(Service.account().current);
        assertEquals(Session2.SessionState.LOGGED_OUT, SessionManager2.getInstance().getSessionState());
        assertNull(SessionManager2.getInstance().getSessionUser());
        assertProfileListOpens();
    }

    @Test
    public void aLogoutIsReportedByItsOutcome() {
        final List<String> outcomes = new ArrayList<>();
        // Records each outcome in the order it arrives, so the expected list also checks the
        // order.
        final Session2.SessionPairListener listener = new Session2.SessionPairListener() {
            @Override
            public void onPairDone() {
                outcomes.add("done");
            }

            @Override
            public void onPairFailed() {
                outcomes.add("failed");
            }
        };

        // The first call runs while signed in and succeeds ("done"); settle() lets its reply
        // arrive before the second call is made.
        SessionManager2.getInstance().pairSession(listener);
        settle();
        // Nobody is signed in any more, so the service refuses a second logout.
        SessionManager2.getInstance().pairSession(listener);
        settle();

        assertEquals(Arrays.asList("done", "failed"), outcomes);
    }

    @Test
    public void changingProfileKeepsTheSession() {
        drawer(main, "Change profile");

        assertEquals("alex.rivera", Service.account().current.str("username"));
        assertEquals(Session2.SessionState.LOGGED_IN, SessionManager2.getInstance().getSessionState());
        assertProfileListOpens();
    }

    @Test
    public void anExpiredSessionSignsOutWithANotice() {
        // A one-minute session lifetime with the clock moved two minutes ahead means the session
        // has expired.
        Service.account().data.with("sessionMinutes", BigInteger.ONE);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        // The subscriptions are read again every ten minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // Lets the failed reply and the dialog it raises be handled.
        settle();

        assertTrue(dialogTexts().toString(), dialogTexts().contains("Your session is no longer valid. Please sign in again."));
        // The main screen stays until the notice is acknowledged.
        assertFalse(main.isFinishing());
        tapInDialog("OK");

        assertEquals(Session2.SessionState.LOGGED_OUT, SessionManager2.getInstance().getSessionState());
        assertProfileListOpens();
    }

    @Test
    public void anExpiredSessionSeenFromTheRecordingsSignsOut() {
        // Same expiry as the previous test, but opening Recordings hits the expired session
        // without waiting for the ten-minute refresh.
        Service.account().data.with("sessionMinutes", BigInteger.ONE);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        drawer(main, "Recordings");
        settle();

        assertTrue(dialogTexts().toString(), dialogTexts().contains("Your session is no longer valid. Please sign in again."));
        tapInDialog("OK");

        // After OK the session is logged out and the profile list opens, as in the previous test.
        assertEquals(Session2.SessionState.LOGGED_OUT, SessionManager2.getInstance().getSessionState());
        assertProfileListOpens();
    }
}
