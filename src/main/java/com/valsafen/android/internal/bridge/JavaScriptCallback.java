package com.valsafen.android.internal.bridge;

public abstract class JavaScriptCallback<T> implements JavaScriptCallbackInterface<T> {
    private int callbackId;

    private JavaScriptCallbackHandler handler;
    private final T defaultValue;

    /**
     * @param callbackId   to be used in combination with the handler, so we know
     *                     which JavaScriptCallbackInterface this is.
     * @param handler      The handler is responsible for executing the JavaScript
     *                     callback.
     * @param defaultValue The ´defaultValue´ will be returned in case the result value of this
     *                     callback is null.
     */
    protected JavaScriptCallback(int callbackId, JavaScriptCallbackHandler handler, T defaultValue) {
        this.callbackId = callbackId;
        this.handler = handler;
        this.defaultValue = defaultValue;
    }

    public void onError(ErrorCode code, String msg) {
        handler.error(callbackId, code, msg);
    }

    /**
     * A null result falls back to defaultValue. If that is null as well, the JavaScript side gets
     * an UNKNOWN error instead of a result.
     */
    public void onSucces(T result) {
        if (result == null) {
            result = defaultValue;
        }

        if (result != null) {
            try {
                String ser = serialize(result);

                handler.handle(callbackId, ser);
            } catch (Exception ex) {
                onError(ErrorCode.SERIALIZE_ERROR, "Failure during serialization");
            }
        } else {
            onError(ErrorCode.UNKNOWN, "Result was null!");
        }
    }

    /**
     * The returned string is passed to handle as one parameter. It is JSON-encoded again there, so
     * JavaScript receives it as a string.
     */
    protected abstract String serialize(T result);
}
