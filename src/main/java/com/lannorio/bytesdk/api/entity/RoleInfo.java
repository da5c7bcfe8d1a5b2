/*
 * Holds one game role's profile as a mutable bean: the account, the role's identity and state, its
 * levels, server and zone, guild, gender, balance and extra data. It can be filled by setters or
 * built from a JSON string with parseJsonToObject, which reads each field from the key of the same
 * name. Every text field comes through as a string, while the creation time is read as
 * milliseconds since the epoch and wrapped in a Date. A constructed object starts with null
 * everywhere. A parsed one has empty strings for missing text keys but keeps a null Date when the
 * time is absent or not a whole number.
 */
package com.lannorio.bytesdk.api.entity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * roleCreateTime is the only field that is not a String, and it is the only one parsing handles
 * specially. No setter checks its argument.
 */
public class RoleInfo {

    //用户账号id
    private String uid = null;
    // 角色id
    private String roleId = null;
    // 角色状态
    private String roleType = null;
    //角色名称
    private String roleName = null;
    //角色创建时间戳
    private Date roleCreateTime;
    //角色等级
    private String roleLevel = null;
    //角色vip等级
    private String roleVipLevel = null;
    //所属服ID
    private String serverId = null;
    //所属区ID
    private String zoneId = null;
    //所属服名称
    private String serverName = null;
    //所属区名称
    private String zoneName = null;
    //所属公会/联盟
    private String partyName = null;
    //性别
    private String gender = null;
    //角色游戏币余额
    private String balance = null;
    //游戏虚拟年龄
    private String ageInGame = null;
    //游戏内账号生命周期
    private String accountAgeInGame = null;
    //额外数据
    private String ext = null;


    /**
     * 用户账号id
     *
     * @return
     */
    public String getUid() {
        // Returns null until it is set, or an empty string after parsing JSON that lacks the key.
        // Every String getter in this class follows the same rule.
        return uid;
    }

    /**
     * 角色id
     *
     * @return
     */
    public String getRoleId() {
        return roleId;
    }

    /**
     * 角色状态
     *
     * @return
     */
    public String getRoleType() {
        return roleType;
    }

    /**
     * 角色创建时间戳
     *
     * @return
     */
    public Date getRoleCreateTime() {
        // Returns the stored Date itself rather than a copy, so a caller that calls setTime on it
        // changes this object. The value is null when it was never set or when parsing found no
        // usable number.
        return roleCreateTime;
    }

    /**
     * 角色等级
     *
     * @return
     */
    public String getRoleLevel() {
        return roleLevel;
    }

    /**
     * 角色vip等级
     *
     * @return
     */
    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    /**
     * 所属服id
     *
     * @return
     */
    public String getServerId() {
        return serverId;
    }

    /**
     * 所属区id
     *
     * @return
     */
    public String getZoneId() {
        return zoneId;
    }

    /**
     * 角色名称
     *
     * @return
     */
    public String getRoleName() {
        return roleName;
    }

    /**
     * 所属服名称
     *
     * @return
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * 所属区名称
     *
     * @return
     */
    public String getZoneName() {
        return zoneName;
    }

    /**
     * 所属公会/联盟
     *
     * @return
     */
    public String getPartyName() {
        return partyName;
    }

    /**
     * 性别
     *
     * @return
     */
    public String getGender() {
        return gender;
    }

    /**
     * 角色游戏币余额
     *
     * @return
     */
    public String getBalance() {
        // Kept as text with no numeric check, so whatever balance string the JSON holds is passed
        // through unchanged, even one that is not a number.
        return balance;
    }

    /**
     * 游戏虚拟年龄
     *
     * @return
     */
    public String getAgeInGame() {
        return ageInGame;
    }

    /**
     * 游戏内账号生命周期
     *
     * @return
     */
    public String getAccountAgeInGame() {
        return accountAgeInGame;
    }

    /**
     * 额外数据
     *
     * @return
     */
    public String getExt() {
        return ext;
    }

    /**
     * 用户账号id
     *
     * @param uid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 角色id
     *
     * @param roleId
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * 角色状态
     *
     * @param roleType
     */
    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * 设置角色名称
     *
     * @param roleName
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * 角色创建时间戳
     *
     * @param roleCreateTime
     */
    public void setRoleCreateTime(Date roleCreateTime) {
        // Stores the caller's Date without copying it, so later changes to that Date show up here.
        // Null is accepted.
        this.roleCreateTime = roleCreateTime;
    }

