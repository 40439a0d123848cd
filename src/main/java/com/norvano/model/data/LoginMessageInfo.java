/*
 * Immutable login result given to the game; KLSDK builds it from the stored LoginMessage plus the
 * session token, for example u1, n1 and t1.
 */
package com.norvano.model.data;

public class LoginMessageInfo {
    private final String uid, uname, token;

    public LoginMessageInfo(String uid, String uname, String token) {
        this.uid = uid;
        this.uname = uname;
        this.token = token;
    }

    public String getUid() { return uid; }

    public String getUname() { return uname; }

    public String getToken() { return token; }
}
