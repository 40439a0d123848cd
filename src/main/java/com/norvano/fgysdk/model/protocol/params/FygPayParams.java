/*
 * Immutable pay request body mirroring PaymentInfo, with ext in place of agent. Gson writes each
 * field under its own name, so renaming a field changes the key the server receives. All values,
 * amount included, travel as strings such as 6.
 */
package com.norvano.fgysdk.model.protocol.params;

public class FygPayParams {
    private final String amount, billno, extrainfo, subject, serverid, istest, rolename, rolelevel, roleid, ext;

    public FygPayParams(String amount, String billno, String extrainfo, String subject, String serverid,
                        String istest, String rolename, String rolelevel, String roleid, String ext) {
        this.amount = amount;
        this.billno = billno;
        this.extrainfo = extrainfo;
        this.subject = subject;
        this.serverid = serverid;
        this.istest = istest;
        this.rolename = rolename;
        this.rolelevel = rolelevel;
        this.roleid = roleid;
        this.ext = ext;
    }
}
