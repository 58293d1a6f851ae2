// Stand-in for the native middleware: the account's records as the native objects the proxies read (User, Subscription, Group, Runtime...).
package mintstub;

import java.math.BigInteger;
import java.util.Map;

/**
 * Builds the native objects handed to the app from the {@link Account}'s records: always new
 * entities (copies), named with the fields the proxies' getters read.
 */
public final class Model {
  private Model() {
  }

  /** An AttributeMap (name -> Attribute) from a record's "attributes" (name -> value). */
  public static Values.Dict attributes(Entity record) {
    Values.Dict map = new Values.Dict();
    for (Map.Entry<String, Object> e : record.dict("attributes").entrySet()) {
      map.put(e.getKey(), attribute(e.getKey(), e.getValue() == null ? "" : e.getValue().toString()));
    }
    return map;
  }

  public static Entity attribute(String name, String value) {
    return new Entity("Attribute").with("name", name).with("value", value);
  }

  /** An EntityClass of this name ("user", "group", "account", "runtime", "subscription", "feature"). */
  public static Entity entityClass(String name) {
    return new Entity("EntityClass").with("name", name);
  }

  public static Entity identifier(String className, BigInteger id) {
    return new Entity("EntityIdentifier").with("entityClass", entityClass(className)).with("id", id).with("valid", id.signum() > 0);
  }

  /** A profile User (com.alvavia.mint.console.framework.profile.User). */
  public static Entity user(Account a, Entity u) {
    synchronized (a) {
      Values.Dict roles = new Values.Dict();
      roles.put(u.str("groupId"), u.str("role"));
      return new Entity("User")
          .with("userId", u.big("userId"))
          .with("username", u.str("username"))
          .with("displayName", u.str("displayName"))
          .with("emailAddress", u.str("emailAddress"))
          .with("avatarUrl", u.str("avatarUrl"))
          .with("status", u.has("status") ? u.str("status") : "Active")
          .with("type", u.str("type"))
          .with("switchProfileAuthentication", u.str("switchProfileAuthentication"))
          .with("pin", u.str("pin"))
          .with("roles", roles)
          .with("attributes", attributes(u))
          .with("entityIdentifier", identifier("user", u.big("userId")));
    }
  }

  /** A settings User (com.alvavia.mint.console.framework.settings.User) with its settings. */
  public static Entity settingsUser(Account a, Entity u) {
    synchronized (a) {
      Values.Vec settings = new Values.Vec();
      for (Entity t : a.settingsOf(u)) {
        settings.add(setting(a, u, t));
      }
      return new Entity("User")
          .with("userId", u.big("userId"))
          .with("userName", u.str("username"))
          .with("name", u.str("displayName"))
          .with("email", u.str("emailAddress"))
          .with("avatarUrl", u.str("avatarUrl"))
          .with("type", u.str("type"))
          .with("role", u.str("role"))
          .with("switchProfileAuthentication", u.str("switchProfileAuthentication"))
          .with("pin", u.str("pin"))
          .with("attributes", attributes(u))
          .with("settings", settings);
    }
  }

  /** A UserSetting of a user from its template. */
  public static Entity setting(Account a, Entity u, Entity t) {
    Values.Vec values = new Values.Vec();
    for (Object v : t.vec("availableValues")) {
      values.add(String.valueOf(v));
    }
    boolean readOnly = t.bool("readOnly")
        || (a.current != null && !Account.isAdmin(a.current) && !a.current.big("userId").equals(u.big("userId")));
    return new Entity("UserSetting")
        .with("category", t.str("category"))
        .with("displayName", t.str("displayName"))
        .with("currentValue", a.settingValue(u, t))
        .with("availableValues", values)
        .with("valueRange", valueRange(t.str("valueRange")))
        .with("updateToken", a.tokenOf(u, t))
        .with("readOnly", readOnly);
  }

  /** The number of a ValueRange constant by name (its declaration index). */
  public static int valueRange(String name) {
    for (com.alvavia.mint.console.framework.settings.ValueRange r : com.alvavia.mint.console.framework.settings.ValueRange.values()) {
      if (r.name().equals(name)) {
        return r.swigValue();
      }
    }
    return 0;
  }

