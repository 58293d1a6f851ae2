/*
 * Caches the platform's application list by name and builds lookups and settings items from it,
 * along with the switch for performance logging. getServiceError refreshes the applications map
 * from MintSystem; getService and getImageScalerHost read it, trying the plain name before a
 * country-specific one. Performance logging state lives in one SharedPreferences flag.
 * setPerformanceLoggingEnabled writes that flag, initPerformanceLogging and
 * isPerformanceLoggingEnabled read it, and its value is mirrored into ConsoleFramework's metrics
 * collection.
 */
package app.assets;

import android.content.Context;

import com.alvavia.mint.console.framework.base.ConsoleFramework;
import com.alvavia.mint.console.framework.system.ApplicationList;
import com.alvavia.mint.console.framework.system.MintSystem;

import app.analytics.ServiceOperation;
import app.logging.AppLog;
import app.logging.PerfLogger;
import app.model.NameValuePair;
import app.model.ResultSummary;
import app.network.ServiceManager;
import app.settings.BoolSetting;
import app.settings.ButtonSetting;
import app.settings.CategorizedItem;
import app.settings.StaticTextSetting;
import app.settings2.SettingName;
import app.user.UserProfile;
import system.ApplicationInfo;
import system.KpiEventHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import services.SessionManager2;

public final class SystemSettings extends ServiceModule implements ServiceManager
{
	private static final SystemSettings instance = new SystemSettings();
    
	/**
	 * A concurrent map, so lookups can run while getServiceError clears and refills it. Between
	 * those two steps a lookup can find nothing.
	 */
	private Map<String, ApplicationInfo> applications = new ConcurrentHashMap<String, ApplicationInfo>();
    private KpiEventHandler kpiHandler;
    
	public static SystemSettings getInstance()
	{
		return instance;
	}
    
	@Override
	public final ApplicationInfo getService(String name)
	{
		ApplicationInfo info = applications.get(name);
        
		// Falls back to the country-suffixed name, so a request for "x" from a user with country
		// code FR also matches "x.fr".
		return info != null ? info : applications.get(name + SystemSettings.getUserSuffix(SessionManager2.getInstance().getSessionUser()));
	}
	
	@Override
	protected void onAttach(Context context)
	{
	}
	@Override
	public void setPerformanceLoggingEnabled(Context context, boolean enabled)
	{
		// isPerformanceLoggingEnabled reads this same key, defaulting to false. apply() writes
		// asynchronously.
		context.getSharedPreferences("LogPerformanceSharedPrefs", Context.MODE_PRIVATE)
			.edit().putBoolean("CollectPerformanceInfo", enabled).apply();
		
		if (enabled)
		{
			PerfLogger.getInstance().openAppender();
		}
		else
		{
			// Disabling closes the log file appender. An IOException is only logged and does not
			// stop the framework switch below.
			PerfLogger perfLogger = PerfLogger.getInstance();
			
			try
			{
				perfLogger.fileAppender.close();
			}
			catch (IOException e)
			{
				AppLog.logException(e);
			}
		}
        
        // Runs in both branches, so the framework's collection always matches the flag just
        // stored.
        ConsoleFramework.enablePerformanceMetricsCollection(enabled);
	}
    
	@Override
	public CategorizedItem[] getPerformanceSettings(boolean enabled)
	{
		return new CategorizedItem[]
		{
			new BoolSetting("Troubleshooting", SettingName.settingNamePerformanceLogEnabled, enabled),
			new ButtonSetting("Troubleshooting", SettingName.settingNamePerformanceSendData, !enabled)
		};
	}
    
	@Override
	protected void onDetach()
	{
	}
    
	@Override
	public void initPerformanceLogging(Context context)
	{
        // Applies the stored flag at start-up, so a choice saved in an earlier run takes effect
        // before any toggle.
        ConsoleFramework.enablePerformanceMetricsCollection(isPerformanceLoggingEnabled(context));
        
        kpiHandler = new KpiEventHandler();
        
        MessageBridge metrics = MessageBridge.getInstance();
        
        // The KPI handler is kept in a field and registered with the MessageBridge singleton.
        metrics.registerMapper(kpiHandler);
        // Old performance logs are trimmed on every initialisation, whether or not logging is
        // enabled.
        PerfLogger.getInstance().trimOldLogs();
	}
    
	@Override
	public final ResultSummary getServiceError()
	{
		ApplicationList applicationList = new ApplicationList();
		ResultSummary summary = ResultReporter.wrapAndReport(MintSystem.getApplications(applicationList), ServiceOperation.CORE_GET_APPLICATIONS);
		// Cleared before the success check, so a failed call leaves the map empty rather than
		// stale.
		applications.clear();
        
		if (!summary.isSuccess())
		{
			return summary;
		}
		else
		{
			int vectorSize = (int)applicationList.size();
			List<ApplicationInfo> infoList = new ArrayList<ApplicationInfo>(vectorSize);
            
			for (int i = 0; i < vectorSize; ++i)
			{
				ApplicationInfo info = new ApplicationInfo(applicationList.get(i));
                
				infoList.add(info);
			}
            
            // When two applications share a name, the later one in the list overwrites the earlier
            // one.
            for (ApplicationInfo info : infoList)
            {
                applications.put(info.name, info);
            }
            
			return summary;
		}
	}
	
	@Override
	public boolean isPerformanceLoggingEnabled(Context context)
	{
		return context.getSharedPreferences("LogPerformanceSharedPrefs", Context.MODE_PRIVATE).getBoolean("CollectPerformanceInfo", false);
	}
    
	@Override
	public String getWebviewBaseUrl()
	{
		String[] out = new String[1];
        
		// The URL comes back through a one-element out array. Any failure result yields null.
		if (!ResultSummary.isSuccess(MintSystem.getWebviewBaseUrl(out)))
		{
			return null;
		}
		
		return out[0];
	}
    
	@Override
	public String getImageScalerHost()
	{
        String host = null;
        
        ApplicationInfo service = getService("com.alvavia.mint.videos");
        
        if (service != null)
        {
            String scalerKey = "com.alvavia.mint.videos.image.scaler.server";
        	
            // Stays null when the videos application is not in the map; otherwise it is whatever
            // getAttribute returns for the scaler key.
            host = service.getAttribute(scalerKey);
        }
		
		return host;
	}
	@Override
	public CategorizedItem[] getAboutSettings()
	{
		return new CategorizedItem[]
		{
	        new StaticTextSetting("About", SettingName.settingNameAboutVersion, AppInfoManager.getInstance().getVersionName())
		};
	}
	@Override
	public CategorizedItem[] getClearDataSettings()
	{
		return new CategorizedItem[]
		{
	        new ButtonSetting("Clear Data", SettingName.settingNameClearData, false)
		};
	}
	// Builds the ".<country code>" suffix of country-specific application names.
	private static String getUserSuffix(UserProfile user)
	{
		String suffix;
		NameValuePair countryCode = user == null ? null : user.getAttribute("com.alvavia.flowid.user.defaultCountryCode");
		
		if (countryCode != null)
		{
			// toLowerCase uses the root locale, so "DE" becomes ".de". Without a user or
			// attribute, the suffix is empty.
			suffix = "." + countryCode.value.toLowerCase(Locale.ROOT);
		}
		else
		{
			suffix = "";
		}
		
        return suffix;
	}
}
