/*
 * Signs the owner in, opens Sam's profile from the drawer and deletes it through the toolbar's
 * Delete item, checking the result against the service stub's account and against the screen.
 * Deleting asks for confirmation in one dialog and then for the password in a second. The right
 * password removes the user and shows a toast; a wrong one keeps the user and shows the error in a
 * dialog. When the seed's userProfiles feature sets deleteUserMethod to removeFromGroup, one
 * confirmation removes the profile without any password step.
 */
package settings2;

import static app.AccountApp.dialogTexts;
import static app.AccountApp.drawer;
import static app.AccountApp.menu;
import static app.AccountApp.openMain;
import static app.AccountApp.startLoggedIn;
import static app.AccountApp.tap;
import static app.AccountApp.tapInDialog;
import static app.AccountApp.texts;
import static app.AccountApp.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.AccountApp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mintstub.Service;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner deletes a profile from its settings page after confirming with the password
 * (MintProfile.beginDeleteUser and its step action), or, where the service is configured so,
 * removes it from the household (MintGroup.beginRemoveUserFromGroup).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class DeleteProfileTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Activity openSamAsOwner() {
        startLoggedIn("alex.rivera", "Sunset42");
        Activity main = openMain();
        drawer(main, "Profiles");
        tap(main, "Sam");
        return main;
    }

    @Test
    public void aProfileIsDeletedAfterThePasswordIsConfirmed() {
        Activity main = openSamAsOwner();
        menu(main, "Delete");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Delete Sam?"));
        tapInDialog("OK");
        typeInDialog(null, "Sunset42");
        tapInDialog("OK");

        // The stub's account no longer holds the user, so the deletion reached the service and did
        // not just change the list.
        assertNull(Service.account().findUser("sam.rivera"));
        assertEquals("The profile Sam was deleted.", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(main).toString(), texts(main).contains("Sam"));
        assertTrue(texts(main).contains("Alex"));
    }

    @Test
    public void aWrongPasswordKeepsTheProfile() {
        Activity main = openSamAsOwner();
        menu(main, "Delete");
        tapInDialog("OK");
        typeInDialog(null, "wrong");
        tapInDialog("OK");

        assertNotNull(Service.account().findUser("sam.rivera"));
        // The error keeps both lines, joined by a newline, and is shown in a dialog rather than as
        // a toast.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("The profile Sam could not be deleted.\nThe password is incorrect."));
    }

    @Test
    public void whereConfiguredTheProfileIsRemovedFromTheHousehold() {
        // The seed is changed before the sign-in in openSamAsOwner, so the app starts with the
        // feature set up this way.
        for (JsonElement feature : Service.seed().getAsJsonObject("frontEndConfig").getAsJsonArray("availability")) {
            JsonObject entry = feature.getAsJsonObject();
            if ("userProfiles".equals(entry.get("identity").getAsString())) {
                entry.addProperty("deleteUserMethod", "removeFromGroup");
            }
        }
        Activity main = openSamAsOwner();
        menu(main, "Delete");
        // Only the confirmation is answered; no password is typed on this path.
        tapInDialog("OK");

        assertNull(Service.account().findUser("sam.rivera"));
        assertFalse(texts(main).toString(), texts(main).contains("Sam"));
    }
}
