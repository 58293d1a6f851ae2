package com.valsafen.android.api.message;

/**
 * Receives the messages of one type that script posts to the player.
 */
public interface MessageListener {
    void handleMessage(String message);
}
