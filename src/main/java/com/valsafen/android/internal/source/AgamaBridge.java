package com.valsafen.android.internal.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.valsafen.android.api.source.SourceType;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.analytics.AgamaLogLevel;
import com.valsafen.android.api.source.analytics.AgamaPlayerConfiguration;
import com.valsafen.android.api.source.analytics.AgamaSourceConfiguration;
import com.valsafen.android.api.source.ssai.StreamType;
import com.valsafen.android.internal.player.ValsaFenSerializer;
import com.valsafen.android.internal.util.DeviceUtil;

import tv.agama.emp.client.Definitions.DeviceMetadata;
import tv.agama.emp.client.Definitions.DsPlaylistType;
import tv.agama.emp.client.Definitions.DsProtocol;
import tv.agama.emp.client.Definitions.LogLevel;
import tv.agama.emp.client.Definitions.Measurement;
import tv.agama.emp.client.Definitions.SessionMetadata;
import tv.agama.emp.client.Definitions.ShutdownType;
import tv.agama.emp.client.Definitions.ViewStates;
import tv.agama.emp.client.EMPClient;
import tv.agama.emp.client.exception.AgamaException;

/**
 * Bridge called from JavaScript through both WebView and XWalk annotations. Every method except
 * initialise and unload returns early while no EMPClient exists, that is, before a successful
 * initialise or after unload.
 */
class AgamaBridge {

    private static final String TAG = "AgamaBridge";
    private static final String AGAMA_SHARED_FILE = "AGAMA_SHARED_FILE";
    private static final String AGAMA_DEVICE_ID = "AGAMA_DEVICE_ID";

    private Context context;
    private SharedPreferences sharedPreferences;
    private EMPClient empClient;
    private AgamaPlayerConfiguration agamaPlayerConfiguration;
    private String deviceId;

    AgamaBridge(Context appContext) {
        this.context = appContext;
        sharedPreferences = appContext.getSharedPreferences(AGAMA_SHARED_FILE, Context.MODE_PRIVATE);
        // Null until a device ID has been stored; the value persists across app runs in private
        // preferences.
        deviceId = sharedPreferences.getString(AGAMA_DEVICE_ID, null);
    }

    private DsProtocol getProtocol(SourceType sourceType) {
        // Needed because a switch on a null enum throws a NullPointerException.
        if (sourceType == null) {
            return DsProtocol.UNDEFINED;
        }

        switch (sourceType) {
            case DASH:
                return DsProtocol.MPEG_DASH;
            case HLS:
            case HLSX:
                return DsProtocol.APPLE_HLS;
            default:
                return DsProtocol.UNDEFINED;
        }
    }

    /**
     * The caller passes only a non-null level; a null here would throw in the switch. WARNING, and
     * any level not listed, maps to WARNING.
     */
    private LogLevel transformLoglevel(AgamaLogLevel logLevel) {
        switch (logLevel) {
            case INFO:
                return LogLevel.INFO;
            case DEBUG:
                return LogLevel.DEBUG;
            case ERROR:
                return LogLevel.ERROR;
            case FATAL:
                return LogLevel.FATAL;
            default:
                return LogLevel.WARNING;
        }
    }

