/*
 * Serves the Playlist interface through the asynchronous MintEPG API: each request builds a
 * callback object and starts a MintEPG call with it, and the callback later passes the outcome to
 * the caller's listener on the main thread. All callbacks share the callbacks list, which
 * cancelProgramBriefRequests scans. Program brief requests convert millisecond times to whole
 * seconds. The current-program request chains a brief query into a details query, and
 * access-restriction requests may answer a local challenge before they finish. onAttach must run
 * before any challenge reaches a callback with no answer, since that path reads appContext.
 */
package app.assets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.epg.AccessRestrictedEntity;
import com.alvavia.mint.console.framework.epg.EPGCallbackInterface;
import com.alvavia.mint.console.framework.epg.MintEPG;
import com.alvavia.mint.console.framework.epg.Program;
import com.alvavia.mint.console.framework.epg.ProgramBrief;
import com.alvavia.mint.console.framework.epg.ProgramsBriefVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;

import app.analytics.ServiceOperation;
import app.challenge.ChallengeInfo;
import app.config.BaseApplication;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.model.ResultSummary;
import app.network.Playlist;
import app.strings.base.VectorUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of the Playlist interface via the MintEPG API.
 */
public final class EpgManager extends ServiceModule implements Playlist {

    /**
     * Created eagerly; all requests share this instance and its callbacks list.
     */
    private static final EpgManager INSTANCE = new EpgManager();

    /**
     * Every Callback adds itself here when constructed and removes itself after its listener has
     * run, or when its cancelled request ends. Iteration must hold this list's own lock, as
     * cancelProgramBriefRequests does.
     */
    private final List<EPGCallbackInterface> callbacks = Collections.synchronizedList(new ArrayList<>());

    /**
     * Set by onAttach to the application context cast to BaseApplication; read only when a local
     * challenge must be handed to the UI.
     */
    BaseApplication appContext;

    private EpgManager() {
        // empty
    }

    public static EpgManager getInstance() {
        return EpgManager.INSTANCE;
    }

    @Override
    public final void loadChannelProgramBriefs(final long startTime, final long endTime, final long channelId, final PlaylistTracksListener listener) {
        // The callback keeps the caller's millisecond startTime and hands it back unchanged in
        // onProgramsLoaded.
        final ProgramBriefsCallback callback = new ProgramBriefsCallback(startTime, endTime, listener);
        // Both bounds reach MintEPG in whole seconds by integer division, which truncates toward
        // zero: e.g. 90,999 ms becomes 90 s. The channel id goes in a one-element vector as the
        // only channel filter.
        MintEPG.beginGetProgramsBrief(BigInteger.valueOf(startTime / 1000L), BigInteger.valueOf(endTime / 1000L), callback, false, VectorUtils.toUnsignedLongVector(new long[]{channelId}));
    }

    @Override
    public final void loadProgramBriefs(final long startTime, final long endTime, final PlaylistTracksListener listener) {
        final ProgramBriefsCallback callback = new ProgramBriefsCallback(startTime, endTime, listener);
        // Same request as loadChannelProgramBriefs, but without a channel vector.
        MintEPG.beginGetProgramsBrief(BigInteger.valueOf(startTime / 1000L), BigInteger.valueOf(endTime / 1000L), callback, false);
    }

    @Override
    public final void cancelProgramBriefRequests(final PlaylistTracksListener listener) {
        // Cancel all pending program brief requests for this listener
        synchronized (callbacks) {
            // Listeners are matched by identity, and only ProgramBriefsCallback requests are
            // cancelled. Current-program, details and access-restriction requests run to completion.
            for (EPGCallbackInterface epgci : callbacks) {
                if (epgci instanceof ProgramBriefsCallback) {
                    // Cancelling only clears active and does not stop the MintEPG request; its
                    // later result handler unregisters the callback without calling the listener.
                    // A result whose runnable was already posted still reaches the listener.
                    if (((ProgramBriefsCallback) epgci).listener == listener) {
                        ((Callback) epgci).cancel();
                    }
                }
            }
        }
    }

    /**
     * Common base for all request callbacks: the instance initializer registers every callback,
     * whatever its subclass, in callbacks before the subclass constructor body runs. Each instance
     * posts listener calls through its own main-looper handler.
     */
    private class Callback extends EPGCallbackInterface {
        protected final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Starts true and is cleared by cancel; only ProgramBriefsCallback's result handlers check
         * it.
         */
        protected boolean active = true;

        {
            callbacks.add(this);
        }

        public final synchronized void cancel() {
            active = false;
        }

        protected final void unregister() {
            // Called from a posted runnable after the listener has been notified, or directly when
            // a cancelled request ends.
            callbacks.remove(this);
        }
    }

    /**
     * Passes one brief query's result to a PlaylistTracksListener, unless
     * cancelProgramBriefRequests has cleared active first.
     */
    private final class ProgramBriefsCallback extends CallbackBase {
        private final long startTime;

