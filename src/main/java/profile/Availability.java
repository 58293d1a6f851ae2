package profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.profile.ServiceAvailability;

import app.model.NameValuePair;
import app.util.ParcelUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes the availability of something and the action to take if it is unavailable.
 */
public final class Availability implements Parcelable {
  public static final Parcelable.Creator<Availability> CREATOR =
      new Parcelable.Creator<Availability>() {
        @Override
        public Availability createFromParcel(Parcel source) {
          return new Availability(source);
        }

        @Override
        public Availability[] newArray(int size) {
          return new Availability[size];
        }
      };

  /** Describes what to do if the service is unavailable. */
  private final MenuAction action;

  /** The text associated with the action. */
  public final String text;

  /** The set of Name-Value pairs that describe the availability */
  private final Map<String, NameValuePair> attributes;

  /**
   * Reads action, text and attributes in the same order that writeToParcel writes them. Changing
   * one order requires changing the other.
   */
  private Availability(Parcel source) {
    this.action = ParcelUtils.readEnum(source, MenuAction.class);
    this.text = source.readString();
    this.attributes = NameValuePair.fromArray(source.createTypedArray(NameValuePair.CREATOR));
  }

  public Availability(MenuAction action) {
    // When no text is given, it is the empty string.
    this(action, "");
  }

  public Availability(MenuAction action, String text) {
    this.action = action;
    this.text = text;
    this.attributes = new HashMap<String, NameValuePair>();
  }

  public Availability(ServiceAvailability availability) {
    // The action comes from actionFor, so an unavailable service never ends up with SHOW.
    this(availability, actionFor(availability));
  }

  public Availability(ServiceAvailability availability, MenuAction action) {
    this.action = action;
    // Attributes must be assigned before text, because getAttributeValue reads this map. The text
    // is the "text" action parameter, or empty when there is none.
    this.attributes = NameValuePair.fromAttributeMap(availability.getActionParameters());
    this.text = getAttributeValue("text", "");
  }

  /** An unavailable service whose action would be SHOW is hidden instead. */
  private static MenuAction actionFor(ServiceAvailability availability) {
    MenuAction action = MenuAction.fromMenuCommand(availability.getAction());
    // Unknown commands also map to SHOW, so an unavailable service with an unknown command becomes
    // HIDE. An unavailable "ShowMessage" stays MARKETING_MESSAGE.
    return !availability.isServiceAvailable() && action == MenuAction.SHOW ? MenuAction.HIDE : action;
  }

  /**
   * Helper method to get the value of a given named attribute in this instance.
   *
   * @param name - the name of the attribute whose value is being sought
   * @param defaultValue - the value to return in case the named attribute doesn't exists
   * @return the value of the named attribute
   */
  public String getAttributeValue(String name, String defaultValue) {
    NameValuePair nvp = this.attributes.get(name);
    return (nvp == null) ? defaultValue : nvp.value;
  }

  /** @return true if show action, false otherwise */
  public boolean isShow() {
    // Only SHOW counts; HIDE and MARKETING_MESSAGE both return false.
    return (this.action == MenuAction.SHOW);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(super.toString());
    builder.append("Action: ").append(action);
    builder.append(text);
    for (NameValuePair nvp : this.attributes.values()) {
      builder.append("\n    Attribute Name: ").append(nvp.name);
      builder.append(" Value: ").append(nvp.value);
    }
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelUtils.writeEnum(dest, this.action);
    dest.writeString(this.text);
    dest.writeTypedArray(NameValuePair.toArray(this.attributes), flags);
  }
}
