/*
 * Dialog button handler that finishes the splash activity, whichever button index it is attached
 * to.
 */
package app.profile.login;

import android.content.DialogInterface;

final class ExitListener implements DialogInterface.OnClickListener {

    private final SplashActivity splashActivity;

    ExitListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        splashActivity.finish();
    }
}
