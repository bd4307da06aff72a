/*
 * Unwraps doctor questions from the first wrapper in the payload. getData replaces a null list
 * with an empty one, and getDoctorQuestions returns that first wrapper's questions, or a new empty
 * list when no wrapper exists. Any further wrappers are ignored.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.visits.DoctorQuestion;
import mobi.renvelin.android.model.entities.visits.DoctorQuestionsWrapper;

public class DoctorQuestionnaireResponse extends BaseResponseModelM<ArrayList<DoctorQuestionsWrapper>> {

    /**
     * Overriding this method as {@link ArrayList<DoctorQuestionsWrapper>} in case when data field can be
     * empty.
     */
    @Override
    public ArrayList<DoctorQuestionsWrapper> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public ArrayList<DoctorQuestion> getDoctorQuestions() {
        return !getData().isEmpty() ? getData().get(0).getDoctorQuestions() : new ArrayList<>();
    }
}
