/*
 * Wraps a native policy holder made of an isSet flag and an integer policy value, both read and
 * written through JNI on each call. delete frees the native object once and only when owned;
 * finalize calls it as a fallback.
 */
package com.alvavia.mint.console.framework.pvr;

public class QuotaExceededPolicy {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public QuotaExceededPolicy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(QuotaExceededPolicy obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	/**
	 * Synchronized free-once logic: the ownership flag is cleared before the native delete, and
	 * the pointer is zeroed afterward so later calls do nothing.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				MintPVRJNI.delete_QuotaExceededPolicy(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	public boolean get_isSet() {
		return MintPVRJNI.QuotaExceededPolicy__isSet_get(this.swigCPtr, this);
	}

	/**
	 * The policy is a plain int read straight from the native field; its allowed values are
	 * defined on the native side.
	 */
	public int get_quotaExceededPolicy() {
		return MintPVRJNI.QuotaExceededPolicy__quotaExceededPolicy_get(this.swigCPtr, this);
	}

	public void set_isSet(boolean value) {
		MintPVRJNI.QuotaExceededPolicy__isSet_set(this.swigCPtr, this, value);
	}

	public void set_quotaExceededPolicy(int value) {
		MintPVRJNI.QuotaExceededPolicy__quotaExceededPolicy_set(this.swigCPtr, this, value);
	}

	/**
	 * Allocates a new native policy object that this wrapper owns.
	 */
	public QuotaExceededPolicy() {
		this(MintPVRJNI.new_QuotaExceededPolicy(), true);
	}
}
