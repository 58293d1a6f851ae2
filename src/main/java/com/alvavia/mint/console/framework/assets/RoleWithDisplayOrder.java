/*
 * Wraps a native record that links a Person, a role string and a displayOrder. Construction passes
 * the Person's native pointer, and getPerson returns a new owning Person wrapper on each call.
 * Lifetime follows the same ownership-flag rules as the other wrappers: delete frees at most once,
 * and finalize calls delete.
 */
package com.alvavia.mint.console.framework.assets;

/**
 * This class associates a role with a person for the asset. It also includes a
 * displayOrder value used to order the people of an asset.
 */
public class RoleWithDisplayOrder {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RoleWithDisplayOrder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RoleWithDisplayOrder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when this wrapper owns the object. A non-owning wrapper, such as one returned by
   * RoleWithDisplayOrderList.get, only has its pointer zeroed here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintAssetsJNI.delete_RoleWithDisplayOrder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RoleWithDisplayOrder() {
    this(MintAssetsJNI.new_RoleWithDisplayOrder__SWIG_0(), true);
  }

  /**
   * Only the Person's native pointer and object are handed over; role and displayOrder go through
   * as given.
   */
  public RoleWithDisplayOrder(Person person, String role, java.math.BigInteger displayOrder) {
    this(MintAssetsJNI.new_RoleWithDisplayOrder__SWIG_1(Person.getCPtr(person), person, role, displayOrder), true);
  }

  /**
   * The returned Person is created with ownership true, so each call gives a separate wrapper that
   * frees its own native object when deleted.
   */
  public Person getPerson() {
    return new Person(MintAssetsJNI.RoleWithDisplayOrder_getPerson(swigCPtr, this), true);
  }

  public String getRole() {
    return MintAssetsJNI.RoleWithDisplayOrder_getRole(swigCPtr, this);
  }

  /**
   * displayOrder comes back as a BigInteger.
   */
  public java.math.BigInteger getDisplayOrder() {
    return MintAssetsJNI.RoleWithDisplayOrder_getDisplayOrder(swigCPtr, this);
  }

}
