package profile;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds fully qualified feature type names. Every String field declared here is collected into
 * featureNames at class load, so adding a constant adds a name.
 */
public class FeatureClassNames {
  /** Value used to identify the Live TV feature. */
  public static final String DigitalTVFeature =
      "com.alvavia.mint.videos.subscription.LiveTVStreamingFeature";

  /** Video On Demand Feature */
  public static final String VideoOnDemandFeature =
      "com.alvavia.mint.videos.subscription.VideoOnDemandFeature";

  /** Subscription Video On Demand */
  public static final String SubscriptionVideoOnDemandFeature =
      "com.alvavia.mint.videos.subscription.SubscriptionVideoOnDemandFeature";

  /** Pay Per View Feature */
  public static final String PayPerViewFeature =
      "com.alvavia.mint.videos.subscription.PayPerViewFeature";

  /** Network PVR Feature */
  public static final String RemotePVRFeature =
      "com.alvavia.mint.videos.subscription.NetworkPersonalVideoRecorderFeature";

  //	Monitoring Security Features
  public static final String MonitoringCameraFeature =
      "com.alvavia.mint.home.subscription.CameraFeature";
  public static final String MonitoringZoneFeature =
      "com.alvavia.mint.home.subscription.ControlPanelFeature";
  public static final String MonitoringThermostatFeature =
      "com.alvavia.mint.home.subscription.ThermostatFeature";

  /** All feature names declared as String constants in this class, collected by reflection. */
  private static final String[] featureNames;

  static {
    List<String> features = new ArrayList<String>();
    // Declared fields include featureNames, but it is a String[], so the String.class test below
    // skips it.
    Field[] fields = FeatureClassNames.class.getDeclaredFields();

    for (Field field : fields) {
      if (field.getType() == String.class) {
        try {
          // Passing null works because every collected field is static. Java does not fix the
          // order of declared fields, so the array order is not guaranteed.
          features.add((String) field.get(null));
        } catch (IllegalAccessException e) {
          // A field that cannot be read is left out, and the rest are still collected.
          e.printStackTrace();
        }
      }
    }

    featureNames = features.toArray(new String[features.size()]);
  }

  /**
   * @return the featureNames
   */
  public static String[] getFeatureNames() {
    // Returns the shared array itself, so a caller that changes an element changes it for every
    // caller.
    return featureNames;
  }


}
