/*
 * Backend stand-in: the endpoints of the Order area (receive addresses, phone and cart orders,
 * their detail, express and state, group-buy orders, SMS codes, rankings and shares).
 * Tables: regions (province/city/county), addresses, group_comments, sms_codes; shares orders
 * and group_orders with PersonRoutes and groups with HomeRoutes; reads users, shops, commodities, carts.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

class OrderRoutes {

	/** Share posts per page of groupComment/getGroupCommentList. */
	static final int COMMENT_PAGE_SIZE = 5;

	static void register(StubServer server) {
		// ---------- receive addresses: {"data":"success","msg":...} ----------
		server.route("receiveAddress/UserAddressList", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return new JSONObject().put("data", "error").put("msg", "用户验证失败");
			}
			JSONArray list = new JSONArray();
			for (JSONObject a : s.where("addresses", "user_id", user.getInt("user_id"))) {
				list.put(addressJson(s, a));
			}
			return new JSONObject().put("data", "success").put("msg", list);
		});
		server.route("receiveAddress/saveNewAddress", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return new JSONObject().put("data", "error").put("msg", "用户验证失败");
			}
			boolean first = s.where("addresses", "user_id", user.getInt("user_id")).isEmpty();
			s.insert("addresses", "id", fill(r, new JSONObject().put("user_id", user.getInt("user_id")))
					.put("postal_code", "").put("is_default", first ? 1 : 0));
			return new JSONObject().put("data", "success");
		});
		server.route("receiveAddress/updateUserAddress", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject address = user == null ? null : own(s, user, r.get("address_id", ""));
			if (address == null) {
				return new JSONObject().put("data", "error").put("msg", "地址不存在");
			}
			fill(r, address);
			if (r.getInt("is_default", 0) == 1) {
				for (JSONObject a : s.where("addresses", "user_id", user.getInt("user_id"))) {
					a.put("is_default", 0);
				}
				address.put("is_default", 1);
			}
			return new JSONObject().put("data", "success");
		});
		server.route("receiveAddress/del_Address", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject address = user == null ? null : own(s, user, r.get("address_id", ""));
			if (address == null) {
				return new JSONObject().put("data", "error").put("msg", "地址不存在");
			}
			s.remove("addresses", "id", address.getInt("id"));
			return new JSONObject().put("data", "success");
		});
		server.route("receiveAddress/userDefaultAddress", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			List<JSONObject> list = s.where("addresses", "user_id", user.getInt("user_id"));
			for (JSONObject a : list) {
				if (a.optInt("is_default") == 1) {
					return Store.ok("data", addressJson(s, a));
				}
			}
			return list.isEmpty() ? Store.fail("您还没有收货地址") : Store.ok("data", addressJson(s, list.get(0)));
		});

		// ---------- orders (state 0 unpaid, 1 paid, 2 shipped, 3 received, 4 reviewed) ----------
		server.route("order/createPhoneOrder", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return Store.fail("用户验证失败");
			}
			JSONObject commodity = s.find("commodities", "id", r.get("commo_id", ""));
			JSONObject address = own(s, user, r.get("address_id", ""));
			int num = r.getInt("num", 0);
			if (commodity == null || address == null || num < 1) {
				return Store.fail(commodity == null ? "商品不存在" : address == null ? "请选择收货地址" : "数量不正确");
			}
			JSONObject order = newOrder(s, user.getInt("user_id"), commodity, address, num, r.get("user_note", ""));
			return Store.ok("order_id", order.getInt("order_id"), "order_no", order.getString("order_no"));
		});
		server.route("order/commitOrders", (r, s) -> {
			JSONObject address = s.find("addresses", "id", r.get("address_id", ""));
			List<JSONObject> carts = new ArrayList<JSONObject>();
			for (String id : r.get("id_list", "").split(",")) {
				JSONObject cart = s.find("carts", "cart_id", id.trim());
				if (cart != null && address != null && cart.optInt("user_id") == address.optInt("user_id")) {
					carts.add(cart);
				}
			}
			if (carts.isEmpty()) {
				return Store.fail(address == null ? "请选择收货地址" : "购物车中没有这些商品");
			}
			JSONArray ids = new JSONArray();
			for (JSONObject cart : carts) {
				JSONObject commodity = s.find("commodities", "id", cart.optInt("commo_id"));
				if (commodity != null) {
					ids.put(newOrder(s, cart.getInt("user_id"), commodity, address, cart.optInt("num", 1), "").getInt("order_id"));
				}
				s.remove("carts", "cart_id", cart.getInt("cart_id"));
			}
			return Store.ok("data", ids);
		});
		server.route("order/getOrderDetail", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject order = s.find("orders", "order_id", r.get("order_id", ""));
			// the buyer, or the owner of the shop that sells it (the shop's order list)
			JSONObject c = order == null ? null : s.find("commodities", "id", order.optInt("commo_id"));
			JSONObject shop = c == null ? null : s.find("shops", "id", c.optInt("shop_id"));
			boolean seller = user != null && shop != null && shop.optInt("user_id") == user.getInt("user_id");
			if (user == null || order == null || (order.optInt("user_id") != user.getInt("user_id") && !seller)) {
				return Store.fail(user == null ? "用户验证失败" : "没有找到该订单");
			}
			return Store.ok("data", orderJson(s, order), "user", new JSONObject().put("integral", user.optString("integral")));
		});
		server.route("order/getOrderExpress", (r, s) -> {
			JSONObject order = s.find("orders", "order_id", r.get("order_id", ""));
			if (order == null || order.optInt("state") < 2 || order.optString("express_no").isEmpty()) {
				return Store.fail("暂无物流信息");
			}
			return Store.ok("data", new JSONObject().put("express_name", order.optString("express_name"))
					.put("express_no", order.optString("express_no")).put("express_time", order.optString("express_time"))
					.put("express_status", order.optString("express_status")));
		});

		// ---------- group buys ----------
		server.route("groupOrder/sendSMS", (r, s) -> {
			String mobile = r.get("mobile", "");
			JSONObject group = s.find("groups", "group_id", r.get("group_id", ""));
			if (group == null || !mobile.matches("1[34578]\\d{9}")) {
				return new JSONObject().put("status", "error").put("data", group == null ? "该团购不存在" : "手机号码不正确");
			}
			if (joined(s, group.getInt("group_id"), mobile)) {
				return new JSONObject().put("status", "error").put("data", "该手机号已参加过本团");
			}
			String code = String.format("%06d", new Random().nextInt(1000000));
			s.remove("sms_codes", "mobile", mobile);
			s.insert("sms_codes", "id", new JSONObject().put("mobile", mobile).put("code", code));
			return Store.ok("code", code);
		});
		server.route("groupOrder/createAGroupOrder", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject group = s.find("groups", "group_id", r.get("group_id", ""));
			String mobile = r.get("mobile", "");
			if (user == null || group == null) {
				return new JSONObject().put("status", "error").put("data", user == null ? "用户验证失败" : "该团购不存在");
			}
			if (joined(s, group.getInt("group_id"), mobile)) {
				return new JSONObject().put("status", "error").put("data", "该手机号已参加过本团");
			}
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			JSONObject order = s.insert("group_orders", "order_id", new JSONObject().put("group_id", group.getInt("group_id"))
					.put("user_id", user.getInt("user_id")).put("mobile", mobile)
					.put("mobile_mantissa", Integer.parseInt(mobile.substring(Math.max(0, mobile.length() - 4))))
					.put("create_time", now).put("note", "").put("status", 0));
			order.put("order_no", String.format("G%s%04d", now.substring(0, 10).replace("-", ""), order.getInt("order_id")));
			return Store.ok("data", order.getInt("order_id"));
		});
		server.route("groupOrder/getgroupOrderTop", (r, s) -> {
			JSONObject group = s.find("groups", "group_id", r.get("group_id", ""));
			if (group == null) {
				return Store.fail("该团购不存在");
			}
			List<JSONObject> orders = s.where("group_orders", "group_id", group.getInt("group_id"));
			JSONArray users = new JSONArray();
			for (Integer userId : userIds(orders)) {
				users.put(new JSONObject().put("user", memberJson(s, userId)).put("count", String.valueOf(count(orders, userId))));
			}
			return Store.ok("orders", groupOrdersJson(orders), "users", users);
		});
		server.route("groupOrder/getWinnersList", (r, s) -> {
			JSONObject group = s.find("groups", "group_id", r.get("group_id", ""));
			if (group == null) {
				return Store.fail("该团购不存在");
			}
			List<JSONObject> all = s.where("group_orders", "group_id", group.getInt("group_id"));
			List<JSONObject> winners = new ArrayList<JSONObject>();
			for (JSONObject o : all) {
				if (o.optInt("status") == 2 && sameDay(o.optString("create_time"), r.get("time", ""))) {
					winners.add(o);
				}
			}
			JSONArray users = new JSONArray();
			JSONArray counts = new JSONArray();
			for (Integer userId : userIds(winners)) {
				users.put(memberJson(s, userId));
				counts.put(new JSONObject().put("count", String.valueOf(count(all, userId))));
			}
			return Store.ok("orders", groupOrdersJson(winners), "user_list", users, "counts", counts);
		});
		server.route("groupComment/getGroupCommentList", (r, s) -> {
			List<JSONObject> comments = s.where("group_comments", "group_id", r.get("group_id", ""));
			Collections.reverse(comments);
			JSONArray list = new JSONArray();
			JSONArray page = Store.page(comments, r.getInt("pageNo", 1), COMMENT_PAGE_SIZE);
			for (int i = 0; i < page.length(); i++) {
				JSONObject c = page.getJSONObject(i);
				JSONObject order = s.find("group_orders", "order_id", c.optInt("order_id"));
				list.put(Store.without(c, "group_id", "order_id", "user_id")
						.put("groupOrder", order == null ? JSONObject.NULL : groupOrderJson(order))
						.put("user", memberJson(s, c.optInt("user_id"))));
			}
			return Store.ok("comments", list);
		});
		server.route("groupComment/addGroupComment", (r, s) -> {
			JSONObject order = s.find("group_orders", "order_id", r.get("order_id", ""));
			String content = r.get("content", "");
			if (order == null || order.optInt("user_id") != r.getInt("user_id", -1) || content.isEmpty()) {
				return Store.fail(order == null ? "订单不存在" : "不能晒这个订单");
			}
			JSONArray sent = r.get("imageList", "").isEmpty() ? new JSONArray() : new JSONArray(r.get("imageList"));
			JSONObject comment = s.insert("group_comments", "comment_id", new JSONObject().put("group_id", order.getInt("group_id"))
					.put("order_id", order.getInt("order_id")).put("user_id", order.getInt("user_id")).put("content", content)
					.put("source", r.get("source", "0")).put("careateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
			JSONArray images = new JSONArray();
			for (int i = 0; i < sent.length(); i++) {
				images.put(new JSONObject().put("image_id", comment.getInt("comment_id") * 100 + i + 1)
						.put("image_path", "upload/group/comment_" + comment.getInt("comment_id") + "_" + (i + 1) + ".jpg"));
			}
			comment.put("images", images);
			return Store.ok("data", comment.getInt("comment_id"));
		});
	}

	// ---------- helpers ----------

	/** The address's form fields from an add/update request. */
	private static JSONObject fill(StubServer.Request r, JSONObject address) throws JSONException {
		return address.put("province", r.getInt("province", 0)).put("city", r.getInt("city", 0)).put("county", r.getInt("county", 0))
				.put("receive_name", r.get("receive_name", "")).put("mobile", r.get("mobile", ""))
				.put("phone", r.get("phone", "")).put("full_address", r.get("full_address", ""));
	}

	/** The user's own address with this id, or null. */
	private static JSONObject own(Store s, JSONObject user, String addressId) {
		JSONObject a = s.find("addresses", "id", addressId);
		return a != null && a.optInt("user_id") == user.optInt("user_id") ? a : null;
	}

	private static JSONObject regionJson(Store s, int id) throws JSONException {
		JSONObject region = s.find("regions", "region_id", id);
		return region != null ? new JSONObject(region.toString())
				: new JSONObject().put("region_id", id).put("region_name", "").put("level", 0).put("parent_id", 0);
	}

	static JSONObject addressJson(Store s, JSONObject a) throws JSONException {
		return Store.without(a, "user_id").put("province", regionJson(s, a.optInt("province")))
				.put("city", regionJson(s, a.optInt("city"))).put("county", regionJson(s, a.optInt("county")));
	}

	/** A new unpaid order (the orders table of PersonRoutes), its receive address copied in. */
	private static JSONObject newOrder(Store s, int userId, JSONObject commodity, JSONObject address, int num, String note) throws JSONException {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		JSONObject order = s.insert("orders", "order_id", new JSONObject().put("user_id", userId).put("commo_id", commodity.getInt("id"))
				.put("num", num).put("state", 0).put("date", now).put("user_note", note)
				.put("receiveAddress", addressJson(s, address)));
		order.put("order_no", String.format("%s%06d", now.substring(0, 10).replace("-", ""), order.getInt("order_id")));
		return order;
	}

	private static JSONObject regionOf(JSONObject region) throws JSONException {
		region = region == null ? new JSONObject() : region;
		return new JSONObject().put("region_id", region.optInt("region_id")).put("region_name", region.optString("region_name"))
				.put("level", region.optInt("level")).put("parent_id", region.optInt("parent_id"));
	}

	/** An order with its commodity, shop and the receive address copied into it, every key the detail reads. */
	static JSONObject orderJson(Store s, JSONObject order) throws Exception {
		JSONObject c = s.find("commodities", "id", order.optInt("commo_id"));
		JSONObject shop = s.find("shops", "id", c.optInt("shop_id"));
		JSONObject a = order.optJSONObject("receiveAddress");
		a = a == null ? new JSONObject() : a;
		JSONObject receive = new JSONObject().put("id", a.optInt("id")).put("receive_name", a.optString("receive_name"))
				.put("full_address", a.optString("full_address")).put("postal_code", a.optString("postal_code"))
				.put("mobile", a.optString("mobile")).put("phone", a.optString("phone")).put("is_default", a.optInt("is_default"))
				.put("province", regionOf(a.optJSONObject("province"))).put("city", regionOf(a.optJSONObject("city")))
				.put("county", regionOf(a.optJSONObject("county")));
		JSONObject commodity = Store.without(c, "integral_ratio", "module_id", "shop_id")
				.put("position", 0).put("discount_rate", c.optDouble("integral_ratio", 0));
		return new JSONObject().put("id", order.getInt("order_id")).put("order_no", order.optString("order_no"))
				.put("date", order.optString("date")).put("num", order.optInt("num")).put("state", order.optInt("state"))
				.put("user_note", order.optString("user_note")).put("commodity", commodity)
				.put("shop", shop == null ? new JSONObject().put("id", 0).put("name", "").put("address", "") : ShopRoutes.shopJson(shop))
				.put("receiveAddress", receive);
	}

	private static boolean joined(Store s, int groupId, String mobile) {
		for (JSONObject o : s.where("group_orders", "group_id", groupId)) {
			if (o.optString("mobile").equals(mobile)) {
				return true;
			}
		}
		return false;
	}

	private static JSONObject groupOrderJson(JSONObject o) throws JSONException {
		return Store.without(o, "group_id", "user_id");
	}

	private static JSONArray groupOrdersJson(List<JSONObject> orders) throws JSONException {
		JSONArray array = new JSONArray();
		for (JSONObject o : orders) {
			array.put(groupOrderJson(o));
		}
		return array;
	}

	/** The distinct users of these orders, in order of first appearance. */
	private static List<Integer> userIds(List<JSONObject> orders) {
		List<Integer> ids = new ArrayList<Integer>();
		for (JSONObject o : orders) {
			if (!ids.contains(o.optInt("user_id"))) {
				ids.add(o.optInt("user_id"));
			}
		}
		return ids;
	}

	private static int count(List<JSONObject> orders, int userId) {
		int n = 0;
		for (JSONObject o : orders) {
			if (o.optInt("user_id") == userId) {
				n++;
			}
		}
		return n;
	}

	/** A member as the group screens read it: every user key (the password blank) and the shop id. */
	private static JSONObject memberJson(Store s, int userId) throws Exception {
		JSONObject user = s.find("users", "user_id", userId);
		return AccountRoutes.userJson(s, user).put("password", "");
	}

	/** Whether a "yyyy-MM-dd HH:mm:ss" time falls on a "yyyy-M-d" day. */
	private static boolean sameDay(String time, String day) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
			return f.format(f.parse(time)).equals(f.format(f.parse(day)));
		} catch (ParseException e) {
			return false;
		}
	}
}
