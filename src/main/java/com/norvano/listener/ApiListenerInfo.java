/*
 * No-op success callback for callers to override; pay and real-name flows report through it.
 */
package com.norvano.listener;

public class ApiListenerInfo {
    public void onSuccess(Object data) {
    }
}
