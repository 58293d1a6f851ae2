/*
 * Holds a named flag value in native memory and reads its name and value back through MintCoreJNI,
 * with the same owned-address lifecycle as Association.
 */
package com.alvavia.mint.console.framework.core;

public class AssociationFlag {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Wrappers built with cMemoryOwn false, as AssociationFlagMap.get builds them, never free the
   * native flag.
   */
  public AssociationFlag(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AssociationFlag obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The address is zeroed in every case, but the native flag is freed only when owned; repeated
   * calls do nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_AssociationFlag(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AssociationFlag() {
    this(MintCoreJNI.new_AssociationFlag__SWIG_0(), true);
  }

  public AssociationFlag(String name, String value) {
    this(MintCoreJNI.new_AssociationFlag__SWIG_1(name, value), true);
  }

  /**
   * The name is read from native memory on each call, and nothing is cached on the Java side.
   */
  public String getName() {
    return MintCoreJNI.AssociationFlag_getName(swigCPtr, this);
  }

  public String getValue() {
    return MintCoreJNI.AssociationFlag_getValue(swigCPtr, this);
  }

}
