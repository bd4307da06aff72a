/* Stand-in backend (not the real service): the chat websocket. Frames as the app's socket framework sends them:
   {"method", "request_id", "auth": {"token": chat token}, "data"}; replies carry the same method and request_id with
   "result" and "data" or "error": {"code", "msg"}; events (chat.newMessage, chat.unreadCount, chat.emitSeenMessages,
   chat.online, server.Data) carry no request_id. Message texts are relayed as the app sends them (its AES text in
   base64), so the seeded ones in seed.json "chats" are stored that way too. */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Serves the chat websocket against the chat records of a Store. Each incoming frame is parsed,
 * authorised by its chat token and sent to one of five calls, which read or change a chat's
 * messages under the store's lock. Open sockets map to the chat user each signed in as, and that
 * map decides who counts as online and which sockets get the chat.newMessage,
 * chat.emitSeenMessages, chat.unreadCount and chat.online events. The instance built last is the
 * one the static send uses, so tests can put a partner's message into the store being served.
 */
public final class ChatSocket {
    /**
     * Codes written to the error frame's code field: 22 when the token leads to no session or
     * account, 35 when the chat is missing or the caller is not one of its members.
     */
    private static final int NOT_AUTHORIZED = 22;
    private static final int INCORRECT_CHAT_ID = 35;

    private final Store store;
    /** Open sockets and the chat user each one signed in as (null until its first authorised frame). */
    private final Map<WebSocket, Connection> connections = new ConcurrentHashMap<>();

    /**
     * Set by handle on each authorised frame and read by online, broadcast and sendTo; a socket
     * with no authorised frame yet keeps null and gets no chat events.
     */
    private static final class Connection {
        String chatUserId;
    }

    /** The socket of the store served now (the server serves one store at a time). */
    private static volatile ChatSocket serving;

    /**
     * Each new instance replaces the one the static send uses, so after a new store starts,
     * injected messages go to it.
     */
    ChatSocket(Store store) {
        this.store = store;
        serving = this;
    }

    /**
     * Test side: a chat member with no socket here (the companion on another device) sends a message into the chat as
     * chat.sendMessage does: the text as that member's app sends it (encrypted), the files as their addresses.
     */
    public static void send(String complexChatId, String senderChatUserId, String text, String... files) {
        // The data has the shape an app's chat.sendMessage frame carries, so the same sendMessage
        // path stores the message and delivers it.
        JsonObject data = new JsonObject();
        data.addProperty("complex_chat_id", complexChatId);
        data.addProperty("text", text);
        JsonArray urls = new JsonArray();
        for (String url : files) {
            urls.add(url);
        }
        data.add("files", urls);
        // The volatile field is read once, so the whole call works on a single instance.
        ChatSocket socket = serving;
        // The store lock is taken here because handle holds it around sendMessage. Request id 0 is
        // passed because the reply is only checked for an error.
        synchronized (socket.store) {
            // An error means the chat does not exist or this sender is not one of its members;
            // otherwise broadcast has reached every socket of the other member.
            if (socket.sendMessage(senderChatUserId, "chat.sendMessage", 0, data).has("error")) {
                throw new IllegalArgumentException(senderChatUserId + " is not in chat " + complexChatId);
            }
        }
    }

