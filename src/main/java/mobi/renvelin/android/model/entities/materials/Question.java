/*
 * Holds a test question with its type id, per-language translations and answer options. Title,
 * description, logo, additional info and both translation ids come from the translation
 * MLocaleUtils.getTranslation picks, or from an empty QuestionTranslation when none is picked.
 */
package mobi.renvelin.android.model.entities.materials;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class Question {
    private ArrayList<QuestionTranslation> translations;
    private ArrayList<Answer> answers;
    private int test_id;
    private int question_type_id;
    private int id;
    public String language;

    public Question() { }

    public int getType() {
        return question_type_id;
    }

    /**
     * Returns the translation's test_question_id, not this object's own id.
     */
    public int getQuestionId() {
        return getQuestionTranslation().getTestQuestionId();
    }

    public String getTitle() {
        return getQuestionTranslation().getTitle();
    }

    public String getAdditionalInfo() {
        return getQuestionTranslation().getAdditionalInfo();
    }

    public String getDescription() {
        return getQuestionTranslation().getDescription();
    }

    public String getLogo() {
        return getQuestionTranslation().getLogo();
    }

    public int getId() {
        return id;
    }

    /*
    **************************************************************
    * services
    **************************************************************
    * */

    private ArrayList<QuestionTranslation> getTranslations() {
        return translations == null? new ArrayList<>(): translations;
    }

    private QuestionTranslation getQuestionTranslation() {
        QuestionTranslation translation = MLocaleUtils.getTranslation(getTranslations());
        return translation == null? new QuestionTranslation(): translation;
    }

    public int getAnswersCount() {
        return answers == null? 0: answers.size();
    }

    /**
     * Returns null when there are no answers or i is past the end; a negative i still reaches
     * ArrayList.get and throws.
     */
    public Answer getAnswersItem(int i) {
        if (answers == null) return null;
        if (answers.size() <= i) return null;
        return answers.get(i);
    }

    /**
     * Returns the picked translation's id, or 0 when none is picked.
     */
    public int getOpenAnsverId() {
        return getQuestionTranslation().getId();
    }
}
