/*
 * Backend stand-in: the endpoints of the ShopOwner area (opening a shop and its categories, the
 * owner's shop info and pictures, modules, commodities and the members who collected the shop).
 * Uploaded pictures are kept under upload/... (Store.keep) and served back from there.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class ShopOwnerRoutes {

	static final int PAGE_SIZE = 10;

	static void register(StubServer server) {
		server.route("base/getParentBase", (r, s) -> {
			JSONArray bases = new JSONArray();
			for (JSONObject b : s.where("bases", "parent_id", 0)) {
				bases.put(b);
			}
			return Store.ok("bases", bases);
		});
		// A bare array of the categories under base_id.
		server.route("shop/getSecondary_Classification", (r, s) -> {
			JSONArray bases = new JSONArray();
			for (JSONObject b : s.where("bases", "parent_id", r.getInt("base_id", -1))) {
				bases.put(b);
			}
			return bases;
		});
		// Multipart: the cover in "image", the shop's fields as text; one shop per user.
		server.route("shop/InsertPhoneShop", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject base = s.find("bases", "base_id", r.getInt("base_id", -1));
			String error = user == null ? "用户验证失败"
					: s.find("shops", "user_id", user.getInt("user_id")) != null ? "您已经开过店铺了"
					: base == null ? "请选择分类"
					: r.get("shopName", "").isEmpty() || r.get("shopMobile", "").isEmpty() ? "店铺信息不完整"
					: !r.files.containsKey("image") ? "请选择一张照片" : null;
			if (error != null) {
				return new JSONObject().put("status", "error").put("data", error);
			}
			JSONObject shop = s.insert("shops", "id", new JSONObject().put("user_id", user.getInt("user_id"))
					.put("name", r.get("shopName")).put("contact", r.get("shopContact", "")).put("phone", r.get("shopMobile"))
					.put("address", r.get("shopAddress", "")).put("note", r.get("shopNote", ""))
					.put("pic2", "").put("pic3", "").put("pic4", "").put("createtime", today()).put("state", 1).put("custom", 1)
					.put("coor_x", r.getDouble("latitude", 0)).put("coor_y", r.getDouble("longitude", 0)).put("avg_rating", 0.0)
					.put("integral", "0").put("level", 0).put("access", 0).put("base_id", base.getInt("base_id"))
					.put("base_name", base.getString("name")));
			shop.put("pic1", s.keep("upload/shop/" + shop.getInt("id") + "_logo.png", r.files.get("image")));
			return Store.ok("shop_id", shop.getInt("id"));
		});
		// shop_picNo 1..4 empties pic1..pic4.
		server.route("shop/del_shopImg", (r, s) -> {
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			int no = r.getInt("shop_picNo", 0);
			if (shop == null || no < 1 || no > 4 || shop.optString("pic" + no).isEmpty()) {
				return new JSONObject().put("data", "error");
			}
			shop.put("pic" + no, "");
			return new JSONObject().put("data", "success");
		});
		updateField(server, "shop/update_ShopName", "shop_name", "name");
		updateField(server, "shop/update_ShopAddress", "shop_address", "address");
		updateField(server, "shop/update_ShopContact", "shop_contact", "contact");
		updateField(server, "shop/update_ShopPhone", "shop_phone", "phone");
		updateField(server, "shop/update_ShopNote", "shop_note", "note");
		// The shop's commodities, newest first.
		server.route("commodity/shop_commodity", (r, s) -> {
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			if (shop == null) {
				return new JSONObject().put("data", "error");
			}
			List<JSONObject> rows = s.where("commodities", "shop_id", shop.getInt("id"));
			rows.sort(Comparator.comparingInt((JSONObject c) -> c.optInt("id")).reversed());
			return new JSONObject().put("data", "success")
					.put("products", Store.page(ShopRoutes.commodities(s, rows), r.getInt("pageNo", 1), PAGE_SIZE));
		});
		server.route("commodity/del", (r, s) -> {
			int id = r.getInt("commo_id", -1);
			if (s.remove("commodities", "id", id) == 0) {
				return new JSONObject().put("data", "error");
			}
			s.remove("commodity_pictures", "commo_id", id);
			return new JSONObject().put("data", "success");
		});
		// Multipart: the picture in "image"; the price is also the discount price until a promotion.
		server.route("commodity/insert", (r, s) -> {
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			double price = r.getDouble("price", -1);
			int inventory = r.getInt("inventory", -1);
			String error = shop == null ? "店铺不存在" : r.get("name", "").isEmpty() ? "商品名称不能为空"
					: price < 0 || inventory < 0 ? "价格或库存有误" : !r.files.containsKey("image") ? "没有图片" : null;
			if (error != null) {
				return new JSONObject().put("status", "error").put("data", error);
			}
			JSONObject c = s.insert("commodities", "id", new JSONObject().put("shop_id", shop.getInt("id")).put("module_id", 0)
					.put("commodity", r.get("name")).put("introduce", r.get("introduce", "")).put("price", price)
					.put("discount_price", price).put("status", 1).put("inventory", inventory).put("sales", 0)
					.put("add_time", today()).put("integral_ratio", 1));
			c.put("pic", s.keep("upload/commodity/" + c.getInt("id") + ".png", r.files.get("image")));
			return Store.ok("commo_id", c.getInt("id"));
		});
		server.route("shop/getAllModulesByShop", (r, s) -> {
			JSONObject shop = ownShop(r, s);
			if (shop == null) {
				return new JSONObject().put("status", "error").put("message", "用户验证失败");
			}
			JSONArray modules = new JSONArray();
			for (JSONObject m : s.where("modules", "shop_id", shop.getInt("id"))) {
				modules.put(Store.without(m, "shop_id"));
			}
			return Store.ok("modules", modules);
		});
		// Multipart: the logo in "image"; a name of 1-5 characters.
		server.route("shop/add_Module", (r, s) -> {
			JSONObject shop = ownShop(r, s);
			String name = r.get("module_name", "").trim();
			String error = shop == null ? "用户验证失败" : name.isEmpty() || name.length() > 5 ? "分类名不合格"
					: !r.files.containsKey("image") ? "请选择图片" : null;
			if (error != null) {
				return new JSONObject().put("status", "error").put("data", error);
			}
			JSONObject m = s.insert("modules", "module_id", new JSONObject().put("shop_id", shop.getInt("id"))
					.put("module_name", name).put("module_state", 0));
			m.put("module_logo", s.keep("upload/module/" + m.getInt("module_id") + ".png", r.files.get("image")));
			return Store.ok("data", "添加成功");
		});
		// Multipart: a new name and, optionally, a new logo in "image".
		server.route("commodity/updateModuleDetails", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject m = s.find("modules", "module_id", r.getInt("module_id", -1));
			JSONObject shop = m == null ? null : s.find("shops", "id", m.optInt("shop_id"));
			String name = r.get("module_name", "").trim();
			String error = user == null || shop == null || shop.optInt("user_id") != user.getInt("user_id") ? "用户验证失败"
					: name.isEmpty() || name.length() > 5 ? "分类名不合格" : null;
			if (error != null) {
				return new JSONObject().put("status", "error").put("data", error);
			}
			m.put("module_name", name);
			if (r.files.containsKey("image")) {
				m.put("module_logo", s.keep("upload/module/" + m.getInt("module_id") + "_" + System.currentTimeMillis() + ".png",
						r.files.get("image")));
			}
			return Store.ok("data", "修改成功");
		});
		// The users who collected the owner's shop.
		server.route("collection/getAllUserByShopCollection", (r, s) -> {
			JSONObject shop = ownShop(r, s);
			if (shop == null) {
				return Store.fail("用户验证失败");
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject c : s.where("collection_shops", "shop_id", shop.getInt("id"))) {
				JSONObject u = s.find("users", "user_id", c.optInt("user_id"));
				if (u != null) {
					JSONObject user = new JSONObject();
					for (String key : new String[] { "user_id", "user_phone", "signature", "sex", "pic", "nickname", "lasttime",
							"import_user" }) {
						user.put(key, u.opt(key));
					}
					rows.add(new JSONObject().put("user", user));
				}
			}
			return Store.ok("users", Store.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
		});
	}

	/** An endpoint that sets one field of a shop from one request field; {"data":"success"} or "error". */
	private static void updateField(StubServer server, String path, String param, String field) {
		server.route(path, (r, s) -> {
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			String value = r.get(param, "").trim();
			if (shop == null || value.isEmpty()) {
				return new JSONObject().put("data", "error");
			}
			shop.put(field, value);
			return new JSONObject().put("data", "success");
		});
	}

	/** The shop named by shop_id if the request's user (user_id, password) owns it, or null. */
	private static JSONObject ownShop(StubServer.Request r, Store s) {
		JSONObject user = AccountRoutes.authorized(r, s);
		JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
		return user != null && shop != null && shop.optInt("user_id") == user.optInt("user_id") ? shop : null;
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}
}
