/*
 * Holds a name and value pair in native memory and reads both back through MintCoreJNI, freeing
 * the native object on delete() or finalization when owned.
 */
package com.alvavia.mint.console.framework.core;

public class Attribute {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * AttributeMap.get passes false here, so such wrappers only borrow the native attribute.
   */
  public Attribute(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Attribute obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the address is always zeroed, so any later
   * call is a no-op.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintCoreJNI.delete_Attribute(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Attribute() {
    this(MintCoreJNI.new_Attribute__SWIG_0(), true);
  }

  public Attribute(String name, String value) {
    this(MintCoreJNI.new_Attribute__SWIG_1(name, value), true);
  }

  /**
   * Both getters read native memory on every call and keep no Java copy.
   */
  public String getName() {
    return MintCoreJNI.Attribute_getName(swigCPtr, this);
  }

  public String getValue() {
    return MintCoreJNI.Attribute_getValue(swigCPtr, this);
  }

}
