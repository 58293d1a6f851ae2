// Stand-in for the native middleware: shadow of MintProfileJNI (users, subscriptions, features, profile changes, and the profile value classes).
package mintstub;

import com.alvavia.mint.console.framework.profile.*;
import com.alvavia.mint.console.framework.core.Attribute;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.ScopedAttributeVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintProfileJNI.class)
public class ShadowMintProfileJNI {
  @Implementation
  public static long new_FeatureVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_FeatureVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long FeatureVector_size(long jarg1, FeatureVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long FeatureVector_capacity(long jarg1, FeatureVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void FeatureVector_reserve(long jarg1, FeatureVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static boolean FeatureVector_isEmpty(long jarg1, FeatureVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void FeatureVector_clear(long jarg1, FeatureVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void FeatureVector_add(long jarg1, FeatureVector jarg1_, long jarg2, Feature jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long FeatureVector_get(long jarg1, FeatureVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void FeatureVector_set(long jarg1, FeatureVector jarg1_, int jarg2, long jarg3, Feature jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_FeatureVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_Feature__SWIG_0() {
    return Handles.put(new Entity("Feature"));
  }

  @Implementation
  public static long new_Feature__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, long jarg4, ServiceAvailability jarg4_) {
    Entity e = new Entity("Feature");
    e.set("id", jarg1);
    e.set("status", jarg2);
    e.set("type", jarg3);
    e.set("serviceAvailability", Values.copyOf(jarg4));
    return Handles.put(e);
  }

  @Implementation
  public static void delete_Feature(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static BigInteger Feature_getId(long jarg1, Feature jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String Feature_getType(long jarg1, Feature jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static String Feature_getStatus(long jarg1, Feature jarg1_) {
    return Entity.of(jarg1).str("status");
  }

  @Implementation
  public static long Feature_getAttributes(long jarg1, Feature jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Feature_getEntityIdentifier(long jarg1, Feature jarg1_) {
    return Entity.of(jarg1).out("entityIdentifier", new Entity("EntityIdentifier"));
  }

  @Implementation
  public static long Feature_getServiceAvailability(long jarg1, Feature jarg1_) {
    return Entity.of(jarg1).out("serviceAvailability", new Entity("ServiceAvailability"));
  }

  @Implementation
  public static long new_NewUser__SWIG_0() {
    return Handles.put(new Entity("NewUser"));
  }

  @Implementation
  public static void delete_NewUser(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String NewUser_getUsername(long jarg1, NewUser jarg1_) {
    return Entity.of(jarg1).str("username");
  }

  @Implementation
  public static String NewUser_getCredential(long jarg1, NewUser jarg1_) {
    return Entity.of(jarg1).str("credential");
  }

  @Implementation
  public static String NewUser_getDisplayName(long jarg1, NewUser jarg1_) {
    return Entity.of(jarg1).str("displayName");
  }

  @Implementation
  public static String NewUser_getEmailAddress(long jarg1, NewUser jarg1_) {
    return Entity.of(jarg1).str("emailAddress");
  }

  @Implementation
  public static String NewUser_getPin(long jarg1, NewUser jarg1_) {
    return Entity.of(jarg1).str("pin");
  }

  @Implementation
  public static long NewUser_getAttributes(long jarg1, NewUser jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Vec());
  }

  @Implementation
  public static long new_ProfileCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static void delete_ProfileCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  /**
   * The mem_own and weak_global flags are ignored here. In SWIG-generated code they decide whether
   * the native side owns the memory and whether it holds a weak or a strong global JNI reference
   * to the Java object. This stub only records the pairing of obj and cptr.
   */
  @Implementation
  public static void ProfileCallbackInterface_director_connect(ProfileCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  /**
   * The body is empty, so take_or_release has no effect here. In SWIG-generated code this call
   * switches the director's reference to the Java object between a strong and a weak global
   * reference. That switch decides whether native code keeps the Java callback alive.
   */
  @Implementation
  public static void ProfileCallbackInterface_change_ownership(ProfileCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static long new_ServiceAvailability__SWIG_0() {
    return Handles.put(new Entity("ServiceAvailability"));
  }

  @Implementation
  public static long new_ServiceAvailability__SWIG_1(boolean jarg1, String jarg2) {
    Entity e = new Entity("ServiceAvailability");
    e.set("serviceAvailable", jarg1);
    e.set("action", jarg2);
    return Handles.put(e);
  }

  @Implementation
  public static void delete_ServiceAvailability(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static boolean ServiceAvailability_isServiceAvailable(long jarg1, ServiceAvailability jarg1_) {
    return Entity.of(jarg1).bool("serviceAvailable");
  }

  @Implementation
  public static String ServiceAvailability_getAction(long jarg1, ServiceAvailability jarg1_) {
    return Entity.of(jarg1).str("action");
  }

  @Implementation
  public static long ServiceAvailability_getActionParameters(long jarg1, ServiceAvailability jarg1_) {
    return Entity.of(jarg1).out("actionParameters", new Values.Dict());
  }

  @Implementation
  public static long new_Subscription__SWIG_0() {
    return Handles.put(new Entity("Subscription"));
  }

  @Implementation
  public static void delete_Subscription(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static BigInteger Subscription_getId(long jarg1, Subscription jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String Subscription_getDisplayName(long jarg1, Subscription jarg1_) {
    return Entity.of(jarg1).str("displayName");
  }

  @Implementation
  public static String Subscription_getStatus(long jarg1, Subscription jarg1_) {
    return Entity.of(jarg1).str("status");
  }

  @Implementation
  public static String Subscription_getType(long jarg1, Subscription jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static long Subscription_getEntityIdentifier(long jarg1, Subscription jarg1_) {
    return Entity.of(jarg1).out("entityIdentifier", new Entity("EntityIdentifier"));
  }

  @Implementation
  public static long Subscription_getFeatures(long jarg1, Subscription jarg1_) {
    return Entity.of(jarg1).out("features", new Values.Vec());
  }

  @Implementation
  public static long Subscription_getAttributes(long jarg1, Subscription jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Subscription_getServiceAvailability(long jarg1, Subscription jarg1_) {
    return Entity.of(jarg1).out("serviceAvailability", new Entity("ServiceAvailability"));
  }

  @Implementation
  public static long new_SubscriptionVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_SubscriptionVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long SubscriptionVector_size(long jarg1, SubscriptionVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long SubscriptionVector_capacity(long jarg1, SubscriptionVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void SubscriptionVector_reserve(long jarg1, SubscriptionVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static boolean SubscriptionVector_isEmpty(long jarg1, SubscriptionVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void SubscriptionVector_clear(long jarg1, SubscriptionVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void SubscriptionVector_add(long jarg1, SubscriptionVector jarg1_, long jarg2, Subscription jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long SubscriptionVector_get(long jarg1, SubscriptionVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void SubscriptionVector_set(long jarg1, SubscriptionVector jarg1_, int jarg2, long jarg3, Subscription jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_SubscriptionVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_User__SWIG_0() {
    return Handles.put(new Entity("User"));
  }

  @Implementation
  public static void delete_User(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static BigInteger User_getUserId(long jarg1, User jarg1_) {
    return Entity.of(jarg1).big("userId");
  }

  @Implementation
  public static String User_getUsername(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("username");
  }

  @Implementation
  public static String User_getDisplayName(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("displayName");
  }

  @Implementation
  public static String User_getEmailAddress(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("emailAddress");
  }

  @Implementation
  public static String User_getAvatarUrl(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("avatarUrl");
  }

  @Implementation
  public static String User_getStatus(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("status");
  }

  @Implementation
  public static String User_getType(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static long User_getAttributes(long jarg1, User jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long User_getEntityIdentifier(long jarg1, User jarg1_) {
    return Entity.of(jarg1).out("entityIdentifier", new Entity("EntityIdentifier"));
  }

  @Implementation
  public static String User_getSwitchProfileAuthentication(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("switchProfileAuthentication");
  }

  @Implementation
  public static void ProfileCallbackInterface_user_set(long self, ProfileCallbackInterface jarg1_, long jarg2, User jarg2_) {
    Callbacks.setSlot(self, "user", Values.copyOf(jarg2));
  }

  @Implementation
  public static long ProfileCallbackInterface_user_get(long self, ProfileCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(self, "user"));
  }

  @Implementation
  public static void ProfileCallbackInterface_newUserId_set(long self, ProfileCallbackInterface jarg1_, BigInteger jarg2) {
    Callbacks.setSlot(self, "newUserId", jarg2);
  }

  @Implementation
  public static BigInteger ProfileCallbackInterface_newUserId_get(long self, ProfileCallbackInterface jarg1_) {
    java.math.BigInteger v = Callbacks.slot(self, "newUserId");
    return v == null ? java.math.BigInteger.ZERO : v;
  }

  @Implementation
  public static void ProfileCallbackInterface_stepAction_set(long self, ProfileCallbackInterface jarg1_, long jarg2, StepAction jarg2_) {
    Callbacks.setSlot(self, "stepAction", Values.copyOf(jarg2));
  }

  @Implementation
  public static long ProfileCallbackInterface_stepAction_get(long self, ProfileCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(self, "stepAction"));
  }

  @Implementation
  public static void ProfileCallbackInterface_espnUrl_set(long self, ProfileCallbackInterface jarg1_, String jarg2) {
    Callbacks.setSlot(self, "espnUrl", jarg2);
  }

  @Implementation
  public static String ProfileCallbackInterface_espnUrl_get(long self, ProfileCallbackInterface jarg1_) {
    String v = Callbacks.slot(self, "espnUrl");
    return v == null ? "" : v;
  }

  @Implementation
  public static void ProfileCallbackInterface_subscriptions_set(long self, ProfileCallbackInterface jarg1_, long jarg2, SubscriptionVector jarg2_) {
    Callbacks.setSlot(self, "subscriptions", Values.copyOf(jarg2));
  }

  @Implementation
  public static long ProfileCallbackInterface_subscriptions_get(long self, ProfileCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(self, "subscriptions"));
  }

  /**
   * The body is empty. In SWIG-generated code this initialiser looks up and caches the Java class
   * and the SwigDirector_* method ids that native code uses to call back into Java. This stub
   * calls the SwigDirector_* methods directly from Java, so nothing needs to be set up first.
   */
  @Implementation
  public static void swig_module_init() {
  }

  // ---- the profile module (hand-written): users, subscriptions and features, PIN, avatar, attributes, delete

  private static final ResultCategory.Value PROFILE = ResultCategory.Value.Profile;

  private static Account account() {
    return Service.account();
  }

  private static long fail(ResultCode code, String reason) {
    return Results.fail(code, PROFILE, reason);
  }

  @Implementation
  public static long new_User__SWIG_1(BigInteger userId, String username, String displayName, String emailAddress, String avatarUrl, String status, String type, long attributes, AttributeMap attributes_) {
    return Handles.put(new Entity("User").with("userId", userId).with("username", username).with("displayName", displayName)
        .with("emailAddress", emailAddress).with("avatarUrl", avatarUrl).with("status", status).with("type", type)
        .with("attributes", Values.dict(attributes).copy()).with("entityIdentifier", Model.identifier("user", userId)));
  }

  /**
   * A new profile's data, in the order the app passes it (ProfileCreationPresenter through
   * HomeView.addUserToGroup): display name, e-mail address, avatar URL, PIN, user name (the e-mail or a
   * generated id), attributes.
   */
  @Implementation
  public static long new_NewUser__SWIG_1(String displayName, String emailAddress, String avatarUrl, String pin, String username, long attributes, ScopedAttributeVector attributes_) {
    return Handles.put(new Entity("NewUser").with("displayName", displayName).with("emailAddress", emailAddress).with("avatarUrl", avatarUrl)
        .with("pin", pin).with("username", username).with("credential", "").with("attributes", Values.vec(attributes).copy()));
  }

  @Implementation
  public static long new_Subscription__SWIG_1(BigInteger id, String displayName, String status, String type, long availability, ServiceAvailability availability_) {
    return Handles.put(new Entity("Subscription").with("id", id).with("displayName", displayName).with("status", status).with("type", type)
        .with("serviceAvailability", Values.copyOf(availability)).with("entityIdentifier", Model.identifier("subscription", id)));
  }

  @Implementation
  public static boolean User_hasPin(long user, User user_) {
    return !Entity.of(user).str("pin").isEmpty();
  }

  @Implementation
  public static boolean User_emptyPin(long user, User user_) {
    return Entity.of(user).str("pin").isEmpty();
  }

  /** The user's role in a group (the profile id the app passes is the group id); "" in others. */
  @Implementation
  public static String User_getRole(long user, User user_, BigInteger groupId) {
    Object role = Entity.of(user).dict("roles").get(groupId.toString());
    return role == null ? "" : role.toString();
  }

  @Implementation
  public static long User_getAttribute(long user, User user_, String name, String[] out) {
    return ContentService.lookup(Entity.of(user).dict("attributes"), name, out, PROFILE);
  }

  /** The current user, or a user of its group. */
  private static long getUser(long out, BigInteger userId) {
    return Account.inSession(PROFILE, a -> {
      Entity u = userId == null ? a.current : a.user(userId);
      if (u == null || !u.big("groupId").equals(a.current.big("groupId"))) {
        return fail(ResultCode.UserNotFound, "no user " + userId);
      }
      Entity.of(out).assign(Model.user(a, u));
      return Results.ok();
    });
  }

  @Implementation
  public static long getUser__SWIG_0(long out, User out_, BigInteger userId) {
    return getUser(out, userId);
  }

  @Implementation
  public static long getUser__SWIG_1(long out, User out_) {
    return getUser(out, null);
  }

  private static void beginGetUser(long cb, final ProfileCallbackInterface cb_, BigInteger userId) {
    Callbacks.answer(cb, "user", new Entity("User"), h -> getUser(h, userId),
        () -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onGetUserSucceeded(cb_),
        result -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onGetUserFailed(cb_, result));
  }

  @Implementation
  public static void beginGetUser__SWIG_0(long cb, ProfileCallbackInterface cb_, BigInteger userId) {
    beginGetUser(cb, cb_, userId);
  }

  @Implementation
  public static void beginGetUser__SWIG_1(long cb, ProfileCallbackInterface cb_) {
    beginGetUser(cb, cb_, null);
  }

  @Implementation
  public static long getUserSubscriptions(long out, SubscriptionVector out_) {
    return Account.inSession(PROFILE, a -> {
      Values.Vec v = Values.vec(out);
      v.clear();
      for (Entity s : a.subscriptions()) {
        v.add(Model.subscription(s));
      }
      return Results.ok();
    });
  }

  @Implementation
  public static void beginGetUserSubscriptions(long cb, final ProfileCallbackInterface cb_) {
    Callbacks.answer(cb, "subscriptions", new Values.Vec(), h -> getUserSubscriptions(h, null),
        () -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onGetUserSubscriptionsSucceeded(cb_),
        result -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onGetUserSubscriptionsFailed(cb_, result));
  }

  /**
   * Whether a feature can be had: the availability of the feature in the household's active
   * subscriptions, else the service's offer for it (e.g. a marketing message), else unavailable
   * and hidden (FeatureIdNotFound).
   */
  @Implementation
  public static long isFeatureAvailable(String type, long out, ServiceAvailability out_) {
    return Account.inSession(PROFILE, a -> {
      Entity f = a.feature(type);
      Object offer = a.offers.get(type);
      if (f != null) {
        Entity.of(out).assign(Model.availability(f));
      } else if (offer instanceof Entity) {
        Entity.of(out).assign(Model.availability(new Entity("offer").with("serviceAvailability", offer)));
      } else {
        Entity.of(out).assign(new Entity("ServiceAvailability").with("serviceAvailable", false).with("action", "Hide"));
        return fail(ResultCode.FeatureIdNotFound, type);
      }
      return Results.ok();
    });
  }

  @Implementation
  public static long isSubscriptionAvailable(String type, long out, ServiceAvailability out_) {
    return Account.inSession(PROFILE, a -> {
      for (Entity s : a.subscriptions()) {
        if (s.str("type").equals(type)) {
          Entity.of(out).assign(Model.availability(s));
          return Results.ok();
        }
      }
      Entity.of(out).assign(new Entity("ServiceAvailability").with("serviceAvailable", false).with("action", "Hide"));
      return fail(ResultCode.EntryNotFound, type);
    });
  }

  /** Runs a change of a user the current user may change, then answers onUpdateUserSucceeded/Failed. */
  private interface Change {
    ResultCode apply(Account a, Entity u);
  }

  private static void updateUser(BigInteger userId, final ProfileCallbackInterface cb, Change change) {
    Account a = account();
    ResultCode problem;
    synchronized (a) {
      Entity u = a.user(userId);
      problem = a.mayChange(u);
      if (problem == null) {
        problem = change.apply(a, u);
      }
    }
    if (problem == null) {
      Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onUpdateUserSucceeded(cb));
    } else {
      final long result = fail(problem, "update of user " + userId);
      Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onUpdateUserFailed(cb, result));
    }
  }

  @Implementation
  public static void beginUpdatePin(BigInteger userId, final String pin, long cb, ProfileCallbackInterface cb_) {
    updateUser(userId, cb_, (a, u) -> {
      if (pin != null && !pin.isEmpty() && !pin.matches("\\d{4}")) {
        return ResultCode.InvalidFormatForPIN;
      }
      u.with("pin", pin == null ? "" : pin);
      return null;
    });
  }

  @Implementation
  public static void beginUpdateAvatarUrl(BigInteger userId, final String url, long cb, ProfileCallbackInterface cb_) {
    updateUser(userId, cb_, (a, u) -> {
      u.with("avatarUrl", url == null ? "" : url);
      return null;
    });
  }

  @Implementation
  public static void beginUpdateDisplayName(BigInteger userId, final String name, long cb, ProfileCallbackInterface cb_) {
    updateUser(userId, cb_, (a, u) -> {
      if (name == null || name.trim().isEmpty() || name.length() > 100) {
        return ResultCode.Http400;
      }
      u.with("displayName", name.trim());
      return null;
    });
  }

  @Implementation
  public static void beginUpdateEmailAddress(BigInteger userId, final String email, long cb, ProfileCallbackInterface cb_) {
    updateUser(userId, cb_, (a, u) -> {
      if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) {
        return ResultCode.Http400;
      }
      u.with("emailAddress", email);
      return null;
    });
  }

  @Implementation
  public static void beginUpdateCredential(BigInteger userId, final String credential, long cb, ProfileCallbackInterface cb_) {
    updateUser(userId, cb_, (a, u) -> {
      if (credential == null || credential.length() < 4) {
        return ResultCode.InvalidFormatForPassword;
      }
      u.with("password", credential);
      return null;
    });
  }

  /** Sets or (with an empty value) removes the given attributes of a user. */
  @Implementation
  public static void beginUpdateUserAttributes(BigInteger userId, long attributes, AttributeMap attributes_, long cb, ProfileCallbackInterface cb_) {
    final Values.Dict changes = Values.dict(attributes).copy();
    updateUser(userId, cb_, (a, u) -> {
      Values.Dict values = u.dict("attributes");
      for (Map.Entry<String, Object> e : changes.entrySet()) {
        String v = ((Entity) e.getValue()).str("value");
        values.put(e.getKey(), v);
        ContentService.ratingsInStep(values, e.getKey());
      }
      return null;
    });
  }

  /**
   * Deleting a profile: an administrator deletes another profile of the group (not the owner),
   * after confirming with the password (onDeleteUserChallenged with a step action, answered by
   * beginSubmitStepAction).
   */
  @Implementation
  public static void beginDeleteUser(BigInteger userId, long cb, final ProfileCallbackInterface cb_) {
    Account a = account();
    ResultCode problem;
    Entity step = null;
    synchronized (a) {
      Entity u = a.user(userId);
      problem = a.mayChange(u);
      if (problem == null && (u == a.current || "mint.role.primary".equals(u.str("role")))) {
        problem = ResultCode.LackOfPrivilege;
      }
      if (problem == null && !Account.isAdmin(a.current)) {
        problem = ResultCode.LackOfPrivilege;
      }
      if (problem == null) {
        step = a.passwordStep(new Account.Pending("deleteUser", u, null, null), "Enter your password to delete the profile " + u.str("displayName") + ".");
      }
    }
    if (problem != null) {
      final long result = fail(problem, "delete user " + userId);
      Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onDeleteUserFailed(cb_, result));
      return;
    }
    Callbacks.setSlot(cb, "stepAction", step);
    Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onDeleteUserChallenged(cb_));
  }

  /** The answer to a step action: the password checked, then the waiting operation done. */
  @Implementation
  public static void beginSubmitStepAction(long action, StepAction action_, long cb, final ProfileCallbackInterface cb_) {
    Entity step = Entity.of(action);
    Account a = account();
    ResultCode problem;
    Account.Pending p;
    synchronized (a) {
      p = a.pending.get(step.str("processId"));
      problem = a.sessionProblem();
      if (problem == null && p == null) {
        problem = ResultCode.StepActionTargetNotFound;
      }
      if (problem == null && !a.passwordMatches(StepActions.answer(step, 0))) {
        problem = ResultCode.PasswordMismatch;
      }
      if (problem == null) {
        a.pending.remove(step.str("processId"));
        if (p.kind.equals("deleteUser")) {
          a.users.remove(p.target);
        }
      }
    }
    final long result = problem == null ? 0 : fail(problem, "step action " + step.str("processId"));
    if (p != null && p.kind.equals("deleteUser")) {
      if (problem == null) {
        Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onDeleteUserSucceeded(cb_));
      } else {
        Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onDeleteUserFailed(cb_, result));
      }
    } else if (problem == null) {
      Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onUpdateUserSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onSubmitStepActionFailed(cb_, result));
    }
  }

  /** An image request for a user's avatar (the app passes the file to write as the path). */
  @Implementation
  public static long makeImageRequestForUserAvatar(BigInteger userId, String path, long width, long height) {
    Account a = account();
    String source;
    synchronized (a) {
      Entity u = a.user(userId);
      source = u == null ? "" : u.str("avatarUrl");
    }
    return Handles.put(Images.request("avatar", userId, source, path, width, height));
  }

  /** Adds a user to the current user's group (see ShadowMintGroupJNI). */
  @Implementation
  public static long addUser(long newUser, NewUser newUser_, BigInteger[] newUserId) {
    return Account.inSession(PROFILE, a -> {
      Entity[] created = new Entity[1];
      ResultCode problem = Groups.addUser(a, Entity.of(newUser), "mint.role.user", a.current.big("groupId"), created);
      if (problem != null) {
        return fail(problem, "add user");
      }
      newUserId[0] = created[0].big("userId");
      return Results.ok();
    });
  }

  @Implementation
  public static void beginAddUser(long newUser, NewUser newUser_, long cb, final ProfileCallbackInterface cb_) {
    BigInteger[] id = new BigInteger[1];
    final long result = addUser(newUser, newUser_, id);
    if (Results.succeeded(result)) {
      Callbacks.setSlot(cb, "newUserId", id[0]);
      Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onAddUserSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintProfileJNI.SwigDirector_ProfileCallbackInterface_onAddUserFailed(cb_, result));
    }
  }
}
