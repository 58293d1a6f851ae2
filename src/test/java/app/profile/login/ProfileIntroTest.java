/*
 * Tests the profile introduction shown after an automatic sign-in. `@Before` edits the stub
 * account so the owner signs in automatically on this device and has no other profile, then starts
 * the app. `openLogin` waits until the login either finishes or shows the intro, and
 * `assertMainScreenOpens` waits for it to finish and checks that it started the main activity. The
 * tests cover three paths. Skipping with the toggle on stores `NeverShowProfileIntroduction` as
 * true and the next sign-in skips the intro. Creating a profile adds it to the stub account.
 * Skipping without the toggle leaves the preference false and the intro appears again.
 */
package app.profile.login;

import static app.AccountApp.find;
import static app.AccountApp.open;
import static app.AccountApp.start;
import static app.AccountApp.started;
import static app.AccountApp.tap;
import static app.AccountApp.tapId;
import static app.AccountApp.type;
import static app.AccountApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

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
 * An owner without other profiles is offered to create one after signing in (here by the
 * automatic login of this device): create, skip, or skip and never be asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileIntroTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Account account;

    @Before
    public void ownerAloneSignsInAutomatically() {
        account = Service.account();
        Entity alex = account.findUser("alex.rivera");
        // The same user id is set as the automatic-login user and as the last user, and the group
        // set is that user's own.
        account.automaticLoginUserId = alex.big("userId");
        account.automaticLoginEnabled = true;
        account.lastUserId = alex.big("userId");
        account.boundGroup = alex.big("groupId");
        // Removing the other profile leaves the owner alone, which is the case in which the intro
        // is offered.
        account.users.remove(account.findUser("sam.rivera"));
        start();
    }

    private Activity openLogin() {
        Activity login = open(ClientActivityLogin.class, null);
        // The wait ends on either outcome, because once "never ask again" is stored the login
        // finishes without the intro. Waiting only for the intro's button would never succeed in
        // that case.
        until(() -> login.isFinishing() || find(login, "No, thank you") != null);
        return login;
    }

    private static void assertMainScreenOpens(Activity login) {
        until(login::isFinishing);
        assertTrue(login.isFinishing());
        // `started(login)` returns the intent the login screen started when it finished.
        assertEquals(ClientActivityMain.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void skippingWithNeverAskAgainIsRemembered() {
        Activity login = openLogin();
        assertNotNull(find(login, "Create your profile"));

        // The toggle must be set before skipping, since the skip is what ends the intro and leads
        // to the main screen.
        tapId(login, "NeverAskAgainToggle");
        tap(login, "No, thank you");
        assertMainScreenOpens(login);
        assertTrue(login.getSharedPreferences("LoginSharedPreferences", Context.MODE_PRIVATE)
                .getBoolean("NeverShowProfileIntroduction", false));

        // The next sign-in goes straight on.
        Activity again = openLogin();
        assertMainScreenOpens(again);
    }

    @Test
    public void creatingAProfileThenGoesOnToTheMainScreen() {
        Activity login = openLogin();
        tap(login, "Create your profile");
        type(login, "Input", "Robin");
        tap(login, "Continue");
        tap(login, "No");
        tap(login, "Continue");
        tap(login, "Continue");
        tap(login, "Create your profile");
        // The test waits for "Done", because the new profile is read from the stub account only
        // after that button appears.
        until(() -> find(login, "Done") != null);

        assertNotNull(findByName("Robin"));
        tap(login, "Done");
        assertMainScreenOpens(login);
    }

    @Test
    public void skippingWithoutNeverAskAgainAsksAgain() {
        Activity login = openLogin();
        tap(login, "No, thank you");
        assertMainScreenOpens(login);
        assertFalse(login.getSharedPreferences("LoginSharedPreferences", Context.MODE_PRIVATE)
                .getBoolean("NeverShowProfileIntroduction", false));

        Activity again = openLogin();
        assertNotNull(find(again, "No, thank you"));
    }

    private Entity findByName(String displayName) {
        // Scans the stub's users in order and returns the first whose display name matches, or
        // null. Calling `equals` on the argument keeps a user without a display name from
        // throwing.
        for (Entity user : account.users) {
            if (displayName.equals(user.str("displayName"))) {
                return user;
            }
        }
        return null;
    }
}
