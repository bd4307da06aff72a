/*
 * Carries one new phone number as an immutable request model.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class EditPhoneRequest extends BaseRequestModel {
    private final String phone;

    public EditPhoneRequest(String phone) {
        this.phone = phone;
    }
}
