package app.config;

/** Application event.  The type of everything published on the
    application-scope event bus ({@link BaseApplication#eventBus}). */
public interface AppEvent {
}
