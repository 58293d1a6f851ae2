/*
 * Try-again button of the splash error dialog. It reloads the aggregated configuration and passes
 * the new status to handleInitResult, which shows the error dialog again if the load fails again.
 */
package app.profile.login;

import android.app.Application;
import android.content.DialogInterface;

import app.MintApplication;

final class RetryListener implements DialogInterface.OnClickListener {

    private final SplashActivity splashActivity;

    RetryListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashActivity instance = splashActivity;
        Application a = instance.getApplication();
        MintApplication app = (MintApplication) a;
        app.loadAggregatedConfig((status) -> instance.handleInitResult(status));
    }
}
