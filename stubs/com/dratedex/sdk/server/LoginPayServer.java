/*
 * Replacement for the login and pay server that SDKConstant.LOGIN_URL and PAY_URL name, which
 * can't be had here. It serves HTTPS on loopback at a port chosen at start, with a certificate for
 * the URLs' host that keytool makes once per run; the app reaches it through the JVM's proxy
 * settings (useAsHttpProxy), whose CONNECT tunnels lead to it, with no change to its URLs.
 * - /1.0/pay/user/userinfo: with every login parameter present, code 0 and a new session token.
 * - /1.0/pay/order/unifiedorder: with sign = MD5(src_sign + "&appsecret=" + secret), a new order id.
 */
package com.dratedex.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.dratedex.sdk.util.SDKConstant;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class LoginPayServer {
	private static final String[] LOGIN_PARAMS = {"channel_id", "sdk_channel", "appid", "puid",
			"sdk_appid", "sdk_channel_id", "token"};

	private static final char[] STORE_PASSWORD = "loginpay".toCharArray();
	private static SSLContext tls;

	private final HttpsServer server;
	private final ServerSocket proxy;
	private final String appSecret;
	private final AtomicLong nextOrderId = new AtomicLong(System.currentTimeMillis());

	private LoginPayServer(String appSecret) throws IOException, GeneralSecurityException {
		this.appSecret = appSecret;
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls()));
		proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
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
	public static LoginPayServer start(String appSecret) throws IOException, GeneralSecurityException {
		final LoginPayServer loginPayServer = new LoginPayServer(appSecret);
		loginPayServer.server.start();
		Thread acceptor = new Thread(new Runnable() {
			@Override
			public void run() {
				loginPayServer.acceptTunnels();
			}
		}, "LoginPayServer proxy");
		acceptor.setDaemon(true);
		acceptor.start();
		return loginPayServer;
	}

	/** Points the JVM's HTTPS requests at this server and trusts its certificate. */
	public void useAsHttpProxy() {
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
	}

	public void stop() throws IOException {
		proxy.close();
		server.stop(0);
	}

	/** One TLS context per run, whose self-signed certificate is both the server's key and the trust. */
	private static synchronized SSLContext tls() throws IOException, GeneralSecurityException {
		if (tls == null) {
			String host = new URL(SDKConstant.LOGIN_URL).getHost();
			File store = File.createTempFile("loginpay", ".p12");
			store.delete();
			store.deleteOnExit();
			Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
					"-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12",
					"-storepass", new String(STORE_PASSWORD), "-alias", "server", "-keyalg", "EC",
					"-validity", "1", "-dname", "CN=" + host, "-ext", "SAN=dns:" + host)
					.redirectErrorStream(true).start();
			try {
				if (keytool.waitFor() != 0) {
					throw new IOException("keytool failed with exit code " + keytool.exitValue());
				}
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			InputStream in = new FileInputStream(store);
			try {
				keyStore.load(in, STORE_PASSWORD);
			} finally {
				in.close();
			}
			KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keys.init(keyStore, STORE_PASSWORD);
			TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trust.init(keyStore);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
			tls = context;
		}
		return tls;
	}

	private void acceptTunnels() {
		while (!proxy.isClosed()) {
			try {
				final Socket client = proxy.accept();
				new Thread(new Runnable() {
					@Override
					public void run() {
						tunnel(client);
					}
				}, "LoginPayServer tunnel").start();
			} catch (IOException e) {
				// the proxy socket was closed by stop
			}
		}
	}

	/** Answers a CONNECT request, then relays its bytes to the HTTPS server and back. */
	private void tunnel(final Socket client) {
		try {
			InputStream in = client.getInputStream();
			// the request head ends with an empty line: CR LF CR LF
			for (int lineEnds = 0; lineEnds < 4; ) {
				int b = in.read();
				if (b == -1) {
					client.close();
					return;
				}
				lineEnds = b == '\r' || b == '\n' ? lineEnds + 1 : 0;
			}
			final Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
			client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
					.getBytes(StandardCharsets.US_ASCII));
			new Thread(new Runnable() {
				@Override
				public void run() {
					relay(target, client);
				}
			}, "LoginPayServer relay").start();
			relay(client, target);
		} catch (IOException e) {
			closeQuietly(client);
		}
	}

	/** Copies one socket's input to the other's output until either ends, then closes both. */
	private static void relay(Socket from, Socket to) {
		byte[] buffer = new byte[8192];
		try {
			InputStream in = from.getInputStream();
			OutputStream out = to.getOutputStream();
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
				out.flush();
			}
		} catch (IOException e) {
			// the other direction closed the sockets
		} finally {
			closeQuietly(from);
			closeQuietly(to);
		}
	}

	private static void closeQuietly(Socket socket) {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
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
