/*
 * Serves the stubbed API from one static Data object held by all the servers that start() creates:
 * handle strips the optional /api prefix, splits the path and runs route under the
 * StubServer.class lock, so requests read and change the data one at a time. Data.load turns each
 * event and diary date into a Slot in the data's time zone, and reset() or POST _reset replaces
 * the whole object. Event lists keep an event once, at its earliest slot in the asked range, then
 * sort and page those matches. Diary listing and overlap checks measure each entry by
 * Entry.interval, which widens all-day entries to whole days.
 */
package com.aldazo.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Stand-in for the app's REST API server: the backend that R.string.api_base_url points at
 * (http://localhost:8089/api). It answers every call of com.aldazo.android.api.API from the data in
 * /stub-data.json (stubs/server/data), which it loads into memory; sign-ups and diary changes live
 * until reset() reloads the data. Event and diary dates are day offsets from the day of loading.
 *
 * GET events/ (page, q, category, location, start, end, lat, lng, sortby), GET events/{id}/,
 * GET categories/, GET locations/?term=, POST auth/sign-in/, auth/facebook/, auth/register/, and for
 * the user of the "Authorization: Token ..." header (else 403): GET diary/?start=&end=, POST diary/,
 * GET, PUT, DELETE diary/{id}/. GET media/NAME_s|m|l.png draws the event pictures; POST _reset
 * reloads the data (reset() uses it when another copy of this class serves the port).
 *
 * Run on its own with: StubServer [port] (default 8089).
 */
public class StubServer {
	private static final int PAGE_SIZE = 10;
	private static final Gson GSON = new Gson();
	private static final DateTimeFormatter ISO = ISODateTimeFormat.dateTime();
	private static final DateTimeFormatter PARSER = ISODateTimeFormat.dateTimeParser().withOffsetParsed();
	private static final Map<Integer, StubServer> SERVERS = new HashMap<Integer, StubServer>();

	private static Data data;

	private final int port;
	/** Null when another copy of this class already serves the port (see the constructor). */
	private final HttpServer server;

	/** Starts a server on the port, or returns the one already running there. */
	public static synchronized StubServer start(int port) {
		if (data == null) {
			data = Data.load();
		}
		StubServer running = SERVERS.get(port);
		if (running == null) {
			running = new StubServer(port);
			SERVERS.put(port, running);
		}
		return running;
	}

	/** Reloads the data: users, diary entries and dates as on a fresh start. */
	public static synchronized void reset() {
		data = Data.load();
		for (StubServer stub : SERVERS.values()) {
			if (stub.server == null) {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + stub.port + "/api/_reset").openConnection();
					connection.setRequestMethod("POST");
					if (connection.getResponseCode() != 204) {
						throw new IOException("HTTP " + connection.getResponseCode());
					}
				} catch (IOException e) {
					throw new IllegalStateException("Cannot reset the stub API server on port " + stub.port, e);
				}
			}
		}
	}

	public static void main(String[] args) throws InterruptedException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		start(port);
		System.out.println("Stub API server listening on http://localhost:" + port + "/api");
		Thread.currentThread().join();
	}

	private StubServer(int port) {
		this.port = port;
		HttpServer created;
		try {
			created = HttpServer.create(new InetSocketAddress(port), 0);
		} catch (BindException e) {
			// A test JVM can hold several copies of this class (one per Robolectric sandbox): the
			// first one serves the port, the others reach it over HTTP for reset().
			created = null;
		} catch (IOException e) {
			throw new IllegalStateException("Stub API server cannot listen on port " + port, e);
		}
		server = created;
		if (server == null) {
			return;
		}
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread thread = new Thread(r, "stub-api-server");
			thread.setDaemon(true);
			return thread;
		}));
		// The dispatcher thread inherits its daemon flag from the thread that starts the server.
		Thread starter = new Thread(server::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void stop() {
		synchronized (StubServer.class) {
			SERVERS.remove(port);
		}
		if (server != null) {
			server.stop(0);
		}
	}

	// ---- HTTP ----

	private static class Reply {
		final int status;
		final String type;
		final byte[] body;

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	private static Reply json(int status, JsonElement body) {
		return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
	}

	private static Reply detail(int status, String message) {
		JsonObject body = new JsonObject();
		body.addProperty("detail", message);
		return json(status, body);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			String path = exchange.getRequestURI().getPath();
			String prefix = path.startsWith("/api/") ? "/api" : "";
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + prefix;
			String[] parts = path.substring(prefix.length()).replaceAll("^/+|/+$", "").split("/");
			synchronized (StubServer.class) {
				reply = route(exchange, exchange.getRequestMethod(), parts, base);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = detail(500, String.valueOf(e));
		}
		if (reply.body == null) {
			exchange.sendResponseHeaders(reply.status, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", reply.type);
			exchange.sendResponseHeaders(reply.status, reply.body.length);
			exchange.getResponseBody().write(reply.body);
		}
		exchange.close();
	}

	private Reply route(HttpExchange exchange, String method, String[] parts, String base) throws IOException {
		String rawQuery = exchange.getRequestURI().getRawQuery();
		Map<String, String> query = parseQuery(rawQuery);
		JsonObject user = userForToken(exchange.getRequestHeaders().getFirst("Authorization"));
		String first = parts[0];
		boolean get = method.equals("GET");

		if (first.equals("_reset") && method.equals("POST")) {
			data = Data.load();
			return new Reply(204, null, null);
		}

		if (first.equals("events") && get && parts.length == 1) {
			return listEvents(query, rawQuery, base);
		} else if (first.equals("events") && get && parts.length == 2) {
			return showEvent(Long.parseLong(parts[1]), user, base);
		} else if (first.equals("categories") && get) {
			return json(200, data.categories);
		} else if (first.equals("locations") && get) {
			return locations(query.get("term"));
		} else if (first.equals("media") && get && parts.length == 2) {
			return image(parts[1]);
		} else if (first.equals("auth") && method.equals("POST") && parts.length == 2) {
			JsonObject body = readBody(exchange);
			if (parts[1].equals("sign-in")) {
				return signIn(body);
			} else if (parts[1].equals("facebook")) {
				return facebookSignIn(body);
			} else if (parts[1].equals("register")) {
				return register(body);
			}
		} else if (first.equals("diary")) {
			if (user == null) {
				return detail(403, "Authentication credentials were not provided.");
			}
			String username = str(user, "username");
			if (parts.length == 1 && get) {
				return listEntries(username, date(query.get("start")), date(query.get("end")), base);
			} else if (parts.length == 1 && method.equals("POST")) {
				return addEntry(user, readBody(exchange));
			} else if (parts.length == 2) {
				Entry entry = null;
				for (Entry e : data.entries) {
					if (e.id == Long.parseLong(parts[1]) && e.user.equals(username)) {
						entry = e;
					}
				}
				if (entry == null) {
					return detail(404, "Not found.");
				} else if (get) {
					return json(200, entryJson(entry, base));
				} else if (method.equals("PUT")) {
					return editEntry(user, entry, readBody(exchange));
				} else if (method.equals("DELETE")) {
					data.entries.remove(entry);
					return new Reply(204, null, null);
				}
			}
		}
		return detail(404, "Not found.");
	}

	private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0 && eq < pair.length() - 1) {
					query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return query;
	}

	private static JsonObject readBody(HttpExchange exchange) {
		JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
		return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
	}

	// ---- events ----

	private static class Match {
		final Event event;
		final Slot slot;
		final Double km;

		Match(Event event, Slot slot, Double km) {
			this.event = event;
			this.slot = slot;
			this.km = km;
		}
	}

	/**
	 * Filters: q (name, description, venue or category), category id, location (place name or
	 * venue), start/end (one of the event's dates starts in the range).
	 * Sorts by date (default), distance or best (popularity). Pages of PAGE_SIZE.
	 */
	private Reply listEvents(Map<String, String> query, String rawQuery, String base) {
		String text = lower(query.get("q"));
		String category = query.get("category");
		String location = lower(query.get("location"));
		Double lat = query.containsKey("lat") ? Double.valueOf(query.get("lat")) : null;
		Double lng = query.containsKey("lng") ? Double.valueOf(query.get("lng")) : null;
		// Without a start, events from today on.
		DateTime rangeStart = query.containsKey("start") ? date(query.get("start")) : LocalDate.now().toDateTimeAtStartOfDay();
		DateTime rangeEnd = query.containsKey("end") ? endOfRange(date(query.get("end"))) : null;
		String sortby = query.containsKey("sortby") ? query.get("sortby") : "date";

		double[] origin = (lat != null && lng != null) ? new double[] {lat, lng} : null;
		if (origin == null && location != null) {
			for (JsonObject place : data.places) {
				if (origin == null && lower(str(place, "name")).contains(location)) {
					origin = new double[] {place.get("lat").getAsDouble(), place.get("lng").getAsDouble()};
				}
			}
		}

		List<Match> matches = new ArrayList<Match>();
		for (Event event : data.events) {
			JsonObject json = event.json;
			if (text != null && !(contains(json, "name", text) || contains(json, "description", text)
					|| contains(json, "venue", text) || contains(category(json), "name", text))) {
				continue;
			}
			if (category != null && !category.equals(json.get("category").getAsString())) {
				continue;
			}
			if (location != null && !(contains(json, "place", location) || contains(json, "venue", location))) {
				continue;
			}
			Double km = origin == null ? null : km(origin, json);
			for (Slot slot : event.dates) {
				if (!slot.start.isBefore(rangeStart) && (rangeEnd == null || !slot.start.isAfter(rangeEnd))) {
					matches.add(new Match(event, slot, km));
					break;
				}
			}
		}

		Comparator<Match> byDate = Comparator.comparing((Match m) -> m.slot.start);
		if (sortby.equals("distance") && origin != null) {
			matches.sort(Comparator.comparing((Match m) -> m.km).thenComparing(byDate));
		} else if (sortby.equals("best")) {
			matches.sort(Comparator.comparing((Match m) -> -m.event.json.get("popularity").getAsInt()).thenComparing(byDate));
		} else {
			matches.sort(byDate);
		}

		int page = Math.max(1, query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1);
		int first = Math.min(matches.size(), (page - 1) * PAGE_SIZE);
		int last = Math.min(matches.size(), page * PAGE_SIZE);
		JsonArray results = new JsonArray();
		for (Match m : matches.subList(first, last)) {
			JsonObject item = eventFields(m.event, base);
			addDate(item, m.slot.start, m.slot.allDay);
			results.add(item);
		}

		JsonObject list = new JsonObject();
		list.addProperty("count", matches.size());
		if (last < matches.size()) {
			String rest = rawQuery == null ? "" : Arrays.stream(rawQuery.split("&"))
					.filter(p -> !p.startsWith("page=")).collect(Collectors.joining("&"));
			list.addProperty("next", base + "/events/?page=" + (page + 1) + (rest.isEmpty() ? "" : "&" + rest));
		}
		list.add("results", results);
		return json(200, list);
	}

	/** One event with its dates from today on (all of them if none is left). */
	private Reply showEvent(long id, JsonObject user, String base) {
		Event event = data.event(id);
		if (event == null) {
			return detail(404, "Not found.");
		}
		DateTime today = LocalDate.now().toDateTimeAtStartOfDay();
		List<Slot> shown = event.dates.stream().filter(s -> !s.start.isBefore(today)).collect(Collectors.toList());
		if (shown.isEmpty()) {
			shown = event.dates;
		}

		JsonObject json = eventFields(event, base);
		addDate(json, shown.get(0).start, shown.get(0).allDay);
		json.add("description", event.json.get("description"));
		JsonArray dates = new JsonArray();
		for (Slot slot : shown) {
			JsonObject date = new JsonObject();
			addDate(date, slot.start, slot.allDay);
			date.remove("timezone");
			if (slot.end != null) {
				date.addProperty("end", ISO.print(slot.end));
			}
			dates.add(date);
		}
		json.add("dates", dates);
		boolean inDiary = false;
		for (Entry entry : data.entries) {
			inDiary |= user != null && entry.user.equals(str(user, "username")) && Long.valueOf(id).equals(entry.event);
		}
		json.addProperty("already_in_diary", inDiary);
		return json(200, json);
	}

	/** The fields of an event that do not depend on which of its dates is shown. */
	private static JsonObject eventFields(Event event, String base) {
		JsonObject json = event.json;
		JsonObject item = new JsonObject();
		item.add("id", json.get("id"));
		item.add("name", json.get("name"));
		item.add("venue", json.get("venue"));
		item.add("display_category", category(json));
		item.add("lat", json.get("lat"));
		item.add("lng", json.get("lng"));
		String image = base + "/media/" + str(json, "image");
		item.addProperty("small_image", image + "_s.png");
		item.addProperty("medium_image", image + "_m.png");
		item.addProperty("large_image", image + "_l.png");
		item.add("is_pro", json.get("pro"));
		item.addProperty("book_link", json.has("book_link") ? str(json, "book_link") : "");
		return item;
	}

	private static void addDate(JsonObject json, DateTime start, boolean allDay) {
		json.addProperty("start", ISO.print(start));
		json.addProperty("timezone", start.getZone().getID());
		json.addProperty("timezone_code", start.getZone().getShortName(start.getMillis(), Locale.ENGLISH));
		json.addProperty("all_day", allDay);
	}

	private static JsonObject category(JsonObject event) {
		for (JsonElement category : data.categories) {
			if (category.getAsJsonObject().get("id").getAsInt() == event.get("category").getAsInt()) {
				return category.getAsJsonObject();
			}
		}
		return null;
	}

	/** Place names containing the term, those starting with it first. */
	private Reply locations(String term) {
		String lowered = term == null ? "" : lower(term);
		List<String> names = new ArrayList<String>();
		for (JsonObject place : data.places) {
			if (lower(str(place, "name")).contains(lowered)) {
				names.add(str(place, "name"));
			}
		}
		names.sort(Comparator.comparing((String name) -> !lower(name).startsWith(lowered)));
		JsonObject response = new JsonObject();
		response.addProperty("count", names.size());
		response.add("results", GSON.toJsonTree(names));
		return json(200, response);
	}

	/** A plain picture for an event image URL: name_s.png, name_m.png or name_l.png. */
	private Reply image(String file) throws IOException {
		int width = file.endsWith("_s.png") ? 64 : file.endsWith("_m.png") ? 200 : 400;
		int height = width * 3 / 4;
		int[] pixels = new int[width * height];
		// One colour per image name, the same for its three sizes.
		Arrays.fill(pixels, 0x404040 + (file.replaceAll("_.*", "").hashCode() & 0x7f7f7f));
		BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		picture.setRGB(0, 0, width, height, pixels, 0, width);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", png);
		return new Reply(200, "image/png", png.toByteArray());
	}

	// ---- accounts ----

	private static JsonObject userForToken(String authorization) {
		if (authorization != null && authorization.startsWith("Token ")) {
			String token = authorization.substring("Token ".length()).trim();
			for (JsonObject user : data.users.values()) {
				if (token.equals(str(user, "token"))) {
					return user;
				}
			}
		}
		return null;
	}

	private static Reply account(int status, JsonObject user) {
		JsonObject response = new JsonObject();
		for (String field : new String[] {"token", "username", "email", "timezone"}) {
			response.add(field, user.get(field));
		}
		return json(status, response);
	}

	/** Failures are 200 answers without a token. */
	private Reply signIn(JsonObject body) {
		String username = str(body, "username");
		String password = str(body, "password");
		JsonObject errors = new JsonObject();
		if (username == null || username.isEmpty()) {
			errors.addProperty("username", "This field is required.");
		}
		if (password == null || password.isEmpty()) {
			errors.addProperty("password", "This field is required.");
		}
		if (errors.size() > 0) {
			return json(200, errors);
		}
		JsonObject user = data.users.get(username);
		if (user == null || !password.equals(str(user, "password"))) {
			return json(200, nonFieldErrors("Unable to sign in with the provided credentials."));
		}
		return account(200, user);
	}

	/** The access token "fb-NAME" stands for the Facebook account of user NAME, created on first use. */
	private Reply facebookSignIn(JsonObject body) {
		String accessToken = str(body, "access_token");
		if (accessToken == null || !accessToken.startsWith("fb-") || accessToken.length() == 3) {
			return json(200, nonFieldErrors("Invalid Facebook access token."));
		}
		String username = accessToken.substring(3);
		JsonObject user = data.users.get(username);
		if (user == null) {
			user = newUser(username, username + "@facebook.example.com", null, data.zone.getID());
		}
		return account(200, user);
	}

	/** Refusals are 400 answers listing the messages per field. */
	private Reply register(JsonObject body) {
		String username = str(body, "username");
		String email = str(body, "email");
		String password = str(body, "password");
		Map<String, String> errors = new LinkedHashMap<String, String>();
		if (username == null || username.isEmpty()) {
			errors.put("username", "This field is required.");
		} else if (data.users.containsKey(username)) {
			errors.put("username", "A user with that username already exists.");
		}
		if (email == null || email.isEmpty()) {
			errors.put("email", "This field is required.");
		} else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			errors.put("email", "Enter a valid email address.");
		}
		if (password == null || password.isEmpty()) {
			errors.put("password", "This field is required.");
		} else if (!password.equals(str(body, "password_confirm"))) {
			errors.put("password", "The two passwords do not match.");
		}
		if (!body.has("accept_terms") || !body.get("accept_terms").getAsBoolean()) {
			errors.put("non_field_errors", "You must accept the terms and conditions.");
		}
		if (!errors.isEmpty()) {
			JsonObject response = new JsonObject();
			for (Map.Entry<String, String> error : errors.entrySet()) {
				JsonArray messages = new JsonArray();
				messages.add(error.getValue());
				response.add(error.getKey(), messages);
			}
			return json(400, response);
		}
		String timezone = str(body, "timezone");
		return account(201, newUser(username, email, password, timezone == null ? data.zone.getID() : timezone));
	}

	private static JsonObject newUser(String username, String email, String password, String timezone) {
		JsonObject user = new JsonObject();
		user.addProperty("username", username);
		user.addProperty("password", password);
		user.addProperty("email", email);
		user.addProperty("token", username + "-token");
		user.addProperty("timezone", timezone);
		data.users.put(username, user);
		return user;
	}

	private static JsonObject nonFieldErrors(String message) {
		JsonObject errors = new JsonObject();
		JsonArray messages = new JsonArray();
		messages.add(message);
		errors.add("non_field_errors", messages);
		return errors;
	}

	// ---- diary ----

	/** The user's entries that overlap [start, end], either bound optional, by start. */
	private Reply listEntries(String username, DateTime start, DateTime end, String base) {
		DateTime to = end == null ? null : endOfRange(end);
		JsonArray results = new JsonArray();
		data.entries.stream()
				.filter(e -> e.user.equals(username))
				.filter(e -> (to == null || !e.start.isAfter(to)) && (start == null || e.interval()[1].isAfter(start)))
				.sorted(Comparator.comparing((Entry e) -> e.start))
				.forEach(e -> results.add(entryJson(e, base)));
		JsonObject list = new JsonObject();
		list.addProperty("count", results.size());
		list.add("results", results);
		return json(200, list);
	}

	private static JsonObject entryJson(Entry entry, String base) {
		JsonObject json = new JsonObject();
		if (entry.event != null) {
			Event event = data.event(entry.event);
			json = eventFields(event, base);
			json.add("description", event.json.get("description"));
			json.addProperty("event", entry.event);
		}
		json.addProperty("id", entry.id);
		json.addProperty("name", entry.name);
		json.addProperty("venue", entry.venue);
		addDate(json, entry.start.withZone(entry.zone()), entry.allDay);
		json.addProperty("end", entry.end == null ? null : ISO.print(entry.end.withZone(entry.zone())));
		json.addProperty("note", entry.note);
		json.addProperty("private_event", entry.event == null);
		json.addProperty("can_edit", true);
		return json;
	}

	/**
	 * From an event (body "event"): "already_added" if the user has that event at the same start.
	 * Else, or for a private entry: "overlapping" if it overlaps one of the user's entries and the
	 * body has no "force"; otherwise it is added.
	 */
	private Reply addEntry(JsonObject user, JsonObject body) {
		Entry entry = new Entry();
		entry.user = str(user, "username");
		entry.note = str(body, "note");
		if (body.has("event") && !body.get("event").isJsonNull()) {
			Event event = data.event(body.get("event").getAsLong());
			entry.start = date(str(body, "start"));
			if (event == null || entry.start == null) {
				return json(400, nonFieldErrors(event == null ? "Unknown event." : "A start is required."));
			}
			Slot slot = null;
			for (Slot s : event.dates) {
				slot = s.start.isEqual(entry.start) ? s : slot;
			}
			entry.event = event.id;
			entry.name = str(event.json, "name");
			entry.venue = str(event.json, "venue");
			entry.timezone = data.zone.getID();
			entry.end = body.has("end") ? date(str(body, "end")) : slot == null ? null : slot.end;
			entry.allDay = body.has("all_day") ? body.get("all_day").getAsBoolean() : slot != null && slot.allDay;
			for (Entry other : data.entries) {
				if (other.user.equals(entry.user) && entry.event.equals(other.event) && other.start.isEqual(entry.start)) {
					return status(200, "already_added");
				}
			}
		} else {
			Reply bad = setPrivateFields(entry, body, user);
			if (bad != null) {
				return bad;
			}
		}
		if (!isForced(body) && overlapsAnother(entry, null)) {
			return status(200, "overlapping");
		}
		entry.id = data.nextEntryId++;
		data.entries.add(entry);
		return status(201, "added");
	}

	/** A private entry takes every field of the body (same overlap rule as adding); others only the note. */
	private Reply editEntry(JsonObject user, Entry entry, JsonObject body) {
		if (entry.event == null) {
			Entry changed = new Entry();
			changed.id = entry.id;
			changed.user = entry.user;
			Reply bad = setPrivateFields(changed, body, user);
			if (bad != null) {
				return bad;
			}
			if (!isForced(body) && overlapsAnother(changed, entry)) {
				return status(200, "overlapping");
			}
			data.entries.set(data.entries.indexOf(entry), changed);
			entry = changed;
		}
		entry.note = str(body, "note");
		return status(200, "added");
	}

	private static Reply setPrivateFields(Entry entry, JsonObject body, JsonObject user) {
		entry.name = str(body, "name");
		entry.venue = str(body, "venue");
		entry.start = date(str(body, "start"));
		entry.end = date(str(body, "end"));
		entry.allDay = body.has("all_day") && body.get("all_day").getAsBoolean();
		entry.timezone = body.has("timezone") ? str(body, "timezone") : str(user, "timezone");
		JsonObject errors = new JsonObject();
		if (entry.name == null || entry.name.isEmpty()) {
			errors.add("name", GSON.toJsonTree(new String[] {"This field is required."}));
		}
		if (entry.start == null) {
			errors.add("start", GSON.toJsonTree(new String[] {"This field is required."}));
		} else if (entry.end != null && !entry.end.isAfter(entry.start)) {
			errors.add("end", GSON.toJsonTree(new String[] {"The end must be after the start."}));
		}
		return errors.size() > 0 ? json(400, errors) : null;
	}

	private static boolean isForced(JsonObject body) {
		return body.has("force") && body.get("force").getAsBoolean();
	}

	private static boolean overlapsAnother(Entry entry, Entry skipped) {
		DateTime[] span = entry.interval();
		for (Entry other : data.entries) {
			DateTime[] otherSpan = other.interval();
			if (other != skipped && other.user.equals(entry.user)
					&& span[0].isBefore(otherSpan[1]) && otherSpan[0].isBefore(span[1])) {
				return true;
			}
		}
		return false;
	}

	private static Reply status(int code, String status) {
		JsonObject response = new JsonObject();
		response.addProperty("status", status);
		return json(code, response);
	}

	// ---- helpers ----

	private static String str(JsonObject json, String key) {
		return json == null || !json.has(key) || json.get(key).isJsonNull() ? null : json.get(key).getAsString();
	}

	private static String lower(String text) {
		return text == null || text.trim().isEmpty() ? null : text.trim().toLowerCase(Locale.ENGLISH);
	}

	private static boolean contains(JsonObject json, String key, String lowered) {
		String value = str(json, key);
		return value != null && value.toLowerCase(Locale.ENGLISH).contains(lowered);
	}

	private static DateTime date(String iso) {
		return iso == null || iso.isEmpty() ? null : PARSER.parseDateTime(iso);
	}

	/** An end at midnight stands for that whole day (the app sends days as their midnight). */
	private static DateTime endOfRange(DateTime end) {
		return end.getMillisOfDay() == 0 ? end.plusDays(1).minusMillis(1) : end;
	}

	private static double km(double[] origin, JsonObject event) {
		double lat1 = Math.toRadians(origin[0]);
		double lat2 = Math.toRadians(event.get("lat").getAsDouble());
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(event.get("lng").getAsDouble() - origin[1]);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	// ---- data ----

	private static class Slot {
		DateTime start;
		DateTime end;
		boolean allDay;

		/** A date of the data: "day" offset from today, then "time" and "hours", or "all_day". */
		static Slot of(JsonObject json, LocalDate day, DateTimeZone zone) {
			Slot slot = new Slot();
			slot.allDay = json.has("all_day") && json.get("all_day").getAsBoolean();
			if (slot.allDay) {
				slot.start = day.toDateTimeAtStartOfDay(zone);
			} else {
				slot.start = day.toDateTime(LocalTime.parse(str(json, "time")), zone);
				slot.end = slot.start.plusMinutes((int) Math.round(json.get("hours").getAsDouble() * 60));
			}
			return slot;
		}
	}

	private static class Event {
		long id;
		JsonObject json;
		List<Slot> dates = new ArrayList<Slot>();
	}

	private static class Entry {
		long id;
		String user;
		Long event;
		String name;
		String venue;
		String note;
		String timezone;
		DateTime start;
		DateTime end;
		boolean allDay;

		DateTimeZone zone() {
			return timezone == null ? data.zone : DateTimeZone.forID(timezone);
		}

		/** Its span: start to end; without an end one hour, or the whole day(s) when all day. */
		DateTime[] interval() {
			if (allDay) {
				DateTime first = start.withZone(zone()).withTimeAtStartOfDay();
				DateTime last = end == null ? first : end.withZone(zone()).withTimeAtStartOfDay();
				return new DateTime[] {first, last.plusDays(1)};
			}
			return new DateTime[] {start, end != null ? end : start.plusHours(1)};
		}
	}

	private static class Data {
		DateTimeZone zone;
		JsonArray categories;
		List<JsonObject> places = new ArrayList<JsonObject>();
		List<Event> events = new ArrayList<Event>();
		Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
		List<Entry> entries = new ArrayList<Entry>();
		long nextEntryId = 1;

		Event event(long id) {
			for (Event event : events) {
				if (event.id == id) {
					return event;
				}
			}
			return null;
		}

		static Data load() {
			JsonObject json;
			try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
				json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			Data data = new Data();
			data.zone = DateTimeZone.forID(str(json, "timezone"));
			data.categories = json.getAsJsonArray("categories");
			LocalDate today = LocalDate.now();
			for (JsonElement place : json.getAsJsonArray("places")) {
				data.places.add(place.getAsJsonObject());
			}
			for (JsonElement element : json.getAsJsonArray("events")) {
				Event event = new Event();
				event.json = element.getAsJsonObject();
				event.id = event.json.get("id").getAsLong();
				for (JsonElement date : event.json.getAsJsonArray("dates")) {
					JsonObject slot = date.getAsJsonObject();
					event.dates.add(Slot.of(slot, today.plusDays(slot.get("day").getAsInt()), data.zone));
				}
				event.dates.sort(Comparator.comparing((Slot s) -> s.start));
				data.events.add(event);
			}
			for (JsonElement user : json.getAsJsonArray("users")) {
				data.users.put(str(user.getAsJsonObject(), "username"), user.getAsJsonObject());
			}
			for (JsonElement element : json.getAsJsonArray("diary")) {
				JsonObject item = element.getAsJsonObject();
				// Entries stay in the current month: an offset that would leave it counts backwards.
				LocalDate day = today.plusDays(item.get("day").getAsInt());
				if (day.getMonthOfYear() != today.getMonthOfYear()) {
					day = today.minusDays(item.get("day").getAsInt());
				}
				Slot slot = Slot.of(item, day, data.zone);
				Entry entry = new Entry();
				entry.id = item.get("id").getAsLong();
				entry.user = str(item, "user");
				entry.event = item.has("event") ? item.get("event").getAsLong() : null;
				Event event = entry.event == null ? null : data.event(entry.event);
				entry.name = event == null ? str(item, "name") : str(event.json, "name");
				entry.venue = event == null ? str(item, "venue") : str(event.json, "venue");
				entry.note = str(item, "note");
				entry.timezone = data.zone.getID();
				entry.start = slot.start;
				entry.end = slot.end;
				entry.allDay = slot.allDay;
				data.entries.add(entry);
				data.nextEntryId = Math.max(data.nextEntryId, entry.id + 1);
			}
			return data;
		}
	}
}
