/*
 * String-keyed native map whose values are AuthenticationInfo objects, usable in Java for-each
 * loops over its keys. Each operation passes the map's native address to MintLoginJNI. get returns
 * borrowed AuthenticationInfo wrappers, while iterator and both public constructors return owned
 * handles. delete frees the native map only when this wrapper owns it.
 */
package com.alvavia.mint.console.framework.login;

public class AuthenticationInfoOptions implements java.lang.Iterable < String > {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public AuthenticationInfoOptions (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     public static long getCPtr (AuthenticationInfoOptions obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_AuthenticationInfoOptions (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public AuthenticationInfo get (String key) {
  // Ownership false: the returned AuthenticationInfo never frees the native value, even when it is
  // deleted or finalized.
  return new AuthenticationInfo (MintLoginJNI.AuthenticationInfoOptions_get (swigCPtr, this, key), false); 
 }

 public void set (String key, AuthenticationInfo adaptationData) {
  // The value is passed by native address; null becomes 0.
  MintLoginJNI.AuthenticationInfoOptions_set (swigCPtr, this, key, AuthenticationInfo.getCPtr (adaptationData), adaptationData);
 }

 public boolean has_key (String key) {
  return MintLoginJNI.AuthenticationInfoOptions_has_key (swigCPtr, this, key);
 }

 public void del (String key) {
  MintLoginJNI.AuthenticationInfoOptions_del (swigCPtr, this, key);
 }

 public long size () {
  return MintLoginJNI.AuthenticationInfoOptions_size (swigCPtr, this);
 }

 public void clear () {
  MintLoginJNI.AuthenticationInfoOptions_clear (swigCPtr, this);
 }

 public AuthenticationInfoOptionsIterator iterator () {
  long cPtr = MintLoginJNI.AuthenticationInfoOptions_iterator (swigCPtr, this);
  // A 0 address from native code is returned as null, not as an iterator.
  return (cPtr == 0) ? null : new AuthenticationInfoOptionsIterator (cPtr, true);
 }

 public boolean empty () {
  return MintLoginJNI.AuthenticationInfoOptions_empty (swigCPtr, this);
 }

 public AuthenticationInfoOptions () {
   this (MintLoginJNI.new_AuthenticationInfoOptions__SWIG_0 (), true);
  }

 public AuthenticationInfoOptions (AuthenticationInfoOptions other) {
   // Creates a new owned native map from other's address, with 0 when other is null.
   this (MintLoginJNI.new_AuthenticationInfoOptions__SWIG_1 (AuthenticationInfoOptions.getCPtr (other), other), true);
  }
 
    
}
