/*
 * Holds one language's title for a question; the language and title getters return empty strings
 * instead of null, and getLanguage serves the Translatable contract.
 */
package mobi.renvelin.android.model.entities.visits;

import mobi.renvelin.android.model.base.Translatable;

public class DoctorQuestionTranslation implements Translatable {
    private int id;
    private int visit_result_question_id;
    private String language;
    private String title;

    public int getId() {
        return id;
    }

    public int getVisitResultQuestionId() {
        return visit_result_question_id;
    }

    @Override
    public String getLanguage() {
        return language != null ? language : "";
    }

    public String getTitle() {
        return title != null ? title : "";
    }
}
