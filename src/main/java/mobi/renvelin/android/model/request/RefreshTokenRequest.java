/*
 * Carries the refresh token from SPManager; update rereads it so a reused instance sends the
 * newest stored token.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

import mobi.renvelin.android.utils.SPManager;

public class RefreshTokenRequest extends BaseRequestModel {
    private String refresh_token;

    public RefreshTokenRequest() {
        update();
    }

    public void update() {
        this.refresh_token = SPManager.getRefreshToken();
    }
}
