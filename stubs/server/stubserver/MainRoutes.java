/*
 * Backend stand-in: the endpoints of the Main area (home tab, search, business districts and
 * subway lines, the shop owner's module removal).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MainRoutes {

	static final int PAGE_SIZE = 10;
	/** Radius of the home tab's nearby shops, in metres. */
	static final double NEARBY = 5000;

	static void register(StubServer server) {
		server.route("shop/mainShops", (r, s) -> {
			double lat = r.getDouble("latitude", 0), lng = r.getDouble("longitude", 0);
			List<JSONObject> near = new ArrayList<JSONObject>();
			for (JSONObject shop : s.rows("shops")) {
				if (distance(shop, lat, lng) <= NEARBY) {
					near.add(shop);
				}
			}
			near.sort(Comparator.comparingDouble(shop -> distance(shop, lat, lng)));
			return Store.ok("data", shops(Store.page(near, r.getInt("pageNo", 1), PAGE_SIZE)));
		});
		server.route("commodity/searchCommo", (r, s) -> {
			String key = r.get("key", "");
			double lat = r.getDouble("coor_x", 0), lng = r.getDouble("coor_y", 0);
			double radius = r.getDouble("distance", 1000);
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject c : s.rows("commodities")) {
				JSONObject shop = s.find("shops", "id", c.optInt("shop_id"));
				if (shop != null && distance(shop, lat, lng) <= radius
						&& (c.optString("commodity").contains(key) || c.optString("introduce").contains(key))) {
					found.add(ShopRoutes.commodityJson(s, c));
				}
			}
			// lift 0 puts the nearest first, lift 1 the best selling; arrangement then orders the list.
			Comparator<JSONObject> lift = r.getInt("lift", 0) == 1
					? Comparator.comparingInt((JSONObject c) -> -c.optInt("sales"))
					: Comparator.comparingDouble((JSONObject c) -> distance(c.optJSONObject("shop"), lat, lng));
			Comparator<JSONObject> order;
			switch (r.getInt("arrangement", 0)) {
			case 1:
				order = Comparator.comparingInt((JSONObject c) -> -c.optInt("sales"));
				break;
			case 2:
				order = Comparator.comparingDouble((JSONObject c) -> c.optDouble("discount_price"));
				break;
			case 3:
				order = Comparator.comparingDouble((JSONObject c) -> -c.optJSONObject("shop").optDouble("avg_rating"));
				break;
			default:
				order = (a, b) -> 0;
			}
			found.sort(order.thenComparing(lift));
			return Store.ok("data", Store.page(found, r.getInt("pageNo", 1), PAGE_SIZE));
		});
		server.route("area/jump_searchPage", (r, s) -> {
			JSONObject city = null;
			if (r.get("area_id") != null) {
				city = s.find("areas", "area_id", r.getInt("area_id", -1));
			} else {
				double lat = r.getDouble("location_x", 0), lng = r.getDouble("location_y", 0), best = Double.MAX_VALUE;
				for (JSONObject area : s.where("areas", "level", 1)) {
					double d = Store.distance(lat, lng, area.optDouble("coor_x"), area.optDouble("coor_y"));
					if (d < best) {
						best = d;
						city = area;
					}
				}
			}
			if (city == null) {
				return Store.fail("没有该区域");
			}
			// The business districts' root first, then the subway lines' root.
			JSONArray data = new JSONArray();
			for (String type : new String[] { "business", "subway" }) {
				for (JSONObject child : s.where("areas", "parent_id", city.getInt("area_id"))) {
					if (type.equals(child.optString("type"))) {
						data.put(new JSONObject().put("area_id", child.getInt("area_id")));
					}
				}
			}
			return Store.ok("data", data);
		});
		server.route("area/getChildArea", (r, s) -> {
			JSONArray data = new JSONArray();
			for (JSONObject child : s.where("areas", "parent_id", r.getInt("area_id", -1))) {
				JSONArray list = new JSONArray();
				for (JSONObject sub : s.where("areas", "parent_id", child.getInt("area_id"))) {
					list.put(area(sub));
				}
				data.put(new JSONObject().put("area", area(child)).put("area_list", list));
			}
			return Store.ok("data", data);
		});
		server.route("shop/getShopByArea", (r, s) -> Store.ok("data",
				shops(Store.page(inArea(s, "business_circle", r.getInt("business_circle", -1)), r.getInt("pageNo", 1), PAGE_SIZE))));
		server.route("shop/getShopBySubway", (r, s) -> Store.ok("data",
				shops(Store.page(inArea(s, "subway", r.getInt("subway", -1)), r.getInt("pageNo", 1), PAGE_SIZE))));
		server.route("shop/delShopCustom", (r, s) -> {
			JSONObject user = AccountRoutes.authorized(r, s);
			JSONObject shop = s.find("shops", "id", r.getInt("shop_id", -1));
			if (user == null || shop == null || shop.optInt("user_id") != user.getInt("user_id")) {
				return Store.fail("用户验证失败");
			}
			JSONObject module = s.find("modules", "module_id", r.getInt("module_id", -1));
			if (module == null || module.optInt("shop_id") != shop.getInt("id")) {
				return Store.fail("该分类不存在");
			}
			s.remove("modules", "module_id", module.getInt("module_id"));
			return Store.ok();
		});
		// The business search of the outside review service (api.dianping.com): the businesses of
		// the city (and region, category) within radius of the point, by distance (sort 7) or rating (2).
		server.route("business/find_businesses", (r, s) -> {
			String city = r.get("city", ""), region = r.get("region", ""), category = r.get("category", "");
			double lat = r.getDouble("latitude", Double.NaN), lng = r.getDouble("longitude", Double.NaN);
			int radius = r.getInt("radius", 5000);
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject row : s.rows("dianping_businesses")) {
				String rowCity = row.optString("city");
				if (!city.isEmpty() && !city.startsWith(rowCity) && !rowCity.startsWith(city)
						|| !region.isEmpty() && !has(row.getJSONArray("regions"), region)
						|| !category.isEmpty() && !has(row.getJSONArray("categories"), category)) {
					continue;
				}
				JSONObject b = new JSONObject(row.toString());
				int d = -1;
				if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
					d = (int) Store.distance(lat, lng, row.getDouble("latitude"), row.getDouble("longitude"));
					if (d > radius) {
						continue;
					}
				}
				found.add(b.put("distance", d));
			}
			// Only sort 7 (distance) and sort 2 (rating) change the order here; the review service
			// defines further sort values, and this stub leaves the list unsorted for those.
			if ("7".equals(r.get("sort"))) {
				found.sort(Comparator.comparingInt(b -> b.optInt("distance")));
			} else if ("2".equals(r.get("sort"))) {
				found.sort(Comparator.comparingDouble(b -> -b.optDouble("avg_rating")));
			}
			JSONArray page = Store.page(found, r.getInt("page", 1), r.getInt("limit", 20));
			return new JSONObject().put("status", "OK").put("total_count", found.size())
					.put("count", page.length()).put("businesses", page);
		});
	}

	static boolean has(JSONArray array, String value) {
		for (int i = 0; i < array.length(); i++) {
			if (value.equals(array.optString(i))) {
				return true;
			}
		}
		return false;
	}

	static double distance(JSONObject shop, double lat, double lng) {
		return Store.distance(lat, lng, shop.optDouble("coor_x"), shop.optDouble("coor_y"));
	}

	static JSONArray shops(JSONArray rows) throws Exception {
		JSONArray list = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			list.put(ShopRoutes.shopJson(rows.getJSONObject(i)));
		}
		return list;
	}

	/** An area as the client reads it. */
	static JSONObject area(JSONObject row) throws Exception {
		return new JSONObject().put("area_id", row.getInt("area_id")).put("area_name", row.getString("area_name"))
				.put("level", row.getInt("level")).put("logo", row.optString("logo")).put("parent_id", row.getInt("parent_id"));
	}

	/** The shops whose field names this area or one of its child areas. */
	static List<JSONObject> inArea(Store s, String field, int areaId) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject shop : s.rows("shops")) {
			JSONObject area = s.find("areas", "area_id", shop.optInt(field, -1));
			if (area != null && (area.optInt("area_id") == areaId || area.optInt("parent_id") == areaId)) {
				list.add(shop);
			}
		}
		return list;
	}
}
