/*
 * Holds one questionnaire question and its answer options, read from JSON with the list under the
 * key "awnsersArr" and passed on as a Parcelable. The answer list is parceled with
 * MPAnswer.CREATOR, so each option is written and rebuilt in MPAnswer's own format.
 */
package mobi.renvelin.android.model.entities.visits;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MPQuestion implements Parcelable {

    private String question;
    private String question_id;
    @SerializedName("awnsersArr") private ArrayList<MPAnswer> answersArr;

    protected MPQuestion(Parcel in) {
        question = in.readString();
        question_id = in.readString();
        answersArr = in.createTypedArrayList(MPAnswer.CREATOR);
    }

    public static final Creator<MPQuestion> CREATOR = new Creator<MPQuestion>() {
        @Override
        public MPQuestion createFromParcel(Parcel in) {
            return new MPQuestion(in);
        }

        @Override
        public MPQuestion[] newArray(int size) {
            return new MPQuestion[size];
        }
    };

    public String getQuestion() {
        // Returned as is and may be null, unlike getQuestionId.
        return question;
    }

    public String getQuestionId() {
        return question_id == null ? "" : question_id;
    }

    public ArrayList<MPAnswer> getAnswersArr() {
        // Returns the stored list itself, which is null when the source had no answers.
        return answersArr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(question);
        dest.writeString(question_id);
        // Written after the two strings, matching the read order in the Parcel constructor.
        dest.writeTypedList(answersArr);
    }
}
