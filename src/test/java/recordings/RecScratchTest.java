package recordings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.MintApplication;
import app.config.SessionProvider;
import app.login.AuthProfile;
import app.model.ResultSummary;
import app.network.Session2;
import app.pvr.model.*;
import services.SessionManager2;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class RecScratchTest {
  static void until(BooleanSupplier c) throws InterruptedException {
    for (int i = 0; i < 500 && !c.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
  }
  Object[] got = new Object[2];
  @Test
  public void probe() throws Exception {
    SessionManager2 session = SessionManager2.getInstance();
    session.onAttach(RuntimeEnvironment.getApplication());
    session.loginWithRequest(new Session2.LoginRequest("alex.rivera", "Sunset42", true), new Session2.SessionInfoListener() {
      public void onInfoEmpty() {}
      public void onInfoLoaded(Map<String, AuthProfile> p) {}
      public void onInfoError(ResultSummary s) { System.out.println("ERR " + s.code); }
    });
    until(() -> session.isSessionActive());
    System.out.println("active " + session.isSessionActive() + " profile " + SessionProvider.getProfile());
    SessionProvider.getProfile().sendRecordingList(new RecordingListener.DetailsCallback() {
      public void onItemList(Recording2[] items) { got[0] = items; }
      public void onDetails(ResultSummary r) { got[0] = r.code; }
    });
    until(() -> got[0] != null);
    System.out.println("details " + got[0]);
    if (got[0] instanceof Recording2[]) for (Recording2 r : (Recording2[]) got[0]) System.out.println("  " + r.recording.id + " " + r.recording.name + " " + r.recording.type + " set=" + r.recording + " title=" );
    SessionProvider.getProfile().sendStatus(new RecordingListener.StatusCallback() {
      public void onComplete() { if (got[1]==null) got[1] = "complete"; }
      public void onQuotaChanged(RecordingQuota q) { got[1] = q; }
    });
    until(() -> got[1] != null);
    System.out.println("quota " + got[1]);
  }
}
