/*
 * Drives the record, cancel and delete buttons of a program's details screen as a small state
 * machine. The constructor subscribes to the application event bus and starts watching the
 * profile's recording entries. The asynchronous callbacks then update the state field and publish
 * RecordingFetchedEvent, RecordingCreatedEvent or RecordingDeletedEvent. setState stores a state
 * and lets the RecordingState constant call the matching show method or requestRecording. Create
 * and delete requests come in as bus messages filtered by program id. release must be called to
 * unsubscribe from the bus.
 */
package app.recording;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.MintApplication;
import app.config.SessionProvider;
import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.epg.ChannelItem;
import app.epg.EpgWindow;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.fragments.FragmentBuilder;
import app.fragments.NestedNavigationManager;
import app.fragments.RootNavigationManager;
import app.model.ResultSummary;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingSpec;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;
import app.recording.ui.CreateCancelDialog;
import app.recording.ui.CreateRecordingFragment;
import app.recording.ui.CreateRecordingRequest;
import app.recording.ui.DeleteOptionsFragment;
import app.recording.ui.DeleteRecordingRequest;
import app.recording2.DeleteAction;
import app.recording2.RecordingViewType;
import app.ui.DelayedClickListener;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

/**
 * Helper which handles the business logic of the recording feature of the content.
 */
final class RecordingController extends ContentController {
    /**
     * Root host whose navigation manager shows the delete options bottom sheet for recordings that
     * are not plain one-off ones.
     */
    final RootNavigationManager.RootNavigationHost detailsRouter;
    /**
     * Nested host whose navigation manager opens the create-recording fragment.
     */
    final NestedNavigationManager.NestedNavigationHost briefRouter;
    /**
     * Application instance kept for its event bus, used for subscribing, publishing and
     * unsubscribing.
     */
    final MintApplication appContext;

    /**
     * Current state of the controller.
     */
    RecordingState state = RecordingState.DEFAULT;

    /**
     * Constructs a new instance of {@link RecordingController}. This will start looking up the
     * recordings to find the one of the provided {@code program}.
     *
     * @param view the {@link ContentDetailsView} which will sync its state with this
     *             {@link RecordingController}.
     * @param activity the {@link Activity} that will be used to reference application
     *                 {@link android.content.Context} and other
     *                 {@link android.content.Context}-dependant operations.
     * @param params the {@link ContentParams} of the content.
     * @param detailsRouter router which will show the delete options of the recording.
     * @param briefRouter router which will host the {@link CreateRecordingFragment} in
     *                    case the user interacts with the "create recording" action button.
     */
    RecordingController(ContentDetailsView view, Activity activity, ContentParams params,
            RootNavigationManager.RootNavigationHost detailsRouter,
            NestedNavigationManager.NestedNavigationHost briefRouter) {
        super(view, activity, params);
        this.detailsRouter = detailsRouter;
        this.briefRouter = briefRouter;
        this.appContext = (MintApplication)activity.getApplicationContext();
        // Subscribes before watching entries, so the bus handlers are registered before any
        // recording result is published. The callback fields are already set here because field
        // initialisers run right after the super call.
        this.appContext.eventBus.subscribe(this);
        SessionProvider.getProfile().watchRecordingEntries(optionsFetchCallback, optionsErrorCallback);
    }

    /**
     * Callback that receives the recordings and publishes the one of the current program.
     */
    private final RecordingListener.RecordingsCallback optionsFetchCallback =
            new RecordingListener.RecordingsCallback() {
        @Override
        public final void onRecordings(RecordingItem[] recordings) {
            // Assigns the field directly instead of calling setState, so nothing is redrawn here.
            // The state only takes effect the next time activate or refresh reapplies it.
            state = RecordingState.DEFAULT;
            // Picks the recording whose schedule id matches this program out of the full list.
            RecordingItem recording =
                    RecordingItem.findByScheduleId(recordings, params.program.scheduleId);
            appContext.eventBus.publish(new RecordingFetchedEvent(recording));
        }
    };

    /**
     * Error callback that gets invoked in case the "recording options" could not be fetched.
     */
    private final RecordingListener.AttributeListener optionsErrorCallback =
            new RecordingListener.AttributeListener() {
        @Override
        public final void onRefreshError(ResultSummary summary) {
            // Records the error without redrawing the buttons. A later activate or refresh will
            // run showFetchingError.
            state = RecordingState.RECORDING_FETCHING_ERROR;
            viewInterface.showToast(Toast.LENGTH_SHORT,
                    R.string.pvr_error_message_recording_options_fetching);
        }
    };

