/*
 * Holds the login and payment endpoint prefixes, each ending in "?" so a query string can be
 * appended, plus the log tag and the failure sentinel HttpTask sends.
 */
package com.dratedex.sdk.util;

/**
 * SDK资源相关类
 */
public class SDKConstant {

	// 登录接口
	public final static String LOGIN_URL = "https://api.paygate.example/1.0/pay/user/userinfo?";

	// 支付接口
	public final static String PAY_URL = "https://api.paygate.example/1.0/pay/order/unifiedorder?";

	// LOG调试标记
	public final static String LOG_TAG = "YUWAN_MIDDLEWARE";
	public final static String HTTP_SERVER_BUSY = "SERVER_BUSY_OR_BAD";
}
