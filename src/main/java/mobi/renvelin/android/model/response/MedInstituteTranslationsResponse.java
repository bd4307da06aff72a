/*
 * Lists medical institution translations, with getData returning a new empty list when the base
 * value is null and the base list otherwise.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.MedicalInstitutionTranslate;

public class MedInstituteTranslationsResponse extends BaseResponseModelM<ArrayList<MedicalInstitutionTranslate>> {

    @Override
    public ArrayList<MedicalInstitutionTranslate> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
