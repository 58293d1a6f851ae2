/*
 * Holds a shared, mutable log tag and a log-level enum whose ordinals follow declaration order,
 * from OFF (0) to TRACE (8).
 */
package app.config2;

public final class Log2 {
	public static String logTag;
	
	public enum LogLevel {
		OFF,
		FATAL,
		CRITICAL,
		ERROR,
		WARNING,
		NOTICE,
		INFORMATION,
		DEBUG,
		TRACE;
	}
}
