/*
 * Replacement for the login and pay server that SDKConstant.LOGIN_URL and PAY_URL name, which
 * can't be had here. It listens on loopback at a port chosen at start; the app reaches it through
 * the JVM's proxy settings (useAsHttpProxy), with no change to its URLs.
 * - /1.0/pay/user/userinfo: with every login parameter present, code 0 and a new session token.
 * - /1.0/pay/order/unifiedorder: with sign = MD5(src_sign + "&appsecret=" + secret), a new order id.
 */
package com.dratedex.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class LoginPayServer {
	private static final String[] LOGIN_PARAMS = {"channel_id", "sdk_channel", "appid", "puid",
			"sdk_appid", "sdk_channel_id", "token"};

	private final HttpServer server;
	private final String appSecret;
	private final AtomicLong nextOrderId = new AtomicLong(System.currentTimeMillis());

	private LoginPayServer(String appSecret) throws IOException {
		this.appSecret = appSecret;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/1.0/pay/user/userinfo", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, login(query(exchange)));
			}
		});
		server.createContext("/1.0/pay/order/unifiedorder", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, order(query(exchange)));
			}
		});
	}

	/** Starts a server that checks order signs against this app secret. */
	public static LoginPayServer start(String appSecret) throws IOException {
		LoginPayServer loginPayServer = new LoginPayServer(appSecret);
		loginPayServer.server.start();
		return loginPayServer;
	}

	/** Points the JVM's plain HTTP requests at this server. */
	public void useAsHttpProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	private JSONObject login(Map<String, String> params) {
		try {
			for (String name : LOGIN_PARAMS) {
				if (isEmpty(params.get(name))) {
					return new JSONObject().put("code", 1).put("msg", "missing " + name);
				}
			}
			return new JSONObject().put("code", 0).put("token", UUID.randomUUID().toString())
					.put("puid", params.get("puid"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private JSONObject order(Map<String, String> params) {
		try {
			String srcSign = params.get("src_sign");
			if (isEmpty(srcSign) || !md5(srcSign + "&appsecret=" + appSecret).equals(params.get("sign"))) {
				return new JSONObject().put("code", 1).put("msg", "bad sign");
			}
			return new JSONObject().put("order_id", String.valueOf(nextOrderId.incrementAndGet()))
					.put("attach", params.get("attach")).put("notify_url", params.get("notify_url"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
				}
			}
		}
		return params;
	}

	private static void reply(HttpExchange exchange, JSONObject body) throws IOException {
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty() || "null".equals(value);
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
