package mobi.renvelin.android.model.entities;

import mobi.renvelin.android.model.base.Translatable;

/**
 * One language version of a medical institution (name and address).
 */
public class MedicalInstitutionTranslate implements Translatable {

    public int id;
    public int medical_institution_id;
    public String language;
    public String name;
    public String address;

    public int getId() {
        return id;
    }

    public int getMedicalInstitutionId() {
        return medical_institution_id;
    }

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