    /**
     * Callback that listens for the result of creating a single recording.
     */
    private final RecordingListener.ItemCallback creationCallback =
            new RecordingListener.ItemCallback() {
        @Override
        public final void onItem(RecordingItem recording) {
            // Going through setState shows the fetching indicator at once, if channel and details
            // are present.
            setState(RecordingState.RECORDING_FETCHING);
            viewInterface.showToast(Toast.LENGTH_SHORT,
                    R.string.pvr_success_message_recording_created);
            // The event carries the program id so that other subscribers can ignore creations for
            // other programs.
            appContext.eventBus.publish(new RecordingCreatedEvent(params.program.programId,
                    recording));
        }

        @Override
        public final void onScheduleError(ResultSummary summary) {
            setState(RecordingState.RECORDING_CREATION_ERROR);
            viewInterface.showError(summary.detail,
                    R.string.pvr_error_message_recording_creation);
        }
    };

    private final RecordingListener.DoneCallback2 seriesCreationCallback =
            new RecordingListener.DoneCallback2() {
        @Override
        public void onDone() {
            // Same as single creation, except that no RecordingCreatedEvent is published because
            // this callback gets no recording.
            setState(RecordingState.RECORDING_FETCHING);
            viewInterface.showToast(Toast.LENGTH_SHORT,
                    R.string.pvr_success_message_recording_created);
        }

        @Override
        public void onError(ResultSummary summary) {
            setState(RecordingState.RECORDING_CREATION_ERROR);
            viewInterface.showError(summary.detail,
                    R.string.pvr_error_message_recording_creation);
        }
    };

    /**
     * Callback that handles result of deleting a recording.
     */
    private final RecordingListener.QuotaCallback deletionCallback =
            new RecordingListener.QuotaCallback() {
        @Override
        public final void onDeleted(long recordingId, RecordingStatus[] statuses) {
            // Resets to DEFAULT without a redraw. If the session is null, no toast or event
            // follows.
            state = RecordingState.DEFAULT;
            RecordingItem recording = params.session;
            if (recording == null) {
                return;
            }
            ProgramItem program = params.program;
            // The success text depends on which statuses the deletion covered, as mapped by
            // DeleteAction.fromStatusFilter.
            String message = DeleteAction.fromStatusFilter(statuses)
                    .getSuccessMessage(activity, program, recording);
            viewInterface.showToast(Toast.LENGTH_LONG, message);
            // Uses the recording id reported by the callback, not the id of params.session.
            appContext.eventBus.publish(new RecordingDeletedEvent(program.programId, recordingId));
        }

        @Override
        public final void onDeleteError(long recordingId, ResultSummary summary) {
            setState(RecordingState.RECORDING_DELETION_ERROR);
            viewInterface.showError(summary.detail,
                    R.string.pvr_error_message_recording_deletion);
        }
    };

    /**
     * Publishes a {@link RecordingFetchedEvent} when the recording of the {@link ContentParams} is
     * fetched.
     */
    private final RecordingListener.InfoCallback fetchRecordingCallback =
            new RecordingListener.InfoCallback() {
        @Override
        public final void onItemResult(RecordingItem recording) {
            // Like optionsFetchCallback, this sets the field directly and leaves the redraw to the
            // next activate or refresh.
            state = RecordingState.DEFAULT;
            RecordingFetchedEvent event = new RecordingFetchedEvent(recording);
            appContext.eventBus.publish(event);
        }

        @Override
        public final void onFindError(ResultSummary summary) {
            state = RecordingState.RECORDING_FETCHING_ERROR;
            viewInterface.showToast(Toast.LENGTH_SHORT,
                    R.string.pvr_error_message_recording_options_fetching);
            // Publishes a null recording so that listeners still get an answer after a failed
            // lookup.
            appContext.eventBus.publish(new RecordingFetchedEvent(null));
        }
    };

    private final View.OnClickListener createRecordingClickListener = new DelayedClickListener() {
        @Override
        protected final void onDelayedClick(View v) {
            ProgramInfo details = params.details;
            // Without details there are no recording types to offer, so the click is ignored.
            if (details == null) {
                return;
            }
            ProgramItem program = params.program;
            RecordingType[] recordingTypes = details.recordingTypes;
            FragmentBuilder builder = new CreateRecordingFragment.Builder()
                    .putParcelable("ProgramBrief", program);
            Bundle arguments = builder.arguments;
            int length = recordingTypes.length;
            // The recording types are passed by their ordinals.
            int[] typeOrdinals = new int[length];
            for (int index = 0; index < length; index++) {
                typeOrdinals[index] = recordingTypes[index].ordinal();
            }
            // The receiving fragment must map these ints back with the same RecordingType order,
            // so reordering the enum constants changes their meaning.
            arguments.putIntArray("RecordingTypes", typeOrdinals);
            CreateRecordingFragment fragment = (CreateRecordingFragment) builder.build();
            // The fragment is pushed on the nested stack of briefRouter, not the root one.
            briefRouter.getNestedNavigationManager().navigateTo(fragment);
        }
    };

