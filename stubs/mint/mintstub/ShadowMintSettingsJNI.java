// Stand-in for the native middleware: shadow of MintSettingsJNI (profiles with their settings, setting changes and their challenges).
package mintstub;

import com.alvavia.mint.console.framework.settings.*;
import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.group.GroupList;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintSettingsJNI.class)
public class ShadowMintSettingsJNI {
  @Implementation
  public static void SettingVector_add(long jarg1, SettingVector jarg1_, long jarg2, UserSetting jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long SettingVector_capacity(long jarg1, SettingVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void SettingVector_clear(long jarg1, SettingVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long SettingVector_get(long jarg1, SettingVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static boolean SettingVector_isEmpty(long jarg1, SettingVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void SettingVector_reserve(long jarg1, SettingVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void SettingVector_set(long jarg1, SettingVector jarg1_, int jarg2, long jarg3, UserSetting jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long SettingVector_size(long jarg1, SettingVector jarg1_) {
    return Values.size(jarg1);
  }

  /**
   * SWIG's native version switches the director's hold on the Java callback object between a
   * global and a weak JNI reference. Here the body is empty and the ownership flag is ignored.
   */
  @Implementation
  public static void SettingsCallbackInterface_change_ownership(SettingsCallbackInterface jarg1, long jarg2, boolean jarg3) {
  }

  /**
   * SWIG's native version keeps a JNI reference to obj in the C++ director, weak when weak_global
   * is set, and takes ownership as mem_own says. This stub hands only obj and cptr to
   * Callbacks.connect and ignores mem_own and weak_global.
   */
  @Implementation
  public static void SettingsCallbackInterface_director_connect(SettingsCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  @Implementation
  public static long SettingsCallbackInterface_groups_get(long jarg1, SettingsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "groups"));
  }

  @Implementation
  public static void SettingsCallbackInterface_groups_set(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, GroupList jarg2_) {
    Callbacks.setSlot(jarg1, "groups", Values.copyOf(jarg2));
  }

  @Implementation
  public static int SettingsCallbackInterface_remainingUsers_get(long jarg1, SettingsCallbackInterface jarg1_) {
    Number v = Callbacks.slot(jarg1, "remainingUsers");
    return v == null ? 0 : v.intValue();
  }

  @Implementation
  public static void SettingsCallbackInterface_remainingUsers_set(long jarg1, SettingsCallbackInterface jarg1_, int jarg2) {
    Callbacks.setSlot(jarg1, "remainingUsers", jarg2);
  }

  @Implementation
  public static long SettingsCallbackInterface_stepAction_get(long jarg1, SettingsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "stepAction"));
  }

  @Implementation
  public static void SettingsCallbackInterface_stepAction_set(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, StepAction jarg2_) {
    Callbacks.setSlot(jarg1, "stepAction", Values.copyOf(jarg2));
  }

  @Implementation
  public static long SettingsCallbackInterface_user_get(long jarg1, SettingsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "user"));
  }

  @Implementation
  public static void SettingsCallbackInterface_user_set(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, User jarg2_) {
    Callbacks.setSlot(jarg1, "user", Values.copyOf(jarg2));
  }

  @Implementation
  public static long SettingsCallbackInterface_users_get(long jarg1, SettingsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "users"));
  }

  @Implementation
  public static void SettingsCallbackInterface_users_set(long jarg1, SettingsCallbackInterface jarg1_, long jarg2, UserVector jarg2_) {
    Callbacks.setSlot(jarg1, "users", Values.copyOf(jarg2));
  }

  @Implementation
  public static long UserSetting_getAvailableValues(long jarg1, UserSetting jarg1_) {
    return Entity.of(jarg1).out("availableValues", new Values.Vec());
  }

  @Implementation
  public static String UserSetting_getCategory(long jarg1, UserSetting jarg1_) {
    return Entity.of(jarg1).str("category");
  }

  @Implementation
  public static String UserSetting_getCurrentValue(long jarg1, UserSetting jarg1_) {
    return Entity.of(jarg1).str("currentValue");
  }

  @Implementation
  public static String UserSetting_getDisplayName(long jarg1, UserSetting jarg1_) {
    return Entity.of(jarg1).str("displayName");
  }

  @Implementation
  public static boolean UserSetting_getReadOnly(long jarg1, UserSetting jarg1_) {
    return Entity.of(jarg1).bool("readOnly");
  }

  @Implementation
  public static String UserSetting_getUpdateToken(long jarg1, UserSetting jarg1_) {
    return Entity.of(jarg1).str("updateToken");
  }

  @Implementation
  public static int UserSetting_getValueRange(long jarg1, UserSetting jarg1_) {
    return Entity.of(jarg1).integer("valueRange");
  }

