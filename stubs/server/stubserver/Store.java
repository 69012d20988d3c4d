/*
 * Backend stand-in: the in-memory data, one table (a JSON array of rows) per name, loaded from
 * the seed file at the server's start. Callers hold the store's lock (the server does).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

	private final JSONObject tables;
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** The seed's pictures (upload/...) are not kept: every one of them is this plain picture. */
	private final byte[] placeholder;

	Store(String seedPath) throws Exception {
		tables = new JSONObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
		placeholder = Files.readAllBytes(Paths.get(seedPath).resolveSibling("placeholder.png"));
		keep("apk/shops.apk", Files.readAllBytes(Paths.get(seedPath).resolveSibling("shops.apk")));
	}

	/** All rows of a table (a new, empty table if it has none). */
	public List<JSONObject> rows(String table) {
		JSONArray array = tables.optJSONArray(table);
		if (array == null) {
			array = new JSONArray();
			put(table, array);
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.optJSONObject(i));
		}
		return list;
	}

	/** The rows whose field has this value (compared as text). */
	public List<JSONObject> where(String table, String field, Object value) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject row : rows(table)) {
			if (String.valueOf(value).equals(row.optString(field, null))) {
				list.add(row);
			}
		}
		return list;
	}

	/** The first row whose field has this value, or null. */
	public JSONObject find(String table, String field, Object value) {
		List<JSONObject> list = where(table, field, value);
		return list.isEmpty() ? null : list.get(0);
	}

	/** Adds a row, giving it the next id in idField, and returns it. */
	public JSONObject insert(String table, String idField, JSONObject row) {
		int max = 0;
		for (JSONObject r : rows(table)) {
			max = Math.max(max, r.optInt(idField));
		}
		try {
			row.put(idField, max + 1);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		tables.optJSONArray(table).put(row);
		return row;
	}

	/** Removes the rows whose field has this value; the number removed. */
	public int remove(String table, String field, Object value) {
		JSONArray kept = new JSONArray();
		int removed = 0;
		for (JSONObject row : rows(table)) {
			if (String.valueOf(value).equals(row.optString(field, null))) {
				removed++;
			} else {
				kept.put(row);
			}
		}
		put(table, kept);
		return removed;
	}

	/** Keeps an uploaded file under its path (upload/...), which the answer names; the path. */
	public String keep(String path, byte[] data) {
		files.put(path, data);
		return path;
	}

	/**
	 * The kept file whose path ends the requested path (under any host and prefix), else the
	 * placeholder picture for any other upload/... path, or null.
	 */
	public byte[] file(String requestPath) {
		for (Map.Entry<String, byte[]> e : files.entrySet()) {
			if (requestPath.endsWith("/" + e.getKey())) {
				return e.getValue();
			}
		}
		return requestPath.contains("/upload/") ? placeholder : null;
	}

	private void put(String table, JSONArray array) {
		try {
			tables.put(table, array);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------- answers ----------

	/** {"status":"success"} plus the given name/value pairs. */
	public static JSONObject ok(Object... pairs) throws JSONException {
		JSONObject o = new JSONObject().put("status", "success");
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			o.put((String) pairs[i], pairs[i + 1]);
		}
		return o;
	}

	/** {"status":"error","msg":msg}. */
	public static JSONObject fail(String msg) throws JSONException {
		return new JSONObject().put("status", "error").put("msg", msg);
	}

	/** Rows of one page (page numbers from 1). */
	public static JSONArray page(List<JSONObject> rows, int page, int size) {
		JSONArray array = new JSONArray();
		for (int i = Math.max(0, (page - 1) * size); i < rows.size() && i < page * size; i++) {
			array.put(rows.get(i));
		}
		return array;
	}

	/** A copy of a row without the named fields. */
	public static JSONObject without(JSONObject row, String... fields) throws JSONException {
		JSONObject copy = new JSONObject(row.toString());
		for (String f : fields) {
			copy.remove(f);
		}
		return copy;
	}

	/** Distance in metres between two points. */
	public static double distance(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
