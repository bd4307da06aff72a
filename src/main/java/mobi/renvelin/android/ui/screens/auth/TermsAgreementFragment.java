/*
 * Shows one legal agreement, chosen by the type argument, and records whether the user accepts or
 * declines it. onViewCreated fetches the agreement text by an id derived from the type. The cancel
 * and confirm buttons set confirmed to 0 or 1 and call saveTermsResult, which sends the matching
 * update, then reloads and stores the user profile. A consultation answer goes back to the parent.
 * An accepted general agreement leads through the Firebase token to TODAY, and an accepted points
 * agreement opens EXCHANGE. Declining the general agreement logs out.
 */
package mobi.renvelin.android.ui.screens.auth;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import beta.framework.android.annotations.Container;
import beta.framework.android.util.DebugUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.ApiV2;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.Agreement;
import mobi.renvelin.android.model.request.UpdatePatientConsultationAgreementRequest;
import mobi.renvelin.android.model.request.UpdatePointsAgreementRequest;
import mobi.renvelin.android.model.request.UpdateTermsAgreementRequest;
import mobi.renvelin.android.model.response.TermsAgreementResponse;
import mobi.renvelin.android.model.response.UserResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.FirebaseUtils;
import mobi.renvelin.android.utils.Logout;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_terms_agreement)
public class TermsAgreementFragment extends MainBaseFragment<TermsAgreementFragment.ViewHolder>{

    public static final String RESULT_KEY = "terms_result";
    /**
     * Defaults to "agreement_general" when no argument overrides it; it selects the agreement id,
     * the request type and the follow-up navigation.
     */
    private String type = "agreement_general";
    /**
     * 0 means declined and 1 means accepted; it stays 0 until a button is tapped.
     */
    private int confirmed;
    private Call<TermsAgreementResponse> agreementCall;
    private Call<UserResponse> sendAgrCall;

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void unpackArguments(Bundle arguments) {
        type = arguments.getString("args_agreement_type", "agreement_general");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showButtons(shouldShowButtons());
        getAgreement(getAgreementId());
    }

    @Override
    public boolean handleBackPressed() {
        // For the general agreement the base back handling is skipped and true is returned.
        if (type.equals("agreement_general")) return true;
        return super.handleBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Either call may still be pending, including the profile reload stored in sendAgrCall.
        ApiUtils.cancelCall(sendAgrCall);
        ApiUtils.cancelCall(agreementCall);
    }

