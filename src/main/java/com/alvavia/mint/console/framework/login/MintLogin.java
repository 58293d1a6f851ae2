/*
 * Static entry points for login, logout, terms acceptance, password recovery, PIN validation,
 * provider login and session queries, each a single call into MintLoginJNI. Blocking variants
 * return a Result that owns the returned handle. The begin* variants return nothing and instead
 * pass a LoginCallbackInterface, whose on* methods name the success and failure of each operation.
 * Wrapper arguments are passed both as their handle from getCPtr and as themselves, so a null
 * argument becomes handle 0, and other outputs come back through caller-supplied arrays or wrapper
 * objects.
 */
package com.alvavia.mint.console.framework.login;

import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class MintLogin {
  public static Result login(String username, String password) {
    // The two-argument form calls a separate entry point and passes no LoginMethod at all.
    return new Result(MintLoginJNI.login__SWIG_1(username, password), true);
  }

  public static Result login(String username, String password, LoginMethod method) {
    // The method crosses as its integer code from swigValue, so Password goes as 1; a null method
    // throws NullPointerException before any call.
    return new Result(MintLoginJNI.login__SWIG_0(username, password, method.swigValue()), true);
  }

  public static void beginLogin(String username, String password, LoginCallbackInterface cb) {
    // The three overloads add LoginParameters and then a LoginMethod, and each calls its own entry
    // point. A null cb reaches MintLoginJNI as handle 0 alongside the null reference.
    MintLoginJNI.beginLogin__SWIG_2(username, password, LoginCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginLogin(String username, String password, LoginCallbackInterface cb, LoginParameters parameters) {
    MintLoginJNI.beginLogin__SWIG_1(username, password, LoginCallbackInterface.getCPtr(cb), cb, LoginParameters.getCPtr(parameters), parameters);
  }

  public static void beginLogin(String username, String password, LoginCallbackInterface cb, LoginParameters parameters, LoginMethod loginMethod) {
    MintLoginJNI.beginLogin__SWIG_0(username, password, LoginCallbackInterface.getCPtr(cb), cb, LoginParameters.getCPtr(parameters), parameters, loginMethod.swigValue());
  }

  public static Result acceptTermsAndConditions(boolean accept) {
    return new Result(MintLoginJNI.acceptTermsAndConditions__SWIG_0(accept), true);
  }

  public static Result acceptTermsAndConditions() {
    // The no-argument form calls a separate entry point and passes no accept flag.
    return new Result(MintLoginJNI.acceptTermsAndConditions__SWIG_1(), true);
  }

  public static void beginAcceptTermsAndConditions(LoginCallbackInterface cb, boolean accept) {
    MintLoginJNI.beginAcceptTermsAndConditions__SWIG_0(LoginCallbackInterface.getCPtr(cb), cb, accept);
  }

  public static void beginAcceptTermsAndConditions(LoginCallbackInterface cb) {
    MintLoginJNI.beginAcceptTermsAndConditions__SWIG_1(LoginCallbackInterface.getCPtr(cb), cb);
  }

  public static Result logout(boolean clearCookies) {
    // clearCookies is passed through as given; the no-argument overload below passes no flag at
    // all.
    return new Result(MintLoginJNI.logout__SWIG_0(clearCookies), true);
  }

  public static Result logout() {
    return new Result(MintLoginJNI.logout__SWIG_1(), true);
  }

  public static void beginLogout(LoginCallbackInterface cb, boolean clearCookies) {
    MintLoginJNI.beginLogout__SWIG_0(LoginCallbackInterface.getCPtr(cb), cb, clearCookies);
  }

  public static void beginLogout(LoginCallbackInterface cb) {
    MintLoginJNI.beginLogout__SWIG_1(LoginCallbackInterface.getCPtr(cb), cb);
  }

  public static Result recoverPassword(String username) {
    return new Result(MintLoginJNI.recoverPassword(username), true);
  }

  public static void beginRecoverPassword(String username, LoginCallbackInterface cb) {
    MintLoginJNI.beginRecoverPassword(username, LoginCallbackInterface.getCPtr(cb), cb);
  }

  public static Result loginByProvider(String username, LoginProvider loginProvider, String returnUrl) {
    // A null loginProvider becomes handle 0; the shorter overload sends no returnUrl.
    return new Result(MintLoginJNI.loginByProvider__SWIG_0(username, LoginProvider.getCPtr(loginProvider), loginProvider, returnUrl), true);
  }

  public static Result loginByProvider(String username, LoginProvider loginProvider) {
    return new Result(MintLoginJNI.loginByProvider__SWIG_1(username, LoginProvider.getCPtr(loginProvider), loginProvider), true);
  }

  public static void beginLoginByProvider(String username, LoginProvider loginProvider, LoginCallbackInterface cb, String returnUrl) {
    MintLoginJNI.beginLoginByProvider__SWIG_0(username, LoginProvider.getCPtr(loginProvider), loginProvider, LoginCallbackInterface.getCPtr(cb), cb, returnUrl);
  }

  public static void beginLoginByProvider(String username, LoginProvider loginProvider, LoginCallbackInterface cb) {
    MintLoginJNI.beginLoginByProvider__SWIG_1(username, LoginProvider.getCPtr(loginProvider), loginProvider, LoginCallbackInterface.getCPtr(cb), cb);
  }

  public static Result getLoginProviders(LoginProviderVector providers) {
    // providers is passed by handle, so the caller must supply a live vector; apart from the
    // Result, that object is the method's only output channel.
    return new Result(MintLoginJNI.getLoginProviders(LoginProviderVector.getCPtr(providers), providers), true);
  }

  public static Result getLoginUrl(String providerType, String[] loginUrl) {
    // loginUrl is handed over as an array; since the return value is the Result, the array is the
    // only way a URL string can reach the caller. getAuthenticationType, getAutomaticLoginInfo and
    // getTermsAndConditionsUrl use the same shape.
    return new Result(MintLoginJNI.getLoginUrl(providerType, loginUrl), true);
  }

  public static void beginGetLoginUrl(String providerType, LoginCallbackInterface cb) {
    MintLoginJNI.beginGetLoginUrl(providerType, LoginCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginValidatePin(String pin, String username, LoginCallbackInterface cb) {
    // pin comes before username here, the reverse of the order in login.
    MintLoginJNI.beginValidatePin(pin, username, LoginCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginGetLoginProviders(LoginCallbackInterface cb) {
    MintLoginJNI.beginGetLoginProviders(LoginCallbackInterface.getCPtr(cb), cb);
  }

  public static void beginAttemptAutomaticLogin(LoginCallbackInterface cb) {
    MintLoginJNI.beginAttemptAutomaticLogin(LoginCallbackInterface.getCPtr(cb), cb);
  }

  public static Result getRuntimeId(BigInteger[] guid) {
    // guid is a BigInteger array handed to MintLoginJNI as is; the Result is returned separately.
    return new Result(MintLoginJNI.getRuntimeId(guid), true);
  }

  public static Result attemptAutomaticLogin() {
    return new Result(MintLoginJNI.attemptAutomaticLogin(), true);
  }

  public static Result getAuthenticationType(String[] authType) {
    return new Result(MintLoginJNI.getAuthenticationType(authType), true);
  }

  public static Result isAutomaticLoginAvailable(boolean[] isAvailable) {
    // Boolean answers such as availability, enabled state and terms acceptance travel through
    // boolean arrays, since these methods return a Result.
    return new Result(MintLoginJNI.isAutomaticLoginAvailable(isAvailable), true);
  }

  public static Result isAutomaticLoginEnabled(boolean[] isEnabled) {
    return new Result(MintLoginJNI.isAutomaticLoginEnabled(isEnabled), true);
  }

  public static Result enableAutomaticLogin(boolean enabled) {
    return new Result(MintLoginJNI.enableAutomaticLogin(enabled), true);
  }

  public static Result getAutomaticLoginInfo(String[] automaticLoginInfo) {
    return new Result(MintLoginJNI.getAutomaticLoginInfo(automaticLoginInfo), true);
  }

  public static Result isTermsAndConditionsAcceptanceRequired(boolean[] requireAcceptance) {
    return new Result(MintLoginJNI.isTermsAndConditionsAcceptanceRequired(requireAcceptance), true);
  }

  public static Result getTermsAndConditionsUrl(String[] tcUrl) {
    return new Result(MintLoginJNI.getTermsAndConditionsUrl(tcUrl), true);
  }

  public static Result areTermsAndConditionsAccepted(boolean[] tcAccepted) {
    return new Result(MintLoginJNI.areTermsAndConditionsAccepted(tcAccepted), true);
  }

  public static Result getSessionCookies(CookieVector cookies) {
    // The caller supplies the CookieVector, which is passed by handle; getCookiesFromStore below
    // takes the same kind of argument.
    return new Result(MintLoginJNI.getSessionCookies(CookieVector.getCPtr(cookies), cookies), true);
  }

  public static Result getSessionAttributes(StringMap attributes) {
    return new Result(MintLoginJNI.getSessionAttributes(StringMap.getCPtr(attributes), attributes), true);
  }

  public static Result getLastLoggedInUser(User user) {
    return new Result(MintLoginJNI.getLastLoggedInUser(User.getCPtr(user), user), true);
  }

  public static Result getLoginMethod(LoginMethod method) {
    // method is sent only as its integer code from swigValue; a null method throws
    // NullPointerException.
    return new Result(MintLoginJNI.getLoginMethod(method.swigValue()), true);
  }

  public static Result getCookiesFromStore(CookieVector cookies) {
    return new Result(MintLoginJNI.getCookiesFromStore(CookieVector.getCPtr(cookies), cookies), true);
  }

  public static Result getDigestAuthentificationLoginData(DigestAuthentification daInfo) {
    // daInfo goes through getCPtr like the other wrapper arguments, so null becomes handle 0.
    return new Result(MintLoginJNI.getDigestAuthentificationLoginData(DigestAuthentification.getCPtr(daInfo), daInfo), true);
  }
}
