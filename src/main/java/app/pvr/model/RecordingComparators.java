package app.pvr.model;

import java.util.Comparator;

/**
 * {@link Recording2} comparator implementations.
 */
public final class RecordingComparators {

    /**
     * Orders {@link Recording2}s by the recording ID for series-like entries and by the recording
     * set ID otherwise. When these values are equal, non series-like entries are ordered after
     * series-like entries.
     */
    public static final Comparator<Recording2> TIME_ORDER = new Comparator<Recording2>() {

        @Override
        public int compare(Recording2 lhs, Recording2 rhs) {
            // Series-like entries are keyed by their own id and other entries by their recording
            // set id, so the two kinds compare on different fields.
            boolean lhsSeries = lhs.recording.type.isSeriesLike();
            boolean rhsSeries = rhs.recording.type.isSeriesLike();

            long lhsTime = (lhsSeries) ? lhs.recording.id : lhs.recording.recordingSetId;
            long rhsTime = (rhsSeries) ? rhs.recording.id : rhs.recording.recordingSetId;

            // Only == and > are used, never subtraction, so keys near the long limits cannot
            // overflow the result.
            if (lhsTime == rhsTime) {
                if (lhsSeries == rhsSeries) {
                    return 0;
                } else if (!lhsSeries) {
                    return 1;
                }
            } else if (lhsTime > rhsTime) {
                return 1;
            }

            // Reached when lhsTime < rhsTime, or when the keys are equal and only lhs is
            // series-like. Example: series id 5 against set id 5 gives -1.
            return -1;
        }

    };

}
