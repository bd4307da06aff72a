package mobi.renvelin.android.model.entities.visits;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.renvelin.android.model.entities.materials.Presentation;

/**
 * Класс описывает модель визита
 */
public class Visit implements Parcelable {

    /** Уникальный идентификатор */
    private int id;
    /** Идентификатор инициатора визита*/
    public int initiator_id;
    /** Заголовок визита*/
    private String title;
    /** Время начала визита в таймстемп*/
    private long appointed_time_from;
    /** Время конца визита в таймстемп*/
    private long appointed_time_to;
    /** Описание визита*/
    private String description;
    /** Список файлов визита для представления*/
    private List<VisitFile> visitFiles;
    /** Продукт, который выбрали в качестве предпочтительного для визита*/
    public Presentation discussSpecializationProduct;

    /**
     * Builds a visit without a Parcel; all fields keep their defaults.
     */
    public Visit() {}

    /*
        * Стандартные методы реализации для Parcelable
        * */
    protected Visit(Parcel in) {
        // Parcel order is id, title, start, end, description, files, initiator_id, matching
        // writeToParcel. discussSpecializationProduct is not in the parcel, so it is null after
        // unparcelling.
        id = in.readInt();
        title = in.readString();
        appointed_time_from = in.readLong();
        appointed_time_to = in.readLong();
        description = in.readString();
        visitFiles = in.createTypedArrayList(VisitFile.CREATOR);
        initiator_id = in.readInt();
    }

    public static final Creator<Visit> CREATOR = new Creator<Visit>() {
        @Override
        public Visit createFromParcel(Parcel in) {
            return new Visit(in);
        }

        @Override
        public Visit[] newArray(int size) {
            return new Visit[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Метод возвращает время начала визита в формате таймстемп в секундах
     */
    public long getAppointedTimeFrom() {
        return appointed_time_from;
    }

    /**
     * Метод возвращает время начала визита в формате таймстемп в миллисекундах
     */
    public long getAppointedTimeFromMillis() {
        // The stored value is in seconds; for example, 1700000000 becomes 1700000000000 ms.
        return TimeUnit.SECONDS.toMillis(getAppointedTimeFrom());
    }

    /**
     * Метод возвращает время конца визита в формате таймстемп в секундах
     */
    public long getAppointedTimeTo() {
        return appointed_time_to;
    }

    /**
     * Метод возвращает время конца визита в формате таймстемп в милисекундах
     */
    public long getAppointedTimeToMillis() {
        return TimeUnit.SECONDS.toMillis(getAppointedTimeTo());
    }

    /**
     * Метод возвращает длительность визита
     */
    public long getInitialDurationMillis() {
        // End minus start in milliseconds. For example, 1000 s to 4600 s gives 3600000 ms, one
        // hour. The result is negative if the end is before the start.
        return getAppointedTimeToMillis() - getAppointedTimeFromMillis();
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    /**
     * Метод возвращает список файлов визита для представления
     */
    public List<VisitFile> getVisitFiles() {
        // Can return null, unlike the string getters.
        return visitFiles;
    }

    public void setVisitFiles(List<VisitFile> files) {
        visitFiles = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeLong(appointed_time_from);
        dest.writeLong(appointed_time_to);
        dest.writeString(description);
        // A null list is written so that createTypedArrayList reads it back as null.
        dest.writeTypedList(visitFiles);
        dest.writeInt(initiator_id);
    }
}
