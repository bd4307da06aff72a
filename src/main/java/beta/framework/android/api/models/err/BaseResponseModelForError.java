/*
 * Response model that carries status, error, version and settings values but no payload, since
 * getData always returns null here. Nothing in this class assigns the fields, so each keeps its
 * Java default (false, null or 0) unless a subclass or reflection sets it. The null-safe getters
 * turn a missing versions object or missing strings into empty strings, so callers can read the
 * version or message without checking for null.
 */
package beta.framework.android.api.models.err;

import androidx.annotation.Nullable;

import beta.framework.android.api.models.ErrorI;
import beta.framework.android.api.models.ResponseI;
import beta.framework.android.api.models.VersionsI;

public class BaseResponseModelForError<DT> implements ResponseI<DT> {

    protected boolean success;

    @Nullable
    protected Error errors;

    @Nullable
    protected Versions versions;

    protected int minimum_visit_time;

    protected int is_teleclinica;

    protected int visit_interval;

    protected int points_to_commodity_unit;

    /**
     * Always null here, so toString reports data as "null" unless a subclass overrides this.
     */
    @Nullable
    public DT getData() {
        return null;
    }

    public Error getError() {
        return errors;
    }

    public boolean isResponseSuccessful() {
        return success;
    }

    /**
     * Substitutes an empty Versions when none was set, so getVersion yields "" instead of throwing
     * NullPointerException.
     */
    private Versions getVersionObj() {
        return versions == null ? new Versions() : versions;
    }

    public String getVersion() {
        return getVersionObj().getAndroid();
    }
    /**
     * One-line summary of the response; error_message is "" when an error is present but has no
     * message.
     */
    public String toString() {
        DT data = getData();

        return String.format("status : %s; data : %s; error : %s; error_message : %s",
                success ? "true" : "false",
                data == null ? "null" : "has data",
                errors == null ? "null" : String.valueOf(errors),
                errors == null ? "null" : errors.getMsg());
    }

    @Override
    public int getMinimumVisitTime() {
        return minimum_visit_time;
    }

    /**
     * Overrides the interface default of -1 with the raw field, which is 0 when unset.
     */
    @Override
    public int getTeleclinicaAvailable() {
        return is_teleclinica;
    }

    @Override
    public int getVisitInterval() {
        return visit_interval;
    }

    @Override
    public int getPointsToCommodityUnit() {
        return points_to_commodity_unit;
    }

    /**
     * Inner (non-static) class, so creating one needs an enclosing instance, which getVersionObj
     * supplies.
     */
    public class Versions implements VersionsI {
        private String android;
        private String ios;

        public String getAndroid() {
            return android == null ? "" : android;
        }

        public String getIos() {
            return ios == null ? "" : ios;
        }
    }

    /**
     * Static nested class, so it can be created without a response; getCode may return null
     * because the code is boxed.
     */
    public static class Error implements ErrorI{
        private String message;
        private Integer code;

        public String getMsg() {
            return message == null ? "" : message;
        }

        public Integer getCode() {
            return code;
        }
    }


}
