/*
 * Wraps a native entitlement record held in swigCPtr and reads its fields through
 * MintEntitlementsJNI. One constructor takes a cancellation window cw, one leaves it out, and one
 * takes no arguments; all three own the new record. Ids and timestamps cross as BigInteger, name
 * and type as Strings. delete, or finalize at garbage collection, frees an owned record at most
 * once and then zeroes the handle.
 */
package com.alvavia.mint.console.framework.entitlement;

import com.alvavia.mint.console.framework.video.TimeWindow;

import java.math.BigInteger;

public class Entitlement {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public Entitlement(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Entitlement obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// A wrapper built with cMemoryOwn false, such as one from EntitlementVector.get, skips
			// the native delete and only zeroes its handle.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MintEntitlementsJNI.delete_Entitlement(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public Entitlement(BigInteger id, BigInteger productId, String type, String name, BigInteger featureId, BigInteger startTimestamp, BigInteger expireTimestamp, TimeWindow cw) {
		// cw crosses as both its handle, which is 0 when cw is null, and the Java object.
		this(MintEntitlementsJNI.new_Entitlement__SWIG_1(id, productId, type, name, featureId, startTimestamp, expireTimestamp, TimeWindow.getCPtr(cw), cw), true);
	}

	public Entitlement(BigInteger id, BigInteger productId, String type, String name, BigInteger featureId, BigInteger startTimestamp, BigInteger expireTimestamp) {
		this(MintEntitlementsJNI.new_Entitlement__SWIG_2(id, productId, type, name, featureId, startTimestamp, expireTimestamp), true);
	}

	public Entitlement() {
		this(MintEntitlementsJNI.new_Entitlement__SWIG_0(), true);
	}

	public BigInteger getId() {
		return MintEntitlementsJNI.Entitlement_getId(swigCPtr, this);
	}

	public BigInteger getFeatureId() {
		return MintEntitlementsJNI.Entitlement_getFeatureId(swigCPtr, this);
	}

	public String getName() {
		return MintEntitlementsJNI.Entitlement_getName(swigCPtr, this);
	}

	public String getType() {
		return MintEntitlementsJNI.Entitlement_getType(swigCPtr, this);
	}

	public BigInteger getProductId() {
		return MintEntitlementsJNI.Entitlement_getProductId(swigCPtr, this);
	}

	public BigInteger getStartTimestamp() {
		return MintEntitlementsJNI.Entitlement_getStartTimestamp(swigCPtr, this);
	}

	public BigInteger getExpireTimestamp() {
		return MintEntitlementsJNI.Entitlement_getExpireTimestamp(swigCPtr, this);
	}

	public TimeWindow getCancellationWindow() {
		// Passes true, so each call returns a new TimeWindow wrapper marked as owning the value it
		// is given; two calls give two separate wrappers.
		return new TimeWindow(MintEntitlementsJNI.Entitlement_getCancellationWindow(swigCPtr, this), true);
	}

}
