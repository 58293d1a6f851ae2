package profile;

import com.alvavia.mint.console.framework.profile.Feature;
import com.alvavia.mint.console.framework.profile.FeatureVector;

import app.model.EntityKey;
import app.model.NameValuePair;

import java.math.BigInteger;
import java.util.Map;

/**
 * Contains information about a particular feature of a subscription.
 */
public final class ProfileFeature {
  /** The id of the feature, or 0 if none was given. */
  public final long id;

  /** The string used to identify the type of the feature. */
  public final String type;

  /** The entity identifier of the feature. */
  @SuppressWarnings("unused")
  private final EntityKey entityIdentifier;

  /** Describes the availability of the service and what action to take in relation to it. */
  public final Availability serviceAvailability;

  /** The set of Name-Value pairs that describe this feature, keyed by name. */
  private final Map<String, NameValuePair> attributes;

  private ProfileFeature(Feature feature) {
    BigInteger bigId = feature.getId();
    // A missing id becomes 0, so any two features without an id are equal, because equals compares
    // only id. BigInteger.longValue keeps just the low 64 bits.
    this.id = (bigId == null) ? 0 : bigId.longValue();
    this.type = feature.getType();
    this.entityIdentifier = new EntityKey(feature.getEntityIdentifier());
    this.serviceAvailability = new Availability(feature.getServiceAvailability());
    this.attributes = NameValuePair.fromAttributeMap(feature.getAttributes());
  }

  /**
   * Helper method to create an array of ProfileFeature object from a FeatureVector object.
   *
   * @param featureVector - FeatureVector object to convert
   * @return an array of ProfileFeature objects
   */
  public static ProfileFeature[] fromVector(FeatureVector featureVector) {
    // Element i of the array comes from element i of the vector, so the vector's order is kept.
    ProfileFeature[] featureArray = new ProfileFeature[(int) featureVector.size()];
    for (int i = 0; i < featureArray.length; i++) {
      Feature feature = featureVector.get(i);
      featureArray[i] = new ProfileFeature(feature);
    }
    return featureArray;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ProfileFeature)) {
      return false;
    }

    ProfileFeature other = (ProfileFeature) object;
    // Equality is by id alone; type, availability and attributes are ignored.
    return (this.id == other.id);
  }

  @Override
  public int hashCode() {
    // Folds the high and low 32 bits of id, matching Long.hashCode, so equal ids always give equal
    // hashes.
    return (int) (id ^ (id >>> 32));
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(super.toString());
    builder.append(" ID: ").append(this.id);
    builder.append(", Type: ").append(this.type);
    builder.append(", ServiceAvailability ").append(this.serviceAvailability);
    // The header is printed only when there is at least one attribute.
    if (this.attributes.size() > 0) {
      builder.append("\nAttributes:\n");
    }
    for (NameValuePair attribute : this.attributes.values()) {
      builder.append(attribute).append("\n");
    }
    return builder.toString();
  }
}
