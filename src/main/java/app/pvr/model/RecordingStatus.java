/*
 * Maps status labels from native recordings to recording states and tells whether a state counts
 * as active. Each constant overrides isActive, and only recorded and in-progress recordings are
 * active.
 */
package app.pvr.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum RecordingStatus {
    STATUS_NONE("") {
        @Override
        public final boolean isActive() {
            return false;
        }
    },
    STATUS_SCHEDULED("scheduled") {
        @Override
        public final boolean isActive() {
            return false;
        }
    },
    STATUS_RECORDED("complete") {
        @Override
        public final boolean isActive() {
            return true;
        }
    },
    STATUS_IN_PROGRESS("progress") {
        @Override
        public final boolean isActive() {
            return true;
        }
    },
    STATUS_FAILED("failed") {
        @Override
        public final boolean isActive() {
            return false;
        }
    };
    /**
     * The text that fromLabel matches.
     */
    public final String label;

    public abstract boolean isActive();

    private final static Map<String, RecordingStatus> lookup = new HashMap<String, RecordingStatus>();
    /**
     * Every status except STATUS_NONE, in declaration order, built once in the static block.
     */
    private final static RecordingStatus[] selectable;

    private RecordingStatus(String aLabel) {
        label = aLabel;
    }

    static {
        for (RecordingStatus status : RecordingStatus.values()) {
            lookup.put(status.label, status);
        }
        List<RecordingStatus> items = new ArrayList<RecordingStatus>();
        for (RecordingStatus status : values()) {
            if (status != STATUS_NONE) {
                items.add(status);
            }
        }
        selectable = new RecordingStatus[items.size()];
        items.toArray(selectable);
    }

    /**
     * An unknown or null label maps to STATUS_NONE, the same state used for pending items and
     * folders.
     */
    public static RecordingStatus fromLabel(String aLabel) {
        RecordingStatus status = lookup.get(aLabel);
        return status == null ? STATUS_NONE : status;
    }
}
