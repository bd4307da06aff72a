/*
 * Wraps a token payload as a list and exposes its first entry, so callers reach tokens through
 * getItem rather than by indexing. getData turns a null list into a new empty one, and getItem
 * turns an empty list into a blank Item.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class AccessTokenResponse extends BaseResponseModelM<ArrayList<AccessTokenResponse.Item>> {

    /**
     * Overriding this method as {@link ArrayList<Item>} in case when data field can be empty.
     */
    @Override
    public ArrayList<Item> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public Item getItem() {
        // With no entries this yields a new Item whose ints are 0 and whose getAccessToken returns
        // "", while the refresh and chat token getters return null.
        return getData().isEmpty() ? new Item() : getData().get(0);
    }

    public class Item {
        private String access_token;
        private int expires_at;
        private String refresh_token;
        private int refresh_expires_at;
        private String chatToken;

        public String getAccessToken() {
            return access_token == null ? "" : access_token;
        }

        public int getExpiresAt() {
            return expires_at;
        }

        public String getRefreshToken() {
            return refresh_token;
        }

        public int getRefreshExpiresAt() {
            return refresh_expires_at;
        }

        public String getChatToken() {
            return chatToken;
        }
    }
}
