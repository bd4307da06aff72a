/*
 * Parcelable widget that holds an id, a user id and a list of InfoWidget translations. getInfo
 * passes the list to MLocaleUtils.getTranslation and falls back to a blank InfoWidget, so it never
 * returns null. The translations are parcelled as a typed list, written with writeTypedList and
 * read back through InfoWidget.CREATOR.
 */
package mobi.renvelin.android.model.entities.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

/**
 * Класс описывает единичный виджет
 */
public class InfoWidgetItem implements Parcelable {
    /** Уникальный идентифткатор*/
    public int id;
    /** Идентификатор пользователя*/
    public int user_id;
    /** Перечень доступных переводов*/
    public ArrayList<InfoWidget> translations;

    public InfoWidgetItem() {}

    /*
    * Стандартные методы реализации для Parcelable
    * */
    protected InfoWidgetItem(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        // createTypedArrayList with InfoWidget.CREATOR pairs with writeTypedList in writeToParcel,
        // so each translation is rebuilt through its own Parcel constructor.
        translations = in.createTypedArrayList(InfoWidget.CREATOR);
    }

    public static final Creator<InfoWidgetItem> CREATOR = new Creator<InfoWidgetItem>() {
        @Override
        public InfoWidgetItem createFromParcel(Parcel in) {
            return new InfoWidgetItem(in);
        }

        @Override
        public InfoWidgetItem[] newArray(int size) {
            return new InfoWidgetItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getUserId() {
        return user_id;
    }

    /**
     * A null list becomes a new empty list, so the locale helper is never handed null.
     */
    private ArrayList<InfoWidget> getTranslations() {
        return translations == null ? new ArrayList<>() : translations;
    }

    /**
     * When the helper finds no match, a blank InfoWidget is returned, so callers can use its
     * getters without a null check.
     */
    public InfoWidget getInfo() {
        InfoWidget infoWidget = MLocaleUtils.getTranslation(getTranslations());
        return infoWidget == null ? new InfoWidget() : infoWidget;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        // Each InfoWidget is written through its own writeToParcel.
        dest.writeTypedList(translations);
    }
}