    private final View.OnClickListener recordingActionClickListener = new DelayedClickListener() {
        @Override
        protected final void onDelayedClick(View v) {
            RecordingItem recording = params.session;
            // The action button is only meaningful for an existing recording, so a click without a
            // session does nothing.
            if (recording == null) {
                return;
            }
            ProgramItem program = params.program;
            // A one-off recording that belongs to no recording set (set id 0) gets a simple
            // confirm dialog for deleting that one recording. Every other recording gets the
            // bottom sheet with delete options.
            if (recording.recordingSetId == 0L && recording.type.isOneOff()) {
                CreateCancelDialog dialog = new CreateCancelDialog(v.getContext());
                dialog.program = program;
                dialog.recording = recording;
                dialog.deleteOption = DeleteAction.SINGLE_RECORDING;
                dialog.messageFactory = RecordingViewType.DETAILS;
                dialog.show();
            } else {
                DeleteOptionsFragment options = new DeleteOptionsFragment.Builder()
                        .withProgramBrief(program)
                        .withRecording(recording)
                        .withMessageFactory(RecordingViewType.DETAILS)
                        .build();
                detailsRouter.getRootNavigationManager().showBottomSheet(options);
            }
        }
    };

    /**
     * @return the correct "cancel recording" or "delete recording" action based on the current
     *         {@link RecordingItem}.
     */
    private DetailAction getRecordingAction() {
        // DELETE_RECORDING is chosen only for a one-off recording already in STATUS_RECORDED. Any
        // other case, including a null session, gives CANCEL_RECORDING.
        RecordingItem recording = params.session;
        DetailAction recordingAction;
        if (recording != null && recording.type.isOneOff() &&
                recording.status == RecordingStatus.STATUS_RECORDED) {
            recordingAction = DetailAction.DELETE_RECORDING;
        } else {
            recordingAction = DetailAction.CANCEL_RECORDING;
        }
        return recordingAction;
    }

    @Override
    final void release() {
        appContext.eventBus.unsubscribe(this);
    }

    final void setState(RecordingState newState) {
        ChannelItem channel = params.channel;
        ProgramInfo details = params.details;
        // Without channel or details the new state is dropped, not stored. A failure callback, for
        // example, then leaves the previous state in place.
        if (channel == null || details == null) {
            return;
        }
        state = newState;
        // The state is stored before handle runs, so a handle that calls setState again, as
        // requestRecording does with RECORDING_FETCHING, wins.
        state.handle(this);
    }

    @Override
    final void activate() {
        // Reapplies the stored state, which also redraws changes that the callbacks made only to
        // the field.
        setState(state);
    }

    @Override
    final void refresh() {
        setState(state);
    }

    final void requestRecording() {
        ProgramInfo details = params.details;
        if (details == null) {
            return;
        }
        RecordingItem recording = params.session;
        // Details report a recording but no session is loaded yet, so the controller looks the
        // recording up by schedule id. The result then arrives through fetchRecordingCallback.
        if (details.hasRecording() && recording == null) {
            setState(RecordingState.RECORDING_FETCHING);
            SessionProvider.getProfile().findRecording(
                    params.program.scheduleId, fetchRecordingCallback);
        } else if (details.hasRecording()) {
            DetailAction action = getRecordingAction();
            viewInterface.addActionButton(action, recordingActionClickListener);
        } else {
            ChannelItem channel = params.channel;
            ProgramItem program = params.program;
            ProgramInfo info = params.details;
            EpgWindow epgWindow = SessionProvider.getSessionConfig().getEpgWindow();
            // Remaining time is in milliseconds. For example, a program on now that ends in 10
            // minutes gives 600000, which is above the 300000 limit, so a recording can be
            // created. With 4 minutes left, 240000 fails this branch unless catch-up is still
            // available.
            long remainingTime = program.getEndTime() - System.currentTimeMillis();
            long catchUpWindow = epgWindow.catchUpWindow;
            // A recording can be created on a subscribed nPVR channel when the program can still be
            // caught up, has not started yet or is on now with more than five minutes left.
            boolean canCreateRecording = false;
            if (channel != null && info != null) {
                canCreateRecording = channel.subscribed && !info.restricted && channel.networkPvr &&
                        info.recordingTypes.length > 0 &&
                        (program.isCatchUpAvailable(catchUpWindow) ||
                                (!program.hasEnded() && !program.isOnNow()) ||
                                (program.isOnNow() && remainingTime > 5L * 60L * 1000L));
            }
            if (canCreateRecording) {
                viewInterface.addActionButton(DetailAction.CREATE_RECORDING,
                        createRecordingClickListener);
            } else {
                // The create button is removed when creation is not allowed, so a stale button
                // from an earlier refresh does not stay.
                viewInterface.removeActionButton(DetailAction.CREATE_RECORDING);
            }
        }
    }

