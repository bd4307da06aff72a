/*
 * Wraps a reply whose data is a list of reaction point entries, and reads a single count from it.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.ReactionsPoints;

public class ReactionPointsResponse extends BaseResponseModelM<ArrayList<ReactionsPoints>> {
    @Override
    public ArrayList<ReactionsPoints> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public int getPoints() {
        // Reads the first entry's count; an empty list throws here and yields 0, and so does any
        // other exception.
        try {
            return getData().get(0).getReactions();
        } catch (Exception exc) {
            return 0;
        }
    }
}
