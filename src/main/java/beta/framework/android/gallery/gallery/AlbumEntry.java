package beta.framework.android.gallery.gallery;

import java.util.ArrayList;

/**
 * One album of the gallery: a bucket id and name, its entries in the order they were added and
 * the entry shown as its cover.
 */
public class AlbumEntry {

    private final int bucketId;
    private final String bucketName;
    private PhotoEntry coverPhoto;
    private final ArrayList<PhotoEntry> photos = new ArrayList<>();

    public AlbumEntry(int bucketId, String bucketName, PhotoEntry coverPhoto) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.coverPhoto = coverPhoto;
    }

    public void addPhoto(PhotoEntry photoEntry) {
        photos.add(photoEntry);
    }

    /**
     * The live list, so callers may sort or clear it in place.
     */
    public ArrayList<PhotoEntry> getPhotos() {
        return photos;
    }

    public String getBucketName() {
        return bucketName;
    }

    public PhotoEntry getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(PhotoEntry coverPhoto) {
        this.coverPhoto = coverPhoto;
    }
}
