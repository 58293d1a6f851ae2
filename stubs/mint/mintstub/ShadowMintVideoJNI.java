// Stand-in for the native middleware: shadow of MintVideoJNI.
package mintstub;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.video.*;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintVideoJNI.class)
public class ShadowMintVideoJNI {
  @Implementation
  public static long new_TimeWindow__SWIG_0() {
    return Handles.put(new Entity("TimeWindow"));
  }

  @Implementation
  public static void delete_TimeWindow(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static java.math.BigInteger TimeWindow_getStartTimestamp(long jarg1, TimeWindow jarg1_) {
    return Entity.of(jarg1).big("startTimestamp");
  }

  @Implementation
  public static java.math.BigInteger TimeWindow_getEndTimestamp(long jarg1, TimeWindow jarg1_) {
    return Entity.of(jarg1).big("endTimestamp");
  }

  @Implementation
  public static boolean TimeWindow_isValid(long jarg1, TimeWindow jarg1_) {
    return Entity.of(jarg1).bool("valid");
  }

  @Implementation
  public static void delete_EntityIdentifier(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_EntityIdentifier__SWIG_0() {
    return Handles.put(new Entity("EntityIdentifier"));
  }

  @Implementation
  public static long new_EntityIdentifier__SWIG_1(String jarg1, java.math.BigInteger jarg2) {
    return Handles.put(new Entity("EntityIdentifier").with("type", jarg1).with("id", jarg2));
  }

  @Implementation
  public static java.math.BigInteger EntityIdentifier_getId(long jarg1, EntityIdentifier jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String EntityIdentifier_getType(long jarg1, EntityIdentifier jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static void delete_EntityIdentifierCollection(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_EntityIdentifierCollection() {
    return Handles.put(new Entity("EntityIdentifierCollection"));
  }

  @Implementation
  public static void delete_EntityIdentifierVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_EntityIdentifierVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static boolean EntityIdentifierVector_isEmpty(long jarg1, EntityIdentifierVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void EntityIdentifierVector_clear(long jarg1, EntityIdentifierVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void EntityIdentifierVector_add(long jarg1, EntityIdentifierVector jarg1_, long jarg2, EntityIdentifier jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long EntityIdentifierVector_get(long jarg1, EntityIdentifierVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void EntityIdentifierVector_set(long jarg1, EntityIdentifierVector jarg1_, int jarg2, long jarg3, EntityIdentifier jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long EntityIdentifierVector_size(long jarg1, EntityIdentifierVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long makeImageRequestForPerson(java.math.BigInteger jarg1, String jarg2, long jarg3, long jarg4) {
    return Handles.put(ContentService.get().imageRequest("person", jarg1, jarg2, jarg3, jarg4));
  }

  @Implementation
  public static long EntityIdentifierCollection_get(long jarg1, EntityIdentifierCollection jarg1_) {
    return Values.out(Entity.of(jarg1).vec("items"));
  }
}
