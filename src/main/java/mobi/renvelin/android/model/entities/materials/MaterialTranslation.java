package mobi.renvelin.android.model.entities.materials;

import mobi.renvelin.android.model.base.Translatable;

/**
 * One language version of a product (material); stored as JSON in material.translation.
 */
public class MaterialTranslation implements Translatable {

    public int id;
    public int product_id;
    public String language;
    public String title;
    public String description;
    public String logo;

    public MaterialTranslation() {
    }

    public int getId() {
        return id;
    }

    public int getProductId() {
        return product_id;
    }

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The product's name, which is its title.
     */
    public String getName() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }
}
