/*
 * Describes one named parameter through native calls: its name, either a single default or an
 * array of defaults, whether it is an array or optional, and a list of values. Instances come from
 * the constructors shown, and each getter queries native code again on every call.
 */
package com.alvavia.mint.console.framework.videosearch;

import com.alvavia.mint.console.framework.core.StringVector;

public class ParameterDefinition {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ParameterDefinition(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ParameterDefinition obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees native memory; a non-owning one just forgets its address.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoSearchJNI.delete_ParameterDefinition(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ParameterDefinition() {
    this(MintVideoSearchJNI.new_ParameterDefinition__SWIG_0(), true);
  }

  /**
   * Overload taking defaults as a StringVector, while the next one takes a single String default;
   * each calls its own native constructor.
   */
  public ParameterDefinition(String name, StringVector defaultsArray, boolean isArray, boolean isOptional, StringVector valueList) {
    this(MintVideoSearchJNI.new_ParameterDefinition__SWIG_1(name, StringVector.getCPtr(defaultsArray), defaultsArray, isArray, isOptional, StringVector.getCPtr(valueList), valueList), true);
  }

  public ParameterDefinition(String name, String value, boolean isArray, boolean isOptional, StringVector valueList) {
    this(MintVideoSearchJNI.new_ParameterDefinition__SWIG_2(name, value, isArray, isOptional, StringVector.getCPtr(valueList), valueList), true);
  }

  public String getDefault() {
    return MintVideoSearchJNI.ParameterDefinition_getDefault(swigCPtr, this);
  }

  public StringVector getDefaultsArray() {
    // getDefaultsArray and getValueList both return owning wrappers, so each call yields a
    // separate vector that the caller deletes or leaves to finalization.
    return new StringVector(MintVideoSearchJNI.ParameterDefinition_getDefaultsArray(swigCPtr, this), true);
  }

  public String getName() {
    return MintVideoSearchJNI.ParameterDefinition_getName(swigCPtr, this);
  }

  public boolean isArray() {
    return MintVideoSearchJNI.ParameterDefinition_isArray(swigCPtr, this);
  }

  public boolean isOptional() {
    return MintVideoSearchJNI.ParameterDefinition_isOptional(swigCPtr, this);
  }

  public StringVector getValueList() {
    return new StringVector(MintVideoSearchJNI.ParameterDefinition_getValueList(swigCPtr, this), true);
  }

}
