/*
 * Carries one terms agreement value as an int, set at construction with no range check.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class UpdateTermsAgreementRequest extends BaseRequestModel {
    private final int terms_agreement;

    public UpdateTermsAgreementRequest(int terms_agreement) {
        this.terms_agreement = terms_agreement;
    }
}
