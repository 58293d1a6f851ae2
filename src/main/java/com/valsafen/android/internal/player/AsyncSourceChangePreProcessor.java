package com.valsafen.android.internal.player;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;

/**
 * Looks at (and may replace) a new source before the player loads it; the callback gets the source
 * to load.
 */
public interface AsyncSourceChangePreProcessor {
    void handleNewSource(SourceDescription source, RequestCallback<SourceDescription> callback);
}
