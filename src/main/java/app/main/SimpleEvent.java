/*
 * Event2 subtype with no fields; its type alone identifies the event.
 */
package app.main;

import app.config.Event2;

public final class SimpleEvent extends Event2 {

}
