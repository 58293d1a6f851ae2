/*
 * Receives messages from the application event bus while a BasePlayer is started. MBassador routes
 * each message to the @Handler method whose parameter type matches. A ChannelPair whose two
 * configs differ in language is reported to analytics, together with the playback position read
 * from the shared PlayerState2. Guide and listing messages are accepted but ignored.
 */
package app.player.core;

import net.engio.mbassy.listener.Handler;

import app.analytics.AnalyticsTracker;
import app.assets.MessageBridge;
import app.messagebus.BusMessage;
import app.model3.ChannelGuide;
import app.model3.ChannelListing;
import app.model3.ChannelPair;
import app.player.PlayerConfig;
import app.player.PlayerController;

public final class PlayerEventListener {

    private final PlayerController source;

    private final PlayerState2 state;

    public PlayerEventListener(PlayerController source, PlayerState2 state) {
        this.source = source;
        this.state = state;
    }

    @Handler
    public final void handleMessage(ChannelPair pair) {
        final PlayerConfig configA = pair.first;
        final PlayerConfig configB = pair.second;
        // When first is null nothing is sent; when first is set, second must be non-null or
        // reading its language throws. Example: first "en" and second "de" send AudioLanguage "de"
        // with the current position.
        if (configA != null && !configA.language.equals(configB.language)) {
            final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            final long now = System.currentTimeMillis();
            final long position = state.positionMs;
            final String language = configB.language;
            if (tracker.enabled) {
                final BusMessage event = new BusMessage("PlaybackLanguageChanged");
                event.putLong("TimeMs", now);
                event.putLong("PositionMs", position);
                event.putString("AudioLanguage", language);
                MessageBridge.getInstance();
                MessageBridge.sendMessage(event);
            }
        }
    }

    /**
     * Handles ChannelGuide messages without acting on them.
     */
    @Handler
    public final void handleMessage(ChannelGuide message) {
    }

    @Handler
    public final void handleMessage(ChannelListing message) {
    }
}
