/*
 * Drives a profile's first-login setup screens under Robolectric and checks what the account stub
 * stores afterwards. The @Before method prepares a stub user with an empty PIN and the
 * administrator role, initializes the app's modules, signs in first as the household and then as
 * that profile, and opens the main activity. Each test then works on that activity. One test walks
 * the PIN, avatar and rating steps and reads the saved fields back from the same stub entity. The
 * other shows that mismatched PINs hold the wizard on the PIN step and leave the stored PIN empty.
 */
package app.profile.setup;

import static app.AccountApp.find;
import static app.AccountApp.login;
import static app.AccountApp.loginWithPin;
import static app.AccountApp.open;
import static app.AccountApp.pick;
import static app.AccountApp.start;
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
import app.assets.ModuleRegistry;
import app.epg.Rating2;

import com.alvavia.android.flowpanama.ClientActivityMain;
import com.alvavia.android.flowpanama.R;

import mintstub.Entity;
import mintstub.Service;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On a profile's first login the main screen asks for its setup: PIN
 * (MintProfile.beginUpdatePin), avatar (beginUpdateAvatarUrl) and, for an administrator, the
 * parental rating (beginUpdateUserAttributes), then marks the first login done.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Entity sam;
    private Activity main;

    @Before
    public void newAdministratorWithoutPinSignsInForTheFirstTime() {
        // The entity is kept in a field so the tests can read back what the app wrote into the
        // stub service.
        sam = Service.account().findUser("sam.rivera");
        // Both fields are set before any sign-in, so the profile already has no PIN and the
        // administrator role when it logs in.
        sam.with("pin", "");
        sam.with("role", "mint.role.admin");
        // Modules are initialized with the value start() returns, before either login call.
        ModuleRegistry.getInstance().initializeModules(start());
        // The household signs in on this device, then Sam picks the profile.
        login("alex.rivera", "Sunset42");
        // The empty PIN here matches the empty PIN stored on the entity above.
        loginWithPin("sam.rivera", "");
        // No intent is passed; the main activity is opened only after both logins.
        main = open(ClientActivityMain.class, null);
    }

    @Test
    public void pinAvatarAndRatingAreSavedAndTheFirstLoginIsDone() {
        // The failure message is the list of visible texts, so a failing run shows which screen
        // appeared instead.
        assertNotNull(texts(main).toString(), find(main, "Protect the profile with a PIN"));
        tapId(main, "EnableToggle");
        type(main, "PasswordFirst", "2580");
        type(main, "PasswordSecond", "2580");
        tap(main, "Continue");
        // The avatar URL asserted further down follows from this pick on the avatar grid.
        pick(main, "AvatarGrid", -1);
        tap(main, "Continue");
        Spinner ratings = view(main, "ParentalControlList");
        // Index 1 is selected and its Rating2 id is read back as a string, because the stub stores
        // attributes as strings and the assertion compares that exact text.
        ratings.setSelection(1);
        String rating = String.valueOf(((Rating2) ratings.getSelectedItem()).id);
        tap(main, "Update your profile");
        // Saving is asynchronous, so the test polls for the confirmation before it reads the stub.
        until(() -> find(main, "Your profile was updated.") != null);

        assertEquals("2580", sam.str("pin"));
        assertEquals("http://127.0.0.1:18472/avatars/cat.png", sam.str("avatarUrl"));
        // The first-login flag is stored as the string "false", not as a boolean.
        assertEquals("false", sam.dict("attributes").get("com.alvavia.mint.user.FirstLogin"));
        assertEquals(rating, sam.dict("attributes").get("com.alvavia.mint.videos.user.ParentalRatingId"));

        tap(main, "Done");
        // After Done, the confirmation text is no longer on screen.
        assertNull(find(main, "Your profile was updated."));
    }

    @Test
    public void differentPinsKeepThePinStep() {
        // The toggle turns on the PIN, which makes the two PIN fields usable.
        tapId(main, "EnableToggle");
        type(main, "PasswordFirst", "2580");
        type(main, "PasswordSecond", "0852");
        tap(main, "Continue");

        assertEquals(main.getString(R.string.user_profile_error_pins_are_not_match),
                ((TextView) view(main, "PasswordSecondError")).getText().toString());
        // The PIN step is still showing and the stub still holds the empty PIN, so no PIN was
        // sent.
        assertTrue(texts(main).contains("Protect the profile with a PIN"));
        assertEquals("", sam.str("pin"));
    }
}
