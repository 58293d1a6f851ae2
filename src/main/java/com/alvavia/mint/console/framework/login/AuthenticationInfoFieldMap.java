/*
 * String-keyed native map of AuthenticationInfoField entries that Java code can iterate by key.
 * Each call forwards the map's native address through MintLoginJNI. get hands back borrowed field
 * wrappers, while iterator and both public constructors produce handles that own their native
 * objects. delete frees the map only when this wrapper owns it.
 */
package com.alvavia.mint.console.framework.login;

public class AuthenticationInfoFieldMap implements java.lang.Iterable < String > {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public AuthenticationInfoFieldMap (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     public static long getCPtr (AuthenticationInfoFieldMap obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_AuthenticationInfoFieldMap (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public AuthenticationInfoField get (String key) {
  // Ownership false: deleting or finalizing the returned field only clears its address and never
  // frees the native entry.
  return new AuthenticationInfoField (MintLoginJNI.AuthenticationInfoFieldMap_get (swigCPtr, this, key), false); 
 }

 public void set (String key, AuthenticationInfoField adaptationData) {
  // The field is passed by native address, and null becomes 0.
  MintLoginJNI.AuthenticationInfoFieldMap_set (swigCPtr, this, key, AuthenticationInfoField.getCPtr (adaptationData), adaptationData);
 }

 public boolean has_key (String key) {
  return MintLoginJNI.AuthenticationInfoFieldMap_has_key (swigCPtr, this, key);
 }

 public void del (String key) {
  MintLoginJNI.AuthenticationInfoFieldMap_del (swigCPtr, this, key);
 }

 public long size () {
  return MintLoginJNI.AuthenticationInfoFieldMap_size (swigCPtr, this);
 }

 public void clear () {
  MintLoginJNI.AuthenticationInfoFieldMap_clear (swigCPtr, this);
 }

 public AuthenticationInfoFieldMapIterator iterator () {
  long cPtr = MintLoginJNI.AuthenticationInfoFieldMap_iterator (swigCPtr, this);
  // Callers must handle null here, because a 0 address from native code is returned as null rather
  // than wrapped.
  return (cPtr == 0) ? null : new AuthenticationInfoFieldMapIterator (cPtr, true);
 }

 public boolean empty () {
  return MintLoginJNI.AuthenticationInfoFieldMap_empty (swigCPtr, this);
 }

 public AuthenticationInfoFieldMap () {
   this (MintLoginJNI.new_AuthenticationInfoFieldMap__SWIG_0 (), true);
  }

 public AuthenticationInfoFieldMap (AuthenticationInfoFieldMap other) {
   // Builds a new owned native map from other's address; a null other passes 0.
   this (MintLoginJNI.new_AuthenticationInfoFieldMap__SWIG_1 (AuthenticationInfoFieldMap.getCPtr (other), other), true);
  }
 
    
}
