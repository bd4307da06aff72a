/*
 * Carries one language's title for an answer; getLanguage and getTitle return "" in place of null,
 * so the locale lookup never gets null from here.
 */
package mobi.renvelin.android.model.entities.materials;

import mobi.renvelin.android.model.base.Translatable;

public class AnswerTranslation implements Translatable {
    private int id;
    private String language;
    private String title;
    private int test_question_answer_id;


    public int getId() { return id; }

    @Override
    public String getLanguage() {
        return language == null? "": language;
    }

    public String getTitle() {
        return title == null? "": title;
    }
}
