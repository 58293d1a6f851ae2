/*
 * Wraps a native vector of Role elements behind a long handle, passing every size, capacity and
 * element call to MintEPGJNI together with this wrapper. Constructors allocate and take ownership.
 * delete(), also run by finalize(), releases the handle at most once and then zeroes it.
 */
package com.alvavia.mint.console.framework.epg;

public class RoleVector {
  /**
   * When true, delete() must release the handle; handles passed in with false are only dropped,
   * never released.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public RoleVector(long cPtr, boolean cMemoryOwn) {    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RoleVector obj) {    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {    delete();
  }

  public synchronized void delete() {    if (swigCPtr != 0) {      if (swigCMemOwn) {        swigCMemOwn = false;
        MintEPGJNI.delete_RoleVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RoleVector() {    this(MintEPGJNI.new_RoleVector__SWIG_0(), true);
  }

  public RoleVector(long size) {    this(MintEPGJNI.new_RoleVector__SWIG_1(size), true);
  }

  public long size() {    return MintEPGJNI.RoleVector_size(swigCPtr, this);
  }

  public long capacity() {    return MintEPGJNI.RoleVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {    MintEPGJNI.RoleVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {    return MintEPGJNI.RoleVector_isEmpty(swigCPtr, this);
  }

  public void clear() {    MintEPGJNI.RoleVector_clear(swigCPtr, this);
  }

  public void add(Role x) {    MintEPGJNI.RoleVector_add(swigCPtr, this, Role.getCPtr(x), x);
  }

  /**
   * Returns a Role built with ownership false, so its delete() zeroes the handle without releasing
   * the element.
   */
  public Role get(int i) {    return new Role(MintEPGJNI.RoleVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, Role val) {    MintEPGJNI.RoleVector_set(swigCPtr, this, i, Role.getCPtr(val), val);
  }

}
