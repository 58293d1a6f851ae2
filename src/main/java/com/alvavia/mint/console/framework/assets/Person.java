/*
 * Wraps a native person record, holding a native pointer and a flag that says whether this wrapper
 * frees it. Each getter reads from the native object on every call and caches nothing. delete
 * frees the native object at most once, and finalize calls delete when the garbage collector
 * reclaims the wrapper.
 */
package com.alvavia.mint.console.framework.assets;

import com.alvavia.mint.console.framework.core.AttributeMap;

/**
 * Represents a person with a role on an asset.
 */
public class Person {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing pointer. Pass cMemoryOwn as true only when this wrapper alone is meant to
   * free it.
   */
  public Person(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Person obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete and the pointer is zeroed afterwards,
   * so a second delete or a later finalize does nothing. synchronized keeps two threads from
   * freeing the same object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintAssetsJNI.delete_Person(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Person() {
    this(MintAssetsJNI.new_Person__SWIG_0(), true);
  }

  public Person(long id, String firstName, String lastName, String role) {
    this(MintAssetsJNI.new_Person__SWIG_1(id, firstName, lastName, role), true);
  }

  public long getId() {
    return MintAssetsJNI.Person_getId(swigCPtr, this);
  }

  public String getFirstName() {
    return MintAssetsJNI.Person_getFirstName(swigCPtr, this);
  }

  public String getLastName() {
    return MintAssetsJNI.Person_getLastName(swigCPtr, this);
  }

  public String getRole() {
    return MintAssetsJNI.Person_getRole(swigCPtr, this);
  }

  /**
   * Each call returns a new AttributeMap created with ownership true, so every returned map frees
   * its own native object.
   */
  public AttributeMap getAttributes() {
    return new AttributeMap(MintAssetsJNI.Person_getAttributes(swigCPtr, this), true);
  }

}
