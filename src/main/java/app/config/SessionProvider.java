package app.config;

import app.epg.ChannelGuide;
import lookup.SessionLookup;
import app.pvr.model.RecordingListener;

import com.alvavia.mint.application.usersessionservice.EmptySessionServiceBinder;
import com.alvavia.mint.application.usersessionservice.SessionServices;

/** Session provider.  Static accessor for the services of the current
    user session. */
public class SessionProvider {
    /** Current session provider. */
    private static SessionServices provider = new EmptySessionServiceBinder();

    /**
     * Each getter asks the current provider. Before a session is bound, this is the empty binder,
     * never null.
     */
    public static SessionLookup getUserSession() {
        return provider.getStateService();
    }

    public static ChannelGuide getSessionConfig() {
        return provider.getAccountService();
    }

    public static RecordingListener getProfile() {
        return provider.getProfileService();
    }

    /**
     * @param provider
     *            The provider to set.
     */
    static void setProvider(SessionServices provider) {
        synchronized (SessionProvider.class) {
            SessionProvider.provider = provider;
        }
    }
}
