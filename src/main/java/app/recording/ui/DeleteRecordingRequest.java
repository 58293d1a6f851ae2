/*
 * Immutable event naming the program, the recording and the chosen delete action for removing a
 * single recording; the fields are stored exactly as passed.
 */
package app.recording.ui;

import app.config.Event2;
import app.epg.ProgramItem;
import app.pvr.model.RecordingItem;
import app.recording2.DeleteAction;

/**
 * Recording deletion request
 */
public final class DeleteRecordingRequest extends Event2 {

    public final ProgramItem program;

    public final RecordingItem recording;

    public final DeleteAction deleteOption;

    public DeleteRecordingRequest(
            final ProgramItem program,
            final RecordingItem recording,
            final DeleteAction deleteOption) {
        this.program = program;
        this.recording = recording;
        this.deleteOption = deleteOption;
    }
}
