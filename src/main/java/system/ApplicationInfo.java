package system;

import com.alvavia.mint.console.framework.system.Application;

import app.model.NameValuePair;

import java.util.Map;

/**
 * Class that represents the configuration of an application. It contains its name, domain, public
 * base URL, attributes and system properties.
 */
public final class ApplicationInfo {
  /** The name of the application. */
  public final String name;

  /** The domain part of the application id, or empty if there is none. */
  @SuppressWarnings("unused")
  private final String domain;

  /** The public base URL of the application. */
  public final String publicBaseUrl;

  /** The Name Value Pairs associated with this application. */
  private final Map<String, NameValuePair> attributes;

  /** The system properties of the application, keyed by name. */
  private final Map<String, SystemPropertyData> systemProperties;

  public ApplicationInfo(Application application) {
    // The id must not be null, because indexOf is called on it.
    String id = application.getId();
    // Splits at the first "@". "player@home" gives name "player" and domain "home"; "a@b@c" gives
    // name "a" and domain "b@c".
    int at = id.indexOf("@");
    if (at == -1) {
      // no domain qualifier on id, use id as name, domain is empty
      this.name = id;
      this.domain = "";
    } else {
      // there's a domain qualifier on id, break id into name and domain
      this.name = id.substring(0, at);
      this.domain = id.substring(at + 1);
    }
    this.publicBaseUrl = application.getPublicBaseUrl();
    this.attributes = NameValuePair.fromAttributeMap(application.getAttributes());
    this.systemProperties = SystemPropertyData.fromPropertyMap(application.getSystemProperties());
  }

  /**
   * Get the attribute value associated with the given attribute name
   *
   * @param name - the name that identifies the attribute
   * @return The attribute value associated with the given attribute name
   */
  public String getAttribute(String name) {
    NameValuePair attribute = this.attributes.get(name);
    // Returns null both for a missing attribute and for one whose value is null; callers cannot
    // tell these apart.
    return (attribute == null) ? null : attribute.value;
  }

  /**
   * Helper method to get a systemProperty with a given name.
   *
   * @param name - the name of the systemProperty being sought
   * @return the named systemProperty or null if it doesn't exist
   */
  public SystemPropertyData getSystemProperty(String name) {
    // Returns null when no property has this name.
    return this.systemProperties.get(name);
  }
}
