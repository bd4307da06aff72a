/*
 * Links one agreement id to one user id; the agreement id comes first in the constructor.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class SaveUserAgreementRequest extends BaseRequestModel {
    private final int agreement_id, user_id;

    public SaveUserAgreementRequest(int agreement_id, int user_id) {

        this.agreement_id = agreement_id;
        this.user_id = user_id;
    }
}
