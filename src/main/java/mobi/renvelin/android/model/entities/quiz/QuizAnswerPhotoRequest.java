/*
 * Carries the ids of a quiz content, product and question plus a free-text answer.
 */
package mobi.renvelin.android.model.entities.quiz;

public class QuizAnswerPhotoRequest {
    public long user_quiz_content_id;
    public long product_id;
    public long test_question_id;
    public String open_answer_text;
}
