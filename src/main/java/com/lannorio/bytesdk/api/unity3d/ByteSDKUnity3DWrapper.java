/*
 * Bridges Unity game calls to the shared ByteApi singleton. One lazily built instance loads an
 * IUnity3DAdapter by class name, wraps it in a ByteSDKUnity3DCallback, and reuses both for every
 * call. Login, logout, account switch, user center, exit and pay read the adapter's current
 * Activity and post the ByteApi call to that Activity's UI thread, so they return before the work
 * runs and skip it when no Activity exists. Role events, channel id, bindAccount and
 * callByteMethod run on the caller's thread. setCallback registers the shared callback with
 * ByteApi for user events, while exit, pay and bindAccount pass it on each call.
 */
package com.lannorio.bytesdk.api.unity3d;

import android.app.Activity;

import com.lannorio.bytesdk.api.ByteApi;
import com.lannorio.bytesdk.api.entity.PayInfo;
import com.lannorio.bytesdk.api.entity.RoleInfo;
import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteLog;

public class ByteSDKUnity3DWrapper {

	/**
	 * 单例
	 */
	private static volatile ByteSDKUnity3DWrapper sInstance;

	/**
	 * 获取单例
	 *
	 * @return
	 */
	public static ByteSDKUnity3DWrapper getInstance() {
		// Double-checked lazy init; sInstance is volatile, so no thread sees a partly built wrapper.
		if (sInstance == null) {
			synchronized (ByteSDKUnity3DWrapper.class) {
				// The second check, inside the lock, stops two threads that both saw null from
				// each building an instance.
				if (sInstance == null) {
					sInstance = new ByteSDKUnity3DWrapper();
				}
			}
		}
		return sInstance;
	}

