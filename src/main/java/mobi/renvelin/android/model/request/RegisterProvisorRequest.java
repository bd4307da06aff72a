/*
 * Carries a provisor registration: phone, three name parts and an invited link.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class RegisterProvisorRequest extends BaseRequestModel {
    private final String phone, last_name, first_name, middle_name;
    private final int terms_agreement, personal_data_agreement;
    private final String invited_link;

    public RegisterProvisorRequest(String phone, String last_name, String first_name, String middle_name, String invited_link) {

        this.phone = phone;
        this.last_name = last_name;
        this.first_name = first_name;
        this.middle_name = middle_name;
        // Both agreement flags are always 1 here; no constructor argument can set them to anything
        // else.
        this.terms_agreement = 1;
        this.personal_data_agreement = 1;
        this.invited_link = invited_link;
    }
}
