/*
 * Wraps a video id and its per-language translations and exposes the title, description and logo
 * of the translation MLocaleUtils picks from them.
 */
package mobi.renvelin.android.model.entities.materials;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class VideoTranslateItem {

    public int id;
    public ArrayList<VideoTranslation> translations;

    private ArrayList<VideoTranslation> getTranslations() {
        return this.translations == null ? new ArrayList<>() : this.translations;
    }

    /**
     * A null translations list is passed on as an empty list, and a null pick becomes an empty
     * VideoTranslation, so the text getters below return empty strings.
     */
    public VideoTranslation getVideoTranslation() {
        VideoTranslation translation = MLocaleUtils.getTranslation(getTranslations());
        return translation == null ? new VideoTranslation() : translation;
    }

    public String getTitle() {
        return getVideoTranslation().getTitle();
    }

    public String getDescription() {
        return getVideoTranslation().getDescription();
    }

    public String getLogo() {
        return getVideoTranslation().getLogo();
    }

}
