/*
 * Wraps a native property with a name, a value and child properties held as an AttributeMap, using
 * the same ownership flag and delete as the other wrappers.
 */
package com.alvavia.mint.console.framework.system;

import com.alvavia.mint.console.framework.core.AttributeMap;

public class SystemProperty {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SystemProperty(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SystemProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSystemJNI.delete_SystemProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getName() {
    return MintSystemJNI.SystemProperty_getName(swigCPtr, this);
  }

  public String getValue() {
    return MintSystemJNI.SystemProperty_getValue(swigCPtr, this);
  }

  /**
   * Each call wraps the returned address as a new owning AttributeMap.
   */
  public AttributeMap getChildProperties() {
    return new AttributeMap(MintSystemJNI.SystemProperty_getChildProperties(swigCPtr, this), true);
  }

  public SystemProperty() {
    this(MintSystemJNI.new_SystemProperty__SWIG_0(), true);
  }

  /**
   * The child map is passed as both its address and its wrapper; name and value go as plain
   * strings.
   */
  public SystemProperty(String name, String value, AttributeMap childProperties) {
    this(MintSystemJNI.new_SystemProperty__SWIG_1(name, value, AttributeMap.getCPtr(childProperties), childProperties), true);
  }

}
