/*
 * Wraps a native manual input step action. Callers can read or replace the entered strings and
 * read the validation regexes, all through MintStepActionJNI on this class's pointer. Construction
 * and teardown follow StepAction's upcast and single-free rules.
 */
package com.alvavia.mint.console.framework.stepaction;

import com.alvavia.mint.console.framework.core.StringVector;

public class ManualInputStepAction extends StepAction {

  private long swigCPtr;

  public ManualInputStepAction(long cPtr, boolean cMemoryOwn) {
    super(MintStepActionJNI.ManualInputStepAction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ManualInputStepAction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintStepActionJNI.delete_ManualInputStepAction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ManualInputStepAction(String processId) {
    this(MintStepActionJNI.new_ManualInputStepAction__SWIG_1(processId), true);
  }

  public ManualInputStepAction() {
    this(MintStepActionJNI.new_ManualInputStepAction__SWIG_0(), true);
  }

  public StringVector getInput() {
    // This getter and getValidationRegexes both return owning StringVector wrappers, each freed by
    // its own delete.
    return new StringVector(MintStepActionJNI.ManualInputStepAction_getInput(swigCPtr, this), true);
  }

  /**
   * Returns the native call's boolean outcome. v is passed as pointer and wrapper, so a null v
   * sends pointer 0.
   */
  public boolean setInput(StringVector v) {
    return MintStepActionJNI.ManualInputStepAction_setInput(swigCPtr, this, StringVector.getCPtr(v), v);
  }

  public StringVector getValidationRegexes() {
    return new StringVector(MintStepActionJNI.ManualInputStepAction_getValidationRegexes(swigCPtr, this), true);
  }

}
