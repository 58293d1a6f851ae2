/*
 * Lets Java code receive the outcome of an image request. Subclasses override onGetImageSucceeded
 * and onGetImageFailed, and the no-argument constructor links this object to its native
 * counterpart so native calls can reach those overrides. swigReleaseOwnership and
 * swigTakeOwnership hand ownership of the native object back and forth between Java and native
 * code.
 */
package com.alvavia.mint.console.framework.core;

import com.alvavia.mint.console.framework.result.Result;

public class ImageRequestCallbackInterface {


    public ImageRequestCallbackInterface(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(ImageRequestCallbackInterface obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintCoreJNI.delete_ImageRequestCallbackInterface(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void onGetImageFailed(Result result) {
        // The exact-class test chooses between two native entries: the plain one for a bare
        // instance, and the Explicit one when a subclass reaches this method, for example through
        // super.
        if (getClass() == ImageRequestCallbackInterface.class) MintCoreJNI.ImageRequestCallbackInterface_onGetImageFailed(swigCPtr, this, Result.getCPtr(result), result); else MintCoreJNI.ImageRequestCallbackInterface_onGetImageFailedSwigExplicitImageRequestCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
    }

    public void onGetImageSucceeded() {
        if (getClass() == ImageRequestCallbackInterface.class) MintCoreJNI.ImageRequestCallbackInterface_onGetImageSucceeded(swigCPtr, this); else MintCoreJNI.ImageRequestCallbackInterface_onGetImageSucceededSwigExplicitImageRequestCallbackInterface(swigCPtr, this);
    }

    /**
     * Ownership is dropped before delete, so only the Java address is cleared and the native
     * object is left to its native owner.
     */
    protected void swigDirectorDisconnect() {
        swigCMemOwn = false;
        delete();
    }

    /**
     * Updates both the local flag and the native side, so the two agree on which one frees the
     * object.
     */
    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        MintCoreJNI.ImageRequestCallbackInterface_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        MintCoreJNI.ImageRequestCallbackInterface_change_ownership(this, swigCPtr, true);
    }

    public ImageRequestCallbackInterface() {
        this(MintCoreJNI.new_ImageRequestCallbackInterface(), true);
        // Must run after the native object exists, because it passes swigCPtr and the ownership
        // flag to the native side to link the two objects.
        MintCoreJNI.ImageRequestCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    protected boolean swigCMemOwn;
    private long swigCPtr;

}
