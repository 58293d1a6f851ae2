/*
 * Checks that the owner, once logged in, can open Sam's profile from the drawer's "Profiles" page
 * and change its settings, verifying each change on Sam's account entity, the latest toast and the
 * row on screen. The @Before method leaves every test on Sam's settings page. Both the
 * Administrator option and the parental-control choice ask for the owner's password in a dialog
 * before anything is saved. The avatar is then picked from a grid without a password.
 */
package app.userprofile;

import static app.AccountApp.dialogTexts;
import static app.AccountApp.drawer;
import static app.AccountApp.openMain;
import static app.AccountApp.pick;
import static app.AccountApp.rowValue;
import static app.AccountApp.settle;
import static app.AccountApp.startLoggedIn;
import static app.AccountApp.tap;
import static app.AccountApp.tapInDialog;
import static app.AccountApp.texts;
import static app.AccountApp.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import app.AccountApp;

import mintstub.Entity;
import mintstub.Service;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner manages the household's profiles (drawer "Profiles") and edits one profile's
 * settings (settings2.ListItemFactory): an option confirmed with the password, a list choice, the
 * avatar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ManageProfilesTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Activity main;
    /**
     * Sam's account entity, looked up once after login; the tests read the role, attributes and
     * avatar URL from it after each dialog closes.
     */
    private Entity sam;

    @Before
    public void openSamsSettings() {
        startLoggedIn("alex.rivera", "Sunset42");
        sam = Service.account().findUser("sam.rivera");
        main = openMain();
        drawer(main, "Profiles");
        // Guards the tap below: both profiles and the add entry must be listed, and on failure the
        // message prints every text on screen.
        assertTrue(texts(main).toString(), texts(main).containsAll(java.util.Arrays.asList("Alex", "Sam", "Add profile")));
        tap(main, "Sam");
    }

    @Test
    public void anOptionIsChangedAfterThePasswordIsConfirmed() {
        // The tap goes to the row's value view (the CheckBox cast at the end). It opens the
        // password dialog rather than changing the option at once.
        tap(rowValue(main, "Administrator"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Enter your password"));
        typeInDialog(null, "Sunset42");
        tapInDialog("OK");

        // The role is stored as a key string, not as the label shown on the row.
        assertEquals("mint.role.admin", sam.str("role"));
        assertEquals("Administrator was updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) rowValue(main, "Administrator")).isChecked());
    }

    @Test
    public void aWrongPasswordLeavesTheOptionAsItWas() {
        tap(rowValue(main, "Administrator"));
        typeInDialog(null, "wrong");
        tapInDialog("OK");

        // "mint.role.user" is Sam's role before the test, so a refused password changes neither
        // the entity nor the checkbox.
        assertEquals("mint.role.user", sam.str("role"));
        assertFalse(((CheckBox) rowValue(main, "Administrator")).isChecked());
    }

    @Test
    public void aListChoiceAndTheAvatarAreSaved() {
        tap(main, "Parental control");
        // Tapping the current rating "TV-PG" opens the choices. Tapping "TV-14" then asks for the
        // password like the option above.
        tap(main, "TV-PG");
        tap(main, "TV-14");
        typeInDialog(null, "Sunset42");
        tapInDialog("OK");
        // A single choice writes two attributes: the rating key "TV14" and the rating id "5".
        assertEquals("TV14", sam.dict("attributes").get("com.alvavia.mint.user.ParentalControl"));
        assertEquals("5", sam.dict("attributes").get("com.alvavia.mint.videos.user.ParentalRatingId"));
        assertTrue(texts(main).contains("TV-14"));

        main.onBackPressed();
        // Lets the back navigation finish, so "Avatar" is tapped on the profile's settings page.
        settle();
        tap(main, "Avatar");
        pick(main, "AvatarGrid", -1);
        assertEquals("http://127.0.0.1:18472/avatars/cat.png", sam.str("avatarUrl"));
        assertEquals("Avatar was updated.", ShadowToast.getTextOfLatestToast());
    }
}
