/*
 * Wraps a native list of long values. Elements are added, read and replaced by index through
 * MintCoreJNI, and size and capacity report counts kept by the native side. reserve and clear act
 * on the native storage without any Java-side bookkeeping.
 */
package com.alvavia.mint.console.framework.core;

public class LongVector {

    public LongVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(LongVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }

    /**
     * Only an owning wrapper frees the vector; zeroing the address makes later calls do nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintCoreJNI.delete_LongVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void add(long x) {
        MintCoreJNI.LongVector_add(swigCPtr, this, x);
    }

    public long capacity() {
        return MintCoreJNI.LongVector_capacity(swigCPtr, this);
    }

    public void clear() {
        MintCoreJNI.LongVector_clear(swigCPtr, this);
    }

    public LongVector(long n) {
        this(MintCoreJNI.new_LongVector__SWIG_1(n), true);
    }

    /**
     * The index is an int while size returns a long, so a loop bound taken from size must be
     * narrowed before it is used here.
     */
    public long get(int i) {
        return MintCoreJNI.LongVector_get(swigCPtr, this, i);
    }

    public boolean isEmpty() {
        return MintCoreJNI.LongVector_isEmpty(swigCPtr, this);
    }

    public void reserve(long n) {
        MintCoreJNI.LongVector_reserve(swigCPtr, this, n);
    }

    /**
     * Replaces an existing element by index; add is the method that appends.
     */
    public void set(int i, long val) {
        MintCoreJNI.LongVector_set(swigCPtr, this, i, val);
    }

    public long size() {
        return MintCoreJNI.LongVector_size(swigCPtr, this);
    }

    public LongVector() {
        this(MintCoreJNI.new_LongVector__SWIG_0(), true);
    }

    protected boolean swigCMemOwn;
    private long swigCPtr;

}
