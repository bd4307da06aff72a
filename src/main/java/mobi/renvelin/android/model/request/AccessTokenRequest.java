/*
 * Wraps a single authorization code in an immutable request model, fixed at construction with no
 * accessor.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class AccessTokenRequest extends BaseRequestModel {
    private final String authorization_code;

    public AccessTokenRequest(String authorization_code) {
        this.authorization_code = authorization_code;
    }
}
