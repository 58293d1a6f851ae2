/*
 * Handle for a native cookie record holding name, value, secure and HttpOnly flags, version,
 * domain, path, comment and max age. Every read goes through MintLoginJNI with the held address,
 * and setValue is the only setter. Owned and borrowed handles differ only in delete: a borrowed
 * one, such as a Cookie returned by CookieVector.get, leaves native memory alone.
 */
package com.alvavia.mint.console.framework.login;

public class Cookie {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public Cookie (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     public static long getCPtr (Cookie obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_Cookie (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public String getName () {
  return MintLoginJNI.Cookie_getName (swigCPtr, this);
 }

 public String getValue () {
  return MintLoginJNI.Cookie_getValue (swigCPtr, this);
 }

 public boolean isSecure () {
  return MintLoginJNI.Cookie_isSecure (swigCPtr, this);
 }

 public int getVersion () {
  return MintLoginJNI.Cookie_getVersion (swigCPtr, this);
 }

 public String getDomain () {
  return MintLoginJNI.Cookie_getDomain (swigCPtr, this);
 }

 public String getPath () {
  return MintLoginJNI.Cookie_getPath (swigCPtr, this);
 }

 public boolean isHttpOnly () {
  return MintLoginJNI.Cookie_isHttpOnly (swigCPtr, this);
 }

 public String getComment () {
  return MintLoginJNI.Cookie_getComment (swigCPtr, this);
 }

 public int getMaxAge () {
  return MintLoginJNI.Cookie_getMaxAge (swigCPtr, this);
 }

 public void setValue (String value) {
  // Of all the cookie attributes, only the value has a setter in this class.
  MintLoginJNI.Cookie_setValue (swigCPtr, this, value);
 }

 public Cookie () {
   this (MintLoginJNI.new_Cookie__SWIG_0 (), true);
  }

 public Cookie (String name, String value, boolean secure, int version, String domain, String path, boolean httponly, String comment, int max_age) {
   // Arguments go to native code in declaration order, and the new record is owned by this
   // wrapper.
   this (MintLoginJNI.new_Cookie__SWIG_1 (name, value, secure, version, domain, path, httponly, comment, max_age), true);
  }
 
    
}
