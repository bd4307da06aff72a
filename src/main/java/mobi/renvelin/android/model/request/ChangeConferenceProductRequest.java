/*
 * Carries the single discuss specialization product id for a conference product change, fixed at
 * construction.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class ChangeConferenceProductRequest extends BaseRequestModel {
    private final int discuss_specialization_product_id;

    public ChangeConferenceProductRequest(int discuss_specialization_product_id) {
        this.discuss_specialization_product_id = discuss_specialization_product_id;
    }
}
