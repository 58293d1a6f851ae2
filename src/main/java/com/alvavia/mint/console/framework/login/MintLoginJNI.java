/*
 * Declares the JNI boundary for the native login layer: apart from the static initializer and the
 * SwigDirector_ entry points at the bottom, every method is a native function. Native objects
 * cross as long pointers, usually paired with their Java wrapper. Functions named new_ hand back a
 * fresh native pointer, and the matching delete_ frees it. The begin calls take a
 * LoginCallbackInterface and report back later. They do so when native code invokes the static
 * SwigDirector_ methods, which wrap raw pointers in Result or AuthenticationInfoOptions objects
 * and dispatch to the Java callback object.
 */
package com.alvavia.mint.console.framework.login;

import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

/**
 * Every member is static and the class keeps no fields, so any state these calls read or change
 * lives on the native side, behind the pointers passed in.
 */
public class MintLoginJNI {
  
  /**
   * Called only from the static block below, so it has run before any other member of this class
   * can be used, because the JVM finishes class initialization first.
   */
  private static final native void swig_module_init();
  static {
    // No System.loadLibrary call appears here, so the native library must already be loaded when
    // this class is first touched. Otherwise this throws UnsatisfiedLinkError, class
    // initialization fails, and every later use of the class throws NoClassDefFoundError.
    swig_module_init();
  }

  /**
   * The __SWIG_n suffixes tell apart native overloads of one function: __SWIG_0 takes the boolean,
   * and __SWIG_1 on the next line takes nothing.
   */
  public final static native long acceptTermsAndConditions__SWIG_0(boolean jarg1);
  public final static native long acceptTermsAndConditions__SWIG_1();
  /**
   * A one-element array serves as an out parameter: the native side writes the answer into element
   * 0, so callers pass new boolean[1] and read index 0 after the call.
   */
  public final static native long areTermsAndConditionsAccepted(boolean[] jarg1);
  public final static native long attemptAutomaticLogin();
  public final static native long enableAutomaticLogin(boolean jarg1);
  /**
   * Same out-parameter pattern for Strings: pass new String[1] and read element 0 once the call
   * returns.
   */
  public final static native long getAuthenticationType(String[] jarg1);
  public final static native long getAutomaticLoginInfo(String[] jarg1);
  /**
   * Object arguments come as a pointer plus its Java wrapper. Native code uses only the pointer,
   * while the wrapper argument keeps the proxy reachable, so the garbage collector cannot finalize
   * it and free the native object during the call.
   */
  public final static native long getLastLoggedInUser(long jarg1, User jarg1_);
  public final static native long getLoginMethod(int jarg1);
  public final static native long getLoginProviders(long jarg1, LoginProviderVector jarg1_);
  /**
   * The first String is an input passed by value; the resulting URL comes back through element 0
   * of the array.
   */
  public final static native long getLoginUrl(String jarg1, String[] jarg2);
  /**
   * BigInteger is SWIG's Java form for unsigned 64-bit native values, which a signed long would
   * show as negative above Long.MAX_VALUE; the value lands in element 0.
   */
  public final static native long getRuntimeId(BigInteger[] jarg1);
  public final static native long getSessionAttributes(long jarg1, StringMap jarg1_);
  public final static native long getSessionCookies(long jarg1, CookieVector jarg1_);
  public final static native long getTermsAndConditionsUrl(String[] jarg1);
  public final static native long isAutomaticLoginAvailable(boolean[] jarg1);
  public final static native long isAutomaticLoginEnabled(boolean[] jarg1);
  public final static native long isTermsAndConditionsAcceptanceRequired(boolean[] jarg1);
  /**
   * login with a trailing int argument; the two-String overload on the next line omits it.
   */
  public final static native long login__SWIG_0(String jarg1, String jarg2, int jarg3);
  public final static native long login__SWIG_1(String jarg1, String jarg2);
  public final static native long logout__SWIG_0(boolean jarg1);
  public final static native long logout__SWIG_1();
  /**
   * Asynchronous form of getLoginUrl: it returns nothing and reports through the callback object,
   * whose overrides are reached via the SwigDirector_ entry points further down.
   */
  public final static native void beginGetLoginUrl(String jarg1, long jarg2, LoginCallbackInterface jarg2_);

