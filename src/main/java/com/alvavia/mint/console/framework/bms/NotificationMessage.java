/*
 * Notification message that keeps its own native pointer alongside the base Message pointer
 * obtained by upcasting. Both share one ownership flag, and delete releases the derived object
 * before letting Message clear its own pointer.
 */
package com.alvavia.mint.console.framework.bms;

public class NotificationMessage extends Message {
    private long swigCPtr;


    public NotificationMessage(long cPtr, boolean cMemoryOwn) {
        super(MintBMSJNI.NotificationMessage_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }


    public static long getCPtr(NotificationMessage obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }


    public void finalize() {
        delete();
    }


    /**
     * Ownership is cleared before super.delete runs, so Message only zeroes its pointer and does
     * not free the object a second time.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintBMSJNI.delete_NotificationMessage(swigCPtr);
            }

            swigCPtr = 0;
        }

        super.delete();
    }


    public NotificationMessage(String jsonString) {
        this(MintBMSJNI.new_NotificationMessage__SWIG_1(jsonString), true);
    }


    public NotificationMessage() {
        this(MintBMSJNI.new_NotificationMessage__SWIG_0(), true);
    }


    /**
     * Overrides the base check using the derived pointer rather than the upcast one.
     */
    public boolean isNull() {
        return MintBMSJNI.NotificationMessage_isNull(swigCPtr, this);
    }
}
