// Stand-in for the native middleware: shadow of MintBMSVideoEventJNI.
package mintstub;

import com.alvavia.mint.console.framework.bms.cds.*;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintBMSVideoEventJNI.class)
public class ShadowMintBMSVideoEventJNI {
  @Implementation
  public static long new_VideoEventAction() {
    return Handles.put(new Entity("VideoEventAction"));
  }

  @Implementation
  public static String VideoEventAction_method_get(long jarg1, VideoEventAction jarg1_) {
    return Entity.of(jarg1).str("method");
  }

  @Implementation
  public static String VideoEventAction_name_get(long jarg1, VideoEventAction jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static void VideoEventAction_name_set(long jarg1, VideoEventAction jarg1_, String jarg2) {
    Entity.of(jarg1).set("name", jarg2);
  }

  @Implementation
  public static String VideoEventAction_uri_get(long jarg1, VideoEventAction jarg1_) {
    return Entity.of(jarg1).str("uri");
  }

  @Implementation
  public static void delete_VideoEventAction(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_VideoEventActionVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long VideoEventActionVector_size(long jarg1, VideoEventActionVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean VideoEventActionVector_isEmpty(long jarg1, VideoEventActionVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void VideoEventActionVector_clear(long jarg1, VideoEventActionVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void VideoEventActionVector_add(long jarg1, VideoEventActionVector jarg1_, long jarg2, VideoEventAction jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long VideoEventActionVector_get(long jarg1, VideoEventActionVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void VideoEventActionVector_set(long jarg1, VideoEventActionVector jarg1_, int jarg2, long jarg3, VideoEventAction jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_VideoEventActionVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_VideoEventNotification__SWIG_0() {
    return Handles.put(new Entity("VideoEventNotification"));
  }

  @Implementation
  public static long new_VideoEventNotification__SWIG_1(String jarg1) {
    return Handles.put(Alerts.videoEvent(jarg1));
  }

  @Implementation
  public static long VideoEventNotification_getActions(long jarg1, VideoEventNotification jarg1_) {
    return Entity.of(jarg1).ref("actions", new Values.Vec());
  }

  @Implementation
  public static boolean VideoEventNotification_isNull(long jarg1, VideoEventNotification jarg1_) {
    return Entity.of(jarg1).bool("null");
  }

  @Implementation
  public static void delete_VideoEventNotification(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long VideoEventNotification_SWIGUpcast(long jarg1) {
    return jarg1;
  }
}
