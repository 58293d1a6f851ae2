/*
 * Runs media playback sessions for live channels, restart and catch-up programs, recordings, VOD
 * assets and previews through the MintMediaPlayerInfo framework. The class is a singleton whose
 * context comes from onAttach. Each play method builds a TypedContentRef, opens a
 * PlaybackSessionCallback through openSession, sends entity analytics and then starts the matching
 * beginOpenMediaPlayer call with that session as its callback. The sessions map is the shared
 * state: at most one of its entries is requesting or open at a time, and an entry leaves only
 * through finish. Framework results are relayed to the main looper, where they reach the caller's
 * PlaybackCallback, prompt for bookmark, remote or restart decisions and end the session;
 * closePlayback marks a session as closing, so any later result only finishes it.
 */
package app.assets;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alvavia.mint.console.framework.mediaplayerinfo.MediaPlayerInfoCallbackInterface;
import com.alvavia.mint.console.framework.mediaplayerinfo.MintMediaPlayerInfo;
import com.alvavia.mint.console.framework.mediaplayerinfo.PlaybackInfo;
import com.alvavia.mint.console.framework.remotecontrol.RemoteDeviceVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsTracker;
import app.analytics.ChangeReason;
import app.analytics.EntityType;
import app.analytics.ServiceOperation;
import app.analytics.StreamType2;
import app.network.Downloader;
import app.network.Library;
import app.network.Playlist;
import app.config.BaseApplication;
import callbacks.PlaybackCallback;
import callbacks.RemotePlaybackCallback;
import app.model2.ContentKind;
import app.model2.TypedContentRef;
import descriptions.AssetMediaDescription;
import descriptions.ChannelMediaDescription;
import descriptions.EmptyMediaDescription;
import descriptions.RecordingMediaDescription;
import device.DeviceInfo;
import app.epg.ChannelItem;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.logging.AppLog;
import app.playback.MediaInfo2;
import app.messagebus.BusMessage;
import app.pvr.model.RecordingItem;
import app.content.AssetFactory;
import app.content.AssetItem;
import app.content.ContentItem;
import app.content.ProgramFactory;
import app.content.RecordingFactory;
import app.content.StartCauseKeys;
import app.model.ResultSummary;
import app.strings.base.VectorUtils;
import vod.VodAsset;

/**
 * Singleton behind the playback service module. The play methods must run after onAttach has set
 * context, because the open-success path calls context.getApplicationContext().
 */
public final class MediaPlaybackManager extends ServiceModule implements Downloader
{
    /**
     * Built eagerly when the class loads; session callbacks reach it through this field to call
     * closePlayback.
     */
    private static final MediaPlaybackManager instance = new MediaPlaybackManager();

    private Context context;

    /**
     * Sessions keyed by content identity. openSession adds an entry in REQUESTING state, and only
     * finish with normalEnd true removes one, so an open session stays here until its close
     * completes. Lookups rely on TypedContentRef equality.
     */
    private final Map<TypedContentRef, PlaybackSessionCallback> sessions = new HashMap<TypedContentRef, PlaybackSessionCallback>();

    /**
     * Shared callback for pause and resume, so their results are tied to no session and never
     * change the sessions map.
     */
    private final MediaPlayerInfoCallbackInterface infoCallback = new MediaPlayerInfoCallbackInterface();

    /**
     * Linear scan that returns the first session in the given state, or null. Only openSession
     * adds entries, and it refuses while any entry is REQUESTING or OPEN, so at most one entry
     * matches either of those states.
     */
    private PlaybackSessionCallback findSessionByState(SessionState state)
    {
        for(TypedContentRef identity : sessions.keySet())
        {
            PlaybackSessionCallback session;
            session = sessions.get(identity);
            if(session.state == state)
                return session;
        }
        return null;
    }

