package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import app.AccountApp;
import app.MintApplication;
import app.network.Session2;
import app.user.UserProfile;

import com.alvavia.mint.application.usersessionservice.UserSessionService;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Password login through SessionManager2 against the middleware stand-in's household (stubs/mint/service.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class SessionManager2LoginTest {

  private final AccountApp.LoginAnswer listener = new AccountApp.LoginAnswer();

  /** Runs the main looper until the condition holds (the login's AsyncTask works on a background thread). */
  private static void until(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @Test
  public void rightPasswordLogsInWrongOneFailsUnauthorized() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    // The session service's binding is not part of this test: its bind is refused.
    shadowOf(app).declareComponentUnbindable(new ComponentName(app, UserSessionService.class));
    SessionManager2 session = SessionManager2.getInstance();
    session.onAttach(app);

    session.loginWithRequest(new Session2.LoginRequest("alex.rivera", "wrong", false), listener);
    until(() -> listener.error != null);
    assertNotNull(listener.error);
    assertEquals(ResultCode.Unauthorized, listener.error.code);
    assertNull(session.getSessionUser());

    session.loginWithRequest(new Session2.LoginRequest("alex.rivera", "Sunset42", true), listener);
    until(() -> session.getSessionUser() != null);
    UserProfile user = session.getSessionUser();
    assertNotNull(user);
    assertEquals("alex.rivera", user.username);
    assertEquals(true, session.isSessionActive());
  }
}
