/*
 * Holds product data with getters for id, name, type and the impossible value only; the id and
 * name getters return "" for null, while the note and the three counts have no getters.
 */
package mobi.renvelin.android.model.entities.visits;

public class Product {
    private String productId;
    private String productName;
    private int productType;
    private int impossible;
    private String note;
    private int lastPlanRec;
    private int newPlanRec;
    private int factRec;


    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public int getProductType() {
        return productType;
    }

    public int getImpossible() {
        return impossible;
    }

}
