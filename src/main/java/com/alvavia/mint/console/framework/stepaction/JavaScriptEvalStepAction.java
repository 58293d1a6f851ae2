/*
 * Wraps a native JavaScript evaluation step action. It adds the content to evaluate and its own
 * isNull check on top of StepAction, with the same upcast-pointer construction and ownership
 * rules.
 */
package com.alvavia.mint.console.framework.stepaction;

public class JavaScriptEvalStepAction extends StepAction {
  private long swigCPtr;

  public JavaScriptEvalStepAction(long cPtr, boolean cMemoryOwn) {
    super(MintStepActionJNI.JavaScriptEvalStepAction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(JavaScriptEvalStepAction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Trace for an owning instance: the flag is true, so delete_JavaScriptEvalStepAction runs and
   * the flag drops to false. super.delete() then sees false and only zeroes the base pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintStepActionJNI.delete_JavaScriptEvalStepAction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public JavaScriptEvalStepAction(String processID) {
    this(MintStepActionJNI.new_JavaScriptEvalStepAction__SWIG_1(processID), true);
  }

  public JavaScriptEvalStepAction() {
    this(MintStepActionJNI.new_JavaScriptEvalStepAction__SWIG_0(), true);
  }

  /**
   * Overrides StepAction.isNull, so even a call through a StepAction reference reaches the native
   * JavaScriptEvalStepAction_isNull with this class's pointer.
   */
  public boolean isNull() {
    return MintStepActionJNI.JavaScriptEvalStepAction_isNull(swigCPtr, this);
  }

  public String getEvalContent() {
    return MintStepActionJNI.JavaScriptEvalStepAction_getEvalContent(swigCPtr, this);
  }

}
