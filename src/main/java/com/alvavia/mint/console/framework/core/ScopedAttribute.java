/*
 * Java handle for a native scoped attribute (name, value, scope) that frees the native object only
 * when this handle owns it.
 */
package com.alvavia.mint.console.framework.core;

public class ScopedAttribute {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ScopedAttribute(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScopedAttribute obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: ownership is cleared before the native free and the pointer is
   * zeroed afterwards, so a second call or the finalizer does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_ScopedAttribute(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ScopedAttribute() {
    this(MintCoreJNI.new_ScopedAttribute__SWIG_0(), true);
  }

  public ScopedAttribute(String name, String value, Scope scope) {
    // A null scope throws NullPointerException here, before any native object is created.
    this(MintCoreJNI.new_ScopedAttribute__SWIG_1(name, value, scope.swigValue()), true);
  }

  public ScopedAttribute(String name, String value) {
    this(MintCoreJNI.new_ScopedAttribute__SWIG_2(name, value), true);
  }

  public String getName() {
    return MintCoreJNI.ScopedAttribute_getName(swigCPtr, this);
  }

  public Scope getScope() {
    // An int with no matching constant makes this throw IllegalArgumentException.
    return Scope.swigToEnum(MintCoreJNI.ScopedAttribute_getScope(swigCPtr, this));
  }

  public String getValue() {
    return MintCoreJNI.ScopedAttribute_getValue(swigCPtr, this);
  }

}
