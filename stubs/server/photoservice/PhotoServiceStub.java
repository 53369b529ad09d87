/*
 * Indexes the folder once at start, sorted by owner and then by file name, so each photo gets the
 * same id (from 5000 up), server and farm on every run. Both ports then go through one handler,
 * which routes on the Host header and the path. It answers with a REST result, a JSON feed or the
 * image bytes; other routes get 404 and JSON errors 500.
 */
package photoservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the two photo services the app calls, which can't be reached here (one of them no
 * longer exists): Flickr's REST API (photo search, user lookup) and image hosts, and Picasa's
 * keyword feed (http) and user feed (https). It serves a folder of JPEG files given at its start,
 * laid out as folder/owner/title.jpg, and computes every answer from it; each photo gets an id,
 * secret, server and farm of the stub's choosing.
 *
 * It listens on 127.0.0.1 ports 80 and 443. The JVM must resolve the services' host names to this
 * machine through -Djdk.net.hosts.file=stubs/hosts, and trust stubs/stub.jks (which also holds the
 * https key) through -Djavax.net.ssl.trustStore; the pom's surefire settings pass both.
 */
public final class PhotoServiceStub {

	private static final String CANONICAL = "http://schemas.google.com/photos/2007#canonical";

	private static final class Photo {
		String owner, title, id, secret, server;
		int farm;
		File file;
	}

	private static final List<Photo> photos = new ArrayList<>();
	private static HttpServer http;
	private static HttpsServer https;

	public static synchronized void start(File folder) throws Exception {
		stop();
		photos.clear();
		File[] owners = folder.listFiles(File::isDirectory);
		Arrays.sort(owners);
		for (File owner : owners) {
			File[] files = owner.listFiles((dir, name) -> name.endsWith(".jpg"));
			Arrays.sort(files);
			for (File file : files) {
				Photo p = new Photo();
				int n = photos.size();
				p.owner = owner.getName();
				p.title = file.getName().substring(0, file.getName().length() - 4);
				p.id = Integer.toString(5000 + n);
				p.secret = Integer.toHexString((p.owner + "/" + p.title).hashCode() & 0xfffffff);
				p.server = Integer.toString(100 + n % 7);
				p.farm = 1 + n % 3;
				p.file = file;
				photos.add(p);
			}
		}
		InetAddress local = InetAddress.getByName("127.0.0.1");
		http = HttpServer.create(new InetSocketAddress(local, 80), 0);
		http.createContext("/", PhotoServiceStub::handle);
		http.start();
		https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		https.createContext("/", PhotoServiceStub::handle);
		https.start();
	}

	public static synchronized void stop() {
		if (http != null) {
			http.stop(0);
			https.stop(0);
			http = null;
			https = null;
		}
	}

