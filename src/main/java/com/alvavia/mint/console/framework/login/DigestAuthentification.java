/*
 * Native username and password pair for digest authentication, read and written through
 * MintLoginJNI using the held native address. The two-argument constructor sets both at once, and
 * the no-argument one allocates an empty pair. delete frees the native pair only when this wrapper
 * owns it.
 */
package com.alvavia.mint.console.framework.login;

public class DigestAuthentification {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public DigestAuthentification (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     public static long getCPtr (DigestAuthentification obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_DigestAuthentification (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public String getUsername () {
  return MintLoginJNI.DigestAuthentification_getUsername (swigCPtr, this);
 }

 public String getPassword () {
  return MintLoginJNI.DigestAuthentification_getPassword (swigCPtr, this);
 }

 public void setUsername (String username) {
  MintLoginJNI.DigestAuthentification_setUsername (swigCPtr, this, username);
 }

 public void setPassword (String password) {
  // Each setter updates the native record directly; nothing is cached on the Java side.
  MintLoginJNI.DigestAuthentification_setPassword (swigCPtr, this, password);
 }

 public DigestAuthentification () {
   this (MintLoginJNI.new_DigestAuthentification__SWIG_0 (), true);
  }

 public DigestAuthentification (String username, String password) {
   // Both strings go to native code, and the new pair is owned by this wrapper.
   this (MintLoginJNI.new_DigestAuthentification__SWIG_1 (username, password), true);
  }
 
    
}
