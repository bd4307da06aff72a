/*
 * Lists medical institutions, returning a new empty list from getData when the base value is null,
 * so missing data reads as no institutions.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.MedicalInstitution;

public class NearestMedInstitutesResponse extends BaseResponseModelM<ArrayList<MedicalInstitution>> {

    @Override
    public ArrayList<MedicalInstitution> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
