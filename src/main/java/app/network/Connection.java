package app.network;

import android.content.Context;

public interface Connection {
    void applyLanguage(Context context);
    void updateLanguage();
    /**
     * Returns the app's version name as a plain String.
     */
    String getVersionName();
}