    protected int getAgreementId() {
        // Maps type to the agreement id passed to getAgreement: "agreement_points" gives 2, and
        // any unknown type falls back to 1, the same id as the general agreement.
        switch (type) {
            case "agreement_points":
                return 2;
            case "patient_consultation_agreement":
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Cancels any earlier load and shows the loader before requesting the agreement with its
     * translations.
     */
    protected void getAgreement(int id) {
        ApiUtils.cancelCall(agreementCall);
        showLoader(true);
        agreementCall = ApiV1.getAuthInstance().getAgreement("translations", id);
        agreementCall.enqueue(new MCallback<TermsAgreementResponse>() {
            @Override
            protected void onSuccess(TermsAgreementResponse resp) {
                // The loader is hidden only once the text arrives, swapping it for the scroll
                // container that holds the HTML-rendered title and the web view.
                Agreement item = resp.getItemAgreement().getAgreementTranslation();
                showLoader(false);
                bholder.termsTitleTv.setText(Html.fromHtml(item.getTitle()));
                MGeneralUtils.loadHtml(item.getDescription(), bholder.termsWebView);
            }
        });
    }

    /**
     * The loader and the scroll container are always shown in opposite states.
     */
    protected void showLoader(boolean show) {
        bholder.loader.setVisibility(show ? View.VISIBLE : View.GONE);
        bholder.scroll.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    protected void saveTermsResult() {
        ApiUtils.cancelCall(sendAgrCall);
        // For the general agreement, stored locally before the request is sent, whatever the
        // server answers.
        if (type.equals("agreement_general")) SPManager.putGeneralAgreementConfirmed(confirmed);

        showLoader(true);
        // Each known type picks its own endpoint and request body, all sent for the stored user id
        // with confirmed as the value.
        switch (type) {
            case "agreement_points":
                UpdatePointsAgreementRequest request1 = new UpdatePointsAgreementRequest(confirmed);
                sendAgrCall = ApiV2.getAuthInstance().updatePointsAgreement(SPManager.getUserId(), request1);
                break;
            case "patient_consultation_agreement":
                UpdatePatientConsultationAgreementRequest request2 = new UpdatePatientConsultationAgreementRequest(confirmed);
                sendAgrCall = ApiV2.getAuthInstance().updatePatientConsultationAgreement(SPManager.getUserId(), request2);
                break;
            case "agreement_general":
                UpdateTermsAgreementRequest request3 = new UpdateTermsAgreementRequest(confirmed);
                sendAgrCall = ApiV2.getAuthInstance().updateTermsAgreement(SPManager.getUserId(), request3);
                break;
            default:
                break;
        }
        sendAgrCall.enqueue(new MCallback<UserResponse>() {
            @Override
            protected void onSuccess(UserResponse result) {
                // After the update succeeds, the full user profile is fetched with its related
                // data; reusing sendAgrCall keeps this follow-up cancellable from onDestroyView.
                sendAgrCall = ApiV1.getAuthInstance().getUser("specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile.doctorCategory.translations,profile.scienceDegree.translations,profile.profileSpecializations.specialization.translations,profile.profileDiseases.disease.translations,profile.profileProcedures.procedure.translations,profile.educationalInstitutions.translations,profile.educationalInstitutions.educationalInstitutionImages,profile.educationalInstitutions.educationalInstitutionType.translations,chatToken,profile.profileReviewCount,profile.recommended,profile.notRecommended,profile.rating,profile.ageGroup.translations,profile.consultationLevel.translations,profile.profileSchedules.weekDay,isOrderAvailable,availableQuantityPerOrder,add_barcode,");
                sendAgrCall.enqueue(new MCallback<UserResponse>(context) {
                    @Override
                    protected void onSuccess(UserResponse resp) {
                        SPManager.putUser(resp.getUser());
                        // A consultation answer, accepted or not, is returned to the parent under
                        // RESULT_KEY as 0 or 1 before the screen closes; other types continue only
                        // when accepted.
                        if (type.equals("patient_consultation_agreement")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(RESULT_KEY, confirmed);
                            getParentFragmentManager().setFragmentResult(RESULT_KEY, bundle);
                            backPressed();
                        } else {
                            if (confirmed == 0) return;
                            if (type.equals("agreement_general")) getFirebaseToken();
                            if (type.equals("agreement_points")) loadScreen(Screen.EXCHANGE, null);
                        }
                    }

                    @Override
                    protected void onFailure(int id) {
                        // Returns early when isAlive is false; otherwise it hides the loader so
                        // the agreement text is visible again.
                        if (!isAlive()) return;
                        showLoader(false);
                    }
                });
            }

            @Override
            protected void onFailure(int id) {
                if (!isAlive()) return;
                showLoader(false);
            }

            @Override
            protected void onFinally() {
                // Declining the general agreement logs out, and declining points closes the
                // screen; sendAgrCall may by then refer to the profile reload started in
                // onSuccess, which is cancelled before logout.
                if (type.equals("agreement_general") && confirmed == 0) {
                    ApiUtils.cancelCall(sendAgrCall);
                    Logout.logout();
                }
                if (type.equals("agreement_points") && confirmed == 0) {
                    backPressed();
                }
            }
        });
    }

    protected void getFirebaseToken() {
        // Without an activity nothing happens, so no navigation to TODAY takes place.
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed task returns here and is handled by the failure listener below,
                        // which still navigates, with a null token.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        handleFirebaseToken(token);
                        SPManager.putFirebaseToken(token);
                    }
                }
        ).addOnFailureListener(activity, e -> {
            DebugUtil.log("Firebase", e.getMessage());
            handleFirebaseToken(null);
        });
    }

    private void handleFirebaseToken(String newToken) {
        // An empty or null token is not saved, but the TODAY screen is opened either way.
        if (!MGeneralUtils.isNullOrEmpty(newToken)) FirebaseUtils.saveFbToken(newToken);
        loadScreen(Screen.TODAY, null);
    }

    private void showButtons(boolean show) {
    }

    protected boolean shouldShowButtons() {
        return true;
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.terms_of_agreement_web)
        WebView termsWebView;
        @BindView(R.id.terms_of_agreement_tv)
        TextView termsTitleTv;
        @BindView(R.id.loader)
        ProgressBar loader;
        @BindView(R.id.scroll)
        ScrollView scroll;
        @BindView(R.id.button_box)
        View buttonBox;

        public ViewHolder(View view) { super(view); }

        @OnClick(R.id.agreement_cancel_btn)
        public void onCancel() {
            // Declining goes through the same save path as accepting, only with confirmed set to
            // 0.
            confirmed = 0;
            saveTermsResult();
        }

        @OnClick(R.id.agreement_confirm_btn)
        public void onConfirm() {
            confirmed = 1;
            saveTermsResult();
        }

    }

}