  public static Entity availability(Entity record) {
    Object o = record.get("serviceAvailability");
    Entity s = o instanceof Entity ? (Entity) o : new Entity("serviceAvailability");
    Values.Dict params = new Values.Dict();
    for (Map.Entry<String, Object> e : s.dict("actionParameters").entrySet()) {
      params.put(e.getKey(), attribute(e.getKey(), String.valueOf(e.getValue())));
    }
    return new Entity("ServiceAvailability")
        .with("serviceAvailable", s.bool("serviceAvailable"))
        .with("action", s.str("action"))
        .with("actionParameters", params);
  }

  public static Entity feature(Entity f) {
    return new Entity("Feature")
        .with("id", f.big("id"))
        .with("status", f.str("status"))
        .with("type", f.str("type"))
        .with("attributes", attributes(f))
        .with("serviceAvailability", availability(f))
        .with("entityIdentifier", identifier("feature", f.big("id")));
  }

  public static Entity subscription(Entity s) {
    Values.Vec features = new Values.Vec();
    for (Object f : s.vec("features")) {
      features.add(feature((Entity) f));
    }
    return new Entity("Subscription")
        .with("id", s.big("id"))
        .with("displayName", s.str("displayName"))
        .with("status", s.str("status"))
        .with("type", s.str("type"))
        .with("attributes", attributes(s))
        .with("features", features)
        .with("serviceAvailability", availability(s))
        .with("entityIdentifier", identifier("subscription", s.big("id")));
  }

  public static Entity group(Entity g) {
    return new Entity("Group")
        .with("groupId", g.big("groupId"))
        .with("displayName", g.str("displayName"))
        .with("activatedDate", g.str("activatedDate"))
        .with("status", g.str("status"))
        .with("memberClass", g.str("memberClass"))
        .with("type", g.str("type"))
        .with("attributes", attributes(g))
        .with("entityIdentifier", identifier("group", g.big("groupId")));
  }

  public static Entity runtime(Entity r) {
    return new Entity("Runtime")
        .with("id", r.big("id"))
        .with("customer", r.str("customer"))
        .with("deviceType", r.str("deviceType"))
        .with("displayName", r.str("displayName"))
        .with("guid", r.str("guid"))
        .with("platformType", r.str("platformType"))
        .with("status", r.str("status"))
        .with("type", r.str("type"))
        .with("userAgent", r.str("userAgent"))
        .with("version", r.str("version"))
        .with("attributes", attributes(r));
  }

  /** A system property map (name -> SystemProperty{name, value, childProperties}). */
  public static Values.Dict properties(Object seed) {
    Values.Dict map = new Values.Dict();
    if (seed instanceof Entity) {
      for (Map.Entry<String, Object> e : ((Entity) seed).fields().entrySet()) {
        Object v = e.getValue();
        Entity p = new Entity("SystemProperty").with("name", e.getKey());
        if (v instanceof Entity) {
          Entity pv = (Entity) v;
          p.with("value", pv.str("value"));
          Values.Dict children = new Values.Dict();
          for (Map.Entry<String, Object> ce : pv.dict("childProperties").entrySet()) {
            children.put(ce.getKey(), attribute(ce.getKey(), String.valueOf(ce.getValue())));
          }
          p.with("childProperties", children);
        } else {
          p.with("value", String.valueOf(v)).with("childProperties", new Values.Dict());
        }
        map.put(e.getKey(), p);
      }
    }
    return map;
  }

  public static Entity application(Entity app) {
    return new Entity("Application")
        .with("id", app.str("id"))
        .with("displayName", app.str("displayName"))
        .with("publicBaseUrl", app.str("publicBaseUrl"))
        .with("status", app.str("status"))
        .with("type", app.str("type"))
        .with("version", app.str("version"))
        .with("attributes", attributes(app))
        .with("systemProperties", properties(app.get("systemProperties")));
  }

  /** This device's GUID (hex): the one ConsoleFramework.initialize was given, else the data file's. */
  public static String thisGuid(Account a) {
    synchronized (a) {
      String guid = a.runtimeGuid == null || a.runtimeGuid.isEmpty() ? "0" : a.runtimeGuid;
      return guid.matches("[0-9a-fA-F]+") ? guid : Integer.toHexString(guid.hashCode());
    }
  }
}
