/*
 * Shows a visit's details as a list header above a doctor questionnaire, then submits the answers
 * and ends the visit. onViewCreated builds the adapter with the header and with sendVisitResult as
 * its submit callback, then starts getVisit. A successful visit load fills the header and triggers
 * getQuestions. Submitting runs validate, posts the result, then calls visitEnd, which pops back
 * to the calendar or today screen. The questions list is shared with the adapter, and the
 * adapter's updating flag stays on from the visit load until the questions request finishes.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.annotations.Container;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.visits.DoctorAnswer;
import mobi.renvelin.android.model.entities.visits.DoctorQuestion;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.request.DoctorVisitResultRequest;
import mobi.renvelin.android.model.response.CalendarContentResponse;
import mobi.renvelin.android.model.response.DoctorQuestionnaireResponse;
import mobi.renvelin.android.model.response.EmptyResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.calendar.adapter.QuestionsDoctorAdapter;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.MTimeUtils;
import mobi.renvelin.android.utils.MUiUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_questionnaire_doctor)
public class QuestionnaireDoctorFragment extends MainBaseFragment<QuestionnaireDoctorFragment.ViewHolder> {

    /**
     * getInt returns 0 when the args_visit_id key is absent.
     */
    private int visitId;
    /**
     * The adapter gets this same instance, so the list is changed in place with clear and addAll,
     * followed by notifyDataSetChanged. It is never reassigned.
     */
    private final ArrayList<DoctorQuestion> questions = new ArrayList<>();
    private QuestionsDoctorAdapter adapter;
    /**
     * Starts as an empty ItemVisit until the visit response replaces it with its first item.
     * setupVisitDetails, sendVisitResult and visitEnd all read it.
     */
    private ItemVisit visit = new ItemVisit();
    /**
     * Each request is kept in a field so it can be cancelled before it is reissued.
     */
    private Call<CalendarContentResponse> visitCall;
    private Call<EmptyResponse> resultCall;
    private Call<EmptyResponse> endCall;
    private Call<DoctorQuestionnaireResponse> questCall;

    /**
     * Created in onViewCreated. onDestroyView releases its unbinder.
     */
    private VisitDetailsViewHolder detailsHolder;

    @Override
    protected QuestionnaireDoctorFragment.ViewHolder onCreateViewHolder(View view) {
        return new QuestionnaireDoctorFragment.ViewHolder(view);
    }

    @Override
    protected void unpackArguments(Bundle args) {
        visitId = args.getInt("args_visit_id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAppBarTitle(R.string.visit_promo);

        bholder.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The recycler is passed only to supply layout params; false leaves the header unattached.
        // The header is then handed to the adapter, while detailsHolder keeps its views so they
        // can be filled once the visit loads.
        final View header = LayoutInflater.from(getContext()).inflate(R.layout.item_doctor_question_header, bholder.recycler, false);
        detailsHolder = new VisitDetailsViewHolder(header);
        adapter = new QuestionsDoctorAdapter(getContext(), questions, header, this::sendVisitResult);
        bholder.recycler.setAdapter(adapter);

        // Starts the load chain: the visit first, and the questions only after the visit succeeds.
        getVisit();
    }

    @Override
    public boolean handleBackPressed() {
        // The calendar screen is tried first, then today. Returns false when neither pop succeeds.
        if (popToScreen(Screen.CALENDAR)) return true;
        if (popToScreen(Screen.TODAY)) return true;
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the header views bound in VisitDetailsViewHolder and cancels the pending
        // questionnaire, result and end requests.
        detailsHolder.unbinder.unbind();
        ApiUtils.cancelCall(questCall);
        ApiUtils.cancelCall(resultCall);
        ApiUtils.cancelCall(endCall);
    }

    private void setupVisitDetails() {
        // The status dot and the status text share the visit's status colour resource.
        MUiUtils.setDotColor(detailsHolder.dotView, visit.getStatusColorRes());
        detailsHolder.statusTv.setText(getString(visit.getStatusRes()));
        detailsHolder.statusTv.setTextColor(getResources().getColor(visit.getStatusColorRes()));
        detailsHolder.titleTv.setText(visit.getVisit().getTitle());
        detailsHolder.descTv.setText(visit.getVisit().getDescription());
        // The description row is GONE when the text is null or empty, so it leaves no blank line
        // in the header.
        detailsHolder.descTv.setVisibility(MGeneralUtils.isNullOrEmpty(visit.getVisit().getDescription()) ? View.GONE : View.VISIBLE);
        detailsHolder.timeTv.setText(MTimeUtils.formatTimeRangeWithExtendedDate(visit.getTimeFromMillis(), visit.getTimeToMillis()));
        detailsHolder.memberTv.setText(visit.getPartner().getPartner().getFullName());
        // The header is made visible only after all its fields are filled.
        detailsHolder.headerLayout.setVisibility(View.VISIBLE);
    }

    private void getVisit() {
        ApiUtils.cancelCall(visitCall);
        // Updating stays on across both requests. Only the failure branch below clears it
        // directly; otherwise getQuestions clears it in onFinally.
        adapter.setUpdating(true);
        visitCall = ApiV1.getAuthInstance().getVisitById("visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages,partners,visit,event,partner,visitType,patient.user.accumulatedPointsStatusModel.translations,patient.patientDiseases.disease.translations,visit.visitFiles,visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages", visitId);
        visitCall.enqueue(new MCallback<CalendarContentResponse>() {
            @Override
            protected void onSuccess(CalendarContentResponse body) {
                // The visit is stored before the view check, so the data is kept even when the
                // view is gone. Filling the header needs both a view and a context.
                visit = body.getFirstItem();
                if (getView() == null || getContext() == null) return;
                setupVisitDetails();
                getQuestions();
            }

            @Override
            protected void onFailure(int code) {
                super.onFailure(code);
                adapter.setUpdating(false);
            }
        });
    }

    private void getQuestions() {
        ApiUtils.cancelCall(questCall);
        questCall = ApiV1.getAuthInstance().getDoctorQuestionnaire(visitId);
        questCall.enqueue(new MCallback<DoctorQuestionnaireResponse>() {
            @Override
            protected void onSuccess(DoctorQuestionnaireResponse response) {
                questions.clear();
                // Refilled in place because the adapter holds this same list.
                questions.addAll(response.getDoctorQuestions());
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFinally() {
                // Ends the updating state that getVisit turned on.
                adapter.setUpdating(false);
            }
        });
    }

    private void sendVisitResult(SparseArray<DoctorAnswer> answers) {
        // Nothing is sent when validate fails; validate shows the toast itself.
        if(!validate(answers)) return;
        ApiUtils.cancelCall(resultCall);
        adapter.setUpdating(true);

        final ArrayList<DoctorVisitResultRequest> body = new ArrayList<>();
        // Iterates the SparseArray by index and uses keyAt to reach each key, since keys need not
        // be contiguous. For example, answers at keys 2 and 5 give size 2: i=0 reads key 2, and
        // i=1 reads key 5.
        for (int i = 0; i < answers.size(); i++) {
            DoctorAnswer answer = answers.get(answers.keyAt(i));
            // Each request row ties the current user and the loaded visit's id to one question and
            // its chosen answer id.
            body.add(new DoctorVisitResultRequest(SPManager.getUserId(), visit.getVisitId(), answer.getVisitResultQuestionId(), answer.getId()));
        }
        resultCall = ApiV1.getAuthInstance().sendDoctorVisitResult(body);
        resultCall.enqueue(new MCallback<EmptyResponse>() {
            @Override
            protected void onSuccess(EmptyResponse response) {
                // The visit is ended only after the results are accepted. Updating stays on until
                // visitEnd's onFinally.
                visitEnd();
            }

            @Override
            protected void onFailure(int code) {
                // Clears updating so the form can be submitted again.
                adapter.setUpdating(false);
            }
        });
    }

    private boolean validate(SparseArray<DoctorAnswer> answers) {
        // Completeness is checked only by count. With 4 questions and 3 answers, 3 != 4, so
        // submission is refused.
        if(answers.size() != questions.size()) {
            MGeneralUtils.showToast(R.string.visit_error_not_filled);
            return false;
        }
        return true;
    }

    private void visitEnd() {
        ApiUtils.cancelCall(endCall);
        // Visits for which isVcVisit is true end through a separate endpoint.
        endCall = visit.isVcVisit() ?
                ApiV1.getAuthInstance().visitEndZoom(visitId) :
                ApiV1.getAuthInstance().visitEnd(visitId);
        endCall.enqueue(new MCallback<EmptyResponse>(getContext()) {
            @Override
            protected void onSuccess(EmptyResponse response) {
                // Empties the questionnaire, then leaves by popping to the calendar, else to
                // today, else with a plain back press.
                questions.clear();
                adapter.notifyDataSetChanged();
                if(popToScreen(Screen.CALENDAR)) {
                    return;
                }
                if(popToScreen(Screen.TODAY)) {
                    return;
                }
                backPressed();
            }

            @Override
            protected void onFinally() {
                // The fragment may already have been popped in onSuccess, so the adapter is
                // touched only while it is alive.
                if (!isAlive()) return;
                adapter.setUpdating(false);
            }
        });
    }

    /**
     * Binds the header views in its constructor. The unbinder it keeps must be released in
     * onDestroyView.
     */
    public class VisitDetailsViewHolder {
        @BindView(R.id.item_doctor_question_header)
        View headerLayout;
        @BindView(R.id.visit_dot)
        View dotView;
        @BindView(R.id.visit_status)
        TextView statusTv;
        @BindView(R.id.visit_title)
        TextView titleTv;
        @BindView(R.id.visit_description)
        TextView descTv;
        @BindView(R.id.visit_time)
        TextView timeTv;
        @BindView(R.id.visit_member)
        TextView memberTv;

        Unbinder unbinder;

        public VisitDetailsViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
        }
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.doctor_questions_recycler)
        RecyclerView recycler;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
