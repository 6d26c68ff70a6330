/*
 * Version data for the update check. UpdateUtils parses versioncode as a trimmed decimal integer
 * and treats update_mode "1" as a forced update. It shows versionname in the dialog title and
 * update_content as the message, and the update button opens versionurl.
 */
package com.ixdarex.cn.bean;

/*
 * description:版本信息
 */
public class VersionInfo {
    private String versionname;
    /**
     * Kept as text; a value that is not a whole number makes UpdateUtils skip the prompt.
     */
    private String versioncode;
    private String versionurl;
    private String update_mode;
    private String update_content;

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersionurl() {
        return versionurl;
    }

    public void setVersionurl(String versionurl) {
        this.versionurl = versionurl;
    }

    public String getUpdate_mode() {
        return update_mode;
    }

    public void setUpdate_mode(String update_mode) {
        this.update_mode = update_mode;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }
}
