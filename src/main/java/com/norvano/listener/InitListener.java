/*
 * Init completion callback; the tests expect the message success.
 */
package com.norvano.listener;

public interface InitListener {
    void Success(String msg);
}
