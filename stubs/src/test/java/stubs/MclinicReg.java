/* Stand-in backend (not the real service): the doctor's identity documents of M-clinic registration, and the m-clinic profile
   with its specializations and educational institutions, kept inside the user as the app reads it back. */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class MclinicReg {
    private static final String[] STATUSES = {"", "new", "review", "remarks", "accepted"};

    private final Store store;
    private final Rest rest;

    MclinicReg(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    void register(java.util.Map<String, Rest.Handler> handlers) {
        handlers.put("POST document", this::saveDocument);
        handlers.put("PATCH document", this::saveDocument);
        handlers.put("POST profile", this::createProfile);
        handlers.put("PATCH profile", this::patchProfile);
        handlers.put("POST profile-specialization/batch-save", this::addSpecializations);
        handlers.put("DELETE profile-specialization", req -> deleteFrom(req, "profileSpecializations"));
        handlers.put("POST educational-institution", this::saveInstitution);
        handlers.put("PATCH educational-institution", this::saveInstitution);
        handlers.put("DELETE educational-institution", req -> deleteFrom(req, "educationalInstitutions"));
    }

    /** The caller's m-clinic profile (inside the user), or null. */
    private static JsonObject profile(Rest.Req req) {
        JsonElement profile = req.account.getAsJsonObject("user").get("profile");
        return profile != null && profile.isJsonObject() ? profile.getAsJsonObject() : null;
    }

    /** The caller's list of the profile's records under [key], made on first use. */
    private static JsonArray records(JsonObject profile, String key) {
        if (!profile.has(key) || !profile.get(key).isJsonArray()) {
            profile.add(key, new JsonArray());
        }
        return profile.getAsJsonArray(key);
    }

    /** A record's id, apart from the ids of other kinds: the profile's id times 100 and a number. */
    private static int nextId(JsonObject profile, JsonArray list) {
        int id = profile.get("id").getAsInt() * 100;
        for (JsonElement e : list) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    /**
     * The caller's profile, made inside the user on the first call as the seeded doctor's is kept: a waiting one (the
     * app's status 10) with no records yet, its id after every user's profile. A later call answers the same profile.
     */
    private MockResponse createProfile(Rest.Req req) {
        synchronized (store) {
            JsonObject profile = profile(req);
            if (profile == null) {
                int id = 1;
                for (JsonElement e : store.users) {
                    JsonElement held = e.getAsJsonObject().getAsJsonObject("user").get("profile");
                    id = held != null && held.isJsonObject() ? Math.max(id, held.getAsJsonObject().get("id").getAsInt() + 1) : id;
                }
                profile = new JsonObject();
                profile.addProperty("id", id);
                profile.addProperty("user_id", req.userId());
                profile.addProperty("status", 10);
                for (String key : new String[]{"profileSpecializations", "educationalInstitutions", "profileDiseases", "profileProcedures"}) {
                    profile.add(key, new JsonArray());
                }
                req.account.getAsJsonObject("user").add("profile", profile);
            }
            return rest.ok(req, Rest.list(profile));
        }
    }

    /** The sent fields, with the category, degree and age group records they name, as the user's expanded profile shows them. */
    private MockResponse patchProfile(Rest.Req req) {
        synchronized (store) {
            JsonObject profile = profile(req);
            if (profile == null || req.id == null || profile.get("id").getAsInt() != req.id) {
                return rest.error(404, "Not found");
            }
            Store.merge(profile, req.bodyObject());
            named(profile, "doctor_category_id", "doctorCategory", "doctor-category");
            named(profile, "science_degree_id", "scienceDegree", "science-degree");
            named(profile, "age_group_id", "ageGroup", "age-group");
            return rest.ok(req, Rest.list(profile));
        }
    }

    /** Puts the record of [from] that [record]'s [field] names under [key]. */
    private void named(JsonObject record, String field, String key, String from) {
        JsonElement id = record.get(field);
        JsonObject named = id == null || id.isJsonNull() ? null : Store.byId(store.collection(from), id.getAsInt());
        if (named != null) {
            record.add(key, named.deepCopy());
        }
    }

    /** Each sent specialization the profile lacks, with its specialization record. */
    private MockResponse addSpecializations(Rest.Req req) {
        synchronized (store) {
            JsonObject profile = profile(req);
            JsonArray input = req.body != null && req.body.isJsonArray() ? req.body.getAsJsonArray() : new JsonArray();
            if (profile == null) {
                return rest.error(404, "Not found");
            }
            JsonArray list = records(profile, "profileSpecializations");
            for (JsonElement e : input) {
                JsonObject sent = e.getAsJsonObject();
                if (sent.get("profile_id").getAsInt() != profile.get("id").getAsInt()) {
                    return rest.error(404, "Not found");
                }
                boolean held = false;
                for (JsonElement h : list) {
                    held |= h.getAsJsonObject().get("specialization_id").getAsInt() == sent.get("specialization_id").getAsInt();
                }
                if (!held) {
                    JsonObject record = sent.deepCopy();
                    record.addProperty("id", nextId(profile, list));
                    named(record, "specialization_id", "specialization", "specialization");
                    list.add(record);
                }
            }
            return rest.ok(req, Rest.list(profile));
        }
    }

    /**
     * A new or changed institution of the profile: its pictures (educational_institution_image) as
     * educationalInstitutionImages and its type record.
     */
    private MockResponse saveInstitution(Rest.Req req) {
        synchronized (store) {
            JsonObject profile = profile(req);
            JsonObject body = req.bodyObject();
            if (profile == null || (body.has("profile_id") && body.get("profile_id").getAsInt() != profile.get("id").getAsInt())) {
                return rest.error(404, "Not found");
            }
            JsonArray list = records(profile, "educationalInstitutions");
            JsonObject record = req.id == null ? null : Store.byId(list, req.id);
            if (req.id != null && record == null) {
                return rest.error(404, "Not found");
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", nextId(profile, list));
                list.add(record);
            }
            JsonElement images = body.remove("educational_institution_image");
            Store.merge(record, body);
            if (images != null) {
                record.add("educationalInstitutionImages", images);
            }
            named(record, "educational_institution_type_id", "educationalInstitutionType", "educational-institution-type");
            return rest.ok(req, Rest.list(record));
        }
    }

    /** Removes the record of the caller's profile kept under [key]. */
    private MockResponse deleteFrom(Rest.Req req, String key) {
        synchronized (store) {
            JsonObject profile = profile(req);
            JsonObject record = profile == null || req.id == null ? null : Store.byId(records(profile, key), req.id);
            if (record == null) {
                return rest.error(404, "Not found");
            }
            records(profile, key).remove(record);
            return rest.ok(req, new JsonArray());
        }
    }

    /**
     * A sent or changed document is kept as the list reads it back: its pictures (document_image) as documentImages with
     * their example page, its status and type as objects, and no comments yet on a new one.
     */
    private MockResponse saveDocument(Rest.Req req) {
        JsonObject body = req.bodyObject();
        synchronized (store) {
            JsonArray documents = store.collection("document");
            int documentId = req.id != null ? req.id : store.nextId(documents);
            JsonElement sent = body.remove("document_image");
            if (sent != null && sent.isJsonArray()) {
                JsonArray images = new JsonArray();
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject image = e.getAsJsonObject().deepCopy();
                    image.addProperty("id", documentId * 100 + images.size() + 1);
                    image.addProperty("document_id", documentId);
                    image.add("documentExamplePage", page(image.get("document_example_page_id").getAsInt()));
                    images.add(image);
                }
                body.add("documentImages", images);
            }
            if (body.has("document_status_id")) {
                int status = body.get("document_status_id").getAsInt();
                JsonObject documentStatus = new JsonObject();
                documentStatus.addProperty("id", status);
                documentStatus.addProperty("alias", status < STATUSES.length ? STATUSES[status] : String.valueOf(status));
                body.add("documentStatus", documentStatus);
            }
            if (body.has("document_type_id")) {
                body.add("documentType", type(body.get("document_type_id").getAsInt()));
            }
            if (req.id == null) {
                body.add("documentComments", new JsonArray());
            }
        }
        req.body = body;
        return rest.generic(req);
    }

    /** The examples of every document set, each as stored. */
    private Iterable<JsonObject> examples() {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement set : store.collection("document-set")) {
            JsonElement list = set.getAsJsonObject().get("documentSetDocumentExamples");
            for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                out.add(e.getAsJsonObject().getAsJsonObject("documentExample"));
            }
        }
        return out;
    }

    private JsonElement page(int id) {
        for (JsonObject example : examples()) {
            for (JsonElement page : example.getAsJsonArray("documentExamplePages")) {
                if (page.getAsJsonObject().get("id").getAsInt() == id) {
                    return page.deepCopy();
                }
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("id", id);
        return page;
    }

    private JsonElement type(int id) {
        for (JsonObject example : examples()) {
            if (example.get("document_type_id").getAsInt() == id && example.has("documentType")) {
                return example.get("documentType").deepCopy();
            }
        }
        JsonObject type = new JsonObject();
        type.addProperty("id", id);
        type.addProperty("alias", String.valueOf(id));
        return type;
    }
}
