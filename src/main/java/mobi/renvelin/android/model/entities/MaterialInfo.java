package mobi.renvelin.android.model.entities;

/**
 * Description of a product (material) in the app's language.
 */
public class MaterialInfo {

    public int id;
    public int product_id;
    public String language;
    public String title;
    public String logo;
    public String description;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }
}
