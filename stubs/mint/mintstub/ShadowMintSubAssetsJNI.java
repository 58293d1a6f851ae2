// Stand-in for the native middleware: shadow of MintSubAssetsJNI.
package mintstub;

import com.alvavia.mint.console.framework.assets.*;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintSubAssetsJNI.class)
public class ShadowMintSubAssetsJNI {
  @Implementation
  public static void SubAssetList_add(long jarg1, SubAssetList jarg1_, long jarg2, SubAsset jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long SubAssetList_size(long jarg1, SubAssetList jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long SubAssetList_get(long jarg1, SubAssetList jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void SubAssetList_set(long jarg1, SubAssetList jarg1_, int jarg2, long jarg3, SubAsset jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long new_SubAssetList__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static void SubAssetList_clear(long jarg1, SubAssetList jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static boolean SubAssetList_isEmpty(long jarg1, SubAssetList jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void delete_SubAssetList(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_SubAsset__SWIG_0() {
    return Handles.put(new Entity("SubAsset"));
  }

  @Implementation
  public static java.math.BigInteger SubAsset_getId(long jarg1, SubAsset jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String SubAsset_getName(long jarg1, SubAsset jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String SubAsset_getType(long jarg1, SubAsset jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static String SubAsset_getLanguage(long jarg1, SubAsset jarg1_) {
    return Entity.of(jarg1).str("language");
  }

  @Implementation
  public static String SubAsset_getHdLevel(long jarg1, SubAsset jarg1_) {
    return Entity.of(jarg1).str("hdLevel");
  }

  @Implementation
  public static String SubAsset_getContent(long jarg1, SubAsset jarg1_) {
    return Entity.of(jarg1).str("content");
  }

  @Implementation
  public static void delete_SubAsset(long jarg1) {
    Handles.delete(jarg1);
  }
}
