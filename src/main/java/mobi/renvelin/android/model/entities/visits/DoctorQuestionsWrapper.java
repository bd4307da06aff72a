/*
 * Wraps a list of doctor questions and returns an empty list in place of a missing one.
 */
package mobi.renvelin.android.model.entities.visits;

import java.util.ArrayList;

public class DoctorQuestionsWrapper {
    private int is_medpred;
    private ArrayList<DoctorQuestion> data;

    public ArrayList<DoctorQuestion> getDoctorQuestions() {
        return data == null ? new ArrayList<>() : data;
    }
}
