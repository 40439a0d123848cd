/*
 * Update check answer data; newversion is a Boolean object, so a missing key leaves null rather
 * than false.
 */
package com.norvano.model.protocol.bean;

public class UpdateApp {
    private Boolean newversion;
    private String updatetype, versionurl, updatecontent;

    public Boolean getNewversion() { return newversion; }

    public String getUpdatetype() { return updatetype; }

    public String getVersionurl() { return versionurl; }

    public String getUpdatecontent() { return updatecontent; }
}
