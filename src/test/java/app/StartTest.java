package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.InitStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as far as the core reaches: the manifest's application initializes the middleware
 * (through its stand-in) and loads the front-end configuration, then tells the waiting listener.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loadAggregatedConfigInitializesTheMiddlewareAndReportsSuccess() throws InterruptedException {
        MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof com.alvavia.android.flowpanama.Application);

        List<InitStatus> statuses = new ArrayList<>();
        app.loadAggregatedConfig(statuses::add);
        // The task runs on a background thread and reports on the main looper.
        long deadline = System.currentTimeMillis() + 20000;
        while (statuses.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of(InitStatus.SUCCESSFUL), statuses);
        // The front-end configuration is the service's (stubs/mint/service.json "frontEndConfig").
        assertArrayEquals(new String[] {"GoogleAnalytics"}, app.frontEndConfig.analyticsAgents);

        // Once initialized, a further request is answered at once, without a second task.
        app.loadAggregatedConfig(statuses::add);
        assertEquals(List.of(InitStatus.SUCCESSFUL, InitStatus.SUCCESSFUL), statuses);
    }
}
