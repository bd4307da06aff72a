/*
 * Holds the totals of a checked test (questions, correct answers, points earned, balance and an
 * accrual type id) and lets them travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because a Parcel is read
 * back sequentially with no field names. TestResultResponse hands out a default instance built by
 * the empty constructor when no result was parsed.
 */
package mobi.renvelin.android.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultsCheck implements Parcelable {
    private int questions;
    private int correctAnswers;
    private int pointsEarned;
    private double balance;
    private int test_points_accrual_type_id;

    public ResultsCheck(int questions, int correctAnswers, int pointsEarned, double balance,
                        int test_points_accrual_type_id) {
        this.questions = questions;
        this.correctAnswers = correctAnswers;
        this.pointsEarned = pointsEarned;
        this.balance = balance;
        this.test_points_accrual_type_id = test_points_accrual_type_id;
    }

    /**
     * Leaves every field at zero, so callers get zero totals instead of null.
     */
    public ResultsCheck() {
    }

    /**
     * Reads int, int, int, double, int, exactly as writeToParcel writes them; reordering either
     * side shifts values into the wrong fields.
     */
    protected ResultsCheck(Parcel in) {
        questions = in.readInt();
        correctAnswers = in.readInt();
        pointsEarned = in.readInt();
        balance = in.readDouble();
        test_points_accrual_type_id = in.readInt();
    }

    public int getQuestions() {
        return questions;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public int getPointsEarned() {
        return pointsEarned;
    }

    public double getBalance() {
        return balance;
    }

    public int getTest_points_accrual_type_id() {
        return test_points_accrual_type_id;
    }

    /**
     * The flags argument is ignored; all five fields are written on every call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(questions);
        parcel.writeInt(correctAnswers);
        parcel.writeInt(pointsEarned);
        parcel.writeDouble(balance);
        parcel.writeInt(test_points_accrual_type_id);
    }

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract requires this creator so the system can rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<ResultsCheck> CREATOR = new Parcelable.Creator<ResultsCheck>() {
        @Override
        public ResultsCheck createFromParcel(Parcel in) {
            return new ResultsCheck(in);
        }

        @Override
        public ResultsCheck[] newArray(int size) {
            return new ResultsCheck[size];
        }
    };
}
