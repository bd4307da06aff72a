package mobi.renvelin.android.model.crmapi.request;

/**
 * Asks the CRM whether the user has a LikiWiki account.
 */
public class CheckLikiWikiRequest {

    private final int user_id;
    private final String full_name;
    private final String email;

    public CheckLikiWikiRequest(int user_id, String full_name, String email) {
        this.user_id   = user_id;
        this.full_name = full_name;
        this.email     = email;
    }

}
