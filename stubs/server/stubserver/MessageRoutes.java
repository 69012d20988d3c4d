/*
 * Backend stand-in: the endpoints of the Message area (the app's newest version, feedback).
 */
package stubserver;

import org.json.JSONObject;

class MessageRoutes {

	static void register(StubServer server) {
		// The newest version of the app (shop_id 0) or of a shop's app.
		server.route("head/getNewVersion", (r, s) -> {
			JSONObject newest = null;
			for (JSONObject v : s.where("versions", "shop_id", r.getInt("shop_id", 0))) {
				if (newest == null || Integer.parseInt(v.getString("version_code")) > Integer.parseInt(newest.getString("version_code"))) {
					newest = v;
				}
			}
			if (newest == null) {
				return new JSONObject().put("data", "error");
			}
			return new JSONObject().put("data", "success").put("version", Store.without(newest, "shop_id"));
		});
		// Stores a feedback text, for the user when user_id and password are sent.
		server.route("userapp/user_feedback", (r, s) -> {
			String text = r.get("feedback_text", "");
			JSONObject user = r.get("user_id") == null ? null : AccountRoutes.authorized(r, s);
			if (text.isEmpty() || (r.get("user_id") != null && user == null)) {
				return new JSONObject().put("data", "error");
			}
			s.insert("feedbacks", "feedback_id", new JSONObject().put("user_id", user == null ? 0 : user.getInt("user_id"))
					.put("feedback_text", text).put("feedback_contact", r.get("feedback_contact", "")));
			return new JSONObject().put("data", "success");
		});
	}
}
