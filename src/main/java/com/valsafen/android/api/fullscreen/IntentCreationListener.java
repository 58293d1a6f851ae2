package com.valsafen.android.api.fullscreen;

import android.content.Intent;

/**
 * May add to the intent that starts the full-screen activity.
 */
public interface IntentCreationListener {

    void onCreateIntent(Intent intent);
}
