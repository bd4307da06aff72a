/*
 * Parcelable translation of a widget that holds an id, widget id, language, logo, title and
 * description. getLanguage is the Translatable method, and InfoWidgetItem passes lists of these
 * objects to a locale helper that returns one of them. The Parcel constructor and writeToParcel
 * use the same field order, and the string getters return an empty string for null.
 */
package mobi.renvelin.android.model.entities.widget;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.renvelin.android.model.base.Translatable;

public class InfoWidget implements Translatable, Parcelable {
    private int id;
    private int widget_id;
    private String language;
    private String logo;
    private String title;
    private String description;

    /*
    * Стандартные методы реализации для Parcelable
    * */
    public static final Creator<InfoWidget> CREATOR = new Creator<InfoWidget>() {
        @Override
        public InfoWidget createFromParcel(Parcel in) {
            return new InfoWidget(in);
        }

        @Override
        public InfoWidget[] newArray(int size) {
            return new InfoWidget[size];
        }
    };

    /**
     * Leaves every field at its default. InfoWidgetItem uses this as its fallback when no
     * translation is found, so the getters then give 0 and empty strings.
     */
    public InfoWidget() {}

    /**
     * Reads two ints and then four strings, in the order writeToParcel writes them.
     */
    protected InfoWidget(Parcel in) {
        id = in.readInt();
        widget_id = in.readInt();
        language = in.readString();
        logo = in.readString();
        title = in.readString();
        description = in.readString();
    }

    public int getId() {
        return id;
    }

    public int getWidgetId() {
        return widget_id;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    /**
     * Returns an empty string for a null language.
     */
    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(widget_id);
        dest.writeString(language);
        dest.writeString(logo);
        dest.writeString(title);
        dest.writeString(description);
    }
}