        private final long endTime;

        private final PlaylistTracksListener listener;

        public ProgramBriefsCallback(final long startTime, final long endTime, final PlaylistTracksListener listener) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.listener = listener;
        }

        @Override
        public final void onGetProgramBriefsByDateIntervalFailed(final Result result) {
            // A cancelled request ends here: it leaves the list without logging the failure or
            // calling the listener.
            if (!active) {
                unregister();
                return;
            }

            // The result is wrapped and logged on the callback's thread; only the listener call
            // and unregistering run on the main thread.
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.EPG_GET_PROGRAM_BRIEFS);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgramsError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetProgramBriefsByDateIntervalSucceeded() {
            if (!active) {
                unregister();
                return;
            }

            // Briefs are converted to ProgramItems before posting, so the main thread receives a
            // finished array.
            final ProgramItem[] items = ProgramItem.fromVector(getProgramBriefs());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgramsLoaded(startTime, items);
                    unregister();
                }
            });
        }
    }

    /**
     * Adds nothing to Callback; ProgramBriefsCallback reaches Callback through it.
     */
    private abstract class CallbackBase extends Callback {
        // empty
    }

    @Override
    public final void loadProgramBriefsWithPvr(final long startTime, final long endTime, final PlaylistTracksListener listener) {
        final ProgramBriefsCallback callback = new ProgramBriefsCallback(startTime, endTime, listener);
        // Same request as loadProgramBriefs, but with the boolean argument set to true.
        MintEPG.beginGetProgramsBrief(BigInteger.valueOf(startTime / 1000L), BigInteger.valueOf(endTime / 1000L), callback, true);
    }

    @Override
    public final void loadCurrentProgram(final long channelId, final PlaylistAddListener listener) {
        final ProgramBriefCallback callback = new ProgramBriefCallback(channelId, listener);
        // Queries a one-second window starting now, in seconds (e.g. now = 1,000 gives
        // 1,000..1,001), with channelId as the channel filter.
        final long currentTime = System.currentTimeMillis() / 1000L;
        MintEPG.beginGetProgramsBrief(BigInteger.valueOf(currentTime), BigInteger.valueOf(currentTime + 1L), callback, false, VectorUtils.toUnsignedLongVector(new long[]{channelId}));
    }

    /**
     * Two-stage lookup for the current program: the first brief in the one-second window is kept
     * in brief, then its details are fetched with this same callback, so the listener gets both
     * together.
     */
    private final class ProgramBriefCallback extends Callback {
        private final long channelId;

        private final PlaylistAddListener listener;

        /**
         * Set in the brief stage and read only after the details stage succeeds.
         */
        private ProgramItem brief;

        public ProgramBriefCallback(final long channelId, final PlaylistAddListener listener) {
            this.channelId = channelId;
            this.listener = listener;
        }

        @Override
        public final void onGetProgramBriefsByDateIntervalFailed(final Result result) {
            // Both failure paths log under the same operation and call the same listener method,
            // so a failed brief query and a failed details query look alike to the listener.
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.EPG_GET_PROGRAM_BRIEF_DETAILS);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCurrentProgramError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetProgramBriefsByDateIntervalSucceeded() {
            final ProgramsBriefVector vector = getProgramBriefs();
            // An empty result goes through the normal failure path with UnknownScheduleId, so the
            // listener gets onCurrentProgramError.
            if (vector.size() == 0L) {
                onGetProgramBriefsByDateIntervalFailed(new Result(ResultCode.UnknownScheduleId));
                return;
            }

            // Only the first entry of the vector is used; any others are ignored.
            final ProgramBrief programBrief = vector.get(0);
            brief = new ProgramItem(programBrief);
            // Passing this again reuses the registered callback for the second stage, so it stays
            // in callbacks until a details result is passed on.
            MintEPG.beginGetProgramDetails(programBrief.getScheduleId(), this);
        }

        @Override
        public final void onGetProgramDetailsFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.EPG_GET_PROGRAM_BRIEF_DETAILS);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCurrentProgramError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetProgramDetailsSucceeded() {
            final Program program = getProgram();
            final ProgramInfo info = new ProgramInfo(program);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // brief comes from the first stage and info from the second, so both describe
                    // the same schedule id.
                    listener.onCurrentProgramLoaded(brief, info);
                    unregister();
                }
            });
        }
    }

    @Override
    public final void loadProgramDetails(final long scheduleId, final PlaylistRemoveListener listener) {
        final ProgramDetailsCallback callback = new ProgramDetailsCallback(listener);
        // The schedule id is passed as given, with no unit conversion.
        MintEPG.beginGetProgramDetails(BigInteger.valueOf(scheduleId), callback);
    }

    /**
     * Passes one details query to its listener; the Program is wrapped in a ProgramInfo before
     * posting.
     */
    private final class ProgramDetailsCallback extends Callback {
        private final PlaylistRemoveListener listener;

        public ProgramDetailsCallback(final PlaylistRemoveListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onGetProgramDetailsFailed(final Result result) {
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.EPG_GET_PROGRAM_DETAILS);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgramDetailsError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onGetProgramDetailsSucceeded() {
            final Program program = getProgram();
            final ProgramInfo info = new ProgramInfo(program);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgramDetailsLoaded(info);
                    unregister();
                }
            });
        }
    }

    @Override
    public final void clearChannelAccessRestriction(final long channelId, final PlaylistStateListener listener) {
        // The clear methods pass a null challengeInfo, so if MintEPG asks for a local challenge
        // the listener receives onAccessRestrictionChallenge rather than an automatic answer.
        final AccessRestrictionCallback callback = new AccessRestrictionCallback(channelId, false, null, listener);
        MintEPG.beginSetAccessRestriction(AccessRestrictedEntity.ChannelType, BigInteger.valueOf(channelId), false, callback);
    }

    @Override
    public final void setScheduleAccessRestriction(final long scheduleId, final boolean restricted, final ChallengeInfo challengeInfo, final PlaylistStateListener listener) {
        // With a non-null challengeInfo its value is submitted as the answer when a challenge is
        // required; with null the challenge goes to the listener.
        final AccessRestrictionCallback callback = new AccessRestrictionCallback(scheduleId, restricted, challengeInfo, listener);
        MintEPG.beginSetAccessRestriction(AccessRestrictedEntity.ScheduleType, BigInteger.valueOf(scheduleId), restricted, callback);
    }

    @Override
    public final void setChannelAccessRestriction(final long channelId, final boolean restricted, final ChallengeInfo challengeInfo, final PlaylistStateListener listener) {
        final AccessRestrictionCallback callback = new AccessRestrictionCallback(channelId, restricted, challengeInfo, listener);
        MintEPG.beginSetAccessRestriction(AccessRestrictedEntity.ChannelType, BigInteger.valueOf(channelId), restricted, callback);
    }

    @Override
    public final void clearScheduleAccessRestriction(final long scheduleId, final PlaylistStateListener listener) {
        final AccessRestrictionCallback callback = new AccessRestrictionCallback(scheduleId, false, null, listener);
        MintEPG.beginSetAccessRestriction(AccessRestrictedEntity.ScheduleType, BigInteger.valueOf(scheduleId), false, callback);
    }

    /**
     * Carries one access-restriction change to completion, possibly through a local challenge;
     * entityId and restricted are echoed back to the listener unchanged.
     */
    private final class AccessRestrictionCallback extends Callback {

        private final long entityId;

        private final boolean restricted;

        private final ChallengeInfo challengeInfo;

        private final PlaylistStateListener listener;

        public AccessRestrictionCallback(final long entityId, final boolean restricted, final ChallengeInfo challengeInfo, final PlaylistStateListener listener) {
            this.entityId = entityId;
            this.restricted = restricted;
            this.challengeInfo = challengeInfo;
            this.listener = listener;
        }

        @Override
        public final void onLocalChallengeForAccessRestrictionRequired(final LocalChallenge challenge) {
            // Null means no answer was supplied, so the challenge ends this request: the listener
            // gets a ChallengeInfo built from appContext's frontEndConfig, and the callback
            // unregisters.
            if (challengeInfo == null) {
                // We've been challenged - notify the UI
                final ChallengeInfo info = new ChallengeInfo(appContext.frontEndConfig, challenge);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAccessRestrictionChallenge(entityId, restricted, info);
                        unregister();
                    }
                });
            } else {
                // We've been given the answer - submit for authentication
                challenge.setAnswer(challengeInfo.value);
                // The same callback is passed on, so it stays registered while the answer is
                // checked.
                MintEPG.beginSubmitLocalChallengeForAccessRestriction(challenge, this);
            }
        }

        @Override
        public final void onSetAccessRestrictionFailed(final Result result) {
            // Setting and clearing both log failures under the same operation.
            final ResultSummary summary = ResultReporter.wrapAndLog(result, ServiceOperation.EPG_OVERRIDE_PARENT_RESTRICTION);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAccessRestrictionError(summary);
                    unregister();
                }
            });
        }

        @Override
        public final void onSetAccessRestrictionSucceeded() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Success echoes the requested entity and flag rather than anything read back
                    // from MintEPG.
                    listener.onAccessRestrictionSet(entityId, restricted);
                    unregister();
                }
            });
        }
    }

    @Override
    protected final void onAttach(final Context context) {
        // The cast requires the application object to be a BaseApplication; otherwise it throws
        // ClassCastException.
        this.appContext = (BaseApplication) context.getApplicationContext();
    }

    /**
     * Nothing is released, and appContext stays set after detach.
     */
    @Override
    protected final void onDetach() {
        // empty
    }
}
