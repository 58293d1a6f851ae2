// Stand-in for the native middleware: shadow of ConsoleFramework's natives (initialisation of the middleware for this device).
package mintstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

/**
 * initialize records who this device is (the data file's runtime of this phone takes the GUID the
 * device reports; an unknown phone is added to the devices) and marks the middleware initialised;
 * a second initialize only answers true again. Named by class name, so it
 * compiles while the base package is out of the build.
 */
@Implements(className = "com.alvavia.mint.console.framework.base.ConsoleFramework")
public class ShadowConsoleFramework {
  private static volatile boolean metrics;

  @Implementation
  public static boolean initialize(String dirFiles, String componentsVersion, String androidBuildVersion, String serviceBuildVersion,
      String copCode, String copSubCode, String environment, String operator, String deviceModel, String consolUserId,
      String consolUserPwd, String consolUserAgent, String drmDeviceId, String logTag, String baseUrl, Map<String, String> appSpecificParameters) {
    Account a = Service.account();
    synchronized (a) {
      if (!a.initialized && consolUserId != null && !consolUserId.isEmpty()) {
        String guid = consolUserId;
        Entity self = null;
        Entity seeded = null;
        for (Entity r : a.runtimes) {
          if (r.str("guid").equalsIgnoreCase(guid)) {
            self = r;
          }
          if (r.str("guid").equalsIgnoreCase(a.runtimeGuid == null ? "" : a.runtimeGuid)) {
            seeded = r;
          }
        }
        if (self == null && seeded != null) {
          // the data file's entry for this phone takes the GUID the device reports
          seeded.with("guid", guid).with("userAgent", consolUserAgent == null ? "" : consolUserAgent);
        } else if (self == null) {
          Entity device = a.data.get("device") instanceof Entity ? (Entity) a.data.get("device") : new Entity("device");
          a.runtimes.add(new Entity("runtime").with("id", a.newId()).with("guid", guid)
              .with("displayName", device.has("displayName") ? device.str("displayName") : deviceModel)
              .with("deviceType", "com.alvavia.mint.runtime.deviceType.smartphone.Android").with("platformType", "Android").with("status", "activated")
              .with("type", "com.alvavia.mint.runtime.MobileRuntime").with("userAgent", consolUserAgent == null ? "" : consolUserAgent)
              .with("version", copCode == null ? "" : copCode).with("customer", a.data.str("accountId"))
              .with("attributes", new Values.Dict()));
        }
        a.runtimeGuid = guid;
      }
      a.initialized = true;
      return true;
    }
  }

  @Implementation
  public static void uninitialize() {
    Account a = Service.account();
    synchronized (a) {
      a.initialized = false;
      a.current = null;
    }
  }

  @Implementation
  public static void setLogLevel(String module, int level) {
  }

  /** Crashes on purpose (a test switch of the app): the error ends the calling thread. */
  @Implementation
  public static void crash() {
    throw new IllegalStateException("ConsoleFramework.crash()");
  }

  @Implementation
  public static boolean enablePerformanceMetricsCollection(boolean enabled) {
    metrics = enabled;
    return true;
  }
}
