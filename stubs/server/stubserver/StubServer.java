/*
 * Backend stand-in (stubs/server): the shop backend, the Dianping business search and the map
 * service cannot be had here, so this small HTTP server on 127.0.0.1 answers the endpoints that
 * the app calls. It routes by the last two segments of the path, so every host and prefix that
 * the code names lands on one handler, keeps its data in memory (loaded from seed.json at its
 * start) and computes every answer from that store and the request. It serves placeholder.png for
 * every picture path (upload/...) that no upload filled, and shops.apk, a placeholder, as the
 * install package that the update downloads.
 * Run alone: java -cp <classes and android-all> stubserver.StubServer [port] (default 8090).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

	/** One endpoint: answers a request from the store (a JSONObject, a JSONArray or a plain text). */
	public interface Handler {
		Object handle(Request request, Store store) throws Exception;
	}

	private final Map<String, Handler> routes = new HashMap<String, Handler>();
	private final HttpServer server;
	public final Store store;

	public StubServer(int port, String seedPath) throws Exception {
		store = new Store(seedPath);
		AccountRoutes.register(this);
		MainRoutes.register(this);
		HomeRoutes.register(this);
		MessageRoutes.register(this);
		IntegralRoutes.register(this);
		PersonRoutes.register(this);
		OrderRoutes.register(this);
		ShopRoutes.register(this);
		ShopOwnerRoutes.register(this);
		ShopOpsRoutes.register(this);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	/** Starts a server with the seed data on the given port (0: a free one). */
	public static StubServer start(int port) throws Exception {
		return new StubServer(port, System.getProperty("shops.seed", "stubs/server/seed.json"));
	}

	public static void main(String[] args) throws Exception {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("stub server on " + s.base());
	}

	/** The address to give the app as its shops.server setting. */
	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Adds an endpoint under the last two segments of its path, such as "client/client_login". */
	public void route(String path, Handler handler) {
		if (routes.put(path, handler) != null) {
			throw new IllegalStateException("route registered twice: " + path);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String[] parts = path.split("/");
		String key = parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
		Handler handler = routes.get(key);
		byte[] file;
		synchronized (store) {
			file = handler == null ? store.file(path) : null;
		}
		if (file != null) { // a picture (uploaded, or the placeholder) or the install package
			exchange.getResponseHeaders().set("Content-Type", path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
			exchange.sendResponseHeaders(200, file.length);
			exchange.getResponseBody().write(file);
			exchange.getResponseBody().close();
			return;
		}
		int code = 200;
		String body;
		try {
			Request request = new Request(exchange);
			if (handler == null) {
				code = 404;
				body = "no such endpoint: " + path;
			} else {
				synchronized (store) {
					body = String.valueOf(handler.handle(request, store));
				}
			}
		} catch (Exception e) {
			code = 500;
			body = String.valueOf(e);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** A request's form fields (query and urlencoded body) and, for a multipart body, its files. */
	public static class Request {
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();
		public final String path;

		Request(HttpExchange exchange) throws IOException {
			path = exchange.getRequestURI().getPath();
			parseForm(exchange.getRequestURI().getRawQuery());
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				Multipart.parse(type, bytes.toByteArray(), params, files);
			} else {
				parseForm(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
			}
		}

		private void parseForm(String form) throws IOException {
			if (form == null || form.isEmpty()) {
				return;
			}
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				params.put(name, value);
			}
		}

		public String get(String name) {
			return params.get(name);
		}

		public String get(String name, String otherwise) {
			String value = params.get(name);
			return value == null || value.isEmpty() ? otherwise : value;
		}

		public int getInt(String name, int otherwise) {
			try {
				return Integer.parseInt(params.get(name).trim());
			} catch (RuntimeException e) {
				return otherwise;
			}
		}

		public double getDouble(String name, double otherwise) {
			try {
				return Double.parseDouble(params.get(name).trim());
			} catch (RuntimeException e) {
				return otherwise;
			}
		}
	}
}
