/*
 * Declares the Java side of a native entitlements module: static native functions that create,
 * read and free native Entitlement, Offer, OfferToken, OfferCancellationToken and Purchase objects
 * and vectors of them, plus synchronous and callback-based service calls. Wrapper classes such as
 * Offer hold a raw native address and pass it here, together with themselves, on each call. The
 * begin-prefixed calls hand a native EntitlementsCallbackInterface to native code, which reports
 * outcomes through the static SwigDirector methods near the end, each forwarding to the matching
 * Java method. Class initialization runs swig_module_init before any of these methods can be used.
 */
package com.alvavia.mint.console.framework.entitlement;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.TimeWindow;

import java.math.BigInteger;

/**
 * Every member is static and the class keeps no state of its own; it only binds native symbols and
 * receives upcalls from native code.
 */
public class MintEntitlementsJNI {
  /**
   * Accessors take the wrapper's native address as a long plus the wrapper object itself; passing
   * the object keeps the wrapper reachable for the whole native call, so its finalizer cannot free
   * the address while native code is still reading it. Numeric ids come back as BigInteger and
   * text as String.
   */
  public final static native BigInteger Entitlement_getId(long jarg1, Entitlement jarg1_);
  public final static native BigInteger Entitlement_getProductId(long jarg1, Entitlement jarg1_);
  public final static native String Entitlement_getName(long jarg1, Entitlement jarg1_);
  public final static native String Entitlement_getType(long jarg1, Entitlement jarg1_);
  public final static native BigInteger Entitlement_getFeatureId(long jarg1, Entitlement jarg1_);
  public final static native BigInteger Entitlement_getStartTimestamp(long jarg1, Entitlement jarg1_);
  public final static native BigInteger Entitlement_getExpireTimestamp(long jarg1, Entitlement jarg1_);
  /**
   * Returns a raw native address rather than a Java object; the caller has to wrap it, as
   * Offer.getSaleWindow does with an owning TimeWindow for the matching Offer call.
   */
  public final static native long Entitlement_getCancellationWindow(long jarg1, Entitlement jarg1_);
  /**
   * Constructor bindings return the address of a new native object, and the numeric suffixes only
   * tell apart overloads that share one native name; Offer's constructors show the pattern of
   * wrapping the address with ownership set to true.
   */
  public final static native long new_Entitlement__SWIG_0();
  /**
   * Same argument list as new_Entitlement__SWIG_2 below, with one more long/TimeWindow pair
   * appended.
   */
  public final static native long new_Entitlement__SWIG_1(BigInteger jarg1, BigInteger jarg2, String jarg3, String jarg4, BigInteger jarg5, BigInteger jarg6, BigInteger jarg7, long jarg8, TimeWindow jarg8_);
  public final static native long new_Entitlement__SWIG_2(BigInteger jarg1, BigInteger jarg2, String jarg3, String jarg4, BigInteger jarg5, BigInteger jarg6, BigInteger jarg7);
  /**
   * Frees the native object at that address; Offer.delete shows the guard used around such calls,
   * clearing ownership first and zeroing the address afterwards so the free runs at most once per
   * wrapper.
   */
  public final static native void delete_Entitlement(long jarg1);
  /**
   * Vector bindings follow one shape for entitlements, offers and purchases: SWIG_0 makes an empty
   * native vector, SWIG_1 takes a single long, and each returns the new address.
   */
  public final static native long new_EntitlementVector__SWIG_0();
  public final static native long new_EntitlementVector__SWIG_1(long jarg1);
  /**
   * size and capacity come back as long, while get and set below take an int index.
   */
  public final static native long EntitlementVector_size(long jarg1, EntitlementVector jarg1_);
  public final static native long EntitlementVector_capacity(long jarg1, EntitlementVector jarg1_);
  public final static native void EntitlementVector_reserve(long jarg1, EntitlementVector jarg1_, long jarg2);
  public final static native boolean EntitlementVector_isEmpty(long jarg1, EntitlementVector jarg1_);
  public final static native void EntitlementVector_clear(long jarg1, EntitlementVector jarg1_);
  public final static native void EntitlementVector_add(long jarg1, EntitlementVector jarg1_, long jarg2, Entitlement jarg2_);
  /**
   * Returns a native address for the element at the int index; the wrapper built around that
   * address decides whether Java owns it.
   */
  public final static native long EntitlementVector_get(long jarg1, EntitlementVector jarg1_, int jarg2);
  public final static native void EntitlementVector_set(long jarg1, EntitlementVector jarg1_, int jarg2, long jarg3, Entitlement jarg3_);
  public final static native void delete_EntitlementVector(long jarg1);
  /**
   * Each callback event has two bindings: the plain one dispatches through the native virtual
   * method, and the SwigExplicit one calls the native base implementation directly, so a Java
   * override that delegates to its superclass does not loop back into itself through the director.
   */
  public final static native void EntitlementsCallbackInterface_onGetEntitlementsSucceeded(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onGetEntitlementsSucceededSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_);
  /**
   * Failure events carry a Result as a native address plus wrapper; success events for the same
   * operation carry nothing.
   */
  public final static native void EntitlementsCallbackInterface_onGetEntitlementsFailed(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onGetEntitlementsFailedSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onGetOffersSucceeded(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onGetOffersSucceededSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onGetOffersFailed(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onGetOffersFailedSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onGetPurchasesSucceeded(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onGetPurchasesSucceededSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onGetPurchasesFailed(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onGetPurchasesFailedSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onPurchaseOfferTokenSucceeded(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onPurchaseOfferTokenSucceededSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onPurchaseOfferTokenFailed(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onPurchaseOfferTokenFailedSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onPurchaseOfferConfirmSucceeded(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onPurchaseOfferConfirmSucceededSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onPurchaseOfferConfirmFailed(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onPurchaseOfferConfirmFailedSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementSucceeded(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementSucceededSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementFailed(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementFailedSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * The only event whose payload is not a Result: it passes an OfferCancellationToken, which the
   * matching upcall below wraps without ownership.
   */
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementRequiresConfirmation(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, OfferCancellationToken jarg2_);
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementRequiresConfirmationSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, OfferCancellationToken jarg2_);
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementConfirmSucceeded(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementConfirmSucceededSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementConfirmFailed(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void EntitlementsCallbackInterface_onCancelEntitlementConfirmFailedSwigExplicitEntitlementsCallbackInterface(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Field accessors for data held on the callback object: an offer vector, a purchase vector, an
   * entitlement vector, an offer token, a cancellation token and a single entitlement. Success
   * upcalls carry no arguments, and these getter and setter pairs are the data the binding exposes
   * on the callback.
   */
  public final static native void EntitlementsCallbackInterface_offers_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, OfferVector jarg2_);
  /**
   * Each getter returns a raw address that the caller wraps in the matching vector or token class.
   */
  public final static native long EntitlementsCallbackInterface_offers_get(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_purchases_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, PurchaseVector jarg2_);
  public final static native long EntitlementsCallbackInterface_purchases_get(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_entitlements_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, EntitlementVector jarg2_);
  public final static native long EntitlementsCallbackInterface_entitlements_get(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_offerToken_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, OfferToken jarg2_);
  public final static native long EntitlementsCallbackInterface_offerToken_get(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_offerCancellationToken_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, OfferCancellationToken jarg2_);
  public final static native long EntitlementsCallbackInterface_offerCancellationToken_get(long jarg1, EntitlementsCallbackInterface jarg1_);
  public final static native void EntitlementsCallbackInterface_entitlement_set(long jarg1, EntitlementsCallbackInterface jarg1_, long jarg2, Entitlement jarg2_);
  public final static native long EntitlementsCallbackInterface_entitlement_get(long jarg1, EntitlementsCallbackInterface jarg1_);
  /**
   * Allocates the native callback object; director_connect then links it to the Java instance so
   * that native calls to its virtual methods reach Java overrides.
   */
  public final static native long new_EntitlementsCallbackInterface();
  public final static native void delete_EntitlementsCallbackInterface(long jarg1);
  /**
   * Binds a Java callback to its native director: mem_own says whether the Java side owns the
   * native object, and weak_global selects a weak global reference, so the native side does not by
   * itself keep the Java object alive.
   */
  public final static native void EntitlementsCallbackInterface_director_connect(EntitlementsCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership of the native callback between the Java and native sides; take_or_release
   * chooses the direction.
   */
  public final static native void EntitlementsCallbackInterface_change_ownership(EntitlementsCallbackInterface obj, long cptr, boolean take_or_release);
  public final static native BigInteger Offer_getId(long jarg1, Offer jarg1_);
  public final static native BigInteger Offer_getProductId(long jarg1, Offer jarg1_);
  public final static native double Offer_getPrice(long jarg1, Offer jarg1_);
  public final static native String Offer_getName(long jarg1, Offer jarg1_);
  /**
   * Returns the address of a native string vector, which Offer.getFeatureTypes wraps with
   * ownership set to true.
   */
  public final static native long Offer_getFeatureTypes(long jarg1, Offer jarg1_);
  public final static native String Offer_getCurrency(long jarg1, Offer jarg1_);
  public final static native long Offer_getSaleWindow(long jarg1, Offer jarg1_);
  public final static native long new_Offer__SWIG_0();
  /**
   * The long/StringVector pair carries the feature types and the trailing long/TimeWindow pair the
   * sale window; new_Offer__SWIG_2 is the same without the window. Argument order matches the
   * Offer constructors: id, feature types, currency, product id, price, name.
   */
  public final static native long new_Offer__SWIG_1(BigInteger jarg1, long jarg2, StringVector jarg2_, String jarg3, BigInteger jarg4, double jarg5, String jarg6, long jarg7, TimeWindow jarg7_);
  public final static native long new_Offer__SWIG_2(BigInteger jarg1, long jarg2, StringVector jarg2_, String jarg3, BigInteger jarg4, double jarg5, String jarg6);
  public final static native void delete_Offer(long jarg1);
  public final static native long new_OfferVector__SWIG_0();
  public final static native long new_OfferVector__SWIG_1(long jarg1);
  public final static native long OfferVector_size(long jarg1, OfferVector jarg1_);
  public final static native long OfferVector_capacity(long jarg1, OfferVector jarg1_);
  public final static native void OfferVector_reserve(long jarg1, OfferVector jarg1_, long jarg2);
  public final static native boolean OfferVector_isEmpty(long jarg1, OfferVector jarg1_);
  public final static native void OfferVector_clear(long jarg1, OfferVector jarg1_);
  public final static native void OfferVector_add(long jarg1, OfferVector jarg1_, long jarg2, Offer jarg2_);
  public final static native long OfferVector_get(long jarg1, OfferVector jarg1_, int jarg2);
  public final static native void OfferVector_set(long jarg1, OfferVector jarg1_, int jarg2, long jarg3, Offer jarg3_);
  public final static native void delete_OfferVector(long jarg1);
  /**
   * An OfferToken exposes a purchase token string, a price and a currency; its filled constructor
   * takes the price first, then two strings.
   */
  public final static native String OfferToken_getPurchaseToken(long jarg1, OfferToken jarg1_);
  public final static native double OfferToken_getPrice(long jarg1, OfferToken jarg1_);
  public final static native String OfferToken_getCurrency(long jarg1, OfferToken jarg1_);
  public final static native long new_OfferToken__SWIG_0();
  public final static native long new_OfferToken__SWIG_1(double jarg1, String jarg2, String jarg3);
  public final static native void delete_OfferToken(long jarg1);
  /**
   * A cancellation token holds one string, read back through
   * OfferCancellationToken.getCancellationToken.
   */
  public final static native String OfferCancellationToken_getCancellationToken(long jarg1, OfferCancellationToken jarg1_);
  public final static native long new_OfferCancellationToken__SWIG_0();
  public final static native long new_OfferCancellationToken__SWIG_1(String jarg1);
  public final static native void delete_OfferCancellationToken(long jarg1);
  /**
   * Purchase values mirror the other records: ids and the date as BigInteger, price as double, the
   * rest as strings.
   */
  public final static native BigInteger Purchase_getId(long jarg1, Purchase jarg1_);
  public final static native BigInteger Purchase_getDate(long jarg1, Purchase jarg1_);
  public final static native String Purchase_getCurrency(long jarg1, Purchase jarg1_);
  public final static native String Purchase_getType(long jarg1, Purchase jarg1_);
  public final static native String Purchase_getTitle(long jarg1, Purchase jarg1_);
  public final static native double Purchase_getPrice(long jarg1, Purchase jarg1_);
  public final static native String Purchase_getUsername(long jarg1, Purchase jarg1_);
  public final static native long new_Purchase__SWIG_0();
  public final static native long new_Purchase__SWIG_1(BigInteger jarg1, BigInteger jarg2, String jarg3, String jarg4, String jarg5, double jarg6, String jarg7);
  public final static native void delete_Purchase(long jarg1);
  public final static native long new_PurchaseVector__SWIG_0();
  public final static native long new_PurchaseVector__SWIG_1(long jarg1);
  public final static native long PurchaseVector_size(long jarg1, PurchaseVector jarg1_);
  public final static native long PurchaseVector_capacity(long jarg1, PurchaseVector jarg1_);
  public final static native void PurchaseVector_reserve(long jarg1, PurchaseVector jarg1_, long jarg2);
  public final static native boolean PurchaseVector_isEmpty(long jarg1, PurchaseVector jarg1_);
  public final static native void PurchaseVector_clear(long jarg1, PurchaseVector jarg1_);
  public final static native void PurchaseVector_add(long jarg1, PurchaseVector jarg1_, long jarg2, Purchase jarg2_);
  public final static native long PurchaseVector_get(long jarg1, PurchaseVector jarg1_, int jarg2);
  public final static native void PurchaseVector_set(long jarg1, PurchaseVector jarg1_, int jarg2, long jarg3, Purchase jarg3_);
  public final static native void delete_PurchaseVector(long jarg1);
  /**
   * Synchronous calls receive a vector as native address plus wrapper and return a long from
   * native code; the begin-prefixed calls below report through a callback instead and return
   * nothing.
   */
  public final static native long getOffers(BigInteger jarg1, long jarg2, OfferVector jarg3);
  /**
   * Three overloads of getPurchases: SWIG_0 passes two trailing BigIntegers, SWIG_1 passes one and
   * SWIG_2 none; beginGetPurchases below has the same three shapes.
   */
  public final static native long getPurchases__SWIG_0(long jarg1, PurchaseVector jarg2, BigInteger jarg3, BigInteger jarg4);
  public final static native long getPurchases__SWIG_1(long jarg1, PurchaseVector jarg2, BigInteger jarg3);
  public final static native long getPurchases__SWIG_2(long jarg1, PurchaseVector jarg2);
  public final static native long getEntitlements(BigInteger jarg1, long jarg2, EntitlementVector jarg3);
  /**
   * purchaseOfferToken takes two BigIntegers and an OfferToken passed as address plus wrapper;
   * purchaseOfferConfirm takes two BigIntegers, two strings and an Entitlement the same way.
   */
  public final static native long purchaseOfferToken(BigInteger jarg1, BigInteger jarg2, long jarg3, OfferToken jarg3_);
  public final static native long purchaseOfferConfirm(BigInteger jarg1, BigInteger jarg2, String jarg3, String jarg4, long jarg5, Entitlement jarg5_);
  /**
   * Asynchronous calls take the callback's native address together with the callback object, and
   * the outcome is delivered through the callback's Succeeded or Failed methods via the
   * SwigDirector upcalls.
   */
  public final static native void beginGetOffers(BigInteger jarg1, long jarg2, EntitlementsCallbackInterface jarg3);
  public final static native void beginPurchaseOfferToken(BigInteger jarg1, BigInteger jarg2, long jarg3, EntitlementsCallbackInterface jarg4);
  public final static native void beginGetPurchases__SWIG_0(long jarg1, EntitlementsCallbackInterface jarg2, BigInteger jarg3, BigInteger jarg4);
  public final static native void beginGetPurchases__SWIG_1(long jarg1, EntitlementsCallbackInterface jarg2, BigInteger jarg3);
  public final static native void beginGetPurchases__SWIG_2(long jarg1, EntitlementsCallbackInterface jarg2);
  public final static native void beginGetEntitlements(BigInteger jarg1, long jarg2, EntitlementsCallbackInterface jarg3);
  public final static native void beginPurchaseOfferConfirm(BigInteger jarg1, BigInteger jarg2, String jarg3, String jarg4, long jarg5, EntitlementsCallbackInterface jarg6);
  /**
   * beginCancelEntitlement has three outcome upcalls, Succeeded, Failed and RequiresConfirmation,
   * the last carrying an OfferCancellationToken; beginCancelEntitlementConfirm reports through its
   * own ConfirmSucceeded and ConfirmFailed methods.
   */
  public final static native void beginCancelEntitlement(BigInteger jarg1, long jarg2, EntitlementsCallbackInterface jarg3);
  public final static native void beginCancelEntitlementConfirm(BigInteger jarg1, String jarg2, String jarg3, long jarg4, EntitlementsCallbackInterface jarg5);

  // Upcalls from the native director into the Java callback object.
  public static void SwigDirector_EntitlementsCallbackInterface_onGetEntitlementsSucceeded(EntitlementsCallbackInterface self) {
    // Native code invokes these static methods with the Java callback as self; success upcalls
    // forward directly because they carry no data.
    self.onGetEntitlementsSucceeded();
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onGetEntitlementsFailed(EntitlementsCallbackInterface self, long resultPtr) {
    // The native Result address is wrapped with the ownership flag false, so this wrapper is not
    // the one responsible for freeing it and its lifetime stays under native control.
    self.onGetEntitlementsFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onGetOffersSucceeded(EntitlementsCallbackInterface self) {
    self.onGetOffersSucceeded();
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onGetOffersFailed(EntitlementsCallbackInterface self, long resultPtr) {
    self.onGetOffersFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onGetPurchasesSucceeded(EntitlementsCallbackInterface self) {
    self.onGetPurchasesSucceeded();
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onGetPurchasesFailed(EntitlementsCallbackInterface self, long resultPtr) {
    self.onGetPurchasesFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onPurchaseOfferTokenSucceeded(EntitlementsCallbackInterface self) {
    self.onPurchaseOfferTokenSucceeded();
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onPurchaseOfferTokenFailed(EntitlementsCallbackInterface self, long resultPtr) {
    self.onPurchaseOfferTokenFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onPurchaseOfferConfirmSucceeded(EntitlementsCallbackInterface self) {
    self.onPurchaseOfferConfirmSucceeded();
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onPurchaseOfferConfirmFailed(EntitlementsCallbackInterface self, long resultPtr) {
    self.onPurchaseOfferConfirmFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onCancelEntitlementSucceeded(EntitlementsCallbackInterface self) {
    self.onCancelEntitlementSucceeded();
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onCancelEntitlementFailed(EntitlementsCallbackInterface self, long resultPtr) {
    self.onCancelEntitlementFailed(new Result(resultPtr, false));
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onCancelEntitlementRequiresConfirmation(EntitlementsCallbackInterface self, long tokenPtr) {
    // Wrapped without ownership: OfferCancellationToken.delete then only zeroes its address and
    // never calls delete_OfferCancellationToken, leaving the native token to native code.
    self.onCancelEntitlementRequiresConfirmation(new OfferCancellationToken(tokenPtr, false));
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onCancelEntitlementConfirmSucceeded(EntitlementsCallbackInterface self) {
    self.onCancelEntitlementConfirmSucceeded();
  }
  public static void SwigDirector_EntitlementsCallbackInterface_onCancelEntitlementConfirmFailed(EntitlementsCallbackInterface self, long resultPtr) {
    self.onCancelEntitlementConfirmFailed(new Result(resultPtr, false));
  }
  private final static native void swig_module_init();
  static {
    // Runs once, while the class is initialized and before any native method or upcall here is
    // used; the native library has to be loaded by then, or the first call to an unbound native
    // method throws UnsatisfiedLinkError.
    swig_module_init();
  }
}