    /**
     * 角色等级
     *
     * @param roleLevel
     */
    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * 角色vip等级
     *
     * @param roleVipLevel
     */
    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    /**
     * 所属服id
     *
     * @param serverId
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * 所属区id
     *
     * @param zoneId
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * 所属服名称
     *
     * @param serverName
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * 所属区名称
     *
     * @param zoneName
     */
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * 所属公会/联盟
     *
     * @param partyName
     */
    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    /**
     * 性别
     *
     * @param gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * 角色游戏币余额
     *
     * @param balance
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * 游戏虚拟年龄
     *
     * @param ageInGame
     */
    public void setAgeInGame(String ageInGame) {
        this.ageInGame = ageInGame;
    }

    /**
     * 游戏内账号生命周期
     *
     * @param accountAgeInGame
     */
    public void setAccountAgeInGame(String accountAgeInGame) {
        this.accountAgeInGame = accountAgeInGame;
    }

    /**
     * 额外数据
     *
     * @param ext
     */
    public void setExt(String ext) {
        this.ext = ext;
    }


    /**
     * roleCreateTime is printed unquoted through Date.toString, which uses the default time zone,
     * so an unset time appears as null rather than 'null'.
     */
    @Override
    public String toString() {
        return "RoleInfo{" +
                "uid='" + uid + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleType='" + roleType + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleCreateTime=" + roleCreateTime +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleVipLevel='" + roleVipLevel + '\'' +
                ", serverId='" + serverId + '\'' +
                ", zoneId='" + zoneId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", zoneName='" + zoneName + '\'' +
                ", partyName='" + partyName + '\'' +
                ", gender='" + gender + '\'' +
                ", balance='" + balance + '\'' +
                ", ageInGame='" + ageInGame + '\'' +
                ", accountAgeInGame='" + accountAgeInGame + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }

    /**
     * Builds a RoleInfo from a JSON object string. If the JSON is malformed, the constructor
     * throws before any setter runs, and the exception is printed instead of thrown. The caller
     * then gets a RoleInfo whose fields are all null.
     */
    public static RoleInfo parseJsonToObject(String json) {

        RoleInfo roleInfo = new RoleInfo();
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            roleInfo.setUid(obj.optString("uid"));
            roleInfo.setRoleId(obj.optString("roleId"));
            roleInfo.setRoleType(obj.optString("roleType"));
            roleInfo.setRoleName(obj.optString("roleName"));
            // The inner try stops a bad creation time from ending the parse. The outer catch only
            // takes JSONException, so without this try a NumberFormatException would escape the
            // method and the fields read after it would stay unset.
            try {
                Date date = new Date();
                // The value is read as text and then as a long count of milliseconds, so
                // "roleCreateTime": 1700000000000 becomes that instant. A missing key gives "" and
                // a number written with a fraction or exponent fails parseLong, and both leave the
                // field null. A value in seconds such as 1700000000 is still accepted but lands
                // about 20 days after the epoch.
                date.setTime(Long.parseLong(obj.optString("roleCreateTime")));
                roleInfo.setRoleCreateTime(date);
            } catch (NumberFormatException e) {
                // missing or non-numeric creation time: leave it unset
            }
            roleInfo.setRoleLevel(obj.optString("roleLevel"));
            roleInfo.setRoleVipLevel(obj.optString("roleVipLevel"));
            roleInfo.setServerId(obj.optString("serverId"));
            roleInfo.setZoneId(obj.optString("zoneId"));
            roleInfo.setServerName(obj.optString("serverName"));
            roleInfo.setZoneName(obj.optString("zoneName"));
            roleInfo.setPartyName(obj.optString("partyName"));
            roleInfo.setGender(obj.optString("gender"));
            roleInfo.setBalance(obj.optString("balance"));
            roleInfo.setAgeInGame(obj.optString("ageInGame"  ));
            roleInfo.setAccountAgeInGame(obj.optString("accountAgeInGame"));
            roleInfo.setExt(obj.optString("ext"));

        } catch (JSONException e) {
            // The trace is printed and execution falls through to the return, so on malformed JSON
            // the caller must inspect the fields to notice that parsing failed.
            e.printStackTrace();

        }
        return roleInfo;
    }
}
