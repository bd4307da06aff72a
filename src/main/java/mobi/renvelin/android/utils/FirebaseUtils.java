/*
 * Keeps the server's device record for this user in line with the push token, app version and
 * device name. The device lookup is enqueued through NCallBack, and any follow-up request starts
 * from its success callback. Create and update both have empty success handlers. When every
 * compared field already matches, no request is made.
 */
package mobi.renvelin.android.utils;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.api.NCallBack;
import beta.framework.android.util.GeneralUtils;

import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.model.request.DeviceRequest;
import mobi.renvelin.android.model.response.DeviceResponse;
import mobi.renvelin.android.model.response.EmptyResponse;

public class FirebaseUtils {

    /**
     * Checks if the device is registered on the server:
     * if yes, updates it when the token, app version or device name changed,
     * if no, sends it; then stores the token locally
     */
    public static void saveFbToken(String token) {
        // The local save does not wait for the enqueued lookup, so the stored token changes even
        // if the server call never succeeds.
        sendTokenToServer(token);
        SPManager.putFirebaseToken(token);
    }

    /**
     * Saves token to the server
     */
    public static void sendTokenToServer(final String token) {
        checkTokenExistence(token);
    }

    private static void checkTokenExistence(final String token) {
        ApiV1.getAuthInstance().getDevice().enqueue(new NCallBack<DeviceResponse>() {
            @Override
            protected void onSuccess(DeviceResponse response) {
                // An empty data list means no device is registered yet; otherwise any mismatch or
                // a missing stored token triggers an update, e.g. a new app version alone is
                // enough.
                if (response.getData().isEmpty()) {
                    sendToken(token);
                }else if (!MGeneralUtils.compareStrings(response.getDeviceItem().getPushToken(), token)
                        || GeneralUtils.isNullOrEmpty(response.getDeviceItem().getPushToken())
                        || !MGeneralUtils.compareStrings(response.getDeviceItem().getApplicationVersion(), FrameworkLoader.getAppVersion())
                        || !MGeneralUtils.compareStrings(response.getDeviceItem().getDeviceName(), DeviceModel.getDeviceName())){
                    updateToken(response.getDeviceItem().getId(), token);
                }
            }
        });
    }

    private static void sendToken(final String token) {
        // Create and update send the same payload: user id, token, the fixed platform "android",
        // device name and app version, with null as the last field.
        DeviceRequest deviceRequest = new DeviceRequest(SPManager.getUserId(), token, "android",
                DeviceModel.getDeviceName(), FrameworkLoader.getAppVersion(), null);

        ApiV1.getAuthInstance().sendDevice(deviceRequest).enqueue(new NCallBack<EmptyResponse>() {
            @Override
            protected void onSuccess(EmptyResponse response) {

            }
        });
    }

    private static void updateToken(final int id, String token) {
        DeviceRequest deviceRequest = new DeviceRequest(SPManager.getUserId(), token, "android",
                DeviceModel.getDeviceName(), FrameworkLoader.getAppVersion(), null);

        ApiV1.getAuthInstance().updateDevice(id, deviceRequest).enqueue(new NCallBack<EmptyResponse>() {
            @Override
            protected void onSuccess(EmptyResponse response) {

            }
        });
    }
}