  /**
   * Iteration over the field map: callers test hasNext before each nextImpl, which returns one
   * String per step.
   */
  public final static native String AuthenticationInfoFieldMapIterator_nextImpl(long jarg1, AuthenticationInfoFieldMapIterator jarg1_);
  public final static native boolean AuthenticationInfoFieldMapIterator_hasNext(long jarg1, AuthenticationInfoFieldMapIterator jarg1_);
  /**
   * Each iterator is a separate native allocation that delete_AuthenticationInfoFieldMapIterator
   * must free.
   */
  public final static native long new_AuthenticationInfoFieldMapIterator(long jarg1, AuthenticationInfoFieldMap jarg1_);
  public final static native void delete_AuthenticationInfoFieldMapIterator(long jarg1);

  /**
   * Builds an empty map; __SWIG_1 below builds one from another map passed by pointer and wrapper.
   */
  public final static native long new_AuthenticationInfoFieldMap__SWIG_0();
  
  public final static native long new_AuthenticationInfoFieldMap__SWIG_1(long jarg1, AuthenticationInfoFieldMap jarg1_);
  public final static native boolean AuthenticationInfoFieldMap_empty(long jarg1, AuthenticationInfoFieldMap jarg1_);
  public final static native void AuthenticationInfoFieldMap_clear(long jarg1, AuthenticationInfoFieldMap jarg1_);
  /**
   * set stores a field under a String key; the field travels as pointer plus wrapper like every
   * object argument here.
   */
  public final static native void AuthenticationInfoFieldMap_set(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2, long jarg3, AuthenticationInfoField jarg3_);

  /**
   * get returns the stored field as a bare pointer for the caller to wrap; has_key lets callers
   * test a key before get or del.
   */
  public final static native long AuthenticationInfoFieldMap_get(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2);
  public final static native void AuthenticationInfoFieldMap_del(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2);
  public final static native boolean AuthenticationInfoFieldMap_has_key(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2);
  /**
   * Sizes come back as long, while the vectors further down take int indexes for get and set.
   */
  public final static native long AuthenticationInfoFieldMap_size(long jarg1, AuthenticationInfoFieldMap jarg1_);
  public final static native long AuthenticationInfoFieldMap_iterator(long jarg1, AuthenticationInfoFieldMap jarg1_);
  public final static native void delete_AuthenticationInfoFieldMap(long jarg1);

  /**
   * Field accessors: two String getters, a required flag, and a setter for the value only.
   */
  public final static native String AuthenticationInfoField_getStringId(long jarg1, AuthenticationInfoField jarg1_);
  public final static native String AuthenticationInfoField_getValue(long jarg1, AuthenticationInfoField jarg1_);
  public final static native boolean AuthenticationInfoField_isRequired(long jarg1, AuthenticationInfoField jarg1_);
  public final static native void AuthenticationInfoField_setValue(long jarg1, AuthenticationInfoField jarg1_, String jarg2);

  public final static native long new_AuthenticationInfoField__SWIG_0();
  /**
   * Builds a field from two Strings and a boolean; the __SWIG_0 form above builds one with no
   * arguments.
   */
  public final static native long new_AuthenticationInfoField__SWIG_1(String jarg1, String jarg2, boolean jarg3);
  public final static native void delete_AuthenticationInfoField(long jarg1);

  /**
   * AuthenticationInfo can be built from a field map and a String, from the map alone, or empty.
   */
  public final static native long new_AuthenticationInfo__SWIG_0(long jarg1, AuthenticationInfoFieldMap jarg1_, String jarg2);
  public final static native long new_AuthenticationInfo__SWIG_1(long jarg1, AuthenticationInfoFieldMap jarg1_);
  public final static native long new_AuthenticationInfo__SWIG_2();
  /**
   * getFields returns a pointer to the field map, which the caller wraps.
   */
  public final static native long AuthenticationInfo_getFields(long jarg1, AuthenticationInfo jarg1_);

