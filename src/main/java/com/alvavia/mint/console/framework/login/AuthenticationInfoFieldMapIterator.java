/*
 * Java Iterator over the string keys of an AuthenticationInfoFieldMap, stepping a native iterator
 * through MintLoginJNI. next calls hasNext first, so reading past the end throws
 * NoSuchElementException instead of reaching nextImpl. Removal always throws.
 */
package com.alvavia.mint.console.framework.login;

public class AuthenticationInfoFieldMapIterator implements java.util.Iterator < String > {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public AuthenticationInfoFieldMapIterator (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     public static long getCPtr (AuthenticationInfoFieldMapIterator obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_AuthenticationInfoFieldMapIterator (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public boolean hasNext () {
  return MintLoginJNI.AuthenticationInfoFieldMapIterator_hasNext (swigCPtr, this);
 }

 private String nextImpl () {
  // Called only from next, after hasNext has returned true.
  return MintLoginJNI.AuthenticationInfoFieldMapIterator_nextImpl (swigCPtr, this);
 }

 public String next () {
  if (!hasNext ()) {
   throw new java.util.NoSuchElementException ();
  }
  return nextImpl ();
 }

 public void remove () {
  // Keys cannot be removed while iterating; AuthenticationInfoFieldMap.del removes by key.
  throw new java.lang.UnsupportedOperationException ();
 }

 public AuthenticationInfoFieldMapIterator (AuthenticationInfoFieldMap hash_table) {
   // Starts a new owned native iterator over hash_table's native address, or over 0 if hash_table
   // is null.
   this (MintLoginJNI.new_AuthenticationInfoFieldMapIterator (AuthenticationInfoFieldMap.getCPtr (hash_table), hash_table), true);
  }
 
    
}
