/*
 * Base class for API responses that implements the framework's ResponseI contract. It exposes the
 * success flag, the error object, the Android version string and several numeric settings. Nothing
 * in this class assigns the fields. getData is left to subclasses, and toString calls it to report
 * whether data is present. The nested Error and Versions replace missing strings with an empty
 * string.
 */
package mobi.renvelin.android.model.base;

import beta.framework.android.api.models.ErrorI;
import beta.framework.android.api.models.ResponseI;
import beta.framework.android.api.models.VersionsI;

public abstract class BaseResponseModel<DT> implements ResponseI<DT> {

    protected boolean success;
    protected Error errors;
    protected Versions versions;
    protected int minimum_visit_time;
    protected int is_teleclinica;
    protected int visit_interval;
    protected String zoom_skd_jwt;
    protected int points_to_commodity_unit;

    /**
     * This returns the raw errors field, which may be null. Callers should check for it.
     */
    @Override
    public Error getError() {
        return errors;
    }

    @Override
    public boolean isResponseSuccessful() {
        return success;
    }

    /**
     * A missing versions object is replaced by an empty Versions, so getVersion returns an empty
     * string instead of throwing. Versions is an inner class, so this creation is tied to the
     * current instance.
     */
    private Versions getVersionObj() {
        if (versions == null) return new Versions();
        return versions;
    }

    @Override
    public String getVersion() {
        return getVersionObj().getAndroid();
    }

    @Override
    public String toString() {
        // getData is dispatched to the subclass, so overrides such as MessageResponse's, which
        // never return null, affect the data entry.
        DT data = getData();

        final String success__ = success ? "true" : "false";
        // Only whether data is present is reported, never its contents.
        final String data__ = data == null ? "null" : "has data";
        final String error__obj = errors == null ? "null" : errors.toString();
        final String error__msg = errors == null ? "null" : errors.getMsg();
        return String.format("status : %s; data : %s; error : %s; error_message : %s", success__, data__, error__obj, error__msg);
    }

    @Override
    public int getMinimumVisitTime() {
        return minimum_visit_time;
    }

    @Override
    public int getTeleclinicaAvailable() {
        return is_teleclinica;
    }

    @Override
    public int getVisitInterval() {
        return visit_interval;
    }

    public String getZoomSDKToken() {
        return zoom_skd_jwt;
    }

    /**
     * The message falls back to an empty string, but the code is passed through and may be null,
     * unlike CrmError, which returns 0.
     */
    public static class Error implements ErrorI {
        private String message;
        private Integer code;

        @Override
        public String getMsg() {
            return message == null ? "" : message;
        }

        @Override
        public Integer getCode() {
            return code;
        }

    }

    public class Versions implements VersionsI {

        private String android;
        private String ios;

        @Override
        public String getAndroid() {
            return android == null ? "" : android;
        }

        @Override
        public String getIos() {
            return ios == null ? "" : ios;
        }
    }

    @Override
    public int getPointsToCommodityUnit() {
        return points_to_commodity_unit;
    }
}
