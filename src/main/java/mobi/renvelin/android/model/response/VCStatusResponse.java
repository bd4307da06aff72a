/*
 * Wraps a status reply and reduces it to whether the first item is running.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class VCStatusResponse extends BaseResponseModelM<ArrayList<VCStatusResponse.VCItem>> {
    @Override
    public ArrayList<VCItem> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public VCItem getFirstItem() {
        // Returns a default item with is_running false when the list is empty.
        return getData().isEmpty() ? new VCItem() : getData().get(0);
    }

    public boolean isRunning() {
        // An empty reply therefore counts as not running.
        return getFirstItem().isRunning();
    }

    public static class VCItem {
        private boolean is_running;

        public boolean isRunning() {
            return is_running;
        }
    }
}
