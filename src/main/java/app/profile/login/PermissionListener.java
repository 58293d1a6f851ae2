/*
 * Loads the aggregated configuration only when the denied list is empty, passing its status to
 * SplashActivity.handleInitResult. If any permission is denied nothing further happens and the
 * splash screen stays as it is.
 */
package app.profile.login;

import app.MintApplication;
import app.fragments.PermissionRequester;

/**
 * Starts the app initialization once all permissions are granted.
 */
final class PermissionListener implements PermissionRequester.PermissionResultCallback {

    private final SplashActivity splashActivity;

    PermissionListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onResult(String[] deniedList) {
        SplashActivity instance = splashActivity;
        MintApplication app = (MintApplication) instance.getApplication();
        if (deniedList.length == 0) {
            app.loadAggregatedConfig((status) -> instance.handleInitResult(status));
        }
    }
}
