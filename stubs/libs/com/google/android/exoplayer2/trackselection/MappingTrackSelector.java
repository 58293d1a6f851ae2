// Stand-in for ExoPlayer 2.6's MappingTrackSelector: maps each track group to the first renderer that handles its format, then lets the subclass select per renderer.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.List;

public abstract class MappingTrackSelector extends TrackSelector {

    @Override
    public final TrackSelectionArray selectTracks(RendererCapabilities[] rendererCapabilities,
            TrackGroupArray trackGroups) throws ExoPlaybackException {
        int rendererCount = rendererCapabilities.length;
        List<List<TrackGroup>> groupsPerRenderer = new ArrayList<>();
        List<List<int[]>> supportPerRenderer = new ArrayList<>();
        for (int i = 0; i < rendererCount; i++) {
            groupsPerRenderer.add(new ArrayList<TrackGroup>());
            supportPerRenderer.add(new ArrayList<int[]>());
        }
        for (int g = 0; g < trackGroups.length; g++) {
            TrackGroup group = trackGroups.get(g);
            for (int r = 0; r < rendererCount; r++) {
                int[] support = new int[group.length];
                boolean handled = false;
                for (int t = 0; t < group.length; t++) {
                    support[t] = rendererCapabilities[r].supportsFormat(group.getFormat(t));
                    // A group goes to the first renderer that fully handles any one of its tracks,
                    // and groups none fully handle are dropped; the library picks the renderer
                    // with the best support level and keeps unmatched groups separately.
                    handled |= support[t] == RendererCapabilities.FORMAT_HANDLED;
                }
                if (handled) {
                    groupsPerRenderer.get(r).add(group);
                    supportPerRenderer.get(r).add(support);
                    break;
                }
            }
        }
        TrackGroupArray[] rendererTrackGroups = new TrackGroupArray[rendererCount];
        int[][][] formatSupport = new int[rendererCount][][];
        for (int r = 0; r < rendererCount; r++) {
            List<TrackGroup> groups = groupsPerRenderer.get(r);
            rendererTrackGroups[r] = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
            formatSupport[r] = supportPerRenderer.get(r).toArray(new int[0][]);
        }
        return new TrackSelectionArray(selectTracks(rendererCapabilities, rendererTrackGroups, formatSupport));
    }

    protected abstract TrackSelection[] selectTracks(RendererCapabilities[] rendererCapabilities,
            TrackGroupArray[] rendererTrackGroupArrays, int[][][] rendererFormatSupports)
            throws ExoPlaybackException;
}
