/*
 * Robolectric tests that sign the owner in against a stub service, open the main screen, and
 * change parental-control settings through the drawer, the settings rows and their dialogs. Each
 * test then checks the stub account's stored value and the latest toast or checkbox state.
 */
package account.settings;

import static app.AccountApp.dialogTexts;
import static app.AccountApp.drawer;
import static app.AccountApp.openMain;
import static app.AccountApp.rowValue;
import static app.AccountApp.startLoggedIn;
import static app.AccountApp.tap;
import static app.AccountApp.tapInDialog;
import static app.AccountApp.texts;
import static app.AccountApp.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import app.AccountApp;

import mintstub.Account;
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
 * The account settings (the household's PINs, with the password) and the device
 * preferences (shown content, with the parental PIN) of the owner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class AccountSettingsTest {

    /**
     * Resets the session manager before and after each test, since that singleton is shared across
     * tests in the sandbox.
     */
    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Activity main;
    private Account account;

    @Before
    public void ownerSignedIn() {
        // Signing in happens before the main screen opens, so openMain lands past the login and
        // any first-login tutorial.
        startLoggedIn("alex.rivera", "Sunset42");
        account = Service.account();
        main = openMain();
    }

    @Test
    public void thePurchasePinIsChangedWithThePassword() {
        drawer(main, "Account settings");
        // The failure message lists every shown text, to tell which page the drawer opened.
        assertTrue(texts(main).toString(), texts(main).containsAll(java.util.Arrays.asList("Services", "Parental control")));
        tap(main, "Parental control");
        // Taps the value control found beside the row header rather than the header itself.
        tap(rowValue(main, "Purchase PIN"));
        // The service asks for the password with the new PIN.
        typeInDialog("CurrentPassword", "Sunset42");
        // Field ids are the dialog's resource names for the new value and its retype, which must
        // match.
        typeInDialog("Password", "4321");
        typeInDialog("PasswordRetyped", "4321");
        tapInDialog("OK");

        // The stub account holds the stored PIN, so this checks that the change reached the
        // service and not just the screen.
        assertEquals("4321", account.data.str("purchasePin"));
        assertEquals("Purchase PIN was updated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordKeepsThePurchasePin() {
        drawer(main, "Account settings");
        tap(main, "Parental control");
        tap(rowValue(main, "Purchase PIN"));
        typeInDialog("CurrentPassword", "wrong");
        typeInDialog("Password", "4321");
        typeInDialog("PasswordRetyped", "4321");
        tapInDialog("OK");

        // The PIN keeps its earlier stub value. The error is checked by containment because the
        // toast may hold more wording.
        assertEquals("1234", account.data.str("purchasePin"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The password is incorrect."));
    }

    @Test
    public void aDevicePreferenceIsChangedWithTheParentalPin() {
        drawer(main, "Device preferences");
        tap(main, "Parental control");
        tap(rowValue(main, "Show blocked content"));
        // Tapping this preference first asks for the parental PIN instead of flipping the box.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Enter the parental control PIN to change this setting."));
        // Passing null types into the dialog's first text field, since this PIN field is not
        // looked up by id.
        typeInDialog(null, "1234");
        tapInDialog("OK");

        // The preference is stored as a string attribute on the user profile, so a successful
        // toggle turns it to false.
        assertEquals("false", account.findUser("alex.rivera").dict("attributes")
                .get("com.alvavia.mint.user.schema.userProfile.ShowBlockedContent"));
        assertEquals("Show blocked content was updated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongParentalPinChangesNothing() {
        drawer(main, "Device preferences");
        tap(main, "Parental control");
        tap(rowValue(main, "Show blocked content"));
        typeInDialog(null, "9999");
        tapInDialog("OK");

        // Both the stored attribute and the on-screen checkbox must stay unchanged after the
        // rejected PIN.
        assertEquals("true", account.findUser("alex.rivera").dict("attributes")
                .get("com.alvavia.mint.user.schema.userProfile.ShowBlockedContent"));
        assertTrue(((CheckBox) rowValue(main, "Show blocked content")).isChecked());
    }
}
