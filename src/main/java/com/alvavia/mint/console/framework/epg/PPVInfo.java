/*
 * Holds pay-per-view purchase details for one native object reached through a pointer, and each
 * getter hands that pointer to the native layer. The public constructors allocate a fresh native
 * object and own it, while the (long, boolean) constructor adopts an existing pointer with
 * whatever ownership the caller passes. delete, or finalization, frees the native object only when
 * this wrapper owns it.
 */
package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.video.TimeWindow;

public class PPVInfo {
	/**
	 * Address of the native object; it becomes zero once delete has run, and zero is also what
	 * getCPtr reports for a null wrapper.
	 */
	private long swigCPtr;
	/**
	 * True when this wrapper must free the native object; it is cleared before the native free so
	 * the free happens at most once.
	 */
	protected boolean swigCMemOwn;
	
	public PPVInfo(long cptr, boolean cmemoryOwn) {
		swigCMemOwn = cmemoryOwn;
		swigCPtr = cptr;
	}

	/**
	 * Lets callers pass a possibly null wrapper to native calls, turning null into address 0.
	 */
	public static long getCPtr(PPVInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Synchronized so two threads cannot both see a nonzero owned pointer and free it twice; a
	 * pointer that is not owned is only forgotten, never freed.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MintEPGJNI.delete_PPVInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}
	
	/**
	 * Each overload allocates a new native object and passes true, so this wrapper owns it and
	 * later frees it; the longer overloads add the preview, sale and cancellation windows and an
	 * entitlement id, in that order.
	 */
	public PPVInfo() {
		this(MintEPGJNI.new_PPVInfo__SWIG_0(), true);
	}
	
	public PPVInfo(boolean isAvailable, boolean isPurchased, double purchasePrice, java.math.BigInteger offerId) {
		this(MintEPGJNI.new_PPVInfo__SWIG_5(isAvailable, isPurchased, purchasePrice, offerId), true);
	}
	
	public PPVInfo(boolean isAvailable, boolean isPurchased, double purchasePrice, java.math.BigInteger offerId, TimeWindow previewWindow) {
		this(MintEPGJNI.new_PPVInfo__SWIG_4(isAvailable, isPurchased, purchasePrice, offerId, TimeWindow.getCPtr(previewWindow), previewWindow), true);
	}
	
	public PPVInfo(boolean isAvailable, boolean isPurchased, double purchasePrice, java.math.BigInteger offerId, TimeWindow previewWindow, TimeWindow saleWindow) {
		this(MintEPGJNI.new_PPVInfo__SWIG_3(isAvailable, isPurchased, purchasePrice, offerId, TimeWindow.getCPtr(previewWindow), previewWindow, TimeWindow.getCPtr(saleWindow), saleWindow), true);
	}
	
	public PPVInfo(boolean isAvailable, boolean isPurchased, double purchasePrice, java.math.BigInteger offerId, TimeWindow previewWindow, TimeWindow saleWindow, TimeWindow cancellationWindow) {
		this(MintEPGJNI.new_PPVInfo__SWIG_2(isAvailable, isPurchased, purchasePrice, offerId, TimeWindow.getCPtr(previewWindow), previewWindow, TimeWindow.getCPtr(saleWindow), saleWindow, TimeWindow.getCPtr(cancellationWindow), cancellationWindow), true);
	}
	
	public PPVInfo(boolean isAvailable, boolean isPurchased, double purchasePrice, java.math.BigInteger offerId, TimeWindow previewWindow, TimeWindow saleWindow, TimeWindow cancellationWindow, java.math.BigInteger entitlementId) {
		this(MintEPGJNI.new_PPVInfo__SWIG_1(isAvailable, isPurchased, purchasePrice, offerId, TimeWindow.getCPtr(previewWindow), previewWindow, TimeWindow.getCPtr(saleWindow), saleWindow, TimeWindow.getCPtr(cancellationWindow), cancellationWindow, entitlementId), true);
	}
	
	/**
	 * Each call wraps the returned pointer in a new TimeWindow that owns it, so every result is a
	 * separate object with its own delete.
	 */
	public TimeWindow getCancellationWindow() {
		return new TimeWindow(MintEPGJNI.PPVInfo_getCancellationWindow(swigCPtr, this), true);
	}
	
	public java.math.BigInteger getEntitlementId() {
		return MintEPGJNI.PPVInfo_getEntitlementId(swigCPtr, this);
	}
	
	public java.math.BigInteger getOfferId() {
		return MintEPGJNI.PPVInfo_getOfferId(swigCPtr, this);
	}
	
	public TimeWindow getPreviewWindow() {
		return new TimeWindow(MintEPGJNI.PPVInfo_getPreviewWindow(swigCPtr, this), true);
	}
	
	public double getPurchasePrice() {
		return MintEPGJNI.PPVInfo_getPurchasePrice(swigCPtr, this);
	}
	
	public TimeWindow getSaleWindow() {
		return new TimeWindow(MintEPGJNI.PPVInfo_getSaleWindow(swigCPtr, this), true);
	}
	
	public boolean isPPVAvailable() {
		return MintEPGJNI.PPVInfo_isPPVAvailable(swigCPtr, this);
	}
	
	public boolean isProgramPurchased() {
		return MintEPGJNI.PPVInfo_isProgramPurchased(swigCPtr, this);
	}
	
}
