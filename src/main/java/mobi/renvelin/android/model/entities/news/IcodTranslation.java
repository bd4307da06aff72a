/*
 * One language's title for a code entry, selectable by language through Translatable; a missing
 * title reads as empty.
 */
package mobi.renvelin.android.model.entities.news;

import mobi.renvelin.android.model.base.Translatable;

public class IcodTranslation implements Translatable {

    public int id, icod_id;
    public String title, language;



    @Override
    public String getLanguage() {
        return language;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }


}
