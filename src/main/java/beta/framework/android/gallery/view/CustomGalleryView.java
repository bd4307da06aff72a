/*
 * Shows media albums, and then the photos of a chosen album, in one RecyclerView that switches
 * grid layouts between an album state and a photo state. Album data comes from the shared
 * MediaController. Its ready callback posts refresh(), which reloads the album list from the
 * controller's cache and resets the recycler. Adapter clicks go through mediaListener, which opens
 * an album, reports a single photo, or adds and removes picked photos. The toolbar's back and
 * enter buttons send navigation and the picked set to a GalleryListener. The adapter, layout
 * managers and recycler exist only after onFinishInflate, so most setup there must come before
 * setupRecycler can do anything.
 */
package beta.framework.android.gallery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.R;
import beta.framework.android.gallery.gallery.AlbumEntry;
import beta.framework.android.gallery.gallery.BaseGalleryRecyclerAdapter;
import beta.framework.android.gallery.gallery.MediaController;
import beta.framework.android.gallery.gallery.PhotoEntry;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressWarnings({"unused", "UnusedReturnValue", "SuspiciousMethodCalls"})
public class CustomGalleryView extends FrameLayout {

    private static final String TAG = "CustomGalleryView";

    // Media type codes select which album list getGalleryFromCache reads and are passed to
    // loadGallery. Zero or negative means no type has been chosen yet.
    public static final int ALL_MEDIA = 3;
    public static final int PHOTOS = 1;
    public static final int VIDEOS = 2;
    public static final int BASE_ALBUMS_SPAN_COUNT = 2;
    public static final int BASE_PHOTOS_SPAN_COUNT = 3;
    // State codes select the grid layout manager and are passed to the adapter's changeState.
    public static final int ALBUM_STATE = 1;
    public static final int PHOTO_STATE = 2;
    private BaseGalleryRecyclerAdapter.ContentHelper contentHelper = new GalleryContentHelper();
    @NonNull
    protected final ArrayList<AlbumEntry> albumEntries = new ArrayList<>();
    @NonNull
    protected ArrayList<PhotoEntry> photoEntries = new ArrayList<>();
    // PhotoEntry does not override equals or hashCode, so membership here is by object identity.
    protected HashSet<PhotoEntry> pickedPhotos = new HashSet<>();
    protected LayoutInflater layoutInflater;
    protected GridLayoutManager gridLayoutManagerAlbums;
    protected GridLayoutManager gridLayoutManagerPhotos;
    protected RecyclerView recyclerView;
    protected ViewGroup rootView;
    protected ViewGroup toolbar;
    @Nullable
    protected BaseGalleryRecyclerAdapter adapter;
    private int photosSpanCount;
    private int albumsSpanCount;
    private int mediaType;
    private int galleryState;
    protected TextView count;
    protected TextView title;
    protected View back;
    protected View enter;
    @Nullable
    protected GalleryListener galleryListener;
    @NonNull
    protected final Handler handler = new Handler();
    // Wrapped in one Runnable instance so that removeCallbacks can cancel a refresh that is still
    // pending.
    protected Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };
    protected @NonNull MediaController mc;


    protected BaseGalleryRecyclerAdapter.MediaListener mediaListener = new BaseGalleryRecyclerAdapter.MediaListener() {

        @Override
        public void onAlbumClicked(int position) {
            if (isClickInvalid(position, albumEntries)) {
                return;
            }

            // The album's photos are copied into the existing list rather than assigning a new
            // one, so the list object handed to the adapter is the one that gets filled.
            galleryState = PHOTO_STATE;
            photoEntries.clear();
            photoEntries.addAll(albumEntries.get(position).getPhotos());
            setupRecycler();
        }

        @Override
        public void onPhotoClicked(int position) {
            if (galleryListener == null) {
                return;
            }

            if (isClickInvalid(position, photoEntries)) {
                return;
            }

            galleryListener.onImageClicked(photoEntries.get(position));
        }

        @Override
        public void onPhotoPicked(int position, boolean isPicked) {
            if (isClickInvalid(position, photoEntries)) {
                return;
            }

            // Picking the same entry twice leaves one copy in the set, so the counter shows
            // distinct picks.
            if (isPicked) {
                pickedPhotos.add(photoEntries.get(position));
            } else {
                pickedPhotos.remove(photoEntries.get(position));
            }

            if (count != null) {
                count.setText(String.valueOf(pickedPhotos.size()));
            }
        }

    };

    protected MediaController.Callback callback = new MediaController.Callback() {
        @Override
        public void onReady(ArrayList<AlbumEntry> albums) {
            // A pending refresh is dropped before posting, so several ready signals that arrive
            // before the handler runs lead to one refresh on the handler's thread.
            handler.removeCallbacks(refreshRunnable);
            handler.post(refreshRunnable);
        }
    };

    // Without attributes, mediaType stays 0. The cache read then takes the ALL_MEDIA branch, and
    // onFinishInflate does not start a load.
    public CustomGalleryView(Context context) {
        super(context);
        initializeViews(context);
    }

    public CustomGalleryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are applied before initializeViews, because its cache read switches on
        // mediaType.
        applyAttrs(context, attrs);
        initializeViews(context);
    }

    public CustomGalleryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttrs(context, attrs);
        initializeViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomGalleryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttrs(context, attrs);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        // The ready callback is registered before anything can trigger a load.
        mc = MediaController.get();
        mc.setCallback(callback);

        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.gallery_view, this);

        galleryState = ALBUM_STATE;

        getGalleryFromCache();
    }

    protected void getGalleryFromCache() {
        albumEntries.clear();
        // Any code other than PHOTOS or VIDEOS, including 0 or the -1 attribute default, falls to
        // the ALL_MEDIA list.
        switch (mediaType) {
            default:
            case ALL_MEDIA:
                albumEntries.addAll(mc.getMediaAlbumsSorted());
                break;
            case PHOTOS:
                albumEntries.addAll(mc.getAllPhotoAlbums());
                break;
            case VIDEOS:
                albumEntries.addAll(mc.getAllVideoAlbums());
                break;
        }
    }

    private void applyAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGalleryView);
        try {
            // A span count of 0 means the attribute is unset, and onFinishInflate then uses the
            // base counts.
            photosSpanCount = typedArray.getInteger(R.styleable.CustomGalleryView_photosGridSpanCount, 0);
            albumsSpanCount = typedArray.getInteger(R.styleable.CustomGalleryView_albumsGridSpanCount, 0);
            mediaType = typedArray.getInteger(R.styleable.CustomGalleryView_albumsMediaType, -1);
        } finally {
            typedArray.recycle();
        }
    }

    // Needs rootView, so call this only after inflation has finished. The previous toolbar is
    // removed and the new one is placed at index 0, ahead of the recycler. setToolbar then rebinds
    // back, enter, count and title to it.
    public void setToolbarLayout(@LayoutRes int layout) {
        if (toolbar != null) {
            rootView.removeView(toolbar);
        }
        toolbar = (ViewGroup) layoutInflater.inflate(layout, this, false);
        rootView.addView(toolbar, 0);
        setToolbar();
    }

    public void setGalleryListener(GalleryListener galleryListener) {
        this.galleryListener = galleryListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rootView = findViewById(R.id.gallery_view_root);
        recyclerView = findViewById(R.id.gallery_recycler);

        toolbar = findViewById(R.id.toolbar);
        setToolbar();

        adapter = new BaseGalleryRecyclerAdapter(getContext(), albumEntries, photoEntries);
        adapter.setMediaListener(mediaListener);
        adapter.setContentHelper(contentHelper);

        // For example, an albumsSpanCount of 0 gives 2 columns and a photosSpanCount of 0 gives 3.
        // A nonzero attribute is used as given.
        gridLayoutManagerAlbums = new GridLayoutManager(getContext(),
                albumsSpanCount == 0 ? BASE_ALBUMS_SPAN_COUNT : albumsSpanCount);

        gridLayoutManagerPhotos = new GridLayoutManager(getContext(),
                photosSpanCount == 0 ? BASE_PHOTOS_SPAN_COUNT : photosSpanCount);

        recyclerView.setAdapter(adapter);

        setupRecycler();

        recyclerView.setAdapter(adapter);

        // A type set in the layout starts a load here. With no type set, loading waits for
        // setMediaType.
        if (mediaType > 0) {
            getMedia();
        }
    }

    // Does nothing before inflation, when recyclerView is null, or for an unknown state. Otherwise
    // it swaps the layout manager and tells the adapter the state.
    private void setupRecycler() {
        if (recyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = null;
        switch (galleryState) {
            case PHOTO_STATE:
                layoutManager = gridLayoutManagerPhotos;
                break;
            case ALBUM_STATE:
                layoutManager = gridLayoutManagerAlbums;
                break;
        }
        if (layoutManager == null) {
            return;
        }

        recyclerView.setLayoutManager(layoutManager);
        if (adapter != null) {
            adapter.changeState(galleryState);
        }
    }

    private void getMedia() {
        if (mc != null) {
            mc.loadGallery(mediaType);
        }
    }

    public boolean hasGalleryInCache() {
        return !albumEntries.isEmpty();
    }

    // Accepts a type only if neither the layout nor an earlier call set a positive one. It shows
    // whatever is already cached, then asks the controller to load. The fresh data arrives through
    // the ready callback.
    public void setMediaType(int mediaType) {
        if (this.mediaType > 0) {
            Log.e(TAG, "Use one method to setup gallery: layout OR setter.");
            return;
        }
        this.mediaType = mediaType;

        refresh();
        getMedia();
    }

    protected void setToolbar() {
        if (toolbar == null) {
            return;
        }

        // Any of these stays null if the toolbar layout lacks that id, and the null checks below
        // then skip it.
        back = toolbar.findViewById(R.id.back);
        enter = toolbar.findViewById(R.id.enter);
        count = toolbar.findViewById(R.id.count);
        title = toolbar.findViewById(R.id.title);

        if (back != null) {
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside an album, back returns to the album grid. At album level it is handed
                    // to the listener.
                    if (galleryState == PHOTO_STATE) {
                        backToAlbums();
                    } else if (galleryListener != null) {
                        galleryListener.backPressed();
                    }
                }
            });
        }

        if (enter != null) {
            enter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (galleryListener == null) {
                        return;
                    }
                    // With no picks, enter just closes. Otherwise the live picked set is delivered
                    // first and then closing is signalled.
                    if (pickedPhotos.isEmpty()) {
                        galleryListener.backPressed();
                    } else {
                        galleryListener.onItemsPicked(pickedPhotos);
                        galleryListener.backPressed();
                    }
                }
            });
        }
    }

    // photoEntries keeps the last album's photos. Only the state and layout change.
    protected void backToAlbums() {
        galleryState = ALBUM_STATE;
        setupRecycler();
    }

    public void refresh() {
        getGalleryFromCache();
        if (adapter != null) {
            // The adapter is told it is updating while the cached album list is empty, for example
            // before the first load completes.
            adapter.setUpdating(!hasGalleryInCache());
        }
        setupRecycler();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Leaving the window ends the controller through destroy().
        if (mc != null) {
            mc.destroy();
        }
    }

    // Rejects positions outside the list. For example, position 3 in a list of size 3, or position
    // -1, is invalid.
    private boolean isClickInvalid(int pickedPosition, @NonNull ArrayList<?> data) {
        if (data.isEmpty()) {
            return true;
        }

        return pickedPosition < 0 || pickedPosition >= data.size();
    }

    // The adapter receives the new helper at once, so this depends on onFinishInflate having
    // created it.
    public void setContentHelper(BaseGalleryRecyclerAdapter.ContentHelper contentHelperNew) {
        this.contentHelper = contentHelperNew;
        adapter.setContentHelper(contentHelperNew);
    }

    // Default helper that supplies the built-in layouts. setPhoto leaves the ImageView unchanged,
    // so thumbnails need a helper passed to setContentHelper.
    public static class GalleryContentHelper implements BaseGalleryRecyclerAdapter.ContentHelper {

        @Override
        public void setPhoto(ImageView content, String path) {}

        @Override
        public int getEmptyViewLayoutId() {
            return R.layout.empty_view;
        }

        @Override
        public int getLoaderViewLayoutId() {
            return R.layout.loader_view;
        }

        @Override
        public int getAlbumViewLayoutId() {
            return R.layout.albums_item_main;
        }

        @Override
        public int getPhotoViewLayoutId() {
            return R.layout.photo_item;
        }
    }

    // Callbacks for leaving the gallery, receiving the picked set from enter, and a single photo
    // click.
    public interface GalleryListener {
        void backPressed();
        void onItemsPicked(HashSet<PhotoEntry> pickedPhotos);
        void onImageClicked(PhotoEntry entry);
    }
}
