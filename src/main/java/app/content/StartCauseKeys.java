/*
 * Holds the key string under which a start cause is stored.
 */
package app.content;

public final class StartCauseKeys {

	public static String START_CAUSE_KEY = "StartCause";
}
