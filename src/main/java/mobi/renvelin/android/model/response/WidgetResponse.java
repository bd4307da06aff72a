/*
 * Wraps a reply listing info widget items.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem;

public class WidgetResponse extends BaseResponseModelM<ArrayList<InfoWidgetItem>> {
    @Override
    public ArrayList<InfoWidgetItem> getData() {
        // Null data becomes a fresh empty list, so callers can loop over it without a null check.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
