/*
 * Helpers for files and content URIs: resolving a URI to a filesystem path, reading display name,
 * size and extension through the ContentResolver, creating timestamped capture files, copying EXIF
 * orientation, checking that a URI exists, and opening a file in another app. The URI lookups use
 * FrameworkLoader's context. Most methods swallow exceptions and report failure as null, "", or
 * false instead of throwing.
 */
package beta.framework.android.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import beta.framework.android.FrameworkLoader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

public class FileUtils {

    /**
     * Immutable result of getFileData; the getters turn a null name or extension into "".
     */
    public static class FileData {

        private final String name;

        private final String extension;

        private final long fileSize;

        public FileData(String name, String extension, long fileSize) {
            this.name = name;
            this.extension = extension;
            this.fileSize = fileSize;
        }

        public String getExtension() {
            return extension == null ? "" : extension;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public long getFileSize() {
            return fileSize;
        }

    }

    /**
     * Resolution order: the FileProvider reflection lookup, then rewriting of document-provider
     * URIs, then a query for the DATA column on content URIs or the raw path on file URIs.
     * Anything else gives null.
     */
    @Deprecated
    public static String getFilePath(Context context, Uri uri) {

        String filePath = tryGetFromProvider(context, uri);

        if (filePath != null) {
            return filePath;
        }

        Uri selectedUri = uri;
        String whereClause = null;
        String[] selectionArgs = null;

        // Errors while rewriting the document URI are ignored. The method then continues with
        // whatever selectedUri and selection were set before the error.
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            try {
                if (isExternalStorageDocument(uri)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    // A document id such as "primary:DCIM/a.jpg" becomes the external storage root
                    // plus "/DCIM/a.jpg". The volume part before the colon is not used.
                    String[] split = documentId.split(":");
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else if (isDownloadsDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // The document id is parsed as a number and appended to the downloads URI. A
                    // non-numeric id throws and is caught below.
                    selectedUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } else if (isMediaDocument(uri)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    // An id such as "image:42" selects the image collection and filters it with
                    // _id=42.
                    String[] vars = documentId.split(":");
                    String type = vars[0];
                    if ("image".equals(type)) {
                        selectedUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        selectedUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        selectedUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    whereClause = "_id=?";
                    selectionArgs = new String[]{vars[1]};
                }
            } catch (Exception e) { /* EMPTY */ }
        }

        if ("content".equalsIgnoreCase(selectedUri.getScheme())) {

            String[] projection = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver()
                        .query(selectedUri, projection, whereClause, selectionArgs, null);
                if (cursor == null) {
                    return null;
                }
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (!cursor.moveToFirst()) {
                    return null;
                }
                // Only the first matching row's path is returned.
                return cursor.getString(columnIndex);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(selectedUri.getScheme())) {
            return selectedUri.getPath();
        }

        return null;
    }

    @Deprecated
    private static String tryGetFromProvider(Context context, Uri uri) {
        try {

            Method getPathStrategyMethod = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);

            if (getPathStrategyMethod == null) {
                return null;
            }

            getPathStrategyMethod.setAccessible(true);
            // The first argument of invoke is ignored for a static method. The result is the path
            // strategy instance that getFileForUri is later called on.
            Object pathStrategyClass = getPathStrategyMethod.invoke(FileProvider.class, context, context.getPackageName() + ".provider");

            Class<?>[] declaredClasses = FileProvider.class.getDeclaredClasses();

            for (Class<?> clazz : declaredClasses) {

                String className = clazz.getSimpleName();
                if (!className.equals("SimplePathStrategy")) {
                    continue;
                }

                Method getFileForUriMethod = clazz.getDeclaredMethod("getFileForUri", Uri.class);

                if (getFileForUriMethod == null) {
                    return null;
                }

                getFileForUriMethod.setAccessible(true);
                Object file = getFileForUriMethod.invoke(pathStrategyClass, uri);

                if (file != null) {
                    return ((File) file).getAbsolutePath();
                }
            }
        } catch (Exception e) { /* EMPTY */ }

        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * createTempFile inserts a generated suffix after the "img_<millis>" prefix, so calls in the
     * same millisecond still get distinct files. The file is created on disk before it is
     * returned.
     */
    public static File createImageFile(Context context, boolean saveInInternalStorage) throws IOException {
        String currentTimeString = "" + System.currentTimeMillis();
        String filename = "img_" + currentTimeString;
        File photoFile = File.createTempFile(filename, ".jpg", saveInInternalStorage ? context.getFilesDir() : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        return photoFile;
    }

    public static File createImageFile(Context context) throws IOException {
        return createImageFile(context, false);
    }

    public static File createVideoFile(Context context) throws IOException {
        String currentTimeString = "" + System.currentTimeMillis();
        String filename = "video_" + currentTimeString;
        File photoFile = File.createTempFile(filename, ".mp4", context.getExternalFilesDir(Environment.DIRECTORY_MOVIES));
        return photoFile;
    }

    /**
     * Takes everything after the last dot, so "a/b.tar.gz" gives "gz". A dot only in a directory
     * name gives "". A path with no dot makes lastIndexOf return -1, and substring then throws.
     */
    public static String getExtensionFromFilePath(String filePath) {
        if (filePath == null) {
            return null;
        }
        int start = filePath.lastIndexOf(".");
        if (start >= 0 && start < filePath.lastIndexOf('/')) {
            return "";
        }
        return filePath.substring(start).replace(".", "").trim();
    }

    /**
     * Asks the content resolver for the URI's MIME type and maps it to an extension. Any exception
     * turns into "".
     */
    public static String getExtensionUri(String uri) {
        if (uri == null) {
            return "";
        }
        String extension;
        try {
            extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(FrameworkLoader.getContext().getContentResolver()
                            .getType(Uri.parse(uri)));
        } catch (Exception e) {
            extension = "";
        }
        return extension;
    }

    public static FileData getFileData(String fileURI) {
        // Null or "" returns null without parsing.
        if (GeneralUtils.isNullOrEmpty(fileURI)) {
            return null;
        }
        Uri uri = Uri.parse(fileURI);
        return getFileData(uri);
    }

    /**
     * Reads DISPLAY_NAME and SIZE from the first row of a query on the URI. The extension comes
     * from the resolver's MIME type, not from the name. A missing row or any exception returns
     * null.
     */
    public static FileData getFileData(Uri uri) {
        FileData fileData = null;
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = FrameworkLoader.getContext().getContentResolver();
            cursor = contentResolver.query(
                    uri,
                    new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE},
                    null,
                    null,
                    null);
            if (cursor == null) {
                return null;
            }
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            String imageSimpleName = cursor.getString(nameIndex);
            long size = cursor.getLong(sizeIndex);
            String extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(uri));
            fileData = new FileData(imageSimpleName, extension, size);
            cursor.close();
        } catch (Exception e) { /* EMPTY */ } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileData;
    }

