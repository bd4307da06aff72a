/* Stand-in backend (not the real service): the SMS codes of registration and password reset, and those the CRM sends. */
package stubs;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

public final class Auth {
    /** The last SMS code the stand-in "sent" to each phone (digits only), as the phone would receive it. */
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();

    private final Store store;

    /** A fresh store (a new start of the stand-in) has sent nothing yet. */
    Auth(Store store) {
        this.store = store;
        SMS.clear();
    }

    /** The SMS code last sent to this phone, or null. */
    public static String smsCode(String phone) {
        return SMS.get(Store.digits(phone));
    }

    /** Keeps a code another service sent to this phone (the CRM's verification codes). */
    static void sent(String phone, String code) {
        SMS.put(Store.digits(phone), code);
    }

    /** Wraps the handlers Rest already has: the code sent is kept as an SMS, and signing in with it sets it as the password. */
    void register(Map<String, Rest.Handler> handlers) {
        for (String key : new String[]{"POST register", "POST provisor-register", "POST request-new-password"}) {
            Rest.Handler sent = handlers.get(key);
            handlers.put(key, req -> send(req, sent.handle(req)));
        }
        Rest.Handler authorize = handlers.get("POST authorize");
        handlers.put("POST authorize", req -> authorize.handle(useCode(req)));
    }

    private MockResponse send(Rest.Req req, MockResponse response) {
        JsonObject account = store.accountByPhone(req.str("phone"));
        if (account != null && account.has("confirm_code")) {
            SMS.put(Store.digits(req.str("phone")), account.get("confirm_code").getAsString());
        }
        return response;
    }

    /** A sign-in with the account's SMS code (registration step 4, password reset) makes the code its password. */
    private Rest.Req useCode(Rest.Req req) {
        JsonObject account = store.accountByPhone(req.str("username"));
        String password = req.str("password");
        synchronized (store) {
            if (account != null && password != null && account.has("confirm_code")
                    && password.equals(account.get("confirm_code").getAsString())) {
                account.addProperty("password", password);
                account.remove("confirm_code");
            }
        }
        return req;
    }
}
