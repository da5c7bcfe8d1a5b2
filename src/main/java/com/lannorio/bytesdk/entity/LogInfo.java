/*
 * Plain data holder for one game log record: seven string fields, each null until its setter runs,
 * read back through matching getters. LogService.submitLog turns a record into one POST to the log
 * endpoint, and LogServiceTest shows every field arriving there under its own key.
 */
package com.lannorio.bytesdk.entity;

/**
 * One game log record for LogService.submitLog.
 */
public class LogInfo {
    // 所属服ID
    private String serverid = null;
    // 用户的账号id
    private String uid = null;
    // 所属区ID
    private String zoneId = null;
    // 用户id
    private String userId = null;
    // 角色ID
    private String roleid = null;
    // 日志名称
    private String log_name = null;
    // 日志参数
    private String params = null;

    public String getServerid() {
        return serverid;
    }

    public String getUid() {
        return uid;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getLog_name() {
        return log_name;
    }

    public String getParams() {
        return params;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Sent under the key zoneid, and userId under userid, as LogServiceTest checks.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setLog_name(String log_name) {
        this.log_name = log_name;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
