/*
 * Wraps a native entity identifier, a type string plus a BigInteger id, reached through a raw
 * pointer and read via MintVideoJNI calls. The ownership flag decides whether delete, run directly
 * or from finalize, frees the native object.
 */
package com.alvavia.mint.console.framework.video;

public class EntityIdentifier {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public EntityIdentifier(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, so callers can pass a null wrapper as a null pointer.
   */
  public static long getCPtr(EntityIdentifier obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoJNI.delete_EntityIdentifier(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public EntityIdentifier() {
    this(MintVideoJNI.new_EntityIdentifier__SWIG_0(), true);
  }
  
  public EntityIdentifier(String type, java.math.BigInteger id) {
    this(MintVideoJNI.new_EntityIdentifier__SWIG_1(type, id), true);
  }
  
  public java.math.BigInteger getId() {
    return MintVideoJNI.EntityIdentifier_getId(swigCPtr, this);
  }
  
  public String getType() {
    return MintVideoJNI.EntityIdentifier_getType(swigCPtr, this);
  }
  
}
