/*
 * Wraps a native OAuth HTTP request step action, which adds no getters beyond those inherited from
 * HttpRequestStepAction.
 */
package com.alvavia.mint.console.framework.stepaction;

public class OAuthHttpRequestStepAction extends HttpRequestStepAction {
  private long swigCPtr;

  public OAuthHttpRequestStepAction(long cPtr, boolean cMemoryOwn) {
    // Upcasts once here, and HttpRequestStepAction's constructor upcasts the result again for
    // StepAction, so three pointers are held, one per level.
    super(MintStepActionJNI.OAuthHttpRequestStepAction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OAuthHttpRequestStepAction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only through the most derived delete; each parent delete then finds swigCMemOwn false
   * and just zeroes its own pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintStepActionJNI.delete_OAuthHttpRequestStepAction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public OAuthHttpRequestStepAction(String processId) {
    this(MintStepActionJNI.new_OAuthHttpRequestStepAction__SWIG_1(processId), true);
  }

  public OAuthHttpRequestStepAction() {
    this(MintStepActionJNI.new_OAuthHttpRequestStepAction__SWIG_0(), true);
  }

}
