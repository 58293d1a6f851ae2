/*
 * Declares a final Event2 subtype with no fields of its own.
 */
package app.model3;

import app.config.Event2;

public final class ChannelGuide extends Event2 {}
