// Stand-in for the native middleware: the household account (users, profiles, PINs, subscriptions, devices, settings, the session).
package mintstub;

import android.os.SystemClock;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The "account" part of service.json and what the calls change on it: the household's users
 * (each with its password, PIN, role, attributes and settings), its groups, subscriptions with
 * features, the feature offers, this device and the subscription's devices, the applications, and
 * the session (who is logged in on this device, automatic login, terms and conditions, cookies).
 * Records are {@link Entity} objects named as in the data file. Every method synchronizes on the
 * account.
 */
public final class Account {
  /** Categories of the results the account modules give. */
  public static final ResultCategory.Value LOGIN = ResultCategory.Value.Login;

  public final Entity data;
  public final List<Entity> users = new ArrayList<>();
  public final List<Entity> groups = new ArrayList<>();
  public final List<Entity> subscriptions = new ArrayList<>();
  public final List<Entity> runtimes = new ArrayList<>();
  public final List<Entity> applications = new ArrayList<>();
  public final List<Entity> settingTemplates = new ArrayList<>();
  public final Values.Dict offers = new Values.Dict();

  /** The logged-in user on this device, or null. */
  public Entity current;
  /** The session ended by the service (expired, user deleted): calls ask for a new login until one happens. */
  public boolean sessionLost;
  /** The group this device is bound to by a password login (profile PIN logins need it). */
  public BigInteger boundGroup;
  public BigInteger lastUserId;
  public BigInteger automaticLoginUserId;
  public boolean automaticLoginEnabled;
  public boolean initialized;
  /** Operations waiting for a step action (a confirmation): processId -> what it does. */
  public final Map<String, Pending> pending = new java.util.HashMap<>();
  public long loginTime;
  public String runtimeGuid;
  private long nextId;

  public Account(JsonElement seed) {
    JsonObject o = seed.isJsonObject() ? seed.getAsJsonObject() : new JsonObject();
    data = (Entity) fromJson("Account", o);
    for (Object u : data.vec("users")) {
      users.add((Entity) u);
    }
    for (Object g : data.vec("groups")) {
      groups.add((Entity) g);
    }
    for (Object s : data.vec("subscriptions")) {
      subscriptions.add((Entity) s);
    }
    for (Object r : data.vec("runtimes")) {
      runtimes.add((Entity) r);
    }
    for (Object a : data.vec("applications")) {
      applications.add((Entity) a);
    }
    for (Object t : data.vec("settings")) {
      settingTemplates.add((Entity) t);
    }
    Object of = data.get("offers");
    if (of instanceof Entity) {
      for (Map.Entry<String, Object> e : ((Entity) of).fields().entrySet()) {
        offers.put(e.getKey(), e.getValue());
      }
    }
    nextId = 1;
    for (Entity u : users) {
      nextId = Math.max(nextId, u.lng("userId") + 1);
    }
    Entity device = data.get("device") instanceof Entity ? (Entity) data.get("device") : new Entity("device");
    runtimeGuid = device.str("guid");
    if (device.has("automaticLoginUser")) {
      Entity u = findUser(device.str("automaticLoginUser"));
      if (u != null) {
        automaticLoginUserId = u.big("userId");
        automaticLoginEnabled = true;
        lastUserId = automaticLoginUserId;
        boundGroup = u.big("groupId");
      }
    }
  }

  /** An operation that waits for the answer to a step action or challenge. */
  public static final class Pending {
    public final String kind;
    public final Entity target;
    public final Entity setting;
    public String value;

    public Pending(String kind, Entity target, Entity setting, String value) {
      this.kind = kind;
      this.target = target;
      this.setting = setting;
      this.value = value;
    }
  }

  private long nextProcess = 1;

  /**
   * Starts an operation that needs the current user's password: a ManualInputStepAction asking
   * for input "password", whose processId names the operation.
   */
  public synchronized Entity passwordStep(Pending p, String message) {
    String id = p.kind + "-" + (nextProcess++);
    pending.put(id, p);
    return StepActions.manualInput(id, message, "password");
  }

  /** Starts an operation that needs a PIN typed on the device: a LocalChallenge (id, type, stringId). */
  public synchronized Entity localChallenge(Pending p, String type, String stringId) {
    long id = nextProcess++;
    pending.put("local-" + id, p);
    return new Entity("LocalChallenge").with("id", BigInteger.valueOf(id)).with("type", type).with("stringId", stringId).with("answer", "");
  }

