package app.crashreport;

import com.google.gson.reflect.TypeToken;

public final class CrashReportTypeToken extends TypeToken<CrashReport> {
}
