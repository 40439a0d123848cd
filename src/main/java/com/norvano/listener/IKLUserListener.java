/*
 * Receives a logout notification with an untyped payload.
 */
package com.norvano.listener;

public interface IKLUserListener {
    void onLogout(Object data);
}
