/*
 * Wraps a presentation id and its translations. getImages returns the images of the translation
 * MLocaleUtils.getTranslation picks, or those of an empty PresentationTranslation when none is
 * picked, so the result is never null.
 */
package mobi.renvelin.android.model.entities.materials;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class PresentationTranslateItem {
    public int id;
    public ArrayList<PresentationTranslation> translations;

    private ArrayList<PresentationTranslation> getTranslations() {
        return translations == null? new ArrayList<>(): translations;
    }

    public PresentationTranslation getPresentationTranslation() {
        PresentationTranslation translation = MLocaleUtils.getTranslation(getTranslations());
        return translation == null? new PresentationTranslation(): translation;
    }

    public ArrayList<ImagePresentation> getImages() {
        return getPresentationTranslation().getImages();
    }
}
