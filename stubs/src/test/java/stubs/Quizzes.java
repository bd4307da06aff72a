/* Stand-in backend (not the real service): the discussion dashboard, the colleague invite link, the wheel spin, the quiz answers, the game tests' logos and the game levels' results. */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class Quizzes {
    private final Store store;
    private final Rest rest;

    Quizzes(Store store, Rest rest) {
        this.store = store;
        this.rest = rest;
    }

    void register(java.util.Map<String, Rest.Handler> handlers) {
        handlers.put("GET discuss-dashboard", this::dashboard);
        handlers.put("POST invite-doctor-link", this::invite);
        handlers.put("GET spin-the-wheel", this::spin);
        handlers.put("POST quiz-result", this::answer);
        handlers.put("POST test-result", this::gameResult);
        handlers.put("GET user-test-content", this::gameTests);
    }

    /**
     * The caller's dashboard record as one object (not a list). A user with none yet (just registered) gets the
     * running campaign (the newest record's info and points goal) with nothing invited and zero progress.
     */
    private MockResponse dashboard(Rest.Req req) {
        synchronized (store) {
            JsonArray dashboards = store.collection("discuss-dashboard");
            for (JsonElement e : dashboards) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == req.userId()) {
                    return rest.ok(req, e.deepCopy());
                }
            }
            if (dashboards.size() == 0) {
                return rest.ok(req, new JsonObject());
            }
            JsonObject campaign = dashboards.get(dashboards.size() - 1).getAsJsonObject();
            JsonObject counters = new JsonObject();
            counters.addProperty("users_invited", 0);
            counters.add("points_goal", campaign.getAsJsonObject("counters").get("points_goal"));
            counters.addProperty("visit_count", 0);
            counters.addProperty("points_current", 0);
            JsonObject fresh = new JsonObject();
            fresh.add("invited", new JsonArray());
            fresh.add("counters", counters);
            fresh.add("info", campaign.get("info").deepCopy());
            return rest.ok(req, fresh);
        }
    }

    /**
     * A link for a colleague by phone and an allowed discussion specialization; the invite is kept under
     * "invite-doctor-link" and counted on the dashboard.
     */
    private MockResponse invite(Rest.Req req) {
        String phone = req.str("phone");
        String specialization = req.str("specialization_id");
        if (phone == null || Store.digits(phone).length() < 12) {
            return rest.error(400, "Invalid phone");
        }
        synchronized (store) {
            boolean allowed = false;
            for (JsonElement e : store.collection("discuss-specialization")) {
                allowed |= e.getAsJsonObject().get("specialization_id").getAsString().equals(specialization);
            }
            if (!allowed) {
                return rest.error(400, "Specialization is not in the discussion");
            }
            JsonArray invites = store.collection("invite-doctor-link");
            JsonObject invite = req.bodyObject().deepCopy();
            int id = store.nextId(invites);
            invite.addProperty("id", id);
            invite.addProperty("user_id", req.userId());
            invite.addProperty("url", "https://links.clinic-app.example/discuss?i=" + req.userId() + "-" + id);
            invites.add(invite);
            for (JsonElement e : store.collection("discuss-dashboard")) {
                JsonObject dashboard = e.getAsJsonObject();
                if (dashboard.get("user_id").getAsInt() == req.userId()) {
                    JsonObject counters = dashboard.getAsJsonObject("counters");
                    counters.addProperty("users_invited", counters.get("users_invited").getAsInt() + 1);
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("url", invite.get("url").getAsString());
            return rest.ok(req, Rest.list(item));
        }
    }

    /**
     * Spins the caller's wheel quiz while it may be spun: a sector is drawn, the first question without a result
     * becomes the current one and the quiz waits for its answer. Answers with all of the caller's quizzes.
     */
    private MockResponse spin(Rest.Req req) {
        synchronized (store) {
            JsonArray quizzes = store.collection("user-quiz-content");
            JsonObject quiz = req.id == null ? null : Store.byId(quizzes, req.id);
            if (quiz == null || quiz.get("user_id").getAsInt() != req.userId()) {
                return rest.error(404, "Not found");
            }
            if (!quiz.has("wheelAvailable") || !quiz.get("wheelAvailable").getAsBoolean()) {
                return rest.error(400, "The wheel can't be spun now");
            }
            JsonArray sectors = store.collection("wheel-sector");
            JsonObject question = null;
            for (JsonElement e : quiz.getAsJsonArray("testQuestions")) {
                boolean answered = false;
                for (JsonElement r : quiz.getAsJsonArray("quizResults")) {
                    answered |= r.getAsJsonObject().get("test_question_id").getAsInt() == e.getAsJsonObject().get("id").getAsInt();
                }
                if (!answered) {
                    question = e.getAsJsonObject();
                    break;
                }
            }
            if (question == null || sectors.size() == 0) {
                return rest.error(400, "No questions left");
            }
            JsonObject sector = sectors.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(sectors.size())).getAsJsonObject();
            quiz.add("sector", sector.deepCopy());
            quiz.add("currentQuestion", question.deepCopy());
            quiz.addProperty("wheelAvailable", false);
            JsonArray mine = new JsonArray();
            for (JsonElement e : quizzes) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == req.userId()) {
                    mine.add(e.deepCopy());
                }
            }
            return rest.ok(req, mine);
        }
    }

    /**
     * Keeps the answer as a quiz-result record and on the caller's quiz: in its answered list, counted (a right
     * option as a correct answer), no longer its current question, and a wheel quiz may be spun again while
     * questions are left.
     */
    private MockResponse answer(Rest.Req req) {
        synchronized (store) {
            JsonElement quizId = req.bodyObject().get("user_quiz_content_id");
            JsonObject quiz = quizId == null ? null : Store.byId(store.collection("user-quiz-content"), quizId.getAsInt());
            if (quiz == null || quiz.get("user_id").getAsInt() != req.userId()) {
                return rest.error(404, "Not found");
            }
            MockResponse done = rest.generic(req);
            JsonArray results = store.collection("quiz-result");
            JsonObject result = results.get(results.size() - 1).getAsJsonObject().deepCopy();
            quiz.getAsJsonArray("quizResults").add(result);
            int questionId = result.get("test_question_id").getAsInt();
            JsonObject question = Store.byId(quiz.getAsJsonArray("testQuestions"), questionId);
            JsonElement chosen = result.get("test_question_answer_id");
            JsonObject option = question == null || chosen == null ? null : Store.byId(question.getAsJsonArray("testQuestionAnswers"), chosen.getAsInt());
            JsonObject counters = quiz.getAsJsonObject("counters");
            counters.addProperty("current_question_number", counters.get("current_question_number").getAsInt() + 1);
            if (option != null && option.get("is_true").getAsInt() == 1) {
                counters.addProperty("correct_answers", counters.get("correct_answers").getAsInt() + 1);
            }
            JsonElement current = quiz.get("currentQuestion");
            if (current != null && current.isJsonObject() && current.getAsJsonObject().get("id").getAsInt() == questionId) {
                quiz.add("currentQuestion", JsonNull.INSTANCE);
            }
            if (quiz.has("wheelAvailable")) {
                quiz.addProperty("wheelAvailable", quiz.getAsJsonArray("quizResults").size() < quiz.getAsJsonArray("testQuestions").size());
            }
            return done;
        }
    }

    /** The game tests, as the generic list answers them; a logo seeded as a bare file name (of stubs/files/) gets its address on this server. */
    private MockResponse gameTests(Rest.Req req) {
        synchronized (store) {
            for (JsonElement e : store.collection("user-test-content")) {
                JsonObject test = e.getAsJsonObject().getAsJsonObject("test");
                for (JsonElement t : test == null || !test.has("translations") ? new JsonArray() : test.getAsJsonArray("translations")) {
                    JsonObject translation = t.getAsJsonObject();
                    if (translation.has("logo") && translation.get("logo").isJsonPrimitive() && !translation.get("logo").getAsString().contains("/")) {
                        translation.addProperty("logo", System.getProperty(StandInServer.PROPERTY) + "/api/v1/files/" + translation.get("logo").getAsString());
                    }
                }
            }
            return rest.generic(req);
        }
    }

    /** Keeps a won game level as a test-result record and in its game test's results, where the levels read it. */
    private MockResponse gameResult(Rest.Req req) {
        synchronized (store) {
            MockResponse done = rest.generic(req);
            JsonElement contentId = req.bodyObject().get("user_test_content_id");
            JsonObject content = contentId == null ? null : Store.byId(store.collection("user-test-content"), contentId.getAsInt());
            if (content != null) {
                JsonArray results = store.collection("test-result");
                content.getAsJsonArray("testResults").add(results.get(results.size() - 1).getAsJsonObject().deepCopy());
            }
            return done;
        }
    }
}
