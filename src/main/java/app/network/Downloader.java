package app.network;

import app.analytics.ChangeReason;
import callbacks.PlaybackCallback;
import app.epg.ChannelItem;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.model2.TypedContentRef;
import app.pvr.model.RecordingItem;
import vod.VodAsset;

public interface Downloader {
    TypedContentRef playProgram(ChannelItem channel, ProgramItem program, ProgramInfo info, ChangeReason reason, PlaybackCallback listener);
    /**
     * Resume and pause take the position and report nothing back.
     */
    void resumePlayback(long position);
    void pausePlayback(long position);
    TypedContentRef playAssetById(long id, ChangeReason reason, PlaybackCallback listener);
    TypedContentRef playAssetPreview(VodAsset asset, ChangeReason reason, PlaybackCallback listener);
    /**
     * Like playAssetPreview, but plays the asset itself, with an added checkParental flag.
     */
    TypedContentRef playAsset(VodAsset asset, ChangeReason reason, boolean checkParental, PlaybackCallback listener);
    TypedContentRef playChannel(ChannelItem channel, ProgramItem program, ChangeReason reason, PlaybackCallback listener);
    TypedContentRef playChannel(ChannelItem channel, ProgramItem program, ProgramInfo info, ChangeReason reason, PlaybackCallback listener);
    TypedContentRef playRecording(ChannelItem channel, ProgramItem program, ProgramInfo info, RecordingItem recording, ChangeReason reason, PlaybackCallback listener);
    /**
     * Closing is keyed by the TypedContentRef that a play call returned, not by a long
     * id.
     */
    void closePlayback(TypedContentRef ref, long position);
}
