/*
 * Declares the native entry points behind StepAction and its subclasses. Each operation takes the
 * raw native pointer as a long and, for instance methods, also the wrapper. Constructor functions
 * return a new native pointer, delete functions free one, and the SWIGUpcast functions turn a
 * subclass pointer into the pointer its parent wrapper stores. Calling any of these throws
 * UnsatisfiedLinkError unless a native library providing them has been loaded.
 */
package com.alvavia.mint.console.framework.stepaction;

import com.alvavia.mint.console.framework.core.StringVector;

public class MintStepActionJNI {
  /**
   * The __SWIG_0 and __SWIG_1 suffixes pair with the no-argument and single-string Java
   * constructors respectively.
   */
  public final static native long new_StepAction__SWIG_0();

  public final static native long new_StepAction__SWIG_1(String jarg1);

  public final static native void delete_StepAction(long jarg1);

  /**
   * The second argument is the wrapper itself; passing it keeps the wrapper reachable while native
   * code uses jarg1.
   */
  public final static native boolean StepAction_isNull(long jarg1, StepAction jarg1_);

  public final static native String StepAction_getActionType(long jarg1, StepAction jarg1_);

  public final static native String StepAction_getProcessId(long jarg1, StepAction jarg1_);

  public final static native String StepAction_getJsonContent(long jarg1, StepAction jarg1_);

  public final static native String StepAction_getDisplayMessage(long jarg1, StepAction jarg1_);

  /**
   * Returns a native map pointer, which StepAction.getParameters wraps as an owning StringMap.
   */
  public final static native long StepAction_getParameters(long jarg1, StepAction jarg1_);

  public final static native long new_HttpRequestStepAction__SWIG_0();

  public final static native long new_HttpRequestStepAction__SWIG_1(String jarg1);

  /**
   * The parent constructor stores the address this returns, not the raw subclass pointer.
   */
  public final static native long HttpRequestStepAction_SWIGUpcast(long jarg1);

  public final static native void delete_HttpRequestStepAction(long jarg1);

  public final static native String HttpRequestStepAction_getMethod(long jarg1, HttpRequestStepAction jarg1_);

  public final static native String HttpRequestStepAction_getUrl(long jarg1, HttpRequestStepAction jarg1_);

  public final static native long new_OAuthHttpRequestStepAction__SWIG_0();

  public final static native long new_OAuthHttpRequestStepAction__SWIG_1(String jarg1);

  /**
   * OAuthHttpRequestStepAction upcasts to HttpRequestStepAction, whose constructor then upcasts
   * again to StepAction.
   */
  public final static native long OAuthHttpRequestStepAction_SWIGUpcast(long jarg1);

  public final static native void delete_OAuthHttpRequestStepAction(long jarg1);

  public final static native long new_JavaScriptEvalStepAction__SWIG_0();

  public final static native long new_JavaScriptEvalStepAction__SWIG_1(String jarg1);

  public final static native long JavaScriptEvalStepAction_SWIGUpcast(long jarg1);

  public final static native void delete_JavaScriptEvalStepAction(long jarg1);

  public final static native boolean JavaScriptEvalStepAction_isNull(long jarg1, JavaScriptEvalStepAction jarg1_);

  public final static native String JavaScriptEvalStepAction_getEvalContent(long jarg1,
      JavaScriptEvalStepAction jarg1_);

  public final static native long new_ManualInputStepAction__SWIG_0();

  public final static native long new_ManualInputStepAction__SWIG_1(String jarg1);

  public final static native long ManualInputStepAction_SWIGUpcast(long jarg1);

  public final static native void delete_ManualInputStepAction(long jarg1);

  public final static native long ManualInputStepAction_getInput(long jarg1, ManualInputStepAction jarg1_);

  /**
   * jarg2 and jarg2_ are the StringVector's pointer and its wrapper.
   */
  public final static native boolean ManualInputStepAction_setInput(long jarg1, ManualInputStepAction jarg1_,
      long jarg2, StringVector jarg2_);

  public final static native long ManualInputStepAction_getValidationRegexes(long jarg1, ManualInputStepAction jarg1_);
}
