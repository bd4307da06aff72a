/*
 * Holds one answer option of a questionnaire question, filled from JSON through Gson's
 * SerializedName keys spelled "awnser_…" and passed between components as a Parcelable. The
 * selected flag is UI state only: being transient, Gson skips it, and it is not written to the
 * parcel, so it returns to false after a round trip.
 */
package mobi.renvelin.android.model.entities.visits;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MPAnswer implements Parcelable {

    @SerializedName("awnser_title") private String answerTitle;
    @SerializedName("awnser_id") private String answerId;
    @SerializedName("awnser_description") private String answerDescription;
    private transient boolean selected;

    /**
     * There is no public constructor; instances come from Gson or from a parcel.
     */
    protected MPAnswer(Parcel in) {
        answerTitle = in.readString();
        answerId = in.readString();
        answerDescription = in.readString();
    }

    public static final Creator<MPAnswer> CREATOR = new Creator<MPAnswer>() {
        @Override
        public MPAnswer createFromParcel(Parcel in) {
            return new MPAnswer(in);
        }

        @Override
        public MPAnswer[] newArray(int size) {
            return new MPAnswer[size];
        }
    };

    public String getAnswerTitle() {
        // The three text getters return "" for null, so callers need no null check.
        return answerTitle == null ? "" : answerTitle;
    }

    public String getAnswerId() {
        return answerId == null ? "" : answerId;
    }

    public String getAnswerDescription() {
        return answerDescription == null ? "" : answerDescription;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Order must match the Parcel constructor: title, id, description.
        dest.writeString(answerTitle);
        dest.writeString(answerId);
        dest.writeString(answerDescription);
    }
}
