// Stand-in for the native middleware: shadow of MintEntitlementsJNI.
package mintstub;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.entitlement.*;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.video.TimeWindow;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintEntitlementsJNI.class)
public class ShadowMintEntitlementsJNI {
  /** Registers the director upcalls; the stand-in calls the SwigDirector statics directly. */
  @Implementation
  public static void swig_module_init() {
  }

  static final ResultCategory.Value ENTITLEMENTS = ResultCategory.Value.Entitlements;

  private static Entity entitlement(BigInteger id, BigInteger productId, String type, String name, BigInteger featureId, BigInteger start, BigInteger expire) {
    return new Entity("Entitlement")
        .with("id", id)
        .with("productId", productId)
        .with("type", type)
        .with("name", name)
        .with("featureId", featureId)
        .with("startTimestamp", start)
        .with("expireTimestamp", expire);
  }

  /** The purchase history between two dates (seconds). */
  private static long purchases(long vector, long from, long to) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), ENTITLEMENTS, null);
    }
    List<Entity> list = new ArrayList<>();
    for (Entity p : ContentService.get().billing.purchases()) {
      if (p.lng("date") >= from && p.lng("date") <= to) {
        list.add(p);
      }
    }
    ContentService.fill(vector, list);
    return Results.ok();
  }

  @Implementation
  public static BigInteger Entitlement_getId(long jarg1, Entitlement jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static BigInteger Entitlement_getProductId(long jarg1, Entitlement jarg1_) {
    return Entity.of(jarg1).big("productId");
  }

  @Implementation
  public static String Entitlement_getName(long jarg1, Entitlement jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String Entitlement_getType(long jarg1, Entitlement jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static BigInteger Entitlement_getFeatureId(long jarg1, Entitlement jarg1_) {
    return Entity.of(jarg1).big("featureId");
  }

  @Implementation
  public static BigInteger Entitlement_getStartTimestamp(long jarg1, Entitlement jarg1_) {
    return Entity.of(jarg1).big("startTimestamp");
  }

  @Implementation
  public static BigInteger Entitlement_getExpireTimestamp(long jarg1, Entitlement jarg1_) {
    return Entity.of(jarg1).big("expireTimestamp");
  }

  @Implementation
  public static long Entitlement_getCancellationWindow(long jarg1, Entitlement jarg1_) {
    return Entity.of(jarg1).out("cancellationWindow", new Entity("TimeWindow"));
  }

  @Implementation
  public static long new_Entitlement__SWIG_0() {
    return Handles.put(new Entity("Entitlement"));
  }

  @Implementation
  public static long new_Entitlement__SWIG_1(BigInteger jarg1, BigInteger jarg2, String jarg3, String jarg4, BigInteger jarg5, BigInteger jarg6, BigInteger jarg7, long jarg8, TimeWindow jarg8_) {
    return Handles.put(entitlement(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7).with("cancellationWindow", Values.copyOf(jarg8)));
  }

  @Implementation
  public static long new_Entitlement__SWIG_2(BigInteger jarg1, BigInteger jarg2, String jarg3, String jarg4, BigInteger jarg5, BigInteger jarg6, BigInteger jarg7) {
    return Handles.put(entitlement(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7));
  }

  @Implementation
  public static void delete_Entitlement(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_EntitlementVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long EntitlementVector_size(long jarg1, EntitlementVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean EntitlementVector_isEmpty(long jarg1, EntitlementVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void EntitlementVector_clear(long jarg1, EntitlementVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void EntitlementVector_add(long jarg1, EntitlementVector jarg1_, long jarg2, Entitlement jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long EntitlementVector_get(long jarg1, EntitlementVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void EntitlementVector_set(long jarg1, EntitlementVector jarg1_, int jarg2, long jarg3, Entitlement jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_EntitlementVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void EntitlementsCallbackInterface_offers_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, OfferVector jarg2_) {
    Callbacks.setSlot(jarg1, "offers", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EntitlementsCallbackInterface_offers_get(long jarg1, EntitlementsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "offers"));
  }

  @Implementation
  public static void EntitlementsCallbackInterface_purchases_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, PurchaseVector jarg2_) {
    Callbacks.setSlot(jarg1, "purchases", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EntitlementsCallbackInterface_purchases_get(long jarg1, EntitlementsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "purchases"));
  }

  @Implementation
  public static void EntitlementsCallbackInterface_entitlements_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, EntitlementVector jarg2_) {
    Callbacks.setSlot(jarg1, "entitlements", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EntitlementsCallbackInterface_entitlements_get(long jarg1, EntitlementsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "entitlements"));
  }

  @Implementation
  public static void EntitlementsCallbackInterface_offerToken_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, OfferToken jarg2_) {
    Callbacks.setSlot(jarg1, "offerToken", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EntitlementsCallbackInterface_offerToken_get(long jarg1, EntitlementsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "offerToken"));
  }

  @Implementation
  public static void EntitlementsCallbackInterface_offerCancellationToken_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, OfferCancellationToken jarg2_) {
    Callbacks.setSlot(jarg1, "offerCancellationToken", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EntitlementsCallbackInterface_offerCancellationToken_get(long jarg1, EntitlementsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "offerCancellationToken"));
  }

  @Implementation
  public static void EntitlementsCallbackInterface_entitlement_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Entitlement jarg2_) {
    Callbacks.setSlot(jarg1, "entitlement", Values.copyOf(jarg2));
  }

  @Implementation
  public static long EntitlementsCallbackInterface_entitlement_get(long jarg1, EntitlementsCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "entitlement"));
  }

  @Implementation
  public static long new_EntitlementsCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static void delete_EntitlementsCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  /**
   * The mem_own and weak_global flags are ignored in this stub, which only records the Java object
   * against the pointer, unlike SWIG's generated JNI, where director_connect uses weak_global to
   * decide whether the director holds the Java object through a weak or a strong global reference.
   */
  @Implementation
  public static void EntitlementsCallbackInterface_director_connect(EntitlementsCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  /**
   * The body is empty, so take_or_release has no effect in this stub, unlike SWIG's generated JNI,
   * where change_ownership switches the director's hold on the Java object between a strong and a
   * weak global reference.
   */
  @Implementation
  public static void EntitlementsCallbackInterface_change_ownership(EntitlementsCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static BigInteger Offer_getId(long jarg1, Offer jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static BigInteger Offer_getProductId(long jarg1, Offer jarg1_) {
    return Entity.of(jarg1).big("productId");
  }

  @Implementation
  public static double Offer_getPrice(long jarg1, Offer jarg1_) {
    return Entity.of(jarg1).dbl("price");
  }

  @Implementation
  public static String Offer_getName(long jarg1, Offer jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String Offer_getCurrency(long jarg1, Offer jarg1_) {
    return Entity.of(jarg1).str("currency");
  }

  @Implementation
  public static long Offer_getSaleWindow(long jarg1, Offer jarg1_) {
    return Entity.of(jarg1).out("saleWindow", new Entity("TimeWindow"));
  }

  @Implementation
  public static long new_Offer__SWIG_0() {
    return Handles.put(new Entity("Offer"));
  }

  @Implementation
  public static void delete_Offer(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_OfferVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long OfferVector_size(long jarg1, OfferVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean OfferVector_isEmpty(long jarg1, OfferVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void OfferVector_clear(long jarg1, OfferVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void OfferVector_add(long jarg1, OfferVector jarg1_, long jarg2, Offer jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long OfferVector_get(long jarg1, OfferVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void OfferVector_set(long jarg1, OfferVector jarg1_, int jarg2, long jarg3, Offer jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_OfferVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String OfferToken_getPurchaseToken(long jarg1, OfferToken jarg1_) {
    return Entity.of(jarg1).str("purchaseToken");
  }

  @Implementation
  public static double OfferToken_getPrice(long jarg1, OfferToken jarg1_) {
    return Entity.of(jarg1).dbl("price");
  }

  @Implementation
  public static String OfferToken_getCurrency(long jarg1, OfferToken jarg1_) {
    return Entity.of(jarg1).str("currency");
  }

  @Implementation
  public static long new_OfferToken__SWIG_0() {
    return Handles.put(new Entity("OfferToken"));
  }

  @Implementation
  public static long new_OfferToken__SWIG_1(double jarg1, String jarg2, String jarg3) {
    return Handles.put(new Entity("OfferToken").with("price", jarg1).with("currency", jarg2).with("purchaseToken", jarg3));
  }

  @Implementation
  public static void delete_OfferToken(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String OfferCancellationToken_getCancellationToken(long jarg1, OfferCancellationToken jarg1_) {
    return Entity.of(jarg1).str("cancellationToken");
  }

  @Implementation
  public static long new_OfferCancellationToken__SWIG_0() {
    return Handles.put(new Entity("OfferCancellationToken"));
  }

  @Implementation
  public static void delete_OfferCancellationToken(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static BigInteger Purchase_getId(long jarg1, Purchase jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static BigInteger Purchase_getDate(long jarg1, Purchase jarg1_) {
    return Entity.of(jarg1).big("date");
  }

  @Implementation
  public static String Purchase_getCurrency(long jarg1, Purchase jarg1_) {
    return Entity.of(jarg1).str("currency");
  }

  @Implementation
  public static String Purchase_getType(long jarg1, Purchase jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static String Purchase_getTitle(long jarg1, Purchase jarg1_) {
    return Entity.of(jarg1).str("title");
  }

  @Implementation
  public static double Purchase_getPrice(long jarg1, Purchase jarg1_) {
    return Entity.of(jarg1).dbl("price");
  }

  @Implementation
  public static String Purchase_getUsername(long jarg1, Purchase jarg1_) {
    return Entity.of(jarg1).str("username");
  }

  @Implementation
  public static long new_Purchase__SWIG_0() {
    return Handles.put(new Entity("Purchase"));
  }

  @Implementation
  public static void delete_Purchase(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_PurchaseVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_PurchaseVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long PurchaseVector_size(long jarg1, PurchaseVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean PurchaseVector_isEmpty(long jarg1, PurchaseVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void PurchaseVector_clear(long jarg1, PurchaseVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void PurchaseVector_add(long jarg1, PurchaseVector jarg1_, long jarg2, Purchase jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long PurchaseVector_get(long jarg1, PurchaseVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void PurchaseVector_set(long jarg1, PurchaseVector jarg1_, int jarg2, long jarg3, Purchase jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_PurchaseVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long getPurchases__SWIG_0(long jarg1, PurchaseVector jarg2, BigInteger jarg3, BigInteger jarg4) {
    return purchases(jarg1, jarg3.longValue(), jarg4.longValue());
  }

  @Implementation
  public static long getPurchases__SWIG_1(long jarg1, PurchaseVector jarg2, BigInteger jarg3) {
    return purchases(jarg1, jarg3.longValue(), Long.MAX_VALUE);
  }

  @Implementation
  public static long getPurchases__SWIG_2(long jarg1, PurchaseVector jarg2) {
    return purchases(jarg1, 0, Long.MAX_VALUE);
  }

  @Implementation
  public static long purchaseOfferToken(BigInteger jarg1, BigInteger jarg2, long jarg3, OfferToken jarg3_) {
    ContentService.Outcome o = ContentService.get().billing.offerToken(jarg1);
    if (o.code != ResultCode.Success) {
      return Results.fail(o.code, ENTITLEMENTS, null);
    }
    ContentService.fill(jarg3, o.value);
    return Results.ok();
  }

  @Implementation
  public static long purchaseOfferConfirm(BigInteger jarg1, BigInteger jarg2, String jarg3, String jarg4, long jarg5, Entitlement jarg5_) {
    ContentService.Outcome o = ContentService.get().billing.confirm(jarg1, jarg3, jarg4);
    if (o.code != ResultCode.Success) {
      return Results.fail(o.code, ENTITLEMENTS, null);
    }
    ContentService.fill(jarg5, o.value);
    return Results.ok();
  }

  @Implementation
  public static void beginCancelEntitlement(BigInteger jarg1, long jarg2, EntitlementsCallbackInterface jarg3) {
    ContentService.Outcome o = ContentService.sessionProblem() != null ? null : ContentService.get().billing.cancel(jarg1);
    if (o == null || o.code != ResultCode.Success) {
      ContentService.replyFailure(o == null ? ContentService.sessionProblem() : o.code, ENTITLEMENTS,
          r -> MintEntitlementsJNI.SwigDirector_EntitlementsCallbackInterface_onCancelEntitlementFailed(jarg3, r));
      return;
    }
    Callbacks.setSlot(jarg2, "offerCancellationToken", o.value);
    final long token = Handles.ref(o.value);
    ContentService.reply(() -> MintEntitlementsJNI.SwigDirector_EntitlementsCallbackInterface_onCancelEntitlementRequiresConfirmation(jarg3, token));
  }

  @Implementation
  public static void beginCancelEntitlementConfirm(BigInteger jarg1, String jarg2, String jarg3, long jarg4, EntitlementsCallbackInterface jarg5) {
    ResultCode code = ContentService.sessionProblem() != null ? ContentService.sessionProblem()
        : ContentService.get().billing.confirmCancel(jarg1, jarg3);
    if (code != ResultCode.Success) {
      ContentService.replyFailure(code, ENTITLEMENTS, r -> MintEntitlementsJNI.SwigDirector_EntitlementsCallbackInterface_onCancelEntitlementConfirmFailed(jarg5, r));
      return;
    }
    ContentService.reply(() -> MintEntitlementsJNI.SwigDirector_EntitlementsCallbackInterface_onCancelEntitlementConfirmSucceeded(jarg5));
  }
}
