/* Stand-in backend (not the real services): the CRM (/crm/), Fishka (/fishka/) and LikiWiki (/liki/) services as the
   app's ApiCrm, ApiFishka and ApiLiki call them. The operation is the last path segment; CRM replies use the envelope
   {"status", "message", "user_message", "data"}. */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Partners {
    private final Store store;

    Partners(Store store) {
        this.store = store;
    }

    MockResponse dispatch(RecordedRequest request) {
        List<String> segments = request.getRequestUrl().pathSegments();
        String service = segments.get(0);
        String operation = segments.get(segments.size() - 1);
        JsonObject body;
        try {
            body = JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        synchronized (store) {
            if ("fishka".equals(service) && "card-value".equals(operation)) {
                return fishkaBalance(body);
            }
            if ("liki".equals(service) && "bonus".equals(operation)) {
                return likiBonus(body);
            }
            switch ("crm".equals(service) ? operation : "") {
                case "fishka-check-card":
                    return checkCard(body);
                case "likiwiki-check-user":
                    return checkLikiWiki(body);
                case "verification-code":
                    return verificationCode(body);
                case "transaction":
                    return executeTransaction(body);
                case "check-qr":
                    return checkQr(body);
                default:
                    return reply(false, "Unknown operation", null);
            }
        }
    }

    /** Links a loyalty card to the user (kept with the REST resource user-fishka-card). */
    private MockResponse checkCard(JsonObject body) {
        JsonObject account = account(body);
        String card = str(body, "card_number");
        if (account == null || card == null || !card.matches("\\d{8,19}")) {
            return reply(false, "Card not found", null);
        }
        JsonArray cards = store.collection("user-fishka-card");
        JsonObject item = new JsonObject();
        item.addProperty("id", store.nextId(cards));
        item.add("user_id", body.get("user_id"));
        item.addProperty("loyalty_id", card);
        item.addProperty("created_at", System.currentTimeMillis() / 1000);
        item.addProperty("updated_at", System.currentTimeMillis() / 1000);
        cards.add(item);
        JsonObject data = new JsonObject();
        data.add("items", Rest.list(item));
        return reply(true, "OK", data);
    }

    /** Gives the user a LikiWiki token (once) and keeps it on the user. */
    private MockResponse checkLikiWiki(JsonObject body) {
        JsonObject account = account(body);
        if (account == null) {
            return reply(false, "User not found", null);
        }
        JsonObject user = account.getAsJsonObject("user");
        if (!user.has("likiwiki_auth_token") || user.get("likiwiki_auth_token").isJsonNull()) {
            user.addProperty("likiwiki_auth_token", UUID.randomUUID().toString());
        }
        JsonObject item = new JsonObject();
        item.add("user_id", user.get("id"));
        item.add("likiwiki_auth_token", user.get("likiwiki_auth_token"));
        JsonObject data = new JsonObject();
        data.add("item", item);
        return reply(true, "OK", data);
    }

    /**
     * A new one-time code for each request (the SMS the service sends to the given phone, else the user's), kept as
     * verification_code for the user's next transaction and answered as the key the app checks the typed code against.
     */
    private MockResponse verificationCode(JsonObject body) {
        JsonObject account = account(body);
        if (account == null) {
            return reply(false, "User not found", null);
        }
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
        account.addProperty("verification_code", code);
        String phone = str(body, "phone_number");
        Auth.sent(phone != null ? phone : str(account, "phone"), code);
        JsonObject data = new JsonObject();
        data.addProperty("key", Integer.parseInt(code));
        data.add("verification_type", body.get("verification_type"));
        data.addProperty("transaction", UUID.randomUUID().toString());
        return reply(true, "Code sent", data);
    }

    /**
     * Spends value points of the user against the user's password or the code sent before (kept in the history);
     * the code is used up. A LikiWiki withdrawal credits the points to the user's LikiWiki bonus, a Fishka one credits
     * the amount to enrollment to the card named in payment_details.
     */
    private MockResponse executeTransaction(JsonObject body) {
        JsonObject account = account(body);
        String code = str(body, "password");
        boolean sentCode = account != null && account.has("verification_code") && account.get("verification_code").getAsString().equals(code);
        if (account == null || code == null || !(sentCode || code.equals(str(account, "password")))) {
            return reply(false, "Wrong code", null);
        }
        JsonObject user = account.getAsJsonObject("user");
        int value = body.has("value") ? body.get("value").getAsInt() : 0;
        int points = user.has("points") ? user.get("points").getAsInt() : 0;
        if (value <= 0 || value > points) {
            return reply(false, "Not enough points", null);
        }
        account.remove("verification_code");
        user.addProperty("points", points - value);
        if ("LikiWiki".equals(str(body, "verification_type"))) {
            user.addProperty("likiwiki_bonus", bonusOf(user).getAsInt() + value);
        }
        JsonObject card = "fishka".equals(str(body, "verification_type")) ? card(str(body, "payment_details")) : null;
        if (card != null) {
            card.addProperty("balance", balanceOf(card).getAsInt() + value * 100);
        }
        JsonArray history = store.collection("points-transaction-history");
        JsonObject spent = new JsonObject();
        spent.addProperty("id", store.nextId(history));
        spent.add("user_id", user.get("id"));
        spent.addProperty("points", -value);
        spent.addProperty("created_at", System.currentTimeMillis() / 1000);
        history.add(spent);
        JsonObject data = new JsonObject();
        data.add("user_id", user.get("id"));
        data.add("verification_type", body.get("verification_type"));
        data.addProperty("value", value);
        data.addProperty("AmountToEnrollment", value);
        return reply(true, "OK", data);
    }

    /** A QR code the service knows (settings.qr_codes) opens its link. */
    private MockResponse checkQr(JsonObject body) {
        JsonObject codes = store.settings.getAsJsonObject("qr_codes");
        String code = str(body, "code");
        if (code == null || codes == null || !codes.has(code)) {
            return reply(false, "Unknown code", null);
        }
        JsonObject data = new JsonObject();
        data.add("href", codes.get(code));
        return reply(true, "OK", data);
    }

    /** The partner's balance of a linked card, in hundredths: {"response": {"cashbackConfig": {"balanceInMoney"}}}. */
    private MockResponse fishkaBalance(JsonObject body) {
        JsonObject item = card(str(body, "cardNo"));
        if (item != null) {
            JsonObject config = new JsonObject();
            config.add("balanceInMoney", balanceOf(item));
            JsonObject response = new JsonObject();
            response.add("cashbackConfig", config);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", true);
            reply.addProperty("message", "OK");
            reply.add("response", response);
            return Rest.json(200, reply);
        }
        return reply(false, "Card not found", null);
    }

    /** The LikiWiki bonus of the user whose token the body carries, as plain text. */
    private MockResponse likiBonus(JsonObject body) {
        String token = str(body, "token");
        for (JsonElement e : store.users) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (token != null && user.has("likiwiki_auth_token") && token.equals(user.get("likiwiki_auth_token").getAsString())) {
                return new MockResponse().setHeader("Content-Type", "text/plain; charset=UTF-8").setBody(bonusOf(user).getAsString());
            }
        }
        return new MockResponse().setResponseCode(401).setBody("Unauthorized");
    }

    /** The first linked card with this number (the one the partner answers for), else null. */
    private JsonObject card(String number) {
        for (JsonElement e : store.collection("user-fishka-card")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("loyalty_id").getAsString().equals(number)) {
                return item;
            }
        }
        return null;
    }

    /** A card's balance in hundredths: the seeded one plus what withdrawals credited, else the partner's start balance. */
    private JsonElement balanceOf(JsonObject card) {
        return card.has("balance") ? card.get("balance") : store.settings.get("partner_start_balance");
    }

    /** The user's LikiWiki bonus: the seeded one plus what withdrawals credited, else the partner's start balance. */
    private JsonElement bonusOf(JsonObject user) {
        return user.has("likiwiki_bonus") ? user.get("likiwiki_bonus") : store.settings.get("partner_start_balance");
    }

    private JsonObject account(JsonObject body) {
        return body.has("user_id") ? store.accountById(body.get("user_id").getAsInt()) : null;
    }

    private static String str(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : null;
    }

    private static MockResponse reply(boolean ok, String message, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", ok);
        body.addProperty("message", message);
        body.addProperty("user_message", message);
        body.add("data", data);
        return Rest.json(200, body);
    }
}
