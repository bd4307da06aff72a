/*
 * Carries one language's title, description and logo for a test. Each string getter maps a null
 * field to an empty string, so callers of getLanguage, getTitle, getDescription and getLogo never
 * receive null and need only check for emptiness.
 */
package mobi.renvelin.android.model.entities.materials;

import mobi.renvelin.android.model.base.Translatable;

public class TestTranslation implements Translatable {

    private int id;
    private int test_id;
    private String language;
    private String title;
    private String description;
    private String logo;

    public int getId() {
        return id;
    }

    @Override
    public String getLanguage() {
        return this.language == null ? "" : language;
    }

    public String getTitle() {
        return this.title == null ? "" : title;
    }

    public String getDescription() {
        return this.description == null ? "" : description;
    }

    public String getLogo() {
        return this.logo == null ? "" : logo;
    }
}
