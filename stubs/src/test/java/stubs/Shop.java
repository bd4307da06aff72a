/* Stand-in backend (not the real service): the points shop checkout of the REST API (commodity-checkout). */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class Shop {
    private final Store store;
    private final Rest rest;

    Shop(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    void register(java.util.Map<String, Rest.Handler> handlers) {
        handlers.put("POST commodity-checkout", this::checkout);
    }

    /**
     * Buys the items for points: each must be in stock and within its per-order limit, and the sum of
     * price x quantity must not exceed the user's points. Stock and points go down, the order is kept under
     * "order" (new, with its status, city and warehouse records, as the orders list reads it back) and the
     * spending under "points-transaction-history". Items under "pre_order" are kept as pre-orders under
     * "pre-order" without payment.
     */
    private MockResponse checkout(Rest.Req req) {
        JsonObject body = req.bodyObject();
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        synchronized (store) {
            JsonArray commodities = store.collection("commodity");
            JsonObject user = req.account.getAsJsonObject("user");
            double total = 0;
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject commodity = Store.byId(commodities, item.get("id").getAsInt());
                int qty = item.get("qty").getAsInt();
                if (commodity == null || qty < 1) {
                    return rest.error(400, "Unknown item");
                }
                int limit = commodity.has("max_quantity_per_order") && !commodity.get("max_quantity_per_order").isJsonNull()
                        ? commodity.get("max_quantity_per_order").getAsInt() : Integer.MAX_VALUE;
                if (qty > commodity.get("quantity").getAsInt() || qty > limit) {
                    return rest.error(400, "Not enough in stock");
                }
                total += Double.parseDouble(commodity.get("price").getAsString()) * qty;
            }
            double points = user.has("points") ? user.get("points").getAsDouble() : 0;
            if (total > points) {
                return rest.error(400, "Not enough points");
            }
            long now = System.currentTimeMillis() / 1000;
            JsonArray orders = store.collection("order");
            JsonObject order = new JsonObject();
            order.addProperty("id", store.nextId(orders));
            order.addProperty("user_id", req.userId());
            order.addProperty("order_status_id", 1);
            for (String field : new String[]{"name", "phone", "notes", "np_city_id", "np_warehouse_id"}) {
                order.add(field, body.get(field));
            }
            order.add("orderStatus", Store.byId(store.collection("order-status"), 1).deepCopy());
            order.add("npCity", np(body, "np_city_id", "np-city-translation"));
            order.add("npWarehouse", np(body, "np_warehouse_id", "np-warehouse-translation"));
            JsonArray orderItems = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject commodity = Store.byId(commodities, item.get("id").getAsInt());
                int qty = item.get("qty").getAsInt();
                commodity.addProperty("quantity", commodity.get("quantity").getAsInt() - qty);
                JsonObject line = new JsonObject();
                line.addProperty("id", orderItems.size() + 1);
                line.addProperty("commodity_id", commodity.get("id").getAsInt());
                line.addProperty("quantity", qty);
                line.add("commodity", commodity.deepCopy());
                orderItems.add(line);
            }
            order.add("orderItems", orderItems);
            order.addProperty("created_at", now);
            order.addProperty("updated_at", now);
            if (orderItems.size() > 0) {
                orders.add(order);
                user.addProperty("points", whole(points - total));
                JsonArray history = store.collection("points-transaction-history");
                JsonObject spent = new JsonObject();
                spent.addProperty("id", store.nextId(history));
                spent.addProperty("user_id", req.userId());
                spent.addProperty("points", whole(-total));
                spent.addProperty("created_at", now);
                history.add(spent);
            }
            if (body.has("pre_order") && body.get("pre_order").isJsonArray()) {
                JsonArray preOrders = store.collection("pre-order");
                for (JsonElement e : body.getAsJsonArray("pre_order")) {
                    JsonObject preOrder = e.getAsJsonObject().deepCopy();
                    preOrder.addProperty("commodity_id", preOrder.get("id").getAsInt());
                    preOrder.addProperty("id", store.nextId(preOrders));
                    preOrder.addProperty("user_id", req.userId());
                    preOrder.addProperty("created_at", now);
                    preOrders.add(preOrder);
                }
            }
            return rest.ok(req, orderItems.size() > 0 ? Rest.list(order) : new JsonArray());
        }
    }

    /** The chosen city or warehouse as an order holds it: its id, its city and its titles (none when none was chosen). */
    private JsonObject np(JsonObject body, String idField, String translations) {
        if (!body.has(idField) || body.get(idField).isJsonNull()) {
            return null;
        }
        JsonObject np = new JsonObject();
        np.add("id", body.get(idField));
        JsonArray titles = new JsonArray();
        for (JsonElement e : store.collection(translations)) {
            JsonObject title = e.getAsJsonObject();
            if (title.get(idField).equals(body.get(idField))) {
                np.add("np_city_id", title.get("np_city_id"));
                titles.add(title.deepCopy());
            }
        }
        np.add("translations", titles);
        return np;
    }

    /** A whole number of points is written without a fraction. */
    private static Number whole(double value) {
        return value == Math.rint(value) ? (Number) (long) value : (Number) value;
    }
}
