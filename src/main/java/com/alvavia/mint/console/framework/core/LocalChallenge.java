/*
 * Wraps a native challenge record that has an id, a type, a string id and an answer. The id, type
 * and string id are set at construction and only read afterwards. The answer alone can be set
 * later, so a challenge can be created blank or fully populated and then answered in place. Every
 * accessor reads the native object; no value is cached in Java.
 */
package com.alvavia.mint.console.framework.core;

import java.math.BigInteger;

public class LocalChallenge {

    public LocalChallenge(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(LocalChallenge obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintCoreJNI.delete_LocalChallenge(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public LocalChallenge() {
        this(MintCoreJNI.new_LocalChallenge__SWIG_0(), true);
    }

    /**
     * Builds a native record from all four values, and this wrapper owns it.
     */
    public LocalChallenge(BigInteger id, String type, String stringId, String answer) {
        this(MintCoreJNI.new_LocalChallenge__SWIG_1(id, type, stringId, answer), true);
    }

    public BigInteger getId() {
        return MintCoreJNI.LocalChallenge_getId(swigCPtr, this);
    }

    public java.lang.String getType() {
        return MintCoreJNI.LocalChallenge_getType(swigCPtr, this);
    }

    public java.lang.String getStringId() {
        return MintCoreJNI.LocalChallenge_getStringId(swigCPtr, this);
    }

    /**
     * The only mutator; getAnswer reads back the value stored here.
     */
    public void setAnswer(String val) {
        MintCoreJNI.LocalChallenge_setAnswer(swigCPtr, this, val);
    }

    public java.lang.String getAnswer() {
        return MintCoreJNI.LocalChallenge_getAnswer(swigCPtr, this);
    }

    protected boolean swigCMemOwn;
    private long swigCPtr;

}
