/*
 * Wraps a native quota object whose data is read through attribute lookups. It can be built empty
 * or from an AttributeMap. The results of getAttribute and getAttributes are new wrappers that own
 * their native memory, so each one is freed independently of this Quota.
 */
package com.alvavia.mint.console.framework.pvr;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.result.Result;

public class Quota {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public Quota(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(Quota obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				MintPVRJNI.delete_Quota(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The Result is created with ownership true, so its native memory is released by that Result's
	 * own delete or finalize.
	 */
	public Result getAttribute(String attributeName, String[] globalizationFlags) {
		return new Result(MintPVRJNI.Quota_getAttribute(this.swigCPtr, this, attributeName, globalizationFlags), true);
	}

	public AttributeMap getAttributes() {
		return new AttributeMap(MintPVRJNI.Quota_getAttributes(this.swigCPtr, this), true);
	}

	/**
	 * Builds the native quota from the map's pointer. Passing the map object as well keeps it
	 * reachable during the native call.
	 */
	public Quota(AttributeMap internal) {
		this(MintPVRJNI.new_Quota__SWIG_1(AttributeMap.getCPtr(internal), internal), true);
	}

	public Quota() {
		this(MintPVRJNI.new_Quota__SWIG_0(), true);
	}
}
