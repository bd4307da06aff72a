/*
 * Carries a single visit start token string, fixed at construction.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class VisitStartTokenRequest extends BaseRequestModel {
    private final String token;

    public VisitStartTokenRequest(String token) {
        this.token = token;
    }
}
