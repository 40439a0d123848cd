/*
 * Field names equal the keys of the order answer data, such as payself, purl, SIGN and ACCOUNT_ID.
 * Renaming one therefore breaks any name-based JSON mapping. The setters let the values also be
 * copied in by hand.
 */
package com.norvano.fgysdk.model.protocol.bean;

import com.norvano.model.data.PaymentInfo;

/**
 * 融合订单：游戏的支付信息及服务端下单结果
 */
public class RhPymentInfo extends PaymentInfo {
    private String payself, uid, purl, SIGN, ACCOUNT_ID;

    public String getPayself() { return payself; }

    public void setPayself(String payself) { this.payself = payself; }

    public void setUid(String uid) { this.uid = uid; }

    public String getPurl() { return purl; }

    public void setPurl(String purl) { this.purl = purl; }

    public String getSIGN() { return SIGN; }

    public void setSIGN(String SIGN) { this.SIGN = SIGN; }

    public String getACCOUNT_ID() { return ACCOUNT_ID; }

    public void setACCOUNT_ID(String ACCOUNT_ID) { this.ACCOUNT_ID = ACCOUNT_ID; }
}
