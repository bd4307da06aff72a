/*
 * One language version of an agreement, with a title, description and logo. It implements
 * Translatable so a language-based lookup can choose it, and every string getter turns null into
 * an empty string.
 */
package mobi.renvelin.android.model.entities;

import mobi.renvelin.android.model.base.Translatable;

public class Agreement implements Translatable {
    private int id;
    private int agreement_id;
    private String language;
    private String title;
    private String description;
    private String logo;

    public int getId() {
        return id;
    }

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

}
