/*
 * Wraps the reply to a LikiWiki check, where BaseCrmResponse supplies the shared handling and this
 * class adds the fixed code 113 and a payload holding one item with a user id and an auth token.
 */
package mobi.renvelin.android.model.crmapi.response;

import mobi.renvelin.android.model.crmapi.base.BaseCrmResponse;

public class CheckLikiWikiResponse extends BaseCrmResponse<CheckLikiWikiResponse.LikiWikiData> {
    private LikiWikiData data;

    @Override
    protected Integer getCode() {
        return 113;
    }

    @Override
    public LikiWikiData getData() {
        // Never returns null, because a missing payload yields a fresh LikiWikiData, whose item is
        // still null.
        return data == null ? new LikiWikiData() : data;
    }

    public class LikiWikiData {
        private LikiWikiItem item;

        public LikiWikiItem getItem() {
            return item;
        }

        public void setItem(LikiWikiItem item) {
            this.item = item;
        }

    }

    public class LikiWikiItem {
        private int user_id;
        private String likiwiki_auth_token;

        public int getUserId() {
            return user_id;
        }

        public String getLikiwikiAuthToken() {
            return likiwiki_auth_token == null ? "" : likiwiki_auth_token;
        }
    }
}
