/*
 * Handle for a native latitude and longitude pair stored as strings. This class offers only
 * getters, so values are supplied through the two-argument constructor. As with the other handles,
 * delete frees native memory only when this wrapper owns it.
 */
package com.alvavia.mint.console.framework.login;

public class GeoLocation {
  private long swigCPtr;
 
  protected boolean swigCMemOwn;
 
     public GeoLocation (long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr    = cPtr;
     }
 

     public static long getCPtr (GeoLocation obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
     }
 

     protected void finalize() {
      delete ();
     }
 

     public synchronized void delete () {
      if (swigCPtr != 0) {
       if (swigCMemOwn) {
        swigCMemOwn = false;
  
        MintLoginJNI.delete_GeoLocation (swigCPtr);
       }
  
       swigCPtr = 0;
      }
     }
 public String getLatitude () {
  return MintLoginJNI.GeoLocation_getLatitude (swigCPtr, this);
 }

 public String getLongitude () {
  return MintLoginJNI.GeoLocation_getLongitude (swigCPtr, this);
 }

 public GeoLocation () {
   this (MintLoginJNI.new_GeoLocation__SWIG_0 (), true);
  }

 public GeoLocation (String latitude, String longitude) {
   // Both coordinates are passed as given strings, and the new native record is owned by this
   // wrapper.
   this (MintLoginJNI.new_GeoLocation__SWIG_1 (latitude, longitude), true);
  }
 
    
}
