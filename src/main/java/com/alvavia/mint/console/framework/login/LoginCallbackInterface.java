/*
 * Wraps a native login-callback object behind a long handle and exposes its fields and event
 * methods to Java. Every read, write and call is forwarded to MintLoginJNI together with this
 * wrapper. The handle in swigCPtr and the flag swigCMemOwn together decide whether delete passes
 * the handle on, and swigReleaseOwnership and swigTakeOwnership move that responsibility either
 * way. Subclasses override the on* methods. The no-argument constructor hands this instance, its
 * handle and its ownership to director_connect.
 */
package com.alvavia.mint.console.framework.login;

import com.alvavia.mint.console.framework.result.Result;

public class LoginCallbackInterface {
  /**
   * Handle passed to every MintLoginJNI call; delete sets it to 0, after which the wrapper no
   * longer refers to anything.
   */
  private long swigCPtr;
  /**
   * True when this wrapper is responsible for passing the handle to delete_LoginCallbackInterface;
   * protected so subclasses can read and change it.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing handle without creating anything; cMemoryOwn decides whether delete later
   * passes it on, so wrappers over borrowed handles must pass false.
   */
  public LoginCallbackInterface(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Static so it can take null: a null wrapper maps to handle 0, which is what the MintLogin
   * methods send for an omitted callback.
   */
  public static long getCPtr(LoginCallbackInterface obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  /**
   * Runs at most once per handle: the handle is zeroed afterwards, so repeat calls and the later
   * finalize do nothing. The owner flag is cleared before the native delete call, so a non-owning
   * wrapper, for example after swigReleaseOwnership, only forgets its handle. synchronized keeps
   * an explicit call and finalize from overlapping.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        MintLoginJNI.delete_LoginCallbackInterface(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  /**
   * Lets garbage collection trigger delete for wrappers the caller never deleted; harmless after
   * an explicit delete because the handle is already 0.
   */
  protected void finalize()
  {
    delete();
  }
  /**
   * Clears the local owner flag and informs MintLoginJNI, passing this wrapper, so delete here
   * will no longer pass the handle on; swigTakeOwnership below is the reverse.
   */
  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
    MintLoginJNI.LoginCallbackInterface_change_ownership(this, this.swigCPtr, false);
  }

  public void swigTakeOwnership() {
    this.swigCMemOwn = true;
    MintLoginJNI.LoginCallbackInterface_change_ownership(this, this.swigCPtr, true);
  }

  /**
   * pinIsValid, loginUrl and loginProviders are not stored in Java; each getter and setter goes
   * through MintLoginJNI with the handle.
   */
  public void setPinIsValid(boolean value) {
    MintLoginJNI.LoginCallbackInterface_pinIsValid_set(this.swigCPtr, this, value);
  }

  public boolean getPinIsValid() {
    return MintLoginJNI.LoginCallbackInterface_pinIsValid_get(this.swigCPtr, this);
  }

  public void setLoginUrl(String value) {
    MintLoginJNI.LoginCallbackInterface_loginUrl_set(this.swigCPtr, this, value);
  }

  public String getLoginUrl() {
    return MintLoginJNI.LoginCallbackInterface_loginUrl_get(this.swigCPtr, this);
  }

  public void setLoginProviders(LoginProviderVector value) {
    // A null vector is sent as handle 0 through getCPtr.
    MintLoginJNI.LoginCallbackInterface_loginProviders_set(this.swigCPtr, this, LoginProviderVector.getCPtr(value), value);
  }

  public LoginProviderVector getLoginProviders() {
    // A 0 handle yields null; otherwise the result is a new non-owning wrapper, so calling delete
    // on it only zeroes that wrapper's handle, and each call returns a different Java object.
    long cPtr = MintLoginJNI.LoginCallbackInterface_loginProviders_get(this.swigCPtr, this);
    return cPtr == 0L ? null : new LoginProviderVector(cPtr, false);
  }

  public void onAuthenticationInfoRequired(AuthenticationInfoOptions options, Result result) {
    // The exact-class test, not instanceof, picks the entry point: a plain LoginCallbackInterface
    // uses the ordinary call, while any subclass, including one calling
    // super.onAuthenticationInfoRequired, uses the SwigExplicitLoginCallbackInterface variant.
    // Every on* method below follows the same rule, and null options or result reach MintLoginJNI
    // as handle 0.
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onAuthenticationInfoRequired(this.swigCPtr, this, AuthenticationInfoOptions.getCPtr(options), options, Result.getCPtr(result), result); else
      MintLoginJNI.LoginCallbackInterface_onAuthenticationInfoRequiredSwigExplicitLoginCallbackInterface(this.swigCPtr, this, AuthenticationInfoOptions.getCPtr(options), options, Result.getCPtr(result), result);
  }

  public void onAcceptTermsAndConditionsSucceeded() {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onAcceptTermsAndConditionsSucceeded(this.swigCPtr, this); else
      MintLoginJNI.LoginCallbackInterface_onAcceptTermsAndConditionsSucceededSwigExplicitLoginCallbackInterface(this.swigCPtr, this);
  }

  public void onAcceptTermsAndConditionsFailed(Result reason) {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onAcceptTermsAndConditionsFailed(this.swigCPtr, this, Result.getCPtr(reason), reason); else
      MintLoginJNI.LoginCallbackInterface_onAcceptTermsAndConditionsFailedSwigExplicitLoginCallbackInterface(this.swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onLoginSucceeded() {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onLoginSucceeded(this.swigCPtr, this); else
      MintLoginJNI.LoginCallbackInterface_onLoginSucceededSwigExplicitLoginCallbackInterface(this.swigCPtr, this);
  }

  public void onLoginFailed(Result reason) {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onLoginFailed(this.swigCPtr, this, Result.getCPtr(reason), reason); else
      MintLoginJNI.LoginCallbackInterface_onLoginFailedSwigExplicitLoginCallbackInterface(this.swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onLoginByProviderSucceeded() {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onLoginByProviderSucceeded(this.swigCPtr, this); else
      MintLoginJNI.LoginCallbackInterface_onLoginByProviderSucceededSwigExplicitLoginCallbackInterface(this.swigCPtr, this);
  }

  public void onLoginByProviderFailed(Result reason) {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onLoginByProviderFailed(this.swigCPtr, this, Result.getCPtr(reason), reason); else
      MintLoginJNI.LoginCallbackInterface_onLoginByProviderFailedSwigExplicitLoginCallbackInterface(this.swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onLogoutSucceeded() {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onLogoutSucceeded(this.swigCPtr, this); else
      MintLoginJNI.LoginCallbackInterface_onLogoutSucceededSwigExplicitLoginCallbackInterface(this.swigCPtr, this);
  }

  public void onLogoutFailed(Result reason) {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onLogoutFailed(this.swigCPtr, this, Result.getCPtr(reason), reason); else
      MintLoginJNI.LoginCallbackInterface_onLogoutFailedSwigExplicitLoginCallbackInterface(this.swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onValidatePinSucceeded() {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onValidatePinSucceeded(this.swigCPtr, this); else
      MintLoginJNI.LoginCallbackInterface_onValidatePinSucceededSwigExplicitLoginCallbackInterface(this.swigCPtr, this);
  }

  public void onValidatePinFailed(Result reason) {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onValidatePinFailed(this.swigCPtr, this, Result.getCPtr(reason), reason); else
      MintLoginJNI.LoginCallbackInterface_onValidatePinFailedSwigExplicitLoginCallbackInterface(this.swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onRecoverPasswordSucceeded() {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onRecoverPasswordSucceeded(this.swigCPtr, this); else
      MintLoginJNI.LoginCallbackInterface_onRecoverPasswordSucceededSwigExplicitLoginCallbackInterface(this.swigCPtr, this);
  }

  public void onRecoverPasswordFailed(Result reason) {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onRecoverPasswordFailed(this.swigCPtr, this, Result.getCPtr(reason), reason); else
      MintLoginJNI.LoginCallbackInterface_onRecoverPasswordFailedSwigExplicitLoginCallbackInterface(this.swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onGetLoginUrlSucceeded() {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onGetLoginUrlSucceeded(this.swigCPtr, this); else
      MintLoginJNI.LoginCallbackInterface_onGetLoginUrlSucceededSwigExplicitLoginCallbackInterface(this.swigCPtr, this);
  }

  public void onGetLoginUrlFailed(Result reason) {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onGetLoginUrlFailed(this.swigCPtr, this, Result.getCPtr(reason), reason); else
      MintLoginJNI.LoginCallbackInterface_onGetLoginUrlFailedSwigExplicitLoginCallbackInterface(this.swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public void onGetLoginProvidersSucceeded() {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onGetLoginProvidersSucceeded(this.swigCPtr, this); else
      MintLoginJNI.LoginCallbackInterface_onGetLoginProvidersSucceededSwigExplicitLoginCallbackInterface(this.swigCPtr, this);
  }

  public void onGetLoginProvidersFailed(Result reason) {
    if (getClass() == LoginCallbackInterface.class) MintLoginJNI.LoginCallbackInterface_onGetLoginProvidersFailed(this.swigCPtr, this, Result.getCPtr(reason), reason); else
      MintLoginJNI.LoginCallbackInterface_onGetLoginProvidersFailedSwigExplicitLoginCallbackInterface(this.swigCPtr, this, Result.getCPtr(reason), reason);
  }

  public LoginCallbackInterface() {
    // Creates a new native object that this wrapper owns, then connects it; the connect call must
    // come after this(...) because it reads the swigCPtr and swigCMemOwn set there.
    this(MintLoginJNI.new_LoginCallbackInterface(), true);
    MintLoginJNI.LoginCallbackInterface_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  /**
   * Clears ownership first, so delete only zeroes the handle and never calls
   * delete_LoginCallbackInterface from here.
   */
  protected void swigDirectorDisconnect() {
    this.swigCMemOwn = false;
    delete();
  }
}
