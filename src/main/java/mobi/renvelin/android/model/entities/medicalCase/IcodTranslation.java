/*
 * Holds one language's title for an Icod; unlike TestTranslation, both getters return the raw
 * fields, so either can be null.
 */
package mobi.renvelin.android.model.entities.medicalCase;

import mobi.renvelin.android.model.base.Translatable;

public class IcodTranslation implements Translatable {

    public int id;
    public int icod_id;
    public String language;
    public String title;

    @Override
    public String getLanguage() {
        return this.language;
    }

    public String getTitle() {
        return this.title;
    }

}
