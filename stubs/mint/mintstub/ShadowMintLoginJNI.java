// Stand-in for the native middleware: shadow of MintLoginJNI (login, automatic login, terms, logout, cookies, and the login value classes).
package mintstub;

import com.alvavia.mint.console.framework.login.*;
import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.result.Result;

import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintLoginJNI.class)
public class ShadowMintLoginJNI {
  /**
   * This body is empty in this stub; the SWIG-generated native initializer looks up and caches the
   * Java SwigDirector_ callback methods for the login directors.
   */
  @Implementation
  public static void swig_module_init() {
  }

  @Implementation
  public static String AuthenticationInfoFieldMapIterator_nextImpl(long jarg1, AuthenticationInfoFieldMapIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static boolean AuthenticationInfoFieldMapIterator_hasNext(long jarg1, AuthenticationInfoFieldMapIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static long new_AuthenticationInfoFieldMapIterator(long jarg1, AuthenticationInfoFieldMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void delete_AuthenticationInfoFieldMapIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AuthenticationInfoFieldMap__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static long new_AuthenticationInfoFieldMap__SWIG_1(long jarg1, AuthenticationInfoFieldMap jarg1_) {
    return Values.out(Values.dict(jarg1));
  }

  @Implementation
  public static boolean AuthenticationInfoFieldMap_empty(long jarg1, AuthenticationInfoFieldMap jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void AuthenticationInfoFieldMap_clear(long jarg1, AuthenticationInfoFieldMap jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void AuthenticationInfoFieldMap_set(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2, long jarg3, AuthenticationInfoField jarg3_) {
    Values.putOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long AuthenticationInfoFieldMap_get(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2) {
    return Values.valueRef(jarg1, jarg2);
  }

  @Implementation
  public static void AuthenticationInfoFieldMap_del(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2) {
    Values.del(jarg1, jarg2);
  }

  @Implementation
  public static boolean AuthenticationInfoFieldMap_has_key(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static long AuthenticationInfoFieldMap_size(long jarg1, AuthenticationInfoFieldMap jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long AuthenticationInfoFieldMap_iterator(long jarg1, AuthenticationInfoFieldMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void delete_AuthenticationInfoFieldMap(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String AuthenticationInfoField_getStringId(long jarg1, AuthenticationInfoField jarg1_) {
    return Entity.of(jarg1).str("stringId");
  }

  @Implementation
  public static String AuthenticationInfoField_getValue(long jarg1, AuthenticationInfoField jarg1_) {
    return Entity.of(jarg1).str("value");
  }

  @Implementation
  public static boolean AuthenticationInfoField_isRequired(long jarg1, AuthenticationInfoField jarg1_) {
    return Entity.of(jarg1).bool("required");
  }

  @Implementation
  public static void AuthenticationInfoField_setValue(long jarg1, AuthenticationInfoField jarg1_, String jarg2) {
    Entity.of(jarg1).set("value", jarg2);
  }

  @Implementation
  public static long new_AuthenticationInfoField__SWIG_0() {
    return Handles.put(new Entity("AuthenticationInfoField"));
  }

  /** An identity field, in the order the app passes it (SessionManager2.buildLoginParameters): value, string id, required. */
  @Implementation
  public static long new_AuthenticationInfoField__SWIG_1(String value, String stringId, boolean required) {
    return Handles.put(new Entity("AuthenticationInfoField").with("value", value).with("stringId", stringId).with("required", required));
  }

  @Implementation
  public static void delete_AuthenticationInfoField(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AuthenticationInfo__SWIG_0(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2) {
    Entity e = new Entity("AuthenticationInfo");
    e.set("fields", Values.copyOf(jarg1));
    e.set("descriptor", jarg2);
    return Handles.put(e);
  }

  @Implementation
  public static long new_AuthenticationInfo__SWIG_1(long jarg1, AuthenticationInfoFieldMap jarg1_) {
    Entity e = new Entity("AuthenticationInfo");
    e.set("fields", Values.copyOf(jarg1));
    return Handles.put(e);
  }

  @Implementation
  public static long new_AuthenticationInfo__SWIG_2() {
    return Handles.put(new Entity("AuthenticationInfo"));
  }

  @Implementation
  public static long AuthenticationInfo_getFields(long jarg1, AuthenticationInfo jarg1_) {
    return Entity.of(jarg1).out("fields", new Values.Dict());
  }

  @Implementation
  public static void AuthenticationInfo_setFields(long jarg1, AuthenticationInfo jarg1_, long jarg2, AuthenticationInfoFieldMap jarg2_) {
    Entity.of(jarg1).set("fields", Values.copyOf(jarg2));
  }

  @Implementation
  public static String AuthenticationInfo_getDescriptor(long jarg1, AuthenticationInfo jarg1_) {
    return Entity.of(jarg1).str("descriptor");
  }

  @Implementation
  public static void delete_AuthenticationInfo(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static boolean AuthenticationInfoOptionsIterator_hasNext(long jarg1, AuthenticationInfoOptionsIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static String AuthenticationInfoOptionsIterator_nextImpl(long jarg1, AuthenticationInfoOptionsIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static long new_AuthenticationInfoOptionsIterator(long jarg1, AuthenticationInfoOptions jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void delete_AuthenticationInfoOptionsIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AuthenticationInfoOptions__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static long new_AuthenticationInfoOptions__SWIG_1(long jarg1, AuthenticationInfoOptions jarg1_) {
    return Values.out(Values.dict(jarg1));
  }

  @Implementation
  public static boolean AuthenticationInfoOptions_empty(long jarg1, AuthenticationInfoOptions jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void AuthenticationInfoOptions_clear(long jarg1, AuthenticationInfoOptions jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void AuthenticationInfoOptions_set(long jarg1, AuthenticationInfoOptions jarg1_, String jarg2, long jarg3, AuthenticationInfo jarg3_) {
    Values.putOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long AuthenticationInfoOptions_get(long jarg1, AuthenticationInfoOptions jarg1_, String jarg2) {
    return Values.valueRef(jarg1, jarg2);
  }

  @Implementation
  public static void AuthenticationInfoOptions_del(long jarg1, AuthenticationInfoOptions jarg1_, String jarg2) {
    Values.del(jarg1, jarg2);
  }

  @Implementation
  public static boolean AuthenticationInfoOptions_has_key(long jarg1, AuthenticationInfoOptions jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static long AuthenticationInfoOptions_size(long jarg1, AuthenticationInfoOptions jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long AuthenticationInfoOptions_iterator(long jarg1, AuthenticationInfoOptions jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void delete_AuthenticationInfoOptions(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void CookieVector_add(long jarg1, CookieVector jarg1_, long jarg2, Cookie jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static void CookieVector_reserve(long jarg1, CookieVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static long new_CookieVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_CookieVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long CookieVector_capacity(long jarg1, CookieVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void CookieVector_clear(long jarg1, CookieVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long CookieVector_get(long jarg1, CookieVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static boolean CookieVector_isEmpty(long jarg1, CookieVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void CookieVector_set(long jarg1, CookieVector jarg1_, int jarg2, long jarg3, Cookie jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long CookieVector_size(long jarg1, CookieVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static void delete_CookieVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_Cookie__SWIG_0() {
    return Handles.put(new Entity("Cookie"));
  }

  @Implementation
  public static long new_Cookie__SWIG_1(String jarg1, String jarg2, boolean jarg3, int jarg4, String jarg5, String jarg6, boolean jarg7, String jarg8, int jarg9) {
    Entity e = new Entity("Cookie");
    e.set("name", jarg1);
    e.set("value", jarg2);
    e.set("secure", jarg3);
    e.set("version", jarg4);
    e.set("domain", jarg5);
    e.set("path", jarg6);
    e.set("httpOnly", jarg7);
    e.set("comment", jarg8);
    e.set("maxAge", jarg9);
    return Handles.put(e);
  }

  @Implementation
  public static String Cookie_getComment(long jarg1, Cookie jarg1_) {
    return Entity.of(jarg1).str("comment");
  }

  @Implementation
  public static String Cookie_getDomain(long jarg1, Cookie jarg1_) {
    return Entity.of(jarg1).str("domain");
  }

  @Implementation
  public static int Cookie_getMaxAge(long jarg1, Cookie jarg1_) {
    return Entity.of(jarg1).integer("maxAge");
  }

  @Implementation
  public static String Cookie_getName(long jarg1, Cookie jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String Cookie_getPath(long jarg1, Cookie jarg1_) {
    return Entity.of(jarg1).str("path");
  }

  @Implementation
  public static String Cookie_getValue(long jarg1, Cookie jarg1_) {
    return Entity.of(jarg1).str("value");
  }

  @Implementation
  public static int Cookie_getVersion(long jarg1, Cookie jarg1_) {
    return Entity.of(jarg1).integer("version");
  }

  @Implementation
  public static boolean Cookie_isHttpOnly(long jarg1, Cookie jarg1_) {
    return Entity.of(jarg1).bool("httpOnly");
  }

  @Implementation
  public static boolean Cookie_isSecure(long jarg1, Cookie jarg1_) {
    return Entity.of(jarg1).bool("secure");
  }

  @Implementation
  public static void Cookie_setValue(long jarg1, Cookie jarg1_, String jarg2) {
    Entity.of(jarg1).set("value", jarg2);
  }

  @Implementation
  public static void delete_Cookie(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_LoginParameters__SWIG_0(long jarg1, AuthenticationInfo jarg1_, long jarg2, GeoLocation jarg2_) {
    Entity e = new Entity("LoginParameters");
    e.set("authenticationInfo", Values.copyOf(jarg1));
    e.set("geoLocation", Values.copyOf(jarg2));
    return Handles.put(e);
  }

  @Implementation
  public static long new_LoginParameters__SWIG_1(long jarg1, AuthenticationInfo jarg1_) {
    Entity e = new Entity("LoginParameters");
    e.set("authenticationInfo", Values.copyOf(jarg1));
    return Handles.put(e);
  }

  @Implementation
  public static long new_LoginParameters__SWIG_2() {
    return Handles.put(new Entity("LoginParameters"));
  }

  @Implementation
  public static long LoginParameters_getAuthenticationInfo(long jarg1, LoginParameters jarg1_) {
    return Entity.of(jarg1).out("authenticationInfo", new Entity("AuthenticationInfo"));
  }

  @Implementation
  public static long LoginParameters_getGeoLocation(long jarg1, LoginParameters jarg1_) {
    return Entity.of(jarg1).out("geoLocation", new Entity("GeoLocation"));
  }

  @Implementation
  public static void delete_LoginParameters(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_DigestAuthentification__SWIG_0() {
    return Handles.put(new Entity("DigestAuthentification"));
  }

  @Implementation
  public static long new_DigestAuthentification__SWIG_1(String jarg1, String jarg2) {
    Entity e = new Entity("DigestAuthentification");
    e.set("username", jarg1);
    e.set("password", jarg2);
    return Handles.put(e);
  }

  @Implementation
  public static String DigestAuthentification_getPassword(long jarg1, DigestAuthentification jarg1_) {
    return Entity.of(jarg1).str("password");
  }

  @Implementation
  public static String DigestAuthentification_getUsername(long jarg1, DigestAuthentification jarg1_) {
    return Entity.of(jarg1).str("username");
  }

  @Implementation
  public static void DigestAuthentification_setPassword(long jarg1, DigestAuthentification jarg1_, String jarg2) {
    Entity.of(jarg1).set("password", jarg2);
  }

  @Implementation
  public static void DigestAuthentification_setUsername(long jarg1, DigestAuthentification jarg1_, String jarg2) {
    Entity.of(jarg1).set("username", jarg2);
  }

  @Implementation
  public static void delete_DigestAuthentification(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_GeoLocation__SWIG_0() {
    return Handles.put(new Entity("GeoLocation"));
  }

  @Implementation
  public static long new_GeoLocation__SWIG_1(String jarg1, String jarg2) {
    Entity e = new Entity("GeoLocation");
    e.set("latitude", jarg1);
    e.set("longitude", jarg2);
    return Handles.put(e);
  }

  @Implementation
  public static String GeoLocation_getLatitude(long jarg1, GeoLocation jarg1_) {
    return Entity.of(jarg1).str("latitude");
  }

  @Implementation
  public static String GeoLocation_getLongitude(long jarg1, GeoLocation jarg1_) {
    return Entity.of(jarg1).str("longitude");
  }

  @Implementation
  public static void delete_GeoLocation(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_LoginProviderVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_LoginProviderVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static void LoginProviderVector_add(long jarg1, LoginProviderVector jarg1_, long jarg2, LoginProvider jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long LoginProviderVector_capacity(long jarg1, LoginProviderVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void LoginProviderVector_clear(long jarg1, LoginProviderVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long LoginProviderVector_get(long jarg1, LoginProviderVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static boolean LoginProviderVector_isEmpty(long jarg1, LoginProviderVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void LoginProviderVector_reserve(long jarg1, LoginProviderVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void LoginProviderVector_set(long jarg1, LoginProviderVector jarg1_, int jarg2, long jarg3, LoginProvider jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long LoginProviderVector_size(long jarg1, LoginProviderVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static void delete_LoginProviderVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String LoginProvider_getType(long jarg1, LoginProvider jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static long new_LoginProvider__SWIG_0() {
    return Handles.put(new Entity("LoginProvider"));
  }

  @Implementation
  public static long new_LoginProvider__SWIG_1(String jarg1) {
    Entity e = new Entity("LoginProvider");
    e.set("type", jarg1);
    return Handles.put(e);
  }

  @Implementation
  public static void delete_LoginProvider(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_LoginCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static void delete_LoginCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  /**
   * This body is empty in this stub, so ownership of the callback never changes; SWIG-generated
   * director code switches the C++ director's reference to the Java object between weak and strong
   * here.
   */
  @Implementation
  public static void LoginCallbackInterface_change_ownership(LoginCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static void LoginCallbackInterface_director_connect(LoginCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    // mem_own and weak_global are ignored in this stub; in SWIG-generated director code they are
    // passed to the C++ director, and weak_global chooses a weak or a strong global reference to
    // the Java callback object.
    Callbacks.connect(obj, cptr);
  }

  @Implementation
  public static void LoginCallbackInterface_loginUrl_set(long jarg1, LoginCallbackInterface jarg1_, String jarg2) {
    Callbacks.setSlot(jarg1, "loginUrl", jarg2);
  }

  @Implementation
  public static String LoginCallbackInterface_loginUrl_get(long jarg1, LoginCallbackInterface jarg1_) {
    String v = Callbacks.slot(jarg1, "loginUrl");
    return v == null ? "" : v;
  }

  @Implementation
  public static void LoginCallbackInterface_loginProviders_set(long jarg1, LoginCallbackInterface jarg1_, long jarg2, LoginProviderVector jarg2_) {
    Callbacks.setSlot(jarg1, "loginProviders", Values.copyOf(jarg2));
  }

  @Implementation
  public static long LoginCallbackInterface_loginProviders_get(long jarg1, LoginCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "loginProviders"));
  }

  @Implementation
  public static void LoginCallbackInterface_pinIsValid_set(long jarg1, LoginCallbackInterface jarg1_, boolean jarg2) {
    Callbacks.setSlot(jarg1, "pinIsValid", jarg2);
  }

  @Implementation
  public static boolean LoginCallbackInterface_pinIsValid_get(long jarg1, LoginCallbackInterface jarg1_) {
    return Callbacks.flag(jarg1, "pinIsValid");
  }

  // ---- the login module (hand-written): session, automatic login, terms, cookies

  private static Account account() {
    return Service.account();
  }

  private static long fail(ResultCode code, String reason) {
    return Results.fail(code, Account.LOGIN, reason);
  }

  @Implementation
  public static void AuthenticationInfo_setField(long info, AuthenticationInfo info_, String name, long field, AuthenticationInfoField field_) {
    Entity.of(info).dict("fields").put(name, Values.copyOf(field));
  }

  /** The values of an AuthenticationInfo's fields by their stringId. */
  private static Map<String, String> identityValues(Entity info) {
    Map<String, String> values = new HashMap<>();
    if (info == null) {
      return values;
    }
    for (Object f : info.dict("fields").values()) {
      Entity field = (Entity) f;
      if (!field.str("value").isEmpty()) {
        values.put(field.str("stringId"), field.str("value"));
      }
    }
    return values;
  }

  /**
   * A login: with a user name, by password (or by PIN for LoginMethod.Pin); without one, by the
   * identity fields of the parameters, or, when there are none, the identity options are asked for
   * (onAuthenticationInfoRequired). A wrong credential fails with Unauthorized.
   */
  private static void login(String username, String credential, final LoginCallbackInterface cb, Entity params, LoginMethod method) {
    Account a = account();
    synchronized (a) {
      Entity u;
      boolean identity = (username == null || username.isEmpty()) && (credential == null || credential.isEmpty());
      if (identity) {
        Object info = params == null ? null : params.get("authenticationInfo");
        Map<String, String> values = identityValues(info instanceof Entity ? (Entity) info : null);
        if (values.isEmpty()) {
          final Values.Dict options = a.identityOptions();
          if (!options.isEmpty()) {
            final long optionsPtr = Handles.put(options);
            final long result = fail(ResultCode.AuthenticationInfoRequired, "identity fields required");
            Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onAuthenticationInfoRequired(cb, optionsPtr, result));
            return;
          }
          u = null;
        } else {
          u = a.checkIdentity(values);
        }
      } else {
        u = a.checkLogin(username, credential, method == LoginMethod.Pin);
      }
      if (u == null) {
        final long result = fail(ResultCode.Unauthorized, "wrong user name or credential");
        Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onLoginFailed(cb, result));
        return;
      }
      a.logIn(u, method != LoginMethod.Pin);
    }
    Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onLoginSucceeded(cb));
  }

  private static long loginNow(String username, String credential, LoginMethod method) {
    Account a = account();
    synchronized (a) {
      Entity u = a.checkLogin(username, credential, method == LoginMethod.Pin);
      if (u == null) {
        return fail(ResultCode.Unauthorized, "wrong user name or credential");
      }
      a.logIn(u, method != LoginMethod.Pin);
      return Results.ok();
    }
  }

  @Implementation
  public static long login__SWIG_0(String username, String password, int method) {
    return loginNow(username, password, LoginMethod.swigToEnum(method));
  }

  @Implementation
  public static long login__SWIG_1(String username, String password) {
    return loginNow(username, password, LoginMethod.Default);
  }

  @Implementation
  public static void beginLogin__SWIG_0(String username, String password, long cb, LoginCallbackInterface cb_, long params, LoginParameters params_, int method) {
    login(username, password, cb_, Values.copyOf(params), LoginMethod.swigToEnum(method));
  }

  @Implementation
  public static void beginLogin__SWIG_1(String username, String password, long cb, LoginCallbackInterface cb_, long params, LoginParameters params_) {
    login(username, password, cb_, Values.copyOf(params), LoginMethod.Default);
  }

  @Implementation
  public static void beginLogin__SWIG_2(String username, String password, long cb, LoginCallbackInterface cb_) {
    login(username, password, cb_, null, LoginMethod.Default);
  }

  /** Logs the stored user in again when automatic login is enabled for it. */
  private static long automaticLogin() {
    Account a = account();
    synchronized (a) {
      if (a.automaticLoginUserId == null) {
        return fail(ResultCode.AutomaticLoginNotAvailable, "no stored login on this device");
      }
      if (!a.automaticLoginEnabled) {
        return fail(ResultCode.AutomaticLoginNotEnabled, "automatic login is off");
      }
      Entity u = a.user(a.automaticLoginUserId);
      if (u == null) {
        a.automaticLoginUserId = null;
        return fail(ResultCode.LastLoggedInUserUnavailable, "the stored user is gone");
      }
      a.logIn(u, false);
      return Results.ok();
    }
  }

  @Implementation
  public static long attemptAutomaticLogin() {
    return automaticLogin();
  }

  @Implementation
  public static void beginAttemptAutomaticLogin(long cb, final LoginCallbackInterface cb_) {
    final long result = automaticLogin();
    if (Results.succeeded(result)) {
      Handles.delete(result);
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onLoginSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onLoginFailed(cb_, result));
    }
  }

  @Implementation
  public static long enableAutomaticLogin(boolean enabled) {
    Account a = account();
    synchronized (a) {
      if (a.current == null) {
        return fail(ResultCode.NoCurrentUser, "nobody is logged in");
      }
      a.automaticLoginEnabled = enabled;
      a.automaticLoginUserId = enabled ? a.current.big("userId") : a.automaticLoginUserId;
      return Results.ok();
    }
  }

  @Implementation
  public static long isAutomaticLoginAvailable(boolean[] out) {
    Account a = account();
    synchronized (a) {
      out[0] = a.automaticLoginUserId != null && a.user(a.automaticLoginUserId) != null;
      return Results.ok();
    }
  }

  @Implementation
  public static long isAutomaticLoginEnabled(boolean[] out) {
    Account a = account();
    synchronized (a) {
      out[0] = a.automaticLoginEnabled && a.automaticLoginUserId != null;
      return Results.ok();
    }
  }

  @Implementation
  public static long getAutomaticLoginInfo(String[] out) {
    Account a = account();
    synchronized (a) {
      Entity u = a.automaticLoginUserId == null ? null : a.user(a.automaticLoginUserId);
      if (u == null) {
        return fail(ResultCode.AutomaticLoginNotAvailable, "no stored login on this device");
      }
      out[0] = u.str("username");
      return Results.ok();
    }
  }

  @Implementation
  public static long getAuthenticationType(String[] out) {
    out[0] = account().data.str("authenticationType");
    return Results.ok();
  }

  @Implementation
  public static long getLastLoggedInUser(long user, User user_) {
    Account a = account();
    synchronized (a) {
      Entity u = a.lastUserId == null ? null : a.user(a.lastUserId);
      if (u == null) {
        return fail(ResultCode.LastLoggedInUserUnavailable, "nobody logged in on this device yet");
      }
      Entity.of(user).assign(Model.user(a, u));
      return Results.ok();
    }
  }

  @Implementation
  public static long getRuntimeId(BigInteger[] out) {
    out[0] = new BigInteger(Model.thisGuid(account()), 16);
    return Results.ok();
  }

  private static long logoutNow(boolean clearCookies) {
    Account a = account();
    synchronized (a) {
      a.sessionLost = false;
      if (a.current == null) {
        return fail(ResultCode.NoCurrentUser, "nobody is logged in");
      }
      a.current = null;
      a.automaticLoginEnabled = false;
      if (clearCookies) {
        a.data.with("cookies", new Values.Vec());
      }
      return Results.ok();
    }
  }

  @Implementation
  public static long logout__SWIG_0(boolean clearCookies) {
    return logoutNow(clearCookies);
  }

  @Implementation
  public static long logout__SWIG_1() {
    return logoutNow(false);
  }

  private static void beginLogout(final LoginCallbackInterface cb, boolean clearCookies) {
    final long result = logoutNow(clearCookies);
    if (Results.succeeded(result)) {
      Handles.delete(result);
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onLogoutSucceeded(cb));
    } else {
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onLogoutFailed(cb, result));
    }
  }

  @Implementation
  public static void beginLogout__SWIG_0(long cb, LoginCallbackInterface cb_, boolean clearCookies) {
    beginLogout(cb_, clearCookies);
  }

  @Implementation
  public static void beginLogout__SWIG_1(long cb, LoginCallbackInterface cb_) {
    beginLogout(cb_, false);
  }

  /** Terms and conditions are required while the current user has not accepted them. */
  @Implementation
  public static long isTermsAndConditionsAcceptanceRequired(boolean[] out) {
    Account a = account();
    synchronized (a) {
      if (a.current == null) {
        return fail(ResultCode.NoCurrentUser, "nobody is logged in");
      }
      out[0] = a.data.bool("termsRequired") && !a.current.bool("termsAccepted");
      return Results.ok();
    }
  }

  @Implementation
  public static long areTermsAndConditionsAccepted(boolean[] out) {
    Account a = account();
    synchronized (a) {
      if (a.current == null) {
        return fail(ResultCode.NoCurrentUser, "nobody is logged in");
      }
      out[0] = a.current.bool("termsAccepted");
      return Results.ok();
    }
  }

  @Implementation
  public static long getTermsAndConditionsUrl(String[] out) {
    out[0] = account().data.str("termsAndConditionsUrl");
    return Results.ok();
  }

  private static long accept(boolean accept) {
    Account a = account();
    synchronized (a) {
      if (a.current == null) {
        return fail(ResultCode.NoCurrentUser, "nobody is logged in");
      }
      a.current.with("termsAccepted", accept);
      return Results.ok();
    }
  }

  @Implementation
  public static long acceptTermsAndConditions__SWIG_0(boolean accept) {
    return accept(accept);
  }

  @Implementation
  public static long acceptTermsAndConditions__SWIG_1() {
    return accept(true);
  }

  private static void beginAccept(final LoginCallbackInterface cb, boolean accept) {
    final long result = accept(accept);
    if (Results.succeeded(result)) {
      Handles.delete(result);
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onAcceptTermsAndConditionsSucceeded(cb));
    } else {
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onAcceptTermsAndConditionsFailed(cb, result));
    }
  }

  @Implementation
  public static void beginAcceptTermsAndConditions__SWIG_0(long cb, LoginCallbackInterface cb_, boolean accept) {
    beginAccept(cb_, accept);
  }

  @Implementation
  public static void beginAcceptTermsAndConditions__SWIG_1(long cb, LoginCallbackInterface cb_) {
    beginAccept(cb_, true);
  }

  /** Sends a recovery mail: known users with an e-mail address succeed, others fail UserNotFound. */
  @Implementation
  public static long recoverPassword(String username) {
    Account a = account();
    synchronized (a) {
      Entity u = a.findUser(username);
      if (u == null || u.str("emailAddress").isEmpty()) {
        return Results.fail(ResultCode.UserNotFound, Account.LOGIN, "no user " + username);
      }
      u.with("recoveryRequested", true);
      return Results.ok();
    }
  }

  @Implementation
  public static void beginRecoverPassword(String username, long cb, final LoginCallbackInterface cb_) {
    final long result = recoverPassword(username);
    if (Results.succeeded(result)) {
      Handles.delete(result);
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onRecoverPasswordSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onRecoverPasswordFailed(cb_, result));
    }
  }

  @Implementation
  public static void beginValidatePin(String pin, String username, long cb, final LoginCallbackInterface cb_) {
    Account a = account();
    Entity u = a.findUser(username);
    if (u == null) {
      final long result = Results.fail(ResultCode.UserNotFound, Account.LOGIN, "no user " + username);
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onValidatePinFailed(cb_, result));
      return;
    }
    Callbacks.setSlot(cb, "pinIsValid", u.str("pin").equals(pin));
    Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onValidatePinSucceeded(cb_));
  }

  /** The session's cookies; without a session AuthenticationInfoRequired. */
  @Implementation
  public static long getSessionCookies(long cookies, CookieVector cookies_) {
    return Account.inSession(Account.LOGIN, a -> {
      Values.Vec v = Values.vec(cookies);
      v.clear();
      v.addAll(a.data.vec("cookies").copy());
      return Results.ok();
    });
  }

  /** The cookies kept on this device (those of the last session until cleared by a logout). */
  @Implementation
  public static long getCookiesFromStore(long cookies, CookieVector cookies_) {
    Account a = account();
    synchronized (a) {
      Values.Vec v = Values.vec(cookies);
      v.clear();
      if (a.lastUserId != null) {
        v.addAll(a.data.vec("cookies").copy());
      }
      return Results.ok();
    }
  }

  @Implementation
  public static long getSessionAttributes(long map, StringMap map_) {
    return Account.inSession(Account.LOGIN, a -> {
      Values.Dict d = Values.dict(map);
      d.put("userId", a.current.str("userId"));
      d.put("username", a.current.str("username"));
      d.put("accountId", a.data.str("accountId"));
      d.put("runtimeGuid", Model.thisGuid(a));
      return Results.ok();
    });
  }

  /** The current user's credentials for digest authentication (user name and password). */
  @Implementation
  public static long getDigestAuthentificationLoginData(long out, DigestAuthentification out_) {
    return Account.inSession(Account.LOGIN, a -> {
      Entity d = Entity.of(out);
      d.with("username", a.current.str("username"));
      d.with("password", a.current.str("password"));
      return Results.ok();
    });
  }

  @Implementation
  public static long getLoginProviders(long providers, LoginProviderVector providers_) {
    Values.Vec v = Values.vec(providers);
    v.clear();
    v.addAll(account().data.vec("loginProviders").copy());
    return Results.ok();
  }

  @Implementation
  public static void beginGetLoginProviders(long cb, final LoginCallbackInterface cb_) {
    Callbacks.setSlot(cb, "loginProviders", account().data.vec("loginProviders").copy());
    Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onGetLoginProvidersSucceeded(cb_));
  }

  @Implementation
  public static long getLoginUrl(String providerType, String[] out) {
    for (Object p : account().data.vec("loginProviders")) {
      if (((Entity) p).str("type").equals(providerType)) {
        out[0] = ((Entity) p).str("loginUrl");
        return Results.ok();
      }
    }
    return fail(ResultCode.EntryNotFound, "no login provider " + providerType);
  }

  @Implementation
  public static void beginGetLoginUrl(String providerType, long cb, final LoginCallbackInterface cb_) {
    String[] url = new String[1];
    final long result = getLoginUrl(providerType, url);
    if (Results.succeeded(result)) {
      Callbacks.setSlot(cb, "loginUrl", url[0]);
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onGetLoginUrlSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintLoginJNI.SwigDirector_LoginCallbackInterface_onGetLoginUrlFailed(cb_, result));
    }
  }
}
