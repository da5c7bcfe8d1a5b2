/*
 * Holds the details of one payment order as a mutable bean: the account, the product and its
 * amount, the role and server context, and the order, callback and extension fields. Callers
 * either fill it through the setters or build it from a JSON string with parseJsonToObject, which
 * reads each field from the key of the same name. The two routes give different defaults. A newly
 * constructed object has null in every String field, while a parsed one has empty strings for the
 * keys its JSON lacks. Both int fields start at 0 either way.
 */
package com.lannorio.bytesdk.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No setter validates its argument, so null, empty or negative values are kept as given, and
 * nothing links payAmount to productQuantity.
 */
public class PayInfo {

    // 用户的账号id
    private String uid = null;
    // 商品ID
    private String productId = null;
    // 商品名称
    private String productName = null;
    // 商品描述
    private String productDesc = null;
    // 商品数量单位
    private String productUnit = null;
    // 商品数量
    private int productQuantity;
    // 支付金额
    private int payAmount;
    // 游戏币名称
    private String currencyName = null;
    // 角色ID
    private String roleId = null;
    // 角色名称
    private String roleName = null;
    // 角色等级
    private String roleLevel = null;
    // 角色vip等级
    private String roleVipLevel = null;
    // 所属服ID
    private String serverId = null;
    // 所属区ID
    private String zoneId = null;
    // 所属公会/联盟
    private String partyName = null;
    // 角色游戏币余额
    private String virtualCurrencyBalance = null;
    // 开发者扩展信息
    private String customInfo = null;
    // 游戏订单id
    private String gameTradeNo = null;
    // 游戏服回调地址
    private String gameCallbackUrl = null;
    // 渠道参数
    private String additionalParams = null;


    /**
     * Returns null until it is set, or an empty string if the object came from parseJsonToObject
     * and the JSON had no uid key. Every String getter in this class follows the same rule.
     */
    public String getUid() {
        return uid;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductUnit() {
        return productUnit;
    }

    /**
     * Is 0 when never set, and also when the parsed JSON lacks the key or holds a value optInt
     * cannot read as a number, so 0 alone cannot tell a missing quantity from a real zero.
     */
    public int getProductQuantity() {
        return productQuantity;
    }

    /**
     * Takes the same defaults as productQuantity, and the class attaches no unit or currency to
     * this integer.
     */
    public int getPayAmount() {
        return payAmount;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getVirtualCurrencyBalance() {
        return virtualCurrencyBalance;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public String getGameTradeNo() {
        return gameTradeNo;
    }

    public String getGameCallbackUrl() {
        return gameCallbackUrl;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Each setter stores the reference exactly as passed, with no null check or trimming, so the
     * matching getter returns the same value.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setVirtualCurrencyBalance(String virtualCurrencyBalance) {
        this.virtualCurrencyBalance = virtualCurrencyBalance;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public void setGameTradeNo(String gameTradeNo) {
        this.gameTradeNo = gameTradeNo;
    }

    public void setGameCallbackUrl(String gameCallbackUrl) {
        this.gameCallbackUrl = gameCallbackUrl;
    }

    public void setAdditionalParams(String additionalParams) {
        this.additionalParams = additionalParams;
    }

    /**
     * Prints all twenty fields, with strings in single quotes, so an unset field shows as 'null'
     * and a missing parsed key as ''. The ints print bare, for example payAmount=0.
     */
    @Override
    public String toString() {
        return "PayInfo{" +
                "uid='" + uid + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", productUnit='" + productUnit + '\'' +
                ", productQuantity=" + productQuantity +
                ", payAmount=" + payAmount +
                ", currencyName='" + currencyName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleVipLevel='" + roleVipLevel + '\'' +
                ", serverId='" + serverId + '\'' +
                ", zoneId='" + zoneId + '\'' +
                ", partyName='" + partyName + '\'' +
                ", virtualCurrencyBalance='" + virtualCurrencyBalance + '\'' +
                ", customInfo='" + customInfo + '\'' +
                ", gameTradeNo='" + gameTradeNo + '\'' +
                ", gameCallbackUrl='" + gameCallbackUrl + '\'' +
                ", additionalParams='" + additionalParams + '\'' +
                '}';
    }


    /**
     * Builds a PayInfo from a JSON object string. Malformed JSON does not make it throw: the
     * JSONException is printed and a PayInfo is still returned, so a non-null result does not
     * prove that parsing worked.
     */
    public static PayInfo parseJsonToObject(String json) {

        PayInfo payInfo = new PayInfo();
        JSONObject obj;
        try {
            // Only this constructor can throw JSONException here, because the opt calls return
            // defaults instead of throwing. On failure no setter has run, and the object keeps its
            // null strings and zero ints.
            obj = new JSONObject(json);
            // optString yields an empty string for a missing key and the text form of a non-string
            // value, so "uid": 42 is stored as "42".
            payInfo.setUid(obj.optString("uid"));
            payInfo.setProductId(obj.optString("productId"));
            payInfo.setProductName(obj.optString("productName"));
            payInfo.setProductDesc(obj.optString("productDesc"));
            payInfo.setProductUnit(obj.optString("productUnit"));
            // optInt yields 0 for a missing or non-numeric value and drops any fraction, so
            // "productQuantity": 3.9 is stored as 3.
            payInfo.setProductQuantity(obj.optInt("productQuantity"));
            payInfo.setPayAmount(obj.optInt("payAmount"));
            payInfo.setCurrencyName(obj.optString("currencyName"));
            payInfo.setRoleId(obj.optString("roleId"));
            payInfo.setRoleName(obj.optString("roleName"));
            payInfo.setRoleLevel(obj.optString("roleLevel"));
            payInfo.setRoleVipLevel(obj.optString("roleVipLevel"));
            payInfo.setServerId(obj.optString("serverId"));
            payInfo.setZoneId(obj.optString("zoneId"));
            payInfo.setPartyName(obj.optString("partyName"));
            payInfo.setVirtualCurrencyBalance(obj.optString("virtualCurrencyBalance"));
            payInfo.setCustomInfo(obj.optString("customInfo"));
            payInfo.setGameTradeNo(obj.optString("gameTradeNo"));
            payInfo.setGameCallbackUrl(obj.optString("gameCallbackUrl"  ));
            payInfo.setAdditionalParams(obj.optString("additionalParams"));

        } catch (JSONException e) {
            // The trace goes to standard error and execution falls through to the return, leaving
            // the caller no signal of the failure other than the default-filled fields.
            e.printStackTrace();

        }
        return payInfo;
    }
}
