/*
 * Getter-only login answer data; keys absent from the answer, such as uname, stay null.
 */
package com.norvano.model.protocol.bean;

public class LoginMessage {
    private String uid, uname, psd;

    public String getUid() { return uid; }

    public String getUname() { return uname; }

    public String getPsd() { return psd; }
}
