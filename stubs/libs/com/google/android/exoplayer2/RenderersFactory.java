// Stand-in for ExoPlayer 2.6's RenderersFactory: builds the renderers of a player.
package com.google.android.exoplayer2;

import android.os.Handler;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public interface RenderersFactory {

    Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener);
}
