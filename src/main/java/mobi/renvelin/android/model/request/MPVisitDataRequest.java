/*
 * Collects visit data for one doctor and mp: visit count, patient flow, last visit id, plus lists
 * of promos, question answers and product plans.
 */
package mobi.renvelin.android.model.request;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.visits.MPAnswerResult;
import mobi.renvelin.android.model.entities.visits.ProductPlan;
import mobi.renvelin.android.model.entities.visits.Promo;

public class MPVisitDataRequest {
    /**
     * Fields are private with no accessors and are set only by the constructor.
     */
    private int visitCount, doctorId, mpId, patientFlow, lastVisitId;
    private ArrayList<Promo> promoArr;
    private ArrayList<MPAnswerResult> questionsArrResult;
    private ArrayList<ProductPlan> planProductArr;

    /**
     * Integer arguments follow the field declaration order.
     */
    public MPVisitDataRequest(int visitCount,
                              int doctorId,
                              int mpId,
                              int patientFlow,
                              int lastVisitId,
                              ArrayList<Promo> promoArr,
                              ArrayList<MPAnswerResult> questionsArrResult,
                              ArrayList<ProductPlan> planProductArr) {
        this.visitCount = visitCount;
        this.doctorId = doctorId;
        this.mpId = mpId;
        this.patientFlow = patientFlow;
        this.lastVisitId = lastVisitId;
        // The three lists are stored by reference, so later edits by the caller show through.
        this.promoArr = promoArr;
        this.questionsArrResult = questionsArrResult;
        this.planProductArr = planProductArr;
    }
}
