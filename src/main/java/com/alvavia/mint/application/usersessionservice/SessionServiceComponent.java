package com.alvavia.mint.application.usersessionservice;

/**
 * Base for services that belong to the session of a {@link UserSessionService}.
 */
public abstract class SessionServiceComponent {

    /**
     * The service and binder that created this component; both are fixed for its lifetime.
     */
    protected final UserSessionService service;
    protected final SessionServices binder;

    public SessionServiceComponent(UserSessionService service, SessionServices binder) {
        this.service = service;
        this.binder = binder;
    }
}
