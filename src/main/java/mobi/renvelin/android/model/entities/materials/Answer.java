/*
 * Holds one answer option of a test question with its per-language titles. isTrue treats the
 * is_true flag as true only when it equals 1, and getTitle shows the title of the translation that
 * MLocaleUtils.getTranslation picks.
 */
package mobi.renvelin.android.model.entities.materials;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class Answer {
    public ArrayList<AnswerTranslation> translations;
    public int test_question_id;
    public int id;
    public int is_true;

    public int getTestQuestionId() {
        return test_question_id;
    }


    public String getTitle() {
        return getQuestionTranslation().getTitle();
    }
    /*
    **************************************************************
    * services
    **************************************************************
    * */

    private ArrayList<AnswerTranslation> getTranslations() {
        return translations == null? new ArrayList<>(): translations;
    }

    private AnswerTranslation getQuestionTranslation() {
        // Falls back to an empty AnswerTranslation when no translation is picked, so getTitle
        // returns "" instead of failing.
        AnswerTranslation localAnswerTranslation = MLocaleUtils.getTranslation(getTranslations());
        return localAnswerTranslation == null? new AnswerTranslation(): localAnswerTranslation;
    }

    public int getId() {
        return id;
    }
    public boolean isTrue() { return is_true == 1; }
}
