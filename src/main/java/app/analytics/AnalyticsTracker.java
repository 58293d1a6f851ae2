/*
 * Builds named analytics events as BusMessage objects and hands each one to MessageBridge. The
 * single enum instance loads the mapper classes when the enum is first initialised. Every instance
 * send method checks the enabled flag first and returns without building a message while it is
 * false. Each method then sets the event name and its fields as key/value pairs before sending.
 * sendContentRestriction is static, so it has no such check.
 */
package app.analytics;

import app.assets.MessageBridge;
import app.messagebus.BusMessage;
import app.util.StringUtils;

public enum AnalyticsTracker {

    /**
     * Sole instance; the enum guarantees one tracker per class loader and creates it lazily on
     * first use of the type.
     */
    INSTANCE;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }


    /**
     * Fully qualified mapper class names tried in this order at construction; names whose class is
     * absent at runtime are skipped, not reported.
     */
    private String[] mapperClassNames = new String[]{
            "com.alvavia.analytics.GeniusDigitalAnalyticsMapper",
            "com.alvavia.analytics.AdobeMarketingCloudAnalyticsMapper",
            "com.alvavia.analytics.GoogleAnalyticsMapper"
    };

    public AnalyticsMapper[] mappers = new AnalyticsMapper[0];
    /**
     * Holds only the mappers that were found and constructed, in the order of mapperClassNames, so
     * it may be shorter than that list or empty.
     */
    public final AnalyticsMapper[] loadedMappers;
    /**
     * Off by default. Every instance send method returns without sending until this is set (at
     * start, when the front-end configuration names analytics agents).
     */
    public boolean enabled = false;


    /**
     * Runs once, during enum initialisation, so any reflective loading cost or logged error
     * happens the first time AnalyticsTracker is touched.
     */
    AnalyticsTracker() {
        loadedMappers = MapperLoader.instantiateMappers(mapperClassNames);
    }

    /**
     * Returns at once while disabled; when enabled, the method body performs no further action.
     */
    public final void onStart() {
        if (!this.enabled) {
            return;
        }
    }

    public final void onStop() {
        if (!this.enabled) {
            return;
        }
    }

    /**
     * Being static, this method does not consult enabled, so a content restriction event is sent
     * even while the tracker is disabled.
     */
    public static void sendContentRestriction(
            EntityType entityType, long contentId, String title,
            String channel, String[] restrictionReasons) {
        // Collapses the reason array into the single string field that the message carries under
        // ContentRestrictions.
        String restrictionReasonsString =
                StringUtils.joinNonEmpty(BusMessage.DEFAULT_PREFIX, restrictionReasons);
        BusMessage message = new BusMessage("ContentRestriction");
        message.putString("EntityType", entityType.name());
        message.putLong("EntityID", contentId);
        message.putString("Title", title);
        message.putString("ChannelName", channel);
        message.putString("ContentRestrictions", restrictionReasonsString);
        // Every event is handed to MessageBridge through sendMessage.
        MessageBridge.sendMessage(message);
    }

    /**
     * The error type field carries the operation's enum constant name, so renaming a
     * ServiceOperation constant changes the value sent.
     */
    public final void sendError(String frontEndMessage, String backEndMessage,
                                ServiceOperation operation) {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("Error");
        message.putString("FrontEndMessage", frontEndMessage);
        message.putString("BackEndMessage", backEndMessage);
        message.putString("ErrorType", operation.name());
        MessageBridge.sendMessage(message);
    }

    public final void sendLogout() {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("Logout");
        MessageBridge.sendMessage(message);
    }

    public final void sendCoreUIVODActive() {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("CoreUIVODActive");
        MessageBridge.sendMessage(message);
    }

    /**
     * Type is taken from the error's code field rather than its enum name, and Reason is always
     * sent as 0 regardless of input.
     */
    public final void sendPlaybackError(long mediaTime, ErrorType error, String errorDescription) {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("PlaybackError");
        message.putLong("TimeMs", mediaTime);
        message.putString("Type", error.code);
        message.putInt("Reason", 0);
        message.putString("ErrorDescription", errorDescription);
        MessageBridge.sendMessage(message);
    }

    public final void sendTileClick(EntityType entityType, long id) {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("TileClick");
        message.putLong("EntityID", id);
        message.putString("EntityType", entityType.name());
        MessageBridge.sendMessage(message);
    }

    /**
     * Every argument is copied into its own field in this order; long values such as season,
     * episode and playback time go in as longs, the rest as strings, with no filtering of empty
     * values.
     */
    public final void sendEntityInformation(
            EntityType entityType, long entityId, String title, String description,
            String episodeTitle, long seasonNumber, long episodeNumber,
            String genre, String parentalRatingId, String format,
            String channel, long playingTime, String channelCallLetters,
            String epgDigits, String recordingId, String subscriptionType) {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("EntityInformation");
        message.putString("EntityType", entityType.name());
        message.putLong("EntityID", entityId);
        message.putString("Title", title);
        message.putString("Description", description);
        message.putString("EpisodeTitle", episodeTitle);
        message.putLong("SeasonNumber", seasonNumber);
        message.putLong("EpisodeNumber", episodeNumber);
        message.putString("Genre", genre);
        message.putString("ParentalRatingID", parentalRatingId);
        message.putString("Format", format);
        message.putString("ChannelName", channel);
        message.putLong("PlaybackTime", playingTime);
        message.putString("ChannelCallLetters", channelCallLetters);
        message.putString("EPGDigits", epgDigits);
        message.putString("RecordingId", recordingId);
        message.putString("SubscriptionType", subscriptionType);
        MessageBridge.sendMessage(message);
    }

    /**
     * Only the screen's screenName is sent, under PageName; the same key is reused by the search
     * events so they can be matched to a page.
     */
    public final void sendPageview(Screen screen) {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("Pageview");
        message.putString("PageName", screen.screenName);
        MessageBridge.sendMessage(message);
    }

    public final void sendSearch(Screen screen, String searchTerm) {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("Search");
        message.putString("PageName", screen.screenName);
        message.putString("SearchTerm", searchTerm);
        MessageBridge.sendMessage(message);
    }

    /**
     * Combines the search context with the chosen entity, mirroring the EntityType and EntityID
     * keys that TileClick uses.
     */
    public final void sendSearchSelection(Screen screen, String searchTerm,
                                          EntityType entityType, long id) {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("SearchSelection");
        message.putString("PageName", screen.screenName);
        message.putString("SearchTerm", searchTerm);
        message.putString("EntityType", entityType.name());
        message.putLong("EntityID", id);
        MessageBridge.sendMessage(message);
    }

    public final void sendOpen3rdPartyApp(String appName) {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("Open3rdPartyApp");
        message.putString("AppName", appName);
        MessageBridge.sendMessage(message);
    }

    /**
     * Unlike the other events, these keys are lower case or snake case, so any consumer must match
     * them exactly as written here.
     */
    public final void sendUserInformation(String userName, UserType userType, String encryptedUserId, String encryptedSubscription) {
        if (!this.enabled) {
            return;
        }
        BusMessage message = new BusMessage("UserInformation");
        message.putString("userName", userName);
        message.putString("userType", userType.name());
        message.putString("encrypted_user_id", encryptedUserId);
        message.putString("encrypted_subscription", encryptedSubscription);
        MessageBridge.sendMessage(message);
    }

}
