/*
 * Describes one gallery image or video for the gallery views and can be sent between Android
 * components as a Parcelable. The constructor builds the Uri from the path, and writeToParcel and
 * the Parcel constructor turn the fields into a parcel and back.
 */
package beta.framework.android.gallery.gallery;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PhotoEntry implements Parcelable {

    private int bucketId;
    int imageId;
    private long dateTaken;
    private int duration;
    private String path;
    private Uri uri;
    private int orientation;
    private boolean isVideo;
    boolean isPicked;

    /**
     * For videos the orientation argument is stored as the duration instead, and orientation stays
     * 0. For example, isVideo true with 4000 gives duration 4000 and orientation 0.
     */
    public PhotoEntry(int bucketId, int imageId, long dateTaken, String path, int orientation, boolean isVideo) {
        this.bucketId = bucketId;
        this.imageId = imageId;
        this.dateTaken = dateTaken;
        this.path = path;
        this.uri = Uri.parse(path);
        if (isVideo) {
            this.duration = orientation;
        } else {
            this.orientation = orientation;
        }
        this.isVideo = isVideo;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Changing one side
     * without the other shifts every later value.
     */
    protected PhotoEntry(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        bucketId = in.readInt();
        imageId = in.readInt();
        dateTaken = in.readLong();
        duration = in.readInt();
        path = in.readString();
        orientation = in.readInt();
        isVideo = in.readByte() != 0;
        isPicked = in.readByte() != 0;
    }

    public static final Creator<PhotoEntry> CREATOR = new Creator<PhotoEntry>() {
        @Override
        public PhotoEntry createFromParcel(Parcel in) {
            return new PhotoEntry(in);
        }

        @Override
        public PhotoEntry[] newArray(int size) {
            return new PhotoEntry[size];
        }
    };

    public String getPath() {
        // Returns an empty string instead of null.
        return path == null ? "" : path;
    }

    public Uri getUri() {
        return uri;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isPicked is parcelled too, so the pick state survives the round trip.
        dest.writeParcelable(uri, flags);
        dest.writeInt(bucketId);
        dest.writeInt(imageId);
        dest.writeLong(dateTaken);
        dest.writeInt(duration);
        dest.writeString(path);
        dest.writeInt(orientation);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (isPicked ? 1 : 0));
    }
}
