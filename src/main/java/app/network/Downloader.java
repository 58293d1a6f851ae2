package app.network;

import app.analytics.ChangeReason;
import app.download.DownloadListener;
import app.epg.ChannelItem;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.model2.TypedContentRef;
import app.pvr.model.RecordingItem;
import vod.VodAsset;

public interface Downloader {
    TypedContentRef retryDownload(ChannelItem channel, ProgramItem program, ProgramInfo info, ChangeReason reason, DownloadListener listener);
    /**
     * Cancel and remove take a long id and report nothing back.
     */
    void cancelDownload(long id);
    void removeDownload(long id);
    TypedContentRef startDownload(long id, ChangeReason reason, DownloadListener listener);
    TypedContentRef startDownloadForItem(VodAsset asset, ChangeReason reason, DownloadListener listener);
    /**
     * Same as startDownloadForItem, with an added useHls flag.
     */
    TypedContentRef startDownloadForItemOptions(VodAsset asset, ChangeReason reason, boolean useHls, DownloadListener listener);
    TypedContentRef startDownloadForTrack(ChannelItem channel, ProgramItem program, ChangeReason reason, DownloadListener listener);
    TypedContentRef startDownloadForTrackInfo(ChannelItem channel, ProgramItem program, ProgramInfo info, ChangeReason reason, DownloadListener listener);
    TypedContentRef startDownloadWithSource(ChannelItem channel, ProgramItem program, ProgramInfo info, RecordingItem recording, ChangeReason reason, DownloadListener listener);
    /**
     * Progress is keyed by the TypedContentRef that a start or retry call returned, not by a long
     * id.
     */
    void updateDownloadProgress(TypedContentRef ref, long progress);
}
