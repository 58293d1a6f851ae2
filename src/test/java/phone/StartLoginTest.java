package phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.network.Session2;

import com.alvavia.android.flowpanama.ClientActivityLogin;
import com.alvavia.android.flowpanama.ClientActivityMain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import services.SessionManager2;

import tv.Viewer;

/** The app started from its launcher on the phone stand-in, and the password login of the stand-in's household. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLoginTest {

    private Phone phone;

    /** From the launcher to the login form, then signs the household's owner in with this password. */
    private Phone signIn(String password) throws Exception {
        Viewer.withoutTheAlert();
        phone = new Phone(new PrintStream(OutputStream.nullOutputStream())).start();
        return phone.perform("grant").perform("wait:LoginButton")
                .perform("type:UserName=alex.rivera@example.com")
                .perform("type:Password=" + password)
                .perform("tap:LoginButton");
    }

    /** The session is the app's static state and outlives a test: the next one starts signed out. */
    @After
    public void signOut() {
        if (SessionManager2.getInstance().getSessionState() != Session2.SessionState.LOGGED_OUT) {
            SessionManager2.getInstance().clearSession();
        }
    }

    @Test
    public void theRightPasswordReachesTheMainScreen() throws Exception {
        signIn("Sunset42").perform("wait:Home");
        assertEquals(ClientActivityMain.class, phone.activity().getClass());
    }

    @Test
    public void aWrongPasswordIsRefusedWithItsMessage() throws Exception {
        signIn("Sunset24").perform("wait:The user name or password is not correct.");
        assertEquals(ClientActivityLogin.class, phone.activity().getClass());
        // The password is cleared for another try.
        assertTrue(phone.texts().contains("Password"));
    }

    @Test
    public void anInterruptedPermissionPromptShowsThePermissionError() throws Exception {
        // The permission prompt at the start is interrupted: the app must say it cannot work
        // without the permissions, as for a denial, instead of going on to the login form.
        Viewer.withoutTheAlert();
        phone = new Phone(new PrintStream(OutputStream.nullOutputStream())).start();
        Activity splash = phone.activity();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Android reports an interrupted prompt with empty arrays.
        splash.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        phone.settle();
        // The splash stays in front with the error; no login form opens.
        assertEquals(splash.getClass(), phone.activity().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("The app cannot work without these permissions:"));
    }
}
