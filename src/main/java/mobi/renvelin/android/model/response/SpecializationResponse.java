/*
 * Wraps a reply listing specializations and turns it into a list of their translations.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.Specialization;
import mobi.renvelin.android.model.entities.SpecializationTranslate;

public class SpecializationResponse extends BaseResponseModelM<ArrayList<Specialization>> {

    @Override
    public ArrayList<Specialization> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public ArrayList<SpecializationTranslate> getSpecializations() {
        // Builds a new list with one translation per specialization, in the same order; empty or
        // missing data gives an empty result. Whatever getSpecializationTranslate returns, null
        // included, is added as it is.
        ArrayList<SpecializationTranslate> specializationTranslates = new ArrayList<>();
        for (Specialization specialization : getData()) {
            specializationTranslates.add(specialization.getSpecializationTranslate());
        }
        return  specializationTranslates;
    }
}
