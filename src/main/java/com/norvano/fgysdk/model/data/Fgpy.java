/*
 * Read-only order answer fields; with no setters or constructor arguments, values can only be
 * filled by reflection such as Gson deserialization.
 */
package com.norvano.fgysdk.model.data;

public class Fgpy {
    private String payself, uid, orderid, purl, SIGN, ACCOUNT_ID;

    public String getPayself() { return payself; }

    public String getUid() { return uid; }

    public String getOrderid() { return orderid; }

    public String getPurl() { return purl; }

    public String getSIGN() { return SIGN; }

    public String getACCOUNT_ID() { return ACCOUNT_ID; }
}
