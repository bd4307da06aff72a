/*
 * Activity that hosts a CustomGalleryView: it reads the media type from the launching intent's
 * bundle, wires an image loader and a listener, and returns the picked photos as the activity
 * result.
 */
package beta.framework.android.gallery.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import beta.framework.android.R;
import beta.framework.android.gallery.Constants;
import beta.framework.android.gallery.view.CustomGalleryView;
import beta.framework.android.util.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class GalleryActivity extends Activity {

    protected CustomGalleryView customGalleryView;

    // Pick photos
    private HashSet<PhotoEntry> pickedPhotos;

    //args
    private int mediaType = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity);
        // Arguments are read before the view is configured, so setMediaType receives the passed
        // value, or 3 when no bundle came.
        unpackArgs(getIntent().getBundleExtra(Constants.BUNDLE_EXTRAS));
        customGalleryView = (CustomGalleryView) findViewById(R.id.custom_gallery);
        customGalleryView.setMediaType(mediaType);
        customGalleryView.setContentHelper(new MContentHelper());
        customGalleryView.setGalleryListener(new CustomGalleryView.GalleryListener() {

            @Override
            public void onItemsPicked(HashSet<PhotoEntry> selectedItems) {
                // Each report replaces the pending result; a null set leaves the earlier result in
                // place.
                pickedPhotos = selectedItems;
                if (pickedPhotos == null) return;
                Intent intent = new Intent();
                // The set is copied into an ArrayList so it can be stored as an extra.
                intent.putExtra(Constants.GALLERY_DATA, new ArrayList<>(pickedPhotos));
                // This does not finish the activity; the result reaches the caller when the
                // activity closes, e.g. on back.
                setResult(RESULT_OK, intent);
            }


            @Override
            public void backPressed() {
                backPress();
            }

            @Override
            public void onImageClicked(PhotoEntry photoEntry) {
                openDialog();
            }
        });
    }

    private void unpackArgs(Bundle extras) {

        if (extras == null) return;
        // Bundle.getInt gives 0 when the key is absent, which replaces the default of 3.
        mediaType = extras.getInt(Constants.TYPE_ARGS);
    }

    private void openDialog() {
    }

    private void backPress() {
        onBackPressed();
    }


    private class MContentHelper extends CustomGalleryView.GalleryContentHelper {

        @Override
        public void setPhoto(ImageView v, String url) {
            // Loading is delegated to UIUtils, bound to this activity.
            if (v == null) return;
            UIUtils.loadImage(GalleryActivity.this, v, url);
        }
    }
}
