/*
 * Single success callback with a typed result; there is no failure method.
 */
package com.norvano.listener;

public interface IDdtListener<T> {
    void onSuccess(T data);
}
