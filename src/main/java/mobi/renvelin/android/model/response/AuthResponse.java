/*
 * Exposes the first entry of an authorization payload, which pairs a user with an authorization
 * code and its expiry. Each layer falls back to an empty value: getData reads the inherited items
 * field directly, getItem returns a new Item when the list is empty, and Item's getters return a
 * new User or "" for missing values.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.User;

public class AuthResponse extends BaseResponseModelM<ArrayList<AuthResponse.Item>> {

    /**
     * Overriding this method as {@link ArrayList<Item>} in case when data field can be empty.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<Item> getData() {
        return items == null ? new ArrayList<>() : items;
    }

    public Item getItem() {
        return getData().isEmpty() ? new Item() : getData().get(0);
    }


    public class Item {
        private User user;
        private String authorization_code;
        private long expires_at;


        public User getUser() {
            return user == null ? new User() : user;
        }

        public String getAuthorizationCode() {
            return authorization_code == null ? "" : authorization_code;
        }

        public long getExpiresAt() {
            return expires_at;
        }

    }
}
