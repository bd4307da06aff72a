/*
 * Keeps an in-memory index of the device's photos and videos read from MediaStore, grouped into
 * one album per bucket plus an "All Photos" and an "All Videos" album, and announces each rebuild.
 * The single instance from get() registers content observers on the image and video URIs and
 * starts a full load. Each load runs as an AsyncWorker task: loadPhotos and loadVideos fill the
 * shared static album fields, and for a full load sortAlbums merges both kinds into one
 * date-ordered "All Media" album. Results go out as a broadcast action and to the one registered
 * Callback, chosen by the last requested type.
 */
package beta.framework.android.gallery.gallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.util.async.AsyncWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MediaController {

    /**
     * Intent actions sent by sendBroadcast after a photo-only, video-only or full load, so
     * receivers can tell which lists changed.
     */
    public static final String GALLERY_UPDATED = "repa_gallery_updated";
    public static final String PHOTO_GALLERY_UPDATED = "repa_photo_gallery_updated";
    public static final String VIDEO_GALLERY_UPDATED = "repa_video_gallery_updated";
    private static final String TAG = MediaController.class.getSimpleName();

    /**
     * Display names given to the three synthetic albums, each created with id 0.
     */
    private static final String allMedia = "All Media";
    private static final String allPhotos = "All Photos";
    private static final String allVideos = "All Videos";

    /**
     * Rebuilt by every sortAlbums run from allPhotoAlbum and allVideoAlbum.
     */
    private static AlbumEntry allMediaAlbum;

    /**
     * The "All Photos" album. It is also element 0 of allPhotoAlbums, and checkPhotos and
     * mergePhotos read it directly.
     */
    private static AlbumEntry allPhotoAlbum;
    public static ArrayList<AlbumEntry> allPhotoAlbums;
    private SparseArray<AlbumEntry> photoAlbumsByBucketId;

    private static AlbumEntry allVideoAlbum;
    public static ArrayList<AlbumEntry> allVideoAlbums;
    private SparseArray<AlbumEntry> videoAlbumsByBucketId;

    /**
     * Replaced by sortAlbums with a new list on every full reload, so a list handed out earlier
     * keeps its old contents.
     */
    public static ArrayList<AlbumEntry> mediaAlbumsSorted = new ArrayList<>();

    /**
     * The last type passed to loadGallery (1 photos, 2 videos, 3 all). Observers reload with it,
     * and sendMediaBroadcast uses it to pick the action and the list for the callback.
     */
    private int mediaType;
    /**
     * The most recently posted load task, kept so the next loadGallery or destroy can cancel it.
     */
    private AsyncWorker<Void> asyncWorker;
    private Callback callback;
    private Context context;

    /**
     * Volatile so the double-checked locking in get() never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile MediaController instance = null;

    /**
     * Receives allPhotoAlbums, allVideoAlbums or mediaAlbumsSorted, matching mediaType, on the
     * thread that ran the load.
     */
    public interface Callback { void onReady(ArrayList<AlbumEntry> mediaAlbums);}

    /**
     * Registered on the external image and video URIs. Any change under them triggers a reload of
     * the last requested media type.
     */
    private class GalleryObserverExternal extends ContentObserver {
        public GalleryObserverExternal() {
            // No Handler is passed, so onChange is not posted to a looper.
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            loadGallery(mediaType);
        }
    }

    /**
     * Registered on the internal image and video URIs, with the same reload behaviour as the
     * external observer.
     */
    private class GalleryObserverInternal extends ContentObserver {
        public GalleryObserverInternal() {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            loadGallery(mediaType);
        }
    }

    /**
     * Lazily creates the shared instance. The second null check inside the lock stops two racing
     * threads from both constructing one.
     */
    public static MediaController get() {
        if (instance == null) {
            synchronized (MediaController.class) {
                if (instance == null) instance = new MediaController();
            }
        }
        return instance;
    }

    /**
     * The context is taken before the observers are registered, because the loads started by
     * update() need it for permission checks and queries.
     */
    public MediaController() { context = FrameworkLoader.getContext();

        // Each registration has its own try block, so a failure on one URI still lets the
        // remaining observers register.
        try {
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                    new GalleryObserverExternal());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true,
                    new GalleryObserverInternal());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true,
                    new GalleryObserverExternal());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            context.getContentResolver().registerContentObserver(MediaStore.Video.Media.INTERNAL_CONTENT_URI, true,
                    new GalleryObserverInternal());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts a full (type 3) load straight away, so mediaAlbumsSorted fills without any caller
        // request.
        update();
    }

    /**
     * Reports whether the cached "All Photos" album holds exactly as many items as MediaStore
     * counts on external storage. For example, 120 cached against a count of 121 returns false.
     */
    public boolean checkPhotos() {
        if (allPhotoAlbum == null) return false;
        // An absent or empty album is always reported as out of date.
        if (allPhotoAlbum.getPhotos().isEmpty()) return false;

        int inMemoryCount = allPhotoAlbum.getPhotos().size();
        int realCount = 0;

        Cursor cursor = null;
        try {
            String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            // Without the permission, realCount stays 0. Since inMemoryCount is at least 1 here,
            // the result is false.
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                cursor = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { "COUNT(_id)" }, null, null, null);
                // A missing cursor or an empty result also leaves realCount at 0.
                if (cursor != null) if (cursor.moveToNext()) realCount += cursor.getInt(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return inMemoryCount == realCount;
    }

    /**
     * Same check as checkPhotos, against the cached "All Videos" album and the external video URI.
     */
    public boolean checkVideos() {
        if (allVideoAlbum == null) return false;
        if (allVideoAlbum.getPhotos().isEmpty()) return false;

        int inMemoryCount = allVideoAlbum.getPhotos().size();
        int realCount = 0;

        try {
            String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                Cursor cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] { "COUNT(_id)" }, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) realCount += cursor.getInt(0);
                    cursor.close();
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        return inMemoryCount == realCount;
    }

    private void cancelAsync() { if (asyncWorker != null) asyncWorker.cancel(); }

    /**
     * Any earlier task is cancelled first, so a newer request replaces one still in progress. The
     * type is both stored in the field and captured by the task.
     */
    public void loadGallery(int type) {

        this.mediaType = type;

        cancelAsync();

        asyncWorker = AsyncWorker.createAndPost(new AsyncWorker.Task<Void>() {

            public Void run() {

                // 1 = photos, 2 = videos, 3 = all media
                switch (type) {

                    // Single-kind loads pass true, so loadPhotos or loadVideos broadcasts by
                    // itself.
                    case 1: loadPhotos(true); break;

                    case 2: loadVideos(true); break;

                    // Both loaders pass false to hold back their broadcasts. sortAlbums then sends
                    // a single broadcast after the merge. Any type other than 1, 2 or 3 does
                    // nothing and sends nothing.
                    case 3:
                        loadPhotos(false);
                        loadVideos(false);
                        sortAlbums();
                        break;
                }

                return null;
            }

        }, null);
    }

    /**
     * Synchronized, so two overlapping full loads cannot interleave the sort and the swap of
     * mediaAlbumsSorted.
     */
    private synchronized void sortAlbums() {
        ArrayList<AlbumEntry> sorted = new ArrayList<>();
        // Element 0 of each list is the "All Photos" or "All Videos" album, so the sort below also
        // orders the two lists that mergePhotos needs in newest-first order.
        sorted.addAll(getAllPhotoAlbums());
        sorted.addAll(getAllVideoAlbums());

        Log.d(TAG, "sorting...");

        for (int index = 0; index < sorted.size(); index++) {
            // Sorts newest first by date taken. Equal dates, or a null entry, compare as 0, and
            // the stable sort then keeps them in their loaded order.
            Collections.sort(sorted.get(index).getPhotos(), new Comparator<PhotoEntry>() {
                @Override
                public int compare(PhotoEntry photoEntry, PhotoEntry photo2) {
                    if (photoEntry != null && photo2 != null) {
                        if (photoEntry.getDateTaken() < photo2.getDateTaken()) return 1;
                        else if (photoEntry.getDateTaken() > photo2.getDateTaken()) return -1;
                    }
                    return 0;
                }
            });
        }
        // A fresh album is built on each run, so items are not added twice to an album from an
        // earlier merge.
        allMediaAlbum = new AlbumEntry(0, allMedia, null);
        mergePhotos(allMediaAlbum, allPhotoAlbum, allVideoAlbum);

        ArrayList<PhotoEntry> photos = allMediaAlbum.getPhotos();
        // "All Media" is listed only if it has items. It then goes first, with the newest merged
        // item as its cover.
        if (!photos.isEmpty()) {
            PhotoEntry photo = photos.get(0);
            allMediaAlbum.setCoverPhoto(photo);
            sorted.add(0, allMediaAlbum);
        }
        // The final order is "All Media", "All Photos", the photo buckets, "All Videos", then the
        // video buckets. Assigning a new list means readers of the old one are not disturbed.
        mediaAlbumsSorted = sorted;
        sendMediaBroadcast();
    }

    /**
     * Appends to albumEntry the items of both albums in one newest-first sequence. Each input must
     * already be sorted newest first, and a null album counts as empty.
     */
    private void mergePhotos(AlbumEntry albumEntry, AlbumEntry photoAlbum, AlbumEntry videoAlbum) {

        ArrayList<PhotoEntry> photoList1;
        ArrayList<PhotoEntry> photoList2;

        if (photoAlbum == null) photoList1 = new ArrayList<>();
        else photoList1 = photoAlbum.getPhotos();

        if (videoAlbum == null) photoList2 = new ArrayList<>();
        else photoList2 = videoAlbum.getPhotos();

        ArrayList<PhotoEntry> temp = albumEntry.getPhotos();

        // The last indexes of each list. The loop runs while current1 + current2 is below their
        // sum, that is, while either list has unread items, or while a fetched item is still
        // waiting to be placed.
        int maxSize1 = photoList1.size() - 1;
        int maxSize2 = photoList2.size() - 1;
        int maxSize = maxSize1 + maxSize2;
        int current1 = -1;
        int current2 = -1;

        PhotoEntry photo1 = null; PhotoEntry photo2 = null;

        // merges two lists sorted by date taken, newest first
        while (current1 + current2 < maxSize || photo1 != null || photo2 != null) {

            // Each side holds at most one pending item and reads the next one only after that item
            // has been placed.
            if (photo1 == null && current1 < maxSize1) {
                photo1 = photoList1.get(++current1);
            }

            if (photo2 == null && current2 < maxSize2) {
                photo2 = photoList2.get(++current2);
            }

            // Trace for photos dated [9, 5] and a video dated [7]: the loop adds 9, then 7, and
            // finally 5 once the video list is used up, which gives [9, 7, 5].
            if (photo2 == null) {
                temp.add(photo1);
                photo1 = null;
            } else if (photo1 == null) {
                temp.add(photo2);
                photo2 = null;
            } else if (photo1.getDateTaken() > photo2.getDateTaken()) {
                temp.add(photo1);
                photo1 = null;
            } else {
                temp.add(photo2);
                photo2 = null;
            }
        }
    }

    private void update() {
        loadGallery(3);
    }

    /**
     * The null-safe getters return a new empty list when no data has been loaded. Anything added
     * to that empty list is not kept.
     */
    public ArrayList<AlbumEntry> getMediaAlbumsSorted() {
        return mediaAlbumsSorted == null ? new ArrayList<>() : mediaAlbumsSorted;
    }

    public ArrayList<AlbumEntry> getAllPhotoAlbums() {
        return allPhotoAlbums == null ? new ArrayList<>() : allPhotoAlbums;
    }

    public ArrayList<AlbumEntry> getAllVideoAlbums() {
        return allVideoAlbums == null ? new ArrayList<>() : allVideoAlbums;
    }

    /**
     * Runs on the worker thread. For type 3 it is reached only from sortAlbums, so the callback
     * sees the merged list.
     */
    private void sendMediaBroadcast() {
        switch (mediaType) {
            case 1:
                sendBroadcast(PHOTO_GALLERY_UPDATED, null);
                if (callback != null) callback.onReady(allPhotoAlbums);
                break;
            case 2:
                sendBroadcast(VIDEO_GALLERY_UPDATED, null);
                if (callback != null) callback.onReady(allVideoAlbums);
                break;
            case 3:
                sendBroadcast(GALLERY_UPDATED, null);
                if (callback != null) callback.onReady(mediaAlbumsSorted);
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Rebuilds the photo albums from one MediaStore query ordered by datetaken DESC, then stores
     * them through sendPhotosUpdated.
     */
    private void loadPhotos(boolean doReload) {
        ArrayList<AlbumEntry> albums = new ArrayList<>();
        SparseArray<AlbumEntry> albumMap = new SparseArray<>();
        AlbumEntry albumEntry = null;

        Log.d(TAG, "load photos...");

        Cursor cursor = null;

        try {
            String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            // If the permission is missing, empty lists and a null "All Photos" album are still
            // stored and announced.
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaQuery.PHOTOS_PROJECTION, null, null, "datetaken DESC");
                // A null cursor returns early, so the previous albums stay in place and nothing is
                // broadcast.
                if (cursor != null) {
                    final int imageIdColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    final int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                    final int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    final int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    final int dateColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                    final int orientationColumn = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);

                    while (cursor.moveToNext()) {
                        int imageId = cursor.getInt(imageIdColumn);
                        int bucketId = cursor.getInt(bucketIdColumn);
                        String bucketName = cursor.getString(bucketNameColumn);
                        String path = cursor.getString(dataColumnIndex);
                        long dateTaken = cursor.getLong(dateColumnIndex);
                        int orientation = cursor.getInt(orientationColumn);

                        // Rows with no file path are skipped, so they appear in no album and do
                        // not count as the first item.
                        if (path == null || path.length() == 0) continue;

                        PhotoEntry photoEntry = new PhotoEntry(bucketId, imageId, dateTaken, path, orientation, false);

                        // The first usable row is the newest, because of the query order. The "All
                        // Photos" album is created from it and kept at index 0.
                        if (albumEntry == null) {
                            albumEntry = new AlbumEntry(0, allPhotos, photoEntry);
                            albums.add(0, albumEntry);
                        }

                        albumEntry.addPhoto(photoEntry);

                        // Buckets are looked up by bucket id. A new bucket album is created from
                        // its first, and therefore newest, row and appended, so buckets are listed
                        // in order of their newest item.
                        AlbumEntry currentAlbumEntry = albumMap.get(bucketId);
                        if (currentAlbumEntry == null) {
                            currentAlbumEntry = new AlbumEntry(bucketId, bucketName, photoEntry);
                            albumMap.put(bucketId, currentAlbumEntry);
                            albums.add(currentAlbumEntry);
                        }

                        currentAlbumEntry.addPhoto(photoEntry);
                    }
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Log.d(TAG, "Photo loading done!");

        // Reached after an exception too, in which case the rows read so far are stored.
        sendPhotosUpdated(albums, albumMap, albumEntry, doReload);
    }

    /**
     * Replaces the shared photo state all at once, then broadcasts only for a photo-only load.
     */
    private void sendPhotosUpdated(ArrayList<AlbumEntry> allPhotoAlbums, SparseArray<AlbumEntry> photoAlbumsByBucketId,
                                   AlbumEntry allPhotoAlbum, boolean doReload) {

        MediaController.allPhotoAlbums = allPhotoAlbums;
        this.photoAlbumsByBucketId = photoAlbumsByBucketId;
        MediaController.allPhotoAlbum = allPhotoAlbum;

        if (doReload) sendMediaBroadcast();
    }

    /**
     * Video counterpart of sendPhotosUpdated.
     */
    private void sendVideosUpdated(ArrayList<AlbumEntry> allVideoAlbums, SparseArray<AlbumEntry> videoAlbumsByBucketId,
                                   AlbumEntry allVideoAlbum, boolean doReload) {

        MediaController.allVideoAlbums = allVideoAlbums;
        this.videoAlbumsByBucketId = videoAlbumsByBucketId;
        MediaController.allVideoAlbum = allVideoAlbum;

        if (doReload) sendMediaBroadcast();
    }

    /**
     * Same flow as loadPhotos, run against the external video URI with the video projection.
     */
    private void loadVideos(boolean doReload) {

        ArrayList<AlbumEntry> albums = new ArrayList<>();
        SparseArray<AlbumEntry> albumMap = new SparseArray<>();
        AlbumEntry albumEntry = null;

        Log.d(TAG, "load videos...");

        Cursor cursor = null;

        try {
            String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaQuery.VIDEO_PROJECTION, null, null, "datetaken DESC");
                if (cursor != null) {
                    final int imageIdColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                    final int bucketIdColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
                    final int bucketNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    final int dataColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    final int dateColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                    final int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);

                    while (cursor.moveToNext()) {
                        int imageId = cursor.getInt(imageIdColumn);
                        int bucketId = cursor.getInt(bucketIdColumn);
                        String bucketName = cursor.getString(bucketNameColumn);
                        String path = cursor.getString(dataColumnIndex);
                        long dateTaken = cursor.getLong(dateColumnIndex);
                        long duration = cursor.getLong(durationColumn);

                        if (path == null || path.length() == 0) continue;

                        // MediaStore gives the duration in milliseconds. It is stored as whole
                        // seconds, for example 95400 becomes 95, in the slot that holds
                        // orientation for photos, with the flag set to true.
                        PhotoEntry photoEntry = new PhotoEntry(bucketId, imageId, dateTaken, path,
                                (int) (duration / 1000), true);

                        if (albumEntry == null) {
                            albumEntry = new AlbumEntry(0, allVideos, photoEntry);
                            albums.add(0, albumEntry);
                        }

                        albumEntry.addPhoto(photoEntry);

                        AlbumEntry currentAlbumEntry = albumMap.get(bucketId);
                        if (currentAlbumEntry == null) {
                            currentAlbumEntry = new AlbumEntry(bucketId, bucketName, photoEntry);
                            albumMap.put(bucketId, currentAlbumEntry);
                            albums.add(currentAlbumEntry);
                        }

                        currentAlbumEntry.addPhoto(photoEntry);
                    }
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Log.d(TAG, "Video loading done!");

        sendVideosUpdated(albums, albumMap, albumEntry, doReload);
    }

    /**
     * Cancels any pending load and drops the callback. Later loads still update the fields and
     * send broadcasts.
     */
    public void destroy() {
        cancelAsync();
        callback = null;
    }

    /**
     * Sends an implicit broadcast whose action is the given string, with any extras copied from
     * data.
     */
    public void sendBroadcast(String action, Bundle data) {

        if (context == null) return;

        Intent intent = new Intent(action);

        if (data != null) intent.putExtras(data);

        context.sendBroadcast(intent);

        Log.d(TAG, "sendBroadcast. action => " + action);
    }
}