    /**
     * Gatekeeper for every session start. It calls onOpenFailed and returns null when a session is
     * open, when another request is still REQUESTING, or when an entry for this identity already
     * exists, which covers one still CLOSING; callers must stop on null. On success the new
     * session is REQUESTING, is stored under identity and the loading indicator is shown; finish
     * is what hides it again.
     */
    private PlaybackSessionCallback openSession(PlaybackCallback callback, TypedContentRef identity, MediaInfo2 mediaInfo, ChangeReason startCause)
    {
        // An open session blocks every new start, whatever its identity, until closePlayback moves
        // it to CLOSING.
        if(findSessionByState(SessionState.OPEN) != null)
        {
            AppLog.error("Cannot start new playback. Media playback session is still active.");
            callback.onOpenFailed(new ResultSummary(ResultCode.Failure));
            return null;
        }

        // Example: selecting the same channel twice before the first open answers finds the first
        // entry still REQUESTING, so the second call fails and the first request keeps running.
        if(findSessionByState(SessionState.REQUESTING) != null || sessions.get(identity) != null)
        {
            (new Object[1])[0] = "Substituting active media info request callback";
            callback.onOpenFailed(new ResultSummary(ResultCode.Failure));
            return null;
        }

        PlaybackSessionCallback session = new PlaybackSessionCallback(callback, identity, mediaInfo, startCause);
        sessions.put(identity, session);
        callback.showLoading();
        return session;
    }

    /**
     * The first of the genres for analytics, or "" when there is none.
     */
    private static String firstOf(String[] genres)
    {
        return genres == null || genres.length == 0 ? "" : genres[0];
    }

    public static MediaPlaybackManager getInstance()
    {
        return instance;
    }

    private MediaPlaybackManager()
    {
        // Private to ensure singleton status.
    }

    /**
     * Shared last step of both playChannel overloads. It opens the session, and only if that
     * succeeds does it send analytics with the program id and channel names and ask the framework
     * to open by schedule id. It returns nothing, so the caller learns of a refused start only
     * through onOpenFailed.
     */
    private void openChannelPlayback(TypedContentRef identity, ChannelItem channel, ProgramItem program, ProgramInfo programInfo, ChangeReason startCause, PlaybackCallback callback)
    {
        ContentItem content = new ProgramFactory(context, program, channel).build();

        PlaybackSessionCallback session = openSession(callback, identity, new ChannelMediaDescription(channel, program, programInfo, false), startCause);
        if(session == null) return;

        // Analytics is sent before the open starts, so it is reported even if the framework later
        // fails the open.
        AnalyticsTracker.getInstance().sendEntityInformation(identity.type.feature, program.programId, program.title, programInfo.description, program.episodeTitle, program.seasonNumber, program.episodeNumber, firstOf(programInfo.genres), program.rating, "", channel.fullName, 0, channel.displayName, channel.number, "", getSubscriptionType());

        MintMediaPlayerInfo.beginOpenMediaPlayerByScheduleId(BigInteger.valueOf(program.scheduleId), session);
    }

    /**
     * Shows loading before the asynchronous asset lookup and hides it on either outcome. A loaded
     * asset goes through playAsset with the parental check on, and openSession then shows loading
     * again. The returned reference is built at once from the id alone, before the asset is known.
     */
    @Override
    public TypedContentRef playAssetById(final long assetId, final ChangeReason startCause, final PlaybackCallback callback)
    {
        callback.showLoading();
        AssetRepository.getInstance().loadAsset(assetId, new Library.LibraryItemListener()
        {
            public void onAssetError(ResultSummary error)
            {
                callback.hideLoading();
                callback.onErrorAsset(error);
            }

            public void onAssetLoaded(VodAsset asset)
            {
                callback.hideLoading();
                playAsset(asset, startCause, true, callback);
            }
        });

        return new TypedContentRef(ContentKind.VOD, assetId);
    }

