/*
 * Checks how native crash reports are collected and posted. report() builds a CrashReport whose
 * stack trace is CrashLogStore's native-trace filter applied to a fixed logcat excerpt. The tests
 * save reports with CrashLogStore and then either show the login screen or call
 * CrashReportSender.sendCrashes directly. Each run starts a CrashService at the URL in the
 * app_hockeyapp_url string and stops it afterwards. The assertions read the service's recorded
 * posts and the NATIVE_CRASH_LIST preference, which must be empty once every report has been sent.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.main.MainScreen;

import com.alvavia.android.flowpanama.ClientActivityLogin;
import com.alvavia.android.flowpanama.R;

import crashstub.CrashService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import preferences.PreferenceKey;

/**
 * Native crash reports: the collector keeps the native trace of the log, stores the report, and
 * the login screen posts the stored reports to the crash service that the app_hockeyapp_url
 * setting names (the stand-in service on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /**
     * One ordinary line comes before the fatal-signal block; the tests expect that line to be left
     * out of the trace while the "signal 11 (SIGSEGV)" line is kept.
     */
    private static final List<String> LOG = List.of(
            "I/ActivityManager: Start proc",
            "F/libc: Fatal signal 11 (SIGSEGV)",
            "I/DEBUG: *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***",
            "I/DEBUG: pid: 4242, tid: 4250, name: RenderThread",
            "I/DEBUG: signal 11 (SIGSEGV), code 1 (SEGV_MAPERR), fault addr 0x0",
            "I/DEBUG: backtrace:",
            "I/DEBUG:     #00 pc 0004793e  /system/lib/libCEPConsoleJNI.so");

    private final Context context = RuntimeEnvironment.getApplication();
    private CrashService service;

    @Before
    public void startService() throws Exception {
        // Runs before every test, so each test begins with a fresh service and an empty list of
        // posts.
        service = CrashService.start(context.getString(R.string.app_hockeyapp_url));
    }

    @After
    public void stopService() {
        service.stop();
    }

    private CrashReport report(String packageName) {
        CrashReport report = new CrashReport();
        report.date = new Date();
        report.packageName = packageName;
        // List.of is unmodifiable, so the filter gets a mutable copy of the log.
        report.stackTrace = new CrashLogStore().filterNativeTrace(new ArrayList<>(LOG));
        return report;
    }

    @Test
    public void storedCrashIsPostedWhenTheLoginScreenShows() {
        // Loads the app's core configuration before the report is saved and the login screen is
        // built.
        MainScreen.start();
        new CrashLogStore().saveCrash(context, report(context.getPackageName()));

        // setup() takes the login activity through create, start and resume; posting the stored
        // reports starts from there.
        ActivityController<ClientActivityLogin> login = Robolectric.buildActivity(ClientActivityLogin.class).setup();
        // Waits for both the received post and the cleared preference, so the assertions below
        // don't run before either step has finished.
        MainScreen.until(() -> !service.posts().isEmpty() && PreferenceKey.NATIVE_CRASH_LIST.load(context, null) == null);
        login.pause().stop().destroy();

        assertEquals(1, service.posts().size());
        CrashService.Post post = service.posts().get(0);
        assertEquals("/api/2/apps/00000000000000000000000000000000/app_versions/1/crashes", post.path);
        assertEquals("00000000000000000000000000000000", post.appToken);
        assertTrue(post.raw, post.raw.startsWith("Package: com.alvavia.android.flowpanama\n"));
        assertTrue(post.raw, post.raw.contains("signal 11 (SIGSEGV)"));
        assertFalse("only the native trace of the log", post.raw.contains("Start proc"));
        assertNull("sent reports are dropped", PreferenceKey.NATIVE_CRASH_LIST.load(context, null));
    }

    @Test
    public void reportsStayStoredUntilTheServiceTakesThemAndOnlyTheLastThreeAreKept() throws Exception {
        CrashLogStore store = new CrashLogStore();
        // Saves four reports named "crash 1" to "crash 4"; only the last three are posted later,
        // so the oldest is dropped.
        for (int i = 1; i <= 4; i++) {
            store.saveCrash(context, report("crash " + i));
        }
        // With the service down, sendCrashes returns false and the stored list is left in place.
        service.stop();
        assertFalse(CrashReportSender.sendCrashes(context));
        assertNotNull("kept for the next time", PreferenceKey.NATIVE_CRASH_LIST.load(context, null));

        // A new service at the same URL starts with no posts, so every post counted below comes
        // from this send.
        service = CrashService.start(context.getString(R.string.app_hockeyapp_url));
        assertTrue(CrashReportSender.sendCrashes(context));
        List<String> sent = new ArrayList<>();
        for (CrashService.Post post : service.posts()) {
            // The first line of each raw body is "Package: <name>", which gives the reports' order
            // of arrival.
            sent.add(post.raw.substring(0, post.raw.indexOf('\n')));
        }
        assertEquals(List.of("Package: crash 2", "Package: crash 3", "Package: crash 4"), sent);
        assertNull(PreferenceKey.NATIVE_CRASH_LIST.load(context, null));
    }
}
