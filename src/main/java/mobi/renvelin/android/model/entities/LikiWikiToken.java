/*
 * Copies the LikiWiki auth token from SPManager.getUser() once, when constructed.
 */
package mobi.renvelin.android.model.entities;

import mobi.renvelin.android.utils.SPManager;

public class LikiWikiToken {
    private String token;

    public LikiWikiToken() {
        this.token = SPManager.getUser().getLikiwikiAuthToken();
    }

}
