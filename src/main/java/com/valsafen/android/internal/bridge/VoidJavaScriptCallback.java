package com.valsafen.android.internal.bridge;

/**
 * The VoidJavaScriptCallback is a special handler for the JavaScriptCallbackInterface
 * which does not expect a result to be given back.
 */
public class VoidJavaScriptCallback{
    private int callbackId;

    private JavaScriptCallbackHandler handler;

    /**
     * @param callbackId to be used in combination with the handler, so we know which
     *                   JavaScriptCallbackInterface this is.
     * @param handler The handler is responsible for executing the JavaScript callback.
     */
    public VoidJavaScriptCallback(int callbackId, JavaScriptCallbackHandler handler) {
        this.callbackId = callbackId;
        this.handler = handler;
    }

    public void onError(ErrorCode code, String msg) {
        handler.error(callbackId, code, msg);
    }

    /**
     * No result argument is sent; JavaScript receives only the callback id, as in
     * <name>.handle(5).
     */
    public void onSucces() {
        handler.handle(callbackId);
    }
}
