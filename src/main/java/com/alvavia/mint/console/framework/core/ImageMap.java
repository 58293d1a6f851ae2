/*
 * Wraps a native string-keyed map of Image values and forwards each query and update through
 * MintCoreJNI using the held native address. A wrapper either owns its native object, which delete
 * or finalize then frees, or only borrows it. ImageMapIterator walks the keys, so a map can drive
 * a for-each loop over key strings.
 */
package com.alvavia.mint.console.framework.core;

public class ImageMap implements java.lang.Iterable<java.lang.String> {

    public ImageMap(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ImageMap obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }

    /**
     * Safe to call twice: zeroing the address makes a later call, such as from finalize after an
     * explicit delete, do nothing, and the native map is freed only if this wrapper owns it.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintCoreJNI.delete_ImageMap(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void clear() {
        MintCoreJNI.ImageMap_clear(swigCPtr, this);
    }

    public void del(String jkey) {
        MintCoreJNI.ImageMap_del(swigCPtr, this, jkey);
    }

    public ImageMap() {
        this(MintCoreJNI.new_ImageMap__SWIG_0(), true);
    }

    public ImageMap(ImageMap rhs) {
        this(MintCoreJNI.new_ImageMap__SWIG_1(getCPtr(rhs), rhs), true);
    }

    public boolean empty() {
        return MintCoreJNI.ImageMap_empty(swigCPtr, this);
    }

    /**
     * The returned Image is built with cMemoryOwn false, so this wrapper does not claim the native
     * value.
     */
    public Image get(String jkey) {
        return new Image(MintCoreJNI.ImageMap_get(swigCPtr, this, jkey), false);
    }

    public boolean has_key(String jkey) {
        return MintCoreJNI.ImageMap_has_key(swigCPtr, this, jkey);
    }

    /**
     * A zero native address yields null rather than an iterator; otherwise the new iterator owns
     * its native object.
     */
    public ImageMapIterator iterator() {
        long cPtr = MintCoreJNI.ImageMap_iterator(swigCPtr, this);
        return (cPtr == 0) ? null : new ImageMapIterator(cPtr, true);
    }

    public void set(String jkey, Image val) {
        MintCoreJNI.ImageMap_set(swigCPtr, this, jkey, Image.getCPtr(val), val);
    }

    public long size() {
        return MintCoreJNI.ImageMap_size(swigCPtr, this);
    }

    protected boolean swigCMemOwn;
    private long swigCPtr;

}
