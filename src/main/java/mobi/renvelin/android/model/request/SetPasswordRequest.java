/*
 * Carries a password along with the phone and an int email_confirm_token, passed in token,
 * password, phone order.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class SetPasswordRequest extends BaseRequestModel {
    private final int email_confirm_token;
    private final String password;
    private final String phone;

    public SetPasswordRequest(int email_confirm_token, String password, String phone) {
        this.email_confirm_token = email_confirm_token;
        this.password = password;
        this.phone = phone;
    }
}
