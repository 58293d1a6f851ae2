package app.network;

import android.os.Bundle;

import app.login.GeoPoint;

/**
 * Looks up the device's current location for a login that needs one.
 */
public interface AccountSelector {

    /**
     * One call per request, on the main thread: the location, or that none could be had.
     */
    interface AccountSelectorCallback {
        void onLocationReceived(GeoPoint location);
        void onLocationUnavailable();
    }

    /**
     * Why a location request ended without a location, or a provider's reported state.
     */
    enum LocationStatus {
        NO_PROVIDER_ENABLED,
        NO_PERMISSION,
        PROVIDER_TIMED_OUT,
        PROVIDER_DISABLED,
        PROVIDER_ENABLED,
        OUT_OF_SERVICE,
        TEMPORARILY_UNAVAILABLE,
        AVAILABLE,
        UNKNOWN;

        /**
         * Maps a status of android.location.LocationProvider.
         */
        public static LocationStatus fromStatus(int status) {
            switch (status) {
                case android.location.LocationProvider.OUT_OF_SERVICE:
                    return OUT_OF_SERVICE;
                case android.location.LocationProvider.TEMPORARILY_UNAVAILABLE:
                    return TEMPORARILY_UNAVAILABLE;
                case android.location.LocationProvider.AVAILABLE:
                    return AVAILABLE;
                default:
                    return UNKNOWN;
            }
        }

        /**
         * A copy of the provider's extras (none when null) with the raw status added.
         */
        public Bundle buildExtras(int status, Bundle extras) {
            Bundle result = extras == null ? new Bundle() : new Bundle(extras);
            result.putInt("Status", status);
            return result;
        }
    }

    void requestLocation(AccountSelectorCallback callback);
}
