/*
 * Backend stand-in: the endpoints of the ShopOps area (a shop owner's envelopes, B币 records,
 * orders, promotions, pushes to nearby users and B币 transfers).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

class ShopOpsRoutes {

	static final int PAGE_SIZE = 10;

	static void register(StubServer server) {
		// The envelopes of the owner's shop, 10 a page.
		server.route("envelope/getAllEnvelopeByshop", (r, s) -> {
			JSONObject shop = ownShop(r, s);
			if (shop == null) {
				return Store.fail("用户验证失败");
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject e : s.where("envelopes", "shop_id", shop.getInt("id"))) {
				rows.add(ShopRoutes.envelopeJson(s, e));
			}
			return Store.ok("lists", Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
		});
		// A new envelope of the owner's shop; end_time is "Y-M-D" (the end of that day, China time).
		server.route("envelope/envelope", (r, s) -> {
			JSONObject shop = ownShop(r, s);
			if (shop == null) {
				return Store.fail("用户验证失败");
			}
			String title = r.get("title", "");
			double money = r.getDouble("money", -1);
			int num = r.getInt("num", 0);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
			format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			format.setLenient(false);
			long end;
			try {
				end = format.parse(r.get("end_time", "") + " 23:59:59").getTime();
			} catch (java.text.ParseException e) {
				return Store.fail("截止时间有误");
			}
			if (title.isEmpty() || money <= 0 || num < 1) {
				return Store.fail("红包信息有误");
			}
			JSONObject envelope = new JSONObject().put("shop_id", shop.getInt("id")).put("commodity", 0).put("pic", "")
					.put("title", title).put("content", r.get("content", "")).put("createtime", System.currentTimeMillis())
					.put("end_time", end).put("money", money).put("num", num).put("state", 1).put("getnum", 0);
			s.insert("envelopes", "id", envelope);
			return Store.ok("envelope", ShopRoutes.envelopeJson(s, envelope));
		});
		// Deletes an envelope of the owner's shop.
		server.route("envelope/delEnvelope", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject envelope = s.find("envelopes", "id", r.getInt("envelope_id", -1));
			JSONObject shop = envelope == null ? null : s.find("shops", "id", envelope.optInt("shop_id"));
			if (user == null || shop == null || shop.optInt("user_id") != user.getInt("user_id")) {
				return Store.fail(user == null ? "用户验证失败" : "该红包不存在");
			}
			s.remove("envelopes", "id", envelope.getInt("id"));
			return Store.ok();
		});
		// A shop's B币 records, newest first, 10 a page: type -1 all, 0 income, 1 expense; year and
		// month -1 for any.
		server.route("integral_record/getShopIntegralRecord", (r, s) -> {
			int shopId = r.getInt("shop_id", -1);
			int type = r.getInt("type", -1), year = r.getInt("year", -1), month = r.getInt("month", -1);
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject row : s.where("shop_integral_records", "shop_id", shopId)) {
				if ((type == -1 || row.getInt("type") == type) && IntegralRoutes.inMonth(row.getString("time"), year, month)) {
					rows.add(row);
				}
			}
			rows.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
			JSONArray page = Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE), records = new JSONArray();
			for (int i = 0; i < page.length(); i++) {
				JSONObject row = page.getJSONObject(i);
				records.put(Store.without(row, "shop_id").put("shop", new JSONObject().put("id", shopId)));
			}
			return Store.ok("shopRecords", records);
		});
		// The orders of the owner's shop in one state, 10 a page.
		server.route("order/getOrderByShop", (r, s) -> {
			JSONObject shop = ownShop(r, s);
			if (shop == null) {
				return Store.fail("用户验证失败");
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject o : s.rows("orders")) {
				JSONObject c = s.find("commodities", "id", o.optInt("commo_id"));
				if (c != null && c.optInt("shop_id") == shop.getInt("id") && o.optString("state").equals(r.get("state", ""))) {
					rows.add(OrderRoutes.orderJson(s, o));
				}
			}
			return Store.ok("data", Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
		});
		// Sets the status of a commodity of the owner's shop (1 ends its promotion).
		server.route("promo/updatePromoProductStatus", (r, s) -> {
			JSONObject shop = ownShop(r, s);
			JSONObject c = s.find("commodities", "id", r.getInt("commo_id", -1));
			if (shop == null || c == null || c.optInt("shop_id") != shop.getInt("id")) {
				return Store.fail(shop == null ? "用户验证失败" : "该商品不存在");
			}
			c.put("status", r.getInt("status", c.optInt("status")));
			return Store.ok();
		});
		// The users whose last location lies within distance metres of the shop (its owner left out),
		// 10 a page.
		server.route("user/getShopNearUserList", (r, s) -> {
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			if (shop == null) {
				return IntegralRoutes.error("该店铺不存在");
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject user : s.rows("users")) {
				if (user.optInt("user_id") != shop.optInt("user_id") && near(user, shop, r.getDouble("distance", 3000))) {
					rows.add(AccountRoutes.userJson(s, user));
				}
			}
			return Store.ok("users", Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
		});
		// Pushes a promotion of the owner's shop to the listed users: one B币 of the shop for each,
		// recorded on both sides.
		server.route("user/pushCommodityToNearUser", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return IntegralRoutes.error("用户验证失败");
			}
			JSONObject shop = s.find("shops", "user_id", user.getInt("user_id"));
			JSONObject c = s.find("commodities", "id", r.getInt("commo_id", -1));
			if (shop == null || c == null || c.optInt("shop_id") != shop.getInt("id")) {
				return IntegralRoutes.error("请选择本店的促销商品");
			}
			List<JSONObject> users = new ArrayList<JSONObject>();
			for (String id : r.get("user_list_ID", "").split(",")) {
				JSONObject target = id.trim().isEmpty() ? null : s.find("users", "user_id", id.trim());
				if (target != null) {
					users.add(target);
				}
			}
			if (users.isEmpty()) {
				return IntegralRoutes.error("请选择附近的用户");
			}
			int balance = Integer.parseInt(shop.optString("integral", "0"));
			if (users.size() > balance) {
				return IntegralRoutes.error("B币不足,请先充值");
			}
			shop.put("integral", String.valueOf(balance - users.size()));
			s.insert("shop_integral_records", "record_id",
					IntegralRoutes.record(9, 1, users.size(), 0, balance - users.size(), c.optString("commodity"))
							.put("shop_id", shop.getInt("id")));
			for (JSONObject target : users) {
				s.insert("pushes", "push_id", new JSONObject().put("shop_id", shop.getInt("id")).put("commo_id", c.getInt("id"))
						.put("user_id", target.getInt("user_id")).put("time", System.currentTimeMillis()));
			}
			return Store.ok("data", "推送成功");
		});
		// Moves B币 from a shop to a user (goal_type 1) or another shop (goal_type 0) and records it
		// for both sides; refused when the balance is short.
		server.route("shop/shopIntegralTransfer", (r, s) -> {
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			if (shop == null) {
				return IntegralRoutes.error("付款店铺不存在");
			}
			int amount = r.getInt("integral", 0);
			if (amount <= 0) {
				return IntegralRoutes.error("请输入正确的B币数量");
			}
			boolean toUser = r.getInt("goal_type", -1) == 1;
			JSONObject goal = toUser ? s.find("users", "user_id", r.getInt("goal_id", -1))
					: s.find("shops", "id", r.getInt("goal_id", -1));
			if (goal == null || goal == shop) {
				return IntegralRoutes.error(toUser ? "收款用户不存在" : "收款商家不存在");
			}
			int balance = Integer.parseInt(shop.optString("integral", "0"));
			if (amount > balance) {
				return IntegralRoutes.error("B币余额不足");
			}
			int goalBalance = Integer.parseInt(goal.optString("integral", "0")) + amount;
			shop.put("integral", String.valueOf(balance - amount));
			goal.put("integral", String.valueOf(goalBalance));
			String note = r.get("note", "");
			int shopId = shop.getInt("id");
			s.insert("shop_integral_records", "record_id",
					IntegralRoutes.record(toUser ? 6 : 5, 1, amount, r.getInt("goal_id", -1), balance - amount, note).put("shop_id", shopId));
			if (toUser) {
				s.insert("integral_records", "record_id", IntegralRoutes.record(8, 0, amount, shopId, goalBalance, note)
						.put("user_id", goal.getInt("user_id")));
			} else {
				s.insert("shop_integral_records", "record_id", IntegralRoutes.record(8, 0, amount, shopId, goalBalance, note)
						.put("shop_id", goal.getInt("id")));
			}
			return Store.ok("data", "转账成功");
		});
	}

	/** The shop named by shop_id when the request's user (user_id, password) owns it, else null. */
	static JSONObject ownShop(StubServer.Request r, Store s) throws Exception {
		JSONObject user = AccountRoutes.authorized(r, s);
		JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
		return user != null && shop != null && shop.optInt("user_id") == user.getInt("user_id") ? shop : null;
	}

	/** Whether the user's last location (location_x/location_y = lat/lng) lies within metres of the shop. */
	static boolean near(JSONObject user, JSONObject shop, double metres) {
		try {
			double lat = Double.parseDouble(user.optString("location_x")), lng = Double.parseDouble(user.optString("location_y"));
			return Store.distance(lat, lng, shop.optDouble("coor_x"), shop.optDouble("coor_y")) <= metres;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
