package app.config;

/** Initialization listener.  Receives callbacks from the application
    initialization process. */
public interface InitListener {
    /** Invoked when the initialization operation is complete. */
    void onInitFinished(InitStatus initStatus);
}
