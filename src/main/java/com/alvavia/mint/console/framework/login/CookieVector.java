/*
 * Native growable list of Cookie records, indexed by int and sized by long, with every call
 * forwarding the list's native address to MintLoginJNI. get returns borrowed Cookie handles, while
 * add and set pass cookies by native address. The class does not implement Iterable, so it is
 * walked with get over indexes 0 to size() - 1.
 */
package com.alvavia.mint.console.framework.login;

public class CookieVector {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public CookieVector (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     public static long getCPtr (CookieVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_CookieVector (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public boolean isEmpty () {
  return MintLoginJNI.CookieVector_isEmpty (swigCPtr, this);
 }

 public void clear () {
  MintLoginJNI.CookieVector_clear (swigCPtr, this);
 }

 public long size () {
  return MintLoginJNI.CookieVector_size (swigCPtr, this);
 }

 public long capacity () {
  return MintLoginJNI.CookieVector_capacity (swigCPtr, this);
 }

 public void reserve (long n) {
  MintLoginJNI.CookieVector_reserve (swigCPtr, this, n);
 }

 public Cookie get (int i) {
  // Java does no range check on i before the native call. Ownership false means the returned
  // Cookie never frees the vector's element.
  return new Cookie (MintLoginJNI.CookieVector_get (swigCPtr, this, i), false); 
 }

 public void set (int i, Cookie val) {
  // The cookie is passed by native address; a null cookie becomes 0.
  MintLoginJNI.CookieVector_set (swigCPtr, this, i, Cookie.getCPtr (val), val);
 }

 public void add (Cookie x) {
  // As with set, a null cookie is sent as address 0.
  MintLoginJNI.CookieVector_add (swigCPtr, this, Cookie.getCPtr (x), x);
 }

 public CookieVector (long n) {
   this (MintLoginJNI.new_CookieVector__SWIG_1 (n), true);
  }

 public CookieVector () {
   this (MintLoginJNI.new_CookieVector__SWIG_0 (), true);
  }
 
    
}
