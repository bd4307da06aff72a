/*
 * Holds a test's duration, questions, results and per-language texts; list getters return a new
 * empty list when a field is null, and text getters read the translation that MLocaleUtils picks.
 */
package mobi.renvelin.android.model.entities.materials;

import beta.framework.android.util.GeneralUtils;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class TestItem {

    private int id;
    private int duration;

    private ArrayList<TestTranslation> translations;
    private ArrayList<Question> questions;
    private ArrayList<ResultTestQuestion> results;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * True for any non-zero duration, negative values included.
     */
    public boolean isDuration() {
        return duration != 0;
    }

    public int getId() {
        return id;
    }

    private ArrayList<TestTranslation> getTranslations() {
        return this.translations == null ? new ArrayList<>() : this.translations;
    }

    /**
     * A null pick falls back to an empty TestTranslation, so getTitle, getDescription and getLogo
     * return an empty string rather than null.
     */
    private TestTranslation getTestTranslation() {
        TestTranslation translation = MLocaleUtils.getTranslation(getTranslations());
        return translation == null ? new TestTranslation() : translation;
    }

    public String getTitle() {
        return getTestTranslation().getTitle();
    }

    public String getDescription() {
        return getTestTranslation().getDescription();
    }

    public String getLogo() {
        return getTestTranslation().getLogo();
    }

    public ArrayList<Question> getQuestions() {
        return questions == null ? new ArrayList<>() : questions;
    }

    public ArrayList<ResultTestQuestion> getResults() {
        return results == null ? new ArrayList<>() : results;
    }

    /**
     * xPosition must be below the number of results; a null or empty open answer comes back as an
     * empty string.
     */
    public String getResultsAnswerText(int xPosition) {
          String result =  this.getResults().get(xPosition).getOpenAnswerText();
          return GeneralUtils.isNullOrEmpty(result) ? "": result;
    }
}
