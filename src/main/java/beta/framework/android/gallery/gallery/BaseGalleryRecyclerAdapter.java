/*
 * RecyclerView adapter that shows either albums or photos from two caller-supplied lists, chosen
 * by galleryState (1 albums, 2 photos), which changeState switches. getItemCount and
 * getItemViewType together decide each row's kind: while isUpdating is set every row is a loader,
 * and a null list in the current state yields one empty row. A ContentHelper supplies the row
 * layouts and loads images; without one, each holder wraps a bare View. Clicks pass through
 * BaseMediaVH.onClick, which checks the position and the listener before the subclass's
 * realizeClick reports to MediaListener. Picking a photo flips the isPicked flag on the entry
 * itself.
 */
package beta.framework.android.gallery.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.R;

import java.util.ArrayList;

public class BaseGalleryRecyclerAdapter extends RecyclerView.Adapter<BaseGalleryRecyclerAdapter.BaseVH> {

    /**
     * Supplies one layout per row kind and loads a photo path into an ImageView; while it is
     * unset, rows are bare Views and no image is loaded.
     */
    public interface ContentHelper {

        void setPhoto(ImageView view, String path);

        int getAlbumViewLayoutId();

        int getPhotoViewLayoutId();

        int getEmptyViewLayoutId();

        int getLoaderViewLayoutId();
    }

    /**
     * Receives clicks by adapter position, and only when a listener is set and the position is
     * within getItemCount.
     */
    public interface MediaListener {

        void onPhotoPicked(int position, boolean picked);

        void onAlbumClicked(int position);

        void onPhotoClicked(int position);
    }

    // 1 - albums, 2 - photos
    private int galleryState = 1;
    /**
     * Used only to build placeholder Views when no ContentHelper is set.
     */
    private final Context context;
    private final LayoutInflater inflater;

    //data
    private final ArrayList<PhotoEntry> photoEntryArrayList;
    /**
     * Both lists are stored as passed and may be null; the adapter reads them but never adds or
     * removes entries, so caller changes appear after a notify call.
     */
    private final ArrayList<AlbumEntry> albumEntryArrayList;

    //listener
    private MediaListener mediaListener;

    //helper
    private ContentHelper contentHelper;

    //states
    private boolean isUpdating;



    //types
    private final static int EMPTY_TYPE = 0, LOADING_TYPE = 1, ALBUM_TYPE = 2, PHOTO_TYPE = 3;

