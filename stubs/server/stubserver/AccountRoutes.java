/*
 * Backend stand-in: the user accounts (login and what a logged-in client uploads).
 */
package stubserver;

import org.json.JSONObject;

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