    @Override
    public TypedContentRef playChannel(final ChannelItem channel, final ProgramItem program, final ChangeReason startCause, final PlaybackCallback callback)
    {
        // An on-now program is played as it is, with its info taken from loadProgramDetails.
        // Otherwise loadCurrentProgram is asked by channel id and the program it reports is played
        // instead of the one passed in.
        final TypedContentRef identity = new TypedContentRef(ContentKind.CHANNEL, channel.id, channel.getRoviSourceId());

        if(program.isOnNow())
        {
            EpgManager.getInstance().loadProgramDetails(program.scheduleId, new Playlist.PlaylistRemoveListener()
            {
                public void onProgramDetailsLoaded(ProgramInfo programInfo)
                {
                    openChannelPlayback(identity, channel, program, programInfo, startCause, callback);
                }

                public void onProgramDetailsError(ResultSummary error)
                {
                    callback.hideLoading();
                    callback.onErrorChannel(error);
                }
            });
            // The identity is returned before any session exists; if the details lookup fails,
            // only onErrorChannel tells the caller.
            return identity;
        }

        // The identity names only the channel, so it stays the same whichever program the lookup
        // reports as current.
        EpgManager.getInstance().loadCurrentProgram(channel.id, new Playlist.PlaylistAddListener()
        {
            public void onCurrentProgramLoaded(ProgramItem upcomingProgram, ProgramInfo programInfo)
            {
                openChannelPlayback(identity, channel, upcomingProgram, programInfo, startCause, callback);
            }

            public void onCurrentProgramError(ResultSummary error)
            {
                callback.hideLoading();
                callback.onErrorChannel(error);
            }
        });

        return identity;
    }

    /**
     * Same flow as the other overload, but with the program info already at hand. An on-now
     * program opens at once with no lookup; otherwise the program and info reported by
     * loadCurrentProgram replace both values that were passed in.
     */
    @Override
    public TypedContentRef playChannel(final ChannelItem channel, final ProgramItem program, final ProgramInfo programInfo, final ChangeReason startCause, final PlaybackCallback callback)
    {
        final TypedContentRef identity = new TypedContentRef(ContentKind.CHANNEL, channel.id, channel.getRoviSourceId());

        if(program.isOnNow())
        {
            openChannelPlayback(identity, channel, program, programInfo, startCause, callback);
        }
        else
        {
            EpgManager.getInstance().loadCurrentProgram(channel.id, new Playlist.PlaylistAddListener()
            {
                // These parameters shadow the outer program and programInfo, so the reported
                // current program is the one that gets opened.
                public void onCurrentProgramLoaded(ProgramItem program, ProgramInfo programInfo)
                {
                    openChannelPlayback(identity, channel, program, programInfo, startCause, callback);
                }

                public void onCurrentProgramError(ResultSummary error)
                {
                    callback.hideLoading();
                    callback.onErrorChannel(error);
                }
            });
        }

        return identity;
    }

    /**
     * Opens a recording by its id. The identity pairs the recording id with its program id, and
     * analytics sends the recording id both as the entity id and again as a decimal string. The
     * identity is returned even when openSession refuses the start.
     */
    @Override
    public TypedContentRef playRecording(final ChannelItem channel, final ProgramItem program, final ProgramInfo programInfo, final RecordingItem recording, final ChangeReason startCause, final PlaybackCallback callback)
    {
        // Gather some information for reporting.
        RecordingFactory recordingFactory = new RecordingFactory(context, recording, program, channel);
        final app.content.RecordingItem content = recordingFactory.build();
        final String programId = recording.getRoviProgramId();
        final TypedContentRef identity = new TypedContentRef(ContentKind.RECORDING, recording.id, programId);

        PlaybackSessionCallback session = openSession(callback, identity, new RecordingMediaDescription(channel, program, programInfo, recording), startCause);
        if(session == null) return identity;

        AnalyticsTracker.getInstance().sendEntityInformation(identity.type.feature, recording.id, program.title, programInfo.description, program.episodeTitle, program.seasonNumber, program.episodeNumber, firstOf(programInfo.genres), program.rating, "", channel.fullName, 0, channel.displayName, channel.number, Long.toString(recording.id), getSubscriptionType());

        MintMediaPlayerInfo.beginOpenMediaPlayerByRecordingId(BigInteger.valueOf(recording.id), session);

        return identity;
    }

