/*
 * Java Iterator over the string keys of an AuthenticationInfoOptions map, backed by a native
 * iterator reached through MintLoginJNI. next checks hasNext first, so going past the end throws
 * NoSuchElementException instead of calling nextImpl. remove always throws, so removal must go
 * through the map.
 */
package com.alvavia.mint.console.framework.login;

public class AuthenticationInfoOptionsIterator implements java.util.Iterator < String > {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public AuthenticationInfoOptionsIterator (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     public static long getCPtr (AuthenticationInfoOptionsIterator obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_AuthenticationInfoOptionsIterator (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public boolean hasNext () {
  return MintLoginJNI.AuthenticationInfoOptionsIterator_hasNext (swigCPtr, this);
 }

 private String nextImpl () {
  // Reached only from next, once hasNext has reported another key.
  return MintLoginJNI.AuthenticationInfoOptionsIterator_nextImpl (swigCPtr, this);
 }

 public String next () {
  if (!hasNext ()) {
   throw new java.util.NoSuchElementException ();
  }
  return nextImpl ();
 }

 public void remove () {
  // Keys are removed with AuthenticationInfoOptions.del, not here.
  throw new java.lang.UnsupportedOperationException ();
 }

 public AuthenticationInfoOptionsIterator (AuthenticationInfoOptions hash_table) {
   // Opens a new owned native iterator over hash_table's native address, or over 0 when hash_table
   // is null.
   this (MintLoginJNI.new_AuthenticationInfoOptionsIterator (AuthenticationInfoOptions.getCPtr (hash_table), hash_table), true);
  }
 
    
}
