package stubs;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.*;
import org.junit.Test;

public class ScratchTest {
    static final MediaType JSON = MediaType.get("application/json");
    OkHttpClient http = new OkHttpClient();

    JsonObject call(String url, String method, String body, String token, int[] code) throws Exception {
        Request.Builder b = new Request.Builder().url(url);
        if (token != null) b.header("Authorization", "Bearer " + token);
        b.method(method, body == null ? null : RequestBody.create(body, JSON));
        try (Response r = http.newCall(b.build()).execute()) {
            code[0] = r.code();
            String s = r.body().string();
            System.out.println(method + " " + url + " -> " + r.code() + " " + (s.length() > 400 ? s.substring(0, 400) : s) + " " + r.headers().get("X-Pagination-Total-Count"));
            return JsonParser.parseString(s).getAsJsonObject();
        }
    }

    String[] login(String base, String phone, String pass) throws Exception {
        int[] c = new int[1];
        JsonObject a = call(base + "/api/v3/authorize", "POST", "{\"username\":\"" + phone + "\",\"password\":\"" + pass + "\",\"device_uuid\":null}", null, c);
        String code = a.getAsJsonArray("items").get(0).getAsJsonObject().get("authorization_code").getAsString();
        JsonObject t = call(base + "/api/v3/access-token", "POST", "{\"authorization_code\":\"" + code + "\",\"sms_code\":null}", null, c).getAsJsonArray("items").get(0).getAsJsonObject();
        return new String[]{t.get("access_token").getAsString(), t.get("refresh_token").getAsString(), t.get("chatToken").getAsString()};
    }

    @Test
    public void scratch() throws Exception {
        StandInServer s = new StandInServer();
        String base = s.start();
        assertEquals(base, System.getProperty("renvelin.server"));
        int[] c = new int[1];
        call(base + "/api/v3/authorize", "POST", "{\"username\":\"+380501112233\",\"password\":\"x\"}", null, c);
        assertEquals(400, c[0]);
        String[] doc = login(base, "+380 50 111 22 33", "doctor-pass-1");
        JsonObject u = call(base + "/api/v1/uk/user?expand=a,b", "GET", null, doc[0], c);
        assertEquals(101, u.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt());
        call(base + "/api/v1/user", "GET", null, null, c); assertEquals(401, c[0]);
        call(base + "/api/v1/user/101", "PATCH", "{\"avatar\":\"http://x/a.jpg\"}", doc[0], c); assertEquals(200, c[0]);
        call(base + "/api/v1/user-calendar-content?expand=visit&per-page=10&sort=-time_from", "GET", null, doc[0], c);
        call(base + "/api/v1/user-calendar-content/12", "GET", null, doc[0], c); assertEquals(404, c[0]);
        call(base + "/api/v1/commodity?page=1&per-page=1", "GET", null, doc[0], c);
        call(base + "/api/v1/comment", "POST", "{\"text\":\"hi\",\"news_article_id\":81}", doc[0], c);
        call(base + "/api/v1/comment?news_article_id=81", "GET", null, doc[0], c);
        call(base + "/api/v1/news-article-like-unlike/81", "GET", null, doc[0], c);
        call(base + "/api/v3/access-refresh", "POST", "{\"refresh_token\":\"" + doc[1] + "\"}", null, c);
        call(base + "/api/v1/user", "GET", null, doc[0], c); assertEquals(498, c[0]);
        JsonObject u2 = call(base + "/api/v1/user", "GET", null, null, c);

        String[] rep = login(base, "+380933334455", "medrep-pass-3");
        JsonObject fresh = call(base + "/api/v3/access-token", "POST", "{}", null, c);
        String[] doc2 = login(base, "+380501112233", "doctor-pass-1");

        LinkedBlockingQueue<String> docIn = new LinkedBlockingQueue<>(), repIn = new LinkedBlockingQueue<>();
        String ws = base.replace("http", "ws") + "/chat";
        WebSocket d = http.newWebSocket(new Request.Builder().url(ws).build(), new WebSocketListener() {
            public void onMessage(WebSocket w, String t) { docIn.add(t); }
        });
        WebSocket r = http.newWebSocket(new Request.Builder().url(ws).build(), new WebSocketListener() {
            public void onMessage(WebSocket w, String t) { repIn.add(t); }
        });
        System.out.println("doc: " + docIn.poll(5, TimeUnit.SECONDS));
        System.out.println("rep: " + repIn.poll(5, TimeUnit.SECONDS));
        d.send("{\"auth\":{\"token\":\"" + doc2[2] + "\"},\"data\":{\"chats\":[\"c101_c103\"]},\"metadata\":{\"device_type\":\"android\"},\"method\":\"chat.subscribe\",\"request_id\":1}");
        System.out.println("doc: " + docIn.poll(5, TimeUnit.SECONDS));
        r.send("{\"auth\":{\"token\":\"" + rep[2] + "\"},\"data\":{\"chats\":[\"c101_c103\",\"c102_c103\"]},\"method\":\"chat.subscribe\",\"request_id\":1}");
        System.out.println("rep: " + repIn.poll(5, TimeUnit.SECONDS));
        System.out.println("doc: " + docIn.poll(5, TimeUnit.SECONDS));
        r.send("{\"auth\":{\"token\":\"" + rep[2] + "\"},\"data\":{\"complex_chat_id\":\"c101_c103\",\"text\":\"Привіт\",\"files\":[]},\"method\":\"chat.sendMessage\",\"request_id\":2}");
        System.out.println("rep: " + repIn.poll(5, TimeUnit.SECONDS));
        System.out.println("doc: " + docIn.poll(5, TimeUnit.SECONDS));
        System.out.println("doc: " + docIn.poll(5, TimeUnit.SECONDS));
        d.send("{\"auth\":{\"token\":\"" + doc2[2] + "\"},\"data\":{\"complex_chat_id\":\"c101_c103\",\"last_update_message\":0},\"method\":\"chat.getMessages\",\"request_id\":3}");
        System.out.println("doc: " + docIn.poll(5, TimeUnit.SECONDS));
        d.send("{\"auth\":{\"token\":\"" + doc2[2] + "\"},\"data\":{\"complex_chat_id\":\"c101_c103\"},\"method\":\"chat.seenMessages\",\"request_id\":4}");
        System.out.println("doc: " + docIn.poll(5, TimeUnit.SECONDS));
        System.out.println("rep: " + repIn.poll(5, TimeUnit.SECONDS));
        d.send("{\"auth\":{\"token\":\"bad\"},\"method\":\"chat.subscribe\",\"request_id\":5}");
        System.out.println("doc: " + docIn.poll(5, TimeUnit.SECONDS));
        d.close(1000, null); r.close(1000, null);
        s.stop();
        assertNull(System.getProperty("renvelin.server"));
        String base2 = s.start();
        assertEquals(base, base2);
        s.stop();
    }
}
