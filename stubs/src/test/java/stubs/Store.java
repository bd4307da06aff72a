/* Stand-in backend (not the real service): the in-memory store behind the stand-in server, seeded from stubs/seed.json. */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Users, sessions, collections of records (by REST resource name), chats and the service settings. */
final class Store {
    static final Gson GSON = new Gson();

    /** Access tokens live this long; an older one is answered with 498 so the app refreshes it. */
    static final long ACCESS_TTL_MS = 60 * 60 * 1000L;

    final JsonObject settings;
    final JsonArray users;
    final JsonObject collections;
    final JsonArray chats;
    final Map<String, byte[]> files = new HashMap<>();

    private final Map<String, Integer> authCodes = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, Session> byChat = new HashMap<>();

    static final class Session {
        final int userId;
        final String access = UUID.randomUUID().toString();
        final String refresh = UUID.randomUUID().toString();
        final String chat = UUID.randomUUID().toString();
        final long expiresAt = System.currentTimeMillis() + ACCESS_TTL_MS;
        boolean replaced;

        Session(int userId) {
            this.userId = userId;
        }
    }

    Store() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/stubs/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            settings = seed.getAsJsonObject("settings");
            users = seed.getAsJsonArray("users");
            collections = seed.getAsJsonObject("collections");
            chats = seed.getAsJsonArray("chats");
        } catch (Exception e) {
            throw new IllegalStateException("stubs/seed.json", e);
        }
    }

    /** A seeded account: {"phone", "password", "user": {...the user as the API returns it}}. */
    synchronized JsonObject accountByPhone(String phone) {
        String digits = digits(phone);
        for (JsonElement e : users) {
            JsonObject account = e.getAsJsonObject();
            if (!digits.isEmpty() && digits.equals(digits(account.get("phone").getAsString()))) {
                return account;
            }
        }
        return null;
    }

    synchronized JsonObject accountById(int id) {
        for (JsonElement e : users) {
            JsonObject account = e.getAsJsonObject();
            if (account.getAsJsonObject("user").get("id").getAsInt() == id) {
                return account;
            }
        }
        return null;
    }

    synchronized JsonObject accountByChatUserId(String chatUserId) {
        for (JsonElement e : users) {
            JsonObject account = e.getAsJsonObject();
            if (chatUserId.equals(chatUserId(account))) {
                return account;
            }
        }
        return null;
    }

    static String chatUserId(JsonObject account) {
        JsonObject profile = account.getAsJsonObject("user").getAsJsonObject("profile");
        return profile == null || !profile.has("chat_user_id") ? String.valueOf(account.getAsJsonObject("user").get("id")) : profile.get("chat_user_id").getAsString();
    }

    synchronized String newAuthorizationCode(int userId) {
        String code = UUID.randomUUID().toString();
        authCodes.put(code, userId);
        return code;
    }

    /** An authorization code is good for one exchange. */
    synchronized Integer takeAuthorizationCode(String code) {
        return code == null ? null : authCodes.remove(code);
    }

    synchronized Session openSession(int userId) {
        Session session = new Session(userId);
        byAccess.put(session.access, session);
        byRefresh.put(session.refresh, session);
        byChat.put(session.chat, session);
        return session;
    }

    /** The old access token stays known but counts as expired; the old refresh token is gone. */
    synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.remove(refreshToken);
        if (old == null) {
            return null;
        }
        old.replaced = true;
        byChat.remove(old.chat);
        return openSession(old.userId);
    }

    synchronized Session sessionByAccess(String token) {
        return token == null ? null : byAccess.get(token);
    }

    synchronized Session sessionByChat(String token) {
        return token == null ? null : byChat.get(token);
    }

    synchronized void closeSession(String accessToken) {
        Session session = byAccess.remove(accessToken);
        if (session != null) {
            byRefresh.remove(session.refresh);
            byChat.remove(session.chat);
        }
    }

    /** The records of one REST resource, made on first use. */
    synchronized JsonArray collection(String name) {
        JsonArray list = collections.getAsJsonArray(name);
        if (list == null) {
            list = new JsonArray();
            collections.add(name, list);
        }
        return list;
    }

    synchronized int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && !id.isJsonNull()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            JsonElement value = e.getAsJsonObject().get("id");
            if (value != null && !value.isJsonNull() && value.getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Copies the given fields over the record: what a PATCH does. */
    static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            target.add(entry.getKey(), entry.getValue() == null ? JsonNull.INSTANCE : entry.getValue().deepCopy());
        }
    }

    static String digits(String value) {
        return value == null ? "" : value.replaceAll("\\D", "");
    }
}
