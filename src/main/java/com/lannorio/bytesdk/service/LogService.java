/*
 * Sends one log record to the server. submitLog copies a LogInfo's fields and the app and channel
 * ids from ByteInfo into a string map, adds a millisecond timestamp and posts it asynchronously,
 * returning nothing about the outcome to the caller.
 */
package com.lannorio.bytesdk.service;

import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteInfo;
import com.lannorio.bytesdk.api.utils.ByteLog;
import com.lannorio.bytesdk.entity.LogInfo;
import com.lannorio.bytesdk.network.HttpStringCallback;
import com.lannorio.bytesdk.network.Request;

import java.util.HashMap;
import java.util.Map;

public class LogService {

	/**
	 * Passed through ByteInfo.getServerUrl before each request, so the address actually used
	 * depends on that mapping.
	 */
	private static String LOG_URL = "https://bytesdk.snssdk.com/log/submit_log"; //LOG服务器地址

	/**
	 * logInfo must be non-null because its getters are called without a check; null field values
	 * go into the map as they are.
	 */
	public static void submitLog(LogInfo logInfo){

		Map<String, String> map = new HashMap<String, String>();
		String appid = ByteInfo.getValue(ByteConstant.BYTE_APPID);
		String channelid = ByteInfo.getValue(ByteConstant.CHANNEL_ID);
		map.put("appid",  appid);
		map.put("channelid",  channelid);
		map.put("serverid",  logInfo.getServerid());
		map.put("uid",  logInfo.getUid());
		map.put("zoneid",  logInfo.getZoneId());
		map.put("userid",  logInfo.getUserId());
		map.put("roleid",  logInfo.getRoleid());
		map.put("log_name",  logInfo.getLog_name());
		map.put("params",  logInfo.getParams());
		map.put("timestamp",  System.currentTimeMillis() + "");

		Request request = new Request(ByteInfo.getServerUrl(LOG_URL));
		// The reply is only logged at debug level, and its status code is ignored.
		request.appendParams(map).executeHttpPostAsync(new HttpStringCallback() {
			@Override
			public void onFinished(int code, String body) {
				ByteLog.d("log submit : " + body);
			}
		});
	}
}