    //Constructor
    public BaseGalleryRecyclerAdapter(Context context, ArrayList<AlbumEntry> albumEntries, ArrayList<PhotoEntry> photoEntries) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.photoEntryArrayList = photoEntries;
        this.albumEntryArrayList = albumEntries;
    }


    @Override
    public int getItemViewType(int position) {
        if (getItemCount() == 0) {
            return EMPTY_TYPE;
        } else {
            // Loading overrides content in either state, e.g. 12 photos while updating give 12
            // loader rows.
            if (isUpdating) return LOADING_TYPE;
            // With a null list, the single row that getItemCount reports becomes the empty view.
            if (galleryState == 1) return albumEntryArrayList != null ? ALBUM_TYPE : EMPTY_TYPE;
            if (galleryState == 2) return photoEntryArrayList != null ? PHOTO_TYPE : EMPTY_TYPE;
            // Any other state falls to the library default of 0, which equals EMPTY_TYPE.
            return super.getItemViewType(position);
        }
    }

    /**
     * Identity mapping used by click handling; overriding it changes which list index a clicked
     * row maps to.
     */
    public int getRealAdapterPosition(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list, or a state other than 1 or 2, still reports 1 row so an empty or loader
        // view can show. An empty non-null list reports 0, so neither of those views appears.
        switch (galleryState) {
            case 1:
                return albumEntryArrayList != null ? albumEntryArrayList.size() : 1;
            case 2:
                return photoEntryArrayList != null ? photoEntryArrayList.size() : 1;
            default:
                return 1;
        }
    }

    @Override
    public BaseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types fall through to the empty holder.
        switch (viewType) {
            case LOADING_TYPE:
                return new LoaderVH(getLoaderView(parent));
            case ALBUM_TYPE:
                return new AlbumVH(getAlbumView(parent));
            case PHOTO_TYPE:
                return new PhotoVH(getPhotoView(parent));
            case EMPTY_TYPE:
            default:
                return new EmptyVH(getEmptyView(parent));
        }
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {
        // Each holder binds itself; the base, empty and loader holders do nothing here.
        holder.bind(position);
    }

    /**
     * Base view holder
     */
    public class BaseVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseVH(View itemView) {
            super(itemView);
        }

        /**
         * Bind position
         *
         * @param position position
         */
        public void bind(int position) {

        }

        /**
         * No-op here; BaseMediaVH replaces it with position and listener checks.
         */
        @Override
        public void onClick(View v) {

        }
    }

    // Album view holder
    public class AlbumVH extends BaseMediaVH {

        /**
         * The layout may lack these ids, so every use is null-checked.
         */
        protected View albumRoot;
        protected TextView albumTitle;

        public AlbumVH(View itemView) {
            super(itemView);
            albumRoot = itemView.findViewById(R.id.album_root);
            albumTitle = (TextView) itemView.findViewById(R.id.title_album);
            imageView = (ImageView) itemView.findViewById(R.id.iv_album);

            // Only the album root listens, so a layout without that id gives rows that cannot be
            // clicked.
            if (albumRoot != null) albumRoot.setOnClickListener(this);
        }

        public void bind(int position) {
            super.bind(position);
            AlbumEntry albumEntry = albumEntryArrayList.get(position);
            // A null entry skips binding, leaving the title and image as they were.
            if (albumEntry == null) return;
            if (albumTitle != null) albumTitle.setText(albumEntry.getBucketName());
            applyPhoto(albumEntry.getCoverPhoto());
        }

        @Override
        protected void realizeClick(View v, int adapterPosition) {
            // Clicks on any other view are ignored.
            if (v.getId() == R.id.album_root) {
                mediaListener.onAlbumClicked(adapterPosition);
            }
        }
    }

    // Photo view holder
    public class PhotoVH extends BaseMediaVH {

        protected final View photoRoot;
        protected RadioButton viewPick;

        public PhotoVH(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
            photoRoot = itemView.findViewById(R.id.photo_root);
            viewPick = (RadioButton) itemView.findViewById(R.id.iv_pick);
            // Both views route to onClick, and realizeClick tells them apart by view id.
            if (viewPick != null) viewPick.setOnClickListener(this);
            if (photoRoot != null) photoRoot.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            PhotoEntry photoEntry = photoEntryArrayList.get(position);
            applyPhoto(photoEntry);
        }

        @Override
        protected void applyPhoto(PhotoEntry photoEntry) {
            // The base class loads the image first; the check mark then mirrors the entry's stored
            // isPicked, so a reused row shows its new entry's state.
            super.applyPhoto(photoEntry);
            if (photoEntry == null || viewPick == null) return;
            viewPick.setChecked(photoEntry.isPicked);
        }

        @Override
        protected void realizeClick(View v, int adapterPosition) {

            PhotoEntry photoEntry;
            // Read before the id check but used only on the pick path.
            photoEntry = photoEntryArrayList.get(adapterPosition);
            int id = v.getId();
            if (id == R.id.photo_root) {
                mediaListener.onPhotoClicked(adapterPosition);
            } else if (id == R.id.iv_pick) {
                if (photoEntry == null) return;
                // Example: an unpicked entry is tapped, isPicked becomes true, the button is
                // checked directly without a notify, and onPhotoPicked(position, true) follows.
                photoEntry.isPicked = !photoEntry.isPicked;
                setViewChecked(photoEntry.isPicked);
                mediaListener.onPhotoPicked(adapterPosition, photoEntry.isPicked);
            }
        }

        /**
         * Reached only from clicks on iv_pick, which is viewPick's own id, so viewPick is non-null
         * here.
         */
        protected void setViewChecked(boolean isPicked) {
            viewPick.setChecked(isPicked);
        }
    }

    //Empty View holder
    public class EmptyVH extends BaseVH {

        /**
         * Static view with no binding or click handling.
         */
        public EmptyVH(View itemView) {
            super(itemView);
        }
    }

    //Loader View holder
    public class LoaderVH extends BaseVH {

        /**
         * Static view shown for every row while isUpdating is set.
         */
        public LoaderVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Base Media view holder
     */
    public abstract class BaseMediaVH extends BaseVH implements View.OnClickListener {

        /**
         * Set by the subclass constructors; it may be null if the layout lacks the id, and is
         * passed as is to setPhoto.
         */
        protected ImageView imageView;

        public BaseMediaVH(View itemView) {
            super(itemView);
        }

        public void bind(int position) {

            // The range check returns only from this method; subclasses carry on after calling it.
            if (isPositionInvalid(position)) return;
        }

        protected void applyPhoto(PhotoEntry photoEntry) {

            // Nothing loads without an entry, a helper, or a non-empty path.
            if (photoEntry == null) return;
            if (contentHelper == null) return;
            String url = photoEntry.getPath();
            if (url.isEmpty()) return;
            contentHelper.setPhoto(imageView, url);
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while a layout is pending,
            // and the validity check rejects it.
            final int adapterPosition = getRealAdapterPosition(getAdapterPosition());
            if (!isClickValid(adapterPosition)) return;
            realizeClick(v, adapterPosition);
        }

        protected abstract void realizeClick(View v, int adapterPosition);

        private boolean isClickValid(int adapterPosition) {

            return !isPositionInvalid(adapterPosition) &&
                    mediaListener != null;
        }

        private boolean isPositionInvalid(int adapterPosition) {

            // Bounds follow the current state, e.g. 5 photos in state 2 accept positions 0 to 4.
            return adapterPosition < 0 ||
                    adapterPosition >= getItemCount();
        }
    }


    /**
     * Set updating state
     *
     * @param updating updating
     */
    public void setUpdating(boolean updating) {
        // A full refresh is needed because every row's view type changes with this flag.
        isUpdating = updating;
        notifyDataSetChanged();
    }

    /**
     * Change state
     *
     * @param state state
     */
    public void changeState(int state) {
        // Any int is accepted; values other than 1 or 2 show a single empty or loader row.
        this.galleryState = state;
        notifyDataSetChanged();
    }

    /**
     * Set media Listener
     *
     * @param mediaListener mediaListener
     */
    public void setMediaListener(MediaListener mediaListener) {
        // No refresh is needed, since the listener is read only when a click arrives.
        this.mediaListener = mediaListener;
    }

    /**
     * Set Content Helper
     *
     * @param contentHelper contentHelper
     */
    public void setContentHelper(ContentHelper contentHelper) {

        // Refreshes so that rows bind again now that images can load.
        this.contentHelper = contentHelper;
        notifyDataSetChanged();
    }

    public View getAlbumView(ViewGroup parent) {
        // Inflates without attaching, because RecyclerView attaches rows itself; the other three
        // factories follow the same pattern.
        return contentHelper == null ? new View(context) : inflater.inflate(contentHelper.getAlbumViewLayoutId(),
                parent, false);
    }

    public View getPhotoView(ViewGroup parent) {
        return contentHelper == null ? new View(context) : inflater.inflate(contentHelper.getPhotoViewLayoutId(),
                parent, false);
    }

    public View getEmptyView(ViewGroup parent) {
        return contentHelper == null ? new View(context) : inflater.inflate(contentHelper.getEmptyViewLayoutId(),
                parent, false);
    }

    public View getLoaderView(ViewGroup parent) {
        return contentHelper == null ? new View(context) : inflater.inflate(contentHelper.getLoaderViewLayoutId(),
                parent, false);
    }

}
