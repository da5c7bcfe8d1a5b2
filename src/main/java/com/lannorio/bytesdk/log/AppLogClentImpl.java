/*
 * Bridges the SDK's init, login, payment and activity lifecycle to the TeaAgent/AppLog event
 * library. init(Context) reads settings from ByteInfo, chooses the channel and package name,
 * starts the library with a shared header map and sends the init event. The create*CallBack
 * methods wrap the caller's callbacks so each result is passed on first and then logged through
 * sendLog. A login success stores channelUid and the user unique id, which later pay events reuse.
 * init must run first, because it sets context and isBusinessChannel; failed and cancelled
 * payments are also posted to a server through Util.
 */
package com.lannorio.bytesdk.log;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lannorio.bytesdk.api.ByteApi;
import com.lannorio.bytesdk.api.callback.PayCallBack;
import com.lannorio.bytesdk.api.callback.UserCallBack;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.entity.PayResult;
import com.lannorio.bytesdk.api.log.AppLogClient;
import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteInfo;
import com.lannorio.bytesdk.api.utils.ByteLog;
import com.ss.android.tea.common.applog.AppLog;
import com.ss.android.tea.common.applog.TeaAgent;
import com.ss.android.tea.common.applog.TeaConfigBuilder;
import com.ss.android.tea.common.lib.AppLogNewUtils;
import com.ss.android.tea.common.lib.EventUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AppLogClient, so the SDK reaches this logging only through the overridden methods below
 * plus the public init overload and setUserUniqueID.
 */
public class AppLogClentImpl extends AppLogClient {
    private final String USER_UNIQUE_ID = "user_unique_id";
    private final String LOG_PACKAGE = "log_package"; // 用于部分包名不一致的信息,为空或者没有该字段说明不需要日志特殊处理
    private final String LOG_AID = "log_aid";//applog中设置的app_id
    private final String LOG_APPNAME = "log_appname";//applog中设置的app名称
    private final String SDK_INIT = "sdk_c_init";//初始化开始
    private final String SDK_INIT_FAILED = "sdk_c_init_failure";//初始化失败
    private final String SDK_INIT_SUCCESSED = "sdk_c_init_success";//初始化成功
    private final String LOGIN_START = "sdk_c_login_start";//登陆开始
    private final String LOGIN_SUCCESS = "sdk_c_login_success";//登陆成功
    private final String LOGIN_FAILED = "sdk_c_login_failure";//登陆失败
    private final String PAY_START = "sdk_c_pay_start";//支付开始
    private final String PAY_SUCCESS = "sdk_c_pay_success";//支付成功
    private final String PAY_FAILED = "sdk_c_pay_failure";//支付失败
    private final String PAY_CANCEL = "sdk_c_pay_cancel";//支付取消
    private final String PAY_GOING = "sdk_c_pay_ongoing";//支付中
    private final String PAY_OTHER = "sdk_c_pay_other";//支付其他
    private final String ERROR_CODE = "errorcode";//错误码
    private final String ERROR_MSG = "errormessage";//错误信息
    private final String AMOUNT = "amount";//金额
    private final String CHANNEL_UID = "channel_uid";//渠道uid
    private final String BYTE_APPID = "aggregation_appid";//聚合sdk appid
    private final String BYTE_SDK_VERSION = "aggregation_version";//聚合sdk版本号
    private final String CHANNEL_VERSION = "channel_version";//渠道版本号
    /**
     * Channel ids starting with this exact, case-sensitive prefix set isBusinessChannel, which
     * adds EventUtils login and purchase records on top of the normal events.
     */
    private final String BUSINESS_CHANNEL_PREFIX = "ngsdk_";

    /**
     * Key read from the login data JSON, both for the channel uid and for the user unique id.
     */
    private final String UID = "uid";


    /**
     * Set only by init(Context); setUserUID uses it to store the user unique id in shared
     * preferences.
     */
    private Context context;
    /**
     * Set by setUserUniqueID; when it is non-empty, getUserUID and setUserUID both use it in place
     * of any uid from login data.
     */
    private String manualUserUniqueId;
    private boolean isBusinessChannel = false;
    /**
     * Uid from the latest login success. getUidAvailable falls back to it when PayInfo has no uid,
     * so it is "" until the first login.
     */
    private String channelUid = "";
    /**
     * Default URL passed to ByteInfo.getServerUrl when sendSdkLog posts a pay status.
     */
    private String sdkSeverLogUrl = "http://sdk-log.example/pay/update_order_status";


