package app.pvr.state;

/**
 * Current pending state of the state/operation/entries of a {@link app.pvr.model.RecordingItem}.
 */
public enum OperationState {

    /**
     * The recording's state/operation/entries are currently being created.
     */
    CREATING,

    /**
     * The recording's state/operation/entries are currently being deleted.
     */
    DELETING,

    /**
     * The recording's state/operation/entries are currently being moved.
     */
    MOVING,

    /**
     * The recording's state/operation/entries are currently being renamed.
     */
    RENAMING,

    /**
     * The recording's state/operation/entries are currently being cleared.
     */
    CLEARING,

    /**
     * None of the recording's state/operation/entries (if any) are in progress.
     */
    NONE,

}
