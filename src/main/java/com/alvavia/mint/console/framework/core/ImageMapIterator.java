/*
 * Walks the keys of an ImageMap through a native iterator and follows Java's Iterator contract.
 * next checks hasNext first, then fetches the key through the private nextImpl. When built from a
 * map it owns its native iterator, and delete frees that iterator once.
 */
package com.alvavia.mint.console.framework.core;

public class ImageMapIterator implements java.util.Iterator<java.lang.String> {

    public ImageMapIterator(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ImageMapIterator obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintCoreJNI.delete_ImageMapIterator(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public ImageMapIterator(ImageMap image_map) {
        this(MintCoreJNI.new_ImageMapIterator(ImageMap.getCPtr(image_map), image_map), true);
    }

    /**
     * Checking hasNext first means running past the end throws NoSuchElementException instead of
     * reaching the native call.
     */
    public java.lang.String next() {
        if (!hasNext())
            throw new java.util.NoSuchElementException();
        return nextImpl();
    }

    public boolean hasNext() {
        return MintCoreJNI.ImageMapIterator_hasNext(swigCPtr, this);
    }

    /**
     * Keys cannot be removed through the iterator; removal goes through ImageMap.del instead.
     */
    public void remove() {
        throw new java.lang.UnsupportedOperationException();
    }

    private java.lang.String nextImpl() {
        return MintCoreJNI.ImageMapIterator_nextImpl(swigCPtr, this);
    }

    protected boolean swigCMemOwn;
    private long swigCPtr;

}
