/*
 * Immutable event carrying what submitCreate collected for a new recording; it is published on the
 * event bus. A null wrapper field means "not set". newEpisodesOnly is null when the rule has no
 * episode filter, limit is null without a keep-last count, durationMillis is null without a picked
 * duration, and keyword is null when the rule has no keyword field.
 */
package app.recording.ui;

import app.config.Event2;
import app.config2.RetentionPolicy;
import app.epg.ProgramItem;
import app.pvr.model.RecordingType;

/**
 * Recording creation request
 */
public final class CreateRecordingRequest extends Event2 {

    public final ProgramItem program;

    public final RecordingType recordingType;

    public final String keyword;

    public final RetentionPolicy retentionOption;

    public final Boolean newEpisodesOnly;

    public final Integer limit;

    public final Long durationMillis;

    public CreateRecordingRequest(
            final ProgramItem program,
            final RecordingType recordingType,
            final String keyword,
            final RetentionPolicy retentionOption,
            final Boolean newEpisodesOnly,
            final Integer limit,
            final Long durationMillis) {
        this.program = program;
        this.recordingType = recordingType;
        this.keyword = keyword;
        this.retentionOption = retentionOption;
        this.newEpisodesOnly = newEpisodesOnly;
        this.limit = limit;
        this.durationMillis = durationMillis;
    }
}
