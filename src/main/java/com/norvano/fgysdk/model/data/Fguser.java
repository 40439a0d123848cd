/*
 * Mutable holder for a single channel token string.
 */
package com.norvano.fgysdk.model.data;

public class Fguser {
    private String token;

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }
}
