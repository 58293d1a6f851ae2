/*
 * Static entry points that subscribe or unsubscribe a callback for a method name and post a reply
 * to an RPC message. Each wraps the native return value in a Result with the ownership flag set to
 * true.
 */
package com.alvavia.mint.console.framework.bms;

import com.alvavia.mint.console.framework.result.Result;

public class MintBMS {

    /**
     * A null subscriber is passed to the native side as pointer 0.
     */
    public static Result addMethodSubscriber(String method, BmsCallbackInterface subscriber) {
        return new Result(
                MintBMSJNI.addMethodSubscriber(method, BmsCallbackInterface.getCPtr(subscriber),
                        subscriber), true);
    }


    public static Result postRpcReply(RpcMessage replyTo, String response) {
        return new Result(
                MintBMSJNI.postRpcReply(RpcMessage.getCPtr(replyTo), replyTo, response), true);
    }


    public static Result removeMethodSubscriber(String method, BmsCallbackInterface subscriber) {
        return new Result(
                MintBMSJNI.removeMethodSubscriber(method, BmsCallbackInterface.getCPtr(subscriber),
                        subscriber), true);
    }
}
