/*
 * Java handle to a native list of Asset values, using the same address and ownership fields as
 * Asset. An owning handle frees the list in delete(), which finalize() calls again.
 */
package com.alvavia.mint.console.framework.assets;

public class AssetList {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public AssetList(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public AssetList() {
        this(MintAssetsJNI.new_AssetList__SWIG_0(), true);
    }

    public AssetList(long n) {
        this(MintAssetsJNI.new_AssetList__SWIG_1(n), true);
    }

    public static long getCPtr(AssetList obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * A null v passes address 0; v itself is also passed so it stays reachable during the call.
     */
    public void add(Asset v) {
        MintAssetsJNI.AssetList_add(swigCPtr, this, Asset.getCPtr(v), v);
    }

    public long capacity() {
        return MintAssetsJNI.AssetList_capacity(swigCPtr, this);
    }

    public void clear() {
        MintAssetsJNI.AssetList_clear(swigCPtr, this);
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintAssetsJNI.delete_AssetList(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    protected void finalize() {
        delete();
    }

    /**
     * The returned Asset is non-owning, so deleting it never frees the element.
     */
    public Asset get(int i) {
        return new Asset(MintAssetsJNI.AssetList_get(swigCPtr, this, i), false);
    }

    public boolean isEmpty() {
        return MintAssetsJNI.AssetList_isEmpty(swigCPtr, this);
    }

    public void reserve(long n) {
        MintAssetsJNI.AssetList_reserve(swigCPtr, this, n);
    }

    public void set(int i, Asset val) {
        MintAssetsJNI.AssetList_set(swigCPtr, this, i, Asset.getCPtr(val), val);
    }

    /**
     * Sizes are long but get and set take int, so indexes beyond Integer.MAX_VALUE cannot be
     * reached.
     */
    public long size() {
        return MintAssetsJNI.AssetList_size(swigCPtr, this);
    }

}
