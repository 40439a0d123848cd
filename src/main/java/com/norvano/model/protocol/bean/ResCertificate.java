/*
 * Certificate lookup result: a flag and a message, for example true and ok when the server answer
 * says so.
 */
package com.norvano.model.protocol.bean;

public class ResCertificate {
    private boolean result;
    private String msg;

    public boolean isResult() { return result; }

    public void setResult(boolean result) { this.result = result; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }
}
