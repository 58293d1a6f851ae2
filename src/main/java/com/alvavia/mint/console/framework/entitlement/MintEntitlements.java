/*
 * Exposes the native entitlement functions as static Java methods, and each one forwards its
 * arguments to MintEntitlementsJNI with Java wrappers turned into native addresses. The begin*
 * methods return nothing and hand an EntitlementsCallbackInterface to native code as both its
 * address and its Java object. The other methods return a Result instead, and take a vector, token
 * or entitlement wrapper in place of a callback.
 */
package com.alvavia.mint.console.framework.entitlement;

import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class MintEntitlements {
    public static void beginCancelEntitlement(BigInteger id, EntitlementsCallbackInterface callback) {
        // A null callback gives address 0 through getCPtr; the Java object is passed alongside its
        // address.
        MintEntitlementsJNI.beginCancelEntitlement(id, EntitlementsCallbackInterface.getCPtr(callback), callback);
    }

    public static void beginCancelEntitlementConfirm(BigInteger id, String text1, String text2, EntitlementsCallbackInterface callback) {
        MintEntitlementsJNI.beginCancelEntitlementConfirm(id, text1, text2, EntitlementsCallbackInterface.getCPtr(callback), callback);
    }

    public static void beginGetEntitlements(BigInteger id, EntitlementsCallbackInterface callback) {
        MintEntitlementsJNI.beginGetEntitlements(id, EntitlementsCallbackInterface.getCPtr(callback), callback);
    }

    public static void beginGetOffers(BigInteger id, EntitlementsCallbackInterface callback) {
        MintEntitlementsJNI.beginGetOffers(id, EntitlementsCallbackInterface.getCPtr(callback), callback);
    }


    /**
     * The three beginGetPurchases overloads differ only in how many ids they pass, and each
     * selects its own native entry point: two ids use __SWIG_0, one id uses __SWIG_1 and none uses
     * __SWIG_2.
     */
    public static void beginGetPurchases(EntitlementsCallbackInterface callback, BigInteger firstId, BigInteger secondId) {
        MintEntitlementsJNI.beginGetPurchases__SWIG_0(EntitlementsCallbackInterface.getCPtr(callback), callback, firstId, secondId);
    }

    public static void beginGetPurchases(EntitlementsCallbackInterface callback, BigInteger id) {
        MintEntitlementsJNI.beginGetPurchases__SWIG_1(EntitlementsCallbackInterface.getCPtr(callback), callback, id);
    }

    public static void beginGetPurchases(EntitlementsCallbackInterface callback) {
        MintEntitlementsJNI.beginGetPurchases__SWIG_2(EntitlementsCallbackInterface.getCPtr(callback), callback);
    }

    public static void beginPurchaseOfferConfirm(BigInteger firstId, BigInteger secondId, String text1, String text2, EntitlementsCallbackInterface callback) {
        MintEntitlementsJNI.beginPurchaseOfferConfirm(firstId, secondId, text1, text2, EntitlementsCallbackInterface.getCPtr(callback), callback);
    }

    public static void beginPurchaseOfferToken(BigInteger firstId, BigInteger secondId, EntitlementsCallbackInterface callback) {
        MintEntitlementsJNI.beginPurchaseOfferToken(firstId, secondId, EntitlementsCallbackInterface.getCPtr(callback), callback);
    }

    public static Result getEntitlements(BigInteger id, EntitlementVector entitlementVector) {
        // The native call returns a Result address, and wrapping it with ownership true makes this
        // Java Result responsible for freeing it on delete.
        return new Result(MintEntitlementsJNI.getEntitlements(id, EntitlementVector.getCPtr(entitlementVector), entitlementVector), true);
    }

    public static Result getOffers(BigInteger id, OfferVector offerVector) {
        return new Result(MintEntitlementsJNI.getOffers(id, OfferVector.getCPtr(offerVector), offerVector), true);
    }

    /**
     * These are synchronous counterparts of the beginGetPurchases overloads, with the same
     * id-count mapping to native entry points; a null purchaseVector passes address 0.
     */
    public static Result getPurchases(PurchaseVector purchaseVector, BigInteger firstId, BigInteger secondId) {
        return new Result(MintEntitlementsJNI.getPurchases__SWIG_0(PurchaseVector.getCPtr(purchaseVector), purchaseVector, firstId, secondId), true);
    }

    public static Result getPurchases(PurchaseVector purchaseVector, BigInteger id) {
        return new Result(MintEntitlementsJNI.getPurchases__SWIG_1(PurchaseVector.getCPtr(purchaseVector), purchaseVector, id), true);
    }

    public static Result getPurchases(PurchaseVector purchaseVector) {
        return new Result(MintEntitlementsJNI.getPurchases__SWIG_2(PurchaseVector.getCPtr(purchaseVector), purchaseVector), true);
    }

    public static Result purchaseOfferConfirm(BigInteger firstId, BigInteger secondId, String text1, String text2, Entitlement entitlement) {
        // Unlike beginPurchaseOfferConfirm, this takes an Entitlement wrapper instead of a
        // callback and reports through the returned Result.
        return new Result(MintEntitlementsJNI.purchaseOfferConfirm(firstId, secondId, text1, text2, Entitlement.getCPtr(entitlement), entitlement), true);
    }

    public static Result purchaseOfferToken(BigInteger firstId, BigInteger secondId, OfferToken offerToken) {
        // The OfferToken is passed as both its address and its Java object, the same way the
        // begin* methods pass their callbacks.
        return new Result(MintEntitlementsJNI.purchaseOfferToken(firstId, secondId, OfferToken.getCPtr(offerToken), offerToken), true);
    }
}
