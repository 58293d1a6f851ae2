/*
 * Wraps a native description of a user to create: username, credential, display name, email, PIN
 * and scoped attributes, set once in the constructor and read back through getters. It has no
 * setters, so its values are fixed once built. Ownership and release follow the same delete and
 * finalize rule as Feature.
 */
package com.alvavia.mint.console.framework.profile;

import com.alvavia.mint.console.framework.core.ScopedAttributeVector;

public class NewUser {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public static long getCPtr(NewUser obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public NewUser(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr    = cPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintProfileJNI.delete_NewUser(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public String getUsername() {
    return MintProfileJNI.NewUser_getUsername(swigCPtr, this);
  }
  
  public String getCredential() {
    return MintProfileJNI.NewUser_getCredential(swigCPtr, this);
  }
  
  public String getDisplayName() {
    return MintProfileJNI.NewUser_getDisplayName(swigCPtr, this);
  }
  
  public String getEmailAddress() {
    return MintProfileJNI.NewUser_getEmailAddress(swigCPtr, this);
  }
  
  public String getPin() {
    return MintProfileJNI.NewUser_getPin(swigCPtr, this);
  }
  
  public ScopedAttributeVector getAttributes() {
    // The returned vector is marked as owner, so its delete or finalization frees the native
    // object it was given.
    return new ScopedAttributeVector(MintProfileJNI.NewUser_getAttributes(swigCPtr, this), true);
  }
  
  public NewUser(String username,  String credential, String displayName, String emailAddress, String pin, ScopedAttributeVector attributes) {
    // A null attributes argument is sent as address 0.
    this(MintProfileJNI.new_NewUser__SWIG_1(username, credential, displayName, emailAddress, pin, ScopedAttributeVector.getCPtr(attributes), attributes), true);
  }
  
  public NewUser() {
    // Creates an owned native instance with no arguments; its field values come from native code.
    this(MintProfileJNI.new_NewUser__SWIG_0(), true);
  }
  
}
