/*
 * Holds a handle to a native image request that exposes no Java-visible fields. It is built with
 * the no-argument constructor and passed to MintCore.getImage or beginGetImage.
 */
package com.alvavia.mint.console.framework.core;

public class ImageRequest {

    public ImageRequest(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ImageRequest obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }

    /**
     * Frees the native request only when owned, and clears the address so repeated calls are
     * harmless.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintCoreJNI.delete_ImageRequest(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public ImageRequest() {
        this(MintCoreJNI.new_ImageRequest(), true);
    }

    protected boolean swigCMemOwn;
    private long swigCPtr;

}
