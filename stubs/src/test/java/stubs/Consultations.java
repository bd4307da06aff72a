/* Stand-in backend (not the real service): a consultation conclusion as the doctor saves it (POST consultation-conclusion),
   kept in the shape the app reads it back: its diagnoses, researches, prescriptions and images as records of it. */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Handles the doctor's POST of a consultation conclusion. Under the store lock it builds a record
 * with the next free id, five body fields, a creation time, the author's profile and four lists of
 * child records. It appends the record to the conclusion collection and answers with it in a list.
 * Child items are copied from the request, numbered from 1 and linked by
 * consultation_conclusion_id; where an item names a record of another collection, a copy of that
 * record is added to it.
 */
final class Consultations {
    private static final String CONCLUSIONS = "consultation-conclusion";

    private final Store store;
    private final Rest rest;

    Consultations(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    void register(Map<String, Rest.Handler> handlers) {
        handlers.put("POST " + CONCLUSIONS, this::save);
    }

    private MockResponse save(Rest.Req req) {
        // The whole save runs under the store lock, so nextId and the append happen together and
        // two saves cannot take the same id.
        synchronized (store) {
            JsonObject body = req.bodyObject();
            JsonArray conclusions = store.collection(CONCLUSIONS);
            int id = store.nextId(conclusions);
            JsonObject conclusion = new JsonObject();
            conclusion.addProperty("id", id);
            // Only these five fields are kept from the body; Gson adds a missing one as JSON null.
            for (String key : new String[]{"patient_id", "profile_id", "visit_id", "patient_complaints", "medical_report"}) {
                conclusion.add(key, body.get(key));
            }
            // Seconds since the epoch, unlike the millisecond times of the chat.
            conclusion.addProperty("created_at", System.currentTimeMillis() / 1000);
            // The author is the user of the signed-in caller's account.
            conclusion.add("profile", profile(req.account.getAsJsonObject("user")));
            conclusion.add("consultationConclusionIcods", parts(body.get("consultation_conclusion_icod"), id, "icod_id", "icod", "icod"));
            conclusion.add("consultationConclusionMedicalResearches",
                    parts(body.get("consultation_conclusion_medical_research"), id, "medical_research_id", "medicalResearch", "medical-research"));
            conclusion.add("consultationConclusionPrescriptions",
                    parts(body.get("consultation_conclusion_prescription"), id, "medicine_id", "medicine", "find-medicine"));
            conclusion.add("consultationConclusionImages", parts(body.get("consultation_conclusion_image"), id, null, null, null));
            conclusions.add(conclusion);
            return rest.ok(req, Rest.list(conclusion));
        }
    }

    /** The doctor's profile with the doctor's name, as a conclusion names its author. */
    private static JsonObject profile(JsonObject user) {
        // The user's profile is copied when it is an object, and a new one is started otherwise.
        // The id, name and avatar fields come from the user, each missing one as JSON null.
        JsonObject profile = user.has("profile") && user.get("profile").isJsonObject() ? user.getAsJsonObject("profile").deepCopy() : new JsonObject();
        JsonObject person = new JsonObject();
        for (String key : new String[]{"id", "first_name", "last_name", "middle_name", "avatar"}) {
            person.add(key, user.get(key));
        }
        profile.add("user", person);
        return profile;
    }

    /** Each item sent as a record of the conclusion, with the record of [from] its [field] names put under [key]. */
    private JsonArray parts(JsonElement items, int conclusionId, String field, String key, String from) {
        JsonArray out = new JsonArray();
        if (items == null || !items.isJsonArray()) {
            return out;
        }
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject part = e.getAsJsonObject().deepCopy();
            // Child ids restart at 1 in each list of each conclusion. Example: two researches get
            // ids 1 and 2, and the next conclusion's researches start again at 1.
            part.addProperty("id", out.size() + 1);
            part.addProperty("consultation_conclusion_id", conclusionId);
            // Images pass no field and are kept as sent. A missing or null reference, or one that
            // names no record of the collection, also leaves the item unchanged.
            if (field != null && part.has(field) && !part.get(field).isJsonNull()) {
                JsonObject named = Store.byId(store.collection(from), part.get(field).getAsInt());
                if (named != null) {
                    part.add(key, named.deepCopy());
                }
            }
            out.add(part);
        }
        return out;
    }
}
