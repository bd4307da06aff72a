/*
 * Describes the current device for registration: user id, push tokens, device type and name, and
 * application version.
 */
package mobi.renvelin.android.model.request;

import android.provider.Settings;

import beta.framework.android.api.models.BaseRequestModel;

import mobi.renvelin.android.AppLoader;

public class DeviceRequest extends BaseRequestModel {
    private final int user_id;
    private final String push_token, imei, device_type, device_name, application_version, apns_device_token;

    public DeviceRequest(int user_id, String push_token, String device_type, String device_name, String application_version, String apns_device_token) {
        this.user_id = user_id;
        this.push_token = push_token;
        this.device_type = device_type;
        this.apns_device_token = apns_device_token;
        // The imei field is filled from the Android ID via the global application context, not
        // from a parameter, so AppLoader.applicationContext must be set before construction.
        imei = Settings.Secure.getString(AppLoader.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.device_name = device_name;
        this.application_version = application_version;
    }
}
