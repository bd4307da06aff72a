/*
 * Carries one chosen answer for a question as four strings, built directly or rebuilt from a
 * parcel. Only the question and answer ids have getters, each returning "" for null; the question
 * text and answer description are kept and parceled but not exposed here. The Parcel constructor
 * reads the fields in the same order writeToParcel writes them.
 */
package mobi.renvelin.android.model.entities.visits;

import android.os.Parcel;
import android.os.Parcelable;

public class MPAnswerResult implements Parcelable {

    private String question_id;
    private String answer_id;
    private String question;
    private String answer_description;

    public MPAnswerResult(String question_id, String answer_id, String question, String answer_description) {
        this.question_id = question_id;
        this.answer_id = answer_id;
        this.question = question;
        this.answer_description = answer_description;
    }

    protected MPAnswerResult(Parcel in) {
        question_id = in.readString();
        answer_id = in.readString();
        question = in.readString();
        answer_description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Order must match the Parcel constructor: question id, answer id, question, answer
        // description.
        dest.writeString(question_id);
        dest.writeString(answer_id);
        dest.writeString(question);
        dest.writeString(answer_description);
    }

    public static final Creator<MPAnswerResult> CREATOR = new Creator<MPAnswerResult>() {
        @Override
        public MPAnswerResult createFromParcel(Parcel in) {
            return new MPAnswerResult(in);
        }

        @Override
        public MPAnswerResult[] newArray(int size) {
            return new MPAnswerResult[size];
        }
    };

    public String getQuestionId() {
        return question_id == null ? "" : question_id;
    }

    public String getAnswerId() {
        return answer_id == null ? "" : answer_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
