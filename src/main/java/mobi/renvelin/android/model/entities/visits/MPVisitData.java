/*
 * Holds a med rep's visit setup and exposes it only through getters, with no setters. Lists come
 * back empty rather than null, and the 0/1 field requiredQuestions is read as a boolean.
 */
package mobi.renvelin.android.model.entities.visits;

import java.util.ArrayList;

/**
 * Data of a med rep's visit: counters, the questionnaire, promos and planned products. Field
 * names match MPVisitDataRequest, which sends the results back.
 */
public class MPVisitData {

    private int visitCount, doctorId, mpId, patientFlow, lastVisitId;
    private int requiredQuestions;
    private ArrayList<MPQuestion> questionsArr;
    private ArrayList<Promo> promoArr;
    private ArrayList<ProductPlan> planProductArr;

    public MPVisitData() {
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public int getMpId() {
        return mpId;
    }

    public int getPatientFlow() {
        return patientFlow;
    }

    public int getLastVisitId() {
        return lastVisitId;
    }

    /**
     * Only 1 means the questions must be answered; 0 or any other value means they are optional.
     */
    public boolean isRequiredQuestions() {
        return requiredQuestions == 1;
    }

    public ArrayList<MPQuestion> getQuestionsArr() {
        // When the list is absent, a new empty list is returned each time, so items added to it
        // are not kept.
        return questionsArr == null ? new ArrayList<>() : questionsArr;
    }

    public ArrayList<Promo> getPromoArr() {
        return promoArr == null ? new ArrayList<>() : promoArr;
    }

    public boolean hasPromo() {
        // False both for a missing and for an empty promo list.
        return !getPromoArr().isEmpty();
    }

    public ArrayList<ProductPlan> getPlanProductArr() {
        // Same null handling as getQuestionsArr.
        return planProductArr == null ? new ArrayList<>() : planProductArr;
    }
}
