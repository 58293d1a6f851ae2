package app.config;

/** Initialization status.  This returned to listeners when initialization
    operations have completed. */
public enum InitStatus {
    /** The status is unknown or an operation is not in progress. */
    NONE,
    /** The initialization is in progress. */
    PROGRESS,
    /** The initialization completed successfully. */
    SUCCESSFUL,
    /** General failure during initialization. */
    FAIL,
    /** Initialization of the applications failed. */
    APPLICATIONS_INITIALIZATION_FAIL,
    /** The client is out of date. */
    OLD_CLIENT_VERSION,
    /** The device ABI is not supported. */
    INCOMPATIBLE_ABI
}
