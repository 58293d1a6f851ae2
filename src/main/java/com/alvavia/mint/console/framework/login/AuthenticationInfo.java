/*
 * Java handle for a native authentication-info object, holding a native address and an ownership
 * flag and forwarding every accessor, with itself, to MintLoginJNI. The three public constructors
 * allocate natively and take ownership, while the (long, boolean) constructor wraps an existing
 * address, owned or borrowed, as AuthenticationInfoOptions.get does. delete, called directly or
 * from finalize, frees native memory only when owned and then zeroes the address, so a second call
 * does nothing.
 */
package com.alvavia.mint.console.framework.login;

public class AuthenticationInfo {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public AuthenticationInfo (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     public static long getCPtr (AuthenticationInfo obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_AuthenticationInfo (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public String getDescriptor () {
  return MintLoginJNI.AuthenticationInfo_getDescriptor (swigCPtr, this);
 }

 public AuthenticationInfoFieldMap getFields () {
  // The map wrapper is created as owner, so deleting or finalizing it frees the native map it
  // points to.
  return new AuthenticationInfoFieldMap (MintLoginJNI.AuthenticationInfo_getFields (swigCPtr, this), true); 
 }

 public void setField (String stringId, AuthenticationInfoField authInfoField1) {
  // Passing a null field sends address 0 to native code.
  MintLoginJNI.AuthenticationInfo_setField (swigCPtr, this, stringId, 
      AuthenticationInfoField.getCPtr (authInfoField1), authInfoField1);
 }

 public void setFields (AuthenticationInfoFieldMap fields) {
  MintLoginJNI.AuthenticationInfo_setFields (swigCPtr, this, AuthenticationInfoFieldMap.getCPtr (fields), fields);
 }

 public AuthenticationInfo () {
   this (MintLoginJNI.new_AuthenticationInfo__SWIG_2 (), true);
  }

 public AuthenticationInfo (AuthenticationInfoFieldMap fields) {
   this (MintLoginJNI.new_AuthenticationInfo__SWIG_1 (AuthenticationInfoFieldMap.getCPtr (fields), fields), true);
  }

 public AuthenticationInfo (AuthenticationInfoFieldMap fields, String descriptor) {
   this (MintLoginJNI.new_AuthenticationInfo__SWIG_0 (AuthenticationInfoFieldMap.getCPtr (fields), fields, descriptor), true);
  }
 
    
}
