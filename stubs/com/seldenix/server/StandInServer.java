/*
 * Stand-in for the SDK's account and pay server (a sign-in and billing service, not rebuilt here).
 * An HTTP server on the loopback address, on a port chosen when it starts, that answers the form
 * POSTs of NetHelper in the shapes its callers read. Accounts, codes and orders live in memory.
 * Verification codes and reset passwords are written to its log, which stands in for the text
 * message. Platform coins start at 0 and only a test's own call to credit() adds any.
 */
package com.seldenix.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.utils.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StandInServer {

	static class Account {
		int uin;
		String username;
		String password;
		String phone;
		BigDecimal coins = BigDecimal.ZERO;
		final JSONArray credits = new JSONArray();
		// the code last sent, and the number and purpose it was sent for
		String code;
		String codePhone;
		String codePurpose;
	}

	private final HttpServer server;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final Map<Integer, Account> byUin = new HashMap<Integer, Account>();
	private final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();
	private final List<String> log = new ArrayList<String>();
	private int nextUin = 10001;

	private StandInServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
	}

	public static StandInServer start() throws IOException {
		StandInServer s = new StandInServer();
		s.server.start();
		s.log("started at " + s.baseUrl());
		return s;
	}

	public void stop() {
		server.stop(0);
	}

	/** The address the SDK is pointed at: GlobalVariables.DevhttpUrl. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public synchronized List<String> log() {
		return new ArrayList<String>(log);
	}

	/** The code last sent to a phone, read from the log as a player reads the text message. */
	public synchronized String lastCodeFor(String phone) {
		return lastLogged("sms to " + phone + ": code ");
	}

	/** The password that find_pwd last set for an account, read from the log. */
	public synchronized String lastResetPassword(String username) {
		return lastLogged("sms to account " + username + ": new password ");
	}

	/** For tests only: credits platform coins to an account. */
	public synchronized void credit(String username, BigDecimal amount) {
		Account a = accounts.get(username);
		a.coins = a.coins.add(amount);
		JSONObject row = new JSONObject();
		row.put("balance", amount.toPlainString());
		row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		a.credits.add(row);
		log("credit " + username + " " + amount.toPlainString());
	}

	private String lastLogged(String prefix) {
		for (int i = log.size() - 1; i >= 0; i--) {
			if (log.get(i).startsWith(prefix)) {
				return log.get(i).substring(prefix.length());
			}
		}
		return null;
	}

	private synchronized void log(String line) {
		log.add(line);
		System.out.println("[server stand-in] " + line);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		String type = "application/json; charset=utf-8";
		String body;
		if ("GET".equals(ex.getRequestMethod())) {
			type = "text/html; charset=utf-8";
			body = page(path, ex.getRequestURI().getQuery());
		} else {
			Map<String, String> form = parseForm(ex.getRequestBody());
			synchronized (this) {
				log("POST " + path + " " + form);
				body = answer(path, form).toJSONString();
			}
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** A repeated key counts by its last value; a bare key has the value null. */
	private static Map<String, String> parseForm(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			form.put(key, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return form;
	}

	private String page(String path, String query) {
		if (path.equals("pay")) {
			JSONObject order = orders.get(query == null ? "" : query.replace("order_id=", ""));
			if (order == null) {
				return "<html><body><p>订单不存在</p></body></html>";
			}
			return "<html><body><p>订单 " + order.getString("order_id") + "</p><p>金额 " + order.getString("amount")
					+ " 元</p><button onclick=\"window.js.JsCallAndroid('0')\">支付</button>"
					+ "<button onclick=\"window.js.JsCallAndroid('1')\">取消</button></body></html>";
		}
		if (path.equals("gift") || path.equals("news")) {
			return "<html><body><p>" + (path.equals("gift") ? "福利中心" : "动态") + "</p></body></html>";
		}
		return "<html><body><p>404</p></body></html>";
	}

	private JSONObject answer(String endpoint, Map<String, String> f) {
		JSONObject data = new JSONObject();
		switch (endpoint) {
		case "app_init":
			data.put("a", baseUrl() + "gift");
			data.put("b", baseUrl() + "news");
			return ok(data);
		case "formal_register": {
			String username = f.get("username");
			if (username == null || username.isEmpty() || f.get("password") == null) {
				return fail(1013, "不合法的注册信息");
			}
			if (accounts.containsKey(username)) {
				return fail(1002, "重复的用户名");
			}
			Account a = new Account();
			a.uin = nextUin++;
			a.username = username;
			a.password = f.get("password");
			accounts.put(username, a);
			byUin.put(a.uin, a);
			data.put("username", username);
			data.put("uin", a.uin);
			return ok(data);
		}
		case "formal_login": {
			Account a = accounts.get(f.get("username"));
			if (a == null) {
				return fail(1005, "用户不存在");
			}
			if (!a.password.equals(f.get("password"))) {
				return fail(1004, "密码不正确");
			}
			data.put("uin", a.uin);
			data.put("token", UUID.randomUUID().toString().replace("-", ""));
			return ok(data);
		}
		case "modify_pwd": {
			Account a = accounts.get(f.get("username"));
			if (a == null) {
				return fail(1005, "用户不存在");
			}
			if (!a.password.equals(f.get("password_old"))) {
				return fail(1004, "密码不正确");
			}
			a.password = f.get("password_new");
			data.put("uin", a.uin);
			return ok(data);
		}
		case "find_pwd": {
			Account a = accounts.get(f.get("username"));
			if (a == null) {
				return fail(1005, "用户不存在");
			}
			if (a.phone == null || !a.phone.equals(f.get("bind_phone"))) {
				return fail(1009, "该手机号码没有绑定这个帐号");
			}
			String password = digits(8);
			a.password = MD5.getMD5Str(password);
			log("sms to account " + a.username + ": new password " + password);
			return ok(data);
		}
		default:
			return accountAnswer(endpoint, f, data);
		}
	}

	/** The endpoints that work on the account of the form's uin. */
	private JSONObject accountAnswer(String endpoint, Map<String, String> f, JSONObject data) {
		Account a = byUin.get(parseInt(f.get("uin")));
		if (a == null) {
			return fail(1005, "用户不存在");
		}
		String phone = f.get("phone_num");
		switch (endpoint) {
		case "query_has_bind":
			data.put("mobile", a.phone == null ? "" : a.phone);
			return ok(data);
		case "get_bind_code":
			if (a.phone != null) {
				return fail(1006, "该帐号存在一个绑定");
			}
			return sendCode(a, phone, "bind");
		case "get_cancel_bind_code":
			if (a.phone == null || !a.phone.equals(phone)) {
				return fail(1009, "该手机号码没有绑定这个帐号");
			}
			return sendCode(a, phone, "cancel");
		case "bind_phone":
		case "cancel_bind_phone": {
			String purpose = endpoint.equals("bind_phone") ? "bind" : "cancel";
			if (a.code == null || !a.code.equals(f.get("verify_code")) || !purpose.equals(a.codePurpose)
					|| !a.codePhone.equals(phone)) {
				return fail(1015, "验证码错误");
			}
			a.code = null;
			a.phone = purpose.equals("bind") ? phone : null;
			log(a.username + (a.phone == null ? " unbound " : " bound ") + phone);
			return ok(data);
		}
		case "query_balance": {
			JSONObject answer = ok(a.credits);
			answer.put("total_balance", a.coins);
			return answer;
		}
		case "card70_wap_pay":
		case "pay_alipay_wallet":
			return pay(a, endpoint, f, data);
		default:
			return fail(1015, "无效的请求");
		}
	}

	private JSONObject pay(Account a, String endpoint, Map<String, String> f, JSONObject data) {
		BigDecimal amount;
		try {
			amount = new BigDecimal(f.get("amount"));
		} catch (RuntimeException e) {
			return fail(1032, "不合法的支付参数");
		}
		String platform = endpoint.equals("pay_alipay_wallet") ? "aliwallet" : f.get("platform");
		if (amount.signum() <= 0 || !("platform".equals(platform) || "zhifubao".equals(platform)
				|| "weixin".equals(platform) || "union".equals(platform) || "aliwallet".equals(platform))) {
			return fail(1032, "不合法的支付参数");
		}
		if (platform.equals("platform") && a.coins.compareTo(amount) < 0) {
			return fail(1022, "平台币余额不足");
		}
		JSONObject order = new JSONObject();
		order.put("order_id", UUID.randomUUID().toString().replace("-", ""));
		order.put("uin", a.uin);
		order.put("amount", amount.toPlainString());
		order.put("platform", platform);
		order.put("extra_param", f.get("extra_param"));
		orders.put(order.getString("order_id"), order);
		data.put("order_id", order.getString("order_id"));
		if (platform.equals("platform")) {
			a.coins = a.coins.subtract(amount);
			order.put("paid", true);
		} else if (platform.equals("aliwallet")) {
			data.put("sign", "out_trade_no=\"" + order.getString("order_id") + "\"&subject=\"" + f.get("subject")
					+ "\"&total_fee=\"" + amount.toPlainString() + "\"");
		} else {
			data.put("sign", baseUrl() + "pay?order_id=" + order.getString("order_id"));
		}
		log("order " + order);
		return ok(data);
	}

	private JSONObject sendCode(Account a, String phone, String purpose) {
		if (phone == null || phone.isEmpty()) {
			return fail(1018, "参数不存在");
		}
		a.code = digits(6);
		a.codePhone = phone;
		a.codePurpose = purpose;
		log("sms to " + phone + ": code " + a.code);
		return ok(new JSONObject());
	}

	private String digits(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}

	private static int parseInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private static JSONObject ok(Object data) {
		JSONObject answer = new JSONObject();
		answer.put("state", 0);
		answer.put("msg", "ok");
		answer.put("data", data);
		return answer;
	}

	private static JSONObject fail(int state, String msg) {
		JSONObject answer = new JSONObject();
		answer.put("state", state);
		answer.put("msg", msg);
		return answer;
	}
}
