package app.config;

import java.util.ArrayList;
import java.util.List;

/** Module initialization state.  Read and written on the main thread,
    except frameworkInitialized, which only initializer tasks touch. */
final class Initializer {
    /** Outcome of the last initialization, PROGRESS while a task runs. */
    InitStatus status = InitStatus.NONE;
    /** Listeners waiting for the running task; told once, then removed. */
    final List<InitListener> listeners = new ArrayList<InitListener>();
    /** Set once the native framework has been initialized, so that a
        retry does not initialize it again. */
    volatile boolean frameworkInitialized;
}
