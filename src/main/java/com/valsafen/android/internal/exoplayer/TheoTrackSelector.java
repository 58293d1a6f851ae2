/*
 * Chooses tracks without consulting format support: for each video or audio renderer it looks up a
 * registered TrackWrapper of that type and selects that wrapper's active format in a new
 * TheoTrackSelection. Renderers of other types, or with no matching wrapper, get a null selection
 * and are left without a track. TrackWrapper registers and unregisters itself here.
 * doHardQualitySwitch calls invalidate so the player runs selection again and TheoMediaPeriod
 * rebuilds its streams.
 */
package com.valsafen.android.internal.exoplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.valsafen.android.internal.exoplayer.util.ExoUtils;

import java.util.ArrayList;
import java.util.List;

public class TheoTrackSelector extends MappingTrackSelector {

    private List<TrackWrapper> trackWrappers;

    public TheoTrackSelector() {
        trackWrappers = new ArrayList<>(2);
    }

    public void addTrack(TrackWrapper track) {
        trackWrappers.add(track);
    }

    public void doHardQualitySwitch() {
        // TrackWrapper.switchQuality calls this after a data reset, so the new selection picks up
        // the switched active format.
        invalidate();
    }

    public void removeTrack(TrackWrapper track) {
        trackWrappers.remove(track);
    }

    @Override
    protected TrackSelection[] selectTracks(RendererCapabilities[] rendererCapabilities,
                                                   TrackGroupArray[] groups,
                                                   int[][][] formatSupport) {

        int rendererCount = rendererCapabilities.length;
        TrackSelection[] rendererTrackSelections = new TrackSelection[rendererCount];
        for (int i = 0; i < rendererCount; i++) { // For each renderer
            switch (rendererCapabilities[i].getTrackType()) {
                case C.TRACK_TYPE_VIDEO:
                case C.TRACK_TYPE_AUDIO:
                    TrackWrapper track = ExoUtils.findTrackWrapperWith(
                            trackWrappers,
                            rendererCapabilities[i].getTrackType(),
                            false);
                    if (track != null)
                        rendererTrackSelections[i] = new TheoTrackSelection(
                                track.getTrackGroup(),
                                track.getActiveFormatIndex());
                    break;
            }
        }
        return rendererTrackSelections;
    }
}
