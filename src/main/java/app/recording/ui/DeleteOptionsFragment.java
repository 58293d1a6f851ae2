/*
 * Bottom sheet that lets the user pick how to delete or cancel a recording, then publishes the
 * resulting event. extractParams reads the arguments set through its Builder. onViewCreated titles
 * the sheet by recording type, wires the buttons and fills the list with DeleteOptionAdapter.
 * Confirm reads the list's checked item and passes it to submitDelete. submitDelete has
 * messageFactory build the event from the program, recording, nested ids and action, publishes it
 * and dismisses the sheet.
 */
package app.recording.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.config.Event2;
import app.epg.ProgramItem;
import app.fragments.BottomSheetFragment;
import app.fragments.FragmentBuilder;
import app.pvr.model.RecordingItem;
import app.recording2.DeleteAction;
import app.recording2.RecordingViewType;
import app.util.ParcelUtils;

import com.alvavia.android.flowpanama.R;

/**
 * Recording deletion option dialog
 */
public class DeleteOptionsFragment extends BottomSheetFragment<DeleteOptionsView> {

    private ProgramItem programBrief;

    private RecordingItem recording;

    /**
     * Ids passed on to the event; null when the argument was not set, since getLongArray returns
     * null for a missing key.
     */
    private long[] nestedRecordingIds;

    /**
     * Builds the event in submitDelete.
     */
    private RecordingViewType messageFactory;

    /**
     * Last clicked row. It is 0 until a row is clicked, so the first row is clicked again when the
     * view is built.
     */
    private int selectedPosition;

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public final void onItemClick(
                final AdapterView<?> parent,
                final View view,
                final int position,
                final long id) {
            // Only remembers the position; on confirm the action is read from the list's checked
            // item.
            DeleteOptionsFragment.this.selectedPosition = position;
        }
    };

    private final View.OnClickListener cancelListener = new View.OnClickListener() {

        @Override
        public final void onClick(final View v) {
            dismiss();
        }
    };

    private final View.OnClickListener confirmListener = new View.OnClickListener() {

        @Override
        public final void onClick(final View v) {
            // A missing view or no checked row leaves action null, and submitDelete still runs
            // with it.
            final View rootView = DeleteOptionsFragment.this.view.view;
            DeleteAction action = null;
            if (rootView != null) {
                final ListView optionList = (ListView) rootView.findViewById(R.id.OptionList);
                final int checkedPosition = optionList.getCheckedItemPosition();
                if (checkedPosition != -1) {
                    action = (DeleteAction) optionList.getAdapter().getItem(checkedPosition);
                }
            }
            submitDelete(action);
        }
    };

    public DeleteOptionsFragment() {
        super(DeleteOptionsView.class);
    }

    @Override
    public final void onStartDialog() {
        // Reports the deletion options page view when the sheet starts.
        AnalyticsTracker.getInstance().sendPageview(Screen.RECORDING_DELETION_OPTIONS);
    }

    @Override
    protected final void extractParams(final Bundle params) {
        super.extractParams(params);
        this.programBrief = params.getParcelable("ProgramBrief");
        this.recording = params.getParcelable("Recording");
        this.nestedRecordingIds = params.getLongArray("NestedRecordingIDs");
        this.messageFactory = ParcelUtils.getEnumFromBundle(params, "DeleteMessageFactory", RecordingViewType.class);
    }

    /**
     * Builds the event through messageFactory, publishes it and dismisses the sheet; extractParams
     * must have run first.
     */
    final void submitDelete(
            final DeleteAction action) {
        final Event2 event = this.messageFactory.create(this.programBrief, this.recording, this.nestedRecordingIds, action);
        this.application.eventBus.publish(event);
        dismiss();
    }

    @Override
    public void onViewCreated(
            final View view, final Bundle state) {
        super.onViewCreated(view, state);
        final int headerId;
        // One-off recordings get a delete title, and all other recordings get a cancel title.
        if (this.recording.type.isOneOff()) {
            headerId = R.string.pvr_deletion_title_delete;
        } else {
            headerId = R.string.pvr_deletion_title_cancel;
        }
        this.view.setTitle(headerId);
        ((AdapterView<?>) this.view.view.findViewById(R.id.OptionList)).setOnItemClickListener(this.itemClickListener);

        final View cancelRootView = this.view.view;
        if (cancelRootView != null) {
            final TextView cancelButton = (TextView) cancelRootView.findViewById(R.id.CancelButton);
            cancelButton.setOnClickListener(this.cancelListener);
            cancelButton.setText(R.string.button_cancel);
        }

        final View confirmRootView = this.view.view;
        if (confirmRootView != null) {
            final TextView confirmButton = (TextView) confirmRootView.findViewById(R.id.ConfirmButton);
            confirmButton.setOnClickListener(this.confirmListener);
            // In this method confirm is enabled even before a row is checked.
            confirmButton.setEnabled(true);
            confirmButton.setText(R.string.button_confirm);
        }

        final View listRootView = this.view.view;
        // Copied into a local so the posted Runnable clicks the position held when the view was
        // built.
        final int selectedPosition = this.selectedPosition;
        if (listRootView != null) {
            final AdapterView optionList = (AdapterView) listRootView.findViewById(R.id.OptionList);
            final DeleteOptionAdapter adapter = new DeleteOptionAdapter(this.recording);
            optionList.setAdapter(adapter);
            // The click is only posted when the recording has at least one available action.
            if (adapter.getCount() != 0) {
                // restore the previously selected option once the list is laid out
                optionList.post(new Runnable() {

                    @Override
                    public final void run() {
                        // performItemClick with a null view runs the list's own click handling.
                        // That checks the row and calls itemClickListener, which stores the same
                        // position again.
                        optionList.performItemClick(null, selectedPosition, 0L);
                    }
                });
            }
        }
    }

    /**
     * Recording deletion options fragment builder
     */
    public final static class Builder extends FragmentBuilder<DeleteOptionsFragment> {

        /**
         * Collects the arguments that extractParams reads; each with method returns this for
         * chaining.
         */
        public Builder() {
            super(DeleteOptionsFragment.class);
        }

        public final Builder withMessageFactory(
                final RecordingViewType factory) {
            // Stored under DeleteMessageFactory and read back with ParcelUtils.getEnumFromBundle.
            putEnum("DeleteMessageFactory", factory);
            return this;
        }

        public final Builder withRecording(
                final RecordingItem recording) {
            putParcelable("Recording", recording);
            return this;
        }

        public final Builder withProgramBrief(
                final ProgramItem program) {
            putParcelable("ProgramBrief", program);
            return this;
        }

        public final Builder withNestedRecordingIds(
                final long[] ids) {
            putLongArray("NestedRecordingIDs", ids);
            return this;
        }
    }
}
