/*
 * Getter-only shape of the init answer data, filled by reflection; the tests send sessid, token
 * and selflogin, where 1 makes login open the own-account screen.
 */
package com.norvano.model.protocol.bean;

public class InitMsg {
    private String sessid, token, qq, phone;
    private int selflogin;
    private String serviceqq, h5LoginLink;

    public String getSessid() { return sessid; }

    public String getToken() { return token; }

    public String getQq() { return qq; }

    public String getPhone() { return phone; }

    public int getSelflogin() { return selflogin; }

    public String getServiceqq() { return serviceqq; }

    public String getH5LoginLink() { return h5LoginLink; }
}
