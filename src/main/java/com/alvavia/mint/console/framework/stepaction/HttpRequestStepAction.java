/*
 * Wraps a native HTTP request step action and adds method and URL getters on top of StepAction.
 * Its constructor hands the base class an upcast pointer while keeping its own, and delete tears
 * down both levels in order.
 */
package com.alvavia.mint.console.framework.stepaction;

public class HttpRequestStepAction extends StepAction {
  private long swigCPtr;

  public HttpRequestStepAction(long cPtr, boolean cMemoryOwn) {
    // The base keeps the upcast address and this class keeps the original one; each getter here
    // uses the original.
    super(MintStepActionJNI.HttpRequestStepAction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(HttpRequestStepAction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * While swigCMemOwn is set, this frees through the subclass delete and then clears the flag, so
   * the super.delete() call only zeroes the base pointer instead of freeing again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintStepActionJNI.delete_HttpRequestStepAction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public HttpRequestStepAction(String processId) {
    this(MintStepActionJNI.new_HttpRequestStepAction__SWIG_1(processId), true);
  }

  public HttpRequestStepAction() {
    this(MintStepActionJNI.new_HttpRequestStepAction__SWIG_0(), true);
  }

  public String getMethod() {
    return MintStepActionJNI.HttpRequestStepAction_getMethod(swigCPtr, this);
  }

  public String getUrl() {
    return MintStepActionJNI.HttpRequestStepAction_getUrl(swigCPtr, this);
  }

}
