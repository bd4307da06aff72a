/*
 * Carries one language's title, description, logo, file and slide images for a presentation; the
 * String getters return "" for null, and getLanguage serves the Translatable lookup.
 */
package mobi.renvelin.android.model.entities.materials;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.Translatable;

public class PresentationTranslation implements Translatable {
    public int id;
    public int presentation_id;
    public String language;
    public String title;
    public String description;
    public String logo;
    public String file;

    public ArrayList<ImagePresentation> images;
    public ArrayList<ImagePresentation> presentationTranslationImages;

    /**
     * Prefers images, then presentationTranslationImages when images is null, and otherwise a new
     * empty list, so callers always get a list.
     */
    public ArrayList<ImagePresentation> getImages() {
        return images == null? presentationTranslationImages != null? presentationTranslationImages: new ArrayList<>(): images;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null? "": title;
    }

    public String getDescription() {
        return description == null? "": description;
    }

    public String getLogo() {
        return logo == null? "": logo;
    }

    @Override
    public String getLanguage() {
        return language == null? "": language;
    }
}
