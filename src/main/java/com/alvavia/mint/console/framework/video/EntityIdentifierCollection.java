/*
 * Wraps a native collection of entity identifiers. get returns its identifiers as an
 * EntityIdentifierVector, and getFiltered, given a type string, returns an UnsignedLongVector.
 * Both results are wrapped as owning their pointers, so each one must be deleted or finalized on
 * its own.
 */
package com.alvavia.mint.console.framework.video;

import com.alvavia.mint.console.framework.core.UnsignedLongVector;

public class EntityIdentifierCollection {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public EntityIdentifierCollection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(EntityIdentifierCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees at most once: the flag is cleared before the native call and the pointer is zeroed after
   * it.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoJNI.delete_EntityIdentifierCollection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public EntityIdentifierCollection() {
    this(MintVideoJNI.new_EntityIdentifierCollection(), true);
  }
  
  public EntityIdentifierVector get() {
    return new EntityIdentifierVector(MintVideoJNI.EntityIdentifierCollection_get(swigCPtr, this), true);
  }
  
  public UnsignedLongVector getFiltered(String type) {
    return new UnsignedLongVector(MintVideoJNI.EntityIdentifierCollection_getFiltered(swigCPtr, this, type), true);
  }
  
}