  public final static native void AuthenticationInfo_setFields(long jarg1, AuthenticationInfo jarg1_, long jarg2, AuthenticationInfoFieldMap jarg2_);
  /**
   * setField takes one key and field, while setFields above takes a whole map.
   */
  public final static native void AuthenticationInfo_setField(long jarg1, AuthenticationInfo jarg1_, String jarg2, long jarg3, AuthenticationInfoField jarg3_);
  public final static native String AuthenticationInfo_getDescriptor(long jarg1, AuthenticationInfo jarg1_);
  public final static native void delete_AuthenticationInfo(long jarg1);

  /**
   * Options iterator with the same hasNext and nextImpl protocol as the field-map iterator.
   */
  public final static native boolean AuthenticationInfoOptionsIterator_hasNext(long jarg1, AuthenticationInfoOptionsIterator jarg1_);
  public final static native String AuthenticationInfoOptionsIterator_nextImpl(long jarg1, AuthenticationInfoOptionsIterator jarg1_);
  public final static native long new_AuthenticationInfoOptionsIterator(long jarg1, AuthenticationInfoOptions jarg1_);
  public final static native void delete_AuthenticationInfoOptionsIterator(long jarg1);

  public final static native long new_AuthenticationInfoOptions__SWIG_0();
  public final static native long new_AuthenticationInfoOptions__SWIG_1(long jarg1, AuthenticationInfoOptions jarg1_);

  public final static native boolean AuthenticationInfoOptions_empty(long jarg1, AuthenticationInfoOptions jarg1_);

  public final static native void AuthenticationInfoOptions_clear(long jarg1, AuthenticationInfoOptions jarg1_);
  /**
   * Options map String keys to whole AuthenticationInfo values, one level above the field map,
   * which holds single fields.
   */
  public final static native void AuthenticationInfoOptions_set(long jarg1, AuthenticationInfoOptions jarg1_, String jarg2, long jarg3, AuthenticationInfo jarg3_);
  public final static native long AuthenticationInfoOptions_get(long jarg1, AuthenticationInfoOptions jarg1_, String jarg2);

  public final static native void AuthenticationInfoOptions_del(long jarg1, AuthenticationInfoOptions jarg1_, String jarg2);
  public final static native boolean AuthenticationInfoOptions_has_key(long jarg1, AuthenticationInfoOptions jarg1_, String jarg2);
  public final static native long AuthenticationInfoOptions_size(long jarg1, AuthenticationInfoOptions jarg1_);
  public final static native long AuthenticationInfoOptions_iterator(long jarg1, AuthenticationInfoOptions jarg1_);

  public final static native void delete_AuthenticationInfoOptions(long jarg1);

  /**
   * add appends one cookie; reserve takes a capacity, and capacity reports it back as long.
   */
  public final static native void CookieVector_add(long jarg1, CookieVector jarg1_, long jarg2, Cookie jarg2_);
  public final static native void CookieVector_reserve(long jarg1, CookieVector jarg1_, long jarg2);
  public final static native long new_CookieVector__SWIG_0();
  /**
   * Takes a bare long with no wrapper beside it, unlike the object arguments elsewhere.
   */
  public final static native long new_CookieVector__SWIG_1(long jarg1);
  public final static native long CookieVector_capacity(long jarg1, CookieVector jarg1_);
  public final static native void CookieVector_clear(long jarg1, CookieVector jarg1_);
  /**
   * get and set address cookies by int index, and get returns a pointer for the caller to wrap.
   */
  public final static native long CookieVector_get(long jarg1, CookieVector jarg1_, int jarg2);
  public final static native boolean CookieVector_isEmpty(long jarg1, CookieVector jarg1_);
  public final static native void CookieVector_set(long jarg1, CookieVector jarg1_, int jarg2, long jarg3, Cookie jarg3_);
  public final static native long CookieVector_size(long jarg1, CookieVector jarg1_);
  public final static native void delete_CookieVector(long jarg1);

