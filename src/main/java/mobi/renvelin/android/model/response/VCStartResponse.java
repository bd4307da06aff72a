/*
 * Wraps a reply listing started calls, each with a status and a visit.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.visits.ItemVisit;

public class VCStartResponse extends BaseResponseModelM<ArrayList<VCStartResponse.VCItem>> {
    @Override
    public ArrayList<VCItem> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public VCItem getFirstItem() {
        // Empty data yields a new VCItem whose status is 0 and whose visit is null, so callers
        // still need to check getVisit.
        return getData().isEmpty() ? new VCItem() : getData().get(0);
    }

    /**
     * Separate from VCStatusResponse.VCItem, although it shares the name.
     */
    public static class VCItem {
        private int status;
        private ItemVisit visit;

        public int getStatus() {
            return status;
        }

        public ItemVisit getVisit() {
            return visit;
        }
    }
}
