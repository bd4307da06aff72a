/*
 * Carries one language's title, description, file and logo for a video; each string getter turns a
 * null field into an empty string.
 */
package mobi.renvelin.android.model.entities.materials;

import mobi.renvelin.android.model.base.Translatable;

public class VideoTranslation implements Translatable {

    private int id;
    private int video_id;

    private String language;
    private String title;
    private String description;
    private String file;
    private String logo;

    public int getId() {
        return this.id;
    }

    @Override
    public String getLanguage() {
        return this.language == null ? "" : this.language;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public String getDescription() {
        return this.description == null ? "" : this.description;
    }


    /**
     * An empty result covers both a null and an empty file field.
     */
    public String getFile() {
        return this.file == null ? "" : file;
    }

    public String getLogo() {
        return this.logo == null ? "" : logo;
    }
}