    /**
     * Start a session for an ABR-capable stream.
     *
     * @param sourceStr              The TypedSource configuration
     * @param sourceConfigurationStr The {@link AgamaSourceConfiguration}
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void abrSession(String sourceStr, String sourceConfigurationStr) {
        if (empClient == null) {
            return;
        }
        TypedSource source = (TypedSource) ValsaFenSerializer.fromJson(sourceStr, TypedSource.class);
        AgamaSourceConfiguration sourceConfiguration = (AgamaSourceConfiguration) ValsaFenSerializer.fromJson(sourceConfigurationStr, AgamaSourceConfiguration.class);
        // Any stream type other than VOD, including null, is reported as LIVE.
        DsPlaylistType dsPlaylistType = (sourceConfiguration.getStreamType() == StreamType.VOD) ? DsPlaylistType.VOD : DsPlaylistType.LIVE;

        // Every session starts in the INITIAL_BUFFERING view state.
        empClient.abrSession(source.getSrc(), getProtocol(source.getType()), sourceConfiguration.getAsset(), dsPlaylistType, ViewStates.INITIAL_BUFFERING);
    }

    /**
     * Generic way of sending any information to the Agama service.
     *
     * @param event The event name.
     * @param data  The data passed along with the event.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void event(String event, String data) {
        if (empClient == null) {
            return;
        }
        empClient.event(event, data);
    }

    /**
     * Exit the current session.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void exitSession() {
        if (empClient == null) {
            return;
        }
        empClient.exitSession();
    }

    /**
     * Initialise the EMPClient.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void initialise(String configurationStr) {
        // Only AgamaException is caught. On failure the configuration field has already been
        // replaced, but empClient keeps its earlier value, which is null on a first call.
        sharedPreferences = context.getSharedPreferences(AGAMA_SHARED_FILE, Context.MODE_PRIVATE);
        try {
            // Parse the configuration for Agama from JSON.
            AgamaPlayerConfiguration agamaPlayerConfiguration = (AgamaPlayerConfiguration) ValsaFenSerializer.fromJson(configurationStr, AgamaPlayerConfiguration.class);
            this.agamaPlayerConfiguration = agamaPlayerConfiguration;

            // see if a loglevel has been set.
            AgamaLogLevel logLevel = agamaPlayerConfiguration.getLogLevel();
            if (logLevel != null) {
                // init with loglevel
                empClient = new EMPClient(agamaPlayerConfiguration.getConfig(), transformLoglevel(logLevel));
            } else {
                // init without loglevel
                empClient = new EMPClient(agamaPlayerConfiguration.getConfig());
            }
        } catch (AgamaException agamaException) {
            // Something went wrong with initialising the Agama SDK. Stop here.
            Log.e(TAG, "Failed to initialise EMPClient.");
        }
    }

    /**
     * Set one of the pre-defined measurements to the value.
     *
     * @param what  One of the pre-defined measurements.
     * @param value The value for the chosen measurement.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setMeasurement(String what, int value) {
        if (empClient == null) {
            return;
        }
        // valueOf accepts only the exact constant name and throws IllegalArgumentException for any
        // other string or a NullPointerException for null.
        Measurement measurement = Measurement.valueOf(what);
        empClient.setMeasurement(measurement, value);
    }

    /**
     * Change a session metadata item to a numeric value.
     *
     * @param what  The session metadata item.
     * @param value The value for the metadata item.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setSessionMetadataNumber(String what, int value) {
        if (empClient == null) {
            return;
        }
        // Same rule as above: the name must match a SessionMetadata constant exactly.
        SessionMetadata sessionMetadata = SessionMetadata.valueOf(what);
        empClient.setSessionMetadata(sessionMetadata, value);
    }

    /**
     * Change a session metadata item to a string value.
     *
     * @param what  The session metadata item.
     * @param value The value for the metadata item.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setSessionMetadataString(String what, String value) {
        if (empClient == null) {
            return;
        }
        // Same rule as above: the name must match a SessionMetadata constant exactly.
        SessionMetadata sessionMetadata = SessionMetadata.valueOf(what);
        empClient.setSessionMetadata(sessionMetadata, value);
    }

    /**
     * Tell the Agama service that your player has been shut down.
     *
     * @param typeName The preferred shutdown type.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void shutdown(String typeName) {
        if (empClient == null) {
            return;
        }
        // Same rule as above: the name must match a ShutdownType constant exactly.
        ShutdownType shutdownType = ShutdownType.valueOf(typeName);
        empClient.shutdown(shutdownType);
    }

    /**
     * Send device metadata to the Agama service.
     *
     * @param developerDefinedDeviceId              The device ID that should be unique for the combination of device/user.
     * @param empClientIntegrationVersion           The version number for the JS Agama integration.
     * @param empClientIntegrationIntegrationDate   The date the JS Agama integration was built.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void signalDeviceMetadata(String developerDefinedDeviceId, String empClientIntegrationVersion, String empClientIntegrationIntegrationDate) {
        if (empClient == null) {
            return;
        }

        // The developerDefinedDeviceId should be unique for the combination device/user.
        if (this.deviceId == null) {
            this.deviceId = developerDefinedDeviceId;
            // Save the deviceID if this hasn't happened yet.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(AGAMA_DEVICE_ID, developerDefinedDeviceId);
            editor.apply();
        }

        // agamaPlayerConfiguration is non-null here because initialise assigns it before it
        // creates empClient.
        empClient.setDeviceMetadata(DeviceMetadata.DEVICE_ID, this.deviceId);
        empClient.setDeviceMetadata(DeviceMetadata.DEVICE_TYPE, DeviceUtil.getDeviceType(context));
        empClient.setDeviceMetadata(DeviceMetadata.DEVICE_MANUFACTURER, Build.MANUFACTURER);
        empClient.setDeviceMetadata(DeviceMetadata.DEVICE_MODEL, Build.MODEL);
        empClient.setDeviceMetadata(DeviceMetadata.DEVICE_IP, DeviceUtil.getIPaddress());
        empClient.setDeviceMetadata(DeviceMetadata.DEVICE_OS, "Android");
        empClient.setDeviceMetadata(DeviceMetadata.DEVICE_OS_VERSION, String.valueOf(Build.VERSION.RELEASE));
        empClient.setDeviceMetadata(DeviceMetadata.PLAYER, "ValsaFen");
        // The player version is a hard-coded string, not read at runtime.
        empClient.setDeviceMetadata(DeviceMetadata.PLAYER_VERSION, "2.61.1");
        empClient.setDeviceMetadata(DeviceMetadata.EMPCLIENT_INTEGRATION_VERSION, empClientIntegrationVersion);
        empClient.setDeviceMetadata(DeviceMetadata.EMPCLIENT_INTEGRATION_BUILDDATE, empClientIntegrationIntegrationDate);
        // A configured application name or version takes precedence over the values read from the
        // context.
        empClient.setDeviceMetadata(DeviceMetadata.APPLICATION, (agamaPlayerConfiguration.getApplication() == null) ? DeviceUtil.getApplicationName(context) : agamaPlayerConfiguration.getApplication());
        empClient.setDeviceMetadata(DeviceMetadata.APPLICATION_VERSION, (agamaPlayerConfiguration.getApplicationVersion() == null) ? DeviceUtil.getApplicationVersion(context) : agamaPlayerConfiguration.getApplicationVersion());
        empClient.setDeviceMetadata(DeviceMetadata.DATA_CONNECTION_TYPE, DeviceUtil.getConnectionType(context));

        // Add optional values if they are provided in the agama configuration JSON
        if (agamaPlayerConfiguration.getUserAccountID() != null) {
            empClient.setDeviceMetadata(DeviceMetadata.USER_ACCOUNT_ID, agamaPlayerConfiguration.getUserAccountID());
        }
    }

    /**
     * Cleanup resources used by the EMPClient.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void unload() {
        // After this, every guarded call is ignored until initialise runs again. initialise
        // restores sharedPreferences.
        this.empClient = null;
        this.sharedPreferences = null;
    }

    /**
     * Set the view state you want to report for the session.
     *
     * @param stateString The view state you want to signal for your session.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void viewStateChanged(String stateString) {
        if (empClient == null) {
            return;
        }
        // Same rule as above: the name must match a ViewStates constant exactly.
        ViewStates viewState = ViewStates.valueOf(stateString);
        empClient.viewStateChanged(viewState);
    }

    /**
     * Set the extended view state you want to report for the session.
     *
     * @param viewStateString  The view state you want to signal for your session.
     * @param paramName        The name of the parameter.
     * @param paramValueString The value of the parameter.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void viewStateExtended(String viewStateString, String paramName, String paramValueString) {
        if (empClient == null) {
            return;
        }
        // Same rule as above: the name must match a ViewStates constant exactly.
        ViewStates viewState = ViewStates.valueOf(viewStateString);
        empClient.viewStateExtended(viewState, paramName, paramValueString);
    }
}
