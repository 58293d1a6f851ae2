// Stand-in for ExoPlayer 2.6's Util, only the members the player SDK uses.
package com.google.android.exoplayer2.util;

import java.io.Closeable;
import java.io.IOException;

public final class Util {

    private Util() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // Ignored, as the name says.
        }
    }
}
