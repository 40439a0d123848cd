/*
 * Mutable order description the game fills and passes to KLSDK.pay. Every value is a string, so an
 * amount is given as text such as 6. RhPymentInfo extends it with the server's order answer.
 */
package com.norvano.model.data;

public class PaymentInfo {
    /**
     * Unset fields stay null; the tests set only amount and still reach the channel pay step with
     * amount=6.
     */
    private String amount, billno, extrainfo, subject, serverid, istest, rolename, rolelevel, roleid, agent;

    public String getAmount() { return amount; }

    public void setAmount(String amount) { this.amount = amount; }

    public String getBillno() { return billno; }

    public void setBillno(String billno) { this.billno = billno; }

    public String getExtrainfo() { return extrainfo; }

    public void setExtrainfo(String extrainfo) { this.extrainfo = extrainfo; }

    public String getSubject() { return subject; }

    public void setSubject(String subject) { this.subject = subject; }

    public String getServerid() { return serverid; }

    public void setServerid(String serverid) { this.serverid = serverid; }

    public String getIstest() { return istest; }

    public void setIstest(String istest) { this.istest = istest; }

    public String getRolename() { return rolename; }

    public void setRolename(String rolename) { this.rolename = rolename; }

    public String getRolelevel() { return rolelevel; }

    public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }

    public String getRoleid() { return roleid; }

    public void setRoleid(String roleid) { this.roleid = roleid; }

    public String getAgent() { return agent; }

    public void setAgent(String agent) { this.agent = agent; }
}
