/*
 * Pairs an EntityClass with a BigInteger id in native memory; the getters rebuild Java objects
 * from native state, and isValid asks native code whether the identifier is usable.
 */
package com.alvavia.mint.console.framework.core;

import java.math.BigInteger;

public class EntityIdentifier {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public EntityIdentifier(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EntityIdentifier obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_EntityIdentifier(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates an identifier through the native no-argument constructor; check isValid before relying
   * on it.
   */
  public EntityIdentifier() {
    this(MintCoreJNI.new_EntityIdentifier__SWIG_0(), true);
  }

  /**
   * A null entityClass becomes address 0, and the id crosses to native code as a BigInteger.
   */
  public EntityIdentifier(EntityClass entityClass, BigInteger id) {
    this(MintCoreJNI.new_EntityIdentifier__SWIG_1(EntityClass.getCPtr(entityClass), entityClass, id), true);
  }

  /**
   * Returns a new owning EntityClass on every call, so it is never the same Java object that was
   * passed to the constructor.
   */
  public EntityClass getEntityClass() {
    return new EntityClass(MintCoreJNI.EntityIdentifier_getEntityClass(swigCPtr, this), true);
  }

  /**
   * Returned as a BigInteger, so the value is not limited to the signed long range.
   */
  public BigInteger getId() {
    return MintCoreJNI.EntityIdentifier_getId(swigCPtr, this);
  }

  public boolean isValid() {
    return MintCoreJNI.EntityIdentifier_isValid(swigCPtr, this);
  }

}
