/*
 * Backend stand-in: the endpoints of the Integral area (a user's B币: records, look-ups, transfers).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

class IntegralRoutes {

	static void register(StubServer server) {
		// The logged-in user's records, newest first, 10 a page: type -1 all, 0 income, 1 expense;
		// year and month -1 for any.
		server.route("integral_record/getUserIntegralRecord", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			int type = r.getInt("type", -1), year = r.getInt("year", -1), month = r.getInt("month", -1);
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject row : s.where("integral_records", "user_id", user.getInt("user_id"))) {
				if ((type == -1 || row.getInt("type") == type) && inMonth(row.getString("time"), year, month)) {
					rows.add(row);
				}
			}
			rows.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
			JSONArray page = Store.page(rows, r.getInt("pageNo", 1), 10), records = new JSONArray();
			for (int i = 0; i < page.length(); i++) {
				JSONObject row = page.getJSONObject(i);
				records.put(Store.without(row, "user_id").put("user", new JSONObject().put("user_id", row.getInt("user_id"))));
			}
			return Store.ok("userRecords", records);
		});
		// A registered user by phone or email, as the transfer screens read it.
		server.route("user/getUserByusername", (r, s) -> {
			JSONObject user = AccountRoutes.findByLogin(s, r.get("username", ""));
			if (user == null) {
				return error("该用户不存在");
			}
			return Store.ok("user", AccountRoutes.userJson(s, user).put("password", user.getString("password")));
		});
		// A user by id (the other side of a record).
		server.route("user/getUserByID", (r, s) -> {
			JSONObject user = s.find("users", "user_id", r.getInt("user_id", -1));
			if (user == null) {
				return error("该用户不存在");
			}
			return Store.ok("user", AccountRoutes.userJson(s, user));
		});
		// The shops whose phone is this number.
		server.route("shop/getShopsByPhone", (r, s) -> {
			JSONArray shops = new JSONArray();
			String phone = r.get("shop_phone", "");
			for (JSONObject shop : phone.isEmpty() ? new ArrayList<JSONObject>() : s.where("shops", "phone", phone)) {
				shops.put(shop);
			}
			return Store.ok("data", shops);
		});
		// Moves B币 from the user to a user (goal_type 1) or a shop (goal_type 0) and records it for
		// both sides; refused when the balance is short.
		server.route("user/userIntegraltransfer", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return error("用户验证失败");
			}
			int amount = r.getInt("integral", 0);
			if (amount <= 0) {
				return error("请输入正确的B币数量");
			}
			boolean toUser = r.getInt("goal_type", -1) == 1;
			JSONObject goal = toUser ? s.find("users", "user_id", r.getInt("goal_id", -1))
					: s.find("shops", "id", r.getInt("goal_id", -1));
			if (goal == null || goal == user) {
				return error(toUser ? "收款用户不存在" : "收款商家不存在");
			}
			int balance = Integer.parseInt(user.optString("integral", "0"));
			if (amount > balance) {
				return error("B币余额不足");
			}
			int goalBalance = Integer.parseInt(goal.optString("integral", "0")) + amount;
			user.put("integral", String.valueOf(balance - amount));
			goal.put("integral", String.valueOf(goalBalance));
			String note = r.get("note", "");
			int userId = user.getInt("user_id");
			s.insert("integral_records", "record_id", record(toUser ? 6 : 5, 1, amount, r.getInt("goal_id", -1), balance - amount, note)
					.put("user_id", userId));
			if (toUser) {
				s.insert("integral_records", "record_id", record(7, 0, amount, userId, goalBalance, note).put("user_id", goal.getInt("user_id")));
			} else {
				s.insert("shop_integral_records", "record_id", record(7, 0, amount, userId, goalBalance, note).put("shop_id", goal.getInt("id")));
			}
			return Store.ok("user", AccountRoutes.userJson(s, user));
		});
	}

	/** {"status":"error","data":msg}: the transfer screens read the reason under "data". */
	static JSONObject error(String msg) throws Exception {
		return new JSONObject().put("status", "error").put("data", msg);
	}

	static JSONObject record(int cause, int type, int num, int source, int total, String note) throws Exception {
		return new JSONObject().put("type", type).put("cause", cause).put("num", num).put("source", source)
				.put("ip", "127.0.0.1").put("total", total).put("time", String.valueOf(System.currentTimeMillis()))
				.put("note", note);
	}

	/** Whether a time (epoch ms, as text) falls in the year and month (China time); -1 matches any. */
	static boolean inMonth(String time, int year, int month) {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		c.setTimeInMillis(Long.parseLong(time));
		return (year == -1 || c.get(Calendar.YEAR) == year) && (month == -1 || c.get(Calendar.MONTH) + 1 == month);
	}
}
