/*
 * Event-bus message carrying no data; LoginActivity finishes itself on receiving it.
 */
package app.profile.login;

import app.config.Event2;

public final class FinishEvent extends Event2 {
}
