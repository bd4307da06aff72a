/*
 * Models a visit result question with its type id, its answer options and its translations, taking
 * the title from whichever translation MLocaleUtils selects. Every list getter swaps null for an
 * empty list, so callers can iterate without null checks.
 */
package mobi.renvelin.android.model.entities.visits;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class DoctorQuestion {
    private int id;
    private int question_type_id;
    private ArrayList<DoctorQuestionTranslation> translations;
    private ArrayList<DoctorAnswer> answers;

    public int getId() {
        return id;
    }

    public int getQuestionTypeId() {
        return question_type_id;
    }

    private ArrayList<DoctorQuestionTranslation> getTranslations() {
        return translations == null ? new ArrayList<>() : translations;
    }

    /**
     * Substitutes an empty translation when none is selected, so getTitle yields an empty string
     * instead of throwing.
     */
    private DoctorQuestionTranslation getQuestionTranslation() {
        DoctorQuestionTranslation translation = MLocaleUtils.getTranslation(getTranslations());
        return translation != null ? translation : new DoctorQuestionTranslation();
    }

    public String getTitle() {
        return getQuestionTranslation().getTitle();
    }

    /**
     * A null answers field becomes a new empty list that is not stored.
     */
    public ArrayList<DoctorAnswer> getAnswers() {
        return answers == null ? new ArrayList<>() : answers;
    }
}
