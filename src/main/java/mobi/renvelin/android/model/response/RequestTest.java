/*
 * Fields of one test answer; the answer id is boxed, so it may be null.
 */
package mobi.renvelin.android.model.response;

public class RequestTest {
    public int test_question_id;
    public Integer test_question_answer_id;
    public String open_answer_text;
    public int user_test_content_id;
    public int product_id;
}
