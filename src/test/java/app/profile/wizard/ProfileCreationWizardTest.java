/*
 * Walks the add-profile wizard, opened from the Profiles drawer page on a tall screen
 * configuration, and then checks the stub account's users. The @Before method signs the owner in,
 * opens the main screen and starts the wizard, so every test begins on the name step. profileNamed
 * looks up a user in the stub by display name. The tests use it to confirm that a valid run
 * creates a user with the expected group, role and PIN, and that refused input creates none.
 */
package app.profile.wizard;

import static app.AccountApp.drawer;
import static app.AccountApp.find;
import static app.AccountApp.openMain;
import static app.AccountApp.startLoggedIn;
import static app.AccountApp.tap;
import static app.AccountApp.tapId;
import static app.AccountApp.texts;
import static app.AccountApp.type;
import static app.AccountApp.until;
import static app.AccountApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import app.AccountApp;

import com.alvavia.android.flowpanama.R;

import mintstub.Entity;
import mintstub.Service;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The owner adds a profile from the profiles page: name, administrator, parental rating and
 * PIN, sent with MintGroup.beginAddUserToGroup; the new profile is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ProfileCreationWizardTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Activity main;

    @Before
    public void openTheWizard() {
        startLoggedIn("alex.rivera", "Sunset42");
        main = openMain();
        drawer(main, "Profiles");
        tap(main, "Add profile");
    }

    /**
     * Scans the stub's users in order and returns the first whose displayName equals the argument;
     * it returns null when none matches, which the refusal test relies on.
     */
    private static Entity profileNamed(String displayName) {
        for (Entity user : Service.account().users) {
            if (displayName.equals(user.str("displayName"))) {
                return user;
            }
        }
        return null;
    }

    @Test
    public void aNewProfileIsAddedToTheHousehold() {
        type(main, "Input", "Robin");
        tap(main, "Continue");
        // Yes answers the administrator question; the role assertion below expects the admin role
        // as a result.
        tap(main, "Yes");
        tap(main, "Continue");
        Spinner ratings = view(main, "ParentalControlList");
        // Index 3 is selected; the test does not assert which rating that is.
        ratings.setSelection(3);
        tap(main, "Continue");
        tapId(main, "EnableToggle");
        type(main, "PasswordFirst", "1122");
        type(main, "PasswordSecond", "1122");
        tap(main, "Create your profile");
        // Creation is asynchronous, so the test polls for the confirmation that names the new
        // profile.
        until(() -> find(main, "The profile Robin was created.") != null);

        Entity robin = profileNamed("Robin");
        assertNotNull(robin);
        // The new user must carry the owner's group id, so it belongs to the same household.
        assertEquals(Service.account().findUser("alex.rivera").big("groupId"), robin.big("groupId"));
        assertEquals("mint.role.admin", robin.str("role"));
        assertEquals("1122", robin.str("pin"));
        tap(main, "Done");
        // After Done, the profiles page lists the new name.
        assertTrue(texts(main).toString(), texts(main).contains("Robin"));
    }

    @Test
    public void anEmptyNameIsRefused() {
        // An empty string leaves the name field empty before Continue is tapped.
        type(main, "Input", "");
        tap(main, "Continue");

        // Any non-empty error text passes this check; the next line checks the exact wording.
        assertTrue(((TextView) view(main, "ErrorMessage")).getText().length() > 0);
        assertNotNull(find(main, "Enter a name for the profile."));
    }

    @Test
    public void differentPinsAreRefusedAndNothingIsCreated() {
        type(main, "Input", "Robin");
        tap(main, "Continue");
        // These two Continue taps pass the administrator and rating steps without changing them.
        tap(main, "Continue");
        tap(main, "Continue");
        tapId(main, "EnableToggle");
        type(main, "PasswordFirst", "1122");
        type(main, "PasswordSecond", "2211");
        tap(main, "Create your profile");

        assertEquals(main.getString(R.string.user_profile_error_pins_are_not_match),
                ((TextView) view(main, "PasswordSecondError")).getText().toString());
        // A null result shows that no user named Robin reached the stub.
        assertNull(profileNamed("Robin"));
    }
}
