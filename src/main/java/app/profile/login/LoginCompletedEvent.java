package app.profile.login;

import app.config.Event2;

/**
 * Event indicating that login has completed.
 */
public final class LoginCompletedEvent extends Event2
{};
