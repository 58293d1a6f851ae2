package com.valsafen.android.internal.bridge;

import com.google.gson.Gson;
import com.valsafen.android.internal.util.JavaScript;

/**
 * The JavaScriptCallbackHandler is a specific 'callback-handler'. It will execute the
 * native cached callback on the other side of the bridge by passing in a specific 'id'.
 * It also expects specific parameters for this.
 */
public class JavaScriptCallbackHandler {
    private final JavaScript javaScript;
    private final String callbackHandlerName;

    /**
     * Constructor for a JavaScriptCallbackHandler.
     *
     * @param javaScript          Interface to execute JavaScript
     * @param callbackHandlerName JavaScript callback handler. Preferable use the same for every cached callback
     */
    public JavaScriptCallbackHandler(JavaScript javaScript, String callbackHandlerName) {
        this.javaScript = javaScript;
        this.callbackHandlerName = callbackHandlerName;
    }

    /**
     * Every element is prefixed with the separator rather than joined, so the output can follow
     * the callback id directly. ["a", null] with "," gives ,"a",null; an empty array gives "".
     */
    public static String serialize(Object[] params, String seperator) {
        String result = "";
        for (int i = 0; i < params.length; i++) {
            result += seperator + new Gson().toJson(params[i]);
        }
        return result;
    }

    public void error(int callbackId) {
        error(callbackId, null, null);
    }

    public void error(int callbackId, ErrorCode errorCode, String errorMessage) {
        // Null code and message still produce two arguments: callback id 7 gives
        // <name>.error(7,null,null).
        javaScript.execute( callbackHandlerName + ".error(" + callbackId + serialize(new String[] { errorCode == null ? null : errorCode.name(), errorMessage}, ",") + ")");
    }

    public void handle(int callbackId, String... params) {
        // With no params the call carries only the id, for example <name>.handle(7).
        javaScript.execute( callbackHandlerName + ".handle(" + callbackId + serialize(params, ",") + ")");
    }
}
