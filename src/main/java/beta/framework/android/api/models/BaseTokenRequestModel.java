/*
 * Request base that reads the stored auth token when constructed and can re-read it on demand.
 */
package beta.framework.android.api.models;

import beta.framework.android.api.RequestTokenUpdater;
import beta.framework.android.util.SharedPreferencesManager;

public class BaseTokenRequestModel extends BaseRequestModel
    implements RequestTokenUpdater {

    protected String token;

    public BaseTokenRequestModel() {
        updateToken();
    }

    /**
     * Call this again to pick up a token that was saved after the object was built.
     */
    public void updateToken() {
        token = SharedPreferencesManager.getAuthToken();
    }

}
