/*
 * Links a clinical case to a drug and exposes the drug's label without dereferencing a null drug.
 */
package mobi.renvelin.android.model.entities.news;

import mobi.renvelin.android.model.entities.medicalCase.DrugItem;

public class ClinicalCaseDrug {
        public int id;
        public int news_clinical_case_id;
        public int drug_id;
        public DrugItem drug;


        public DrugItem getDrugItem() {
                // Falls back to an empty DrugItem when no drug was set.
                return drug ==null ?new DrugItem() : drug;
        }

        public String getTitle() {
                return getDrugItem().getLable();
        }

}
