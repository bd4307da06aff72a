/* Stand-in for the SSImagePicker library (not served here): opens the system camera or picker and hands the picked image back. Called members only. */
package com.app.imagepickerlibrary.listener;

import android.net.Uri;

import java.util.List;

public interface ImagePickerResultListener {
    void onImagePick(Uri uri);

    void onMultiImagePick(List<Uri> uris);
}
