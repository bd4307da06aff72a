/*
 * Carries one language's title, short description, logo and additional info for a question, along
 * with the id of the question it belongs to.
 */
package mobi.renvelin.android.model.entities.materials;

import mobi.renvelin.android.model.base.Translatable;

public class QuestionTranslation implements Translatable {
    private int id;
    private int test_question_id;
    private String language;
    private String title;
    private String short_description;
    private String logo;
    private String additional_info;

    public QuestionTranslation() { }

    public int getId() { return id; }
    public int getTestQuestionId() { return test_question_id; }

    @Override
    public String getLanguage() {
        return language == null? "": language;
    }

    public String getTitle() {
        return title == null? "": title;
    }

    /**
     * Reads short_description and returns "" when it is null.
     */
    public String getDescription() {
        return short_description == null? "": short_description;
    }

    /**
     * Unlike the other String getters, this returns logo as stored, so it can be null.
     */
    public String getLogo() {
        return logo;
    }

    public String getAdditionalInfo() {
        return additional_info == null? "": additional_info;
    }
}
