package mobi.renvelin.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

/**
 * The status a user reaches by accumulated points; color is a "#RRGGBB" string for the avatar
 * frame. Over a Parcel it travels as its JSON form.
 */
public class AccumulatedPointsStatus implements Parcelable {

    public int id;
    public String color;
    public ArrayList<AccumulatedPointsStatusTranslation> translations;

    public String getColor() {
        return color;
    }

    /**
     * The translation for the app's language, or null.
     */
    public AccumulatedPointsStatusTranslation getTranslation() {
        return MLocaleUtils.getTranslation(translations == null ? new ArrayList<>() : translations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AccumulatedPointsStatus> CREATOR = new Creator<AccumulatedPointsStatus>() {
        @Override
        public AccumulatedPointsStatus createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AccumulatedPointsStatus.class);
        }

        @Override
        public AccumulatedPointsStatus[] newArray(int size) {
            return new AccumulatedPointsStatus[size];
        }
    };
}
