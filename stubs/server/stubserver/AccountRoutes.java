/*
 * Backend stand-in: the user accounts (login, register, password reset by SMS code, and what a
 * logged-in client uploads).
 */
package stubserver;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

class AccountRoutes {

	static void register(StubServer server) {
		server.route("client/client_login", (r, s) -> {
			JSONObject user = findByLogin(s, r.get("username", ""));
			if (user == null || !user.optString("password").equals(r.get("password"))) {
				return new JSONObject().put("data", "error").put("msg", "用户名或密码错误");
			}
			return new JSONObject().put("data", "success").put("user", userJson(s, user));
		});
		server.route("user/updateUserLocation", (r, s) -> {
			JSONObject user = authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			user.put("location_x", r.get("location_x")).put("location_y", r.get("location_y"));
			return Store.ok();
		});
		server.route("user/updateUserPushInfo", (r, s) -> {
			JSONObject user = authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			user.put("push_id", r.get("push_id", "")).put("channelId", r.get("channelId", ""));
			return Store.ok();
		});
		// Registration: a code is "sent" per phone (kept in sms_codes) and checked at register.
		server.route("user/UserPhoneRegCode", (r, s) -> {
			String phone = r.get("phone", "");
			if (!phone.matches("1\\d{10}")) {
				return new JSONObject().put("data", "error").put("msg", "手机号码不正确");
			}
			if (s.find("users", "user_phone", phone) != null) {
				return new JSONObject().put("data", "error").put("msg", "该手机号已注册");
			}
			sendCode(s, phone, "register");
			return new JSONObject().put("data", "success");
		});
		server.route("user/register", (r, s) -> {
			boolean byPhone = r.getInt("reg_way", 0) == 0;
			String login = byPhone ? r.get("phone", "") : r.get("email", "");
			String error = null;
			if (login.isEmpty() || r.get("password", "").isEmpty()) {
				error = "账号和密码不能为空";
			} else if (findByLogin(s, login) != null) {
				error = byPhone ? "该手机号已注册" : "该邮箱已注册";
			} else if (byPhone && !r.get("reg_code", "").equals(code(s, login, "register"))) {
				error = "验证码错误";
			}
			if (error != null) {
				return new JSONObject().put("data", "error").put("msg", error);
			}
			s.remove("sms_codes", "key", "register:" + login);
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			s.insert("users", "user_id", new JSONObject().put("nickname", login)
					.put("user_phone", byPhone ? login : "").put("user_email", byPhone ? "" : login)
					.put("password", md5(r.get("password"))).put("mikey", "").put("sex", 0).put("birth_date", "")
					.put("signature", "").put("phone", byPhone ? login : "").put("email", byPhone ? "" : login)
					.put("createtime", today).put("lasttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
					.put("lastip", "").put("pic", "")
					.put("reg_way", byPhone ? 0 : 1).put("integral", "0").put("import_user", r.get("import_user", ""))
					.put("push_id", "").put("channelId", "").put("location_x", "").put("location_y", ""));
			return new JSONObject().put("data", "success");
		});
		// Finding a password: the code goes back to the app, which checks it before setting the password.
		server.route("user/update_Pwd_SMS_reg", (r, s) -> {
			String phone = r.get("phone", "");
			if (s.find("users", "user_phone", phone) == null) {
				return new JSONObject().put("status", "error").put("data", "该手机号未注册");
			}
			return Store.ok("code", sendCode(s, phone, "password"));
		});
		server.route("user/UserSetPassword", (r, s) -> {
			JSONObject user = s.find("users", "user_phone", r.get("phone", ""));
			if (user == null || r.get("password", "").isEmpty()) {
				return new JSONObject().put("status", "error").put("data", user == null ? "该手机号未注册" : "密码不能为空");
			}
			user.put("password", md5(r.get("password")));
			s.remove("sms_codes", "key", "password:" + user.getString("user_phone"));
			return Store.ok();
		});
	}

	/** Issues a new six-digit code for the phone and purpose, keeping it in the store (the "SMS"). */
	static String sendCode(Store s, String phone, String purpose) throws Exception {
		String code = String.format("%06d", new Random().nextInt(1000000));
		s.remove("sms_codes", "key", purpose + ":" + phone);
		s.insert("sms_codes", "id", new JSONObject().put("key", purpose + ":" + phone).put("phone", phone).put("code", code));
		return code;
	}

	/** The code last issued for the phone and purpose, or null. */
	static String code(Store s, String phone, String purpose) {
		JSONObject row = s.find("sms_codes", "key", purpose + ":" + phone);
		return row == null ? null : row.optString("code");
	}

	/** The password as the app sends it at login (TextUtil.encrypt: MD5, lowercase hex). */
	static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/** The user whose phone or email is this login name, or null. */
	static JSONObject findByLogin(Store s, String login) {
		if (login.isEmpty()) {
			return null;
		}
		JSONObject user = s.find("users", "user_phone", login);
		return user != null ? user : s.find("users", "user_email", login);
	}

	/** The user named by user_id whose password matches, or null. */
	static JSONObject authorized(StubServer.Request r, Store s) {
		JSONObject user = s.find("users", "user_id", r.get("user_id", ""));
		return user != null && user.optString("password").equals(r.get("password")) ? user : null;
	}

	/** A user as the client reads it: without the password, with its shop. */
	static JSONObject userJson(Store s, JSONObject user) throws Exception {
		JSONObject shop = s.find("shops", "user_id", user.getInt("user_id"));
		return Store.without(user, "password").put("myshop", new JSONObject().put("id", shop == null ? 0 : shop.getInt("id")));
	}
}