  /** Checks the password the user typed for a step action: the current user's. */
  public synchronized boolean passwordMatches(String typed) {
    return current != null && !current.str("password").isEmpty() && current.str("password").equals(typed)
        || current != null && current.str("password").isEmpty() && current.str("pin").equals(typed);
  }

  // ---- JSON

  /** A JSON value as the model holds it: name -> value maps ("attributes"...) as Dicts, other objects as Entities, arrays as Vecs, whole numbers as BigIntegers. */
  public static Object fromJson(String kind, JsonElement e) {
    if (e == null || e.isJsonNull()) {
      return null;
    }
    if (e.isJsonObject() && (kind.equals("attributes") || kind.equals("actionParameters") || kind.equals("childProperties"))) {
      Values.Dict map = new Values.Dict();
      for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
        map.put(m.getKey(), m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : m.getValue().toString());
      }
      return map;
    }
    if (e.isJsonObject()) {
      Entity entity = new Entity(kind);
      for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
        entity.with(m.getKey(), fromJson(m.getKey(), m.getValue()));
      }
      return entity;
    }
    if (e.isJsonArray()) {
      Values.Vec v = new Values.Vec();
      String item = kind.endsWith("s") ? kind.substring(0, kind.length() - 1) : kind;
      for (JsonElement i : (JsonArray) e) {
        v.add(fromJson(item, i));
      }
      return v;
    }
    JsonPrimitive p = e.getAsJsonPrimitive();
    if (p.isBoolean()) {
      return p.getAsBoolean();
    }
    if (p.isNumber()) {
      String s = p.getAsString();
      return s.contains(".") || s.contains("e") || s.contains("E") ? (Object) p.getAsDouble() : new BigInteger(s);
    }
    return p.getAsString();
  }

  // ---- lookups

  public synchronized Entity findUser(String name) {
    if (name == null || name.isEmpty()) {
      return null;
    }
    for (Entity u : users) {
      if (name.equalsIgnoreCase(u.str("username")) || name.equalsIgnoreCase(u.str("emailAddress"))) {
        return u;
      }
    }
    return null;
  }

  public synchronized Entity user(BigInteger id) {
    for (Entity u : users) {
      if (u.big("userId").equals(id)) {
        return u;
      }
    }
    return null;
  }

  public synchronized Entity group(BigInteger id) {
    for (Entity g : groups) {
      if (g.big("groupId").equals(id)) {
        return g;
      }
    }
    return null;
  }

  /** The users of a group, the owner first. */
  public synchronized List<Entity> members(BigInteger groupId) {
    List<Entity> list = new ArrayList<>();
    for (Entity u : users) {
      if (u.big("groupId").equals(groupId)) {
        if ("mint.role.primary".equals(u.str("role"))) {
          list.add(0, u);
        } else {
          list.add(u);
        }
      }
    }
    return list;
  }

  public synchronized BigInteger newId() {
    return BigInteger.valueOf(nextId++);
  }

  /**
   * The code a change of user {@code target} by the current user fails with, or null: the user
   * may change itself, an administrator the users of its group.
   */
  public synchronized ResultCode mayChange(Entity target) {
    ResultCode problem = sessionProblem();
    if (problem != null) {
      return problem;
    }
    if (target == null || !target.big("groupId").equals(current.big("groupId"))) {
      return ResultCode.UserNotFound;
    }
    if (!target.big("userId").equals(current.big("userId")) && !isAdmin(current)) {
      return ResultCode.LackOfPrivilege;
    }
    return null;
  }

  public static boolean isAdmin(Entity u) {
    String role = u.str("role");
    return "mint.role.primary".equals(role) || "mint.role.admin".equals(role);
  }

  // ---- the session

  /**
   * The code a call needing a session fails with, or null when the session is valid: nobody
   * logged in (NoCurrentUser); the user deleted meanwhile or the session older than
   * "sessionMinutes" (AuthenticationInfoRequired, until the next login or logout: the service
   * wants a new login).
   */
  public synchronized ResultCode sessionProblem() {
    if (current == null) {
      return sessionLost ? ResultCode.AuthenticationInfoRequired : ResultCode.NoCurrentUser;
    }
    if (user(current.big("userId")) == null) {
      current = null;
      sessionLost = true;
      return ResultCode.AuthenticationInfoRequired;
    }
    long minutes = data.lng("sessionMinutes");
    if (minutes > 0 && SystemClock.elapsedRealtime() - loginTime > minutes * 60_000L) {
      current = null;
      sessionLost = true;
      return ResultCode.AuthenticationInfoRequired;
    }
    return null;
  }

  /**
   * Runs a call that needs a session on the account, under its lock: its Result, or without a
   * valid session a failure of this category with the session's problem ({@link #sessionProblem}).
   */
  public static long inSession(ResultCategory.Value category, java.util.function.ToLongFunction<Account> call) {
    Account a = Service.account();
    synchronized (a) {
      ResultCode problem = a.sessionProblem();
      if (problem != null) {
        return Results.fail(problem, category, "no session");
      }
      return call.applyAsLong(a);
    }
  }

  /** Starts the session of {@code u} on this device. */
  public synchronized void logIn(Entity u, boolean bindDevice) {
    current = u;
    sessionLost = false;
    lastUserId = u.big("userId");
    loginTime = SystemClock.elapsedRealtime();
    if (bindDevice) {
      boundGroup = u.big("groupId");
    }
  }

  /**
   * Checks a login: by username or e-mail and password (LoginMethod Password/Default), or by
   * profile username and PIN (LoginMethod Pin, only on a device bound to the profile's group). A
   * profile without password and PIN logs in with an empty credential on a bound device. Returns
   * the user, or null for Unauthorized.
   */
  public synchronized Entity checkLogin(String username, String credential, boolean pin) {
    Entity u = findUser(username);
    if (u == null || !"Active".equalsIgnoreCase(u.str("status")) && u.has("status")) {
      return null;
    }
    credential = credential == null ? "" : credential;
    boolean bound = boundGroup != null && boundGroup.equals(u.big("groupId"));
    if (pin) {
      if (!bound) {
        return null;
      }
      return u.str("pin").isEmpty() ? (credential.isEmpty() ? u : null) : (u.str("pin").equals(credential) ? u : null);
    }
    if (u.str("password").isEmpty()) {
      if (!bound) {
        return null;
      }
      if (!u.str("pin").isEmpty()) {
        return u.str("pin").equals(credential) ? u : null;
      }
      return credential.isEmpty() ? u : null;
    }
    return u.str("password").equals(credential) ? u : null;
  }

  /**
   * The identity options for a login without credentials, as an AuthenticationInfoOptions map:
   * descriptor -> AuthenticationInfo (its fields: name -> AuthenticationInfoField with stringId,
   * empty value, required), from "identityOptions".
   */
  public synchronized Values.Dict identityOptions() {
    Values.Dict options = new Values.Dict();
    for (Map.Entry<String, Object> e : data.dict("identityOptions").entrySet()) {
      Values.Dict fields = new Values.Dict();
      for (Map.Entry<String, Object> f : ((Entity) e.getValue()).dict("fields").entrySet()) {
        Entity sf = (Entity) f.getValue();
        fields.put(f.getKey(), new Entity("AuthenticationInfoField").with("stringId", sf.str("stringId")).with("value", "").with("required", sf.bool("required")));
      }
      options.put(e.getKey(), new Entity("AuthenticationInfo").with("fields", fields).with("descriptor", e.getKey()));
    }
    return options;
  }

  /**
   * Finds the user whose identity fields (by their stringId: "loginFidoId" the user name or e-mail,
   * "loginFidoPassword" the password) match the given values.
   */
  public synchronized Entity checkIdentity(Map<String, String> valuesByStringId) {
    String id = valuesByStringId.get("loginFidoId");
    String password = valuesByStringId.get("loginFidoPassword");
    if (id == null) {
      id = valuesByStringId.get("loginJanrainId");
    }
    if (id == null || password == null) {
      return null;
    }
    return checkLogin(id, password, false);
  }

  // ---- subscriptions

  /** The subscriptions of the current user's household (all subscriptions of the account). */
  public synchronized List<Entity> subscriptions() {
    return new ArrayList<>(subscriptions);
  }

  /** The feature of this type in an active subscription, or null. */
  public synchronized Entity feature(String type) {
    for (Entity s : subscriptions) {
      if (!s.has("status") || "Active".equalsIgnoreCase(s.str("status"))) {
        for (Object f : s.vec("features")) {
          if (type.equals(((Entity) f).str("type"))) {
            return (Entity) f;
          }
        }
      }
    }
    return null;
  }

  // ---- settings

  /** The settings of a user, from the templates: those "for" all users, the "owner" or "profiles". */
  public synchronized List<Entity> settingsOf(Entity u) {
    List<Entity> list = new ArrayList<>();
    boolean owner = "mint.role.primary".equals(u.str("role"));
    for (Entity t : settingTemplates) {
      String f = t.has("for") ? t.str("for") : "all";
      if (f.equals("all") || f.equals("owner") && owner || f.equals("profiles") && !owner) {
        list.add(t);
      }
    }
    return list;
  }

  /** The setting template behind an update token "setting:<userId>:<index>", or null. */
  public synchronized Entity settingOf(Entity u, String token) {
    if (u == null || token == null) {
      return null;
    }
    List<Entity> list = settingsOf(u);
    String prefix = "setting:" + u.str("userId") + ":";
    if (!token.startsWith(prefix)) {
      return null;
    }
    try {
      int i = Integer.parseInt(token.substring(prefix.length()));
      return i >= 0 && i < list.size() ? list.get(i) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The update token of a setting of a user. */
  public synchronized String tokenOf(Entity u, Entity template) {
    return "setting:" + u.str("userId") + ":" + settingsOf(u).indexOf(template);
  }

  /**
   * The value a setting shows, read from what it binds: "field" (a user field), "attribute" (a
   * user attribute) or "account" (an account field); hidden values (passwords, PINs) read "".
   */
  public synchronized String settingValue(Entity u, Entity t) {
    if ("FreeFieldHidden".equals(t.str("valueRange"))) {
      return "";
    }
    if (t.has("field")) {
      String f = t.str("field");
      if (f.equals("role")) {
        return String.valueOf(isAdmin(u));
      }
      return u.str(f);
    }
    if (t.has("attribute")) {
      Object v = u.dict("attributes").get(t.str("attribute"));
      return v == null ? t.str("default") : v.toString();
    }
    if (t.has("account")) {
      return data.str(t.str("account"));
    }
    return t.str("value");
  }

  /**
   * Checks a new value for a setting: the code it fails with, or null. PINs are 4 digits, e-mail
   * addresses have an @, names are 1 to 100 characters, list values are among the options.
   */
  public synchronized ResultCode checkValue(Entity t, String value) {
    String range = t.str("valueRange");
    String f = t.has("field") ? t.str("field") : t.has("account") ? t.str("account") : t.str("attribute");
    if (f.toLowerCase(Locale.US).contains("pin")) {
      return value != null && value.matches("\\d{4}") ? null : ResultCode.InvalidFormatForPIN;
    }
    if (f.equals("password")) {
      return value != null && value.length() >= 4 ? null : ResultCode.InvalidFormatForPassword;
    }
    if (f.equals("emailAddress")) {
      return value != null && value.matches("[^@\\s]+@[^@\\s]+") ? null : ResultCode.Http400;
    }
    if ("List".equals(range) && !t.vec("availableValues").contains(value)) {
      return ResultCode.Http400;
    }
    if ("Bool".equals(range) && !"true".equals(value) && !"false".equals(value)) {
      return ResultCode.Http400;
    }
    if (f.equals("displayName") && (value == null || value.trim().isEmpty() || value.length() > 100)) {
      return ResultCode.Http400;
    }
    return null;
  }

  /** Writes a setting's value to what it binds. */
  public synchronized void applySetting(Entity u, Entity t, String value) {
    if (t.has("field")) {
      String f = t.str("field");
      if (f.equals("role")) {
        if (!"mint.role.primary".equals(u.str("role"))) {
          u.with("role", Boolean.parseBoolean(value) ? "mint.role.admin" : "mint.role.user");
        }
      } else if (f.equals("pin") && t.str("displayName").replace(" ", "").equals("RemovePIN")) {
        u.with("pin", "");
      } else {
        u.with(f, value);
      }
    } else if (t.has("attribute")) {
      u.dict("attributes").put(t.str("attribute"), value);
      ContentService.ratingsInStep(u.dict("attributes"), t.str("attribute"));
    } else if (t.has("account")) {
      data.with(t.str("account"), value);
    }
  }
}
