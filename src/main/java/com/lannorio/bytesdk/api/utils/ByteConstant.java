/*
 * Holds fixed strings for the SDK: fully qualified class names for reflective loading, a jar file
 * name, an intent action, orientation flag values, splash resource names, and the keys read from
 * the sdk_config.properties asset. They are plain compile-time constants with no logic.
 */
package com.lannorio.bytesdk.api.utils;

public class ByteConstant {

	/**
	 * UnityAdapter类名
	 */
	public static final String LOAD_UNITY3D_ADAPTER = "com.lannorio.bytesdk.api.Unity3DAdapter";

	/**
	 * ChannelImpl实现类名
	 */
	public static final String PACKAGENAME_CHANNELIMPL = "com.lannorio.bytesdk.ChannelImpl";
	/**
	 * DataReport实现类名
	 */
	public static final String DATA_REPORT = "com.lannorio.bytesdk.service.DataReportService";
	/**
	 * Subcontract jar文件名
	 */
	public static final String BYTESDK_CHANNEL_SUBCONTRACT = "bytesdk-channel-subcontract.jar";

	/**
	 * Class name paired with the subcontract jar file name declared just above.
	 */
	public static final String BYTESDK_CHANNEL_SUBCONTRACT_IMPL = "com.bytesdk.channel.subcontract.ChannelSubcontract";

	/**
	 * AppLog实现类名
	 */
	public static final String APPLOGMANAGER = "com.lannorio.bytesdk.log"
			+ ".AppLogClentImpl";



	public static final String GAME_MAIN_ACTIVITY_ACTION = "bytesdk.game.MAIN";

	/**
	 * Orientation values as stored under BytesdkOrientation; ByteInfo.isLandspcape tests only
	 * against LANDSCAPE, so PORTRAIT is never compared there.
	 */
	public static final String LANDSCAPE = "1";

	public static final String PORTRAIT = "0";


	/**
	 * sdkConfig下BYTE_APPID
	 */
	public static final String BYTE_APPID = "ByteAppId";
	/**
	 * sdkConfig下CHANNEL_ID
	 */
	public static final String CHANNEL_ID = "ByteChannelId";

	/** 渠道SDK版本 */
	public static final String CHANNEL_SDK_VERSION = "sdkVersion";

	public static final String BYTESDK_SPLASH_PORTRAIT = "bytesdk_splash_portrait";

	public static final String BYTESDK_SPLASH_LANDSCAPE = "bytesdk_splash_landscape";

	/**
	 * sdkConfig文件名
	 */
	public static final String SDK_CONFIG_NAME = "sdk_config.properties";

	/**
	 * sdkConfig Key ORIENTATION
	 */
	public static final String BYTESDK_ORIENTATION = "BytesdkOrientation";

	/**
	 * sdkConfig Key of the SDK server host, e.g. "http://127.0.0.1:18765"
	 */
	public static final String SERVER_HOST = "ByteServerHost";

}
