/*
 * Wraps a native paging descriptor made of an isSet flag, an offset, a size and a sort string.
 * Each getter and setter is a live JNI access to the native fields, with no values cached in Java.
 * Memory handling follows the same owned-pointer pattern: delete frees the native object once, and
 * only if owned.
 */
package com.alvavia.mint.console.framework.pvr;

import java.math.BigInteger;

public class Pagination {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public Pagination(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(Pagination obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	/**
	 * Frees the native object only when owned. It then zeroes the pointer, so repeated calls and
	 * the finalizer do nothing more.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				MintPVRJNI.delete_Pagination(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	protected void finalize() {
		delete();
	}

	public boolean get_isSet() {
		return MintPVRJNI.Pagination__isSet_get(this.swigCPtr, this);
	}

	/**
	 * Offset and size cross JNI as BigInteger values and are read fresh from native memory on each
	 * call.
	 */
	public BigInteger get_offset() {
		return MintPVRJNI.Pagination__offset_get(this.swigCPtr, this);
	}

	public BigInteger get_size() {
		return MintPVRJNI.Pagination__size_get(this.swigCPtr, this);
	}

	public String get_sort() {
		return MintPVRJNI.Pagination__sort_get(this.swigCPtr, this);
	}

	public void set_isSet(boolean value) {
		MintPVRJNI.Pagination__isSet_set(this.swigCPtr, this, value);
	}

	public void set_offset(BigInteger value) {
		MintPVRJNI.Pagination__offset_set(this.swigCPtr, this, value);
	}

	public void set_size(BigInteger value) {
		MintPVRJNI.Pagination__size_set(this.swigCPtr, this, value);
	}

	public void set_sort(String value) {
		MintPVRJNI.Pagination__sort_set(this.swigCPtr, this, value);
	}

	/**
	 * Allocates a fresh native descriptor that this wrapper owns and frees on delete.
	 */
	public Pagination() {
		this(MintPVRJNI.new_Pagination(), true);
	}
}
