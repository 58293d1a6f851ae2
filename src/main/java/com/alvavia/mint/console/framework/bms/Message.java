/*
 * Java handle to a native message, built from a JSON string or empty, whose getters read each
 * field through the native pointer. Objects built by the public constructors own their native
 * memory. Wrappers created with cMemoryOwn false, such as those passed to callbacks, never free
 * it. delete releases owned memory once and zeroes the pointer, and finalize calls it as a
 * fallback.
 */
package com.alvavia.mint.console.framework.bms;

public class Message {
    private long swigCPtr;
    protected boolean swigCMemOwn;


    public Message(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }


    public static long getCPtr(Message obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }


    public void finalize() {
        delete();
    }


    /**
     * Frees only when owned, clears ownership before freeing and zeroes the pointer either way, so
     * repeated calls are harmless.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintBMSJNI.delete_Message(swigCPtr);
            }

            swigCPtr = 0;
        }
    }


    /**
     * The new native object is owned by this wrapper (true), so delete or finalize will free it.
     */
    public Message(String jsonString) {
        this(MintBMSJNI.new_Message__SWIG_1(jsonString), true);
    }


    public Message() {
        this(MintBMSJNI.new_Message__SWIG_0(), true);
    }


    /**
     * Each getter passes the pointer together with this, which keeps the wrapper reachable for the
     * duration of the native call.
     */
    public long getPriority() {
        return MintBMSJNI.Message_getPriority(swigCPtr, this);
    }


    public String getParameters() {
        return MintBMSJNI.Message_getParameters(swigCPtr, this);
    }


    public String getRecipientClass() {
        return MintBMSJNI.Message_getRecipientClass(swigCPtr, this);
    }


    public String getRecipientId() {
        return MintBMSJNI.Message_getRecipientId(swigCPtr, this);
    }


    public String getType() {
        return MintBMSJNI.Message_getType(swigCPtr, this);
    }


    public String getMethod() {
        return MintBMSJNI.Message_getMethod(swigCPtr, this);
    }


    public String getJsonContent() {
        return MintBMSJNI.Message_getJsonContent(swigCPtr, this);
    }


    public boolean isNull() {
        return MintBMSJNI.Message_isNull(swigCPtr, this);
    }
}
