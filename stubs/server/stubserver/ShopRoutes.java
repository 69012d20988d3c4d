/*
 * Backend stand-in: the endpoints of the Shop area (shop pages, commodities, their comments,
 * pictures and parameters, collections, the cart, promotions and red envelopes).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ShopRoutes {

	static final int PAGE_SIZE = 10;

	static void register(StubServer server) {
		server.route("shop/getShopByID", (r, s) -> {
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			if (shop == null) {
				return new JSONObject().put("status", "error").put("data", "该店铺不存在");
			}
			return Store.ok("shop", shopJson(shop));
		});
		server.route("shop/countShopAccess", (r, s) -> {
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			if (shop == null) {
				return new JSONObject().put("status", "error").put("data", "该店铺不存在");
			}
			return Store.ok("totalAccess", shop.optInt("access"));
		});
		// The shop page: its modules, products and popularity. Each call is one visit.
		server.route("commodity/custom_module_two", (r, s) -> {
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			if (shop == null) {
				return new JSONObject().put("status", "error").put("data", "该店铺不存在");
			}
			shop.put("access", shop.optInt("access") + 1);
			JSONArray modules = new JSONArray();
			for (JSONObject m : s.where("modules", "shop_id", shop.getInt("id"))) {
				modules.put(Store.without(m, "shop_id"));
			}
			List<JSONObject> products = s.where("commodities", "shop_id", shop.getInt("id"));
			products.sort(Comparator.comparingInt((JSONObject c) -> c.optInt("sales")).reversed());
			JSONArray list = new JSONArray();
			for (JSONObject c : products.subList(0, Math.min(5, products.size()))) {
				list.put(commodityJson(s, c));
			}
			return Store.ok("customModules", modules, "shop", shopJson(shop), "products", list,
					"access", 1, "totalAccess", shop.optInt("access"));
		});
		server.route("evaluation/getShopsAllGoodsComments", (r, s) -> {
			int shopId = r.getInt("shop_id", -1);
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject e : s.rows("evaluations")) {
				JSONObject c = s.find("commodities", "id", e.optInt("commo_id"));
				if (c != null && c.optInt("shop_id") == shopId) {
					rows.add(evaluationJson(s, e));
				}
			}
			return Store.ok("evaluationCommo", Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
		});
		server.route("collection/collection_shop", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return new JSONObject().put("status", "error").put("data", "用户验证失败");
			}
			int shopId = r.getInt("shop_id", -1);
			if (s.find("shops", "id", shopId) == null) {
				return new JSONObject().put("status", "error").put("data", "该店铺不存在");
			}
			for (JSONObject c : s.where("collection_shops", "user_id", user.getInt("user_id"))) {
				if (c.optInt("shop_id") == shopId) {
					return new JSONObject().put("status", "error").put("data", "您已收藏过该店铺");
				}
			}
			s.insert("collection_shops", "id", new JSONObject().put("user_id", user.getInt("user_id")).put("shop_id", shopId));
			return Store.ok("data", "收藏成功");
		});
		server.route("collection/collection_comm", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return new JSONObject().put("status", "error").put("data", "用户验证失败");
			}
			int commoId = r.getInt("comm_id", -1);
			if (s.find("commodities", "id", commoId) == null) {
				return new JSONObject().put("status", "error").put("data", "该商品不存在");
			}
			for (JSONObject c : s.where("collection_comms", "user_id", user.getInt("user_id"))) {
				if (c.optInt("commo_id") == commoId) {
					return new JSONObject().put("status", "error").put("data", "您已收藏过该商品");
				}
			}
			s.insert("collection_comms", "id", new JSONObject().put("user_id", user.getInt("user_id")).put("commo_id", commoId));
			return Store.ok("data", "收藏成功");
		});
		server.route("cart/add", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			int commoId = r.getInt("commo_id", -1);
			if (user == null || s.find("commodities", "id", commoId) == null) {
				return new JSONObject().put("status", "error").put("data", user == null ? "用户验证失败" : "该商品不存在");
			}
			for (JSONObject c : s.where("carts", "user_id", user.getInt("user_id"))) {
				if (c.optInt("commo_id") == commoId) {
					c.put("num", c.optInt("num") + 1);
					return Store.ok();
				}
			}
			s.insert("carts", "cart_id", new JSONObject().put("user_id", user.getInt("user_id")).put("commo_id", commoId).put("num", 1));
			return Store.ok();
		});
		server.route("commodity/getCommodityDetail", (r, s) -> {
			JSONObject c = s.find("commodities", "id", r.getInt("commo_id", -1));
			if (c == null) {
				return new JSONObject().put("status", "error").put("data", "该商品不存在");
			}
			return Store.ok("commodity", commodityJson(s, c));
		});
		// A bare array of the commodity's comments, newest page first.
		server.route("commodity/getCommoEva", (r, s) -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject e : s.where("evaluations", "commo_id", r.getInt("commo_id", -1))) {
				rows.add(evaluationJson(s, e));
			}
			return Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE);
		});
		server.route("commodity/getCommodityPictures", (r, s) -> {
			JSONArray images = new JSONArray();
			for (JSONObject p : s.where("commodity_pictures", "commo_id", r.getInt("commo_id", -1))) {
				images.put(Store.without(p, "commo_id"));
			}
			return Store.ok("images", images);
		});
		server.route("commodity/getCommodityParamete", (r, s) -> {
			JSONArray list = new JSONArray();
			for (JSONObject p : s.where("commodity_parametes", "commo_id", r.getInt("commo_id", -1))) {
				list.put(Store.without(p, "commo_id"));
			}
			if (list.length() == 0) {
				return new JSONObject().put("status", "error").put("data", "该商品暂无参数");
			}
			return Store.ok("parametes", list);
		});
		// A shop's commodities (paging), or one module's (shop_commo_module): bare arrays.
		server.route("commodity/paging", (r, s) -> {
			return Store.page(commodities(s, s.where("commodities", "shop_id", r.getInt("shop_id", -1))), r.getInt("pageNo", 1), PAGE_SIZE);
		});
		server.route("commodity/shop_commo_module", (r, s) -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject c : s.where("commodities", "shop_id", r.getInt("shop_id", -1))) {
				if (c.optInt("module_id") == r.getInt("module_id", -1)) {
					rows.add(c);
				}
			}
			return Store.page(commodities(s, rows), r.getInt("pageNo", 1), PAGE_SIZE);
		});
		// A shop's commodities in the given status (3: on promotion).
		server.route("promo/getPromoProductList", (r, s) -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject c : s.where("commodities", "shop_id", r.getInt("shop_id", -1))) {
				if (c.optInt("status") == r.getInt("status", 3)) {
					rows.add(c);
				}
			}
			return Store.ok("products", Store.page(commodities(s, rows), r.getInt("pageNo", 1), PAGE_SIZE));
		});
		// Promotion commodities of the shops within distance metres of (coor_x, coor_y) = (lat, lng).
		server.route("commodity/getNearPromoCommodity", (r, s) -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject c : s.rows("commodities")) {
				JSONObject shop = s.find("shops", "id", c.optInt("shop_id"));
				if (c.optInt("status") == 3 && shop != null && near(r, shop)) {
					rows.add(c);
				}
			}
			return Store.ok("commodities", Store.page(commodities(s, rows), r.getInt("pageNo", 1), PAGE_SIZE));
		});
		server.route("envelope/getAllEnvelopeByNear", (r, s) -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject e : s.rows("envelopes")) {
				JSONObject shop = s.find("shops", "id", e.optInt("shop_id"));
				if (shop != null && near(r, shop)) {
					rows.add(envelopeJson(s, e));
				}
			}
			return Store.ok("lists", Store.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", PAGE_SIZE)));
		});
		server.route("envelope/getEnvelopeByID", (r, s) -> {
			JSONObject e = s.find("envelopes", "id", r.getInt("envelope_id", -1));
			if (e == null) {
				return new JSONObject().put("status", "error").put("message", "该红包不存在");
			}
			return Store.ok("envelope", envelopeJson(s, e));
		});
		// One envelope per user while any are left.
		server.route("envelope/getRedRecord", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			if (user == null) {
				return new JSONObject().put("status", "error").put("message", "用户验证失败");
			}
			JSONObject e = s.find("envelopes", "id", r.getInt("envelope_id", -1));
			if (e == null) {
				return new JSONObject().put("status", "error").put("message", "该红包不存在");
			}
			for (JSONObject rec : s.where("envelope_records", "envelope_id", e.getInt("id"))) {
				if (rec.optInt("user_id") == user.getInt("user_id")) {
					return new JSONObject().put("status", "error").put("message", "您已领取过该红包");
				}
			}
			if (e.optInt("getnum") >= e.optInt("num")) {
				return new JSONObject().put("status", "error").put("message", "红包已被领完");
			}
			e.put("getnum", e.optInt("getnum") + 1);
			s.insert("envelope_records", "record_id", new JSONObject().put("envelope_id", e.getInt("id"))
					.put("user_id", user.getInt("user_id")).put("time", System.currentTimeMillis()));
			return Store.ok("message", "成功领取红包");
		});
	}

	/** Whether the shop lies within the request's distance (metres) of its coor_x/coor_y. */
	static boolean near(StubServer.Request r, JSONObject shop) {
		return Store.distance(r.getDouble("coor_x", 0), r.getDouble("coor_y", 0), shop.optDouble("coor_x"),
				shop.optDouble("coor_y")) <= r.getDouble("distance", 3000);
	}

	/** A shop as the client reads it (the 19 keys and the rest of the row). */
	static JSONObject shopJson(JSONObject shop) throws Exception {
		return new JSONObject(shop.toString());
	}

	/** A commodity with its shop. */
	static JSONObject commodityJson(Store s, JSONObject c) throws Exception {
		JSONObject shop = s.find("shops", "id", c.optInt("shop_id"));
		return Store.without(c, "shop_id").put("shop", shop == null ? new JSONObject().put("id", 0) : shopJson(shop));
	}

	static List<JSONObject> commodities(Store s, List<JSONObject> rows) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject c : rows) {
			list.add(commodityJson(s, c));
		}
		return list;
	}

	/** A comment with its commodity (and shop) and its author, without the author's password. */
	static JSONObject evaluationJson(Store s, JSONObject e) throws Exception {
		JSONObject c = s.find("commodities", "id", e.optInt("commo_id"));
		JSONObject user = s.find("users", "user_id", e.optInt("user_id"));
		JSONObject author = AccountRoutes.userJson(s, user).put("password", "");
		return Store.without(e, "commo_id", "user_id").put("commodity", commodityJson(s, c)).put("user", author);
	}

	/** An envelope with its shop. */
	static JSONObject envelopeJson(Store s, JSONObject e) throws Exception {
		JSONObject shop = s.find("shops", "id", e.optInt("shop_id"));
		return Store.without(e, "shop_id").put("shop", shopJson(shop));
	}
}
