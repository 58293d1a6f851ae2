/*
 * Tests the login activity's profile picker with automatic login set up for the owner in the stub
 * account. Setup copies the owner's user id into the automatic-login and last-user fields and its
 * group into the bound group, all before start(). It then opens the login activity with the extra
 * that forces the list and waits for the list heading. The tests pick a profile and enter a PIN on
 * the pad or a password on the keyboard, then check both the app's session manager and the stub's
 * current user. A wrong PIN, the avatar image and signing out are also covered.
 */
package app.profiles;

import static app.AccountApp.find;
import static app.AccountApp.open;
import static app.AccountApp.pick;
import static app.AccountApp.start;
import static app.AccountApp.started;
import static app.AccountApp.tap;
import static app.AccountApp.tapId;
import static app.AccountApp.texts;
import static app.AccountApp.until;
import static app.AccountApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import app.AccountApp;
import app.network.Session2;
import services.SessionManager2;

import com.alvavia.android.flowpanama.ClientActivityLogin;
import com.alvavia.android.flowpanama.ClientActivityMain;
import com.alvavia.android.flowpanama.R;

import mintstub.Account;
import mintstub.Entity;
import mintstub.Service;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen asked to show the profiles (as "Change profile" asks it) lists the
 * household's profiles (MintSettings.beginGetUsers); a profile signs in with its PIN on the pad or
 * its password (MintLogin.beginLogin).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSelectLoginTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Activity login;

    @Before
    public void openProfileList() {
        // This device signs the household's owner in automatically.
        Account account = Service.account();
        // These stub fields are written before start(), so they are already in place when the app
        // starts; every id comes from the same user entity.
        Entity alex = account.findUser("alex.rivera");
        account.automaticLoginUserId = alex.big("userId");
        account.automaticLoginEnabled = true;
        account.lastUserId = alex.big("userId");
        account.boundGroup = alex.big("groupId");
        start();
        login = open(ClientActivityLogin.class, new Intent(RuntimeEnvironment.getApplication(), ClientActivityLogin.class)
                .putExtra("ForceProfileListShowing", true));
        // Waiting for the heading means every test starts from the visible profile list.
        until(() -> find(login, "Who is watching?") != null);
    }

    /**
     * Taps the pad key for each character in order, so "1357" gives four taps, then calls pick on
     * the pad with -1; the tests expect the sign-in result after this.
     */
    private void typeOnPad(String pin) {
        for (char digit : pin.toCharArray()) {
            tap(view(login, "PINPad"), String.valueOf(digit));
        }
        pick(login, "PINPad", -1);
    }

    @Test
    public void aProfileSignsInWithItsPin() {
        // containsAll ignores order and extra texts, so other labels on the screen do not make it
        // fail.
        assertTrue(texts(login).containsAll(java.util.Arrays.asList("Alex", "Sam", "Add profile")));

        tap(login, "Sam");
        typeOnPad("1357");
        // A successful sign-in finishes the login activity, so the test waits for isFinishing
        // before checking the session.
        until(login::isFinishing);

        assertEquals("sam.rivera", SessionManager2.getInstance().getSessionUser().username);
        assertEquals(Session2.SessionState.LOGGED_IN, SessionManager2.getInstance().getSessionState());
        assertEquals("sam.rivera", Service.account().current.str("username"));
        // started(login) gives the intent that the login activity launched; its component must be
        // the main activity.
        assertEquals(ClientActivityMain.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void aProfileShowsItsAvatar() {
        // The avatar is looked up in the parent of the name's text view, so it is the image in
        // that profile's own row.
        ImageView sam = ((View) find(login, "Sam").getParent()).findViewById(R.id.ProfileAvatar);
        // The image loads asynchronously, so the test polls until a bitmap drawable has been set.
        until(() -> sam.getDrawable() instanceof BitmapDrawable);

        assertTrue("the default avatar shows", sam.getDrawable() instanceof BitmapDrawable);
        // Sam's avatar is the service's fox: a red disc.
        Bitmap fox = ((BitmapDrawable) sam.getDrawable()).getBitmap();
        // The pixel sampled is at the centre, width / 2 and height / 2.
        assertEquals(0xFFD9432F, fox.getPixel(fox.getWidth() / 2, fox.getHeight() / 2));
    }

    @Test
    public void aWrongPinIsRefused() {
        tap(login, "Sam");
        typeOnPad("9999");

        // A refused PIN shows a toast, and the login activity stays open.
        assertEquals(login.getString(R.string.login_error_pin_unauthorized), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The stub's current user is still the owner who was signed in automatically.
        assertEquals("alex.rivera", Service.account().current.str("username"));
        assertNotNull(find(login, "Sam"));
    }

    @Test
    public void aPasswordProfileSignsInWithTheKeyboard() {
        tap(login, "Alex");
        // The field is named PIN even when it asks for a password; its hint shows which one is
        // asked.
        EditText password = view(login, "PIN");
        assertEquals(login.getString(R.string.login_profile_password_hint), password.getHint().toString());

        password.setText("Sunset42");
        // Sending IME_ACTION_DONE to the field submits the password without tapping a button.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        until(login::isFinishing);

        assertEquals("alex.rivera", SessionManager2.getInstance().getSessionUser().username);
        assertEquals(Session2.SessionState.LOGGED_IN, SessionManager2.getInstance().getSessionState());
    }

    @Test
    public void signingOutFromTheListReturnsToTheLoginForm() {
        tapId(login, "LogoutButton");
        // Signing out switches to the login form, recognized by its forgot-password text.
        until(() -> find(login, "Forgot your password?") != null);

        // After sign-out, the stub has no current user.
        assertNull(Service.account().current);
        assertEquals(Session2.SessionState.LOGGED_OUT, SessionManager2.getInstance().getSessionState());
        assertNotNull(texts(login).toString(), find(login, "Forgot your password?"));
    }
}
