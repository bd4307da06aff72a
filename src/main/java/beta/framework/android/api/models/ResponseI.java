/*
 * Contract for a parsed API response: its payload, error, success flag, app version and visit
 * settings.
 */
package beta.framework.android.api.models;

public interface ResponseI<D> {

    ErrorI getError();

    D getData();

    boolean isResponseSuccessful();

    String getVersion();

    int getMinimumVisitTime();

    /**
     * Both defaults return -1, so implementations may leave these two values out.
     */
    default int getTeleclinicaAvailable() { return -1; }

    int getVisitInterval();

    default int getPointsToCommodityUnit() { return -1; }
}
