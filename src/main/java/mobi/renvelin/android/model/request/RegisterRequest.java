/*
 * Carries a registration with phone, name parts, specialization and medical institution ids, and
 * an invited link.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class RegisterRequest extends BaseRequestModel {
    private final String phone, last_name, first_name, middle_name, invited_link;
    private final int specialization_id, medical_institution_id, terms_agreement, personal_data_agreement;

    /**
     * Takes the invited link last, after the two ids, while the field declarations list it among
     * the strings.
     */
    public RegisterRequest(String phone,
                           String last_name,
                           String first_name,
                           String middle_name,
                           int specialization_id,
                           int medical_institution_id,
                           String invited_link) {

        this.phone = phone;
        this.last_name = last_name;
        this.first_name = first_name;
        this.middle_name = middle_name;
        this.specialization_id = specialization_id;
        this.medical_institution_id = medical_institution_id;
        this.invited_link = invited_link;
        // Agreement flags are fixed at 1 and cannot be passed in.
        this.terms_agreement = 1;
        this.personal_data_agreement = 1;
    }
}
