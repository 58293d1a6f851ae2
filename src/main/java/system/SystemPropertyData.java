package system;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.system.SystemProperty;
import com.alvavia.mint.console.framework.system.SystemPropertyMap;

import app.model.NameValuePair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A structure that represents a named system property with its value and child properties.
 */
public final class SystemPropertyData implements Parcelable {
  public static final Parcelable.Creator<SystemPropertyData> CREATOR =
      new Parcelable.Creator<SystemPropertyData>() {
        @Override
        public SystemPropertyData createFromParcel(Parcel source) {
          return new SystemPropertyData(source);
        }

        @Override
        public SystemPropertyData[] newArray(int size) {
          return new SystemPropertyData[size];
        }
      };

  /** A string representing the name of the property. */
  private final String name;

  /** A string representing the property value. */
  public String value;

  /** Any number of name/value pair structures under which the child properties are organized. */
  private final Map<String, NameValuePair> childProperties;

  /**
   * Reads name, value and children in the same order that writeToParcel writes them.
   */
  private SystemPropertyData(Parcel in) {
    this.name = in.readString();
    this.value = in.readString();
    // This must stay in step with NameValuePair.writeMapToParcel in writeToParcel.
    this.childProperties = NameValuePair.fromParcel(in);
  }

  private SystemPropertyData(SystemProperty property) {
    this.name = property.getName();
    // value is not final, so holders can replace it after construction.
    this.value = property.getValue();
    this.childProperties = NameValuePair.fromAttributeMap(property.getChildProperties());
  }

  /**
   * Helper method to construct a map of properties from a system property map
   *
   * @param propertyMap - the system property map to convert
   * @return an associative array of properties keyed by name
   */
  public static Map<String, SystemPropertyData> fromPropertyMap(SystemPropertyMap propertyMap) {
    // Always returns a new map; an empty property map gives an empty map.
    Map<String, SystemPropertyData> properties = new HashMap<String, SystemPropertyData>();

    Iterator<String> propertyNames = propertyMap.iterator();
    while (propertyNames.hasNext()) {
      String propertyName = propertyNames.next();
      SystemProperty property = propertyMap.get(propertyName);
      SystemPropertyData propertyData = new SystemPropertyData(property);
      // The map is keyed by the property's own name, not the iteration key. If two properties
      // share a name, the later one replaces the earlier.
      properties.put(propertyData.name, propertyData);
    }

    return properties;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeString(this.value);
    NameValuePair.writeMapToParcel(dest, flags, this.childProperties);
  }
}
