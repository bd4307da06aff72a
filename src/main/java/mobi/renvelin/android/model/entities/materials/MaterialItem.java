/*
 * Parcelable value holding a material's id, title, description, date, logo, link, product id and
 * time_to. It is built from a MaterialItemContract, from a Parcel, or empty. writeToParcel and the
 * Parcel constructor handle the fields in one fixed order, and date is treated as seconds since
 * the epoch when it is formatted.
 */
package mobi.renvelin.android.model.entities.materials;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract;

public class MaterialItem implements Parcelable {

    private int id;
    private String title;
    private String description;
    private long date;
    private String logo;
    private String link;
    private int product_id;
    private long time_to;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected MaterialItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();
        date = in.readLong();
        logo = in.readString();
        link = in.readString();
        product_id = in.readInt();
        time_to = in.readLong();
    }

    /**
     * Lets Android rebuild single instances and arrays when a MaterialItem passes through a
     * Parcel.
     */
    public static final Creator<MaterialItem> CREATOR = new Creator<MaterialItem>() {
        @Override
        public MaterialItem createFromParcel(Parcel in) {
            return new MaterialItem(in);
        }

        @Override
        public MaterialItem[] newArray(int size) {
            return new MaterialItem[size];
        }
    };

    public int getProduct_id() {
        return product_id;
    }

    public MaterialItem() { }

    /**
     * Copies every field from the contract once; later changes to the contract object are not
     * reflected here.
     */
    public MaterialItem(MaterialItemContract newsItemContract) {
        this.id = newsItemContract.getItemId();
        this.title = newsItemContract.getItemTitle();
        this.description = newsItemContract.getItemDescription();
        this.date = newsItemContract.getItemDate();
        this.logo = newsItemContract.getItemLogo();
        this.link = newsItemContract.getLink();
        this.product_id = newsItemContract.getProductId();
        this.time_to = newsItemContract.getTimeTo();
    }

    public String getTitle() {
        return title == null? "": title;
    }

    public String getDescription() {
        return description == null? "": description;
    }

    public long getDate() {
        return date ;
    }

    public String getDateFormatted() {
        // date is in seconds, so it is scaled to milliseconds: date 86400 becomes 86400000 ms,
        // which is 2 January 1970 in UTC. SimpleDateFormat renders it in the default time zone,
        // with month names from the locale built from "Uk".
        Date netDate = new Date(getDate()*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("d MMMM yyyy", new Locale("Uk"));
        return sdf.format(netDate);
    }

    public String getTimeFormatted() {
        Date netDate = new Date(getDate()*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm", new Locale("Uk"));
        return sdf.format(netDate);
    }

    public String getLogo() { return logo == null? "": logo; }

    public int getId() {
        return id;
    }

    public long getTimeTo() {
        return time_to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeLong(date);
        dest.writeString(logo);
        dest.writeString(link);
        dest.writeInt(product_id);
        dest.writeLong(time_to);
    }
}
