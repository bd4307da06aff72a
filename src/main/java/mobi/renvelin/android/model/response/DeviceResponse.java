/*
 * Describes a registered device as a list and exposes its first entry through getDeviceItem.
 * getData replaces a null list with a new empty one, and getDeviceItem returns a blank DeviceItem
 * when that list is empty, so callers get an object without null checks on the list.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class DeviceResponse extends BaseResponseModelM<ArrayList<DeviceResponse.DeviceItem>> {

    /**
     * Overriding this method as {@link ArrayList<DeviceItem>} in case when data field can be
     * empty.
     */
    @Override
    public ArrayList<DeviceResponse.DeviceItem> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public DeviceItem getDeviceItem() {
        return getData().isEmpty() ? new DeviceItem() : getData().get(0);
    }

    public class DeviceItem {
        private int id;
        private int user_id;
        private String imei;
        private String push_token;
        private String application_version;
        private String device_type;
        private String device_name;
        private int receive_notification;

        public int getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getPushToken() {
            // Only the push token is guarded; getImei, getApplicationVersion and getDeviceName can
            // return null.
            return push_token == null ? "" : push_token;
        }

        public String getApplicationVersion() {
            return application_version;
        }

        public String getDeviceName() {
            return device_name;
        }
    }
}