	private static SSLContext sslContext() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
		KeyStore store = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			store.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(store, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String host = ex.getRequestHeaders().getFirst("Host").split(":")[0];
			String path = ex.getRequestURI().getPath();
			if (host.equals("api.flickr.com") && path.equals("/services/rest/")
					&& ex.getRequestMethod().equals("POST")) {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				// The jsonFlickrApi wrapper is sent whatever format the request names, while
				// Flickr answers in XML unless json is asked for.
				send(ex, 200, "jsonFlickrApi(" + rest(params(body)) + ")");
			} else if (host.matches("farm\\d+\\.static\\.flickr\\.com")) {
				sendPhoto(ex, flickrImage(Integer.parseInt(host.substring(4, host.indexOf('.'))), path));
			} else if (host.equals("picasaweb.google.com") && path.equals("/data/feed/base/all")) {
				String q = params(ex.getRequestURI().getRawQuery()).getOrDefault("q", "");
				send(ex, 200, feed(null, q).toString());
			} else if (host.equals("picasaweb.google.com") && path.startsWith("/data/feed/api/user/")
					&& ex instanceof HttpsExchange) {
				send(ex, 200, feed(path.substring("/data/feed/api/user/".length()), null).toString());
			} else if (host.equals("picasaweb.google.com") && path.startsWith("/photos/")) {
				sendPhoto(ex, byId(path.substring("/photos/".length()).replace(".jpg", "")));
			} else {
				send(ex, 404, "not found");
			}
		} catch (JSONException e) {
			send(ex, 500, e.toString());
		}
	}

	private static Map<String, String> params(String form) {
		Map<String, String> map = new HashMap<>();
		if (form == null || form.isEmpty()) {
			return map;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return map;
	}

	private static String nsid(String owner) {
		// Flickr's user ids have digits before the @N suffix; here the owner's folder name takes
		// their place.
		return owner + "@N00";
	}

	private static JSONObject rest(Map<String, String> form) throws JSONException {
		String method = form.getOrDefault("method", "");
		if (method.equals("flickr.people.findByUsername")) {
			for (Photo p : photos) {
				if (p.owner.equalsIgnoreCase(form.getOrDefault("username", ""))) {
					return new JSONObject().put("user", new JSONObject().put("id", nsid(p.owner)))
							.put("stat", "ok");
				}
			}
			return new JSONObject().put("stat", "fail").put("code", 1).put("message", "User not found");
		}
		if (!method.equals("flickr.photos.search")) {
			return new JSONObject().put("stat", "fail").put("code", 112).put("message", "Method not found");
		}
		List<Photo> hits = new ArrayList<>();
		for (Photo p : photos) {
			if (form.containsKey("user_id") ? nsid(p.owner).equals(form.get("user_id"))
					: contains(p.title, form.getOrDefault("text", ""))) {
				hits.add(p);
			}
		}
		int perPage = Integer.parseInt(form.getOrDefault("per_page", "100"));
		int pages = Math.max(1, (hits.size() + perPage - 1) / perPage);
		int page = Math.min(Integer.parseInt(form.getOrDefault("page", "1")), pages);
		JSONArray list = new JSONArray();
		for (Photo p : hits.subList(Math.min((page - 1) * perPage, hits.size()), Math.min(page * perPage, hits.size()))) {
			list.put(new JSONObject().put("id", p.id).put("owner", nsid(p.owner)).put("secret", p.secret)
					.put("server", p.server).put("farm", p.farm).put("title", p.title));
		}
		return new JSONObject().put("photos", new JSONObject().put("page", page).put("pages", pages)
				.put("perpage", perPage).put("total", hits.size()).put("photo", list)).put("stat", "ok");
	}

	private static boolean contains(String title, String text) {
		return title.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
	}

	/** A keyword feed (owner null) or one owner's feed; no "entry" when nothing matches. */
	private static JSONObject feed(String owner, String q) throws JSONException {
		JSONObject feed = new JSONObject();
		for (Photo p : photos) {
			if (owner != null ? p.owner.equals(owner) : contains(p.title, q)) {
				JSONArray link = new JSONArray().put(new JSONObject().put("rel", CANONICAL)
						.put("href", "http://picasaweb.google.com/" + p.owner + "/photo#" + p.id));
				feed.append("entry", new JSONObject().put("title", new JSONObject().put("$t", p.title))
						.put("content", new JSONObject().put("type", "image/jpeg")
								.put("src", "http://picasaweb.google.com/photos/" + p.id + ".jpg"))
						.put("link", link));
			}
		}
		return new JSONObject().put("feed", feed);
	}

	/** /server/id_secret.jpg, or the large size /server/id_secret_b.jpg. */
	private static Photo flickrImage(int farm, String path) {
		for (Photo p : photos) {
			String base = "/" + p.server + "/" + p.id + "_" + p.secret;
			if (p.farm == farm && (path.equals(base + ".jpg") || path.equals(base + "_b.jpg"))) {
				return p;
			}
		}
		return null;
	}

	private static Photo byId(String id) {
		for (Photo p : photos) {
			if (p.id.equals(id)) {
				return p;
			}
		}
		return null;
	}

	private static void sendPhoto(HttpExchange ex, Photo p) throws IOException {
		if (p == null) {
			send(ex, 404, "not found");
			return;
		}
		byte[] bytes = Files.readAllBytes(p.file.toPath());
		ex.getResponseHeaders().set("Content-Type", "image/jpeg");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static void send(HttpExchange ex, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
