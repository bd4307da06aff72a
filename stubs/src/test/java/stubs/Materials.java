/* Stand-in backend (not the real service): the product materials' tasks (start-test, test results, watched videos, viewed presentations). */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class Materials {
    private final Store store;
    private final Rest rest;

    Materials(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    void register(java.util.Map<String, Rest.Handler> handlers) {
        handlers.put("GET start-test", this::startTest);
        handlers.put("POST test-result/batch-save", this::saveResults);
        handlers.put("PATCH user-video-content", req -> saveTask(req, "videos"));
        handlers.put("PATCH user-presentation-content", req -> saveTask(req, "presentations"));
    }

    /** The product's task of this kind with this id (the tests a video or presentation holds count as tests). */
    private JsonObject task(String kind, int id) {
        for (JsonElement p : store.collection("user-product-materials-content")) {
            JsonObject product = p.getAsJsonObject();
            for (String list : new String[]{"tests", "videos", "presentations"}) {
                for (JsonElement e : product.has(list) ? product.getAsJsonArray(list) : new JsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    if (list.equals(kind) && item.get("id").getAsInt() == id) {
                        return item;
                    }
                    if ("tests".equals(kind) && item.has("tests")) {
                        JsonObject inner = Store.byId(item.getAsJsonArray("tests"), id);
                        if (inner != null) {
                            return inner;
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Starts the test's clock on the first call; answers with the seconds left of its duration. */
    private MockResponse startTest(Rest.Req req) {
        synchronized (store) {
            JsonObject test = req.id == null ? null : task("tests", req.id);
            if (test == null) {
                return rest.error(404, "Not found");
            }
            long now = System.currentTimeMillis() / 1000;
            if (!test.has("started_at") || test.get("started_at").getAsLong() == 0) {
                test.addProperty("started_at", now);
            }
            int duration = test.getAsJsonObject("test").has("duration") ? test.getAsJsonObject("test").get("duration").getAsInt() : 0;
            JsonObject item = new JsonObject();
            item.addProperty("time_remaining", Math.max(0, duration - (now - test.get("started_at").getAsLong())));
            item.addProperty("message", "OK");
            return rest.ok(req, Rest.list(item));
        }
    }

    /**
     * Keeps the answers as the test's results and checks them against the answers marked is_true; the
     * test's points go to the user when the right answers reach the test's minimum_correct_answers.
     */
    private MockResponse saveResults(Rest.Req req) {
        JsonArray answers = req.body != null && req.body.isJsonArray() ? req.body.getAsJsonArray() : new JsonArray();
        if (answers.size() == 0) {
            return rest.error(400, "No answers");
        }
        synchronized (store) {
            JsonObject test = task("tests", answers.get(0).getAsJsonObject().get("user_test_content_id").getAsInt());
            if (test == null) {
                return rest.error(404, "Not found");
            }
            JsonArray questions = test.getAsJsonObject("test").getAsJsonArray("questions");
            JsonArray results = new JsonArray();
            int correct = 0;
            for (JsonElement e : answers) {
                JsonObject answer = e.getAsJsonObject().deepCopy();
                answer.addProperty("id", results.size() + 1);
                results.add(answer);
                JsonObject question = Store.byId(questions, answer.get("test_question_id").getAsInt());
                JsonElement chosen = answer.get("test_question_answer_id");
                JsonObject right = question == null || chosen == null || chosen.isJsonNull() ? null
                        : Store.byId(question.getAsJsonArray("answers"), chosen.getAsInt());
                if (right != null && right.get("is_true").getAsInt() == 1) {
                    correct++;
                }
            }
            test.getAsJsonObject("test").add("results", results);
            int points = correct >= test.get("minimum_correct_answers").getAsInt() ? test.get("test_points").getAsInt() : 0;
            JsonObject user = req.account.getAsJsonObject("user");
            user.addProperty("points", (user.has("points") ? user.get("points").getAsDouble() : 0) + points);
            JsonObject check = new JsonObject();
            check.addProperty("questions", questions.size());
            check.addProperty("correctAnswers", correct);
            check.addProperty("pointsEarned", points);
            check.addProperty("balance", user.get("points").getAsDouble());
            JsonObject extra = new JsonObject();
            extra.add("resultsCheck", check);
            return rest.ok(req, results, extra);
        }
    }

    /** Stores the watched time / viewing time the app sends on the video or presentation. */
    private MockResponse saveTask(Rest.Req req, String kind) {
        synchronized (store) {
            JsonObject item = req.id == null ? null : task(kind, req.id);
            if (item == null) {
                return rest.error(404, "Not found");
            }
            Store.merge(item, req.bodyObject());
            JsonObject message = new JsonObject();
            message.addProperty("message", "OK");
            return rest.ok(req, Rest.list(message));
        }
    }
}
