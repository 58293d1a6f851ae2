// Stand-in for Agama's EMP client library (tv.agama, not served): keeps the reported session, metadata, measurements and view states in memory (nothing is sent).
package tv.agama.emp.client;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import tv.agama.emp.client.exception.AgamaException;

/**
 * Records what the app reports, in memory: abrSession stores the URL (also as STREAM_URL
 * metadata), any non-null asset and the initial view state; event and viewStateExtended append
 * strings to one list; exitSession and shutdown clear the URL and set STOPPED; protocol, playlist
 * type and shutdown type are ignored.
 */
public class EMPClient {

    private final String config;
    private final Definitions.LogLevel logLevel;
    private final Map<Definitions.DeviceMetadata, String> deviceMetadata = new EnumMap<>(Definitions.DeviceMetadata.class);
    private final Map<Definitions.SessionMetadata, Object> sessionMetadata = new EnumMap<>(Definitions.SessionMetadata.class);
    private final Map<Definitions.Measurement, Integer> measurements = new EnumMap<>(Definitions.Measurement.class);
    private final List<String> events = new ArrayList<>();
    private String sessionUrl;
    private Definitions.ViewStates viewState;
    private boolean shutdown;

    public EMPClient(String config) throws AgamaException {
        this(config, Definitions.LogLevel.WARNING);
    }

    public EMPClient(String config, Definitions.LogLevel logLevel) throws AgamaException {
        if (config == null || config.trim().isEmpty()) {
            throw new AgamaException("An EMP client needs a configuration");
        }
        this.config = config;
        this.logLevel = logLevel;
    }

    public void abrSession(String url, Definitions.DsProtocol protocol, String asset,
            Definitions.DsPlaylistType playlistType, Definitions.ViewStates initialState) {
        sessionUrl = url;
        sessionMetadata.put(Definitions.SessionMetadata.STREAM_URL, url);
        if (asset != null) {
            sessionMetadata.put(Definitions.SessionMetadata.ASSET, asset);
        }
        viewState = initialState;
    }

    public void event(String event, String data) {
        events.add(event + ":" + data);
    }

    public void exitSession() {
        sessionUrl = null;
        viewState = Definitions.ViewStates.STOPPED;
    }

    public void setMeasurement(Definitions.Measurement measurement, int value) {
        measurements.put(measurement, value);
    }

    public void setSessionMetadata(Definitions.SessionMetadata metadata, int value) {
        sessionMetadata.put(metadata, value);
    }

    public void setSessionMetadata(Definitions.SessionMetadata metadata, String value) {
        sessionMetadata.put(metadata, value);
    }

    public void setDeviceMetadata(Definitions.DeviceMetadata metadata, String value) {
        deviceMetadata.put(metadata, value);
    }

    public void shutdown(Definitions.ShutdownType type) {
        shutdown = true;
        exitSession();
    }

    public void viewStateChanged(Definitions.ViewStates state) {
        viewState = state;
    }

    public void viewStateExtended(Definitions.ViewStates state, String paramName, String paramValue) {
        viewState = state;
        events.add(state + ":" + paramName + "=" + paramValue);
    }
}
