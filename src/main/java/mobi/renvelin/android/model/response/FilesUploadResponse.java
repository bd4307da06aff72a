/*
 * Carries uploaded file entries under the "files" key, with getFiles returning a new empty list
 * when that field is null.
 */
package mobi.renvelin.android.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.chat.CmFile;

public class FilesUploadResponse {
    @SerializedName("files")
    private ArrayList<CmFile> files;

    public ArrayList<CmFile> getFiles() {
        return files == null ? new ArrayList<>() : files;
    }
}
