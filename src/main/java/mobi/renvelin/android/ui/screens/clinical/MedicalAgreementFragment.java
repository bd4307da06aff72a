/*
 * Shows a terms-of-agreement screen before a clinical case is edited. Once the view exists, the
 * screen requests a fixed agreement together with its translations. On success it swaps the loader
 * for the scroll content, puts the title in a TextView and renders the HTML body in a WebView. The
 * cancel button sets a flag and goes back. The confirm button opens the case-editing screen with
 * the case item received in the arguments. The pending request is kept in one field, so starting a
 * new request or destroying the view cancels the previous one.
 */
package mobi.renvelin.android.ui.screens.clinical;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import beta.framework.android.annotations.Container;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.Agreement;
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;
import mobi.renvelin.android.model.response.TermsAgreementResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;

import retrofit2.Call;

@Container(layout = R.layout.fragment_terms_agreement)
public class MedicalAgreementFragment extends MainBaseFragment<MedicalAgreementFragment.ViewHolder> {

    /**
     * Read from the "arg_clinical_item" argument and only passed onward to the edit screen on
     * confirm.
     */
    private MedicalCaseItem itemArg;
    /**
     * Changed only by the cancel button; once it is true, handleBackPressed returns false.
     */
    private boolean isCancel = false;

    private Call<TermsAgreementResponse> agreementCall;

    @Override
    protected void unpackArguments(Bundle arguments) {
        itemArg = arguments.getParcelable("arg_clinical_item");
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts as soon as the views exist, because its callback writes into the
        // holder's views.
        getAgreement(3);
    }

    @Override
    public boolean handleBackPressed() {
        // Returns true until cancel is pressed and false afterwards; the base class decides what
        // each value does.
        return !isCancel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending agreement request together with the view that would have displayed
        // it.
        ApiUtils.cancelCall(agreementCall);
    }

    protected void getAgreement(int id) {
        // Any earlier request is cancelled before the field is replaced, so only the latest call
        // is tracked.
        ApiUtils.cancelCall(agreementCall);
        agreementCall = ApiV1.getAuthInstance().getAgreement("translations", id);
        agreementCall.enqueue(new MCallback<TermsAgreementResponse>() {
            @Override
            protected void onSuccess(TermsAgreementResponse response) {
                // The title and the body both come from the translation nested inside the
                // response's agreement item.
                Agreement itemAgreement = response.getItemAgreement().getAgreementTranslation();
                showLoader(false);
                bholder.termsTitleTv.setText(itemAgreement.getTitle());
                // The description is HTML, so it is rendered in the WebView instead of being set
                // as plain text.
                MGeneralUtils.loadHtml(itemAgreement.getDescription(), bholder.termsWebView);
            }
        });
    }

    protected void showLoader(boolean isShow) {
        // The two views are always toggled in opposite directions: true shows the spinner and
        // hides the content, false does the reverse.
        bholder.loader.setVisibility(isShow ? View.VISIBLE : View.GONE);
        bholder.scroll.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Declared as an inner, non-static class so its click handlers can reach the fragment's
     * isCancel and itemArg.
     */
    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.terms_of_agreement_web)
        WebView termsWebView;
        @BindView(R.id.terms_of_agreement_tv)
        TextView termsTitleTv;
        @BindView(R.id.loader)
        ProgressBar loader;
        @BindView(R.id.scroll)
        ScrollView scroll;


        @OnClick(R.id.agreement_cancel_btn)
        public void onCancel() {
            // The flag is set before backPressed() so that it is already true if that call
            // consults handleBackPressed.
            isCancel = true;
            backPressed();
        }

        @OnClick(R.id.agreement_confirm_btn)
        public void onConfirm() {
            // Passes the same case item that arrived in the arguments on to the edit screen.
            loadScreen(Screen.NEW_CLINICAL_CASE2, ClinicalCaseEditFragment.Companion.createArgs(itemArg));
        }

        public ViewHolder(View v) {
            super(v);
        }
    }
}
