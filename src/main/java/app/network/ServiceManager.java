package app.network;

import android.content.Context;
import app.model.ResultSummary;
import app.settings.CategorizedItem;
import system.ApplicationInfo;

public interface ServiceManager {
    ApplicationInfo getService(String name);
    String getServiceHost();
    String getServiceName();
    ResultSummary getServiceError();
    /**
     * The boolean controls whether the returned list is sorted.
     */
    CategorizedItem[] getServiceList(boolean sort);
    CategorizedItem[] getServiceDevices();
    CategorizedItem[] getServiceSources();
    /**
     * Running checks, enabling and starting all need a Context.
     */
    boolean isServiceRunning(Context context);
    void setServiceEnabled(Context context, boolean enabled);
    void startServices(Context context);
}
