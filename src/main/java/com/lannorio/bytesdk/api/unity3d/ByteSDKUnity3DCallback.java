/*
 * Adapts the SDK's user, pay, exit and bind-account callbacks to a Unity bridge. Each callback
 * serializes its arguments into a JSON string and passes it to the IUnity3DAdapter given at
 * construction, using the callback's own method name as the event name. The exit callbacks send no
 * payload. The pay callbacks build their JSON by reflection through toMap, so their keys follow
 * the getter names of the PayResult class, while the other callbacks put their keys by hand.
 */
package com.lannorio.bytesdk.api.unity3d;

import com.lannorio.bytesdk.api.callback.BindAccountCallBack;
import com.lannorio.bytesdk.api.callback.ExitCallBack;
import com.lannorio.bytesdk.api.callback.PayCallBack;
import com.lannorio.bytesdk.api.callback.UserCallBack;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.entity.PayResult;
import com.lannorio.bytesdk.api.utils.ByteLog;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ByteSDKUnity3DCallback implements UserCallBack, PayCallBack, ExitCallBack, BindAccountCallBack {
    /**
     * Set once in the constructor and never null-checked. If it is null, the try-wrapped methods
     * print the NullPointerException, while doExit, onNoChannelExiter and the pay methods throw it
     * to the caller.
     */
    private IUnity3DAdapter unity3DAdapter;
    public ByteSDKUnity3DCallback(IUnity3DAdapter unity3DAdapter){
         this.unity3DAdapter = unity3DAdapter;
    }

    @Override
    public void onBindAccountSuccess(String uid, String accessToken, String userType, String extParmas) {
        // The try block is needed because JSONObject.put declares the checked JSONException. With
        // org.json, putting a null value removes the key, so a null uid or token yields JSON
        // without that key.
        try {
            ByteLog.d( MessageFormat.format("start onBindAccountSuccess,uid={0}",uid));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("userType", userType);
            jsonObject.put("extParmas", extParmas);
            unity3DAdapter.sendCallbackToUnity("onBindAccountSuccess", jsonObject.toString());
            ByteLog.d( MessageFormat.format("end onBindAccountSuccess,uid={0}",uid));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindAccountFail(int errorCode, String errorMsg) {
        try{
            ByteLog.d( MessageFormat.format("start onBindAccountFail,errorCode={0},errorMsg={1}",errorCode,errorMsg));
            JSONObject jsonObject = new JSONObject();
            // errorCode goes in as a JSON number, not a string, unlike the toMap-based pay
            // payloads.
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("errorMsg", errorMsg);
            unity3DAdapter.sendCallbackToUnity("onBindAccountFail", jsonObject.toString());
            ByteLog.d( MessageFormat.format("start onBindAccountFail,errorCode={0},errorMsg={1}",errorCode,errorMsg));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doExit() {
        ByteLog.d( "start doExit");
        // This event carries no payload; the adapter receives null rather than an empty JSON
        // string.
        unity3DAdapter.sendCallbackToUnity("doExit" , null);
        ByteLog.d( "end doExit");
    }

    @Override
    public void onNoChannelExiter() {
        ByteLog.d( "start onNoChannelExiter");
        unity3DAdapter.sendCallbackToUnity("onNoChannelExiter" , null);
        ByteLog.d( "start onNoChannelExiter");
    }

    @Override
    public void onPaySuccess(PayInfo payInfo, PayResult payResult) {
        // There is no try block here, so a null payResult throws NullPointerException from
        // toString before any event is sent.
        ByteLog.d( MessageFormat.format("start onPaySuccess,payResult={0}",payResult.toString()));
        // Every value in the map is a String, so numeric fields of PayResult reach Unity as JSON
        // strings.
        JSONObject jsonObject=new JSONObject(toMap(payResult));
        unity3DAdapter.sendCallbackToUnity("onPaySuccess", jsonObject.toString());
        ByteLog.d( MessageFormat.format("end onPaySuccess,payResult={0}",payResult.toString()));
    }

    @Override
    public void onPayFail(PayInfo payInfo, PayResult payResult) {
        ByteLog.d( MessageFormat.format("start onPayFail,payResult={0}",payResult.toString()));
        // The fail, cancel, progress and others callbacks repeat the success pattern; only the
        // event name sent to Unity differs.
        JSONObject jsonObject=new JSONObject(toMap(payResult));
        unity3DAdapter.sendCallbackToUnity("onPayFail", jsonObject.toString());
        ByteLog.d( MessageFormat.format("end onPayFail,payResult={0}",payResult.toString()));
    }

    @Override
    public void onPayCancel(PayInfo payInfo, PayResult payResult) {
        ByteLog.d( MessageFormat.format("start onPayCancel,payResult={0}",payResult.toString()));
        JSONObject jsonObject=new JSONObject(toMap(payResult));
        unity3DAdapter.sendCallbackToUnity("onPayCancel", jsonObject.toString());
        ByteLog.d( MessageFormat.format("end onPayCancel,payResult={0}",payResult.toString()));
    }

    @Override
    public void onPayProgress(PayInfo payInfo, PayResult payResult) {
        ByteLog.d( MessageFormat.format("start onPayProgress,payResult={0}",payResult.toString()));
        JSONObject jsonObject=new JSONObject(toMap(payResult));
        unity3DAdapter.sendCallbackToUnity("onPayProgress", jsonObject.toString());
        ByteLog.d( MessageFormat.format("end onPayProgress,payResult={0}",payResult.toString()));
    }

    @Override
    public void onPayOthers(PayInfo payInfo, PayResult payResult) {
        ByteLog.d( MessageFormat.format("start onPayOthers,payResult={0}",payResult.toString()));
        JSONObject jsonObject=new JSONObject(toMap(payResult));
        unity3DAdapter.sendCallbackToUnity("onPayOthers", jsonObject.toString());
        ByteLog.d( MessageFormat.format("end onPayOthers,payResult={0}",payResult.toString()));
    }

    @Override
    public void onInitFail(int code, String msg, String channelcode) {
        try {
            ByteLog.d( MessageFormat.format("start onInitFail,code={0},msg={1},channelcode={2}",code,msg,channelcode));
            JSONObject jsonObject = new JSONObject();
            // code goes in as a number. The channel key is spelled channelcode here but
            // channelCode in onLoginFail, so Unity must read each event's key exactly as written.
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
            jsonObject.put("channelcode", channelcode);
            unity3DAdapter.sendCallbackToUnity("onInitFail" , jsonObject.toString());
            ByteLog.d( MessageFormat.format("end onInitFail,code={0},msg={1},channelcode={2}",code,msg,channelcode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitSuccess(int code, String msg, String channelcode) {
        try {
            ByteLog.d( MessageFormat.format("start OnInitSuccess,code={0},msg={1},channelcode={2}",code,msg,channelcode));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
            jsonObject.put("channelcode", channelcode);
            unity3DAdapter.sendCallbackToUnity("onInitSuccess" , jsonObject.toString());
            ByteLog.d( MessageFormat.format("end OnInitSuccess,code={0},msg={1},channelcode={2}",code,msg,channelcode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginSuccess(int code, String authinfo) {
        try {
            ByteLog.d( MessageFormat.format("start onLoginSuccess,code={0},authInfo={1}",code,authinfo));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            // The JSON key is authInfo in camel case although the parameter is authinfo; the JSON
            // key is what Unity sees.
            jsonObject.put("authInfo", authinfo);
            unity3DAdapter.sendCallbackToUnity("onLoginSuccess" , jsonObject.toString());
            ByteLog.d( MessageFormat.format("end onLoginSuccess,code={0},authInfo={1}",code,authinfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginFail(int code, String msg,String channelCode) {
        try {
            ByteLog.d( MessageFormat.format("start onLoginFail,code={0},msg={1},channelCode={2}",code,msg,channelCode));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
            jsonObject.put("channelCode", channelCode);
            unity3DAdapter.sendCallbackToUnity("onLoginFail" , jsonObject.toString());
            ByteLog.d( MessageFormat.format("end onLoginFail,code={0},msg={1},channelCode={2}",code,msg,channelCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginCancel(int code, String msg) {
        try {
            ByteLog.d( MessageFormat.format("start onLoginCancel,code={0},msg={1}",code,msg));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
            unity3DAdapter.sendCallbackToUnity("onLoginCancel" , jsonObject.toString());
            ByteLog.d( MessageFormat.format("end onLoginCancel,code={0},msg={1}",code,msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoutFinish(int code, String msg) {
        try {
            ByteLog.d( MessageFormat.format("start onLogoutFinish,code={0},msg={1}",code,msg));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
            unity3DAdapter.sendCallbackToUnity("onLogoutFinish" , jsonObject.toString());
            ByteLog.d( MessageFormat.format("end onLogoutFinish,code={0},msg={1}",code,msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a property map from an object's getters, using only the methods declared on its
     * runtime class, so inherited getters are skipped. Each get-prefixed name loses its prefix and
     * has its first letter lowercased: getOrderId becomes orderId, and getURL becomes uRL. A null
     * result becomes an empty string and any other value its toString. If one method fails, the
     * error is printed and that entry is skipped while the loop continues.
     */
    public static Map<String, Object> toMap(Object javaBean) {
        Map<String, Object> result = new HashMap();
        Method[] methods = javaBean.getClass().getDeclaredMethods();

        for (Method method : methods) {
            try {
                // A get-prefixed method that takes parameters or is not accessible throws on
                // invoke and is skipped by the catch.
                if (method.getName().startsWith("get")) {
                    String field = method.getName();
                    // The name starts with get, so indexOf returns 0 and this keeps everything
                    // after the first three characters. A method named just get leaves an empty
                    // string, and charAt(0) then throws into the catch.
                    field = field.substring(field.indexOf("get") + 3);
                    // Lowercasing the whole string and keeping only its first char lowers just the
                    // first letter; the rest is appended from the original name.
                    field = field.toLowerCase().charAt(0) + field.substring(1);
                    Object value = method.invoke(javaBean, (Object[])null);
                    // HashMap keeps no fixed order, so the key order in the JSON sent to Unity can
                    // vary.
                    result.put(field, null == value ? "" : value.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