    /**
     * Plays a VOD asset preview under kind VOD_PREVIEW rather than VOD. Analytics carries only
     * asset fields and leaves every channel field empty or zero, and the open goes through the
     * preview-specific framework call.
     */
    @Override
    public TypedContentRef playAssetPreview(final VodAsset asset, final ChangeReason startCause, final PlaybackCallback callback)
    {
        AssetFactory assetFactory = new AssetFactory(context, asset);
        final AssetItem item = assetFactory.build();
        final TypedContentRef identity = new TypedContentRef(ContentKind.VOD_PREVIEW, asset.assetId, asset.programmeId);

        PlaybackSessionCallback session = openSession(callback, identity, new AssetMediaDescription(asset), startCause);
        if(session == null) return identity;

        AnalyticsTracker.getInstance().sendEntityInformation(identity.type.feature, asset.assetId, asset.title, asset.description, asset.episodeTitle, asset.seasonNumber, asset.episodeNumber, firstOf(asset.genres), asset.ratingValue, "", "", 0, "", "", "", getSubscriptionType());

        MintMediaPlayerInfo.beginOpenMediaPlayerByPreviewAssetId(BigInteger.valueOf(asset.assetId), session);

        return identity;
    }

    /**
     * Opens a VOD asset, gated by an advisory when checkParental is set. With an advisory present,
     * no session is opened, the returned identity has kind ADVISORY and the caller decides what
     * happens next from the bundle. Otherwise a VOD session is opened with the identity built from
     * the asset and programme ids.
     */
    @Override
    public TypedContentRef playAsset(final VodAsset asset, final ChangeReason startCause, final boolean checkParental, final PlaybackCallback callback)
    {
        AssetFactory assetFactory = new AssetFactory(context, asset);
        final AssetItem item = assetFactory.build();
        final long itemId = asset.assetId;

        // A non-empty URL from getAdvisoryUrl counts as an advisory. Instead of playing, the
        // details are handed to callback.onAdvisory and no session is opened.
        if(checkParental)
        {
            String advisory = AssetRepository.getInstance().getAdvisoryUrl(itemId);
            if(advisory != null && !"".equals(advisory))
            {
                final TypedContentRef identity = new TypedContentRef(ContentKind.ADVISORY, itemId);

                // Advisory present. Let the callback handle the decision.
                Bundle extras = new Bundle();
                // The start cause is stored as its ordinal, so a reader must map it back through
                // ChangeReason.values(); reordering that enum changes the meaning of bundles built
                // this way.
                extras.putString("MediaURL", advisory);
                extras.putParcelable("Asset", asset);
                extras.putInt(StartCauseKeys.START_CAUSE_KEY, startCause.ordinal());
                extras.putParcelable("MediaIdentity", identity);
                extras.putParcelable("MediaDescription", new EmptyMediaDescription());
                callback.onAdvisory(extras);
                callback.hideLoading();

                return identity;
            }
        }

        // No advisory. Proceed with playback.
        final TypedContentRef identity = new TypedContentRef(ContentKind.VOD, itemId, asset.programmeId);

        PlaybackSessionCallback session = openSession(callback, identity, new AssetMediaDescription(asset), startCause);
        if(session == null) return identity;

        AnalyticsTracker.getInstance().sendEntityInformation(identity.type.feature, asset.assetId, asset.title, asset.description, asset.episodeTitle, asset.seasonNumber, asset.episodeNumber, firstOf(asset.genres), asset.ratingValue, "", "", 0, "", "", "", getSubscriptionType());

        MintMediaPlayerInfo.beginOpenMediaPlayerByAssetId(BigInteger.valueOf(item.assetId), session);

        return identity;
    }

    /**
     * Resumes through the shared infoCallback, not through a session. The position is divided by
     * 1000 with integer truncation before it is sent, so 65432 becomes 65.
     */
    @Override
    public void resumePlayback(long position)
    {
        MintMediaPlayerInfo.beginResumeMediaPlayer(BigInteger.valueOf(position / 1000), infoCallback);
    }

    @Override
    protected void onAttach(Context context)
    {
        this.context = context;
    }

    /**
     * Starts closing the session for identity. Unknown identities and sessions already CLOSING are
     * ignored, so repeated calls issue a single close. The state is set before
     * beginCloseMediaPlayer, so any open result still in flight sees CLOSING and only finishes the
     * session; either close result then removes the entry, which lets a new start through. The
     * position is truncated as in resumePlayback, so 9999 becomes 9.
     */
    @Override
    public void closePlayback(TypedContentRef identity, long position)
    {
        PlaybackSessionCallback session = sessions.get(identity);
        if(session == null) return;

        if(session.state == SessionState.CLOSING) return;
        session.state = SessionState.CLOSING;
        MintMediaPlayerInfo.beginCloseMediaPlayer(BigInteger.valueOf(position / 1000), session);
    }

