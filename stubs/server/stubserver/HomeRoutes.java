/*
 * Backend stand-in: the endpoints of the Home area (shops of a category near a point, the group
 * deals, the city list of the city picker).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeRoutes {

	static void register(StubServer server) {
		// The shops of one category (base_name) within reach of (coor_x, coor_y) = (lat, lng), nearest
		// first; this reply has its status under "data" and its rows under "msg".
		server.route("shop/nearShop_Base", (r, s) -> {
			double lat = r.getDouble("coor_x", 0), lng = r.getDouble("coor_y", 0);
			List<JSONObject> near = new ArrayList<JSONObject>();
			for (JSONObject shop : s.where("shops", "base_name", r.get("base_name", ""))) {
				if (MainRoutes.distance(shop, lat, lng) <= MainRoutes.NEARBY) {
					near.add(shop);
				}
			}
			near.sort(Comparator.comparingDouble(shop -> MainRoutes.distance(shop, lat, lng)));
			return new JSONObject().put("data", "success")
					.put("msg", MainRoutes.shops(Store.page(near, r.getInt("pageNo", 1), MainRoutes.PAGE_SIZE)));
		});
		// The group deals in one state (0: running), highest show_level first, each with its shop.
		server.route("group/getGroupList_page", (r, s) -> {
			List<JSONObject> groups = s.where("groups", "status", r.getInt("status", 0));
			groups.sort(Comparator.comparingInt((JSONObject g) -> -g.optInt("show_level")).thenComparingInt(g -> g.optInt("group_id")));
			JSONArray page = Store.page(groups, r.getInt("pageNo", 1), MainRoutes.PAGE_SIZE), data = new JSONArray();
			for (int i = 0; i < page.length(); i++) {
				data.put(groupJson(s, page.getJSONObject(i)));
			}
			return Store.ok("data", data);
		});
		// The cities (areas of level 1) with their pinyin, for the city picker.
		server.route("area/cityList", (r, s) -> {
			JSONArray citys = new JSONArray();
			for (JSONObject area : s.where("areas", "level", 1)) {
				citys.put(MainRoutes.area(area).put("pinyin", area.optString("pinyin"))
						.put("first_pinyin", area.optString("first_pinyin")));
			}
			return new JSONObject().put("citys", citys);
		});
	}

	/** A group deal with its shop. */
	static JSONObject groupJson(Store s, JSONObject group) throws Exception {
		JSONObject shop = s.find("shops", "id", group.optInt("shop_id"));
		return Store.without(group, "shop_id").put("shop", shop == null ? new JSONObject().put("id", 0) : ShopRoutes.shopJson(shop));
	}
}
