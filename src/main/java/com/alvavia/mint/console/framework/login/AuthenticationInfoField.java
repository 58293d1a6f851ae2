/*
 * Wraps a native field record with a string id, a value and a required flag, reached only through
 * MintLoginJNI calls on the held native address. Constructors that allocate natively own the
 * record. The (long, boolean) form may borrow instead, as AuthenticationInfoFieldMap.get does, and
 * then delete only clears the address and leaves native memory alone.
 */
package com.alvavia.mint.console.framework.login;

public class AuthenticationInfoField {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public AuthenticationInfoField (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     /**
      * Returns 0 for null, so a missing field reaches native code as a null address.
      */
     public static long getCPtr (AuthenticationInfoField obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       // The flag is cleared and the address zeroed inside this synchronized block, so a second
       // delete skips the native free.
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_AuthenticationInfoField (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public String getStringId () {
  return MintLoginJNI.AuthenticationInfoField_getStringId (swigCPtr, this);
 }

 public String getValue () {
  return MintLoginJNI.AuthenticationInfoField_getValue (swigCPtr, this);
 }

 public boolean isRequired () {
  return MintLoginJNI.AuthenticationInfoField_isRequired (swigCPtr, this);
 }

 public void setValue (String value) {
  MintLoginJNI.AuthenticationInfoField_setValue (swigCPtr, this, value);
 }

 public AuthenticationInfoField () {
   this (MintLoginJNI.new_AuthenticationInfoField__SWIG_0 (), true);
  }

 public AuthenticationInfoField (String stringId, String value, boolean required) {
   this (MintLoginJNI.new_AuthenticationInfoField__SWIG_1 (stringId, value, required), true);
  }
 
    
}
