/*
 * Builds the parameter map for an account authentication request and returns the string that
 * SignUtil.getJsonString makes from it. The map holds the channel and app ids from ByteInfo, child
 * channel and log device ids from ByteApi, the SDK version, a millisecond timestamp, the user's
 * openId and token, and any caller extras.
 */
package com.lannorio.bytesdk.service;

import android.text.TextUtils;

import com.lannorio.bytesdk.api.ByteApi;
import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteInfo;
import com.lannorio.bytesdk.api.utils.ByteLog;
import com.lannorio.bytesdk.utils.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class AuthService {
	private final String LOG_DEVICEID = "log_deviceid";

	/**
	 * Same as the three-argument form with no extra parameters.
	 */
	public static String auth(String openId, String accessToken) {
		return auth(openId, accessToken, null);
	}

	public static String auth(String openId, String accessToken, Map<String, Object> map){
		String channelId = ByteInfo.getChannelId();
		String appId = ByteInfo.getValue(ByteConstant.BYTE_APPID);
		// Without both ids no payload is built, and the caller gets null rather than a partial
		// string.
		if(channelId == null || appId == null){
			ByteLog.e("channelId or byteAppId is null");
			return null;
		}
		Map params = new HashMap<>();
		params.put("channelid", channelId);
		String childChannelid;
		// Any failure while reading the child channel id, including an Error, is swallowed, and
		// the id is then sent as an empty string.
		try {
			childChannelid = ByteApi.getInstance().getChildChannelId(
					ByteApi.getByteAppContext());
		} catch (Throwable e) {
			childChannelid = null;
			e.printStackTrace();
		}
		params.put("sdk_version", ByteInfo.getValue(ByteConstant.CHANNEL_SDK_VERSION));
		params.put("child_channelid",
				TextUtils.isEmpty(childChannelid) ? "" : childChannelid);
		params.put("log_deviceid",  ByteApi.getInstance().getLogDeviceId());

		params.put("appid", appId);
		params.put("timestamp", System.currentTimeMillis() + "");
		params.put("uid", openId);
		params.put("access_token", accessToken);
		// Caller entries are merged last, so they overwrite built keys of the same name; a map
		// holding "uid" replaces openId.
		if(map != null) {
		    params.putAll(map);
        }
		return SignUtil.getJsonString(params);
	}

}
