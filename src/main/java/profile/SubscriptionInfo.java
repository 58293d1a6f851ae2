package profile;

import com.alvavia.mint.console.framework.profile.Subscription;

import app.model.EntityKey;
import app.model.NameValuePair;

import java.util.Map;

/**
 * Contains information about a subscription. It details the features provided by this
 * subscription.
 */
public final class SubscriptionInfo {
  /** The id of the subscription. */
  public final long id;

  /** The string used to identify the type of the subscription. */
  public final String type;

  /** The entity identifier of the subscription. */
  @SuppressWarnings("unused")
  private final EntityKey entityIdentifier;

  /** The subscription's readable name */
  private final String displayName;

  /** The string used to identify the type of this subscription. */
  @SuppressWarnings("unused")
  private final String subscriptionType;

  /** The set of features that this subscription provides. */
  public final ProfileFeature[] features;

  /** Describes the availability of the service and what action to take in relation to it. */
  public final Availability serviceAvailability;

  /** The set of Name-Value pairs that describe this subscription, keyed by name. */
  public final Map<String, NameValuePair> attributes;

  public SubscriptionInfo(Subscription subscription) {
    // Unlike ProfileFeature, there is no default here: a null id throws NullPointerException.
    // longValue keeps just the low 64 bits.
    this.id = subscription.getId().longValue();
    this.type = subscription.getType();
    this.entityIdentifier = new EntityKey(subscription.getEntityIdentifier());
    this.displayName = subscription.getDisplayName();
    // This holds the same value as type.
    this.subscriptionType = subscription.getType();
    // Features keep the order of the subscription's feature vector.
    this.features = ProfileFeature.fromVector(subscription.getFeatures());
    this.serviceAvailability = new Availability(subscription.getServiceAvailability());
    this.attributes = NameValuePair.fromAttributeMap(subscription.getAttributes());
  }

  /**
   * value must not be null, since equals is called on it. Null entries in values never match, and
   * an empty array gives false.
   */
  public static boolean containsValue(String[] values, String value) {
    boolean retval = false;
    for (String s : values) {
      if (value.equals(s)) {
        retval = true;
        break;
      }
    }
    return retval;
  }

  /**
   * Returns the Feature instance having the 'type' attribute matching the input parameter
   *
   * @param type - string containing the type of feature to find
   * @return the Feature instance matching the 'type' key or null if none were found
   */
  public ProfileFeature getFeature(String type) {
    for (ProfileFeature feature : this.features) {
      // Returns the first match in feature order. A feature whose type is null throws
      // NullPointerException here.
      if (feature.type.equals(type)) {
        return feature;
      }
    }
    return null;
  }

  /**
   * Returns the Feature instance whose 'type' attribute matches any of those in the input
   * parameter.
   *
   * @param typeArray an array with the types of features to look for
   * @return the Feature instance having it's 'type' key matching one of the types in the input
   *     array, or null if none were found
   */
  public ProfileFeature findFeatureByTypes(String[] typeArray) {
    for (ProfileFeature feature : this.features) {
      // Returns the first match in this subscription's feature order, not in typeArray order. For
      // example, with features [B, A] and typeArray [A, B], the result is B.
      if (containsValue(typeArray, feature.type)) {
        return feature;
      }
    }
    return null;
  }

  /**
   * Get the attribute value associated with the given attribute name
   *
   * @param name - the name being used for the lookup
   * @return The Name-Value Pair structure associated with the given attribute name
   */
  public NameValuePair getAttribute(String name) {
    // Returns null when no attribute has this name.
    return this.attributes.get(name);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(super.toString());
    builder.append(" ID: ").append(this.id);
    builder.append(", Type: ").append(this.type);
    builder.append(", Name:").append(this.displayName);
    builder.append(", Service Availability: ").append(this.serviceAvailability);
    // The header is printed only when there is at least one feature.
    if (this.features.length > 0) {
      builder.append("\nFeature List:\n");
    }
    for (ProfileFeature feature : this.features) {
      builder.append(feature).append("\n");
    }
    return builder.toString();
  }
}
