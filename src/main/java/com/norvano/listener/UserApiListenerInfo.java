/*
 * No-op logout callback meant to be overridden, registered through setUserListener.
 */
package com.norvano.listener;

public class UserApiListenerInfo {
    public void onLogout(Object data) {
    }
}
