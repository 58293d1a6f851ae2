/*
 * Starts each test with the owner signed in, opens About from the drawer and checks its three
 * entries before each test runs. One test checks the version shown and the public base URL that
 * SystemSettings holds for the videos service. The other taps the troubleshooting entry's value
 * and checks the intent that the activity then started.
 */
package settings2;

import static app.AccountApp.drawer;
import static app.AccountApp.openMain;
import static app.AccountApp.settle;
import static app.AccountApp.startLoggedIn;
import static app.AccountApp.started;
import static app.AccountApp.tap;
import static app.AccountApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import app.AccountApp;
import app.assets.SystemSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * About shows the app's version (the service's applications were read at login with
 * MintSystem.getApplications); troubleshooting offers to clear the app's data in the system
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public final TestRule process = AccountApp.freshProcess();

    private Activity main;

    @Before
    public void openAbout() {
        startLoggedIn("alex.rivera", "Sunset42");
        main = openMain();
        drawer(main, "About");
        assertTrue(texts(main).toString(), texts(main).containsAll(java.util.Arrays.asList("About", "Troubleshooting", "Clear data")));
    }

    @Test
    public void aboutShowsTheVersion() {
        tap(main, "About");

        assertTrue(texts(main).toString(), texts(main).containsAll(java.util.Arrays.asList("Version", "1.0.0.1")));
        assertEquals("https://tv.example.com/videos/", SystemSettings.getInstance().getService("com.alvavia.mint.videos").publicBaseUrl);
    }

    @Test
    public void troubleshootingOpensTheAppDetailsToClearData() {
        tap(main, "Troubleshooting");
        // settle runs before started reads the intent that the click launched.
        main.findViewById(com.alvavia.android.flowpanama.R.id.Value).performClick();
        settle();

        Intent details = started(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The data must be the package scheme followed by this app's own package name, so the
        // settings screen opens this app's details.
        assertEquals("package:" + main.getPackageName(), details.getData().toString());
    }
}
