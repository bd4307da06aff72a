package mobi.renvelin.android.model.entities;

import mobi.renvelin.android.model.base.Translatable;

/**
 * Title and crown logo of a points status in one language.
 */
public class AccumulatedPointsStatusTranslation implements Translatable {

    public int id;
    public String language;
    public String title;
    public String logo;

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
