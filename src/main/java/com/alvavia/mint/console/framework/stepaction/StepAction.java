/*
 * Base wrapper for native step actions. It holds the base-level pointer and the ownership flag
 * shared with every subclass. It reads the action type, process id, JSON content, display message
 * and parameter map from the native object. Subclasses call the (cPtr, cMemoryOwn) constructor
 * with an upcast pointer.
 */
package com.alvavia.mint.console.framework.stepaction;

import com.alvavia.mint.console.framework.core.StringMap;

public class StepAction {
  private long swigCPtr;
  /**
   * Protected so that subclass delete methods can clear it after freeing, which stops this class's
   * delete from freeing the same object a second time.
   */
  protected boolean swigCMemOwn;

  public StepAction(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StepAction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintStepActionJNI.delete_StepAction(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StepAction(String actionType) {
    this(MintStepActionJNI.new_StepAction__SWIG_1(actionType), true);
  }

  public StepAction() {
    this(MintStepActionJNI.new_StepAction__SWIG_0(), true);
  }

  public boolean isNull() {
    return MintStepActionJNI.StepAction_isNull(swigCPtr, this);
  }

  public String getActionType() {
    return MintStepActionJNI.StepAction_getActionType(swigCPtr, this);
  }

  public String getProcessId() {
    return MintStepActionJNI.StepAction_getProcessId(swigCPtr, this);
  }

  public String getJsonContent() {
    return MintStepActionJNI.StepAction_getJsonContent(swigCPtr, this);
  }

  public String getDisplayMessage() {
    return MintStepActionJNI.StepAction_getDisplayMessage(swigCPtr, this);
  }

  /**
   * Returns an owning StringMap, whose delete frees the native map.
   */
  public StringMap getParameters() {
    return new StringMap(MintStepActionJNI.StepAction_getParameters(swigCPtr, this), true);
  }

}
