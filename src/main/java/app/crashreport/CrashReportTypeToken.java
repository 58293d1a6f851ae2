/*
 * Captures the generic type ArrayList<CrashReport> so that Gson can deserialize the stored crash
 * list.
 */
package app.crashreport;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CrashReportTypeToken extends TypeToken<ArrayList<CrashReport>> {
}
