/*
 * Declares the id, logo, event type, title and data getters an implementer supplies.
 */
package mobi.renvelin.android.model.entities.news;

public interface NewsClinicalInterfase {

    public int getId();
    public String getLogo();
    public String getEventType();
    public String getTitle();
    public String getData();

}
