/*
 * RPC message that keeps its own native pointer alongside the upcast Message pointer and adds the
 * correlation id and reply-to fields. Instances received in callbacks are the replyTo argument for
 * MintBMS.postRpcReply. delete frees the derived object first and then lets Message zero its
 * pointer.
 */
package com.alvavia.mint.console.framework.bms;

public class RpcMessage extends Message {
    private long swigCPtr;


    public RpcMessage(long cPtr, boolean cMemoryOwn) {
        super(MintBMSJNI.RpcMessage_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }


    public static long getCPtr(RpcMessage obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }


    public void finalize() {
        delete();
    }


    /**
     * Because ownership is already false when super.delete runs, the base class frees nothing; it
     * only sets its pointer to 0.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintBMSJNI.delete_RpcMessage(swigCPtr);
            }

            swigCPtr = 0;
        }

        super.delete();
    }


    public RpcMessage(String jsonString) {
        this(MintBMSJNI.new_RpcMessage__SWIG_1(jsonString), true);
    }


    public RpcMessage() {
        this(MintBMSJNI.new_RpcMessage__SWIG_0(), true);
    }


    /**
     * Read through the derived pointer, so these fields come from the RPC-specific part of the
     * native object.
     */
    public long getCorrelationId() {
        return MintBMSJNI.RpcMessage_getCorrelationId(swigCPtr, this);
    }


    public String getReplyTo() {
        return MintBMSJNI.RpcMessage_getReplyTo(swigCPtr, this);
    }


    public boolean isNull() {
        return MintBMSJNI.RpcMessage_isNull(swigCPtr, this);
    }
}
