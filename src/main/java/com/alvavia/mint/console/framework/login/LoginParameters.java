/*
 * Wraps a native parameter set passed to MintLogin.beginLogin. It is built from an
 * AuthenticationInfo and an optional GeoLocation and follows the same owner-flag and delete rules
 * as the other wrappers here.
 */
package com.alvavia.mint.console.framework.login;

public class LoginParameters {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LoginParameters(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(LoginParameters obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public synchronized void delete()
  {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        MintLoginJNI.delete_LoginParameters(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  protected void finalize()
  {
    delete();
  }

  public LoginParameters(AuthenticationInfo authenticationInfo, GeoLocation geoLocation) {
    // Each overload calls its own MintLoginJNI constructor; a null argument goes through getCPtr
    // as handle 0.
    this(MintLoginJNI.new_LoginParameters__SWIG_0(AuthenticationInfo.getCPtr(authenticationInfo), authenticationInfo, GeoLocation.getCPtr(geoLocation), geoLocation), true);
  }

  public LoginParameters(AuthenticationInfo authenticationInfo) {
    this(MintLoginJNI.new_LoginParameters__SWIG_1(AuthenticationInfo.getCPtr(authenticationInfo), authenticationInfo), true);
  }

  public LoginParameters() {
    this(MintLoginJNI.new_LoginParameters__SWIG_2(), true);
  }

  public AuthenticationInfo getAuthenticationInfo() {
    // Every call builds a new wrapper marked as owner of the returned handle, so each result is
    // deleted or finalized on its own.
    return new AuthenticationInfo(MintLoginJNI.LoginParameters_getAuthenticationInfo(this.swigCPtr, this), true);
  }

  public GeoLocation getGeoLocation() {
    return new GeoLocation(MintLoginJNI.LoginParameters_getGeoLocation(this.swigCPtr, this), true);
  }
}
