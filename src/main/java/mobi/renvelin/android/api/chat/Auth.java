/*
 * Gson-serialized chat credential that holds a token under the JSON key "token"; create returns
 * null for a null token.
 */
package mobi.renvelin.android.api.chat;

import com.google.gson.annotations.SerializedName;

public class Auth {
private final @SerializedName("token") String token;

private Auth(String token) {
    this.token = token;
}

public static Auth create(String token) {
    if (token == null)
        return null;
    return new Auth(token);
}
}
