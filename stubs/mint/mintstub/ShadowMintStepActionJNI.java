// Stand-in for the native middleware: shadow of MintStepActionJNI (step actions: the service asking the user to confirm).
package mintstub;

import com.alvavia.mint.console.framework.stepaction.*;
import com.alvavia.mint.console.framework.core.StringVector;

import java.math.BigInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Step actions over {@link StepActions}: the String constructors take the action's JSON content
 * (the app builds them from {@code getJsonContent()}); a string that is no JSON is taken as the
 * process id of an empty action of that kind.
 */
@Implements(MintStepActionJNI.class)
public class ShadowMintStepActionJNI {
  private static Entity fromString(String s, String type) {
    Entity e = StepActions.parse(s, type);
    if (e.bool("null") && s != null && !s.isEmpty() && type != null) {
      e.with("null", false).with("processId", s).with("jsonContent", "");
    }
    return e;
  }

  @Implementation
  public static long new_StepAction__SWIG_0() {
    return Handles.put(StepActions.parse("", null));
  }

  @Implementation
  public static long new_StepAction__SWIG_1(String jarg1) {
    return Handles.put(fromString(jarg1, null));
  }

  @Implementation
  public static void delete_StepAction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static boolean StepAction_isNull(long jarg1, StepAction jarg1_) {
    return Entity.of(jarg1).bool("null");
  }

  @Implementation
  public static String StepAction_getActionType(long jarg1, StepAction jarg1_) {
    return Entity.of(jarg1).str("actionType");
  }

  @Implementation
  public static String StepAction_getProcessId(long jarg1, StepAction jarg1_) {
    return Entity.of(jarg1).str("processId");
  }

  @Implementation
  public static String StepAction_getJsonContent(long jarg1, StepAction jarg1_) {
    return Entity.of(jarg1).str("jsonContent");
  }

  @Implementation
  public static String StepAction_getDisplayMessage(long jarg1, StepAction jarg1_) {
    return Entity.of(jarg1).str("displayMessage");
  }

  @Implementation
  public static long StepAction_getParameters(long jarg1, StepAction jarg1_) {
    return Entity.of(jarg1).out("parameters", new Values.Dict());
  }

  @Implementation
  public static long new_HttpRequestStepAction__SWIG_0() {
    return Handles.put(StepActions.parse("", "com.alvavia.mint.framework.bpm.process.HttpRequestStepAction"));
  }

  @Implementation
  public static long new_HttpRequestStepAction__SWIG_1(String jarg1) {
    return Handles.put(fromString(jarg1, "com.alvavia.mint.framework.bpm.process.HttpRequestStepAction"));
  }

  @Implementation
  public static long HttpRequestStepAction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_HttpRequestStepAction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String HttpRequestStepAction_getMethod(long jarg1, HttpRequestStepAction jarg1_) {
    return Entity.of(jarg1).str("method");
  }

  @Implementation
  public static String HttpRequestStepAction_getUrl(long jarg1, HttpRequestStepAction jarg1_) {
    return Entity.of(jarg1).str("url");
  }

  @Implementation
  public static long new_OAuthHttpRequestStepAction__SWIG_0() {
    return Handles.put(StepActions.parse("", "com.alvavia.mint.framework.bpm.process.OAuthHttpRequestStepAction"));
  }

  @Implementation
  public static long new_OAuthHttpRequestStepAction__SWIG_1(String jarg1) {
    return Handles.put(fromString(jarg1, "com.alvavia.mint.framework.bpm.process.OAuthHttpRequestStepAction"));
  }

  @Implementation
  public static long OAuthHttpRequestStepAction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_OAuthHttpRequestStepAction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_JavaScriptEvalStepAction__SWIG_0() {
    return Handles.put(StepActions.parse("", "com.alvavia.mint.framework.bpm.process.JavaScriptEvalStepAction"));
  }

  @Implementation
  public static long new_JavaScriptEvalStepAction__SWIG_1(String jarg1) {
    return Handles.put(fromString(jarg1, "com.alvavia.mint.framework.bpm.process.JavaScriptEvalStepAction"));
  }

  @Implementation
  public static long JavaScriptEvalStepAction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_JavaScriptEvalStepAction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static boolean JavaScriptEvalStepAction_isNull(long jarg1, JavaScriptEvalStepAction jarg1_) {
    return Entity.of(jarg1).bool("null");
  }

  @Implementation
  public static String JavaScriptEvalStepAction_getEvalContent(long jarg1, JavaScriptEvalStepAction jarg1_) {
    return Entity.of(jarg1).str("evalContent");
  }

  @Implementation
  public static long new_ManualInputStepAction__SWIG_0() {
    return Handles.put(StepActions.parse("", StepActions.MANUAL_INPUT));
  }

  @Implementation
  public static long new_ManualInputStepAction__SWIG_1(String jarg1) {
    return Handles.put(fromString(jarg1, StepActions.MANUAL_INPUT));
  }

  @Implementation
  public static long ManualInputStepAction_SWIGUpcast(long jarg1) {
    return jarg1;
  }

  @Implementation
  public static void delete_ManualInputStepAction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long ManualInputStepAction_getInput(long jarg1, ManualInputStepAction jarg1_) {
    return Entity.of(jarg1).out("input", new Values.Vec());
  }

  @Implementation
  public static boolean ManualInputStepAction_setInput(long jarg1, ManualInputStepAction jarg1_, long jarg2, StringVector jarg2_) {
    if (Handles.get(jarg2) == null) {
      return false;
    }
    Entity.of(jarg1).set("input", Values.copyOf(jarg2));
    return true;
  }

  @Implementation
  public static long ManualInputStepAction_getValidationRegexes(long jarg1, ManualInputStepAction jarg1_) {
    return Entity.of(jarg1).out("validationRegexes", new Values.Vec());
  }
}
