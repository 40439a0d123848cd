/*
 * Marker type with no methods; it only types the listener argument of exit.
 */
package com.norvano.listener;

public interface IKLExitListener {
}
