/*
 * Models an answer option of a visit result question and takes its title from the translation that
 * MLocaleUtils picks out of the answer's translations.
 */
package mobi.renvelin.android.model.entities.visits;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class DoctorAnswer {
    private int id;
    private int visit_result_question_id;
    private ArrayList<DoctorAnswerTranslation> translations;

    public int getId() {
        return id;
    }

    public int getVisitResultQuestionId() {
        return visit_result_question_id;
    }

    private ArrayList<DoctorAnswerTranslation> getTranslations() {
        return translations == null ? new ArrayList<>() : translations;
    }

    /**
     * When MLocaleUtils returns null, an empty translation stands in, so getTitle returns an empty
     * string rather than throwing.
     */
    private DoctorAnswerTranslation getAnswerTranslation() {
        DoctorAnswerTranslation translation = MLocaleUtils.getTranslation(getTranslations());
        return translation != null ? translation : new DoctorAnswerTranslation();
    }

    public String getTitle() {
        return getAnswerTranslation().getTitle();
    }
}