  public final static native long new_Cookie__SWIG_0();
  /**
   * The nine-argument constructor takes every attribute read back by the getters below; among the
   * accessors shown, only the value has a setter.
   */
  public final static native long new_Cookie__SWIG_1(String jarg1, String jarg2, boolean jarg3, int jarg4, String jarg5, String jarg6, boolean jarg7, String jarg8, int jarg9);
  public final static native String Cookie_getComment(long jarg1, Cookie jarg1_);
  public final static native String Cookie_getDomain(long jarg1, Cookie jarg1_);
  public final static native int Cookie_getMaxAge(long jarg1, Cookie jarg1_);
  public final static native String Cookie_getName(long jarg1, Cookie jarg1_);
  public final static native String Cookie_getPath(long jarg1, Cookie jarg1_);
  public final static native String Cookie_getValue(long jarg1, Cookie jarg1_);
  public final static native int Cookie_getVersion(long jarg1, Cookie jarg1_);
  public final static native boolean Cookie_isHttpOnly(long jarg1, Cookie jarg1_);
  public final static native boolean Cookie_isSecure(long jarg1, Cookie jarg1_);
  public final static native void Cookie_setValue(long jarg1, Cookie jarg1_, String jarg2);
  public final static native void delete_Cookie(long jarg1);
  
  /**
   * Receives a caller-made CookieVector as pointer plus wrapper.
   */
  public final static native long getCookiesFromStore(long jarg1, CookieVector jarg1_);

