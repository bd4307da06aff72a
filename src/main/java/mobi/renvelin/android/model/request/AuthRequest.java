/*
 * Bundles login credentials and a device identifier into an immutable request.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class AuthRequest extends BaseRequestModel {
    private final String username;
    private final String password;
    private final String device_uuid;

    public AuthRequest(final String login, final String password, final String deviceUUid) {
        // The login parameter is stored under the field name username.
        this.username = login;
        this.password = password;
        this.device_uuid = deviceUUid;
    }
}