    final void showFetching() {
        // The fetching button is shown without a click listener.
        viewInterface.showActionButton(DetailAction.FETCHING_RECORDING);
    }

    final void showFetchingError() {
        // Only removes the fetching indicator. No retry button is offered.
        viewInterface.removeActionButton(DetailAction.FETCHING_RECORDING);
    }

    final void showCreating() {
        viewInterface.showActionButton(DetailAction.CREATING_RECORDING);
    }

    @Handler
    public final void handleMessage(CreateRecordingRequest message) {
        // Every subscribed controller receives every request on the shared bus, so requests for
        // other programs are ignored.
        if (message.program.programId != params.program.programId) {
            return;
        }
        RecordingType type = message.recordingType;
        RecordingSpec.RecordingSpecBuilder specBuilder = new RecordingSpec.RecordingSpecBuilder();
        specBuilder.keyword = message.keyword;
        specBuilder.newEpisodesOnly = message.newEpisodesOnly;
        // The spec takes its quota policy from the retention type of the chosen retention option
        // and its recording type from the type key.
        specBuilder.quotaPolicy = message.retentionOption.retentionType;
        specBuilder.maxEpisodes = message.limit;
        specBuilder.recordingType = type.key;
        specBuilder.endOffset = message.durationMillis;
        RecordingSpec spec = new RecordingSpec(specBuilder);
        // Single recordings go through scheduleRecording. Series and keyword recordings go through
        // scheduleRecordingSet with the schedule id.
        if (type == RecordingType.SINGLE) {
            SessionProvider.getProfile().scheduleRecording(params.program.scheduleId, type, spec,
                    creationCallback);
        } else if (type == RecordingType.SERIES || type == RecordingType.KEYWORD) {
            SessionProvider.getProfile().scheduleRecordingSet(
                    params.program.scheduleId, spec, seriesCreationCallback);
        }
        // Switches to the creating indicator once the request has been issued. A creation callback
        // later moves it on to fetching or to the error state.
        setState(RecordingState.RECORDING_CREATION);
    }

    @Handler
    public final void handleMessage(DeleteRecordingRequest message) {
        if (message.program.programId != params.program.programId) {
            return;
        }
        RecordingItem recording = message.recording;
        // The message's delete option decides what gets deleted. It uses the recording carried by
        // the message rather than params.session.
        message.deleteOption.execute(recording, deletionCallback);
        // Shows the deleting or cancelling indicator until deletionCallback reports back.
        setState(RecordingState.RECORDING_DELETION);
    }

    final void showCreationError() {
        // Adds the create button again so the user can retry after a failed creation.
        viewInterface.addActionButton(DetailAction.CREATE_RECORDING, createRecordingClickListener);
    }

    final void showDeleting() {
        RecordingItem recording = params.session;
        DetailAction recordingAction;
        // Uses the same condition as getRecordingAction, so the progress label, deleting or
        // cancelling, matches the button that was pressed.
        if(recording != null && recording.type.isOneOff() &&
                recording.status == RecordingStatus.STATUS_RECORDED) {
            recordingAction = DetailAction.DELETING_RECORDING;
        } else {
            recordingAction = DetailAction.CANCELLING_RECORDING;
        }
        viewInterface.showActionButton(recordingAction);
    }

    final void showDeletionError() {
        // Restores the cancel or delete button so the user can try the deletion again.
        DetailAction action = getRecordingAction();
        viewInterface.addActionButton(action, recordingActionClickListener);
    }

    /**
     * State enum which defines the various states of handling the logic for
     * the "recording" functionality.
     * <p>
     * This enum implements the State Pattern.
     */
    private enum RecordingState {
        /**
         * DEFAULT re-evaluates which recording button applies and may move straight on to
         * RECORDING_FETCHING.
         */
        DEFAULT {
            @Override
            public final void handle(RecordingController state) {
                state.requestRecording();
            }
        },
        RECORDING_FETCHING {
            @Override
            public final void handle(RecordingController state) {
                state.showFetching();
            }
        },
        RECORDING_FETCHING_ERROR {
            @Override
            public final void handle(RecordingController state) {
                state.showFetchingError();
            }
        },
        RECORDING_CREATION {
            @Override
            public final void handle(RecordingController state) {
                state.showCreating();
            }
        },
        RECORDING_CREATION_ERROR {
            @Override
            public final void handle(RecordingController state) {
                state.showCreationError();
            }
        },
        RECORDING_DELETION{
            @Override
            public final void handle(RecordingController state) {
                state.showDeleting();
            }
        },
        RECORDING_DELETION_ERROR {
            @Override
            public final void handle(RecordingController state) {
                state.showDeletionError();
            }
        };
        /**
         * Each constant maps to exactly one controller method. The parameter is the controller
         * itself, not a state.
         */
        public abstract void handle(RecordingController state);
    }

}
