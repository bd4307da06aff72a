/*
 * Holds a case status whose alias reads as empty when unset.
 */
package mobi.renvelin.android.model.entities.news;

public class ClinicalCaseStatus {
    private int id;
    private String alias;

    public String getAlias() {
        return alias ==null?"":alias;
    }

}
