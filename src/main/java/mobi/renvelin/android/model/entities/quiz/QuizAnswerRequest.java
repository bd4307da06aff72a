/*
 * Carries the ids of a quiz content, product, question and chosen answer.
 */
package mobi.renvelin.android.model.entities.quiz;

public class QuizAnswerRequest {
    public long user_quiz_content_id;
    public long product_id;
    public long test_question_id;
    public long test_question_answer_id;
}