	/**
	 * 私有构造器
	 */
	private ByteSDKUnity3DWrapper() {
		try {
			// The class named by LOAD_UNITY3D_ADAPTER is created through its public no-argument
			// constructor and must implement IUnity3DAdapter, or the cast throws
			// ClassCastException, which none of the catches below handle.
			unity3DAdapter = (IUnity3DAdapter) Class.forName(ByteConstant.LOAD_UNITY3D_ADAPTER).newInstance();
			// The callback gets the same adapter instance, so Activity lookups and results sent
			// back to Unity share one object.
			byteSDKUnity3DCallback = new ByteSDKUnity3DCallback(unity3DAdapter);
		} catch (InstantiationException e) {
			// On any of these failures the trace is printed and both fields stay null, because the
			// callback is built only after the adapter loads.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 回调对象
	 */
	private ByteSDKUnity3DCallback byteSDKUnity3DCallback;
	/**
	 * Unity3D适配器
	 */
	private IUnity3DAdapter unity3DAdapter;

	/**
	 * 设置回调对象
	 */
	public void setCallback() {
		 // Passes the callback built in the constructor, which is null if the adapter failed to
		 // load.
		 ByteApi.getInstance().setUserCallBack(byteSDKUnity3DCallback);
	}

	/**
	 * 登录,在主线程中调用
	 *
	 * @param customParams
	 */
	public void login(final String customParams) {
		// 输出日志
		ByteLog.d("start to call login in ByteSDKUnity3DWrapper");
		// 获取上下文
		Activity activity = unity3DAdapter.getCurrentActivity();
		// 做一下判断, 防止抛出空指针异常
		if (activity != null) {
			// 切换到主线程处理器
			activity.runOnUiThread(new Runnable() {
				// 重写主线程执行方法
				@Override
				public void run() {
					// 调用登录接口
					ByteApi.getInstance().login(unity3DAdapter.getCurrentActivity(), customParams);
				}
			});
		}
		// 输出日志
		ByteLog.d("end to call login in ByteSDKUnity3DWrapper");
	}

	/**
	 * 登出
	 *
	 */
	public void logout(final String customParams) {
		// 输出日志
		ByteLog.d("start to call login in ByteSDKUnity3DWrapper");
		// 获取Activity
		Activity activity = unity3DAdapter.getCurrentActivity();
		// 做判断
		if (activity != null) {
			// 切换到主线程中
			activity.runOnUiThread(new Runnable() {
				// The Activity is read again from the adapter when the task runs, not taken from
				// the local variable checked above.
				@Override
				public void run() {
					// 调用ByteApi的登出
					ByteApi.getInstance().logout(unity3DAdapter.getCurrentActivity(), customParams);
				}
			});
		}
		// 输出日志
		ByteLog.d("end to call login in ByteSDKUnity3DWrapper");

	}

	/**
	 * 切换账户
	 *
	 */
	public void switchAccount(final String customParams) {
		// 输出日志
		ByteLog.d("start to call switchAccount in ByteSDKUnity3DWrapper");
		// 获取Activity
		Activity activity = unity3DAdapter.getCurrentActivity();
		// With no current Activity the switch is dropped, and only the two log lines appear.
		if (activity != null) {
			// 切换到主线程处理
			activity.runOnUiThread(new Runnable() {
				// 执行方法
				@Override
				public void run() {
					ByteApi.getInstance().switchAccount(unity3DAdapter.getCurrentActivity(), customParams);
				}
			});
		}
		// 输出日志
		ByteLog.d("end to call switchAccount in ByteSDKUnity3DWrapper");

	}


	/**
	 * 打开玩家中心
	 *
	 */
	public void openUserCenter(final String customParams) {
		// 输出日志
		ByteLog.d("start to call openUserCenter in ByteSDKUnity3DWrapper");
		// 获取Activity
		Activity activity = unity3DAdapter.getCurrentActivity();
		if (activity != null) {
			// 切换到主线程
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// customParams is passed through as given, unlike pay and the role events,
					// which decode JSON first.
					ByteApi.getInstance().openUserCenter(unity3DAdapter.getCurrentActivity(), customParams);
				}
			});
		}
		// 输出日志
		ByteLog.d("end to call openUserCenter in ByteSDKUnity3DWrapper");

	}

	/**
	 * 退出
	 *
	 */
	public void exit(final String customParams) {
		// 输出日志
		ByteLog.d("start to call exit in ByteSDKUnity3DWrapper");
		// 获取上下文activity
		Activity activity = unity3DAdapter.getCurrentActivity();
		if (activity != null) {
			// 切换到主线程中执行
			activity.runOnUiThread(new Runnable() {
				// 执行方法
				@Override
				public void run() {
					// Like pay and bindAccount, exit hands ByteApi the shared callback, so its
					// outcome returns through ByteSDKUnity3DCallback rather than a return value.
					ByteApi.getInstance()
							.exit(unity3DAdapter.getCurrentActivity(), byteSDKUnity3DCallback, customParams);
				}
			});
		}
		// 输出日志
		ByteLog.d("end to call exit in ByteSDKUnity3DWrapper");

	}

	/**
	 * 支付
	 *
	 */
	public void pay(final String payInfo) {
		// 输出日志
		ByteLog.d("start to call pay in ByteSDKUnity3DWrapper");
		// 获取上下文
		Activity activity = unity3DAdapter.getCurrentActivity();
		// Parsing runs inside the posted task, after pay has returned, so the PayInfo is built,
		// and any exception raised, on the UI thread rather than the caller's.
		if (activity != null) {
			// 切换到主线程处理
			activity.runOnUiThread(new Runnable() {
				// 执行方法
				public void run() {
					// 将payInfoJson转换为对象
					PayInfo payInfoObj = PayInfo.parseJsonToObject(payInfo);
					//调用接口
					ByteApi.getInstance().pay(unity3DAdapter.getCurrentActivity(), payInfoObj, byteSDKUnity3DCallback);
				}
			});
		}
		// 输出日志
		ByteLog.d("end to call pay in ByteSDKUnity3DWrapper");


	}

	/**
	 * 获取渠道号
	 */
	public String getChannelId() {
		// 输出日志
		ByteLog.d("start to call getChannelId in ByteSDKUnity3DWrapper");
		// 调用接口
		return ByteApi.getInstance().getChannelId();
	}

	/**
	 * 创建角色
	 *
	 */
	public void onCreateRole(String roleInfo) {
		// 输出日志
		ByteLog.d("start to call onCreateRole in ByteSDKUnity3DWrapper");
		// Role events parse and forward on the calling thread with no Activity check, unlike the
		// UI-bound calls above.
		RoleInfo roleInfoObj = RoleInfo.parseJsonToObject(roleInfo);
		ByteApi.getInstance().onCreateRole(roleInfoObj);
		// 输出日志
		ByteLog.d("end to call onCreateRole in ByteSDKUnity3DWrapper");

	}

	/**
	 * Same parse-and-forward path as onCreateRole, used for a level change.
	 */
	public void onRoleLevelup(String roleInfo) {
		// 输出日志
		ByteLog.d("start to call onRoleLevelup in ByteSDKUnity3DWrapper");
		// 解析json字符串为Object
		RoleInfo roleInfoObj = RoleInfo.parseJsonToObject(roleInfo);
		// 传递给ByteApi
		ByteApi.getInstance().onRoleLevelup(roleInfoObj);
		// 输出日志
		ByteLog.d("end to call onRoleLevelup in ByteSDKUnity3DWrapper");

	}

	/**
	 * Same parse-and-forward path again, used when the role enters the game.
	 */
	public void onEnterGame(String roleInfo) {
		// 输出日志
		ByteLog.d("start to call onEnterGame in ByteSDKUnity3DWrapper");
		// 将json解析为Object
		RoleInfo roleInfoObj = RoleInfo.parseJsonToObject(roleInfo);
		// 传递给ByteApi
		ByteApi.getInstance().onEnterGame(roleInfoObj);
		// 输出日志
		ByteLog.d("end to call onEnterGame in ByteSDKUnity3DWrapper");

	}

	/**
	 * Runs on the caller's thread with no post and no null check, so whatever the adapter returns,
	 * null included, goes straight to ByteApi.
	 */
	public void bindAccount(final String customParams) {
		ByteLog.d("start to call bindAccount in ByteSDKUnity3DWrapper");
		ByteApi.getInstance().bindAccount(unity3DAdapter.getCurrentActivity(),customParams,byteSDKUnity3DCallback);
		ByteLog.d("end to call bindAccount in ByteSDKUnity3DWrapper");
	}

	/**
	 * The method name and params go to ByteApi unchanged, and its result, of any type, is returned
	 * as is; nothing here checks the name.
	 */
	public Object callByteMethod(String methodName, Object params){
		ByteLog.d("start to call bindAccount in ByteSDKUnity3DWrapper");
		return ByteApi.getInstance().callByteMethod(methodName,params);
	}
}
