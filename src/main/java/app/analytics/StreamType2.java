/*
 * Enumerates stream content kinds, each with a public label; a static label-to-constant map is
 * filled at class initialisation.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public enum StreamType2 {
    AUDIO_ONLY ("AUDIO_ONLY"),
    VIDEO_ONLY ("VIDEO_ONLY"),
    /**
     * The label uses a plus sign, so it differs from the constant name.
     */
    AUDIO_VIDEO ("AUDIO+VIDEO");

    static final private Map<String, StreamType2> typesByLabel = new HashMap<>();
    static
    {
        for (StreamType2 type: StreamType2.values())
            typesByLabel.put(type.label, type);
    }

    public final String label;

    StreamType2(String name) {
        this.label = name;
    }

}
