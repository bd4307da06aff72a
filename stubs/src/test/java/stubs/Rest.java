/* Stand-in backend (not the real service): the REST API under /api/v1/, /api/v2/, /api/v3/, one small handler per endpoint. */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers the app's HTTP calls from the in-memory Store: dispatch parses the path (dropping the
 * api and version segments, an optional two-letter language segment and a trailing numeric id),
 * then checks any Bearer token against the stored sessions. An unknown token gives 401 and a
 * replaced or expired one gives 498; a call without a token is let through only for resources in
 * PUBLIC. The call then goes to the handler registered under "METHOD resource", or to generic,
 * which lists, reads, adds, changes or removes records of the resource's collection. Successful
 * replies are wrapped in an envelope built from the store's settings, and changes to shared state
 * are made while holding the store's lock.
 */
final class Rest {
    interface Handler {
        MockResponse handle(Req req);
    }

    /** One parsed call: "/api/v1/[lang/]resource[/id]?query". */
    static final class Req {
        String method;
        String resource;
        Integer id;
        HttpUrl url;
        RecordedRequest raw;
        JsonElement body;
        JsonObject account;

        int userId() {
            return account.getAsJsonObject("user").get("id").getAsInt();
        }

        JsonObject bodyObject() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String str(String field) {
            JsonElement value = bodyObject().get(field);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** Reached without a session: the sign-in steps and what the registration screens read. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("authorize", "access-token", "access-refresh", "logout",
            "register", "provisor-register", "request-new-password", "set-password", "agreement", "city-translation",
            "medical-institution-translation", "nearest-medical-institution", "specialization", "language", "files"));

    /** Query parameters that shape a list rather than filter it. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("expand", "sort", "page", "per-page", "search", "from", "to", "language", "fields"));

    private final Store store;
    private final String baseUrl;
    private final Map<String, Handler> handlers = new HashMap<>();

    Rest(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
        handlers.put("POST authorize", this::authorize);
        handlers.put("POST access-token", this::accessToken);
        handlers.put("POST access-refresh", this::refresh);
        handlers.put("GET logout", this::logout);
        handlers.put("GET user", req -> ok(req, list(req.account.getAsJsonObject("user"))));
        handlers.put("PATCH user", this::patchUser);
        handlers.put("DELETE user", this::deleteUser);
        handlers.put("POST register", this::register);
        handlers.put("POST provisor-register", this::register);
        handlers.put("POST request-new-password", this::requestNewPassword);
        handlers.put("POST set-password", this::setPassword);
        handlers.put("POST aws-upload", this::upload);
        handlers.put("GET files", this::file);
        handlers.put("GET news-article-like-unlike", this::likeUnlike);
        handlers.put("GET city-translation", req -> byPart(req, "name"));
        handlers.put("GET np-city-translation", req -> byPart(req, "title"));
        handlers.put("GET np-warehouse-translation", req -> byPart(req, "title"));
        new Visits(store, this).register(handlers);
        new Shop(store, this).register(handlers);
        new Auth(store).register(handlers);
        new Quizzes(store, this).register(handlers);
        new Materials(store, this).register(handlers);
        new Clinical(store, this).register(handlers);
        new Today(store, this).register(handlers);
        new MclinicReg(store, this).register(handlers);
        new Consultations(store, this).register(handlers);
    }

    MockResponse dispatch(RecordedRequest request) {
        Req req = parse(request);
        if (req == null) {
            return error(404, "Not found");
        }
        String token = bearer(request.getHeader("Authorization"));
        if (token != null) {
            Store.Session session = store.sessionByAccess(token);
            if (session == null) {
                return error(401, "Unauthorized");
            }
            if (session.replaced || session.expiresAt < System.currentTimeMillis()) {
                return error(498, "Token expired");
            }
            req.account = store.accountById(session.userId);
            if (req.account == null) {
                return error(401, "Unauthorized");
            }
        } else if (!PUBLIC.contains(req.resource)) {
            return error(401, "Unauthorized");
        }
        Handler handler = handlers.get(req.method + " " + req.resource);
        return handler != null ? handler.handle(req) : generic(req);
    }

    private static Req parse(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = new ArrayList<>(url.pathSegments());
        if (segments.size() < 3 || !"api".equals(segments.get(0)) || !segments.get(1).matches("v\\d")) {
            return null;
        }
        segments = new ArrayList<>(segments.subList(2, segments.size()));
        if (segments.size() > 1 && segments.get(0).matches("[a-z]{2}")) {
            segments.remove(0);
        }
        Req req = new Req();
        req.method = request.getMethod();
        req.url = url;
        req.raw = request;
        String last = segments.get(segments.size() - 1);
        if (segments.size() > 1 && last.matches("-?\\d+")) {
            req.id = Integer.parseInt(last);
            segments.remove(segments.size() - 1);
        } else if (segments.size() > 1 && "files".equals(segments.get(0))) {
            segments.remove(segments.size() - 1);
        }
        req.resource = String.join("/", segments);
        String type = request.getHeader("Content-Type");
        if (type == null || type.contains("json")) {
            String text = request.getBody().clone().readUtf8();
            try {
                req.body = text.isEmpty() ? null : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                req.body = null;
            }
        }
        return req;
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") && !"Bearer null".equals(header) ? header.substring(7) : null;
    }

    // ---- the envelope

    MockResponse ok(Req req, JsonElement items) {
        return ok(req, items, new JsonObject());
    }

    /** With fields some responses carry beside the payload (e.g. server_time). */
    MockResponse ok(Req req, JsonElement items, JsonObject extra) {
        JsonObject body = envelope(req);
        Store.merge(body, extra);
        body.addProperty("success", true);
        body.add("errors", JsonNull.INSTANCE);
        body.add("items", items);
        return json(200, body);
    }

