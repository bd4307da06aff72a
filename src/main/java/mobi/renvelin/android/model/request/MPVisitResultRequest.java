/*
 * Pairs a user_json string with a successful_visit int flag, both fixed at construction.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class MPVisitResultRequest extends BaseRequestModel {
    private final String user_json;
    private final int successful_visit;

    public MPVisitResultRequest(String user_json, int successful_visit) {

        this.user_json = user_json;
        this.successful_visit = successful_visit;
    }
}
