/*
 * Defines integer result codes and English message strings for SDK results, grouped as success,
 * busy, general method, init, login and pay. Codes fall in blocks of a thousand: 1000 for init,
 * 2000s for login, 3000s for pay, 4000 for busy and 5000 for general method failure, while success
 * uses 200. Several messages, such as the init, login and logout success texts, have no code of
 * their own here.
 */
package com.lannorio.bytesdk.api.utils;

/**
 * byte error code
 */
public class ByteErrorCode {

	/** 成功 **/
	public static final int SUCCESS = 200;
	/** 正在执行登录、支付等类似操作，请勿重复重复 **/
	public static final int EXECUTING = 4000;
	/** 调用通用方法失败 **/
	public static final int CALL_GENERAL_METHOD_FAIL = 5000;

	/**
	 * init相关
	 */
	/** 初始化失败 **/
	public static final int INT_FAIL = 1000;


	/**
	 * 登录相关
	 */
	/** 登录失败 **/
	public static final int LOGIN_FAIL = 2000;
	/** 登录取消 **/
	public static final int LOGIN_CANCEL = 2001;

	/**
	 * Messages pair with codes only by name, for example MSG_EXECUTING with EXECUTING (4000);
	 * nothing here enforces the pairing.
	 */
	public static final String MSG_SUCCESS = "Success";
	public static final String MSG_EXECUTING = "Executing, do not repeat operation";
	public static final String MSG_INT_SUCCESS = "Init Success";
	public static final String MSG_INT_FAIL = "Init Fail";

	public static final String MSG_LOGIN_SUCCESS = "Login Success";
	public static final String MSG_LOGIN_FAIL = "Login Fail";

	public static final String MSG_LOGOUT_SUCCESS = "Logout Success";

	/**
	 * PAY_OTHER (3003) extends the pay block of 3000 to 3002 declared below; declaration order
	 * does not affect the values.
	 */
	public static final int PAY_OTHER = 3003;
	/** 支付失败 **/
	public static final int PAY_FAIL = 3000;
	/** 支付取消 **/
	public static final int PAY_CANCEL = 3001;

	/** 支付进行中 **/
	public static final int PAY_PROGRESS = 3002;

	/**
	 * Each pay code from 3000 to 3003 has a message here, plus MSG_PAY_SUCCESS for the shared code
	 * 200.
	 */
	public static final String MSG_PAY_OTHER = "Pay Other";
	public static final String MSG_PAY_SUCCESS = "Pay Success";
	public static final String MSG_PAY_FAIL = "Pay Fail";
	public static final String MSG_PAY_CANCEL = "Pay Cancel";
	public static final String MSG_PAY_PROGRESS = "Pay Progress";

}
