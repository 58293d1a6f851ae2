// Stand-in for ExoPlayer 2.6's FragmentedMp4Extractor: a fragmented MP4 parser; nothing is parsed or decoded here.
package com.google.android.exoplayer2.extractor.mp4;

import com.google.android.exoplayer2.extractor.Extractor;

public final class FragmentedMp4Extractor implements Extractor {

    private long lastSeekTimeUs;

    public FragmentedMp4Extractor() {
    }

    @Override
    public void seek(long position, long timeUs) {
        lastSeekTimeUs = timeUs;
    }

    @Override
    public void release() {
    }
}
