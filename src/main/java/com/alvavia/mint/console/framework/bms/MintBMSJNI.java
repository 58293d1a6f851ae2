/*
 * Declares the native functions behind the bms wrapper classes, taking raw pointers plus the
 * owning Java object. The static initializer runs swig_module_init once, when the class is first
 * loaded and before any other method here is used. The two static Java methods are entry points
 * that native code calls to deliver a message to a BmsCallbackInterface.
 */
package com.alvavia.mint.console.framework.bms;

public class MintBMSJNI {
    /**
     * Explicit variants are what BmsCallbackInterface calls when the object is a subclass; the
     * plain versions below are used for the base class itself.
     */
    public final static native void BmsCallbackInterface_onNotificationMessageReceivedSwigExplicitBmsCallbackInterface(
            long jarg1, BmsCallbackInterface jarg1_, long jarg2, NotificationMessage jarg2_);


    /**
     * Links the native callback object to the Java instance so that native-side calls reach the
     * SwigDirector methods below.
     */
    public final static native void BmsCallbackInterface_director_connect(
            BmsCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);


    /**
     * take_or_release true hands ownership to Java, and false gives it up.
     */
    public final static native void BmsCallbackInterface_change_ownership(
            BmsCallbackInterface obj, long cptr, boolean take_or_release);


    public final static native void BmsCallbackInterface_onRpcMessageReceivedSwigExplicitBmsCallbackInterface(
            long jarg1, BmsCallbackInterface jarg1_, long jarg2, RpcMessage jarg2_);


    public final static native void BmsCallbackInterface_onNotificationMessageReceived(
            long jarg1, BmsCallbackInterface jarg1_, long jarg2, NotificationMessage jarg2_);


    public final static native void BmsCallbackInterface_onRpcMessageReceived(long jarg1,
                                                                             BmsCallbackInterface jarg1_, long jarg2, RpcMessage jarg2_);


    /**
     * Add and remove return a native value that MintBMS wraps in a Result.
     */
    public final static native long removeMethodSubscriber(String jarg1, long jarg2,
                                                           BmsCallbackInterface jarg2_);


    public final static native void delete_BmsCallbackInterface(long jarg1);


    public final static native long addMethodSubscriber(String jarg1, long jarg2,
                                                        BmsCallbackInterface jarg2_);


    /**
     * The __SWIG_1 constructors take a JSON string and the __SWIG_0 constructors take nothing;
     * each returns the new native pointer.
     */
    public final static native long new_NotificationMessage__SWIG_1(String jarg1);


    public final static native long new_NotificationMessage__SWIG_0();


    public final static native void delete_NotificationMessage(long jarg1);


    public final static native boolean NotificationMessage_isNull(long jarg1,
                                                                  NotificationMessage jarg1_);


    public final static native long new_RpcMessage__SWIG_1(String jarg1);


    public final static native long new_RpcMessage__SWIG_0();


    public final static native void delete_RpcMessage(long jarg1);


    public final static native long RpcMessage_getCorrelationId(long jarg1, RpcMessage jarg1_);


    public final static native String RpcMessage_getReplyTo(long jarg1, RpcMessage jarg1_);


    public final static native boolean RpcMessage_isNull(long jarg1, RpcMessage jarg1_);


    public final static native long postRpcReply(long jarg1, RpcMessage jarg1_, String jarg2);


    public final static native long new_Message__SWIG_1(String jarg1);


    public final static native long new_Message__SWIG_0();


    public final static native void delete_Message(long jarg1);


    public final static native long Message_getPriority(long jarg1, Message jarg1_);


    public final static native String Message_getParameters(long jarg1, Message jarg1_);


    public final static native String Message_getRecipientClass(long jarg1, Message jarg1_);


    public final static native String Message_getRecipientId(long jarg1, Message jarg1_);


    public final static native String Message_getType(long jarg1, Message jarg1_);


    public final static native String Message_getMethod(long jarg1, Message jarg1_);


    public final static native String Message_getJsonContent(long jarg1, Message jarg1_);


    public final static native boolean Message_isNull(long jarg1, Message jarg1_);


    /**
     * Turns a derived message pointer into its Message base pointer; the subclass constructors
     * pass the result to Message.
     */
    public final static native long NotificationMessage_SWIGUpcast(long jarg1);


    public final static native long RpcMessage_SWIGUpcast(long jarg1);


    public final static native long new_BmsCallbackInterface();


    /**
     * The message is wrapped with cMemoryOwn false, so this temporary wrapper never frees the
     * native message it was handed.
     */
    public static void SwigDirector_BmsCallbackInterface_onNotificationMessageReceived(
            BmsCallbackInterface self, long jmessage) {
        self.onNotificationMessageReceived(new NotificationMessage(jmessage, false));
    }


    public static void SwigDirector_BmsCallbackInterface_onRpcMessageReceived(
            BmsCallbackInterface self, long jmessage) {
        self.onRpcMessageReceived(new RpcMessage(jmessage, false));
    }


    /**
     * Called only from the static block, so module setup happens once per class load.
     */
    private final static native void swig_module_init();


    static {
        swig_module_init();
    }
}
