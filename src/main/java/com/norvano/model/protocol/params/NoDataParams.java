/*
 * Empty request body: it serializes to an empty JSON object, so only sessid and token are sent.
 */
package com.norvano.model.protocol.params;

public class NoDataParams {
}
