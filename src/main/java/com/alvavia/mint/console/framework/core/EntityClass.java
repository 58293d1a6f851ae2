/*
 * Names a kind of entity, with static factories returning the account, feature, group, runtime,
 * subscription and user kinds and getName reading the name from native code.
 */
package com.alvavia.mint.console.framework.core;

public class EntityClass {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public EntityClass(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EntityClass obj) {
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
        MintCoreJNI.delete_EntityClass(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each factory call allocates a new owning wrapper, so two calls give distinct Java objects and
   * == between them is false.
   */
  public static EntityClass account() {
    return new EntityClass(MintCoreJNI.EntityClass_account(), true);
  }

  public static EntityClass feature() {
    return new EntityClass(MintCoreJNI.EntityClass_feature(), true);
  }

  public static EntityClass group() {
    return new EntityClass(MintCoreJNI.EntityClass_group(), true);
  }

  public static EntityClass runtime() {
    return new EntityClass(MintCoreJNI.EntityClass_runtime(), true);
  }

  public static EntityClass subscription() {
    return new EntityClass(MintCoreJNI.EntityClass_subscription(), true);
  }

  public static EntityClass user() {
    return new EntityClass(MintCoreJNI.EntityClass_user(), true);
  }

  /**
   * The name is read from native memory on every call.
   */
  public String getName() {
    return MintCoreJNI.EntityClass_getName(swigCPtr, this);
  }

}
