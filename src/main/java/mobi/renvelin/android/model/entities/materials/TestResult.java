package mobi.renvelin.android.model.entities.materials;

/**
 * Only product_id has accessors here; the other fields have none.
 */
public class TestResult {



    private int user_test_content_id;
    private int test_question_id;
    private int test_question_answer_id;
    private String open_answer_text;
    private int product_id;


    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

}
