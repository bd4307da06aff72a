/* Stand-in backend (not the real service): clinical cases (saved, sent, deleted), prescriptions, and the drug and medical-institution lists of both. */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class Clinical {
    private final Store store;
    private final Rest rest;

    Clinical(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    void register(java.util.Map<String, Rest.Handler> handlers) {
        handlers.put("GET drugs", req -> rest.byPart(req, "title"));
        handlers.put("GET medical-institution-translation", req -> rest.byPart(req, "name"));
        handlers.put("POST news-clinical-case", this::saveCase);
        handlers.put("PATCH news-clinical-case", this::saveCase);
        handlers.put("DELETE news-clinical-case", this::deleteCase);
        handlers.put("POST pharm-advice", this::newAdvice);
    }

    /**
     * A new clinical case is the caller's own: its author is the signed-in user, and a new draft is deletable. A saved
     * case takes the status record of the status it is sent with: 2 (sent for moderation) is under review, 1 a new draft;
     * and its drugs, diseases and images as the editor reads them back.
     */
    private MockResponse saveCase(Rest.Req req) {
        JsonObject body = req.bodyObject();
        boolean sent = body.has("news_clinical_case_status_id") && body.get("news_clinical_case_status_id").getAsInt() == 2;
        if ("POST".equals(req.method)) {
            body.addProperty("author_id", req.userId());
            body.addProperty("can_delete", sent ? 0 : 1);
        }
        body.add("newsClinicalCaseDrugs", withRecords(body.get("news_clinical_case_drug_id"), "drug_id", "drugs", "drug"));
        body.add("newsClinicalCaseIcods", withRecords(body.get("news_clinical_case_icod_id"), "icod_id", "icod", "icod"));
        JsonElement images = body.get("news_clinical_case_image");
        body.add("newsClinicalCaseImages", images != null && images.isJsonArray() ? images.deepCopy() : new JsonArray());
        JsonObject status = new JsonObject();
        status.addProperty("id", sent ? 2 : 1);
        status.addProperty("alias", sent ? "review" : "new");
        body.add("newsClinicalCaseStatus", status);
        req.body = body;
        return said(req, rest.generic(req), sent ? "Clinical case sent for moderation" : "Clinical case saved");
    }

    /** Each sent link ({key: id}) with the record of the collection that it names, under field. */
    private JsonArray withRecords(JsonElement sent, String key, String collection, String field) {
        JsonArray links = new JsonArray();
        synchronized (store) {
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                JsonObject link = e.getAsJsonObject().deepCopy();
                JsonObject record = link.has(key) ? Store.byId(store.collection(collection), link.get(key).getAsInt()) : null;
                link.add(field, record == null ? null : record.deepCopy());
                links.add(link);
            }
        }
        return links;
    }

    /** Only its author deletes a case. */
    private MockResponse deleteCase(Rest.Req req) {
        synchronized (store) {
            JsonObject found = req.id == null ? null : Store.byId(store.collection("news-clinical-case"), req.id);
            if (found == null || found.get("author_id").getAsInt() != req.userId()) {
                return rest.error(404, "Not found");
            }
        }
        return said(req, rest.generic(req), "Clinical case deleted");
    }

    /** The message the editor shows once a case is saved or deleted; a refusal is answered as it is. */
    private MockResponse said(Rest.Req req, MockResponse done, String text) {
        if (!done.getStatus().contains(" 200 ")) {
            return done;
        }
        JsonObject item = new JsonObject();
        item.addProperty("message", text);
        return rest.ok(req, Rest.list(item));
    }

    /** A new advice as the list reads it back: its author, its date (today), its drugs (pharm_advice_drug_id) with the drug, its institution. */
    private MockResponse newAdvice(Rest.Req req) {
        JsonObject body = req.bodyObject();
        body.addProperty("author_id", req.userId());
        body.addProperty("date", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")));
        JsonArray drugs = new JsonArray();
        synchronized (store) {
            JsonElement sent = body.get("pharm_advice_drug_id");
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                JsonObject drug = e.getAsJsonObject().deepCopy();
                JsonObject record = drug.has("drug_id") ? Store.byId(store.collection("drugs"), drug.get("drug_id").getAsInt()) : null;
                drug.add("drug", record == null ? null : record.deepCopy());
                drugs.add(drug);
            }
            if (body.has("medical_institution_id")) {
                body.add("medicalInstitution", rest.institution(body.get("medical_institution_id").getAsInt()));
            }
        }
        body.add("drugs", drugs);
        req.body = body;
        return rest.generic(req);
    }
}
