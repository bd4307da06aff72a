/*
 * One language's version of a news article; Translatable exposes its language, with empty strings
 * for missing language and description.
 */
package mobi.renvelin.android.model.entities.news;

import beta.framework.android.util.GeneralUtils;

import mobi.renvelin.android.model.base.Translatable;

public class NewsTranslation implements Translatable {

    public int id,news_article_id;
    public String title,logo,description,short_description,language;

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    /**
     * Unlike the description getters, title and logo return null when unset.
     */
    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Returns the same value as getDescription.
     */
    public String getBody() {
        return description == null ? "" : description;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }


    /**
     * True when GeneralUtils finds description neither null nor empty.
     */
    public boolean isHaveDescription() {
        return !GeneralUtils.isNullOrEmpty(description);
    }
}
