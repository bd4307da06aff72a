/*
 * Wraps a visit start reply: a list of verifications plus the server time. The visit item is built
 * by passing the caller's visit and partner to the first verification, or to a default one when
 * the list is empty.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.visits.ItemPartner;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.entities.visits.Visit;
import mobi.renvelin.android.model.entities.visits.VisitVerification;

public class VisitStartResponse extends BaseResponseModelM<ArrayList<VisitVerification>> {
    /**
     * Seconds, judging by the conversion below: 1700 becomes 1700000 milliseconds.
     */
    private long server_time;

    @Override
    public ArrayList<VisitVerification> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public VisitVerification getFirstItem() {
        // Empty data gives a new default VisitVerification, so later calls have an object to work
        // on.
        return getData().isEmpty() ? new VisitVerification() : getData().get(0);
    }

    public ItemVisit getVisitItem(Visit innerVisit, ItemPartner itemPartner) {
        // Passes both arguments unchanged to the first verification.
        return getFirstItem().getVisit(innerVisit, itemPartner);
    }

    public long getServerTime() {
        return server_time;
    }

    public long getServerTimeMillis() {
        // TimeUnit saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
        return TimeUnit.SECONDS.toMillis(getServerTime());
    }
}