  /**
   * Login through a LoginProvider; __SWIG_0 adds a trailing String that __SWIG_1 omits.
   */
  public final static native long loginByProvider__SWIG_0(String jarg1, long jarg2, LoginProvider jarg2_, String jarg3);
  public final static native long loginByProvider__SWIG_1(String jarg1, long jarg2, LoginProvider jarg2_);
  /**
   * The begin calls here return nothing; their outcome reaches the callback object passed in.
   */
  public final static native void beginAcceptTermsAndConditions__SWIG_0(long jarg1, LoginCallbackInterface jarg1_, boolean jarg2);
  public final static native void beginAcceptTermsAndConditions__SWIG_1(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void beginAttemptAutomaticLogin(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void beginGetLoginProviders(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void beginLoginByProvider__SWIG_0(String jarg1, long jarg2, LoginProvider jarg2_, long jarg3, LoginCallbackInterface jarg3_, String jarg4);
  public final static native void beginLoginByProvider__SWIG_1(String jarg1, long jarg2, LoginProvider jarg2_, long jarg3, LoginCallbackInterface jarg3_);
  /**
   * The richest login form takes a callback, LoginParameters, and an int; the next two overloads
   * drop the int, then the parameters as well.
   */
  public final static native void beginLogin__SWIG_0(String jarg1, String jarg2, long jarg3, LoginCallbackInterface jarg3_, long jarg4, LoginParameters jarg4_, int jarg5);
  public final static native void beginLogin__SWIG_1(String jarg1, String jarg2, long jarg3, LoginCallbackInterface jarg3_, long jarg4, LoginParameters jarg4_);
  public final static native void beginLogin__SWIG_2(String jarg1, String jarg2, long jarg3, LoginCallbackInterface jarg3_);
  public final static native void beginLogout__SWIG_0(long jarg1, LoginCallbackInterface jarg1_, boolean jarg2);
  public final static native void beginLogout__SWIG_1(long jarg1, LoginCallbackInterface jarg1_);

  /**
   * LoginParameters combine AuthenticationInfo with a GeoLocation; the shorter constructors drop
   * the location, then both.
   */
  public final static native long new_LoginParameters__SWIG_0(long jarg1, AuthenticationInfo jarg1_, long jarg2, GeoLocation jarg2_);
  public final static native long new_LoginParameters__SWIG_1(long jarg1, AuthenticationInfo jarg1_);
  public final static native long new_LoginParameters__SWIG_2();

  /**
   * Both getters return pointers to the stored parts for the caller to wrap.
   */
  public final static native long LoginParameters_getAuthenticationInfo(long jarg1, LoginParameters jarg1_);
  public final static native long LoginParameters_getGeoLocation(long jarg1, LoginParameters jarg1_);
  public final static native void delete_LoginParameters(long jarg1);

  /**
   * DigestAuthentification holds a username and password pair, each with a getter and setter.
   */
  public final static native long new_DigestAuthentification__SWIG_0();
  public final static native long new_DigestAuthentification__SWIG_1(String jarg1, String jarg2);
  public final static native String DigestAuthentification_getPassword(long jarg1, DigestAuthentification jarg1_);
  public final static native String DigestAuthentification_getUsername(long jarg1, DigestAuthentification jarg1_);
  public final static native void DigestAuthentification_setPassword(long jarg1, DigestAuthentification jarg1_, String jarg2);
  public final static native void DigestAuthentification_setUsername(long jarg1, DigestAuthentification jarg1_, String jarg2);
  public final static native void delete_DigestAuthentification(long jarg1);

  public final static native long new_GeoLocation__SWIG_0();
  /**
   * Latitude and longitude are passed and returned as Strings, not numbers.
   */
  public final static native long new_GeoLocation__SWIG_1(String jarg1, String jarg2);
  public final static native String GeoLocation_getLatitude(long jarg1, GeoLocation jarg1_);
  public final static native String GeoLocation_getLongitude(long jarg1, GeoLocation jarg1_);
  public final static native void delete_GeoLocation(long jarg1);
  
  /**
   * Takes a DigestAuthentification by pointer and wrapper.
   */
  public final static native long getDigestAuthentificationLoginData(long jarg1, DigestAuthentification jarg1_);

  public final static native long recoverPassword(String jarg1);
  /**
   * beginValidatePin passes two Strings; the callback object also carries a pinIsValid field
   * readable through its _get accessor.
   */
  public final static native void beginValidatePin(String jarg1, String jarg2, long jarg3, LoginCallbackInterface jarg3_);
  public final static native void beginRecoverPassword(String jarg1, long jarg2, LoginCallbackInterface jarg2_);

  /**
   * LoginProviderVector follows the same add, reserve, get and set pattern as CookieVector.
   */
  public final static native long new_LoginProviderVector__SWIG_0();
  public final static native long new_LoginProviderVector__SWIG_1(long jarg1);
  public final static native void LoginProviderVector_add(long jarg1, LoginProviderVector jarg1_, long jarg2, LoginProvider jarg2_);
  public final static native long LoginProviderVector_capacity(long jarg1, LoginProviderVector jarg1_);
  public final static native void LoginProviderVector_clear(long jarg1, LoginProviderVector jarg1_);
  public final static native long LoginProviderVector_get(long jarg1, LoginProviderVector jarg1_, int jarg2);
  public final static native boolean LoginProviderVector_isEmpty(long jarg1, LoginProviderVector jarg1_);
  public final static native void LoginProviderVector_reserve(long jarg1, LoginProviderVector jarg1_, long jarg2);
  public final static native void LoginProviderVector_set(long jarg1, LoginProviderVector jarg1_, int jarg2, long jarg3, LoginProvider jarg3_);
  public final static native long LoginProviderVector_size(long jarg1, LoginProviderVector jarg1_);
  public final static native void delete_LoginProviderVector(long jarg1);

  /**
   * A provider holds one String, set by the one-argument constructor and read by getType.
   */
  public final static native String LoginProvider_getType(long jarg1, LoginProvider jarg1_);
  public final static native long new_LoginProvider__SWIG_0();
  public final static native long new_LoginProvider__SWIG_1(String jarg1);
  public final static native void delete_LoginProvider(long jarg1);
  /**
   * Creates the native half of a callback object; director_connect below binds it to the Java
   * object so native dispatch can reach Java overrides.
   */
  public final static native long new_LoginCallbackInterface();
  public final static native void delete_LoginCallbackInterface(long jarg1);
  /**
   * take_or_release moves ownership of the native object between the Java wrapper and native code,
   * which decides which side deletes it.
   */
  public final static native void LoginCallbackInterface_change_ownership(LoginCallbackInterface obj, long cptr, boolean take_or_release);
  /**
   * mem_own sets whether the Java side deletes the native object. weak_global sets whether native
   * code holds the Java object through a weak global reference, which leaves it collectable, or
   * through a strong one.
   */
  public final static native void LoginCallbackInterface_director_connect(LoginCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * loginUrl, loginProviders and pinIsValid are data fields on the callback object, exposed as get
   * and set pairs rather than methods to override.
   */
  public final static native void LoginCallbackInterface_loginUrl_set(long jarg1, LoginCallbackInterface jarg1_, String jarg2);
  public final static native String LoginCallbackInterface_loginUrl_get(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_loginProviders_set(long jarg1, LoginCallbackInterface jarg1_, long jarg2, LoginProviderVector jarg2_);
  public final static native long LoginCallbackInterface_loginProviders_get(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_pinIsValid_set(long jarg1, LoginCallbackInterface jarg1_, boolean jarg2);
  public final static native boolean LoginCallbackInterface_pinIsValid_get(long jarg1, LoginCallbackInterface jarg1_);
  /**
   * Each callback has two natives. The plain one dispatches virtually and can land in a Java
   * override. The SwigExplicit one runs only the native base implementation, which a Java override
   * calling its base must use to avoid looping back into itself.
   */
  public final static native void LoginCallbackInterface_onGetLoginProvidersSucceeded(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onGetLoginProvidersSucceededSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onGetLoginProvidersFailed(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onGetLoginProvidersFailedSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onLoginByProviderSucceeded(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onLoginByProviderSucceededSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onLoginByProviderFailed(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onLoginByProviderFailedSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onValidatePinSucceeded(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onValidatePinSucceededSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onValidatePinFailed(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onValidatePinFailedSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onRecoverPasswordSucceeded(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onRecoverPasswordSucceededSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onRecoverPasswordFailed(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onRecoverPasswordFailedSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);

  /**
   * Nothing in Java calls this. Native code finds it by exact name and signature when the callback
   * fires, so renaming it or changing its parameters breaks the upcall.
   */
  public static void SwigDirector_LoginCallbackInterface_onGetLoginProvidersSucceeded(LoginCallbackInterface jself) {
    jself.onGetLoginProvidersSucceeded();
  }

  /**
   * The error arrives as a raw pointer. Under the SWIG proxy convention, false makes a wrapper
   * that does not own it, so the Result should not outlive the callback.
   */
  public static void SwigDirector_LoginCallbackInterface_onGetLoginProvidersFailed(LoginCallbackInterface jself, long error) {
      jself.onGetLoginProvidersFailed(new Result(error, false));
  }
  
  /**
   * Success upcalls carry no data and simply forward to the Java override.
   */
  public static void SwigDirector_LoginCallbackInterface_onLoginByProviderSucceeded(LoginCallbackInterface jself) {
      jself.onLoginByProviderSucceeded();
  }
  
  /**
   * Same non-owning Result wrapping as the other failure upcalls.
   */
  public static void SwigDirector_LoginCallbackInterface_onLoginByProviderFailed(LoginCallbackInterface jself, long error) {
      jself.onLoginByProviderFailed(new Result(error, false));
  }

  /**
   * Forwards PIN validation success; any outcome data would sit in the callback's own fields, such
   * as pinIsValid.
   */
  public static void SwigDirector_LoginCallbackInterface_onValidatePinSucceeded(LoginCallbackInterface jself) {
      jself.onValidatePinSucceeded();
  }
  
  /**
   * Failure path for PIN validation, with the error wrapped without taking ownership.
   */
  public static void SwigDirector_LoginCallbackInterface_onValidatePinFailed(LoginCallbackInterface jself, long error) {
      jself.onValidatePinFailed(new Result(error, false));
  }
  
  /**
   * Forwards password recovery success to the override.
   */
  public static void SwigDirector_LoginCallbackInterface_onRecoverPasswordSucceeded(LoginCallbackInterface jself) {
      jself.onRecoverPasswordSucceeded();
  }
  
  /**
   * Password recovery failure, with the error pointer wrapped without ownership.
   */
  public static void SwigDirector_LoginCallbackInterface_onRecoverPasswordFailed(LoginCallbackInterface jself, long error) {
      jself.onRecoverPasswordFailed(new Result(error, false));
  }
  
  /**
   * Callback pair for getLoginUrl, following the same plain and SwigExplicit pattern as the pairs
   * above.
   */
  public final static native void LoginCallbackInterface_onGetLoginUrlSucceeded(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onGetLoginUrlSucceededSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onGetLoginUrlFailed(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onGetLoginUrlFailedSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);

  /**
   * Upcall for URL success; the loginUrl field can be read through its _get accessor.
   */
  public static void SwigDirector_LoginCallbackInterface_onGetLoginUrlSucceeded(LoginCallbackInterface jself) {
      jself.onGetLoginUrlSucceeded();
  }
  
  /**
   * URL failure, with the error wrapped without ownership.
   */
  public static void SwigDirector_LoginCallbackInterface_onGetLoginUrlFailed(LoginCallbackInterface jself, long error) {
      jself.onGetLoginUrlFailed(new Result(error, false));
  }
  
  public final static native void LoginCallbackInterface_onAcceptTermsAndConditionsSucceeded(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onAcceptTermsAndConditionsSucceededSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onAcceptTermsAndConditionsFailed(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onAcceptTermsAndConditionsFailedSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Login, logout and terms callbacks follow the same pattern, with a failure carrying a Result
   * pointer and a success carrying nothing.
   */
  public final static native void LoginCallbackInterface_onLoginFailed(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onLoginFailedSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onLoginSucceeded(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onLoginSucceededSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onLogoutFailed(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onLogoutFailedSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void LoginCallbackInterface_onLogoutSucceeded(long jarg1, LoginCallbackInterface jarg1_);
  public final static native void LoginCallbackInterface_onLogoutSucceededSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_);
  /**
   * The only callback with two object arguments: an AuthenticationInfoOptions and a Result, each
   * as pointer plus wrapper.
   */
  public final static native void LoginCallbackInterface_onAuthenticationInfoRequired(long jarg1, LoginCallbackInterface jarg1_, long jarg2, AuthenticationInfoOptions jarg2_, long jarg3, Result jarg3_);
  public final static native void LoginCallbackInterface_onAuthenticationInfoRequiredSwigExplicitLoginCallbackInterface(long jarg1, LoginCallbackInterface jarg1_, long jarg2, AuthenticationInfoOptions jarg2_, long jarg3, Result jarg3_);
  
  /**
   * Upcall for accepted terms; no data is passed.
   */
  public static void SwigDirector_LoginCallbackInterface_onAcceptTermsAndConditionsSucceeded(LoginCallbackInterface jself) {
      jself.onAcceptTermsAndConditionsSucceeded();
  }

  /**
   * Terms acceptance failure, wrapping the error without ownership.
   */
  public static void SwigDirector_LoginCallbackInterface_onAcceptTermsAndConditionsFailed(LoginCallbackInterface jself, long error) {
      jself.onAcceptTermsAndConditionsFailed(new Result(error, false));
  }
  
  /**
   * Login success upcall, also reached by the login begin calls.
   */
  public static void SwigDirector_LoginCallbackInterface_onLoginSucceeded(LoginCallbackInterface jself) {
      jself.onLoginSucceeded();
  }
  
  /**
   * Login failure; the Result is valid only while the override runs.
   */
  public static void SwigDirector_LoginCallbackInterface_onLoginFailed(LoginCallbackInterface jself, long error) {
      jself.onLoginFailed(new Result(error, false));
  }
  
  /**
   * Logout success upcall.
   */
  public static void SwigDirector_LoginCallbackInterface_onLogoutSucceeded(LoginCallbackInterface jself) {
      jself.onLogoutSucceeded();
  }
  
  /**
   * Logout failure, wrapping the error the same way.
   */
  public static void SwigDirector_LoginCallbackInterface_onLogoutFailed(LoginCallbackInterface jself, long error) {
      jself.onLogoutFailed(new Result(error, false));
  }
  
  /**
   * Both long parameters are raw native pointers, and each is wrapped before the Java override
   * sees it.
   */
  public static void SwigDirector_LoginCallbackInterface_onAuthenticationInfoRequired(LoginCallbackInterface jself, long options, long error) {
    // The fully qualified name resolves to this package's own class; false leaves ownership
    // native, so lOptions is only a view.
    com.alvavia.mint.console.framework.login.AuthenticationInfoOptions lOptions = new AuthenticationInfoOptions(options, false);
    Result lResult = new Result (error, false);
    
    // Neither wrapper owns its native object, so the override should copy out any data it needs
    // after it returns.
    jself.onAuthenticationInfoRequired(lOptions, lResult);
  }
  
}
