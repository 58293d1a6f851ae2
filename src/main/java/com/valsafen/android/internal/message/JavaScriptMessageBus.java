/*
 * Routes string messages from page JavaScript to native listeners keyed by message type. Listeners
 * are registered and removed per type in a map of lists, and sendMessage, called by the JS engine
 * on its own thread, posts delivery to the main looper. The listener list is looked up only when
 * the posted task runs, so delivery reflects registrations at that moment, not at arrival.
 */
package com.valsafen.android.internal.message;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.valsafen.android.api.message.MessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JavaScriptMessageBus {
    private Map<String, List<MessageListener>> messageListenersPerType = new HashMap<>();

    /**
     * Unknown types yield an immutable empty list, so the dispatch loop needs no null check.
     */
    private List<MessageListener> getMessageListenersForType(String msgType) {
        List<MessageListener> messageListeners = messageListenersPerType.get(msgType);
        if (messageListeners != null) {
            return messageListeners;
        } else {
            return Collections.emptyList();
        }
    }

    public void addMessageListener(String msgType, MessageListener messageListener) {
        // The list is created lazily for the first listener of a type; adding the same listener
        // twice makes it receive each message twice.
        if (messageListenersPerType.get(msgType) == null) {
            messageListenersPerType.put(msgType, new ArrayList<MessageListener>());
        }
        messageListenersPerType.get(msgType).add(messageListener);
    }

    public void removeMessageListener(String msgType, MessageListener messageListener) {
        List<MessageListener> messageListeners = messageListenersPerType.get(msgType);
        if (messageListeners != null) {
            // Removes one matching entry, and an emptied list is dropped so the map keeps only
            // types that have listeners.
            messageListeners.remove(messageListener);
            if (messageListeners.isEmpty()) {
                messageListenersPerType.remove(msgType);
            }
        }
    }

    /**
     * Both annotations expose the method to the platform WebView and to the Crosswalk engine.
     */
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void sendMessage(final String msgType, final String msg) {
        // This method is called from a different thread managed by the JS engine.  Guarantee code is invoked from the main app thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A listener added after a message arrives but before this task runs still
                // receives it. Listeners run in registration order.
                for (MessageListener messageListener : getMessageListenersForType(msgType)) {
                    // handleMessage must not add or remove listeners of this type, because the
                    // loop walks the live list.
                    messageListener.handleMessage(msg);
                }
            }
        });
    }
}
