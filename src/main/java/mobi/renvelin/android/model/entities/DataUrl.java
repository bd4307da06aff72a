package mobi.renvelin.android.model.entities;

/**
 * A link returned by the CRM QR check.
 */
public class DataUrl {

    private String href;

    public String getHref() {
        return href;
    }
}
