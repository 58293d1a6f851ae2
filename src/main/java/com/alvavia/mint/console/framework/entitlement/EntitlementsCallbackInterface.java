/*
 * Wraps a native entitlements callback object in a Java class that holds the object's address and
 * a flag saying whether Java must free it. The no-argument constructor creates the native object
 * and registers this Java instance with it, so native code can invoke the on* methods, which
 * subclasses may override. Getter and setter pairs read and replace result fields held by the
 * native object, such as the entitlement list or an offer token, by passing the stored address to
 * MintEntitlementsJNI. delete, finalize and the ownership methods decide whether and when Java
 * frees the native object.
 */
package com.alvavia.mint.console.framework.entitlement;

import com.alvavia.mint.console.framework.result.Result;

public class EntitlementsCallbackInterface {
    /**
     * True when this instance is responsible for freeing the native object; delete frees it only
     * while this is set.
     */
    protected boolean swigCMemOwn;

    /**
     * Address of the native object, or 0 once delete has run; every native call in the class
     * passes it as its first argument.
     */
    private long swigCPtr;

    public EntitlementsCallbackInterface() {
        // Creates the native object and marks it as owned; this must complete first, because the
        // next line needs swigCPtr already set.
        this(MintEntitlementsJNI.new_EntitlementsCallbackInterface(), true);
        // Connects this Java instance to the native object so native code can call the on*
        // methods, including overrides in subclasses.
        MintEntitlementsJNI.EntitlementsCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    /**
     * Wraps an existing native address without creating anything; cMemoryOwn decides whether
     * delete will free it, and no connection for on* calls is made here.
     */
    public EntitlementsCallbackInterface(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(EntitlementsCallbackInterface callbackInterface) {
        // A null callback maps to address 0, which the methods in MintEntitlements pass on to
        // native code when no callback is given.
        return callbackInterface == null ? 0L : callbackInterface.swigCPtr;
    }

    /**
     * Synchronized so that two threads, or a thread and the finalizer, cannot both free the same
     * address.
     */
    public synchronized void delete() {
        if (swigCPtr != 0L) {
            if (swigCMemOwn) {
                // Cleared before the native delete, so that if that call throws, a later call
                // still will not free the address a second time.
                swigCMemOwn = false;
                MintEntitlementsJNI.delete_EntitlementsCallbackInterface(swigCPtr);
            }
            // Zeroed even when the object was not owned, so later calls pass 0 instead of a stale
            // address.
            swigCPtr = 0L;
        }
    }

        /**
         * Runs delete when the instance is garbage-collected; this frees the native object only if
         * this instance still owns it.
         */
        protected void finalize() {
            this.delete();
        }

    public Entitlement getEntitlement() {
        // Reads the entitlement field of the native object; an address of 0 means the field is
        // unset, and the method then returns null.
        long entitlement_get = MintEntitlementsJNI.EntitlementsCallbackInterface_entitlement_get(swigCPtr, this);
        if (entitlement_get == 0) {
            return null;
        }
        // Wrapped with ownership false because the entitlement belongs to the callback's native
        // object, so deleting the returned wrapper must not free it.
        return new Entitlement(entitlement_get, false);
    }

    public EntitlementVector getEntitlements() {
        // Same pattern as getEntitlement: an address of 0 becomes null, and any other address
        // becomes a wrapper that does not own the vector.
        long entitlements_get = MintEntitlementsJNI.EntitlementsCallbackInterface_entitlements_get(swigCPtr, this);
        if (entitlements_get == 0) {
            return null;
        }
        return new EntitlementVector(entitlements_get, false);
    }

    public OfferCancellationToken getOfferCancellationToken() {
        long offerCancellationToken_get = MintEntitlementsJNI.EntitlementsCallbackInterface_offerCancellationToken_get(swigCPtr, this);
        if (offerCancellationToken_get == 0) {
            return null;
        }
        return new OfferCancellationToken(offerCancellationToken_get, false);
    }

    public OfferToken getOfferToken() {
        long offerToken_get = MintEntitlementsJNI.EntitlementsCallbackInterface_offerToken_get(swigCPtr, this);
        if (offerToken_get == 0) {
            return null;
        }
        return new OfferToken(offerToken_get, false);
    }

    public OfferVector getOffers() {
        long offers_get = MintEntitlementsJNI.EntitlementsCallbackInterface_offers_get(swigCPtr, this);
        if (offers_get == 0) {
            return null;
        }
        return new OfferVector(offers_get, false);
    }
    public PurchaseVector getPurchases() {
        long purchasesPtr = MintEntitlementsJNI.EntitlementsCallbackInterface_purchases_get(swigCPtr, this);
        // The same null check in condensed form; the returned wrapper does not own the vector
        // either.
        return purchasesPtr == 0 ? null : new PurchaseVector(purchasesPtr, false);
    }


    public void onCancelEntitlementConfirmFailed(Result result) {
        // Calls the plain native method only when this object is exactly this class. For a
        // subclass, the SwigExplicit variant runs the native base behaviour, so an override that
        // calls super reaches native code without being dispatched back into itself. Every on*
        // method below uses this split.
        if (getClass() == EntitlementsCallbackInterface.class) {
            // The Result is passed both as its address and as the Java object, so a null result
            // becomes address 0.
            MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementConfirmFailed(swigCPtr, this, Result.getCPtr(result), result);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementConfirmFailedSwigExplicitEntitlementsCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
    }

    public void onCancelEntitlementConfirmSucceeded() {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementConfirmSucceeded(swigCPtr, this);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementConfirmSucceededSwigExplicitEntitlementsCallbackInterface(swigCPtr, this);
    }

    public void onCancelEntitlementFailed(Result result) {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementFailed(swigCPtr, this, Result.getCPtr(result), result);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementFailedSwigExplicitEntitlementsCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
    }

    public void onCancelEntitlementRequiresConfirmation(OfferCancellationToken cancellationToken) {
        if (getClass() == EntitlementsCallbackInterface.class) {
            // The token is passed the same way as a Result, so a null token becomes address 0.
            MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementRequiresConfirmation(swigCPtr, this, OfferCancellationToken.getCPtr(cancellationToken), cancellationToken);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementRequiresConfirmationSwigExplicitEntitlementsCallbackInterface(swigCPtr, this, OfferCancellationToken.getCPtr(cancellationToken), cancellationToken);
    }

    public void onCancelEntitlementSucceeded() {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementSucceeded(swigCPtr, this);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onCancelEntitlementSucceededSwigExplicitEntitlementsCallbackInterface(swigCPtr, this);
    }

    public void onGetEntitlementsFailed(Result result) {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onGetEntitlementsFailed(swigCPtr, this, Result.getCPtr(result), result);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onGetEntitlementsFailedSwigExplicitEntitlementsCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
    }

    public void onGetEntitlementsSucceeded() {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onGetEntitlementsSucceeded(swigCPtr, this);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onGetEntitlementsSucceededSwigExplicitEntitlementsCallbackInterface(swigCPtr, this);
    }

    public void onGetOffersFailed(Result result) {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onGetOffersFailed(swigCPtr, this, Result.getCPtr(result), result);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onGetOffersFailedSwigExplicitEntitlementsCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
    }

    public void onGetOffersSucceeded() {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onGetOffersSucceeded(swigCPtr, this);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onGetOffersSucceededSwigExplicitEntitlementsCallbackInterface(swigCPtr, this);
    }


    public void onGetPurchasesFailed(Result result) {
        // Same dispatch as the other on* methods, written with if/else instead of an early return.
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onGetPurchasesFailed(swigCPtr, this, Result.getCPtr(result), result);
        } else {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onGetPurchasesFailedSwigExplicitEntitlementsCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
        }
    }

    public void onGetPurchasesSucceeded() {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onGetPurchasesSucceeded(swigCPtr, this);
        } else {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onGetPurchasesSucceededSwigExplicitEntitlementsCallbackInterface(swigCPtr, this);
        }
    }



    public void onPurchaseOfferConfirmFailed(Result result) {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onPurchaseOfferConfirmFailed(swigCPtr, this, Result.getCPtr(result), result);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onPurchaseOfferConfirmFailedSwigExplicitEntitlementsCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
    }

    public void onPurchaseOfferConfirmSucceeded() {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onPurchaseOfferConfirmSucceeded(swigCPtr, this);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onPurchaseOfferConfirmSucceededSwigExplicitEntitlementsCallbackInterface(swigCPtr, this);
    }

    public void onPurchaseOfferTokenFailed(Result result) {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onPurchaseOfferTokenFailed(swigCPtr, this, Result.getCPtr(result), result);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onPurchaseOfferTokenFailedSwigExplicitEntitlementsCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
    }

    public void onPurchaseOfferTokenSucceeded() {
        if (getClass() == EntitlementsCallbackInterface.class) {
            MintEntitlementsJNI.EntitlementsCallbackInterface_onPurchaseOfferTokenSucceeded(swigCPtr, this);
            return;
        }
        MintEntitlementsJNI.EntitlementsCallbackInterface_onPurchaseOfferTokenSucceededSwigExplicitEntitlementsCallbackInterface(swigCPtr, this);
    }

    public void setEntitlement(Entitlement entitlement) {
        // Replaces the native entitlement field; the argument is passed as both its address and
        // the Java object, and null passes address 0.
        MintEntitlementsJNI.EntitlementsCallbackInterface_entitlement_set(swigCPtr, this, Entitlement.getCPtr(entitlement), entitlement);
    }

    public void setEntitlements(EntitlementVector entitlementVector) {
        // This setter and the ones below follow the same pattern, each for its own field.
        MintEntitlementsJNI.EntitlementsCallbackInterface_entitlements_set(swigCPtr, this, EntitlementVector.getCPtr(entitlementVector), entitlementVector);
    }

    public void setOfferCancellationToken(OfferCancellationToken cancellationToken) {
        MintEntitlementsJNI.EntitlementsCallbackInterface_offerCancellationToken_set(swigCPtr, this, OfferCancellationToken.getCPtr(cancellationToken), cancellationToken);
    }

    public void setOfferToken(OfferToken offerToken) {
        MintEntitlementsJNI.EntitlementsCallbackInterface_offerToken_set(swigCPtr, this, OfferToken.getCPtr(offerToken), offerToken);
    }

    public void setOffers(OfferVector offerVector) {
        MintEntitlementsJNI.EntitlementsCallbackInterface_offers_set(swigCPtr, this, OfferVector.getCPtr(offerVector), offerVector);
    }
    public void setPurchases(PurchaseVector purchaseVector) {
        MintEntitlementsJNI.EntitlementsCallbackInterface_purchases_set(swigCPtr, this, PurchaseVector.getCPtr(purchaseVector), purchaseVector);
    }

    protected void swigDirectorDisconnect() {
        // Ownership is cleared first, so the delete call below only zeroes swigCPtr and leaves the
        // native object alive.
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        // After this call, delete no longer frees the native object; the Java flag and the native
        // side's ownership record are changed together.
        swigCMemOwn = false;
        MintEntitlementsJNI.EntitlementsCallbackInterface_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        // After this call, delete frees the native object; the flag and the native ownership
        // record are changed together, as in swigReleaseOwnership.
        swigCMemOwn = true;
        MintEntitlementsJNI.EntitlementsCallbackInterface_change_ownership(this, swigCPtr, true);
    }
}