    WebSocketListener listener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // The socket is registered with no user; only its first authorised frame ties it
                // to one.
                connections.put(socket, new Connection());
                JsonObject time = new JsonObject();
                // Each new socket is greeted with a server.Data event carrying the server clock in
                // milliseconds and no request_id.
                time.addProperty("time", System.currentTimeMillis());
                socket.send(frame("server.Data", null, time).toString());
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                JsonObject reply;
                // A frame that is not JSON, has no method or has fields of the wrong type throws,
                // and the frame is dropped with no reply.
                try {
                    reply = handle(socket, JsonParser.parseString(text).getAsJsonObject());
                } catch (RuntimeException e) {
                    return;
                }
                if (reply != null) {
                    socket.send(reply.toString());
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // The peer's close is answered with the normal close code 1000, which completes
                // the closing handshake so that onClosed follows.
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                // A clean close and a failure both drop the socket and may announce the user as
                // offline.
                gone(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                gone(socket);
            }
        };
    }

    /** Closes every open socket (the server stops serving this store). */
    void closeAll() {
        // 1001 is the websocket going-away code. The map is cleared here, so the onClosed that
        // follows finds no entry, and nobody is announced offline.
        for (WebSocket socket : connections.keySet()) {
            socket.close(1001, "Server stopped");
        }
        connections.clear();
    }

    private void gone(WebSocket socket) {
        // The socket is removed before the online check, so the user is announced offline only
        // when this was their last socket. Example: a user with two sockets closes one, the other
        // still matches, and no chat.online false goes out.
        Connection connection = connections.remove(socket);
        if (connection != null && connection.chatUserId != null && !online(connection.chatUserId)) {
            announceOnline(connection, false);
        }
    }

    private JsonObject handle(WebSocket socket, JsonObject request) {
        String method = request.get("method").getAsString();
        // request_id defaults to 0 and data to an empty object. The token in auth is looked up as
        // a chat token, and the session's user as an account.
        long requestId = request.has("request_id") ? request.get("request_id").getAsLong() : 0;
        JsonObject data = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        JsonElement auth = request.get("auth");
        Store.Session session = auth != null && auth.isJsonObject() && auth.getAsJsonObject().has("token")
                ? store.sessionByChat(auth.getAsJsonObject().get("token").getAsString()) : null;
        JsonObject account = session == null ? null : store.accountById(session.userId);
        // A frame that fails authorisation gets error 22 and leaves the socket's user unchanged,
        // so an earlier sign-in on the same socket stays in effect.
        if (account == null) {
            return error(method, requestId, NOT_AUTHORIZED, "Not authorized");
        }
        // computeIfAbsent registers the socket again if it was removed, for example by closeAll.
        Connection connection = connections.computeIfAbsent(socket, s -> new Connection());
        String me = Store.chatUserId(account);
        // Online state is read before this socket takes the user, so chat.online true goes out
        // only for the user's first authorised socket.
        boolean wasOnline = online(me);
        connection.chatUserId = me;
        if (!wasOnline) {
            announceOnline(connection, true);
        }
        // Every call reads and changes the shared chat records under the store lock, the same lock
        // that send and announceOnline take.
        synchronized (store) {
            switch (method) {
                case "chat.subscribe":
                    return subscribe(me, method, requestId, data);
                case "chat.getMessages":
                    return getMessages(me, method, requestId, data);
                case "chat.sendMessage":
                    return sendMessage(me, method, requestId, data);
                case "chat.seenMessages":
                    return seenMessages(me, method, requestId, data);
                case "chat.deleteMessage":
                    return deleteMessage(me, method, requestId, data);
                default:
                    return error(method, requestId, -1, "Unknown method");
            }
        }
    }

    // ---- calls

    /** For each of the caller's chats asked: whether its partner has a socket open and the messages the caller has not seen. */
    private JsonObject subscribe(String me, String method, long requestId, JsonObject data) {
        JsonArray records = new JsonArray();
        // Ids must be two chat user ids joined by an underscore. An id with any other number of
        // parts, or one that does not include the caller, is skipped with no error. A well-formed
        // id with no stored chat still gets a record, with unread_count 0. Example: caller u1
        // asking for u1_u2 and u3_u4 gets one record, for u1_u2, with is_online true if u2 has an
        // authorised socket.
        JsonArray asked = data.has("chats") && data.get("chats").isJsonArray() ? data.getAsJsonArray("chats") : new JsonArray();
        for (JsonElement id : asked) {
            String[] members = id.getAsString().split("_");
            if (members.length != 2 || !(me.equals(members[0]) || me.equals(members[1]))) {
                continue;
            }
            JsonObject chat = chat(id.getAsString());
            JsonObject record = new JsonObject();
            record.add("complex_chat_id", id);
            record.addProperty("unread_count", chat == null ? 0 : unread(chat, me));
            record.addProperty("is_online", online(me.equals(members[0]) ? members[1] : members[0]));
            records.add(record);
        }
        return frame(method, requestId, records);
    }

    private JsonObject getMessages(String me, String method, long requestId, JsonObject data) {
        JsonObject chat = memberChat(data, me);
        if (chat == null) {
            return error(method, requestId, INCORRECT_CHAT_ID, "Incorrect chat id");
        }
        // Only messages whose last_update_message is later than the given time are returned.
        // seenMessages and deleteMessage bump that field, so their changes come back too. With no
        // last_update_message, since is 0 and every message is returned.
        long since = data.has("last_update_message") ? data.get("last_update_message").getAsLong() : 0;
        JsonArray messages = new JsonArray();
        for (JsonElement e : chat.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("last_update_message").getAsLong() > since) {
                messages.add(e.deepCopy());
            }
        }
        // The reply carries both members' seen ids next to the messages.
        JsonObject result = seenState(chat);
        result.add("messages", messages);
        return frame(method, requestId, result);
    }

    /** Stores the message, answers the sender and passes it to every other socket on the chat, with the new unread count. */
    private JsonObject sendMessage(String me, String method, long requestId, JsonObject data) {
        JsonObject chat = memberChat(data, me);
        if (chat == null) {
            return error(method, requestId, INCORRECT_CHAT_ID, "Incorrect chat id");
        }
        // The three date fields share one timestamp, so a later getMessages from any earlier time
        // picks up the new message. id and message_id hold the same value.
        long now = System.currentTimeMillis();
        long id = nextMessageId();
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("message_id", id);
        message.addProperty("complex_chat_id", chat.get("complex_chat_id").getAsString());
        message.addProperty("sender_id", me);
        message.addProperty("date_created", now);
        message.addProperty("date_updated", now);
        message.addProperty("last_update_message", now);
        message.add("text", data.get("text"));
        // A new message starts at status 1 and delete_status 0. unread counts it until
        // seenMessages sets its status to 3.
        message.addProperty("status", 1);
        message.addProperty("delete_status", 0);
        JsonArray files = new JsonArray();
        if (data.has("files") && data.get("files").isJsonArray()) {
            // Each file address becomes an object with a url field.
            for (JsonElement url : data.getAsJsonArray("files")) {
                JsonObject file = new JsonObject();
                file.add("url", url);
                files.add(file);
            }
        }
        message.add("files", files);
        message.addProperty("type", 0);
        chat.getAsJsonArray("messages").add(message);
        JsonObject body = new JsonObject();
        body.add("message", message.deepCopy());
        // The message is stored first. Then chat.newMessage goes to the other members' sockets,
        // the partner gets a new unread count, and the sender gets the reply. Example: u1 sends in
        // u1_u2 while u2 has two unseen messages, so u2's sockets get unread_count 3.
        broadcast(chat, me, frame("chat.newMessage", null, body));
        sendUnreadCount(chat, other(chat, me));
        return frame(method, requestId, body);
    }

    /** Marks the partner's messages as seen by the caller, tells the others on the chat and the caller its new unread count. */
    private JsonObject seenMessages(String me, String method, long requestId, JsonObject data) {
        JsonObject chat = memberChat(data, me);
        if (chat == null) {
            return error(method, requestId, INCORRECT_CHAT_ID, "Incorrect chat id");
        }
        long lastSeen = 0;
        long now = System.currentTimeMillis();
        // Every message from the partner gets status 3, and, when the status changes, a new
        // last_update_message, so a getMessages from an earlier time returns it. lastSeen becomes
        // the highest id among the partner's messages, deleted ones included.
        for (JsonElement e : chat.getAsJsonArray("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (!me.equals(message.get("sender_id").getAsString())) {
                lastSeen = Math.max(lastSeen, message.get("id").getAsLong());
                if (message.get("status").getAsInt() != 3) {
                    message.addProperty("status", 3);
                    message.addProperty("last_update_message", now);
                }
            }
        }
        // The first entry of members is user_1 and any other caller is user_2. The stored id never
        // goes down: with 7 stored and 5 as the highest partner id now, it stays 7.
        String field = me.equals(members(chat).get(0).getAsString()) ? "id_seen_message_user_1" : "id_seen_message_user_2";
        chat.addProperty(field, Math.max(lastSeen, chat.has(field) ? chat.get(field).getAsLong() : 0));
        JsonObject state = seenState(chat);
        // The other members get chat.emitSeenMessages; the caller's own sockets get
        // chat.unreadCount, which is now 0 for this chat.
        broadcast(chat, me, frame("chat.emitSeenMessages", null, state));
        sendUnreadCount(chat, me);
        return frame(method, requestId, state);
    }

    /** Only one's own message; it stays in the chat marked deleted, and the others get it as an update. */
    private JsonObject deleteMessage(String me, String method, long requestId, JsonObject data) {
        JsonObject chat = memberChat(data, me);
        if (chat == null) {
            return error(method, requestId, INCORRECT_CHAT_ID, "Incorrect chat id");
        }
        // With no message_id the id is -1, which matches no message and gives Message not found. A
        // message sent by the other member gives the same error.
        long messageId = data.has("message_id") ? data.get("message_id").getAsLong() : -1;
        for (JsonElement e : chat.getAsJsonArray("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (message.get("message_id").getAsLong() == messageId && me.equals(message.get("sender_id").getAsString())) {
                // The message stays in the chat with delete_status 1, so unread stops counting it.
                // Its new last_update_message makes getMessages return it again.
                message.addProperty("delete_status", 1);
                message.addProperty("last_update_message", System.currentTimeMillis());
                JsonObject body = new JsonObject();
                body.add("message", message.deepCopy());
                broadcast(chat, me, frame("chat.newMessage", null, body));
                return frame(method, requestId, body);
            }
        }
        return error(method, requestId, -1, "Message not found");
    }

    // ---- chats

    private JsonObject chat(String complexChatId) {
        // Linear search by complex_chat_id; the first match wins and no match gives null.
        for (JsonElement e : store.chats) {
            if (complexChatId.equals(e.getAsJsonObject().get("complex_chat_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Null when complex_chat_id is missing, names no chat, or the caller is not in members;
     * callers answer all three cases with error 35.
     */
    private JsonObject memberChat(JsonObject data, String me) {
        JsonObject chat = data.has("complex_chat_id") ? chat(data.get("complex_chat_id").getAsString()) : null;
        return chat != null && isMember(chat, me) ? chat : null;
    }

    private static JsonArray members(JsonObject chat) {
        return chat.getAsJsonArray("members");
    }

    private static boolean isMember(JsonObject chat, String chatUserId) {
        for (JsonElement member : members(chat)) {
            if (member.getAsString().equals(chatUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first member that is not me; a chat whose members are all me gives me.
     */
    private static String other(JsonObject chat, String me) {
        for (JsonElement member : members(chat)) {
            if (!member.getAsString().equals(me)) {
                return member.getAsString();
            }
        }
        return me;
    }

    /**
     * Counts messages from anyone but the reader that have a status other than 3 and are not
     * deleted. Example: partner messages with status 1, with status 3, and a deleted one with
     * status 1 give 1.
     */
    private static int unread(JsonObject chat, String reader) {
        int count = 0;
        for (JsonElement e : chat.getAsJsonArray("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (!reader.equals(message.get("sender_id").getAsString()) && message.get("status").getAsInt() != 3
                    && message.get("delete_status").getAsInt() == 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * A seen id that is not stored reads as 0.
     */
    private static JsonObject seenState(JsonObject chat) {
        JsonObject state = new JsonObject();
        state.add("complex_chat_id", chat.get("complex_chat_id"));
        state.addProperty("id_seen_message_user_1", chat.has("id_seen_message_user_1") ? chat.get("id_seen_message_user_1").getAsLong() : 0);
        state.addProperty("id_seen_message_user_2", chat.has("id_seen_message_user_2") ? chat.get("id_seen_message_user_2").getAsLong() : 0);
        return state;
    }

    /**
     * One more than the highest id across every chat, so ids are unique over all chats; with no
     * messages the first id is 1. It is called only under the store lock, from sendMessage.
     */
    private long nextMessageId() {
        long max = 0;
        for (JsonElement c : store.chats) {
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("messages")) {
                max = Math.max(max, m.getAsJsonObject().get("id").getAsLong());
            }
        }
        return max + 1;
    }

    // ---- delivery

    private boolean online(String chatUserId) {
        // True if any open socket is signed in as this user; sockets with no sign-in hold null and
        // never match.
        for (Connection connection : connections.values()) {
            if (chatUserId.equals(connection.chatUserId)) {
                return true;
            }
        }
        return false;
    }

    /** chat.online to the sockets of everyone who shares a chat with this user. */
    private void announceOnline(Connection who, boolean isOnline) {
        // Sent to each socket of the partner in each chat shared with this user, except the
        // announcing connection itself; a partner who shares two chats gets the frame twice.
        JsonObject data = new JsonObject();
        data.addProperty("user_id", who.chatUserId);
        data.addProperty("is_online", isOnline);
        String text = frame("chat.online", null, data).toString();
        synchronized (store) {
            for (JsonElement e : store.chats) {
                JsonObject chat = e.getAsJsonObject();
                if (isMember(chat, who.chatUserId)) {
                    String partner = other(chat, who.chatUserId);
                    connections.forEach((socket, c) -> {
                        if (partner.equals(c.chatUserId) && c != who) {
                            socket.send(text);
                        }
                    });
                }
            }
        }
    }

    /** To every socket of the chat's other members (the app reads chat events without subscribing first). */
    private void broadcast(JsonObject chat, String sender, JsonObject event) {
        // Delivery goes by membership alone, with no subscription needed. The sender's other
        // sockets are left out too, because only the chat user id is compared.
        connections.forEach((socket, c) -> {
            if (c.chatUserId != null && isMember(chat, c.chatUserId) && !sender.equals(c.chatUserId)) {
                socket.send(event.toString());
            }
        });
    }

    /** chat.unreadCount to the sockets of this member: the messages of the chat they have not seen. */
    private void sendUnreadCount(JsonObject chat, String reader) {
        JsonObject unread = new JsonObject();
        unread.add("complex_chat_id", chat.get("complex_chat_id"));
        unread.addProperty("unread_count", unread(chat, reader));
        sendTo(reader, frame("chat.unreadCount", null, unread));
    }

    /**
     * Every socket of this user, including the one whose request caused the event.
     */
    private void sendTo(String chatUserId, JsonObject event) {
        connections.forEach((socket, c) -> {
            if (chatUserId.equals(c.chatUserId)) {
                socket.send(event.toString());
            }
        });
    }

    // ---- frames

    private JsonObject frame(String method, Long requestId, JsonElement data) {
        // Events pass a null request id and carry no request_id. Replies carry the caller's
        // request id, which is 0 when the request had none.
        JsonObject frame = new JsonObject();
        frame.addProperty("method", method);
        if (requestId != null) {
            frame.addProperty("request_id", requestId);
        }
        frame.addProperty("result", true);
        frame.add("data", data);
        frame.add("versions", versions());
        return frame;
    }

    /**
     * Unlike frame, it always writes request_id, sets result to false and adds no data.
     */
    private JsonObject error(String method, long requestId, int code, String message) {
        JsonObject frame = new JsonObject();
        frame.addProperty("method", method);
        frame.addProperty("request_id", requestId);
        frame.addProperty("result", false);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", message);
        frame.add("error", error);
        frame.add("versions", versions());
        return frame;
    }

    /**
     * Both values are read from the store's settings on each frame; Gson adds a missing setting as
     * JSON null.
     */
    private JsonObject versions() {
        JsonObject versions = new JsonObject();
        versions.add("android", store.settings.get("min_android_version"));
        versions.add("ios", store.settings.get("min_ios_version"));
        return versions;
    }
}
