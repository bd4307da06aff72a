/*
 * Records one answer to a visit result question: which user, which visit, which question and which
 * chosen answer id, all final ints fixed at construction.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class DoctorVisitResultRequest extends BaseRequestModel {
    private final int user_id, visit_id, visit_result_question_id, visit_result_question_answer_id;

    public DoctorVisitResultRequest(int user_id, int visit_id, int visit_result_question_id, int visit_result_question_answer_id) {

        this.user_id = user_id;
        this.visit_id = visit_id;
        this.visit_result_question_id = visit_result_question_id;
        this.visit_result_question_answer_id = visit_result_question_answer_id;
    }
}