    /**
     * Plays a program from its schedule entry. A program on now gets kind RESTART_PROGRAM and any
     * other gets CATCH_UP_PROGRAM. The identity combines the schedule id with the content item's
     * extra, and the description is built with its flag set to true, unlike live channel playback.
     * The open goes through the same schedule-id framework call that live channels use.
     */
    @Override
    public TypedContentRef playProgram(ChannelItem channel, ProgramItem program, ProgramInfo programInfo, ChangeReason startCause, PlaybackCallback callback)
    {
        ContentItem content = new ProgramFactory(context, program, channel).build();
        long scheduleId = program.scheduleId;
        String reference = content.getExtra();
        ContentKind kind = program.isOnNow() ? ContentKind.RESTART_PROGRAM : ContentKind.CATCH_UP_PROGRAM;
        TypedContentRef identity = new TypedContentRef(kind, scheduleId, reference);

        PlaybackSessionCallback session = openSession(callback, identity, new ChannelMediaDescription(channel, program, programInfo, true), startCause);
        if(session == null) return identity;

        AnalyticsTracker.getInstance().sendEntityInformation(identity.type.feature, program.programId, program.title, programInfo.description, program.episodeTitle, program.seasonNumber, program.episodeNumber, firstOf(programInfo.genres), program.rating, "", channel.fullName, 0, channel.displayName, channel.number, "", getSubscriptionType());

        MintMediaPlayerInfo.beginOpenMediaPlayerByScheduleId(BigInteger.valueOf(program.scheduleId), session);

        return identity;
    }

    /**
     * Nothing is released here; context and any stored sessions are left as they are.
     */
    @Override
    protected void onDetach()
    {

    }

    /**
     * Pauses through infoCallback, truncating the position by division by 1000 as resume does.
     */
    @Override
    public void pausePlayback(long position)
    {
        MintMediaPlayerInfo.beginPauseMediaPlayer(BigInteger.valueOf(position / 1000), infoCallback);
    }

    /**
     * Per-session framework callback. Each handler checks state where the result arrives and posts
     * listener work to the main looper. When the session is CLOSING, a result only posts finish,
     * which removes the entry; otherwise most failures are wrapped, logged and reported, and then
     * the session is finished and removed.
     */
    final class PlaybackSessionCallback extends MediaPlayerInfoCallbackInterface
    {
        private final TypedContentRef identity;
        private final PlaybackCallback listener;
        /**
         * Bound to the main looper, so every runnable posted here runs on the main thread.
         */
        private final Handler handler;
        /**
         * Used only for the PlaybackRequested message sent when the open succeeds.
         */
        private final ChangeReason startCause;
        /**
         * Changes from REQUESTING to OPEN on the main thread when the open succeeds, and to
         * CLOSING in closePlayback.
         */
        SessionState state;
        /**
         * Placed in the launch bundle under MediaDescription when the open succeeds.
         */
        private final MediaInfo2 description;

        private PlaybackSessionCallback(PlaybackCallback listener, TypedContentRef identity, MediaInfo2 description, ChangeReason startCause)
        {
            this.listener = listener;
            this.handler = new Handler(Looper.getMainLooper());
            this.identity = identity;
            this.description = description;
            this.startCause = startCause;

            state = SessionState.REQUESTING;
        }

        /**
         * Both close outcomes end the session the same way, so a failed close still frees the
         * identity for a new start.
         */
        @Override
        public void onCloseMediaPlayerFailed(Result result)
        {
            postFinish(identity);
        }

        @Override
        public void onCloseMediaPlayerSucceeded()
        {
            postFinish(identity);
        }

