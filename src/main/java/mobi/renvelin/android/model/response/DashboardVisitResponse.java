/*
 * Carries two visit lists, nearest and unaccepted, inside one Data object. getData passes the base
 * value through with no fallback, while Data's getters each replace a null list with a new empty
 * one.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.visits.ItemVisit;

public class DashboardVisitResponse extends BaseResponseModelM<DashboardVisitResponse.Data> {

    @Override
    public Data getData() {
        return super.getData();
    }

    public class Data {
        private ArrayList<ItemVisit> nearest;
        private ArrayList<ItemVisit> unaccepted;

        public ArrayList<ItemVisit> getNearest() {
            return nearest == null ? new ArrayList<>() : nearest;
        }

        public ArrayList<ItemVisit> getUnaccepted() {
            return unaccepted == null ? new ArrayList<>() : unaccepted;
        }
    }
}
