/* Stand-in backend (not the real service): the doctor's identity documents of M-clinic registration. */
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
