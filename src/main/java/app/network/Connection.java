package app.network;

import android.content.Context;

public interface Connection {
    void connect(Context context);
    void disconnect();
    /**
     * Returns the host as a plain String.
     */
    String getHost();
}