        /**
         * Open failure for an asset. If a close was already requested, the failure is not reported
         * and the session only finishes. Otherwise the result is wrapped under PLAYBACK_PLAY_ASSET
         * and logged, and both asset error callbacks run on the main thread before the entry is
         * removed.
         */
        @Override
        public void onOpenMediaPlayerByAssetIdFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_PLAY_ASSET);
            AppLog.error(summary);
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onErrorAsset(summary);
                    listener.onErrorAssetDetail(summary);
                    finish(identity, true);
                }
            });
        }

        /**
         * Channel open failures are reported through onErrorChannel alone, with no detail
         * callback.
         */
        @Override
        public void onOpenMediaPlayerByChannelIdFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_PLAY_CHANNEL);
            AppLog.error(summary);
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onErrorChannel(summary);
                    finish(identity, true);
                }
            });
        }

        @Override
        public void onOpenMediaPlayerByPreviewAssetIdFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_PLAY_ASSET_PREVIEW);
            AppLog.error(summary);
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onErrorPreview(summary);
                    listener.onErrorPreviewDetail(summary);
                    finish(identity, true);
                }
            });
        }

        /**
         * A recording failure is wrapped under the recording operation but reaches the listener
         * through the asset error callbacks.
         */
        @Override
        public void onOpenMediaPlayerByRecordingIdFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_PLAY_RECORDING);
            AppLog.error(summary);
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onErrorAsset(summary);
                    listener.onErrorAssetDetail(summary);
                    finish(identity, true);
                }
            });
        }

        /**
         * Covers live channel, restart and catch-up opens, since all of them start through
         * beginOpenMediaPlayerByScheduleId.
         */
        @Override
        public void onOpenMediaPlayerByScheduleIdFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_PLAY_SCHEDULE);
            AppLog.error(summary);
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onErrorSchedule(summary);
                    listener.onErrorScheduleDetail(summary);
                    finish(identity, true);
                }
            });
        }

        /**
         * Handled like an asset failure; only the logging differs, since the summary's text is
         * logged here.
         */
        @Override
        public void onOpenMediaPlayerBySubAssetIdFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_PLAY_ASSET);
            AppLog.error(summary.toString());
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onErrorAsset(summary);
                    listener.onErrorAssetDetail(summary);
                    finish(identity, true);
                }
            });
        }

        /**
         * On success the session stays in the map in OPEN state (finish with false), which blocks
         * new requests until closePlayback closes it.
         */
        @Override
        public void onOpenMediaPlayerSucceeded(PlaybackInfo playbackInfo, boolean allowTSTV)
        {
            // Checking here avoids posting work for a session that is already closing; the posted
            // runnable checks again because closePlayback may run in between.
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            handler.post(new Runnable()
            {
                public void run()
                {
                    // A close requested before this ran is completed by the close callback.
                    if(state == SessionState.CLOSING) return;
                    // OPEN is set before the parameter checks, so the closePlayback calls below
                    // find an open session and move it to CLOSING.
                    state = SessionState.OPEN;
                    long entityId = identity.id;
                    // An id of -1 skips the PlaybackRequested message, and the message is sent
                    // only while the tracker is enabled; its entity type comes from the identity's
                    // kind.
                    if(entityId != -1)
                    {
                        // Notify start of playback session.
                        String subscriptionType = getSubscriptionType();
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                        EntityType entityType = identity.type.feature;
                        StreamType2 streamType = StreamType2.AUDIO_VIDEO;
                        long timestamp = System.currentTimeMillis();
                        if(tracker.enabled)
                        {
                            BusMessage message = new BusMessage("PlaybackRequested");
                            message.putString("EntityType", entityType.name());
                            message.putString("StreamType", streamType.label);
                            message.putString("StartCause", startCause.name());
                            message.putLong("EntityID", entityId);
                            message.putLong("Timestamp", timestamp);
                            message.putString("SubscriptionType", subscriptionType);
                            MessageBridge.sendMessage(message);
                        }
                    }

                    Map<String, String> parameters = null;
                    // The framework's key-value pairs become the launch parameters; a null map is
                    // treated as invalid data from the server.
                    parameters = VectorUtils.toMap(playbackInfo.getPairs());

                    BaseApplication application = (BaseApplication) context.getApplicationContext();
                    // The module registry builds the launch bundle from the parameters and the
                    // allowTSTV flag. The cast requires the application context to be a
                    // BaseApplication.
                    Bundle extras = application.moduleRegistry.buildLaunchBundle(parameters, allowTSTV);

                    // Check for invalid playback parameters received from server.
                    if(parameters == null)
                    {
                        // Starts the close at once, and the extras check below reports the
                        // failure. The second closePlayback there returns immediately because the
                        // state is already CLOSING.
                        instance.closePlayback(identity, 0);
                        extras = null;
                    }
                    else
                    {
                        extras.putParcelable("MediaIdentity", identity);
                        extras.putParcelable("MediaDescription", description);
                        // The Widevine license server URL is read from the videos service settings
                        // and travels with the identity and description.
                        extras.putString("LicenseServerUrl", SystemSettings.getInstance().getService("com.alvavia.mint.videos").getAttribute("com.alvavia.mint.videos.license.widevine"));
                    }

                    // Null extras come either from null parameters or from buildLaunchBundle
                    // itself. In both cases the session is closed, a parsing error goes to
                    // analytics and the caller gets both open-failure callbacks instead of
                    // onOpened.
                    if(extras == null)
                    {
                        instance.closePlayback(identity, 0);

                        AnalyticsTracker.getInstance().sendError("Playback parameter parsing error", "", ServiceOperation.PLAYBACK_PARAMETERS);

                        ResultSummary summary = new ResultSummary(ResultCode.Failure);
                        listener.onOpenFailed(summary);
                        listener.onOpenFailedDetail(summary);
                    }
                    else
                    {
                        listener.onOpened(extras);
                    }

                    // onStarted runs on both outcomes, and finish with false only hides loading.
                    // An opened session stays in the map as OPEN, and a failed one stays as
                    // CLOSING until its close callback removes it.
                    listener.onStarted();
                    finish(identity, false);
                }
            });
        }

        /**
         * A failed remote hand-off ends the local session after both listener callbacks, removing
         * it from the map.
         */
        @Override
        public void onPlayOnRemoteFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_PLAY_ON_REMOTE);
            AppLog.error(summary);
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onRemoteFailed();
                    listener.onRemoteFailedDetail();
                    finish(identity, true);
                }
            });
        }

        /**
         * A successful hand-off to a remote device also ends this session, which frees the
         * identity for a new start.
         */
        @Override
        public void onPlayOnRemoteSucceeded()
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onRemoteSucceeded();
                    listener.onRemoteSucceededDetail();
                    finish(identity, true);
                }
            });
        }

        @Override
        public void onPlaybackCancellationEvent(String reason)
        {
            // Nothing to do here.
        }

        /**
         * Unlike the other failures, a failed bookmark report only calls onBookmarkError. The
         * session is not finished here and stays in the map in its current state.
         */
        @Override
        public void onReportBookmarkDecisionFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_BOOKMARK_DECISION);
            AppLog.error(summary);
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onBookmarkError(summary);
                }
            });
        }

        /**
         * A failed remote decision report ends the session after both listener callbacks.
         */
        @Override
        public void onReportRemotePlaybackDecisionFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_REMOTE_DECISION);
            AppLog.error(summary);
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onRemoteDecisionFailed();
                    listener.onRemoteDecisionFailedDetail();
                    finish(identity, true);
                }
            });
        }

        /**
         * Asks the user about a bookmark on the main thread. Accept and reject report the decision
         * with this same session as callback, so later framework results arrive here again. Cancel
         * finishes and removes the session without telling the framework.
         */
        @Override
        public void onUserFeedbackForBookmarkRequired()
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            handler.post(new Runnable()
            {
                public void run()
                {
                    Runnable acceptBookmark = new Runnable()
                    {
                        public void run()
                        {
                            MintMediaPlayerInfo.beginReportBookmarkDecision(true, PlaybackSessionCallback.this);
                        }
                    };
                    Runnable rejectBookmark = new Runnable()
                    {
                        public void run()
                        {
                            MintMediaPlayerInfo.beginReportBookmarkDecision(false, PlaybackSessionCallback.this);
                        }
                    };
                    Runnable cancelBookmark = new Runnable()
                    {
                        public void run()
                        {
                            finish(identity, true);
                        }
                    };
                    listener.promptBookmark(acceptBookmark, rejectBookmark, cancelBookmark);
                }
            });
        }

        /**
         * Handles the choice of remote device. With an empty device list the decline is reported
         * at once on the calling thread and no prompt is shown. Otherwise the devices are
         * converted once, and the same array is shared by the prompt and the selection callback.
         */
        @Override
        public void onUserFeedbackForRemotePlaybackRequired(RemoteDeviceVector remoteDevices)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            // If there are no devices, decline remote playback.
            if(remoteDevices.size() == 0)
            {
                MintMediaPlayerInfo.beginReportRemotePlaybackDecision(false, BigInteger.valueOf(0), this);
                return;
            }

            // Set up actions.
            final DeviceInfo[] devices = DeviceInfo.fromDevices(remoteDevices);
            RemotePlaybackCallback callback = new RemotePlaybackCallback()
            {
                public void onDecline()
                {
                    MintMediaPlayerInfo.beginReportRemotePlaybackDecision(false, BigInteger.valueOf(0), PlaybackSessionCallback.this);
                }

                // index must lie within devices, the array shown in the prompt. The selected
                // entry's runtimeId becomes the remote id, while a decline always sends 0.
                public void onSelect(int index)
                {
                    BigInteger remoteId = BigInteger.valueOf(devices[index].runtimeId);
                    MintMediaPlayerInfo.beginReportRemotePlaybackDecision(true, remoteId, PlaybackSessionCallback.this);
                }

                // Dismissing the prompt ends the session without reporting any decision to the
                // framework.
                public void onDismiss()
                {
                    finish(identity, true);
                }
            };

            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.promptRemote(devices, callback);
                }
            });
        }

        /**
         * A failed restart report calls onRestartError once and ends the session.
         */
        @Override
        public void onUserFeedbackForRestartTVFailed(Result result)
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.PLAYBACK_TSTV_RESTART_DECISION);
            AppLog.error(summary);
            handler.post(new Runnable()
            {
                public void run()
                {
                    listener.onRestartError(summary);
                    finish(identity, true);
                }
            });
        }

        /**
         * Uses the same three-way prompt as the bookmark case: accept and reject report a restart
         * decision through this session, and cancel only finishes it.
         */
        @Override
        public void onUserFeedbackForRestartTVRequired()
        {
            if(state == SessionState.CLOSING)
            {
                postFinish(identity);
                return;
            }

            handler.post(new Runnable()
            {
                public void run()
                {
                    Runnable acceptRestart = new Runnable()
                    {
                        public void run()
                        {
                            MintMediaPlayerInfo.beginReportRestartTVDecision(true, PlaybackSessionCallback.this);
                        }
                    };
                    Runnable rejectRestart = new Runnable()
                    {
                        public void run()
                        {
                            MintMediaPlayerInfo.beginReportRestartTVDecision(false, PlaybackSessionCallback.this);
                        }
                    };
                    Runnable cancelRestart = new Runnable()
                    {
                        public void run()
                        {
                            finish(identity, true);
                        }
                    };
                    listener.promptRestart(acceptRestart, rejectRestart, cancelRestart);
                }
            });
        }

        /**
         * Called by every handler that finds the session CLOSING and by both close results, so
         * these removals happen in a runnable on the main thread.
         */
        private void postFinish(final TypedContentRef identity)
        {
            handler.post(new Runnable()
            {
                public void run()
                {
                    finish(identity, true);
                }
            });
        }

        /**
         * Hides the loading indicator and, when normalEnd is set, drops the
         * session from the active sessions.
         */
        void finish(TypedContentRef identity, boolean normalEnd)
        {
            listener.hideLoading();

            if(normalEnd)
            {
                sessions.remove(identity);
            }
        }
    }

    /**
     * A session is REQUESTING from creation until a successful open is handled on the main thread,
     * OPEN after that, and CLOSING once closePlayback runs. No code moves a session out of
     * CLOSING; the session is removed from the map instead.
     */
    enum SessionState
    {
        REQUESTING, OPEN, CLOSING
    }

    /**
     * Subscription label sent with analytics: one fixed value when the subscription cache has
     * settings, and the other fixed value when it does not.
     */
    static String getSubscriptionType()
    {
        SubscriptionCache manager = SubscriptionCache.getInstance();
        if(manager.hasSettings())
        {
            return "FlowToGoMobile";
        }

        return "TVSubscription";
    }
}
