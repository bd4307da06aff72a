/*
 * Runs the in-progress screen of a visit: it shows the visit details and a running timer, loads
 * the visit's questionnaire data, gathers answers, promos, patient flow and product competitors,
 * then posts the result and ends the visit. onViewCreated builds the details controller and the
 * product list, then either redraws from visitData kept from an earlier view or loads it with
 * getQuestions. Other screens return their results through onFragmentBundleReceive into
 * resultAnswers, resultPromos and products. Finishing goes through validateSuccess or a confirm
 * dialog, then sendVisitResult and visitEnd, while setSending swaps the buttons for progress;
 * onDestroyView stops the timer and cancels every pending call.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.annotations.Container;
import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.entities.visits.MPAnswerResult;
import mobi.renvelin.android.model.entities.visits.MPVisitData;
import mobi.renvelin.android.model.entities.visits.ProductPlan;
import mobi.renvelin.android.model.entities.visits.Promo;
import mobi.renvelin.android.model.request.MPVisitDataRequest;
import mobi.renvelin.android.model.request.MPVisitResultRequest;
import mobi.renvelin.android.model.response.EmptyResponse;
import mobi.renvelin.android.model.response.MPQuestionnaireResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;
import mobi.renvelin.android.ui.screens.calendar.adapter.ProductsAdapter;
import mobi.renvelin.android.ui.screens.calendar.visit.VisitDetailsController;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.MTimeUtils;

import retrofit2.Call;

@Container(layout = R.layout.fragment_visit_in_progress_med_pred)
public class VisitInProgressMedPredFragment extends MainBaseFragment<VisitInProgressMedPredFragment.ViewHolder> {

    /**
     * Each pending call is kept so it can be cancelled before it is reissued and when the view is
     * destroyed.
     */
    private Call<MPQuestionnaireResponse> questCall;
    private Call<EmptyResponse> resultCall;
    private Call<EmptyResponse> endCall;
    private ItemVisit visit;
    private VisitDetailsController visitDetails;
    /**
     * resultId comes from the questionnaire response and addresses the result upload; patientFlow
     * is parsed from the edit text only during validation; lastProductPos records which product
     * row opened the competitor list so the reply updates that row.
     */
    private int resultId, patientFlow, lastProductPos;
    private ProductsAdapter productsAdapter;

    /**
     * Stays null until the questionnaire loads; because fields outlive the view, a recreated view
     * redraws from it instead of reloading.
     */
    private MPVisitData visitData;
    /**
     * The adapter is built over this same list, so it is changed in place with clear and addAll
     * and never replaced.
     */
    private final ArrayList<ProductPlan> products = new ArrayList<>();
    private ArrayList<MPAnswerResult> resultAnswers = new ArrayList<>();
    private ArrayList<Promo> resultPromos = new ArrayList<>();

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void unpackArguments(Bundle args) {
        // A missing argument falls back to an empty ItemVisit, so later visit calls never see
        // null.
        visit = args.getParcelable("args_visit");

        if (visit == null) {
            visit = new ItemVisit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setAppBarTitle(getString(R.string.calendar));
        showVisitTimer();

        visitDetails = new VisitDetailsController(getContext(), bholder.detailsRoot);
        visitDetails.setCanSuggestTime(false);
        visitDetails.setVisit(visit);
        visitDetails.updateView();

        productsAdapter = new ProductsAdapter(getContext(), products, this::onAddCompetitor);
        bholder.productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bholder.productRecycler.setAdapter(productsAdapter);

        // Data already loaded means the answers and promos the user picked are still held, so only
        // the UI is rebuilt.
        if (visitData != null) {
            updatePromoBtn();
            updateProductUi();
            updateIconsArrpy();
        } else {
            getQuestions();
        }
    }

    private void showVisitTimer()
    {
        // Video-call visits hide the timer and never start the runnable, so the timer tag stays
        // unset; validateSuccess skips the time check for them.
        if (visit.isVcVisit()) {
            bholder.timerTv.setVisibility(View.GONE);
        } else {
            bholder.timerTv.setVisibility(View.VISIBLE);
            handler.post(runnable);
        }
    }

    public void updateIconsArrpy()
    {
        // Marks the questionnaire done when the answer count matches the question count, for
        // example 3 answers to 3 questions; nothing here resets the icon.
        if(resultAnswers != null && resultAnswers.size() == getVisitData().getQuestionsArr().size()){
            bholder.pepIcon.setImageResource(R.drawable.ic_check_blue);
        }
    }

    @Override
    protected void onFragmentBundleReceive(int requestCode, Bundle bundle) {

        // A null list from any of the three screens leaves the earlier results untouched.
        if (requestCode == Screen.QUESTIONNAIRE_MED_PRED.requestCode()) {
            final ArrayList<MPAnswerResult> resultAnswersAr = bundle.getParcelableArrayList("args_result_answers");

            if (resultAnswersAr == null) return;

            resultAnswers.clear();
            resultAnswers.addAll(resultAnswersAr);
            updateIconsArrpy();
        }
        else if (requestCode == Screen.PROMO.requestCode()) {
            final ArrayList<Promo> promosResult = bundle.getParcelableArrayList("args_result_promos");

            if (promosResult == null) return;

            resultPromos.clear();
            resultPromos.addAll(promosResult);
        }
        else if (requestCode == Screen.COMPETITOR_LIST.requestCode()) {
            // Uses the row recorded by onAddCompetitor; a null or empty name is stored as an empty
            // string, and only that row is redrawn.
            final ProductPlan productPlan = products.get(lastProductPos);
            productPlan.setCurrentCompetitorId(bundle.getString("args_selectable_id"));
            productPlan.setCurrentCompetitorName(
                    MGeneralUtils.isNullOrEmpty(bundle.getString("args_selectable_name")) ? "" : bundle.getString("args_selectable_name"));
            productsAdapter.notifyItemChanged(lastProductPos);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Back returns to the calendar if it is in the stack, otherwise to today; false leaves the
        // press to default handling.
        if (popToScreen(Screen.CALENDAR)) {
            return true;
        }
        if (popToScreen(Screen.TODAY)) {
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        // The timer runnable writes to timerTv, so it is removed before the view goes; cancelling
        // the calls keeps their callbacks off destroyed views.
        handler.removeCallbacks(runnable);
        ApiUtils.cancelCall(questCall);
        ApiUtils.cancelCall(resultCall);
        ApiUtils.cancelCall(endCall);
        visitDetails.destroy();
        super.onDestroyView();
    }


    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.root_visit_details)
        View detailsRoot;
        @BindView(R.id.promo_btn)
        View promoBtn;
        @BindView(R.id.patients_count)
        EditText patientsCountEt;
        @BindView(R.id.product_recycler)
        RecyclerView productRecycler;
        @BindView(R.id.products_header)
        View productsHeader;
        @BindView(R.id.products_separator)
        View productsSeparator;
        @BindView(R.id.visit_timer)
        TextView timerTv;
        @BindView(R.id.pepIcon)
        ImageView pepIcon;
        @BindView(R.id.promoIcon)
        ImageView promoIcon;
        @BindView(R.id.finish_success_btn)
        ButtonWithLoader finishSuccessBtn;
        @BindView(R.id.finish_failure_btn)
        ButtonWithLoader finishFailureBtn;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.pep_questionnaire_btn)
        public void onQuestionnaire() {
            // Passes the answers already given so the questionnaire can show them; the reply comes
            // back under the QUESTIONNAIRE_MED_PRED request code.
            loadScreen(Screen.QUESTIONNAIRE_MED_PRED,
                    Screen.QUESTIONNAIRE_MED_PRED.createBundleArgs(
                            visit.getId(),
                            getVisitData().getQuestionsArr(),
                            resultAnswers
                    )
                    , true);
        }

        @OnClick(R.id.promo_btn)
        public void onPromo() {
            loadScreen(Screen.PROMO,
                    Screen.PROMO.createBundleArgs(resultPromos));
        }

        @OnClick(R.id.finish_success_btn)
        public void onSendSuccess() {
            final boolean validate = validateSuccess();
            if (!validate) return;
            sendVisitResult(true);
        }

        @OnClick(R.id.finish_failure_btn)
        public void onSendFailure() {
            // The failure result is sent only when the confirmation dialog reports true; a cancel
            // sends nothing.
            final Runnable failureRunnable = () -> sendVisitResult(false);

            MDialogsManager.showConfirmFailureVisit(getContext(), confirm -> {
                if (confirm) failureRunnable.run();
            });
        }
    }

    /**
     * The row position is saved before leaving so the COMPETITOR_LIST reply in
     * onFragmentBundleReceive updates the right product.
     */
    private void onAddCompetitor(int position) {

        final ProductPlan productPlan = products.get(position);

        lastProductPos = position;

        loadScreen(
                Screen.COMPETITOR_LIST,
                Screen.COMPETITOR_LIST.createBundleArgs(productPlan.getCompetitorsList())
        );
    }

    private void getQuestions() {
        // Any earlier load is cancelled so only the newest response fills the screen.
        ApiUtils.cancelCall(questCall);

        (questCall = ApiV1.getAuthInstance().getMPQuestionnaire(visit.getId()))
                .enqueue(new MCallback<MPQuestionnaireResponse>() {
                    @Override
                    protected void onSuccess(MPQuestionnaireResponse body) {
                        visitData = body.getQuestionsWrapper().getMPVisitData();

                        // Server promos only seed the list when the user has none yet, so promos
                        // returned from the promo screen are not overwritten.
                        if (resultPromos.isEmpty()) {
                            resultPromos.addAll(getVisitData().getPromoArr());
                        }

                        resultId = body.getQuestionsWrapper().getResultId();

                        products.clear();
                        products.addAll(getVisitData().getPlanProductArr());

                        if (!products.isEmpty()) {
                            productsAdapter.notifyDataSetChanged();
                        }

                        updatePromoBtn();
                        updateProductUi();
                        // Prefills the patient count from the loaded data; validation later reads
                        // it back from this field.
                        bholder.patientsCountEt.setText(String.valueOf(getVisitData().getPatientFlow()));
                        updatePromoBtn();
                        updateIconsArrpy();
                    }

                    @Override
                    protected void onFinally() {

                    }
                });
    }

    private void updatePromoBtn()
    {
        // Before data loads, getVisitData supplies an empty MPVisitData, so the button follows
        // that default.
        bholder.promoBtn.setVisibility(getVisitData().hasPromo() ? View.VISIBLE : View.GONE);
    }

    private void updateProductUi() {
        // The list, its header and its separator are shown or hidden together, depending only on
        // whether products is empty.
        bholder.productRecycler.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
        bholder.productsHeader.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
        bholder.productsSeparator.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops: minimum time,
     * required questions, patient flow, then each voiced product's competitor.
     */
    private boolean validateSuccess() {
        extractData();

        // The tag holds whole elapsed seconds set by the timer runnable, and counts as zero until
        // it is set. Finishing is refused until it reaches the minimum visit time.
        if(!visit.isVcVisit() && bholder.timerTv != null && (bholder.timerTv.getTag() == null ? 0 : MGeneralUtils.parseLong(bholder.timerTv.getTag().toString())) < FrameworkLoader.getMinimumVisitTime())
        {
            // For example, with a tag of 540 seconds and a minimum of 600, the visit is refused
            // here.
            MGeneralUtils.showToast(getString(R.string.visit_must_complete_min_time));
            return false;
        }else if (getVisitData().isRequiredQuestions() && resultAnswers.size() != getVisitData().getQuestionsArr().size()) {
            MGeneralUtils.showToast(getString(R.string.visit_must_complete_pep));
            return false;
        } else if (patientFlow == 0) {
            MGeneralUtils.showToast(getString(R.string.visit_questionnaire_data_not_filled));
            return false;
        }

        // Each voiced product needs both a competitor id and a name; products that are not voiced
        // are skipped.
        for (final ProductPlan product : products) {
            if (product.isVoiced()
                    && (MGeneralUtils.isNullOrEmpty(product.getCurrentCompetitorId()) || MGeneralUtils.isNullOrEmpty(product.getCurrentCompetitorName()))) {
                MGeneralUtils.showToast(getString(R.string.visit_questionnaire_competitor_not_filled));
                return false;
            }
        }

        return true;
    }

    private void extractData() {
        patientFlow = MGeneralUtils.parseInteger(bholder.patientsCountEt.getText().toString());
    }

    private void sendVisitResult(final boolean success) {
        // Progress is shown before the request is built, so the buttons already reflect the
        // sending state.
        setSending(true, success);
        ApiUtils.cancelCall(resultCall);

        // Each ProductPlan is copied, so clearing competitor lists here leaves those in products
        // intact.
        final ArrayList<ProductPlan> dataSend = new ArrayList<>();
        for (final ProductPlan product : products) {
            dataSend.add(new Gson().fromJson(new Gson().toJson(product), ProductPlan.class));
        }

        for (final ProductPlan product : dataSend) {
            product.setCompetitorsList(null);
        }

        // The whole request is serialized to a JSON string and sent together with a 1 or 0 success
        // flag.
        final String data = new Gson().toJson(new MPVisitDataRequest(
                getVisitData().getVisitCount(),
                getVisitData().getDoctorId(),
                getVisitData().getMpId(),
                patientFlow,
                getVisitData().getLastVisitId(),
                resultPromos,
                resultAnswers,
                dataSend
        ));

        (resultCall = ApiV1.getAuthInstance()
                .sendMPVisitResult(resultId, new MPVisitResultRequest(data, success ? 1 : 0)))
                .enqueue(new MCallback<EmptyResponse>(requireContext()) {
                    @Override
                    protected void onSuccess(EmptyResponse body) {
                        // The buttons stay in their sending state until visitEnd finishes.
                        visitEnd(success);
                    }

                    @Override
                    protected void onFailure(int errorCode) {
                        // A failed upload restores both buttons so the user can try again.
                        setSending(false, success);
                    }
                });
    }

    private void setSending(boolean sending, boolean isSuccessOnly) {
        // While sending, the pressed button shows progress and the other is hidden; for example,
        // sending a success shows progress on the success button and hides the failure button, and
        // sending false shows both buttons without progress.
        bholder.finishSuccessBtn.showProgress(sending && isSuccessOnly);
        bholder.finishFailureBtn.showProgress(sending && !isSuccessOnly);

        bholder.finishSuccessBtn.setVisibility(sending && !isSuccessOnly ? View.GONE : View.VISIBLE);
        bholder.finishFailureBtn.setVisibility(sending && isSuccessOnly ? View.GONE : View.VISIBLE);
    }

    private void visitEnd(final boolean success) {
        ApiUtils.cancelCall(endCall);

        // Video-call visits end through the zoom endpoint, all others through the plain one.
        endCall = visit.isVcVisit()
                ? ApiV1.getAuthInstance().visitEndZoom(visit.getId())
                : ApiV1.getAuthInstance().visitEnd(visit.getId());

        endCall.enqueue(new MCallback<EmptyResponse>(getContext()) {
            @Override
            protected void onSuccess(EmptyResponse body) {
                if (visit.isVcVisit()) {
                    // Video-call visits close two screens at once; other visits leave with a
                    // single back press.
                    popScreens(2);
                    return;
                }

                backPressed();
            }

            @Override
            protected void onFinally() {
                // onFinally can run after the view is gone, so the buttons are touched only while
                // the fragment is alive.
                if (!isAlive()) return;

                setSending(false, success);
            }
        });
    }

    private MPVisitData getVisitData() {
        // Never returns null: before the data loads, callers get a fresh empty MPVisitData with
        // its defaults.
        return visitData != null ? visitData : new MPVisitData();
    }

    // Updates the elapsed visit time every second; the tag holds the elapsed seconds.
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A start time in the future gives negative millis, which leaves the text and tag
            // unchanged while the runnable still reschedules.
            long millis = System.currentTimeMillis() - visit.getStartedAtMillis();
            if (millis >= 0) {
                final String timer = MTimeUtils.convertUTCTimeToHoursMinutesSecondsGMT(millis);
                bholder.timerTv.setText(timer);

                // For example, 125000 ms becomes 125 s; validateSuccess reads the tag back through
                // toString.
                final Long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
                bholder.timerTv.setTag(seconds);
            }

            // Reschedules itself every 1000 ms until onDestroyView removes it.
            handler.postDelayed(runnable, 1000);
        }
    };

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private final Handler handler = new Handler();
}
