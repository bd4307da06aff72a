/*
 * Builds a pharm advice request from chosen drug and icod items plus one patient's contact
 * details. convertToRequest maps each DrugItem to an IdDrugPharm of id and quantity and each
 * IcodItem to an IdIcodPharm of its getId_2 value, creating the lists on first use. The first
 * patient entry is created on demand by setPhone and setEmail, or replaced wholesale by
 * setUserData.
 */
package mobi.renvelin.android.model.request;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.medicalCase.DrugItem;
import mobi.renvelin.android.model.entities.news.IcodItem;
import mobi.renvelin.android.model.entities.pharm.IdDrugPharm;
import mobi.renvelin.android.model.entities.pharm.IdIcodPharm;
import mobi.renvelin.android.model.entities.pharm.UserDetails;

public class NewPharmRequest {
    public String title, description;
    public int template, medical_institution_id;
    public ArrayList<IdDrugPharm> pharm_advice_drug_id;
    public ArrayList<IdIcodPharm> pharm_advice_icod_id;
    public ArrayList<UserDetails> pharm_advice_patient;

    public void convertToRequest(ArrayList<IcodItem> icodList, ArrayList<DrugItem> drugList) {
        if (pharm_advice_icod_id == null) {
            pharm_advice_icod_id = new ArrayList<>();
        }
        if (pharm_advice_drug_id == null) {
            pharm_advice_drug_id = new ArrayList<>();
        }
        // Appends rather than replaces, so calling convertToRequest twice duplicates every entry;
        // a null argument list throws NullPointerException.
        for (int i = 0; i < drugList.size(); i++) {
            DrugItem drugItem = drugList.get(i);
            pharm_advice_drug_id.add(new IdDrugPharm(drugItem.getId(), drugItem.getQty()));
        }

        for (int i = 0; i < icodList.size(); i++) {
            IcodItem icodItem = icodList.get(i);
            pharm_advice_icod_id.add(new IdIcodPharm(icodItem.getId_2()));
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public ArrayList<UserDetails> getUsers() {
        // Returns a new unstored list when no patient list exists, so adding to it has no effect.
        return (pharm_advice_patient == null) ? new ArrayList<>() : pharm_advice_patient;
    }

    public UserDetails getFirstUser() {
        // Ensures index 0 exists: with no patients an empty UserDetails is added to the real field
        // before it is read.
        if (getUsers().size() == 0) {
            addUserEmpty();
        }
        return getUsers().get(0);
    }

    private void addUserEmpty() {
        if (pharm_advice_patient == null) {
            pharm_advice_patient = new ArrayList<>();
        }
        pharm_advice_patient.add(new UserDetails());
    }

    public void setPhone(String phone) {
        getFirstUser().setPhone(phone);
    }

    public void setEmail(String email) {
        getFirstUser().setEmail(email);
    }

    public void setUserData(String phone, String email) {
        // Discards any earlier patients, including one made by setPhone or setEmail.
        pharm_advice_patient = new ArrayList<>();
        pharm_advice_patient.add(new UserDetails(phone, email));
    }
}
