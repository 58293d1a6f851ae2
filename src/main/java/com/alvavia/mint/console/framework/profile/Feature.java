/*
 * Wraps a native feature record, held by address, and reads its id, status, type, availability,
 * identifier and attributes through MintProfileJNI. An instance either owns the record and frees
 * it in delete or on finalization, or only borrows it. Every getter passes the stored address and
 * the wrapper itself.
 */
package com.alvavia.mint.console.framework.profile;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.EntityIdentifier;

import java.math.BigInteger;

public class Feature {
  /**
   * Native address of the record; 0 means the wrapper refers to nothing, which is the state delete
   * leaves behind.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Feature(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr    = cPtr;
  }
  
  public static long getCPtr(Feature obj)
  {
    // A null wrapper yields address 0, so callers can pass null straight through to native code.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so that a second call, from finalize or another thread,
        // cannot free the same record twice.
        swigCMemOwn = false;
        MintProfileJNI.delete_Feature(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public Feature() {
    this(MintProfileJNI.new_Feature__SWIG_0(), true);
  }
  
  public Feature(BigInteger id, String status, String type, ServiceAvailability availability) {
    // The new record is marked as owned, so this wrapper frees it.
    this(MintProfileJNI.new_Feature__SWIG_1(id, status, type, ServiceAvailability.getCPtr(availability), availability), true);
  }
  
  public EntityIdentifier getEntityIdentifier() {
    // The returned wrapper is marked as owner, so its own delete or finalization frees the native
    // object it was given.
    return new EntityIdentifier(MintProfileJNI.Feature_getEntityIdentifier(swigCPtr, this), true);
  }
  
  public ServiceAvailability getServiceAvailability() {
    return new ServiceAvailability(MintProfileJNI.Feature_getServiceAvailability(swigCPtr, this), true);
  }
  
  public BigInteger getId() {
    return MintProfileJNI.Feature_getId(swigCPtr, this);
  }
  
  public String getStatus() {
    return MintProfileJNI.Feature_getStatus(swigCPtr, this);
  }
  
  public String getType() {
    return MintProfileJNI.Feature_getType(swigCPtr, this);
  }
  
  public AttributeMap getAttributes() {
    return new AttributeMap(MintProfileJNI.Feature_getAttributes(swigCPtr, this), true);
  }
  
}
