package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.assets.MessageBridge;
import app.main.MainScreen;
import app.messagebus.BusMessage;
import app.network.Ticket;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics: with analytics agents in the front-end configuration, the pages the user opens and
 * what the user does go as messages on the middleware's message bus, to the analytics mappers
 * registered there (here one that takes the page views and remote-control buttons).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    /** An analytics mapper on the bus. */
    static final class Agent implements Ticket.TicketListener {
        final List<String> received = new ArrayList<>();

        @Override
        public boolean acceptsMessage(BusMessage message) {
            return message.name.equals("Pageview") || message.name.equals("RemoteControlButton");
        }

        @Override
        public void onMessage(BusMessage message) {
            received.add(message.name + " " + (message.name.equals("Pageview")
                    ? message.getParameter("PageName") : message.getParameter("ButtonName")));
        }
    }

    private MainScreen screen;

    @After
    public void signOut() {
        if (screen != null) {
            screen.close();
        }
        MainScreen.signOut();
    }

    @Test
    public void pageViewsAndButtonsGoOnTheMessageBus() {
        MainScreen.start();
        Agent agent = new Agent();
        assertTrue(MessageBridge.getInstance().registerMapper(agent));

        screen = MainScreen.open().drawer("Devices");
        screen.tap("Living room box");
        screen.drawer("Remote control");
        screen.tap(screen.activity.findViewById(R.id.Mute));

        // The first login's tutorial shows over the home page, then each page opened and the button.
        assertEquals(List.of("Pageview Home", "Pageview Tutorial", "Pageview Home",
                "Pageview RemoteDeviceList", "Pageview RemoteDeviceDetails", "Pageview RemoteControl",
                "RemoteControlButton KeyMute"), agent.received);
    }
}
