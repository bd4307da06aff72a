/*
 * Carries the phone number for a password reset as an immutable request model.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class ResetPasswordRequest extends BaseRequestModel {
    private final String phone;

    public ResetPasswordRequest(String phone) {
        this.phone = phone;
    }
}