  @Implementation
  public static void UserVector_add(long jarg1, UserVector jarg1_, long jarg2, User jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long UserVector_capacity(long jarg1, UserVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void UserVector_clear(long jarg1, UserVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long UserVector_get(long jarg1, UserVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static boolean UserVector_isEmpty(long jarg1, UserVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void UserVector_reserve(long jarg1, UserVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void UserVector_set(long jarg1, UserVector jarg1_, int jarg2, long jarg3, User jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long UserVector_size(long jarg1, UserVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long User_getAttributes(long jarg1, User jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static String User_getAvatarUrl(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("avatarUrl");
  }

  @Implementation
  public static String User_getEmail(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("email");
  }

  @Implementation
  public static String User_getName(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String User_getRole(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("role");
  }

  @Implementation
  public static long User_getSettings(long jarg1, User jarg1_) {
    return Entity.of(jarg1).out("settings", new Values.Vec());
  }

  @Implementation
  public static String User_getSwitchProfileAuthentication(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("switchProfileAuthentication");
  }

  @Implementation
  public static String User_getType(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static BigInteger User_getUserId(long jarg1, User jarg1_) {
    return Entity.of(jarg1).big("userId");
  }

  @Implementation
  public static String User_getUserName(long jarg1, User jarg1_) {
    return Entity.of(jarg1).str("userName");
  }

  @Implementation
  public static void delete_SettingVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_SettingsCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_User(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_UserSetting(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_UserVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_SettingVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_SettingVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long new_SettingsCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static long new_UserSetting__SWIG_0() {
    return Handles.put(new Entity("UserSetting"));
  }

  @Implementation
  public static long new_UserVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_UserVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long new_User__SWIG_0() {
    return Handles.put(new Entity("User"));
  }

  /**
   * SWIG's native version caches the method ids of the static SwigDirector_ callbacks of the JNI
   * class. Here nothing is looked up: the begin methods post lambdas that call MintSettingsJNI's
   * SwigDirector_ methods directly.
   */
  @Implementation
  public static void swig_module_init() {
  }

  // ---- the settings module (hand-written): users and their settings, value updates and their challenges

  private static final ResultCategory.Value SETTINGS = ResultCategory.Value.Settings;

  private static long fail(ResultCode code, String reason) {
    return Results.fail(code, SETTINGS, reason);
  }

  @Implementation
  public static boolean User_hasPin(long user, User user_) {
    return !Entity.of(user).str("pin").isEmpty();
  }

  @Implementation
  public static boolean User_emptyPin(long user, User user_) {
    return Entity.of(user).str("pin").isEmpty();
  }

  @Implementation
  public static long User_getAttribute(long user, User user_, String name, String[] out) {
    return ContentService.lookup(Entity.of(user).dict("attributes"), name, out, SETTINGS);
  }

  @Implementation
  public static long new_User__SWIG_1(BigInteger userId, String userName, String name, long settings, SettingVector settings_, String email, String avatarUrl, String type, String role) {
    return Handles.put(new Entity("User").with("userId", userId).with("userName", userName).with("name", name)
        .with("settings", Values.vec(settings).copy()).with("email", email).with("avatarUrl", avatarUrl).with("type", type).with("role", role));
  }

  @Implementation
  public static long new_UserSetting__SWIG_1(String category, String displayName, String currentValue, long values, StringVector values_, int range, String updateToken, boolean readOnly) {
    return Handles.put(new Entity("UserSetting").with("category", category).with("displayName", displayName).with("currentValue", currentValue)
        .with("availableValues", Values.vec(values).copy()).with("valueRange", range).with("updateToken", updateToken).with("readOnly", readOnly));
  }

  @Implementation
  public static String getValueRangeAsString(int range) {
    return ValueRange.swigToEnum(range).name();
  }

  /**
   * The profiles of the current user's group with their settings, the current user among them
   * (the app's profile management asks with addCurrentUserID false and still shows the user's own
   * profile, selects it and offers "add" only when it is listed).
   */
  private static long getUsers(int[] remaining, long out, boolean addCurrentUserID) {
    return Account.inSession(SETTINGS, a -> {
      Values.Vec v = Values.vec(out);
      v.clear();
      java.util.List<Entity> members = a.members(a.current.big("groupId"));
      for (Entity u : members) {
        v.add(Model.settingsUser(a, u));
      }
      if (remaining != null && remaining.length > 0) {
        long max = a.data.lng("maxProfiles");
        remaining[0] = max > 0 ? (int) Math.max(0, max - members.size()) : Integer.MAX_VALUE;
      }
      return Results.ok();
    });
  }

  @Implementation
  public static long getUsers__SWIG_0(int[] remaining, long out, UserVector out_, boolean includeImage, boolean addCurrentUserID) {
    return getUsers(remaining, out, addCurrentUserID);
  }

  @Implementation
  public static long getUsers__SWIG_1(int[] remaining, long out, UserVector out_, boolean includeImage) {
    return getUsers(remaining, out, true);
  }

  @Implementation
  public static long getUsers__SWIG_2(int[] remaining, long out, UserVector out_) {
    return getUsers(remaining, out, true);
  }

  private static void beginGetUsers(long cb, final SettingsCallbackInterface cb_, boolean addCurrentUserID) {
    long h = Values.newVec();
    int[] remaining = new int[1];
    final long result = getUsers(remaining, h, addCurrentUserID);
    if (Results.succeeded(result)) {
      Callbacks.setSlot(cb, "users", Values.vec(h));
      Callbacks.setSlot(cb, "remainingUsers", remaining[0]);
      Callbacks.post(() -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onGetUsersSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onGetUsersFailed(cb_, result));
    }
    Handles.delete(h);
  }

  @Implementation
  public static void beginGetUsers__SWIG_0(long cb, SettingsCallbackInterface cb_, boolean includeImage, boolean addCurrentUserID) {
    beginGetUsers(cb, cb_, addCurrentUserID);
  }

  @Implementation
  public static void beginGetUsers__SWIG_1(long cb, SettingsCallbackInterface cb_, boolean includeImage) {
    beginGetUsers(cb, cb_, true);
  }

  @Implementation
  public static void beginGetUsers__SWIG_2(long cb, SettingsCallbackInterface cb_) {
    beginGetUsers(cb, cb_, true);
  }

  /** A profile of the current user's group with its settings. */
  @Implementation
  public static long getUser(BigInteger userId, long out, User out_) {
    return Account.inSession(SETTINGS, a -> {
      Entity u = a.user(userId);
      if (u == null || !u.big("groupId").equals(a.current.big("groupId"))) {
        return fail(ResultCode.UserNotFound, "no user " + userId);
      }
      Entity.of(out).assign(Model.settingsUser(a, u));
      return Results.ok();
    });
  }

  @Implementation
  public static void beginGetUser(BigInteger userId, long cb, final SettingsCallbackInterface cb_) {
    Callbacks.answer(cb, "user", new Entity("User"), h -> getUser(userId, h, null),
        () -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onGetUserSucceeded(cb_),
        result -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onGetUserFailed(cb_, result));
  }

  @Implementation
  public static long getGroups(long out, GroupList out_) {
    return Account.inSession(SETTINGS, a -> {
      Values.Vec v = Values.vec(out);
      v.clear();
      Entity g = a.group(a.current.big("groupId"));
      if (g != null) {
        v.add(Model.group(g));
      }
      return Results.ok();
    });
  }

  @Implementation
  public static void beginGetGroups(long cb, final SettingsCallbackInterface cb_) {
    Callbacks.answer(cb, "groups", new Values.Vec(), h -> getGroups(h, null),
        () -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onGetGroupsSucceeded(cb_),
        result -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onGetGroupsFailed(cb_, result));
  }

  private static void failed(final SettingsCallbackInterface cb, ResultCode code, String reason) {
    final long result = fail(code, reason);
    Callbacks.post(() -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onUpdateSettingFailed(cb, result));
  }

  private static void succeeded(final SettingsCallbackInterface cb) {
    Callbacks.post(() -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onUpdateSettingSucceeded(cb));
  }

  /**
   * Asks for what a change needs: the password (onChallengeRequired with a ManualInputStepAction),
   * the parental PIN (onLocalChallengeRequired), or nothing (the value is written and
   * onUpdateSettingSucceeded follows). A null value is still to come: the answered challenge then
   * asks for it (onValueRequired).
   */
  private static void confirm(Account a, long cb, final SettingsCallbackInterface cb_, Entity u, Entity t, String value) {
    String challenge = t.str("challenge");
    if (challenge.equals("password")) {
      Entity step = a.passwordStep(new Account.Pending("setting", u, t, value), "Enter your password to change " + t.str("displayName") + ".");
      Callbacks.setSlot(cb, "stepAction", step);
      Callbacks.post(() -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onChallengeRequired(cb_));
    } else if (challenge.equals("parentalPIN")) {
      final Entity local = a.localChallenge(new Account.Pending("setting", u, t, value), "parentalPIN", "challenge.parentalPIN");
      Callbacks.post(() -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onLocalChallengeRequired(cb_, Handles.ref(local)));
    } else {
      a.applySetting(u, t, value);
      succeeded(cb_);
    }
  }

  /**
   * Starts changing a setting: a button's action goes on to its confirmation; a setting that needs
   * a confirmation asks for it first, then for the value; others ask for their value
   * (onValueRequired). Read-only settings and others' settings (unless administrator) fail with
   * LackOfPrivilege.
   */
  @Implementation
  public static void beginUpdateSetting(BigInteger userId, String token, long cb, SettingsCallbackInterface cb_) {
    Account a = Service.account();
    synchronized (a) {
      Entity u = a.user(userId);
      ResultCode problem = a.mayChange(u);
      if (problem != null) {
        failed(cb_, problem, "update setting " + token);
        return;
      }
      Entity t = a.settingOf(u, token);
      if (t == null) {
        failed(cb_, ResultCode.EntryNotFound, "no setting " + token);
        return;
      }
      if (t.bool("readOnly")) {
        failed(cb_, ResultCode.LackOfPrivilege, "read-only setting " + token);
        return;
      }
      if ("Button".equals(t.str("valueRange"))) {
        confirm(a, cb, cb_, u, t, "");
        return;
      }
      if (!t.str("challenge").isEmpty()) {
        confirm(a, cb, cb_, u, t, null);
        return;
      }
    }
    Callbacks.post(() -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onValueRequired(cb_));
  }

  /** A confirmed change: written when its value came first, else the value is asked for now. */
  private static void confirmed(Account a, Account.Pending p, final SettingsCallbackInterface cb_) {
    if (p.value == null) {
      a.pending.put("value:" + a.tokenOf(p.target, p.setting), p);
      Callbacks.post(() -> MintSettingsJNI.SwigDirector_SettingsCallbackInterface_onValueRequired(cb_));
      return;
    }
    a.applySetting(p.target, p.setting, p.value);
    succeeded(cb_);
  }

  /** The new value of a setting: checked, then written if its change was confirmed, else confirmed as the setting asks. */
  @Implementation
  public static void beginSubmitValue(BigInteger userId, String token, String value, long cb, SettingsCallbackInterface cb_) {
    Account a = Service.account();
    synchronized (a) {
      Entity u = a.user(userId);
      ResultCode problem = a.mayChange(u);
      Entity t = problem == null ? a.settingOf(u, token) : null;
      if (problem == null && t == null) {
        problem = ResultCode.EntryNotFound;
      }
      if (problem == null && t.bool("readOnly")) {
        problem = ResultCode.LackOfPrivilege;
      }
      if (problem == null) {
        problem = a.checkValue(t, value);
      }
      if (problem != null) {
        failed(cb_, problem, "value of " + token);
        return;
      }
      Account.Pending granted = a.pending.remove("value:" + token);
      if (granted != null) {
        a.applySetting(u, t, value);
        succeeded(cb_);
        return;
      }
      confirm(a, cb, cb_, u, t, value);
    }
  }

  /** The password typed for a setting change: the change goes on when it matches (else PasswordMismatch). */
  @Implementation
  public static void beginSubmitChallengeAnswer(BigInteger userId, long action, StepAction action_, String token, long cb, SettingsCallbackInterface cb_) {
    Entity step = Entity.of(action);
    Account a = Service.account();
    synchronized (a) {
      ResultCode problem = a.sessionProblem();
      Account.Pending p = a.pending.get(step.str("processId"));
      if (problem == null && (p == null || p.setting == null || !a.tokenOf(p.target, p.setting).equals(token))) {
        problem = ResultCode.StepActionTargetNotFound;
      }
      if (problem == null && !a.passwordMatches(StepActions.answer(step, 0))) {
        problem = ResultCode.PasswordMismatch;
      }
      if (problem != null) {
        failed(cb_, problem, "challenge of " + token);
        return;
      }
      a.pending.remove(step.str("processId"));
      confirmed(a, p, cb_);
    }
  }

  /** The parental PIN typed for a setting change: the change goes on when it matches. */
  @Implementation
  public static void beginSubmitLocalChallenge(long challenge, LocalChallenge challenge_, long cb, SettingsCallbackInterface cb_) {
    Entity c = Entity.of(challenge);
    Account a = Service.account();
    synchronized (a) {
      ResultCode problem = a.sessionProblem();
      String id = "local-" + c.big("id");
      Account.Pending p = a.pending.get(id);
      if (problem == null && p == null) {
        problem = ResultCode.StepActionTargetNotFound;
      }
      if (problem == null && !a.data.str("parentalRatingPin").equals(c.str("answer"))) {
        problem = ResultCode.ParentalRatingPinMismatch;
      }
      if (problem != null) {
        failed(cb_, problem, "local challenge " + id);
        return;
      }
      a.pending.remove(id);
      confirmed(a, p, cb_);
    }
  }
}
