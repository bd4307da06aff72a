/*
 * Holds one answer to a test question (content id, question id, an optional chosen answer id,
 * product id and open-answer text) and carries it between components as a Parcelable or
 * Serializable. writeToParcel and the Parcel constructor write and read the fields in the same
 * order, with a presence byte before the nullable answer id.
 */
package mobi.renvelin.android.ui.screens.materials.test;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

//класс для запроса result
public class ResultBatchTest implements Parcelable, Serializable {
    private int user_test_content_id;

    private int test_question_id;

    /**
     * Nullable: null means no chosen option, as for the open-text answers and time-out answers
     * that TestAnswerHolder stores.
     */
    private Integer test_question_answer_id;

    private int product_id;

    private String open_answer_text;


    /**
     * Argument order differs from field order: product id comes second, before the question id.
     */
    public ResultBatchTest(int user_test_content_id, int product_id, int test_question_id, Integer test_question_answer_id, String open_answer_text) {
        this.user_test_content_id = user_test_content_id;
        this.test_question_id = test_question_id;
        this.test_question_answer_id = test_question_answer_id;
        this.product_id = product_id;
        this.open_answer_text = open_answer_text;
    }

    int getTest_question_id() {
        return test_question_id;
    }

    int getTest_question_answer_id() {
        return test_question_answer_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    String getOpen_answer_text() {
        return open_answer_text;
    }

    /**
     * Because of the early return, a null answer id is never replaced, while a non-null one can be
     * replaced by anything, including null. So passing null always leaves the field null.
     */
    void setTest_question_answer_id(Integer test_question_answer_id) {
        if (this.test_question_answer_id == null) return;
        this.test_question_answer_id = test_question_answer_id;
    }

    public int getUser_test_content_id() {
        return user_test_content_id;
    }

    public void setOpen_answer_text(String open_answer_text) {
        this.open_answer_text = open_answer_text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.user_test_content_id);
        dest.writeInt(this.test_question_id);
        // Presence flag: an answer id of 7 is written as byte 1 and then int 7, while a null one
        // is written as byte 0 alone, so the reader knows whether an int follows.
        if (this.test_question_answer_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.test_question_answer_id);
        }
        dest.writeInt(this.product_id);
        dest.writeString(this.open_answer_text);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Changing one side without
     * the other misaligns every later field.
     */
    protected ResultBatchTest(Parcel in) {
        this.user_test_content_id = in.readInt();
        this.test_question_id = in.readInt();
        if (in.readByte() == 0) {
            this.test_question_answer_id = null;
        } else {
            this.test_question_answer_id = in.readInt();
        }
        this.product_id = in.readInt();
        this.open_answer_text = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<ResultBatchTest> CREATOR = new Parcelable.Creator<ResultBatchTest>() {
        @Override
        public ResultBatchTest createFromParcel(Parcel source) {
            return new ResultBatchTest(source);
        }

        @Override
        public ResultBatchTest[] newArray(int size) {
            return new ResultBatchTest[size];
        }
    };
}