    /**
     * Starts the library with app id, name and channel, turns debug output off and attaches the
     * header map to events; a later setDebug call replaces the false set here.
     */
    public void init(Context ctx, int aid, String appName, String channel, Map<String, Object> defaultHeader) {
        TeaAgent.init(TeaConfigBuilder.create(ctx)
                .setAid(aid)
                .setAppName(appName)
                .setChannel(channel)
                .createTeaConfig());
        TeaAgent.setDebug(false);
        TeaAgent.setHeaderInfo(defaultHeader);

    }

    @Override
    public void init(Context ctx) {
        try {
            context = ctx;
            Map<String, Object> defaultHeader = new HashMap<>();
            // These three header values are attached to every event the library sends after init.
            defaultHeader.put(BYTE_APPID, ByteInfo.getValue(ByteConstant.BYTE_APPID));
            defaultHeader.put(BYTE_SDK_VERSION, ByteInfo.getVersionName());
            defaultHeader.put(CHANNEL_VERSION, ByteInfo.getValue(ByteConstant.CHANNEL_SDK_VERSION));
            // 子渠道id为空时使用初始化渠道
            String childIdChannel = ByteApi.getInstance().getChildChannelId(ctx);
            ByteLog.d("childchannelid:" + childIdChannel);
            String initCh = childIdChannel;
            if (TextUtils.isEmpty(childIdChannel)) {
                initCh = ByteInfo.getChannelId();
            }

            // Example: "ngsdk_42" sets isBusinessChannel; "NGSDK_42" or "other_42" leave it false
            // for the life of the object.
            if (initCh.startsWith(BUSINESS_CHANNEL_PREFIX)) {
                isBusinessChannel = true;
            }
            // The package name is set before TeaAgent.init below, so the library starts with
            // either the log_package override or the app's own package name.
            String logPackage = ByteInfo.getValue(LOG_PACKAGE);
            if (!TextUtils.isEmpty(logPackage)) {
                AppLog.setPackageName(logPackage);
            } else {
                AppLog.setPackageName(ctx.getPackageName());
            }
            String logAid = ByteInfo.getValue(LOG_AID);
            String appname = ByteInfo.getValue(LOG_APPNAME);
            // Integer.parseInt throws on a missing or non-numeric log_aid; the catch then skips
            // both TeaAgent.init and the init event.
            init(ctx, Integer.parseInt(logAid), appname, initCh, defaultHeader);
            sendLog(SDK_INIT, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The wrapper forwards each event to userCallBack when it is not null, then logs it, so events
     * are still logged when userCallBack is null.
     */
    @Override
    public UserCallBack createLogUserCallBack(final UserCallBack userCallBack) {
        ByteLog.d("channel_wrapper_set_callback  callback:" + (userCallBack != null ? userCallBack.getClass().getName() : "null"));
        return new UserCallBack() {
            @Override
            public void onInitFail(int code, String msg, String tag) {
                if (userCallBack != null) {
                    userCallBack.onInitFail(code, msg, tag);
                }
                try {
                    JSONObject paras = new JSONObject();
                    // The errorcode field carries the tag string, not the int code argument; login
                    // failure does the same.
                    paras.put(ERROR_CODE, tag);
                    paras.put(ERROR_MSG, msg);
                    sendLog(SDK_INIT_FAILED, paras);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ByteLog.d("channel_wrapper_sdk_init_failed");
            }

            @Override
            public void onInitSuccess(int code, String msg, String tag) {
                if (userCallBack != null) {
                    userCallBack.onInitSuccess(code, msg, tag);
                }
                sendLog(SDK_INIT_SUCCESSED, null);
                ByteLog.d("channel_wrapper_sdk_init_success");
            }

            @Override
            public void onLoginSuccess(int code, String data) {
                if (userCallBack != null) {
                    userCallBack.onLoginSuccess(code, data);
                }

                try {
                    // Parsing the login data as JSON throws on null or malformed data; the catch
                    // then skips the login event, the channelUid update and the user unique id.
                    JSONObject dataObj = new JSONObject(data);
                    // optString returns "" when uid is absent, so channelUid can become "" and the
                    // event carries an empty channel_uid.
                    String uid = dataObj.optString(UID);
                    channelUid = uid;
                    // Runs before sendLog, so the unique id is updated ahead of the login success
                    // event.
                    setUserUID(dataObj);

                    JSONObject paras = new JSONObject();
                    paras.put(CHANNEL_UID, uid);
                    sendLog(LOGIN_SUCCESS, paras);

                    // Business channels also record the login through EventUtils with login type
                    // "unknown"; a failed login records status false.
                    if (isBusinessChannel) {
                        setLogin("unknown", true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ByteLog.d("channel_wrapper_sdk_login_success");
            }

            @Override
            public void onLoginFail(int code, String msg, String tag) {
                if (userCallBack != null) {
                    userCallBack.onLoginFail(code, msg, tag);
                }
                try {
                    JSONObject paras = new JSONObject();
                    paras.put(ERROR_CODE, tag);
                    paras.put(ERROR_MSG, msg);
                    sendLog(LOGIN_FAILED, paras);

                    if (isBusinessChannel) {
                        setLogin("unknown", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ByteLog.d("channel_wrapper_sdk_login_failed");
            }

            // Cancel and logout are forwarded and written to the debug log only; no event is sent
            // for either.
            @Override
            public void onLoginCancel(int code, String msg) {
                if (userCallBack != null) {
                    userCallBack.onLoginCancel(code, msg);
                }
                ByteLog.d("channel_wrapper_sdk_login_cancel");
            }

            @Override
            public void onLogoutFinish(int code, String msg) {
                if (userCallBack != null) {
                    userCallBack.onLogoutFinish(code, msg);
                }
                ByteLog.d("channel_wrapper_sdk_logout_finished");
            }

        };
    }

    /**
     * Resolves the id from login data and then applies it; both steps check manualUserUniqueId, so
     * a manual id wins on either path.
     */
    private void setUserUID(JSONObject dataObj) {
        String uid = getUserUID(dataObj);
        setUserUID(uid);
    }

    private void setUserUID(String uid) {
        if (!TextUtils.isEmpty(manualUserUniqueId)) {
            uid = manualUserUniqueId;
        }
        // Applies the id only when it is non-empty and differs from the library's current one, so
        // a repeat login with the same id rewrites neither TeaAgent nor the preference.
        if (!TextUtils.isEmpty(uid) && !uid.equals(TeaAgent.getUserUniqueID())) {
            TeaAgent.setUserUniqueID(uid);
            Util.putSharePV(context, USER_UNIQUE_ID, uid);
        }
    }


    /**
     * Example: channel id "c1" with uid "9" gives "c1_9"; with no uid, the library's server device
     * id is returned without any channel prefix.
     */
    private String getUserUID(JSONObject dataObj) {
        if (!TextUtils.isEmpty(manualUserUniqueId)) {
            return manualUserUniqueId;
        }
        String uid = dataObj.optString(UID);

        String prefixUid = ByteInfo.getChannelId() + "_";
        if (!TextUtils.isEmpty(uid)) {
            prefixUid += uid;
        } else {
            prefixUid = getLogDeviceId();
        }
        return prefixUid;
    }

    /**
     * Each method calls payCallBack first and then sends an event with amount and channel uid.
     * Every result except success also carries the channel error code and message.
     */
    @Override
    public PayCallBack createLogPayCallBack(final PayCallBack payCallBack) {
        return new PayCallBack() {
            @Override
            public void onPaySuccess(PayInfo payInfo, PayResult payResult) {
                payCallBack.onPaySuccess(payInfo, payResult);

                try {
                    JSONObject paras = new JSONObject();
                    paras.put(AMOUNT, payInfo.getPayAmount());
                    String uid = getUidAvailable(payInfo);
                    paras.put(CHANNEL_UID, uid);
                    sendLog(PAY_SUCCESS, paras);

                    // Business channels also record the purchase with status true and "unknown"
                    // content and pay types; the product id is turned into a string by
                    // concatenation.
                    if (isBusinessChannel) {
                        setPurchase("unknown", payInfo.getProductName(), payInfo.getProductId() + "",
                                payInfo.getProductQuantity(), "unknown", payInfo.getCurrencyName(),
                                true, payInfo.getPayAmount());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ByteLog.d("channel_wrapper_sdk_pay_success");
            }

            @Override
            public void onPayFail(PayInfo payInfo, PayResult payResult) {
                payCallBack.onPayFail(payInfo, payResult);

                try {
                    JSONObject paras = new JSONObject();
                    paras.put(AMOUNT, payInfo.getPayAmount());
                    paras.put(ERROR_CODE, payResult.getChannelCode());
                    paras.put(ERROR_MSG, payResult.getChannelMsg());
                    String uid = getUidAvailable(payInfo);
                    paras.put(CHANNEL_UID, uid);
                    sendLog(PAY_FAILED, paras);

                    if (isBusinessChannel) {
                        setPurchase("unknown", payInfo.getProductName(), payInfo.getProductId() + "",
                                payInfo.getProductQuantity(), "unknown", payInfo.getCurrencyName(),
                                false, payInfo.getPayAmount());
                    }

                    // A failure posts status "2" and a cancellation posts "3" through sendSdkLog;
                    // progress and other results post nothing to the server.
                    sendSdkLog(payResult, "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ByteLog.d("channel_wrapper_sdk_pay_failed");
            }

            @Override
            public void onPayCancel(PayInfo payInfo, PayResult payResult) {
                payCallBack.onPayCancel(payInfo, payResult);
                try {
                    JSONObject paras = new JSONObject();
                    paras.put(AMOUNT, payInfo.getPayAmount());
                    paras.put(ERROR_CODE, payResult.getChannelCode());
                    paras.put(ERROR_MSG, payResult.getChannelMsg());
                    String uid = getUidAvailable(payInfo);
                    paras.put(CHANNEL_UID, uid);
                    sendLog(PAY_CANCEL, paras);

                    sendSdkLog(payResult, "3");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ByteLog.d("channel_wrapper_sdk_pay_cancel");
            }

            // Progress and other results send an event only, with no business purchase record and
            // no server post.
            @Override
            public void onPayProgress(PayInfo payInfo, PayResult payResult) {
                payCallBack.onPayProgress(payInfo, payResult);
                try {
                    JSONObject paras = new JSONObject();
                    paras.put(AMOUNT, payInfo.getPayAmount());
                    paras.put(ERROR_CODE, payResult.getChannelCode());
                    paras.put(ERROR_MSG, payResult.getChannelMsg());
                    String uid = getUidAvailable(payInfo);
                    paras.put(CHANNEL_UID, uid);
                    sendLog(PAY_GOING, paras);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPayOthers(PayInfo payInfo, PayResult payResult) {
                payCallBack.onPayOthers(payInfo, payResult);
                try {
                    JSONObject paras = new JSONObject();
                    paras.put(AMOUNT, payInfo.getPayAmount());
                    paras.put(ERROR_CODE, payResult.getChannelCode());
                    paras.put(ERROR_MSG, payResult.getChannelMsg());
                    String uid = getUidAvailable(payInfo);
                    paras.put(CHANNEL_UID, uid);
                    sendLog(PAY_OTHER, paras);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Prefers the uid on PayInfo; an empty or null one falls back to channelUid, which is ""
     * before any login success.
     */
    private String getUidAvailable(PayInfo payInfo) {
        String uid = payInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = channelUid;
        }
        return uid;
    }

    private void sendSdkLog(PayResult payResult, String status) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            String byteSDKTradeNo = payResult.getByteSDKTradeNo();
            // Returns before any request when the trade number is empty or "0", so orders without
            // an SDK trade number are never posted.
            if (TextUtils.isEmpty(byteSDKTradeNo) || "0".equals(byteSDKTradeNo)) {
                return;
            }
            map.put("sdk_orderid", byteSDKTradeNo);
            map.put("status", status);
            // Posts on a background thread, and the callback only writes the code and body to the
            // debug log, so the pay flow neither waits for nor reacts to the result.
            Util.sendPostAsync(ByteInfo.getServerUrl(sdkSeverLogUrl), map, new Util.NetworkCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    ByteLog.d("send sdk log: code:" + code + " msg:" + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startLogin() {
        sendLog(LOGIN_START, null);
    }

    /**
     * Example: before any login, with no uid on PayInfo, the pay start event carries an empty
     * channel_uid.
     */
    @Override
    public void startPay(PayInfo payInfo) {
        try {
            JSONObject paras = new JSONObject();
            paras.put(AMOUNT, payInfo.getPayAmount());
            String uid = getUidAvailable(payInfo);
            paras.put(CHANNEL_UID, uid);
            sendLog(PAY_START, paras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendLog(String eventOrAction, JSONObject paras) {
        AppLogNewUtils.onEventV3(eventOrAction, paras);
    }

    /**
     * Returns null for every argument.
     */
    @Override
    public Object callByteMethod(String keyType, Object jsonObject, String str) {
        return null;
    }

    @Override
    public void onResume(Activity activity) {
        TeaAgent.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        TeaAgent.onPause(activity);
    }

    @Override
    public void setLogin(String loginType, boolean status) {
        EventUtils.setLogin(loginType, status);
    }

    @Override
    public void setPurchase(String contentType, String content, String itemNumbert, int priceAmount, String payType,
                            String iapp_currency_name, boolean status, int currency_amount) {
        EventUtils.setPurchase(contentType, content, itemNumbert, priceAmount, payType, iapp_currency_name, status,
                currency_amount);
    }

    @Override
    public void setDebug(boolean debugMode) {
        TeaAgent.setDebug(debugMode);
    }

    /**
     * Only stores the id; it reaches TeaAgent at the next login success, through setUserUID.
     */
    public void setUserUniqueID(String uid) {
        this.manualUserUniqueId = uid;
    }

    @Override
    public String getLogUUID() {
        return TeaAgent.getUserUniqueID();
    }

    /**
     * Also used by getUserUID as the unique id when login data has no uid.
     */
    @Override
    public String getLogDeviceId() {
        return TeaAgent.getServerDeviceId();
    }
}
