/*
 * Carries one points agreement value as an int, fixed at construction, with no range check.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class UpdatePointsAgreementRequest extends BaseRequestModel {
    private final int points_agreement;

    public UpdatePointsAgreementRequest(int points_agreement) {
        this.points_agreement = points_agreement;
    }
}
