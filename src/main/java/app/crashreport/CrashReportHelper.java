package app.crashreport;

/**
 * Helper of the native crash report. LogCollectTask creates one before it reads the stored process
 * map and again before it stores a fresh one; it holds no state of its own.
 */
public final class CrashReportHelper {
}
