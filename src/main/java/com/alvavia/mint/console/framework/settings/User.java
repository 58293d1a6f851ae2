/*
 * Wraps a native user record behind a long pointer and forwards every getter to MintSettingsJNI
 * with that pointer and the wrapper itself. The two public data constructors create a native
 * object that this wrapper owns. The (cPtr, cMemoryOwn) constructor adopts an existing pointer and
 * owns it only when told to. delete frees the native object at most once, and finalize calls
 * delete when the wrapper is collected.
 */
package com.alvavia.mint.console.framework.settings;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class User {
  /**
   * Native address of the user; zero once delete has run.
   */
  private long swigCPtr;

  /**
   * When true, delete must free the native object. It is cleared before the free, so a later
   * delete or finalize never frees the object twice.
   */
  protected boolean swigCMemOwn;

  public User(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(User obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSettingsJNI.delete_User(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public User() {
    this(MintSettingsJNI.new_User__SWIG_0(), true);
  }

  public User(BigInteger userId, String userName, String name, SettingVector settings, String email, String avatarUrl,
      String role, String type) {
    // settings is passed with its pointer, which keeps that wrapper reachable during the native
    // call; a null settings passes pointer 0.
    this(MintSettingsJNI.new_User__SWIG_1(userId, userName, name, SettingVector.getCPtr(settings), settings, email,
        avatarUrl, role, type), true);
  }

  public BigInteger getUserId() {
    return MintSettingsJNI.User_getUserId(swigCPtr, this);
  }

  public String getEmail() {
    return MintSettingsJNI.User_getEmail(swigCPtr, this);
  }

  public String getUserName() {
    return MintSettingsJNI.User_getUserName(swigCPtr, this);
  }

  public String getSwitchProfileAuthentication() {
    return MintSettingsJNI.User_getSwitchProfileAuthentication(swigCPtr, this);
  }

  /**
   * The returned map is marked as owner, so its own delete or finalize frees the native object it
   * wraps.
   */
  public AttributeMap getAttributes() {
    return new AttributeMap(MintSettingsJNI.User_getAttributes(swigCPtr, this), true);
  }

  public Result getAttribute(String key, String[] value) {
    return new Result(MintSettingsJNI.User_getAttribute(swigCPtr, this, key, value), true);
  }

  public String getRole() {
    return MintSettingsJNI.User_getRole(swigCPtr, this);
  }

  public String getType() {
    return MintSettingsJNI.User_getType(swigCPtr, this);
  }

  public String getName() {
    return MintSettingsJNI.User_getName(swigCPtr, this);
  }

  public String getAvatarUrl() {
    return MintSettingsJNI.User_getAvatarUrl(swigCPtr, this);
  }

  public boolean hasPin() {
    return MintSettingsJNI.User_hasPin(swigCPtr, this);
  }

  public boolean emptyPin() {
    return MintSettingsJNI.User_emptyPin(swigCPtr, this);
  }

  public SettingVector getSettings() {
    // Like getAttributes, this returns an owning wrapper that frees its native vector when
    // deleted.
    return new SettingVector(MintSettingsJNI.User_getSettings(swigCPtr, this), true);
  }

}
