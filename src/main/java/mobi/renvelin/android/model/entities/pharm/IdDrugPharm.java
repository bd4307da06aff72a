/*
 * Pairs a drug id with a quantity in a plain holder with public fields.
 */
package mobi.renvelin.android.model.entities.pharm;

public class IdDrugPharm {
    public int drug_id;
    public int qty;

    public IdDrugPharm(int drug_id, int qty) {
        this.drug_id = drug_id;
        this.qty = qty;
    }

}
