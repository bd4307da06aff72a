/* Stand-in backend (not the real service): the visit actions of the REST API (user-visit-*), acting on the
   calendar records (resource user-calendar-content) of everyone in the visit. */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class Visits {
    private static final String CALENDAR = "user-calendar-content";

    private final Store store;
    private final Rest rest;

    Visits(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    void register(java.util.Map<String, Rest.Handler> handlers) {
        for (String action : new String[]{"user-visit-accept", "user-visit-accept-zoom", "user-visit-accept-conference"}) {
            handlers.put("PATCH " + action, req -> stamp(req, "accepted_at", false));
        }
        for (String action : new String[]{"user-visit-decline", "user-visit-decline-zoom", "user-visit-reject-zoom"}) {
            handlers.put("PATCH " + action, req -> stamp(req, "canceled_at", true));
        }
        for (String action : new String[]{"user-visit-end", "user-visit-end-zoom"}) {
            handlers.put("PATCH " + action, req -> stamp(req, "ended_at", true));
        }
        handlers.put("PATCH user-visit-zoom-set-started-at", req -> stamp(req, "started_at", true));
        for (String action : new String[]{"user-visit-start-remote", "user-visit-start-remote-zoom", "user-visit-start-conference"}) {
            handlers.put("PATCH " + action, this::startRemote);
        }
        for (String action : new String[]{"user-visit-remote-status", "user-visit-remote-status-zoom"}) {
            handlers.put("PATCH " + action, this::remoteStatus);
        }
        for (String action : new String[]{"user-visit-change-time", "user-visit-change-time-conference"}) {
            handlers.put("PATCH " + action, this::changeTime);
        }
        handlers.put("PATCH user-visit-start", this::start);
        handlers.put("PATCH user-visit-cancel", req -> stamp(req, "canceled_at", true));
        handlers.put("GET user-visit", this::read);
        handlers.put("GET user-visit-cross", this::cross);
        handlers.put("GET user-dashboard-visit", this::dashboard);
        handlers.put("PATCH user-visit-questionnaire", this::questionnaire);
        handlers.put("PATCH visit-medpred-result", this::medpredResult);
        for (String action : new String[]{"user-visit-create", "user-visit-create-zoom", "user-visit-create-conference"}) {
            handlers.put("POST " + action, this::create);
        }
    }

    /** The caller's calendar record {id} and the records of the same visit of the other people in it. */
    private List<JsonObject> visit(Rest.Req req) {
        List<JsonObject> records = new ArrayList<>();
        JsonObject mine = req.id == null ? null : Store.byId(store.collection(CALENDAR), req.id);
        if (mine == null || !isSet(mine, "user_id") || mine.get("user_id").getAsInt() != req.userId()) {
            return records;
        }
        records.add(mine);
        for (JsonElement e : store.collection(CALENDAR)) {
            JsonObject other = e.getAsJsonObject();
            if (other != mine && isSet(mine, "visit_id") && isSet(other, "visit_id")
                    && other.get("visit_id").getAsInt() == mine.get("visit_id").getAsInt()) {
                records.add(other);
            }
        }
        return records;
    }

    /** Sets the time field now on the caller's record, or on every record of the visit. */
    private MockResponse stamp(Rest.Req req, String field, boolean everyone) {
        synchronized (store) {
            List<JsonObject> records = visit(req);
            if (records.isEmpty()) {
                return rest.error(404, "Visit not found");
            }
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject record : everyone ? records : records.subList(0, 1)) {
                record.addProperty(field, now);
            }
            if (!everyone) {
                // The others see the caller's answer on their record's partner.
                for (JsonObject other : records.subList(1, records.size())) {
                    if (other.has("partner") && other.get("partner").isJsonObject()) {
                        other.getAsJsonObject("partner").addProperty("partner_accepted", now);
                    }
                }
            }
            return rest.ok(req, Rest.list(records.get(0)));
        }
    }

    private MockResponse read(Rest.Req req) {
        synchronized (store) {
            List<JsonObject> records = visit(req);
            return records.isEmpty() ? rest.error(404, "Visit not found") : rest.ok(req, Rest.list(records.get(0)));
        }
    }

    /** The caller's other visits, not cancelled, whose time overlaps the visit {id}. */
    private MockResponse cross(Rest.Req req) {
        synchronized (store) {
            List<JsonObject> records = visit(req);
            if (records.isEmpty()) {
                return rest.error(404, "Visit not found");
            }
            JsonObject mine = records.get(0);
            JsonArray cross = new JsonArray();
            for (JsonElement e : store.collection(CALENDAR)) {
                JsonObject other = e.getAsJsonObject();
                if (other != mine && isSet(other, "user_id") && other.get("user_id").getAsInt() == req.userId() && !isSet(other, "canceled_at")
                        && other.get("time_from").getAsLong() < mine.get("time_to").getAsLong()
                        && other.get("time_to").getAsLong() > mine.get("time_from").getAsLong()) {
                    cross.add(other.deepCopy());
                }
            }
            return rest.ok(req, cross);
        }
    }

    /**
     * The post-visit questions of the visit {id}: the doctor's from "visit-result-question"; for the medical
     * representative the result id and the visit data ("visit-medpred-data" of the caller, with the doctor of the visit
     * and the caller's earlier ended visits with that doctor).
     */
    private MockResponse questionnaire(Rest.Req req) {
        synchronized (store) {
            List<JsonObject> records = visit(req);
            if (records.isEmpty()) {
                return rest.error(404, "Visit not found");
            }
            boolean medpred = req.account.getAsJsonObject("user").getAsJsonObject("specialization").get("is_medpred").getAsInt() == 1;
            JsonObject item = new JsonObject();
            item.addProperty("is_medpred", medpred ? 1 : 0);
            if (medpred) {
                item.addProperty("result_id", records.get(0).get("id").getAsInt());
                item.add("data", medpredData(req, records.get(0)));
            } else {
                item.add("data", store.collection("visit-result-question").deepCopy());
            }
            return rest.ok(req, Rest.list(item));
        }
    }

    private JsonObject medpredData(Rest.Req req, JsonObject mine) {
        JsonObject data = new JsonObject();
        for (JsonElement e : store.collection("visit-medpred-data")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == req.userId()) {
                data = e.getAsJsonObject().deepCopy();
            }
        }
        int doctorId = doctorOf(mine);
        int visitCount = 0;
        int lastVisitId = 0;
        for (JsonElement e : store.collection(CALENDAR)) {
            JsonObject record = e.getAsJsonObject();
            if (record != mine && isSet(record, "user_id") && record.get("user_id").getAsInt() == req.userId()
                    && isSet(record, "ended_at") && doctorOf(record) == doctorId) {
                visitCount++;
                lastVisitId = Math.max(lastVisitId, record.get("visit_id").getAsInt());
            }
        }
        data.addProperty("doctorId", doctorId);
        data.addProperty("mpId", req.userId());
        data.addProperty("visitCount", visitCount);
        data.addProperty("lastVisitId", lastVisitId);
        return data;
    }

    /** The other person of a calendar record (0 when it names none). */
    private static int doctorOf(JsonObject record) {
        JsonElement partner = record.has("partner") && record.get("partner").isJsonObject()
                ? record.getAsJsonObject("partner").get("partner") : null;
        return partner != null && partner.isJsonObject() ? partner.getAsJsonObject().get("id").getAsInt() : 0;
    }

    /** The medical representative's result of the visit whose record is {id} (the result id the questionnaire gave). */
    private MockResponse medpredResult(Rest.Req req) {
        synchronized (store) {
            if (visit(req).isEmpty()) {
                return rest.error(404, "Visit not found");
            }
            JsonObject result = req.bodyObject().deepCopy();
            result.addProperty("id", req.id);
            result.addProperty("user_id", req.userId());
            JsonArray results = store.collection("visit-medpred-result");
            results.remove(Store.byId(results, req.id));
            results.add(result);
            return rest.ok(req, Rest.list(result));
        }
    }

    /** The caller's coming visits (not ended or cancelled) and among them those the caller has not accepted yet. */
    private MockResponse dashboard(Rest.Req req) {
        synchronized (store) {
            JsonArray nearest = new JsonArray();
            JsonArray unaccepted = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement e : store.collection(CALENDAR)) {
                JsonObject record = e.getAsJsonObject();
                if (!isSet(record, "user_id") || record.get("user_id").getAsInt() != req.userId() || isSet(record, "canceled_at")
                        || isSet(record, "ended_at") || record.get("time_to").getAsLong() < now) {
                    continue;
                }
                nearest.add(record.deepCopy());
                if (!isSet(record, "accepted_at")) {
                    unaccepted.add(record.deepCopy());
                }
            }
            JsonObject item = new JsonObject();
            item.add("nearest", nearest);
            item.add("unaccepted", unaccepted);
            return rest.ok(req, item);
        }
    }

    private MockResponse startRemote(Rest.Req req) {
        synchronized (store) {
            List<JsonObject> records = visit(req);
            if (records.isEmpty()) {
                return rest.error(404, "Visit not found");
            }
            if (isSet(records.get(0), "canceled_at")) {
                return rest.error(400, "Visit was cancelled");
            }
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject record : records) {
                if (record.get("started_at") == null || record.get("started_at").isJsonNull()) {
                    record.addProperty("started_at", now);
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("status", 1);
            item.add("visit", records.get(0).deepCopy());
            return rest.ok(req, Rest.list(item));
        }
    }

    private MockResponse remoteStatus(Rest.Req req) {
        synchronized (store) {
            List<JsonObject> records = visit(req);
            if (records.isEmpty()) {
                return rest.error(404, "Visit not found");
            }
            JsonObject record = records.get(0);
            JsonObject item = new JsonObject();
            item.addProperty("is_running", isSet(record, "started_at") && !isSet(record, "ended_at") && !isSet(record, "canceled_at"));
            return rest.ok(req, Rest.list(item));
        }
    }

    private MockResponse changeTime(Rest.Req req) {
        synchronized (store) {
            List<JsonObject> records = visit(req);
            JsonObject body = req.bodyObject();
            if (records.isEmpty() || !body.has("time_from") || !body.has("time_to")) {
                return rest.error(404, "Visit not found");
            }
            for (JsonObject record : records) {
                record.add("time_from", body.get("time_from"));
                record.add("time_to", body.get("time_to"));
                record.add("accepted_at", null);
            }
            records.get(0).addProperty("accepted_at", System.currentTimeMillis() / 1000);
            return rest.ok(req, Rest.list(records.get(0)));
        }
    }

    /**
     * In-person start: the one who asks without a token gets a fresh one (shown to the other side); the other
     * side sends it back, and when it matches the visit is started for both.
     */
    private MockResponse start(Rest.Req req) {
        synchronized (store) {
            List<JsonObject> records = visit(req);
            if (records.isEmpty()) {
                return rest.error(404, "Visit not found");
            }
            JsonObject mine = records.get(0);
            String sent = req.str("token");
            JsonObject item = new JsonObject();
            boolean medpred = req.account.getAsJsonObject("user").getAsJsonObject("specialization").get("is_medpred").getAsInt() == 1;
            item.addProperty("is_medpred", medpred ? 1 : 0);
            if (sent == null && isSet(mine, "started_at")) {
                // Already started: no token to show any more.
                item.add("token", null);
            } else if (sent == null) {
                String token = UUID.randomUUID().toString().substring(0, 8);
                long expires = System.currentTimeMillis() / 1000 + 300;
                for (JsonObject record : records) {
                    record.addProperty("verification_token", token);
                    record.addProperty("verification_expires_at", expires);
                }
                item.addProperty("token", token);
                item.addProperty("expires_at", expires);
            } else {
                if (!mine.has("verification_token") || !sent.equals(mine.get("verification_token").getAsString())
                        || mine.get("verification_expires_at").getAsLong() < System.currentTimeMillis() / 1000) {
                    return rest.error(400, "Invalid token");
                }
                long now = System.currentTimeMillis() / 1000;
                for (JsonObject record : records) {
                    record.addProperty("started_at", now);
                    record.remove("verification_token");
                }
                item.addProperty("token", sent);
            }
            item.add("visit", mine.deepCopy());
            JsonObject extra = new JsonObject();
            extra.addProperty("server_time", System.currentTimeMillis() / 1000);
            return rest.ok(req, Rest.list(item), extra);
        }
    }

    /** A new visit: one calendar record for the caller (accepted) and one for the invited user. */
    private MockResponse create(Rest.Req req) {
        synchronized (store) {
            JsonObject body = req.bodyObject();
            int invited = body.has("invited_user_id") ? body.get("invited_user_id").getAsInt() : 0;
            if (store.accountById(invited) == null) {
                return rest.error(400, "User not found");
            }
            JsonArray records = store.collection(CALENDAR);
            int visitId = 0;
            for (JsonElement e : records) {
                if (isSet(e.getAsJsonObject(), "visit_id")) {
                    visitId = Math.max(visitId, e.getAsJsonObject().get("visit_id").getAsInt());
                }
            }
            visitId++;
            JsonObject visit = new JsonObject();
            visit.addProperty("id", visitId);
            visit.addProperty("initiator_id", req.userId());
            visit.add("title", body.get("title"));
            visit.add("description", body.get("description"));
            visit.add("appointed_time_from", body.get("appointed_time_from"));
            visit.add("appointed_time_to", body.get("appointed_time_to"));
            JsonArray created = new JsonArray();
            for (int userId : new int[]{req.userId(), invited}) {
                JsonObject record = new JsonObject();
                record.addProperty("id", store.nextId(records));
                record.addProperty("user_id", userId);
                record.addProperty("visit_id", visitId);
                record.addProperty("event_id", 0);
                record.add("time_from", body.get("appointed_time_from"));
                record.add("time_to", body.get("appointed_time_to"));
                record.add("accepted_at", userId == req.userId() ? new com.google.gson.JsonPrimitive(System.currentTimeMillis() / 1000) : null);
                record.add("canceled_at", null);
                record.add("started_at", null);
                record.add("ended_at", null);
                record.add("visit_type_id", body.get("visit_type_id"));
                record.add("visit", visit.deepCopy());
                if (!"user-visit-create".equals(req.resource)) {
                    record.addProperty("vc_conference_id", String.valueOf(8_000_000_000L + visitId));
                    record.addProperty("vc_conference_secret", "s" + visitId);
                }
                record.add("partner", partner(userId == req.userId() ? invited : req.userId(), userId != req.userId()));
                records.add(record);
                created.add(record.deepCopy());
            }
            return rest.ok(req, created);
        }
    }

    /** The other person of a visit as the app reads it on a calendar record; accepted when that one created it. */
    private JsonObject partner(int userId, boolean accepted) {
        JsonObject user = store.accountById(userId).getAsJsonObject("user");
        JsonObject person = new JsonObject();
        for (String key : new String[]{"id", "first_name", "last_name", "middle_name", "avatar"}) {
            person.add(key, user.get(key));
        }
        JsonObject partner = new JsonObject();
        partner.add("partner", person);
        partner.add("partner_accepted", accepted ? new com.google.gson.JsonPrimitive(System.currentTimeMillis() / 1000) : null);
        partner.add("allow_vc_visit", user.get("allow_vc_visit"));
        return partner;
    }

    private static boolean isSet(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull();
    }
}
