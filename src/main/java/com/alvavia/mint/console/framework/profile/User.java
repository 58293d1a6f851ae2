/*
 * Wraps a native user record held behind a pointer: each getter forwards that pointer and the Java
 * object to a MintProfileJNI call and returns the native answer, while a flag tracks who owns the
 * native memory. Objects made by the public constructors own their native record, and delete or
 * finalization releases it at most once, after which the pointer is zero.
 */
package com.alvavia.mint.console.framework.profile;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.EntityIdentifier;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class User {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * Adopts an existing native pointer; when cMemoryOwn is true this wrapper frees it in delete, so
   * only one wrapper should be given ownership of the same pointer.
   */
  public User(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(User obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  /**
   * Clearing the flag before the native free and zeroing the pointer afterwards make repeated
   * calls harmless: with (p, true) the first call frees p once and later calls find 0; with (p,
   * false) the pointer is only zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintProfileJNI.delete_User(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public User(BigInteger userId, String username, String displayName, String emailAddress, String avatarUrl, String status, String type, AttributeMap attributes) {
    this(MintProfileJNI.new_User__SWIG_1(userId, username, displayName, emailAddress, avatarUrl, status, type, AttributeMap.getCPtr(attributes), attributes), true);
  }
  
  public User() {
    this(MintProfileJNI.new_User__SWIG_0(), true);
  }
  
  public boolean emptyPin() {
    return MintProfileJNI.User_emptyPin(swigCPtr, this);
  }
  
  public Result getAttribute(String name, String[] value) {
    return new Result(MintProfileJNI.User_getAttribute(swigCPtr, this, name, value), true);
  }
  
  public AttributeMap getAttributes() {
    return new AttributeMap(MintProfileJNI.User_getAttributes(swigCPtr, this), true);
  }
  
  public String getAvatarUrl() {
    return MintProfileJNI.User_getAvatarUrl(swigCPtr, this);
  }
  
  public String getDisplayName() {
    return MintProfileJNI.User_getDisplayName(swigCPtr, this);
  }
  
  public String getEmailAddress() {
    return MintProfileJNI.User_getEmailAddress(swigCPtr, this);
  }
  
  public EntityIdentifier getEntityIdentifier() {
    return new EntityIdentifier(MintProfileJNI.User_getEntityIdentifier(swigCPtr, this), true);
  }
  
  public String getRole(BigInteger profileId) {
    return MintProfileJNI.User_getRole(swigCPtr, this, profileId);
  }
  
  public String getStatus() {
    return MintProfileJNI.User_getStatus(swigCPtr, this);
  }
  
  public String getSwitchProfileAuthentication() {
    return MintProfileJNI.User_getSwitchProfileAuthentication(swigCPtr, this);
  }
  
  public String getType() {
    return MintProfileJNI.User_getType(swigCPtr, this);
  }
  
  public BigInteger getUserId() {
    return MintProfileJNI.User_getUserId(swigCPtr, this);
  }
  
  public String getUsername() {
    return MintProfileJNI.User_getUsername(swigCPtr, this);
  }
  
  public boolean hasPin() {
    return MintProfileJNI.User_hasPin(swigCPtr, this);
  }
}
