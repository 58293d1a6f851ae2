package app.config;

/** Base class of the events published on the application event bus. */
public abstract class Event2 implements AppEvent {
}
