/*
 * Wraps one drug id for the clinical case drug list.
 */
package mobi.renvelin.android.model.request;

public class DrugRequest {
    public int drug_id;

    public DrugRequest(int drug_id) {
        this.drug_id = drug_id;
    }
}
