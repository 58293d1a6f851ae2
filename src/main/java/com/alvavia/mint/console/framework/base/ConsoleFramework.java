/*
 * Starts the native console framework for an Android app and prepares its public storage.
 * initializeConsoleFramework gathers the build numbers from the package version name, fixed
 * product and environment strings, the app files directory and a map holding the configurator
 * signature and path. It passes all of these to the native initialize and, only if that succeeds,
 * sets the string table language from the device locale. enableExternalStorage either points the
 * public storage path at /dev/null, or resolves a cf-data directory under app-specific external
 * storage, copies every asset under mock-data into it, and then publishes that path with a
 * trailing slash.
 */
package com.alvavia.mint.console.framework.base;

import app.config2.Log2;
import app.logging.AppLog;
import app.util.FileUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;

import com.alvavia.mint.console.framework.facilities.MintFacilities;
import com.alvavia.mint.console.framework.stringtable.MintStringTable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ConsoleFramework {
    public static final String MOCK_ASSET_ROOT = "mock-data";
    /**
     * Keys under which the signature and certificate path go into the appSpecificParameters map
     * given to initialize.
     */
    private static final String PARAM_CONFIGURATOR_LOCAL_PATH = "configuratorLocalPath";
    private static final String PARAM_CONFIGURATOR_LOCAL_SIGNATURE = "configuratorLocalSignature";

    /**
     * Arguments are positional strings; initializeConsoleFramework fills them in this order and
     * treats a true return as success.
     */
    public static native boolean initialize(
        String dirFiles,
        String componentsVersion,
        String androidBuildVersion,
        String serviceBuildVersion,
        String copCode,
        String copSubCode,
        String environment,
        String operator,
        String deviceModel,
        String consolUserId,
        String consolUserPwd,
        String consolUserAgent,
        String drmDeviceId,
        String logTag,
        String baseUrl,
        Map<String, String> appSpecificParameters
    );
    
    public static native void uninitialize();

    /**
     * When enable is true but no storage root can be resolved, the method logs and returns without
     * calling setPublicStoragePath, so whatever path was set before stays in effect.
     */
    public static void enableExternalStorage(Context context, boolean enable) {
        // Check to see whether to disable storage path, or enable
        if (!enable) {
            // Disabling sets the path to /dev/null rather than clearing it, and copies no mock
            // data.
            MintFacilities.setPublicStoragePath("/dev/null");
            return;
        }

        // Determining proper storage location
        File storageRoot = ConsoleFramework.getPublicStorageRoot(context);
        // Mock data is copied before the path is published, so the path is only handed to
        // MintFacilities once the assets are in place.
        if (storageRoot == null) {
            AppLog.error("No suitable mock data directory");
            return;
        }

        // Populate path with mock data
        populateMockData(context, storageRoot);

        // Set storage path
        MintFacilities.setPublicStoragePath(storageRoot.getAbsolutePath() + '/');
    }

    public static native void setLogLevel(String module, int level);

    public static native void crash();

    public static native boolean enablePerformanceMetricsCollection(boolean isEnabled);

    /**
     * Returns the cf-data directory under getExternalFilesDir(null). It returns null when storage
     * is not mounted, when that call gives null, or when the directory neither exists nor can be
     * created. mkdirs also creates any missing parent directories.
     */
    public static File getPublicStorageRoot(Context context) {
        File externalFilesDirectory = null;
        // Return nothing if external storage is not available
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            externalFilesDirectory = context.getExternalFilesDir(null);
        }
        if (externalFilesDirectory != null) {
            // Determine path
            File rootPath = new File(externalFilesDirectory, PUBLIC_DIRECTORY);

            // Make sure path exists
            if (rootPath.exists() || rootPath.mkdirs()) {
                return rootPath;
            }
        }
        return null;
    }

    /**
     * Subdirectory name under the app's external files directory. As a static final String
     * constant, it can be used above its declaration.
     */
    private static final String PUBLIC_DIRECTORY = "cf-data";

    /**
     * Copies all of the mock data assets to the given directory.
     */
    private static void populateMockData(Context context, final File directory) {
        // Get a list of available mock data assets
        final AssetManager assetManager = context.getAssets();
        final String[] assets;
        try {
            // list returns names relative to mock-data, so each name is prefixed again when it is
            // copied. An empty asset folder copies nothing, and a listing failure is logged and
            // copies nothing.
            assets = assetManager.list(MOCK_ASSET_ROOT);
        } catch (IOException e) {
            AppLog.errorWithCause("Failed to get list of mock assets", e);
            return;
        }

        // Copy each file to into the output directory using mock asset path naming
        final String path = directory.getAbsolutePath();
        for (final String asset : assets) {
            // Maps each asset to a file of the same name directly in the target directory, for
            // example mock-data/a.json to <dir>/a.json.
            FileUtils.copyAsset(context, MOCK_ASSET_ROOT + '/' + asset, path + '/' + asset, false);
        }
    }
    
    /**
     * Returns sGuid unchanged unless sTestId equals one of four fixed ids, in which case it
     * returns the fixed hex string paired with that id.
     */
    private static String getTestDrmPlayerID(String sTestId, String sGuid) {
    	String result = sGuid;
    	
    	if ("utesta".equals(sTestId)) {
    		result = "a38751049a0d9f75";
    	} else if ("utestb".equals(sTestId)) {
    		result = "1276c98138aab6ee";
    	} else if ("drop2_suba".equals(sTestId)) {
    		result = "09ccdf09240ab6ee";
    	} else if ("drop2_subb".equals(sTestId)) {
    		result = "6298d095af017345";
    	}

    	return result;
    }
    
    /**
     * Uses the same mapping as getTestDrmPlayerID, so a given test id yields the same value for
     * both the GUID and the DRM player id.
     */
    private static String getTestGUID(String sTestId, String sGuid) {
    	return getTestDrmPlayerID(sTestId, sGuid);
    }

    public static boolean initializeConsoleFramework(
        Context context, 
        String userAgent, 
        String guid,
        String appVersion,
        String serverUrl,
        String signature,
        String certPath
    ) {
        // Starts equal to guid and is passed to initialize separately from guid, so the two can
        // differ only if the emulator branch changes them.
        String drmDeviceId = guid;

        boolean success = false;

        String productName = "Mobile";

        String environment = "Dev";

        String carrierName = "SampleTel";

        String deviceName = "MyDevice";

        PackageInfo pInfo = null;
        try {
            // If the package lookup fails, the stack trace is printed and both build versions keep
            // their "0000" defaults.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String strComponentVersion = Log2.logTag;
        String androidBuildVersion = "0000";
        String serviceBuildVersion = "0000";
        if (pInfo!=null){
            String strVersionName = pInfo.versionName;
            String[] tokens = strVersionName.split("\\.");
            serviceBuildVersion = tokens[2];
            androidBuildVersion = tokens[3];
        }

        //this should point to the location in which framework accessible files should be placed
        File filesDir = context.getFilesDir();

        // On the emulator ("google_sdk" or "sdk" product) test device ids are used
        if ("google_sdk".equals(Build.PRODUCT) || "sdk".equals(Build.PRODUCT)) {
        	drmDeviceId = getTestDrmPlayerID("", guid);
        	guid   = getTestGUID("", guid);
        }

        boolean initialized = false;

        // Carries the configurator signature and certificate path to the native side under the two
        // PARAM_ keys.
        Map<String, String> appProps = new HashMap<String, String>();

        appProps.put(PARAM_CONFIGURATOR_LOCAL_SIGNATURE, signature);
        appProps.put(PARAM_CONFIGURATOR_LOCAL_PATH, certPath);

        // Positional mapping: "3.0" is componentsVersion, appVersion becomes copCode, productName
        // becomes copSubCode, carrierName becomes operator, deviceName becomes deviceModel, guid
        // becomes consolUserId with an empty password, and strComponentVersion becomes logTag. The
        // files directory gets a trailing slash.
        initialized = ConsoleFramework.initialize(filesDir.getAbsolutePath() + "/",
                "3.0", androidBuildVersion, serviceBuildVersion, appVersion, productName, environment, carrierName, deviceName,
                guid, "", userAgent, drmDeviceId, strComponentVersion, serverUrl, appProps);
        if (initialized) {
            success = true;

            // The language code from the configuration locale (for example "en") is applied only
            // after a successful initialize.
            Configuration config = context.getResources().getConfiguration();
            String lang = config.locale.getLanguage();
            MintStringTable.setLanguage(lang);
        }

        return success;
    }
}
