package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.visits.MPQuestionsWrapper;

public class MPQuestionnaireResponse extends BaseResponseModelM<ArrayList<MPQuestionsWrapper>> {

    /**
     * Overriding this method as {@link ArrayList<MPQuestionsWrapper>} in case when data field can be
     * empty.
     */
    @Override
    public ArrayList<MPQuestionsWrapper> getData() {
        // A null base value is replaced by a new empty list.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public MPQuestionsWrapper getQuestionsWrapper() {
        // Never null: with no wrappers it returns a blank MPQuestionsWrapper instead of the first
        // element.
        return getData().isEmpty() ? new MPQuestionsWrapper() : getData().get(0);
    }
}
