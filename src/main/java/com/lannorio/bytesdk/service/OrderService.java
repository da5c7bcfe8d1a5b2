/*
 * Creates a payment order on the server and reports the outcome through CreateOrderCallback. The
 * overloads choose the regular or single-url endpoint and forward to the four-argument
 * createOrder, which validates its input, fills a map from ByteInfo and PayInfo, and posts it
 * asynchronously. Server replies and transport errors reach the callback on the main thread
 * through a Handler on the main Looper. Validation failures call onFailed directly on the calling
 * thread.
 */
package com.lannorio.bytesdk.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lannorio.bytesdk.api.ByteApi;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteInfo;
import com.lannorio.bytesdk.api.utils.ByteLog;
import com.lannorio.bytesdk.network.HttpStringCallback;
import com.lannorio.bytesdk.network.NetErrorCode;
import com.lannorio.bytesdk.network.Request;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class OrderService {

	private static String ORDER_URL = "https://bytesdk.snssdk.com/pay/create_order"; //订单服务器地址
	/**
	 * Used only by createOrderBySingleUrl; both endpoints are resolved through
	 * ByteInfo.getServerUrl when the request is built.
	 */
	private static String ORDER_SINGLE_URL = "https://bytesdk.snssdk.com/pay/create_order_pc"; //订单服务器地址
	private static final String TAG = "OrderService";
	
	public static void createOrderBySingleUrl(PayInfo payInfo, CreateOrderCallback callback){
		createOrder(ORDER_SINGLE_URL, payInfo, null, callback);
	}
	
	public static void createOrder(PayInfo payInfo, CreateOrderCallback callback){
		createOrder(ORDER_URL, payInfo, null, callback);
	}

	public static void createOrder(PayInfo payInfo, Map<String, Object> attachMap, CreateOrderCallback callback) {
		createOrder(ORDER_URL, payInfo, attachMap, callback);
	}

	/**
	 * Entries in map are merged after the PayInfo fields and can replace them, but log_deviceid is
	 * put afterwards and always comes from ByteApi.
	 */
	public static void createOrder(String url, final PayInfo payInfo, final Map<String, Object> map, final CreateOrderCallback callback){

		// Without a callback nothing can be reported, so the call logs and returns before any
		// request is made.
		if(callback == null){
			ByteLog.e("callback is null");
			return;
		}
		final String channelAppId = ByteInfo.getValue("channelAppId");
		String appId = ByteInfo.getValue(ByteConstant.BYTE_APPID);
		String channelId = ByteInfo.getChannelId();
		if(appId == null || channelId == null){
			ByteLog.e("byteAppId or channelId is null");
			callback.onFailed(NetErrorCode.FAIL, "byteAppId or channelId is null");
			return;
		}
		if(payInfo == null){
			ByteLog.e("payInfo is null");
			callback.onFailed(NetErrorCode.FAIL, "payInfo is null");
			return;
		}

		Map params = new HashMap<>();
		params.put("appid", appId);
        params.put("channelid", channelId);
		String childChannelid = null;
		try{
			childChannelid = ByteApi.getInstance().getChildChannelId(ByteApi.getByteAppContext());
		}catch(Throwable e){
			e.printStackTrace();
		}
		params.put("child_channelid", TextUtils.isEmpty(childChannelid) ? "" : childChannelid);
		// Empty or null uid, game order number, unit price, product id and server id are sent as
		// "0"; one uid fills both uid and userid.
		if(TextUtils.isEmpty(payInfo.getUid())){
			params.put("uid", "0");
			params.put("userid", "0");
		} else {
			params.put("uid", payInfo.getUid());
			params.put("userid", payInfo.getUid());
		}
		if(TextUtils.isEmpty(payInfo.getGameTradeNo())){
			params.put("cp_orderid", "0");
		} else {
			params.put("cp_orderid", payInfo.getGameTradeNo());
		}
		if(TextUtils.isEmpty(payInfo.getProductUnit())){
			params.put("product_unit_price", "0");
		} else {
			params.put("product_unit_price", payInfo.getProductUnit());
		}
		if(TextUtils.isEmpty(payInfo.getProductId())){
			params.put("productid", "0");
		} else {
			params.put("productid", payInfo.getProductId());
		}

		if(TextUtils.isEmpty(payInfo.getServerId())){
			params.put("serverid", "0");
		} else {
            params.put("serverid", payInfo.getServerId());
        }
		// The optional fields from here on are left out of the map when empty instead of being
		// defaulted.
		if(!TextUtils.isEmpty(payInfo.getZoneId())){
			params.put("zoneid", payInfo.getZoneId());
        }
        if(!TextUtils.isEmpty(payInfo.getGameCallbackUrl())){
            params.put("server_callbackid", payInfo.getGameCallbackUrl());
        }

		if(!TextUtils.isEmpty(payInfo.getRoleId())){
			params.put("roleid", payInfo.getRoleId());
		}
		if(!TextUtils.isEmpty(payInfo.getCustomInfo())){
			params.put("cp_custom_info", payInfo.getCustomInfo());
		}
		params.put("total_price_amount", payInfo.getPayAmount() + "");
		params.put("product_amount", payInfo.getProductQuantity() + "");
		params.put("timestamp", System.currentTimeMillis() + "");

		if(!TextUtils.isEmpty(channelAppId)){
			params.put("channelAppId", channelAppId);
		}

		if(!TextUtils.isEmpty(payInfo.getRoleName())){
			params.put("roleName", payInfo.getRoleName());
		}
		if(!TextUtils.isEmpty(payInfo.getRoleLevel())){
			params.put("roleLevel", payInfo.getRoleLevel());
		}
		if(!TextUtils.isEmpty(payInfo.getRoleVipLevel())){
			params.put("roleVipLevel", payInfo.getRoleVipLevel());
		}
		if(!TextUtils.isEmpty(payInfo.getCurrencyName())){
			params.put("currencyName", payInfo.getCurrencyName());
		}
		if(!TextUtils.isEmpty(payInfo.getProductName())){
			params.put("productName", payInfo.getProductName());
		}
		if(!TextUtils.isEmpty(payInfo.getProductDesc())){
			params.put("productDesc", payInfo.getProductDesc());
		}
		if(!TextUtils.isEmpty(payInfo.getAdditionalParams())){
			params.put("addition", payInfo.getAdditionalParams());
		}
		if(null != map) {
			params.putAll(map);
		}
		params.put("log_deviceid",  ByteApi.getInstance().getLogDeviceId());

		Request request = new Request(ByteInfo.getServerUrl(url));
		request.setParams(params).executeHttpPostAsync(new HttpStringCallback() {
			@Override
			public void onFinished(final int code, final String body) {
				try {
					// Only NetErrorCode.FAIL counts as a transport failure; any other code has its
					// body parsed as JSON, and a body that cannot be parsed lands in the catch
					// below.
					if(code != NetErrorCode.FAIL){
						JSONObject jsonObject = new JSONObject(body);
						// A reply lacking code or msg gives -1 and "failed", which reach onFailed
						// when no order id comes back.
						int resulCode = jsonObject.optInt("code", -1);
						String msg = jsonObject.optString("msg", "failed");
						final JSONObject data = jsonObject.optJSONObject("data");

						// Each value in data is copied with getString, which yields the string
						// form of numbers and nested objects, so {"sdk_orderid":"A1","price":6}
						// becomes {"sdk_orderid":"A1","price":"6"}.
						final JSONObject extraParams = new JSONObject();
						if(data != null) {
							Iterator<String> iterator = data.keys();
							while(iterator.hasNext()) {
								String key = iterator.next();
								extraParams.put(key, data.getString(key));
							}
						}
						// Success needs a data object that contains sdk_orderid; otherwise the
						// server's code and msg go to onFailed even though the request itself went
						// through.
						if(data == null || data.optString("sdk_orderid", null) == null){
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								public void run() {
									callback.onFailed(resulCode, msg );
								}
							});

						}else{
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								public void run() {
									if(null != extraParams) {
										callback.onSuccess(data.optString("sdk_orderid"), extraParams.toString());
									} else {
										callback.onSuccess(data.optString("sdk_orderid"), "");
									}
								}
							});
						}
					}else{
						// A transport failure passes the network code and raw body to onFailed
						// unchanged.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								callback.onFailed(code, body );
							}
						});
					}
				} catch (Exception e) {
					// A parse error or any other exception while handling the reply is reported
					// with code 0 and the exception message.
					e.printStackTrace();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							callback.onFailed(0, e.getMessage() );
						}
					});
				}
			}
		});
	}

	/**
	 * onSuccess gets the server order id and the data object re-serialised with string values;
	 * onFailed gets a server code, a network code, 0 for a handling error, or NetErrorCode.FAIL
	 * for bad input.
	 */
	public interface CreateOrderCallback{
		void onSuccess(String orderNo, String additional);
		void onFailed(int code, String message);
	}
}
