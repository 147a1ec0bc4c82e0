/*
 * Builds query strings for login and payment requests, sends them as GET requests on a background
 * thread, and parses JSON replies into maps. httpForNet starts a thread that runs connectNet.
 * connectNet opens the connection through getConnection and reads the body with readStringFromNet.
 * It hands the listener the text, or the busy sentinel on a non-200 code or any exception, through
 * runOnMainThread on the UI thread. For payment, addDataToMap validates an Order and fills a map
 * that montagingPayChar later turns into a query string, with getSignString supplying the value
 * stored under src_sign. The class has no fields, so instances share no state.
 */
package com.dratedex.sdk.util;

import android.app.Activity;
import android.util.Log;

import com.dratedex.middleware.Order;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求类目前只有登录支付及用户自行调用的中间SDK网络请求
 */
public class HttpTask {

	/**
	 * 请求Path对应的网页，并在主线程回调返回内容
	 * 
	 * @param path
	 *            网络请求的路径
	 */
	private void connectNet(final Activity context, String path,
			final IInfoListener listener) {
		// Declared outside the try so the finally block can disconnect it whether the request
		// succeeds, fails or throws.
		HttpURLConnection conn = null;
		try {
			conn = getConnection(path);
			conn.connect();
			// getResponseCode blocks until the status line arrives; only 200 counts as success, so
			// any other code, including other 2xx codes, is reported with the busy sentinel.
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				final String retVal = readStringFromNet(is);
				// The listener is called on the UI thread, not on this worker thread.
				runOnMainThread(context, retVal, listener);
			} else {
				// 请求失败，返回服务器繁忙标记给客户
				final String retVal = SDKConstant.HTTP_SERVER_BUSY;
				runOnMainThread(context, retVal, listener);
			}
		} catch (Exception e) {
			// Any exception, such as a bad URL, a timeout or a read failure, ends in the same
			// sentinel, so the listener cannot tell an error from a non-200 reply.
			e.printStackTrace();
			Log.e(SDKConstant.LOG_TAG, "http for net Exception:IOException");
			runOnMainThread(context, SDKConstant.HTTP_SERVER_BUSY, listener);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 发起网络请求
	 * 
	 * @param path
	 *            请求路径
	 * @return 网络连接
	 * @throws MalformedURLException
	 * @throws IOException
	 * @throws ProtocolException
	 */
	private HttpURLConnection getConnection(String path)
			throws MalformedURLException, IOException, ProtocolException {
		// new URL throws MalformedURLException for a path without a known protocol, and
		// connectNet's catch turns that into the busy sentinel.
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		// Connect and read each time out after 10,000 ms, and a timeout surfaces as an exception
		// in connectNet.
		conn.setConnectTimeout(10 * 1000);
		conn.setReadTimeout(10 * 1000);
		conn.setDoInput(true);
		return conn;
	}

	/**
	 * 支付参数检测
	 * 
	 * @param order
	 * @return
	 */
	private boolean orderParamsCheck(Order order) {

		// Each required field must be non-null and non-empty, and productId is also limited to 16
		// characters, so a 17-character id fails here; the first failing check returns false at
		// once.
		if (order.getProductId() == null || "".equals(order.getProductId())
				|| order.getProductId().length() > 16) {
			return false;
		} else if (order.getProductName() == null
				|| "".equals(order.getProductName())) {

			return false;
		} else if (order.getProductName() == null
				|| "".equals(order.getProductName())) {

			return false;
		} else if (order.getMoney() == null || "".equals(order.getMoney())) {

			return false;
		} else if (order.getUid() == null || "".equals(order.getUid())) {

			return false;
		} else if (order.getGameName() == null
				|| "".equals(order.getGameName())) {

			return false;
		} else if (order.getRoleId() == null || "".equals(order.getRoleId())) {

			return false;
		} else if (order.getOrderID() == null || "".equals(order.getOrderID())) {

			return false;
		} else if (order.getSign() == null || "".equals(order.getSign())) {

			return false;
		}

		// Reached only when every check passes; productDesc, extension and notify_url are not
		// required because addDataToMap supplies defaults for them.
		return true;
	}

	/**
	 * 从输入流读取字符串
	 * 
	 * @param is
	 *            输入流
	 * @return 字符串
	 * @throws IOException
	 */
	private String readStringFromNet(InputStream is) throws IOException {
		// Reads 1024-byte chunks until read returns -1 at end of stream, so the whole body is held
		// in memory.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int len = 0;
		byte buffer[] = new byte[1024];
		while ((len = is.read(buffer)) != -1) {
			baos.write(buffer, 0, len);
		}
		baos.flush();
		baos.close();
		is.close();
		// toString decodes the bytes with the platform default charset, not with a charset taken
		// from the response headers.
		return baos.toString();
	}

	/**
	 * 返回请求的数据 <br>
	 * 由于回调是在子线程里，回调数据无法用Toast显示，故采用runOnUiThread在主线程显示Toast
	 * 
	 * @param context
	 *            上下文
	 * @param retVal
	 *            返回数据
	 * @param listener
	 *            回调任务
	 */
	private void runOnMainThread(Activity context, final String retVal,
			final IInfoListener listener) {
		// Posts the callback to the Activity's UI thread; if already on that thread, runOnUiThread
		// runs it at once.
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// With a null listener the request still runs, but its result is discarded.
				if (listener != null) {
					listener.onGetData(retVal);
				}
			}
		});
	}

	/**
	 * 将订单项装载到HashMap
	 * 
	 * @param order
	 *            订单数据模型
	 * @param payMap
	 *            装填订单数据的容器
	 * @return 订单参数完整返回true，否则返回false
	 */
	public boolean addDataToMap(Order order, Map<String, String> payMap) {

		// When validation fails nothing is written, so the caller's map is left as it was.
		boolean isComplete = orderParamsCheck(order);

		if (isComplete) {

			payMap.put("uid", order.getUid()); // 下单操作需设置uid
			payMap.put("cp_order_id", order.getOrderID());

			payMap.put("total_fee", order.getMoney());
			// product_count is always an empty string, which montagingPayChar still appends to the
			// query.
			payMap.put("product_count", "");
			payMap.put("product_id", order.getProductId());
			payMap.put("trade_name", order.getProductName());
			// 判断产品描述是非为空
			if (order.getProductDesc() == null) {
				// A null description becomes an empty string so that montagingPayChar can
				// URL-encode it without a null.
				payMap.put("trade_detail", "");
			} else {
				payMap.put("trade_detail", order.getProductDesc());
			}
			// 判断扩展信息是否为空
			if (order.getExtension() == null) {
				payMap.put("attach", "");
			} else {
				payMap.put("attach", order.getExtension());
			}

			// 判断回调地址是否为空
			if (order.getNotify_url() == null || "".equals(order.getNotify_url())) {
				// Null or empty values are replaced with a fixed default, so the value later
				// passed to URLEncoder is never null.
				payMap.put("notify_url", "yuwan");
			} else {
				payMap.put("notify_url", order.getNotify_url());
			}

			// src_sign holds the plain source string from getSignString, while sign carries the
			// caller's precomputed signature unchanged; no signature is computed here.
			payMap.put("src_sign", getSignString(order));
			payMap.put("sign", order.getSign());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 解析登录返回Json串中的参数
	 * 
	 * @param content
	 *            待解析的Json串
	 * @return 键值对容器
	 */
	public Map<String, String> analyzingLoginData(String content) {
		JSONObject jObject;
		Map<String, String> map = new HashMap<String, String>();
		try {
			// Throws JSONException for text that is not a JSON object, and the catch then returns
			// null instead of an empty map.
			jObject = new JSONObject(content);
			// optString yields an empty string for a missing key, so a reply without token or puid
			// still produces a map with empty values.
			String status = jObject.optString("code");
			String sid = jObject.optString("token");
			String puid = jObject.optString("puid");
			map.put("code", status);
			map.put("token", sid);
			map.put("puid", puid);
			System.out.println("login code:" + status);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(SDKConstant.LOG_TAG, "登录数据为空，实例化JSON对象出错");
			// Callers must check for null, as handleLoginResult does.
			map = null;
		}
		return map;
	}

	/**
	 * 解析支付Json串中的参数
	 * 
	 * @param content
	 * @return
	 */
	public Map<String, String> analyzingPayData(String content) {

		JSONObject jObject;
		Map<String, String> map = new HashMap<String, String>();
		try {
			jObject = new JSONObject(content);
			// Same pattern as login parsing: missing keys become empty strings, and unparseable
			// text makes the method return null.
			String orderID = jObject.optString("order_id");
			String attach = jObject.optString("attach");
			String notifyUrl = jObject.optString("notify_url");
			map.put("order_id", orderID);
			map.put("attach", attach);
			map.put("notify_url", notifyUrl);
			Log.d("pay info", map.toString());

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(SDKConstant.LOG_TAG, "订单数据为空，实例化JSON对象出错");
			map = null;
		}
		return map;
	}

	/**
	 * 组装签名原串，用于比较服务器签名
	 * 
	 * @param order
	 * @return
	 */
	public String getSignString(Order order) {
		// Keys come in a fixed order and only GameName and productName are URL-encoded; for
		// GameName "A B", money 6, orderID o1, productId p1, productName Gem and uid u1 the result
		// is GameName=A+B&money=6&orderID=o1&productId=p1&productName=Gem&uid=u1.
		String payinfo = "";
		try {
			payinfo = payinfo + "GameName="
					+ URLEncoder.encode(order.getGameName(), "utf-8");

			payinfo = payinfo + "&money=" + order.getMoney();
			payinfo = payinfo + "&orderID=" + order.getOrderID();
			payinfo = payinfo + "&productId=" + order.getProductId();
			payinfo = payinfo + "&productName="
					+ URLEncoder.encode(order.getProductName(), "utf-8");
			payinfo = payinfo + "&uid=" + order.getUid();

			Log.d("payinfo", payinfo);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Log.e(SDKConstant.LOG_TAG, "支付签名原串拼写错误，请检查支付参数");
			// Any encoding failure yields an empty string rather than a partial one.
			payinfo = "";
		}
		return payinfo;
	}

	/**
	 * 在子线程中根据url路径向服务器发送请求
	 *
	 * @param path
	 *            请求路径
	 */
	public void httpForNet(final Activity context, final String path,
			final IInfoListener listener) {
		// Each call starts a new thread and returns before the request finishes, so the result
		// reaches the listener only later on the UI thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				connectNet(context, path, listener);

			}
		}).start();
	}

	/**
	 * 拼接登录参数
	 * 
	 * @param info
	 *            拼接成登录串的参数容器
	 * @return
	 */
	public String montagingLoginChar(Map<String, String> info) {
		// channel_id, sdk_channel and appid are appended raw, while puid, sdk_appid,
		// sdk_channel_id and pToken are URL-encoded; those four keys must be present, since
		// URLEncoder.encode throws NullPointerException on null and that exception is not caught
		// here.
		String loginData = "";
		try {
			loginData = loginData + "channel_id=" + info.get("channel_id");
			loginData = loginData + "&sdk_channel=" + info.get("sdk_channel");
			loginData = loginData + "&appid=" + info.get("appid");
			loginData = loginData + "&puid="
					+ URLEncoder.encode(info.get("puid"), "utf-8");
			loginData = loginData + "&sdk_appid="
					+ URLEncoder.encode(info.get("sdk_appid"), "utf-8");
			loginData = loginData + "&sdk_channel_id="
					+ URLEncoder.encode(info.get("sdk_channel_id"), "utf-8");
			// The query parameter is named token, but its value is read from the map's pToken key.
			loginData = loginData + "&token="+
					URLEncoder.encode(info.get("pToken"),"utf-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Log.e(SDKConstant.LOG_TAG, "登录请求的参数拼接错误，请检查参数参数");
			loginData = "";
		}
		return loginData;
	}

	/**
	 * 拼接支付参数
	 * 
	 * @param info
	 *            拼接成支付串的参数容器
	 * @return
	 */
	public String montagingPayChar(Map<String, String> info) {

		// Encoded entries such as trade_name, trade_detail, attach, src_sign, notify_url,
		// role_name and server_name must be non-null in info; addDataToMap does not put role_name,
		// server_name or the channel keys, so those must already be in the map.
		String payData = "";
		try {
			payData = payData + "channel_id=" + info.get("channel_id");
			payData = payData + "&sdk_channel=" + info.get("sdk_channel");
			payData = payData + "&appid=" + info.get("appid");
			payData = payData + "&uid=" + info.get("uid");
			payData = payData + "&puid=" + info.get("puid");
			payData = payData + "&cp_order_id=" + info.get("cp_order_id");
			payData = payData + "&total_fee=" + info.get("total_fee");
			payData = payData + "&product_count=" + info.get("product_count");
			payData = payData + "&product_id=" + info.get("product_id");
			payData = payData
					+ "&trade_name="
					+ URLEncoder.encode(info.get("trade_name"), "utf-8");
			payData = payData + "&trade_detai="
					+ URLEncoder.encode(info.get("trade_detail"), "utf-8");
			payData = payData + "&attach="
					+ URLEncoder.encode(info.get("attach"), "utf-8");
			payData = payData + "&sign=" + info.get("sign");
			payData = payData + "&src_sign="
					+ URLEncoder.encode(info.get("src_sign"), "utf-8");
			payData = payData + "&notify_url="
					+ URLEncoder.encode(info.get("notify_url"), "utf-8");
			payData = payData + "&role_name="
					+ URLEncoder.encode(info.get("role_name"), "utf-8");
			payData = payData + "&server_name="
					+ URLEncoder.encode(info.get("server_name"), "utf-8");
			payData = payData + "&server_id=" + info.get("server_id");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Log.e(SDKConstant.LOG_TAG, "支付下单请求的参数拼接错误，请检查支付参数");
			// On failure the whole string is discarded, not just the field that failed.
			payData = "";
		}
		return payData;
	}
}
