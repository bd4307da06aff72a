/*
 * Carries a visit time range as two immutable long values, start then end, in constructor order.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class ChangeVisitTimeRequest extends BaseRequestModel {
    private final long time_from, time_to;

    public ChangeVisitTimeRequest(long time_from, long time_to) {
        this.time_from = time_from;
        this.time_to = time_to;
    }
}
