/*
 * Carries one patient consultation agreement value as an int, fixed at construction; no range is
 * enforced here.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class UpdatePatientConsultationAgreementRequest extends BaseRequestModel {
    private final int patient_consultation_agreement;

    public UpdatePatientConsultationAgreementRequest(int patient_consultation_agreement) {
        this.patient_consultation_agreement = patient_consultation_agreement;
    }
}
