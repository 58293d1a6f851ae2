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
    TypedContentRef startDownloadForProgram(ChannelItem channel, ProgramItem program, ProgramInfo info, ChangeReason reason, PlaybackCallback listener);
    /**
     * Cancel and remove take a long id and report nothing back.
     */
    void cancelDownload(long id);
    void removeDownload(long id);
    TypedContentRef startDownloadForItemId(long id, ChangeReason reason, PlaybackCallback listener);
    TypedContentRef startDownloadForItem(VodAsset asset, ChangeReason reason, PlaybackCallback listener);
    /**
     * Same as startDownloadForItem, with an added useHls flag.
     */
    TypedContentRef startDownloadForItemOptions(VodAsset asset, ChangeReason reason, boolean useHls, PlaybackCallback listener);
    TypedContentRef startDownloadForTrack(ChannelItem channel, ProgramItem program, ChangeReason reason, PlaybackCallback listener);
    TypedContentRef startDownloadForTrack(ChannelItem channel, ProgramItem program, ProgramInfo info, ChangeReason reason, PlaybackCallback listener);
    TypedContentRef startDownloadWithSource(ChannelItem channel, ProgramItem program, ProgramInfo info, RecordingItem recording, ChangeReason reason, PlaybackCallback listener);
    /**
     * Progress is keyed by the TypedContentRef that a start or retry call returned, not by a long
     * id.
     */
    void updateDownloadProgress(TypedContentRef ref, long progress);
}
