package app.network;

import android.content.Context;
import app.model.ResultSummary;
import app.settings.CategorizedItem;
import system.ApplicationInfo;

public interface ServiceManager {
    ApplicationInfo getService(String name);
    String getImageScalerHost();
    String getWebviewBaseUrl();
    ResultSummary getServiceError();
    /**
     * The boolean is the performance log switch's state; the send-data button is enabled only
     * when it is off.
     */
    CategorizedItem[] getPerformanceSettings(boolean enabled);
    CategorizedItem[] getAboutSettings();
    CategorizedItem[] getClearDataSettings();
    /**
     * Reading, setting and initialising performance logging all need a Context.
     */
    boolean isPerformanceLoggingEnabled(Context context);
    void setPerformanceLoggingEnabled(Context context, boolean enabled);
    void initPerformanceLogging(Context context);
}
