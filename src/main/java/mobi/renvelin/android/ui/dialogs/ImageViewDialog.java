/*
 * Shows one image in a dialog. getInstance stores the url in the fragment arguments,
 * unpackArguments reads it back into url, and onViewCreated loads it into the TouchImageView that
 * the ViewHolder finds.
 */
package mobi.renvelin.android.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseDialogFragment;
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters;
import mobi.renvelin.android.ui.views.TouchImageView;

/**
 * Full-screen, zoomable view of one image given by its url. The close button dismisses it.
 */
public class ImageViewDialog extends MainBaseDialogFragment<ImageViewDialog.ViewHolder> {

    private static final String ARGS_URL = "args_image_url";

    private String url;

    /**
     * Passing the url through the arguments keeps it when the system recreates the fragment.
     */
    public static ImageViewDialog getInstance(String url) {
        ImageViewDialog dialog = new ImageViewDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_URL, url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int onCreateLayout() {
        return R.layout.dialog_image_view;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void unpackArguments(Bundle arguments) {
        // Null when the bundle lacks the key, for example when the dialog was made without
        // getInstance.
        url = arguments.getString(ARGS_URL);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the url read by unpackArguments into the holder's image view, after the base class
        // has done its own view setup.
        DataBindingAdapters.loadImage(bholder.image, url);
    }

    public class ViewHolder extends MainBaseDialogFragment.ViewHolder {

        final TouchImageView image;

        public ViewHolder(View view) {
            super(view);
            // R.id.image must be a TouchImageView in dialog_image_view, or assigning it to this
            // field fails.
            image = view.findViewById(R.id.image);
        }
    }
}
