/* Stand-in backend (not the real service): the news comments and the paid events of the REST API. */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class Today {
    private final Store store;
    private final Rest rest;

    Today(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    void register(java.util.Map<String, Rest.Handler> handlers) {
        handlers.put("GET user-notification-content", this::notifications);
        handlers.put("GET user-news-article-content", this::news);
        handlers.put("POST comment", this::newComment);
        handlers.put("GET user-event-content-pay", this::payEvent);
    }

    /**
     * The caller's notifications that are shown at some time between from and to (seconds), newest first; with
     * notification_result_accepted, only those answered (1) or not (0).
     */
    private MockResponse notifications(Rest.Req req) {
        long from = longParam(req, "from", Long.MIN_VALUE);
        long to = longParam(req, "to", Long.MAX_VALUE);
        String wanted = req.url.queryParameter("notification_result_accepted");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.collection("user-notification-content")) {
                JsonObject record = e.getAsJsonObject();
                int accepted = record.has("notification_result_accepted") ? record.get("notification_result_accepted").getAsInt() : 0;
                if (record.get("user_id").getAsInt() == req.userId() && record.get("time_from").getAsLong() <= to
                        && record.get("time_to").getAsLong() >= from && (wanted == null || wanted.equals(String.valueOf(accepted)))) {
                    found.add(record.deepCopy());
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.get("time_from").getAsLong(), a.get("time_from").getAsLong()));
        JsonArray items = new JsonArray();
        found.forEach(items::add);
        return rest.ok(req, items);
    }

    private static long longParam(Rest.Req req, String name, long fallback) {
        try {
            return Long.parseLong(req.url.queryParameter(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * With news_article_id: the caller's records of that article, its comments (all authors') under
     * newsArticle.comments. Otherwise the generic list.
     */
    private MockResponse news(Rest.Req req) {
        String articleId = req.url.queryParameter("news_article_id");
        if (articleId == null) {
            return rest.generic(req);
        }
        int id = Integer.parseInt(articleId);
        JsonArray items = new JsonArray();
        synchronized (store) {
            JsonArray comments = new JsonArray();
            for (JsonElement e : store.collection("comment")) {
                JsonObject comment = e.getAsJsonObject();
                if (comment.get("entity_id").getAsInt() == id) {
                    comments.add(comment.deepCopy());
                }
            }
            for (JsonElement e : store.collection("user-news-article-content")) {
                JsonObject record = e.getAsJsonObject();
                JsonObject article = record.getAsJsonObject("newsArticle");
                if (record.get("user_id").getAsInt() == req.userId() && article != null && article.get("id").getAsInt() == id) {
                    JsonObject copy = record.deepCopy();
                    copy.getAsJsonObject("newsArticle").add("comments", comments);
                    copy.getAsJsonObject("newsArticle").addProperty("comments_count", comments.size());
                    items.add(copy);
                }
            }
        }
        return rest.ok(req, items);
    }

    /** A comment (a reply when parentId is given) by the caller, kept under "comment" and counted on its article. */
    private MockResponse newComment(Rest.Req req) {
        String content = req.str("content");
        String entityId = req.str("entityId");
        if (content == null || content.trim().isEmpty() || entityId == null) {
            return rest.error(400, "Empty comment");
        }
        JsonObject user = req.account.getAsJsonObject("user");
        JsonObject comment = new JsonObject();
        synchronized (store) {
            JsonArray comments = store.collection("comment");
            String parentId = req.str("parentId");
            comment.addProperty("id", store.nextId(comments));
            comment.addProperty("entity_id", Integer.parseInt(entityId));
            comment.addProperty("user_id", req.userId());
            comment.addProperty("level", parentId == null ? 1 : 2);
            comment.addProperty("parent_id", parentId == null ? null : Integer.valueOf(parentId));
            comment.addProperty("author", user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
            comment.addProperty("content", content);
            comment.addProperty("created_at", System.currentTimeMillis() / 1000);
            comments.add(comment);
            for (JsonElement e : store.collection("user-news-article-content")) {
                JsonObject article = e.getAsJsonObject().getAsJsonObject("newsArticle");
                if (article != null && article.get("id").getAsInt() == comment.get("entity_id").getAsInt()) {
                    article.addProperty("comments_count", article.get("comments_count").getAsInt() + 1);
                }
            }
        }
        return rest.ok(req, Rest.list(comment));
    }

    /** Buys the caller's event for its cost_points: once, while tickets are left and the points cover it. */
    private MockResponse payEvent(Rest.Req req) {
        synchronized (store) {
            JsonObject record = req.id == null ? null : Store.byId(store.collection("user-event-content"), req.id);
            if (record == null || record.get("user_id").getAsInt() != req.userId()) {
                return rest.error(404, "Not found");
            }
            if (record.has("ordered_at") && !record.get("ordered_at").isJsonNull()) {
                return rest.error(400, "Already paid");
            }
            JsonObject event = record.getAsJsonObject("event");
            JsonObject user = req.account.getAsJsonObject("user");
            double cost = Double.parseDouble(event.get("cost_points").getAsString());
            double points = user.get("points").getAsDouble();
            int tickets = event.get("ticket_quantity").getAsInt();
            if (tickets == 0) {
                return rest.error(400, "No places left");
            }
            if (cost > points) {
                return rest.error(400, "Not enough points");
            }
            user.addProperty("points", (long) (points - cost));
            event.addProperty("ticket_quantity", tickets - 1);
            record.addProperty("ordered_at", System.currentTimeMillis() / 1000);
            JsonObject result = new JsonObject();
            result.addProperty("message", "Подію оплачено");
            return rest.ok(req, Rest.list(result));
        }
    }
}
