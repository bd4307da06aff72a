/*
 * Carries an authorization code together with an SMS code as one immutable request, both fixed at
 * construction.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class AccessFa2TokenRequest extends BaseRequestModel {
    private final String authorization_code;
    private final String sms_code;

    public AccessFa2TokenRequest(String authorization_code, String sms_code) {
        this.authorization_code = authorization_code;
        this.sms_code = sms_code;
    }
}
