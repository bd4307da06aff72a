/*
 * Wraps a questionnaire response: is_medpred counts as true only when it equals 1, and
 * getMPVisitData never returns null.
 */
package mobi.renvelin.android.model.entities.visits;

public class MPQuestionsWrapper {

    private int is_medpred;
    private int result_id;
    private MPVisitData data;

    public boolean isMedpred() {
        return is_medpred == 1;
    }

    public MPVisitData getMPVisitData() {
        // The empty MPVisitData is not stored, so changes to it are lost.
        return data == null ? new MPVisitData() : data;
    }

    public int getResultId() {
        return result_id;
    }
}
