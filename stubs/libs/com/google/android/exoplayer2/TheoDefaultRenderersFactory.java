// Stand-in for the player SDK's fork of ExoPlayer 2.6's DefaultRenderersFactory: one video and one audio renderer (stand-in outputs), with the SDK's DRM session manager.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.valsafen.android.internal.exoplayer.TheoDrmSessionManager;

public class TheoDefaultRenderersFactory implements RenderersFactory {

    public static final int EXTENSION_RENDERER_MODE_OFF = 0;

    private final Context context;
    private final TheoDrmSessionManager drmSessionManager;
    private final int extensionRendererMode;

    public TheoDefaultRenderersFactory(Context context, TheoDrmSessionManager drmSessionManager,
            int extensionRendererMode) {
        this.context = context;
        this.drmSessionManager = drmSessionManager;
        this.extensionRendererMode = extensionRendererMode;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener) {
        // ExoPlayer's DefaultRenderersFactory also adds text and metadata renderers and passes on
        // its DRM manager, while this stub makes only two renderers.
        return new Renderer[] {
                new MediaCodecVideoRenderer(eventHandler, videoRendererEventListener),
                new MediaCodecAudioRenderer()
        };
    }
}
