/*
 * Carries one language's name, description and logo for a manufacturer; every String getter
 * returns "" in place of null, and the ids are returned as stored.
 */
package mobi.renvelin.android.model.entities.materials;

public class ManufacturerTranslation {
    private int id;
    private int manufacturer_id;
    private String language;
    private String name;
    private String description;
    private String logo;


    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language == null? "": language;
    }

    public String getName() {
        return name == null? "": name;
    }

    public String getDescription() {
        return description == null? "": description;
    }

    public String getLogo() {
        return logo == null? "": logo;
    }
}
