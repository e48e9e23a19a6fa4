/*
 * Callback that receives each incoming push message as its raw JSON text.
 */
package com.alnevex.nutil.gcipush;

public interface MessageListener {
    void onMessage(String message);
}
