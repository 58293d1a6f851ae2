/*
 * Wraps a native association between an owner and a target EntityIdentifier that also carries flag
 * and attribute maps. The object holds a native address plus an ownership flag. Each accessor
 * passes that address to MintCoreJNI and wraps what comes back in a new Java object that owns it.
 * delete() or finalization frees the native association only while this wrapper owns it.
 */
package com.alvavia.mint.console.framework.core;

import com.alvavia.mint.console.framework.result.Result;

public class Association {
  /**
   * Native address of the association; it becomes 0 after delete(), and any later accessor then
   * sends 0 to native code.
   */
  private long swigCPtr;
  /**
   * True while this wrapper must free the native object; it is cleared before the native delete so
   * a second delete() cannot free it twice.
   */
  protected boolean swigCMemOwn;

  public Association(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a null argument reaches native code as a zero address.
   */
  public static long getCPtr(Association obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs at garbage collection as a fallback; because delete() is idempotent, an earlier explicit
   * delete() makes this a no-op.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete() and finalize cannot both reach the native delete; a
   * non-owning wrapper only has its address zeroed.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_Association(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Association(EntityIdentifier owner, EntityIdentifier target) {
    // Each address is sent along with its Java object, so that object stays referenced for the
    // duration of the native call.
    this(MintCoreJNI.new_Association__SWIG_0(EntityIdentifier.getCPtr(owner), owner, EntityIdentifier.getCPtr(target), target), true);
  }

  public Association(EntityIdentifier owner, EntityIdentifier target, AssociationFlagMap flags, AttributeMap attributes) {
    this(MintCoreJNI.new_Association__SWIG_1(EntityIdentifier.getCPtr(owner), owner, EntityIdentifier.getCPtr(target), target, AssociationFlagMap.getCPtr(flags), flags, AttributeMap.getCPtr(attributes), attributes), true);
  }

  /**
   * value is an array, so the native call can place a string into it; the outcome comes back as a
   * Result that this method marks as owner.
   */
  public Result getAttribute(String key, String[] value) {
    return new Result(MintCoreJNI.Association_getAttribute(swigCPtr, this, key, value), true);
  }

  /**
   * Each call builds a new AttributeMap wrapper that owns the returned pointer, so its delete()
   * frees that pointer.
   */
  public AttributeMap getAttributes() {
    return new AttributeMap(MintCoreJNI.Association_getAttributes(swigCPtr, this), true);
  }

  public Result getFlag(String key, String[] value) {
    return new Result(MintCoreJNI.Association_getFlag(swigCPtr, this, key, value), true);
  }

  public AssociationFlagMap getFlags() {
    return new AssociationFlagMap(MintCoreJNI.Association_getFlags(swigCPtr, this), true);
  }

  public EntityIdentifier getOwnerIdentifier() {
    return new EntityIdentifier(MintCoreJNI.Association_getOwnerIdentifier(swigCPtr, this), true);
  }

  public EntityIdentifier getTargetIdentifier() {
    return new EntityIdentifier(MintCoreJNI.Association_getTargetIdentifier(swigCPtr, this), true);
  }

}
