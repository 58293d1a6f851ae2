// Stand-in for the native middleware: shadow of MintProductsJNI.
package mintstub;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.entitlement.EntitlementVector;
import com.alvavia.mint.console.framework.entitlement.OfferVector;
import com.alvavia.mint.console.framework.products.*;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.video.EntityIdentifierCollection;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintProductsJNI.class)
public class ShadowMintProductsJNI {
  @Implementation
  public static void delete_ProductsCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_ProductVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long ProductVector_size(long jarg1, ProductVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean ProductVector_isEmpty(long jarg1, ProductVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ProductVector_clear(long jarg1, ProductVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void ProductVector_add(long jarg1, ProductVector jarg1_, long jarg2, Product jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long ProductVector_get(long jarg1, ProductVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void ProductVector_set(long jarg1, ProductVector jarg1_, int jarg2, long jarg3, Product jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_ProductVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_Product__SWIG_0() {
    return Handles.put(new Entity("Product"));
  }

  @Implementation
  public static BigInteger Product_getId(long jarg1, Product jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String Product_getName(long jarg1, Product jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String Product_getDescription(long jarg1, Product jarg1_) {
    return Entity.of(jarg1).str("description");
  }

  @Implementation
  public static long Product_getAttributes(long jarg1, Product jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Product_getAttribute(long jarg1, Product jarg1_, String jarg2, String[] jarg3) {
    return ContentService.lookup(Entity.of(jarg1).dict("attributes"), jarg2, jarg3);
  }

  @Implementation
  public static void delete_Product(long jarg1) {
    Handles.delete(jarg1);
  }
}