    private JsonObject envelope(Req req) {
        JsonObject body = new JsonObject();
        JsonObject versions = new JsonObject();
        versions.addProperty("android", store.settings.get("min_android_version").getAsString());
        versions.addProperty("ios", store.settings.get("min_ios_version").getAsString());
        body.add("versions", versions);
        for (String key : new String[]{"minimum_visit_time", "is_teleclinica", "visit_interval", "points_to_commodity_unit"}) {
            body.add(key, store.settings.get(key));
        }
        if (req != null && req.account != null && req.account.has("zoom_skd_jwt")) {
            body.add("zoom_skd_jwt", req.account.get("zoom_skd_jwt"));
        }
        return body;
    }

    /** {"success": false, "errors": {"message", "code"}}: what the app's callbacks read. */
    MockResponse error(int status, String message) {
        JsonObject body = envelope(null);
        JsonObject errors = new JsonObject();
        errors.addProperty("message", message);
        errors.addProperty("code", status);
        body.addProperty("success", false);
        body.add("errors", errors);
        return json(status, body);
    }

    static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(Store.GSON.toJson(body));
    }

    static JsonArray list(JsonElement... items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item.deepCopy());
        }
        return array;
    }

    // ---- sign-in, session and account

    private MockResponse authorize(Req req) {
        JsonObject account = store.accountByPhone(req.str("username"));
        String password = req.str("password");
        if (account == null || password == null || !account.has("password") || !password.equals(account.get("password").getAsString())) {
            return error(400, store.settings.get("wrong_credentials_message").getAsString());
        }
        JsonObject item = new JsonObject();
        item.add("user", account.getAsJsonObject("user").deepCopy());
        item.addProperty("authorization_code", store.newAuthorizationCode(account.getAsJsonObject("user").get("id").getAsInt()));
        item.addProperty("expires_at", System.currentTimeMillis() / 1000 + 300);
        return ok(req, list(item));
    }

    private MockResponse accessToken(Req req) {
        Integer userId = store.takeAuthorizationCode(req.str("authorization_code"));
        if (userId == null) {
            return error(400, "Invalid authorization code");
        }
        return ok(req, list(tokens(store.openSession(userId))));
    }

    private MockResponse refresh(Req req) {
        Store.Session session = store.refresh(req.str("refresh_token"));
        return session == null ? error(401, "Invalid refresh token") : ok(req, list(tokens(session)));
    }

    private static JsonObject tokens(Store.Session session) {
        JsonObject item = new JsonObject();
        item.addProperty("access_token", session.access);
        item.addProperty("expires_at", (int) (session.expiresAt / 1000));
        item.addProperty("refresh_token", session.refresh);
        item.addProperty("refresh_expires_at", (int) (session.expiresAt / 1000 + 30 * 24 * 3600));
        item.addProperty("chatToken", session.chat);
        return item;
    }

    private MockResponse logout(Req req) {
        String token = req.raw.getHeader("x-access-token");
        if (token != null) {
            store.closeSession(token);
        }
        return ok(req, list(message("OK")));
    }

    private static JsonObject message(String text) {
        JsonObject item = new JsonObject();
        item.addProperty("message", text);
        return item;
    }

    /** Only one's own account; the body's fields are stored on the user (phone changes move the sign-in phone too). */
    private MockResponse patchUser(Req req) {
        if (req.id == null || req.id != req.userId()) {
            return error(403, "Forbidden");
        }
        JsonObject user = req.account.getAsJsonObject("user");
        synchronized (store) {
            Store.merge(user, req.bodyObject());
            if (user.has("phone") && !user.get("phone").isJsonNull()) {
                req.account.add("phone", user.get("phone"));
            }
        }
        return ok(req, list(user));
    }

    private MockResponse deleteUser(Req req) {
        if (req.id == null || req.id != req.userId()) {
            return error(403, "Forbidden");
        }
        synchronized (store) {
            store.users.remove(req.account);
        }
        return ok(req, new JsonArray());
    }

    /** A medical institution's record as the app reads it inside a user or a prescription: its id and translations. */
    JsonObject institution(int institutionId) {
        JsonObject institution = new JsonObject();
        institution.addProperty("id", institutionId);
        JsonArray translations = new JsonArray();
        for (JsonElement e : store.collection("medical-institution-translation")) {
            if (e.getAsJsonObject().get("medical_institution_id").getAsInt() == institutionId) {
                translations.add(e.deepCopy());
            }
        }
        institution.add("translations", translations);
        return institution;
    }

    /**
     * A new account without a password: it is set with the code kept as confirm_code (the SMS the service would send).
     * Every account has a barcode: the seeded form (EAN-13 of prefix 2) made from the new id.
     * The picked specialization and work place are kept as their records, as the seeded users carry them; a provisor's
     * specialization is the pharmacist's one.
     */
    private MockResponse register(Req req) {
        String phone = req.str("phone");
        if (Store.digits(phone).length() < 10) {
            return error(400, "Invalid phone");
        }
        if (store.accountByPhone(phone) != null) {
            return error(400, "Phone already registered");
        }
        JsonObject user = req.bodyObject().deepCopy();
        synchronized (store) {
            int id = 1;
            for (JsonElement e : store.users) {
                id = Math.max(id, e.getAsJsonObject().getAsJsonObject("user").get("id").getAsInt() + 1);
            }
            user.addProperty("id", id);
            user.addProperty("is_pharm", "provisor-register".equals(req.resource) ? 1 : 0);
            user.addProperty("barcode", barcode(id));
            if (user.has("specialization_id")) {
                JsonObject specialization = Store.byId(store.collection("specialization"), user.get("specialization_id").getAsInt());
                user.add("specialization", specialization == null ? null : specialization.deepCopy());
            }
            for (JsonElement e : store.collection("specialization")) {
                if ("provisor-register".equals(req.resource) && e.getAsJsonObject().get("is_pharm").getAsInt() == 1) {
                    user.add("specialization", e.deepCopy());
                }
            }
            if (user.has("medical_institution_id")) {
                user.add("medicalInstitution", institution(user.get("medical_institution_id").getAsInt()));
            }
            JsonObject account = new JsonObject();
            account.addProperty("phone", phone);
            account.addProperty("confirm_code", newCode());
            account.add("user", user);
            store.users.add(account);
        }
        return ok(req, list(message("SMS code sent")));
    }

    private static String barcode(int id) {
        String digits = String.format("2%011d", id * 100L + 1);
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return digits + (10 - sum % 10) % 10;
    }

    private MockResponse requestNewPassword(Req req) {
        JsonObject account = store.accountByPhone(req.str("phone"));
        if (account == null) {
            return error(400, "User not found");
        }
        synchronized (store) {
            account.addProperty("confirm_code", newCode());
        }
        return ok(req, list(message("SMS code sent")));
    }

    private MockResponse setPassword(Req req) {
        JsonObject account = store.accountByPhone(req.str("phone"));
        String code = req.str("email_confirm_token");
        if (account == null || code == null || !account.has("confirm_code") || !code.equals(account.get("confirm_code").getAsString())) {
            return error(400, "Invalid code");
        }
        synchronized (store) {
            account.addProperty("password", req.str("password"));
            account.remove("confirm_code");
        }
        return ok(req, list(message("Password set")));
    }

    private static String newCode() {
        return String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
    }

    // ---- files

    /** Keeps the uploaded file (a multipart part or the raw body) under its type's extension and answers with the address it is served at. */
    private MockResponse upload(Req req) {
        Buffer body = req.raw.getBody().clone();
        String type = String.valueOf(req.raw.getHeader("Content-Type"));
        byte[] bytes;
        String extension = "jpg";
        try {
            if (type.startsWith("multipart/")) {
                okhttp3.MultipartReader reader = new okhttp3.MultipartReader(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
                okhttp3.MultipartReader.Part part = reader.nextPart();
                bytes = part == null ? new byte[0] : part.body().readByteArray();
                // The app names every part file_.jpg; the part's content type (application/pdf) tells what was sent.
                String partType = part == null ? null : part.headers().get("Content-Type");
                if (partType != null && partType.matches("[a-z]+/[a-z0-9]+")) {
                    extension = partType.substring(partType.indexOf('/') + 1);
                }
            } else {
                bytes = body.readByteArray();
            }
        } catch (Exception e) {
            return error(400, "Bad upload");
        }
        String name;
        synchronized (store) {
            name = "upload-" + (store.files.size() + 1) + "." + extension;
            store.files.put(name, bytes);
        }
        return ok(req, list(new JsonPrimitive(baseUrl + "/api/v1/files/" + name)));
    }

    private MockResponse file(Req req) {
        List<String> segments = req.url.pathSegments();
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(segments.get(segments.size() - 1));
        }
        // Else a file that ships with the stand-in (stubs/files/), as seeded records name them.
        if (bytes == null) {
            try (java.io.InputStream in = Rest.class.getResourceAsStream("/stubs/files/" + segments.get(segments.size() - 1))) {
                bytes = in == null ? null : in.readAllBytes();
            } catch (java.io.IOException e) {
                bytes = null;
            }
        }
        return bytes == null ? error(404, "Not found") : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(bytes));
    }

    // ---- small actions

    /**
     * Toggles the caller's like on a news article; the article's records count it and the caller's shows it as
     * liked. Answers with the message the app reads the new state from.
     */
    private MockResponse likeUnlike(Req req) {
        JsonArray likes = store.collection("news-article-like");
        JsonObject result = new JsonObject();
        synchronized (store) {
            JsonObject mine = null;
            for (JsonElement e : likes) {
                JsonObject like = e.getAsJsonObject();
                if (like.get("news_article_id").getAsInt() == req.id && like.get("user_id").getAsInt() == req.userId()) {
                    mine = like;
                }
            }
            if (mine != null) {
                likes.remove(mine);
            } else {
                JsonObject like = new JsonObject();
                like.addProperty("news_article_id", req.id);
                like.addProperty("user_id", req.userId());
                likes.add(like);
            }
            for (JsonElement e : store.collection("user-news-article-content")) {
                JsonObject record = e.getAsJsonObject();
                JsonObject article = record.getAsJsonObject("newsArticle");
                if (article != null && article.get("id").getAsInt() == req.id) {
                    article.addProperty("like", article.get("like").getAsInt() + (mine == null ? 1 : -1));
                    if (record.get("user_id").getAsInt() == req.userId()) {
                        article.addProperty("liked", mine == null ? 1 : 0);
                    }
                }
            }
            result.addProperty("message", mine == null ? "Article liked" : "Article unliked");
        }
        return ok(req, list(result));
    }

    // ---- any other resource: a collection of records

    /** The name the user types finds every record holding it (an empty one finds all), not only the exact name. */
    MockResponse byPart(Req req, String field) {
        String part = req.url.queryParameter(field);
        HttpUrl.Builder url = req.url.newBuilder().removeAllQueryParameters(field);
        if (part != null && !part.isEmpty()) {
            url.setQueryParameter("search", part);
        }
        req.url = url.build();
        return generic(req);
    }

    /**
     * GET lists the resource's records (the caller's own where a record has user_id), filtered by the query's
     * field values (an empty value filters nothing, "a,b" takes either), searched, sorted and paged the way the app asks; GET/PATCH/DELETE with an id read, change
     * or remove one record; POST adds one (or, for ".../batch-save", each of a list).
     */
    MockResponse generic(Req req) {
        String name = req.resource.endsWith("/batch-save") || req.resource.endsWith("/save")
                ? req.resource.substring(0, req.resource.lastIndexOf('/')) : req.resource;
        JsonArray records = store.collection(name);
        synchronized (store) {
            switch (req.method) {
                case "GET":
                    return req.id != null ? one(req, records) : query(req, records);
                case "POST":
                    JsonArray created = new JsonArray();
                    JsonArray input = req.body != null && req.body.isJsonArray() ? req.body.getAsJsonArray() : list(req.bodyObject());
                    for (JsonElement e : input) {
                        JsonObject record = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
                        record.addProperty("id", store.nextId(records));
                        if (req.account != null) {
                            record.addProperty("user_id", req.userId());
                        }
                        record.addProperty("created_at", System.currentTimeMillis() / 1000);
                        records.add(record);
                        created.add(record.deepCopy());
                    }
                    return ok(req, created);
                case "PATCH":
                case "PUT":
                    JsonObject record = req.id == null ? null : visible(req, Store.byId(records, req.id));
                    if (record == null) {
                        return error(404, "Not found");
                    }
                    Store.merge(record, req.bodyObject());
                    record.addProperty("updated_at", System.currentTimeMillis() / 1000);
                    return ok(req, list(record));
                case "DELETE":
                    JsonObject gone = req.id == null ? null : visible(req, Store.byId(records, req.id));
                    if (gone == null) {
                        return error(404, "Not found");
                    }
                    records.remove(gone);
                    return ok(req, new JsonArray());
                default:
                    return error(405, "Method not allowed");
            }
        }
    }

    private static JsonObject visible(Req req, JsonObject record) {
        if (record == null || req.account == null || !record.has("user_id") || record.get("user_id").isJsonNull()) {
            return record;
        }
        return record.get("user_id").getAsInt() == req.userId() ? record : null;
    }

    private MockResponse one(Req req, JsonArray records) {
        JsonObject record = visible(req, Store.byId(records, req.id));
        return record == null ? error(404, "Not found") : ok(req, list(record));
    }

    private MockResponse query(Req req, JsonArray records) {
        HttpUrl url = req.url;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            if (visible(req, record) == null || !matches(record, url, records)) {
                continue;
            }
            found.add(record);
        }
        String sort = url.queryParameter("sort");
        if (sort != null && !sort.isEmpty()) {
            boolean descending = sort.startsWith("-");
            String field = descending ? sort.substring(1) : sort;
            Comparator<JsonObject> order = Comparator.comparing(r -> sortKey(r.get(field)));
            found.sort(descending ? order.reversed() : order);
        }
        int total = found.size();
        int perPage = intParam(url, "per-page", 20);
        int page = Math.max(1, intParam(url, "page", 1));
        int pageCount = perPage <= 0 ? 1 : Math.max(1, (total + perPage - 1) / perPage);
        List<JsonObject> slice = perPage <= 0 ? found : found.subList(Math.min(total, (page - 1) * perPage), Math.min(total, page * perPage));
        JsonArray items = new JsonArray();
        for (JsonObject record : slice) {
            items.add(record.deepCopy());
        }
        return ok(req, items)
                .setHeader("X-Pagination-Total-Count", total)
                .setHeader("X-Pagination-Page-Count", pageCount)
                .setHeader("X-Pagination-Current-Page", page)
                .setHeader("X-Pagination-Per-Page", perPage);
    }

    /** A field that no record of the list holds filters nothing; a record without a field that others hold is not asked for. */
    private static boolean matches(JsonObject record, HttpUrl url, JsonArray records) {
        for (String param : url.queryParameterNames()) {
            String value = url.queryParameter(param);
            if (value == null || value.isEmpty() || NOT_FILTERS.contains(param) || !held(records, param)) {
                continue;
            }
            JsonElement field = record.get(param);
            if (field == null || field.isJsonNull() || !field.isJsonPrimitive() || !Arrays.asList(value.split(",")).contains(asText(field))) {
                return false;
            }
        }
        String search = url.queryParameter("search");
        if (search != null && !search.isEmpty() && !record.toString().toLowerCase().contains(search.toLowerCase())) {
            return false;
        }
        JsonElement time = record.get("time_from");
        if (time != null && time.isJsonPrimitive() && time.getAsJsonPrimitive().isNumber()) {
            long from = longParam(url, "from", Long.MIN_VALUE);
            long to = longParam(url, "to", Long.MAX_VALUE);
            return time.getAsLong() >= from && time.getAsLong() <= to;
        }
        return true;
    }

    private static boolean held(JsonArray records, String field) {
        for (JsonElement e : records) {
            if (e.getAsJsonObject().has(field)) {
                return true;
            }
        }
        return false;
    }

    /** 1 and true, 0 and false compare alike; a whole number reads without ".0". */
    private static String asText(JsonElement field) {
        JsonPrimitive value = field.getAsJsonPrimitive();
        if (value.isBoolean()) {
            return value.getAsBoolean() ? "1" : "0";
        }
        if (value.isNumber() && value.getAsDouble() == Math.rint(value.getAsDouble())) {
            return String.valueOf(value.getAsLong());
        }
        return value.getAsString();
    }

    /** Numbers sort by value, other values by their lower-case text. */
    private static String sortKey(JsonElement value) {
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return "";
        }
        if (value.getAsJsonPrimitive().isNumber()) {
            return String.format(java.util.Locale.ROOT, "%030.4f", value.getAsDouble() + 1e15);
        }
        return value.getAsString().toLowerCase();
    }

    private static int intParam(HttpUrl url, String name, int fallback) {
        try {
            return Integer.parseInt(url.queryParameter(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long longParam(HttpUrl url, String name, long fallback) {
        try {
            return Long.parseLong(url.queryParameter(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
