// Stand-in for Agama's EMP client library (tv.agama, not served): the names of its metadata, measurements and states.
package tv.agama.emp.client;

public final class Definitions {

    private Definitions() {
    }

    public enum LogLevel { DEBUG, INFO, WARNING, ERROR, FATAL }

    public enum DsProtocol { UNDEFINED, MPEG_DASH, APPLE_HLS, MS_SMOOTH_STREAMING, PROGRESSIVE }

    public enum DsPlaylistType { VOD, LIVE }

    public enum ViewStates { INITIAL_BUFFERING, PLAYING, PAUSED, BUFFERING, SEEKING, STOPPED, FAILED, ENDED }

    public enum ShutdownType { NORMAL, EXIT, ERROR }

    public enum Measurement { BITRATE, DROPPED_FRAMES, FRAMES_PER_SECOND, BANDWIDTH, BUFFER_LENGTH, PLAYHEAD }

    public enum SessionMetadata { ASSET, ASSET_TYPE, BITRATE, CHANNEL, DURATION, PROGRAMME, SERVICE_NAME, STREAM_URL, VIEW_ID }

    public enum DeviceMetadata {
        DEVICE_ID, DEVICE_TYPE, DEVICE_MANUFACTURER, DEVICE_MODEL, DEVICE_IP, DEVICE_OS, DEVICE_OS_VERSION, PLAYER,
        PLAYER_VERSION, EMPCLIENT_INTEGRATION_VERSION, EMPCLIENT_INTEGRATION_BUILDDATE, APPLICATION,
        APPLICATION_VERSION, DATA_CONNECTION_TYPE, USER_ACCOUNT_ID
    }
}
