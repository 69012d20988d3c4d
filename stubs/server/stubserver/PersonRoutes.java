/*
 * Backend stand-in: the endpoints of the Person area (profile edits, password, cart, the user's
 * orders and comments, group orders, favourites and envelopes).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class PersonRoutes {

	static final int PAGE_SIZE = 10;

	/** B币 given the first time a profile field is filled in. */
	static final int REWARD = 5;

	static void register(StubServer server) {
		server.route("user/updateUserNickName", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			String nickname = r.get("fromUserName", "").trim();
			if (user == null || nickname.isEmpty()) {
				return new JSONObject().put("status", "error").put("data", user == null ? "用户验证失败" : "昵称不能为空");
			}
			user.put("nickname", nickname);
			return Store.ok("user", AccountRoutes.userJson(s, user));
		});
		server.route("user/updateUserSex", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			int sex = r.getInt("sex", 0);
			if (user == null || (sex != 1 && sex != 2)) {
				return new JSONObject().put("status", "error").put("data", user == null ? "用户验证失败" : "性别有误");
			}
			int addBb = user.optInt("sex") == 0 ? reward(user) : 0;
			user.put("sex", sex);
			return Store.ok("addBb", addBb, "data", "修改成功", "user", AccountRoutes.userJson(s, user));
		});
		server.route("user/updateUserSignature", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return new JSONObject().put("status", "error").put("data", "用户验证失败");
			}
			user.put("signature", r.get("signature", ""));
			return Store.ok("user", AccountRoutes.userJson(s, user));
		});
		// The client sends y-M-d without padding; the date is kept as yyyy-MM-dd.
		server.route("user/updateUserBirthDate", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return new JSONObject().put("status", "error").put("data", "用户验证失败");
			}
			Date date;
			try {
				SimpleDateFormat in = new SimpleDateFormat("y-M-d");
				in.setLenient(false);
				date = in.parse(r.get("birth_date", ""));
			} catch (Exception e) {
				return new JSONObject().put("status", "error").put("data", "日期有误");
			}
			if (date.after(new Date())) {
				return new JSONObject().put("status", "error").put("data", "日期有误");
			}
			int addBb = user.optString("birth_date").isEmpty() ? reward(user) : 0;
			user.put("birth_date", new SimpleDateFormat("yyyy-MM-dd").format(date));
			return Store.ok("addBb", addBb, "data", "修改成功", "user", AccountRoutes.userJson(s, user));
		});
		// Multipart: the picture in the file field "image", kept and served back under the path
		// that the answer names.
		server.route("user/upload_Img", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			byte[] image = r.files.get("image");
			if (user == null || image == null || image.length == 0) {
				return new JSONObject().put("status", "error").put("data", user == null ? "用户验证失败" : "没有图片");
			}
			String path = "upload/user/" + user.getInt("user_id") + "_" + System.currentTimeMillis() + ".png";
			user.put("pic", s.keep(path, image));
			return Store.ok("path", path);
		});
		// The current password comes encrypted, the new one (under an empty name) as typed.
		server.route("user/updateUserPwd", (r, s) -> {
			JSONObject user = AccountRoutes.findByLogin(s, r.get("username", ""));
			String newPassword = r.get("", "");
			if (user == null || !user.optString("password").equals(r.get("password"))) {
				return new JSONObject().put("status", "error").put("data", "当前密码有误");
			}
			if (newPassword.isEmpty()) {
				return new JSONObject().put("status", "error").put("data", "新密码不能为空");
			}
			user.put("password", md5(newPassword));
			return Store.ok("data", "修改成功");
		});

		server.route("cart/User_Cart", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			JSONArray data = new JSONArray();
			for (JSONObject c : s.where("carts", "user_id", user.getInt("user_id"))) {
				JSONObject commodity = s.find("commodities", "id", c.optInt("commo_id"));
				if (commodity != null) {
					data.put(new JSONObject().put("id", c.getInt("cart_id")).put("num", c.optInt("num"))
							.put("commodity", ShopRoutes.commodityJson(s, commodity)));
				}
			}
			return Store.ok("data", data);
		});
		server.route("cart/del_cartList", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			Set<String> ids = new HashSet<String>();
			for (String id : r.get("id_list", "").split(",")) {
				ids.add(id.trim());
			}
			int removed = 0;
			for (JSONObject c : s.where("carts", "user_id", user.getInt("user_id"))) {
				if (ids.contains(c.optString("cart_id"))) {
					removed += s.remove("carts", "cart_id", c.getInt("cart_id"));
				}
			}
			return removed > 0 ? Store.ok() : Store.fail("没有可删除的商品");
		});
		server.route("cart/update_num", (r, s) -> {
			JSONObject c = s.find("carts", "cart_id", r.getInt("cart_id", -1));
			int num = r.getInt("num", 0);
			if (c == null || num < 1) {
				return Store.fail(c == null ? "该商品不在购物车中" : "数量有误");
			}
			c.put("num", num);
			return Store.ok();
		});

		// Orders: state 0 unpaid, 1 paid (awaiting shipment), 2 shipped, 3 received (awaiting a
		// comment), 4 finished.
		server.route("order/userOrderBystate", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject o : s.where("orders", "user_id", user.getInt("user_id"))) {
				if (o.optString("state").equals(r.get("state", ""))) {
					rows.add(orderJson(s, o));
				}
			}
			return Store.ok("data", Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
		});
		// Confirms receipt: the order goes on to be commented, the buyer gets its B币.
		server.route("order/getOrderGoods", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject order = s.find("orders", "order_id", r.getInt("order_id", -1));
			if (user == null || order == null || order.optInt("user_id") != user.getInt("user_id")) {
				return Store.fail(user == null ? "用户验证失败" : "该订单不存在");
			}
			if (order.optInt("state") != 2) {
				return Store.fail("该订单不能确认收货");
			}
			order.put("state", 3);
			JSONObject commodity = s.find("commodities", "id", order.optInt("commo_id"));
			int gain = commodity == null ? 0 : commodity.optInt("integral_ratio") * order.optInt("num");
			user.put("integral", String.valueOf(Integer.parseInt(user.optString("integral", "0")) + gain));
			return Store.ok("user", AccountRoutes.userJson(s, user));
		});
		server.route("order/updateOrderState", (r, s) -> {
			JSONObject order = s.find("orders", "order_id", r.getInt("order_id", -1));
			int state = r.getInt("state", -1);
			if (order == null || state < 0 || state > 4) {
				return new JSONObject().put("status", "error").put("data", "error");
			}
			order.put("state", state);
			return Store.ok("data", "success");
		});
		// A comment on a commodity of the user's order; commenting finishes the order.
		server.route("evaluation/addEvaluationCommo", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject order = s.find("orders", "order_id", r.getInt("order_id", -1));
			int commoId = r.getInt("commo_id", -1);
			if (user == null || order == null || order.optInt("user_id") != user.getInt("user_id")
					|| order.optInt("commo_id") != commoId) {
				return Store.fail(user == null ? "用户验证失败" : "该订单不存在");
			}
			int level = r.getInt("level", -1);
			if (level < 0 || level > 10) {
				return Store.fail("评分有误");
			}
			s.insert("evaluations", "evaluation_id", new JSONObject().put("commo_id", commoId)
					.put("user_id", user.getInt("user_id")).put("evaluation_level", level)
					.put("comments", r.get("comments", "")).put("state", 1)
					.put("evaluation_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
			if (order.optInt("state") == 3) {
				order.put("state", 4);
			}
			return Store.ok();
		});

		server.route("groupOrder/getUserWinOrder", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject o : s.where("group_orders", "user_id", user.getInt("user_id"))) {
				JSONObject group = s.find("groups", "group_id", o.optInt("group_id"));
				if (group != null) {
					JSONObject shop = s.find("shops", "id", group.optInt("shop_id"));
					rows.add(Store.without(o, "user_id", "group_id").put("group",
							Store.without(group, "shop_id").put("shop", ShopRoutes.shopJson(shop))));
				}
			}
			JSONArray page = Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", PAGE_SIZE));
			return page.length() == 0 ? Store.fail("没有抽奖订单") : Store.ok("orders", page);
		});

		server.route("collection/getAllCollectionComms", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject c : s.where("collection_comms", "user_id", user.getInt("user_id"))) {
				JSONObject commodity = s.find("commodities", "id", c.optInt("commo_id"));
				if (commodity != null) {
					rows.add(new JSONObject().put("id", c.optInt("id")).put("commodity", ShopRoutes.commodityJson(s, commodity)));
				}
			}
			return Store.ok("commoditys", Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
		});
		server.route("collection/getAllCollectionShops", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject c : s.where("collection_shops", "user_id", user.getInt("user_id"))) {
				JSONObject shop = s.find("shops", "id", c.optInt("shop_id"));
				if (shop != null) {
					rows.add(new JSONObject().put("id", c.optInt("id")).put("shop", ShopRoutes.shopJson(shop)));
				}
			}
			return Store.ok("shops", Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
		});

		server.route("envelope/getAllRedRecordByUser", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject rec : s.where("envelope_records", "user_id", user.getInt("user_id"))) {
				JSONObject e = s.find("envelopes", "id", rec.optInt("envelope_id"));
				if (e != null) {
					rows.add(new JSONObject().put("id", rec.optInt("record_id"))
							.put("lope_id", rec.optString("lope_id", String.valueOf(rec.optInt("record_id"))))
							.put("state", rec.optInt("state")).put("envelope", ShopRoutes.envelopeJson(s, e)));
				}
			}
			return Store.ok("redrecords", Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
		});
	}

	/** Adds the reward to the user's B币 and returns it. */
	static int reward(JSONObject user) throws Exception {
		user.put("integral", String.valueOf(Integer.parseInt(user.optString("integral", "0")) + REWARD));
		return REWARD;
	}

	/** An order as the list reads it: with its commodity, shop and receiving address. */
	static JSONObject orderJson(Store s, JSONObject o) throws Exception {
		JSONObject commodity = s.find("commodities", "id", o.optInt("commo_id"));
		JSONObject shop = commodity == null ? null : s.find("shops", "id", commodity.optInt("shop_id"));
		JSONObject address = o.optJSONObject("receiveAddress");
		return new JSONObject().put("id", o.getInt("order_id")).put("order_no", o.optString("order_no"))
				.put("date", o.optString("date")).put("num", o.optInt("num")).put("state", o.optInt("state"))
				.put("commodity", commodity == null ? new JSONObject() : Store.without(commodity, "shop_id"))
				.put("shop", shop == null ? new JSONObject().put("name", "") : ShopRoutes.shopJson(shop))
				.put("receiveAddress", address == null ? new JSONObject() : address);
	}

	/** The lowercase hex MD5 of a text, as the app encrypts a password. */
	static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