    public static String removeExtensionFromFileName(String fileName) {
        if (GeneralUtils.isNullOrEmpty(fileName)) {
            return fileName;
        }
        // The name is split on every dot and the first piece is kept, so "photo.final.jpg" gives
        // "photo" and ".hidden" gives "". A name with no dot is returned unchanged.
        String[] splitExt = fileName.split("\\.");
        if (splitExt.length < 2) {
            return fileName;
        }
        return splitExt[0];
    }

    /**
     * Copies only the orientation tag and rewrites dest's metadata. A null file or an I/O error
     * returns false.
     */
    public static boolean copyExifRotation(File src, File dest) {
        if (src == null || dest == null) {
            return false;
        }
        try {
            ExifInterface exifSrc = new ExifInterface(src.getAbsolutePath());
            ExifInterface exifDest = new ExifInterface(dest.getAbsolutePath());
            exifDest.setAttribute(ExifInterface.TAG_ORIENTATION, exifSrc.getAttribute(ExifInterface.TAG_ORIENTATION));
            exifDest.saveAttributes();
            return true;
        } catch (IOException ignore) {
        }
        return false;
    }

    /**
     * Counts the URI as existing when a query on it returns at least one row. A SecurityException
     * is also reported as existing, while a null cursor or any other exception reports false.
     */
    public static boolean checkIfFileExistByUri(String uri) {
        boolean out = false;
        try {
            Uri fileUri = Uri.parse(uri);
            Cursor cursor =
                    FrameworkLoader.getContext().getContentResolver().query(fileUri, null, null, null, null);
            if (cursor != null) {
                try {
                    out = cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
            }
        } catch (SecurityException e) {
            out = true;
        } catch (Exception ignore) {
        }
        return out;
    }

    /**
     * Does nothing if the file is absent. Otherwise it wraps the file in a FileProvider URI under
     * the given authority and grants read permission so the chosen viewer can open it. The MIME
     * type comes from the file's extension.
     */
    public static void openFileInApp(Context context, File file, String fileProviderAuthority) {
        if (!file.exists()) {
            return;
        }
        String fileExtension = getExtensionFromFilePath(file.getAbsolutePath());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        Uri uri = FileProvider.getUriForFile(FrameworkLoader.getContext(), fileProviderAuthority, file);
        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setDataAndType(uri, type);
        context.startActivity(Intent.createChooser(shareIntent, "Choose an application to open with:"));
    }

}
