/*
 * Parcelable model of a product competitor that holds an id and a display name. The Parcel
 * constructor reads the two strings in the same order that writeToParcel writes them, and CREATOR
 * lets Android rebuild instances from a Parcel. The getters turn a null field into an empty
 * string.
 */
package mobi.renvelin.android.model.entities.visits;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Класс описывает модель конкурента продукта
 */
public class ProductCompetitor implements Parcelable {
    /** Уникальный идентификатор конкурента*/
    private String competitorId;
    /** Имя конкурента*/
    private String competitorName;

    /*
     * Стандартные методы реализации для Parcelable
     * */
    protected ProductCompetitor(Parcel in) {
        // The read order must match writeToParcel, id first and then name, or the two values would
        // be swapped after a round trip.
        competitorId = in.readString();
        competitorName = in.readString();
    }

    public String getCompetitorId() {
        return competitorId == null ? "" : competitorId;
    }

    public String getCompetitorName() {
        return competitorName == null ? "" : competitorName;
    }
    public static final Creator<ProductCompetitor> CREATOR = new Creator<ProductCompetitor>() {
        @Override
        public ProductCompetitor createFromParcel(Parcel in) {
            return new ProductCompetitor(in);
        }

        @Override
        public ProductCompetitor[] newArray(int size) {
            return new ProductCompetitor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order mirrors the Parcel constructor.
        dest.writeString(competitorId);
        dest.writeString(competitorName);
    }
}
