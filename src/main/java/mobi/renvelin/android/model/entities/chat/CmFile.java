/*
 * Describes a chat attachment by its URL and an optional server id, and classifies any URL by its
 * extension. getType takes the text after the last dot, lowercases it and looks it up in two
 * static sets, returning FILE when neither set contains it. getDescription turns that type into a
 * localized label. getName delegates to ChatUtils to pull a file name from the URL.
 */
package mobi.renvelin.android.model.entities.chat;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.utils.chatutils.ChatUtils;

public class CmFile {
    /**
     * Lookups are exact matches on lower-case strings, which is why getExtension lowercases the
     * extension before the check.
     */
    private static Set<String> imageExtensions =
    new HashSet<String>() {{
        add("png");
        add("jpg");
        add("jpeg");
        add("bmp");
    }};

    private static Set<String> videoExtensions =
    new HashSet<String>() {{
        add("mp4");
        add("mp3");
        add("avi");
        add("fmp4");
        add("amr");
        add("ogg");
        add("mov");
        add("m4a");
        add("web5");
        add("matroska");
        add("wav");
        add("flv");
        add("aac");
        add("adts");
        add("flac");
        add("mpeg");
    }};


    @SerializedName("id")
    private Integer id = null;

    @SerializedName("url")
    private String url;

    public CmFile(String u) {
        url = u;
    }

    public String getUrl() {
        return url;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return ChatUtils.getFileNameFromUrl(url);
    }

    public static String getDescription(String url) {
        Type t = getType(url);
        switch (t) {
            case PHOTO: {
                return AppLoader.applicationContext.getResources().getString(R.string.photo);
            }
            case VIDEO: {
                return AppLoader.applicationContext.getResources().getString(R.string.video);
            }
            default: {
                return AppLoader.applicationContext.getResources().getString(R.string.file);
            }
        }
    }

    /**
     * For example, "IMG_01.JPG" gives "jpg" and PHOTO, "clip.mov" gives VIDEO and "notes.pdf"
     * gives FILE. A URL with a query after the extension, such as "a.png?x=1", yields "png?x=1"
     * and therefore FILE.
     */
    public static Type getType(String url) {
        String s = getExtension(url);
        if (imageExtensions.contains(s)) return Type.PHOTO;
        else if (videoExtensions.contains(s)) return Type.VIDEO;
        else return Type.FILE;
    }

    /**
     * url must be non-null. A URL with no dot returns the whole string lowercased. tokens is empty
     * only when the URL consists solely of dots, because split drops trailing empty strings.
     */
    private static String getExtension(String url) {
        String[] tokens = url.split("\\.");
        if (tokens.length == 0) return null;
        String result = tokens[tokens.length - 1];
        return result != null ? result.toLowerCase() : null;
    }

    public enum Type {
        PHOTO, VIDEO, FILE
    }
}
