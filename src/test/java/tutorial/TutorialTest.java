/*
 * Checks the tutorial pager on the main screen after a sign-in. Before each test, the process rule
 * gives a fresh app, the modules are initialised on the started application, and alex.rivera signs
 * in with a password. One test walks the five pages to the profile invitation, dismisses it and
 * expects no pager on reopening. The other signs sam.rivera in by PIN and expects four pages.
 */
package tutorial;

import static app.AccountApp.find;
import static app.AccountApp.login;
import static app.AccountApp.loginWithPin;
import static app.AccountApp.open;
import static app.AccountApp.start;
import static app.AccountApp.tap;
import static app.AccountApp.texts;
import static app.AccountApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import app.AccountApp;
import app.assets.ModuleRegistry;

import com.alvavia.android.flowpanama.ClientActivityMain;

import mintstub.Service;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first sign-in of a user on this device shows the tutorial over the home page; for
 * an owner or administrator it ends with an invitation to create profiles.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    @Before
    public void startApp() {
        ModuleRegistry.getInstance().initializeModules(start());
        login("alex.rivera", "Sunset42");
    }

    /**
     * Counts the pages through the adapter of the view whose id name is Pager; a pager without an
     * adapter fails here with a NullPointerException.
     */
    private static int pages(Activity main) {
        ViewPager pager = view(main, "Pager");
        return pager.getAdapter().getCount();
    }

    @Test
    public void theTutorialShowsOnceAndEndsWithTheProfileInvitation() {
        Activity main = open(ClientActivityMain.class, null);
        assertNotNull(texts(main).toString(), find(main, "Favourites"));
        assertEquals(5, pages(main));

        // Four taps go from the first of the five pages to the last, which holds the invitation.
        for (int i = 0; i < 4; i++) {
            tap(main, "Continue");
        }
        assertNotNull(texts(main).toString(), find(main, "You can create up to six profiles, one for each person who watches."));
        tap(main, "Got it");
        assertNull(find(main, "Got it"));
        assertTrue(texts(main).toString(), texts(main).contains("Home"));

        Activity again = open(ClientActivityMain.class, null);
        // The second opening of the main screen finds no Pager, so the tutorial shows only on the
        // first.
        assertNull(again.findViewById(com.alvavia.android.flowpanama.R.id.Pager));
    }

    @Test
    public void aProfileThatIsNoAdministratorGetsNoInvitation() {
        // The stub user's FirstLogin attribute is changed before the PIN login so that this login
        // sees the new value.
        Service.account().findUser("sam.rivera").dict("attributes").put("com.alvavia.mint.user.FirstLogin", "false");
        loginWithPin("sam.rivera", "1357");
        Activity main = open(ClientActivityMain.class, null);

        assertEquals(4, pages(main));
    }
}
